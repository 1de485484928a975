/*
 * Binds each lecturer entry of the teacher-center list into an item_lecture_list row, and opens
 * that lecturer's info page when the row is tapped. ListBaseAdapter supplies dataList, context and
 * the view holder, and calls getLayoutId and bindViewHolder. This class only maps one ContentBean
 * onto the row's views.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class LectureAdapter extends ListBaseAdapter<TeacherCenterBean.ContentBean> {


    public LectureAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lecture_list;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        // item is final so the click listener set below captures this row's bean; the listener is
        // replaced on every bind, so a recycled row opens the entry it currently shows rather than
        // an older one.
        final TeacherCenterBean.ContentBean item = dataList.get(position);
        TextView name = holder.getView(R.id.name);
        name.setText(CommonUtils.nullToEmpty(item.getName()));

        TextView description = holder.getView(R.id.description);
        description.setText(CommonUtils.nullToEmpty(item.getDescription()));

        ImageView img = holder.getView(R.id.img);
        // The stored photo value is expanded to a full address by CommonUtils.toFullUrl before the
        // circular image is loaded into the row.
        ImageLoader.loadCircleImage(context, CommonUtils.toFullUrl(item.getPhoto()), img);
        holder.getView(R.id.layout_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lecturer id is handed to the info page as a string.
                IntentLauncher.openLecturerInfoPage(context, String.valueOf(item.getId()));
            }
        });
    }
}
