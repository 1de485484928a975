/*
 * Fills one home-list row per teacher record from the inherited dataList: a circular photo, a name
 * and group label chosen by teacher type, and a formatted description. Row clicks go to a listener
 * typed with HomePagerListAdapter's click interface, along with the bound position. Any exception
 * while filling the name and group resets both to defaults, so the row still shows them.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class HomeListTeacherAdapter extends ListBaseAdapter<TemplateTeacherBean> {
    /**
     * Null until setOnItemClickListener is called; until then the null check turns clicks into
     * no-ops.
     */
    private HomePagerListAdapter.PagerItemClickListener itemClickListener = null;

    public HomeListTeacherAdapter(Context context) {
        super(context);
    }

    /**
     * Can be set or replaced at any time, because each click reads this field when it happens, not
     * when the row was bound.
     */
    public void setOnItemClickListener(HomePagerListAdapter.PagerItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_list_teacher_adapter;
    }

    @Override
    public void bindItem(SuperViewHolder holder, final int position) {
        TemplateTeacherBean bean = dataList.get(position);

        // A null entry leaves the holder's views untouched.
        if (bean != null){
            ImageLoader.loadCircleImage(context, CommonUtils.toFullUrl(bean.getPhoto()),(ImageView) holder.getView(R.id.teacher_img));
            holder.getView(R.id.main_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(v,position);
                    }
                }
            });

            try {
                // The value switched on comes from the library call; a null String in a switch
                // throws NullPointerException, which the catch turns into a blank name and the
                // placeholder group. Values other than the two cases set neither the name nor the
                // group.
                switch (com.zzhoujay.richtext.util.StringUtil.isStrEmpty(bean.getTeacherType())) {
                    // Internal teachers take their name and group from the linked user. With no
                    // user, the name is blank.
                    case "INTERNAL":
                        if (bean.getUser() != null) {
                            ((TextView) holder.getView(R.id.teacher_name)).setText(CommonUtils.nullToEmpty(bean.getUser().getDisplayName()));
                        } else {
                            ((TextView) holder.getView(R.id.teacher_name)).setText("");
                        }
                        // The group label falls back to the placeholder text when the user, the
                        // user's group, or the group's name is missing or blank.
                        if (bean.getUser() == null || bean.getUser().getUserGroup() == null) {
                            ((TextView) holder.getView(R.id.teacher_lab)).setText(CommonUtils.nullToEmpty("暂无"));
                        } else {
                            if (CommonUtils.isBlank(bean.getUser().getUserGroup().getName())) {
                                ((TextView) holder.getView(R.id.teacher_lab)).setText(CommonUtils.nullToEmpty("暂无"));
                            } else {
                                ((TextView) holder.getView(R.id.teacher_lab)).setText(CommonUtils.nullToEmpty(bean.getUser().getUserGroup().getName()));
                            }
                        }
                        break;
                    // External teachers carry their own name and group on the record itself rather
                    // than through a linked user.
                    case "EXTERNAL":
                        ((TextView) holder.getView(R.id.teacher_name)).setText(CommonUtils.nullToEmpty(bean.getName()));
                        if (bean.getUserGroup() == null) {
                            ((TextView) holder.getView(R.id.teacher_lab)).setText(CommonUtils.nullToEmpty("暂无"));
                        } else {
                            if (CommonUtils.isBlank(bean.getUserGroup().getName())) {
                                ((TextView) holder.getView(R.id.teacher_lab)).setText(CommonUtils.nullToEmpty("暂无"));
                            } else {
                                ((TextView) holder.getView(R.id.teacher_lab)).setText(CommonUtils.nullToEmpty(bean.getUserGroup().getName()));
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                ((TextView) holder.getView(R.id.teacher_name)).setText("");
                ((TextView) holder.getView(R.id.teacher_lab)).setText(CommonUtils.nullToEmpty("暂无"));
            }

            // String.format puts either the description or the placeholder text into the
            // teacher_description format resource, so blank descriptions still show the resource's
            // surrounding text.
            if (CommonUtils.isBlank(bean.getDescription())) {
                ((TextView) holder.getView(R.id.description)).setText(String.format(context.getResources().getString(R.string.teacher_description),"暂无"));
            } else {
                ((TextView) holder.getView(R.id.description)).setText(String.format(context.getResources().getString(R.string.teacher_description),bean.getDescription()));
            }
        }
    }
}
