/*
 * Binds teacher cards with a name, a group label, a description and a circular photo. External and
 * internal teachers read name and group from different parts of the bean. Missing groups fall back
 * to a fixed placeholder text. A row click is forwarded to the listener given through
 * setOnItemClickListener, if one is set.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zzhoujay.richtext.util.StringUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class HomeAllTeacherAdapter extends ListBaseAdapter<TeacherCenterBean.ContentBean> {

    /**
     * Optional; a row click does nothing while this is null.
     */
    private HomePagerListAdapter.PagerItemClickListener itemClickListener = null;

    public HomeAllTeacherAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_all_teacher_adapter;
    }

    /**
     * Replaces any earlier listener; a click made after this call reaches the new one.
     */
    public void setOnItemClickListener(HomePagerListAdapter.PagerItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    @Override
    public void bindItem(SuperViewHolder holder, final int position) {
        final TeacherCenterBean.ContentBean bean = mDataList.get(position);
        // For a null bean nothing is bound, so the row keeps whatever a recycled view last showed.
        if (bean != null) {
            try {
                // The teacher type is passed through StringUtil.isStrEmpty before it is matched.
                switch (StringUtil.isStrEmpty(bean.getTeacherType())) {
                    // External teachers take the name from the bean itself and the group from
                    // bean.getUserGroup.
                    case "EXTERNAL":
                        ((TextView) holder.getView(R.id.teacher_name)).setText(CommonUtils.nullToEmpty(bean.getName()));
                        // A missing group or a blank group name both show the placeholder text.
                        if (bean.getUserGroup() != null) {
                            if (CommonUtils.isBlank(bean.getUserGroup().getName())) {
                                ((TextView) holder.getView(R.id.teacher_lab)).setText(CommonUtils.nullToEmpty("暂无"));
                            } else {
                                ((TextView) holder.getView(R.id.teacher_lab)).setText(CommonUtils.nullToEmpty(bean.getUserGroup().getName()));
                            }
                        } else {
                            ((TextView) holder.getView(R.id.teacher_lab)).setText(CommonUtils.nullToEmpty("暂无"));
                        }
                        break;
                    // Internal teachers take the display name and group from the nested user. When
                    // the user is null, the name is blank and the label shows the placeholder.
                    case "INTERNAL":
                        if (bean.getUser() != null) {
                            ((TextView) holder.getView(R.id.teacher_name)).setText(CommonUtils.nullToEmpty(bean.getUser().getDisplayName()));
                        } else {
                            ((TextView) holder.getView(R.id.teacher_name)).setText("");
                        }
                        if (bean.getUser() != null && bean.getUser().getUserGroup() != null) {
                            if (CommonUtils.isBlank(bean.getUser().getUserGroup().getName())) {
                                ((TextView) holder.getView(R.id.teacher_lab)).setText(CommonUtils.nullToEmpty("暂无"));
                            } else {
                                ((TextView) holder.getView(R.id.teacher_lab)).setText(CommonUtils.nullToEmpty(bean.getUser().getUserGroup().getName()));
                            }
                        } else {
                            ((TextView) holder.getView(R.id.teacher_lab)).setText(CommonUtils.nullToEmpty("暂无"));
                        }
                        break;
                }
            } catch (Exception e) {
                ((TextView) holder.getView(R.id.teacher_name)).setText("");
                ((TextView) holder.getView(R.id.teacher_lab)).setText(CommonUtils.nullToEmpty("暂无"));
            }
            // The description goes through a string resource format, with the placeholder text
            // used when it is blank.
            if (CommonUtils.isBlank(bean.getDescription())) {
                ((TextView) holder.getView(R.id.description)).setText(String.format(mContext.getResources().getString(R.string.teacher_description), "暂无"));
            } else {
                ((TextView) holder.getView(R.id.description)).setText(String.format(mContext.getResources().getString(R.string.teacher_description), bean.getDescription()));
            }
            // The photo is loaded as a circle from the full URL built from the bean's photo path.
            ImageLoader.loadCircleImage(mContext, CommonUtils.toFullUrl(bean.getPhoto()), (ImageView) holder.getView(R.id.teacher_img));
            // The position is fixed when the row binds, and that value is what the listener
            // receives.
            holder.getView(R.id.main_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(v, position);
                }
            });
        }
    }
}
