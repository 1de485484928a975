/*
 * Fills recommended-lecturer rows from TeacherCenterRecommendBean entries. It reuses the
 * item_lecture_list layout of the plain lecturer list, so both adapters look up the same view ids.
 * ListBaseAdapter owns dataList and context and calls bindViewHolder for each position shown.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterRecommendBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class LectureRecommendAdapter extends ListBaseAdapter<TeacherCenterRecommendBean.ContentBean> {


    public LectureRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lecture_list;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        // The entry at this position is read from the base adapter's dataList, which must already
        // hold it.
        final TeacherCenterRecommendBean.ContentBean data = dataList.get(position);
        TextView name = holder.getView(R.id.name);
        // nullToEmpty lets a missing name or description leave the view blank.
        name.setText(CommonUtils.nullToEmpty(data.getName()));

        TextView description = holder.getView(R.id.description);
        description.setText(CommonUtils.nullToEmpty(data.getDescription()));

        ImageView img = holder.getView(R.id.img);
        // Unlike the lecturer list, the avatar comes from the entry's url field; it is expanded to
        // a full address by CommonUtils.toFullUrl and drawn as a circle.
        ImageLoader.loadCircleImage(context, CommonUtils.toFullUrl(data.getUrl()), img);
        holder.getView(R.id.layout_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("开发中。。。");
            }
        });
    }
}
