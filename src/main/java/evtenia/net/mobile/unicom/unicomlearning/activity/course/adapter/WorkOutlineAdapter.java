/*
 * Fills assignment outline rows in a shared outline layout, setting only a title and a type label
 * on each row. Every bind resets the same three visibilities: the main layout is shown, and the
 * parent block and play icon are hidden. Because of this, a reused row looks the same whatever it
 * showed before.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.WorkOutLineBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

/**
 * 作业大纲adapter
 */

public class WorkOutlineAdapter extends ListBaseAdapter<WorkOutLineBean> {

    public WorkOutlineAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        // mDataList is held by ListBaseAdapter, and position must lie inside it.
        WorkOutLineBean workOutLineBean = mDataList.get(position);

        TextView parentContentNameTv = holder.getView(R.id.parent_content_name_tv);
        TextView contentNameTv = holder.getView(R.id.content_name_tv);
        TextView objectTypeTv = holder.getView(R.id.object_type_tv);

        LinearLayout mainLayout = holder.getView(R.id.main_layout);
        LinearLayout parentLyt = holder.getView(R.id.parent_lyt);
        LinearLayout mainLinearLayout = holder.getView(R.id.main_linearlayout);

        ImageView isPlayIv = holder.getView(R.id.is_play);
        ImageView imageView = holder.getView(R.id.imageView);
        ImageView mainIsPlayIv = holder.getView(R.id.main_is_play);

        // These visibilities are set on every bind rather than once, so a recycled row cannot
        // carry over the state of an earlier item.
        mainLayout.setVisibility(View.VISIBLE);
        parentLyt.setVisibility(View.GONE);
        isPlayIv.setVisibility(View.GONE);

        // When CommonUtils.isBlank reports the title as blank, a fixed placeholder meaning "no
        // title" is shown instead of an empty line.
        if (CommonUtils.isBlank(workOutLineBean.getTitle())) {
            contentNameTv.setText("暂无标题");
        } else {
            contentNameTv.setText(CommonUtils.nullToEmpty(workOutLineBean.getTitle()));
        }

        // Matching is exact and case-sensitive: only VIDEO and DOCUMENT get their own labels. Any
        // other value, such as "video" or an empty type, falls to the default label.
        switch (CommonUtils.nullToEmpty(workOutLineBean.getType())) {

            case "VIDEO":
                objectTypeTv.setText("视频");
                break;
            case "DOCUMENT":
                objectTypeTv.setText("文档");
                break;

            default:
                objectTypeTv.setText("非标");
                break;

        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_couese_outline_list;
    }
}
