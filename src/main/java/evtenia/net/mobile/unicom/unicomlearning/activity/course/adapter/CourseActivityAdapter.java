/*
 * Binds activity entries to item_courseactivity rows: title, start and end times formatted to the
 * minute, a resource-type label, view count and a cover image with a placeholder. It also shows a
 * status badge from the current time, with the "in progress" state getting a green background and
 * the other two a dark one.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityCoursesListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class CourseActivityAdapter extends ListBaseAdapter<ActivityCoursesListBean.ContentBean> {


    private Context mContext;

    public CourseActivityAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_courseactivity;
    }

    @Override
    public void bindItemView(SuperViewHolder holder, int position) {
        // Every widget is set on each bind, because recycled holders keep whatever the previous
        // row wrote.
        ActivityCoursesListBean.ContentBean bean = mDataList.get(position);
        TextView course_name_tv_grid = holder.getView(R.id.course_name_tv_grid);// 课程名称
        TextView end_time = holder.getView(R.id.end_time);// 结束时间
        TextView view_count = holder.getView(R.id.view_count);// 浏览次数
        TextView start_time = holder.getView(R.id.start_time);// 开始时间
        TextView sourceType = holder.getView(R.id.sourceType);// 资源类型
        ImageView img_grid = holder.getView(R.id.img_grid);//图片地址
        TextView status = holder.getView(R.id.status);// 状态：未开始，进行中，已结束

        start_time.setText("开始时间：" + DateUtils.formatMinute(bean.getStartDate()));
        course_name_tv_grid.setText(bean.getTitle());
        end_time.setText("结束时间：" + DateUtils.formatMinute(bean.getEndDate()));

        // COURSE, CASE and DOCUMENT get their own labels; any other value falls to the "none"
        // label.
        switch (com.zzhoujay.richtext.util.StringUtil.isStrEmpty(bean.getSourceType())) {
            case "COURSE":
                sourceType.setText("资源类型：课程");
                break;
            case "CASE":
                sourceType.setText("资源类型：案例");
                break;
            case "DOCUMENT":
                sourceType.setText("资源类型：文档");
                break;
            default:
                sourceType.setText("资源类型：暂无");
                break;
        }
        view_count.setText(" " + bean.getViewCount());
        // The cover path is appended directly to webBaseUrl, so it must carry its own leading
        // separator if one is needed.
        String imgUrl = AppConfig.webBaseUrl + bean.getCover();

        ImageLoader.loadImageWithPlaceholder(mContext,imgUrl,img_grid,R.mipmap.default_course_active);
        long now = System.currentTimeMillis();
        long startDate = bean.getStartDate();
        // Status uses getExpertEndDate, not the getEndDate shown in the end-time label. Example:
        // start 1000, end 2000 and now 2000 gives "in progress", because both bounds are
        // inclusive; now 2001 gives "ended".
        long endDate = bean.getExpertEndDate();
        if (now < startDate) {
            status.setText("未开始");
            status.setBackground(mContext.getResources().getDrawable(R.drawable.corner_radius_black_3b3b3b));
        } else if (now >= startDate && now <= endDate) {
            status.setText("进行中");
            status.setBackground(mContext.getResources().getDrawable(R.drawable.corner_radius_green_23ac0e));
        } else if (now > endDate) {
            status.setText("已结束");
            status.setBackground(mContext.getResources().getDrawable(R.drawable.corner_radius_black_3b3b3b));
        }

    }
}
