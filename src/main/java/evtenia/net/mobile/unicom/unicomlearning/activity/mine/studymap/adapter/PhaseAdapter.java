/*
 * Binds each phase node of a study map into an item_phase row. The row shows the node's name, a
 * progress icon chosen from its state code, and a label for its resource type. Rows are bound from
 * mDataList, which the ListBaseAdapter base class holds.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapDetailNodeBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class PhaseAdapter extends ListBaseAdapter<StudentMapDetailNodeBean> {

    public PhaseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_phase;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final StudentMapDetailNodeBean mPhase = mDataList.get(position);
        TextView contentTv = holder.getView(R.id.content_name_tv);
        TextView objectTypeTv = holder.getView(R.id.object_type_tv);
        ImageView isPlay = holder.getView(R.id.is_play);

        contentTv.setText(mPhase.getName());
        // The state code is passed through CommonUtils.nullToEmpty and then matched. "I" and "C"
        // get their own icons. "N" and every other value, including an empty one, share the
        // course_outline_n icon, so a node with an unknown state looks the same as a "N" node.
        switch (CommonUtils.nullToEmpty(mPhase.getState())) {
            case "N":
                isPlay.setImageResource(R.mipmap.course_outline_n);
                break;

            case "I":
                isPlay.setImageResource(R.mipmap.course_outline_i);
                break;

            case "C":
                isPlay.setImageResource(R.mipmap.course_outline_c);
                break;

            default:
                isPlay.setImageResource(R.mipmap.course_outline_n);
                break;
        }
        // The resource type is matched in the same way. DOC, CLASSROOM, EXAM and CASE are shown as
        // document, course, exam and case. Any other value shows the "无内容" (no content) label.
        switch (CommonUtils.nullToEmpty(mPhase.getResourceType())) {
            case "DOC":
                objectTypeTv.setText("文档");
                break;
            case "CLASSROOM":
                objectTypeTv.setText("课程");
                break;
            case "EXAM":
                objectTypeTv.setText("考试");
                break;
            case "CASE":
                objectTypeTv.setText("案例");
                break;
            default:
                objectTypeTv.setText("无内容");
                break;
        }
    }
}
