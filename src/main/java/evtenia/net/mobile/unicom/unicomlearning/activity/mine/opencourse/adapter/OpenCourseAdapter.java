/*
 * Binds one open-course entry into a list row: name, cover image, start time, course-type badge,
 * status text, action label, platform icon and a read-only progress bar, and makes the whole row
 * open the course detail. Each row takes its item from the inherited mDataList by position and
 * renders it through the inherited mContext. Each optional text field passes through
 * CommonUtils.nullToEmpty before its switch, so a null value lands in the default branch instead
 * of failing the string switch.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.opencourse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.warkiz.widget.IndicatorSeekBar;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.ClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * Holds no state of its own; the data list and context come from ListBaseAdapter, and getLayoutId
 * supplies the row layout.
 */
public class OpenCourseAdapter extends ListBaseAdapter<ClassRoomBean.ContentBean> {
    public OpenCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_open_course;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        // item is final so the click listener below can capture it; a tap then opens this exact
        // item's id, not whatever sits at the position later.
        final ClassRoomBean.ContentBean item = mDataList.get(position);
        ((TextView) holder.getView(R.id.mycourse_name)).setText(CommonUtils.nullToEmpty(item.getCourseName()));
        // The stored image URL is expanded by CommonUtils.toFullUrl before loading, and
        // default_course1 is passed as the placeholder image.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(item.getImageUrl()),(RatioImageView) holder.getView(R.id.mycourse_img), R.mipmap.default_course1);
        ((TextView) holder.getView(R.id.course_date_tv)).setText(String.format(mContext.getResources().getString(R.string.course_study_time), CommonUtils.formatDateTimeOrDash(item.getStartDate())));
        // Every branch sets the badge's visibility, so a reused row never keeps the badge of the
        // item it showed before; ONLINE and unknown types hide it, while LIVE and OFFLINE show
        // their own icon.
        switch (CommonUtils.nullToEmpty(item.getCourseType())) {
            case "ONLINE":
                holder.getView(R.id.mycourse_type).setVisibility(View.GONE);
                break;
            case "LIVE":
                holder.getView(R.id.mycourse_type).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.mycourse_type)).setImageResource(R.mipmap.course_type_live);
                break;
            case "OFFLINE":
                holder.getView(R.id.mycourse_type).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.mycourse_type)).setImageResource(R.mipmap.course_type_offline);
                break;
            default:
                holder.getView(R.id.mycourse_type).setVisibility(View.GONE);
                break;
        }
        // The enrolment badge is always hidden in this list.
        holder.getView(R.id.enroll_type).setVisibility(View.GONE);
        switch (CommonUtils.nullToEmpty(item.getStatus())) {
            case "N":
                ((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources().getString(R.string.course_status), "未学习"));
                break;
            case "I":
                ((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources().getString(R.string.course_status), "未完成"));
                break;
            case "C":
                ((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources().getString(R.string.course_status), "已完成"));
                break;
            case "P":
                ((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources().getString(R.string.course_status), "已通过"));
                break;
            case "F":
                ((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources().getString(R.string.course_status), "未通过"));
                break;
            // Any other code, including null, formats the exam_status template with an empty
            // argument instead.
            default:
                ((TextView) holder.getView(R.id.course_status)).setText(String.format(mContext.getResources().getString(R.string.exam_status), ""));
                break;
        }
        // IN_PROGRESS shows the "start learning" label in red; NOT_START shows "not started", and
        // END and any other stage show "ended", all in grey.
        switch (CommonUtils.nullToEmpty(item.getStage())) {
            case "IN_PROGRESS":
                ((TextView) holder.getView(R.id.course_study_btn)).setText("开始学习");
                ((TextView) holder.getView(R.id.course_study_btn)).setTextColor(mContext.getResources().getColor(R.color.course_tab_text_red));
                break;
            case "NOT_START":
                ((TextView) holder.getView(R.id.course_study_btn)).setText("未开始");
                ((TextView) holder.getView(R.id.course_study_btn)).setTextColor(mContext.getResources().getColor(R.color.mine_content_text_grey));
                break;
            case "END":
                ((TextView) holder.getView(R.id.course_study_btn)).setText("已结束");
                ((TextView) holder.getView(R.id.course_study_btn)).setTextColor(mContext.getResources().getColor(R.color.mine_content_text_grey));
                break;
            default:
                ((TextView) holder.getView(R.id.course_study_btn)).setText("已结束");
                ((TextView) holder.getView(R.id.course_study_btn)).setTextColor(mContext.getResources().getColor(R.color.mine_content_text_grey));
                break;
        }
        // The whole row, not only the button, opens the course detail; the id is passed as text
        // through String.valueOf.
        holder.getView(R.id.layout_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentLauncher.openCourseDetail(mContext, String.valueOf(item.getId()));
            }
        });
        // MB shows the phone icon, PC the computer icon, anything else hides it; visibility is set
        // in every branch so reused rows are reset.
        switch (CommonUtils.nullToEmpty(item.getPlatform())) {
            case "MB":
                holder.getView(R.id.platform_type_img).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.platform_type_img)).setImageResource(R.mipmap.platform_phone);
                break;
            case "PC":
                holder.getView(R.id.platform_type_img).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.platform_type_img)).setImageResource(R.mipmap.platform_pc);
                break;
            default:
                holder.getView(R.id.platform_type_img).setVisibility(View.GONE);
                break;
        }
        // The seek bar only displays progress: dragging is turned off, and the indicator sits
        // close to the track showing the value followed by " %".
        IndicatorSeekBar indicatorSeekBar = (IndicatorSeekBar) holder.getView(R.id.my_seekbar);
        indicatorSeekBar.showIndicator(true);
        indicatorSeekBar.setmDragEnable(false);
        indicatorSeekBar.setIndicatorCloseToTrack(true);
        indicatorSeekBar.setIndicatorTextFormat("${PROGRESS} %");
        // Progress arrives as a string, is parsed as a float and truncated toward zero, so "57.8"
        // shows 57; when isBlank reports it blank, 0 is shown. A string Float.valueOf cannot parse
        // throws NumberFormatException.
        if (!CommonUtils.isBlank(item.getProgress())) {
            indicatorSeekBar.setProgress((int)Float.valueOf(item.getProgress()).floatValue());
        } else {
            indicatorSeekBar.setProgress(0);
        }
    }
}
