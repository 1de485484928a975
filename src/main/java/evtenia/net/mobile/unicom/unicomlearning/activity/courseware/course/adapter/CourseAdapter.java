/*
 * Binds a list of course entries into course_list_item rows, showing each course's name, its
 * chapter count and a cover image loaded from a full URL with a default placeholder. A tap on the
 * row body opens the courseware detail for that entry through IntentLauncher. A tap on the share
 * view is handed, by row position, to whatever OnItemShareListener the screen registered, and with
 * none set the tap does nothing.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class CourseAdapter extends ListBaseAdapter<CourseBean.ContentBean> {

    /**
     * Null until setOnItemShareListener is called; the share click checks it at tap time, so a
     * listener set after binding still receives taps.
     */
    private OnItemShareListener shareListener = null;

    public void setOnItemShareListener(OnItemShareListener shareListener) {
        this.shareListener = shareListener;
    }
    public CourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder viewHolder, final int position) {
        // data is final so the row-click closure opens the entry bound here, while the share
        // callback gets only the position and must look the entry up itself.
        final CourseBean.ContentBean data = mDataList.get(position);
        viewHolder.getView(R.id.course_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shareListener != null) {
                    shareListener.onItemShare(position);
                }
            }
        });
        viewHolder.getView(R.id.layout_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentLauncher.openCoursewareDetail(mContext,data);
            }
        });

        TextView course_name_tv = (TextView) viewHolder.getView(R.id.course_name_tv);
        course_name_tv.setText(CommonUtils.nullToEmpty(data.getName()));

        TextView chapterCount_tv = (TextView) viewHolder.getView(R.id.chapterCount);
        // The count passes through nullToEmpty before being joined between the fixed prefix and
        // suffix text.
        chapterCount_tv.setText(String.valueOf("共" + CommonUtils.nullToEmpty(data.getChapterCount()) + "小节"));
        RatioImageView main_img = (RatioImageView) viewHolder.getView(R.id.img);

        // The stored image path is turned into a full URL first; default_course1 is the
        // placeholder passed for this row.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(data.getImageUrl()), main_img, R.mipmap.default_course1);

    }

    /**
     * Receives the tapped row's position within the adapter's list.
     */
    public interface OnItemShareListener {
        void onItemShare(int position);
    }
}
