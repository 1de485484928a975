/*
 * Binds one live-course card, the cell type used in LiveAdapter's nested grid. Each card shows an
 * image loaded from AppConfig.webBaseUrl plus the item's relative image path, with a placeholder;
 * the course name; start and end times formatted to the minute; and an outline icon. A stage label
 * is chosen from the item's liveStage string, combined with whether the course has an outline.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.live.AllLiveClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class LiveCourseAdapter extends ListBaseAdapter<AllLiveClassRoomBean.ContentBean> {
  public LiveCourseAdapter(Context context) {
    super(context);
  }


  @Override
  public int getLayoutId() {
    return R.layout.item_livecourse;
  }

  @Override
  public void onBindItemViewHolder(final SuperViewHolder holder, int position) {
    final AllLiveClassRoomBean.ContentBean item = mDataList.get(position);
    RatioImageView img = holder.getView(R.id.img_grid);
    TextView tv = holder.getView(R.id.course_name_tv_grid);
    TextView bottj_tv = holder.getView(R.id.grid_logo_tv);
    TextView startTime = holder.getView(R.id.start_time);
    TextView endTime = holder.getView(R.id.endtime);
    TextView liveStageTv = holder.getView(R.id.stage_tv);

    bottj_tv.setText("直播");
    String imgUrl = AppConfig.webBaseUrl + item.getImageUrl();
    ImageLoader.loadImageWithPlaceholder(mContext, imgUrl, img, R.mipmap.default_course1);
    tv.setText(item.getName());
    startTime.setText("开始时间：" + DateUtils.formatMinute(item.getReleStartDate()));
    endTime.setText("结束时间：" + DateUtils.formatMinute(item.getReleEndDate()));
    // Both branches set the visibility explicitly, because recycled holders keep the previous
    // row's state.
    if (item.isOutline()) {
      holder.getView(R.id.icon_outline).setVisibility(View.VISIBLE);

    }else {
      holder.getView(R.id.icon_outline).setVisibility(View.GONE);

    }

    // nullToEmpty keeps a null stage from throwing in the String switch; it then falls to the
    // default case.
    switch (StringUtils.nullToEmpty(item.getLiveStage())) {

      case "IN_PROGRESS":
        liveStageTv.setText("进行中");
        liveStageTv.setBackground(mContext.getResources().getDrawable(R.drawable.border_bg_transparent_corners_3));
        break;

      case "NOT_START":
        liveStageTv.setText("未开始");
        liveStageTv.setBackground(mContext.getResources().getDrawable(R.drawable.border_bg_transparent_corners_3));
        break;

      case "END":
        // A course that has ended shows a replay label on a red-bordered background only when it
        // has an outline; otherwise it shows the ended label on the normal background.
        if (item.isOutline()) {
          liveStageTv.setText("可回放");
          liveStageTv.setBackground(mContext.getResources().getDrawable(R.drawable.border_bg_transparent_corners_3_red));
        }else {
          liveStageTv.setText("已结束");
          liveStageTv.setBackground(mContext.getResources().getDrawable(R.drawable.border_bg_transparent_corners_3));
        }

        break;

      // Any other stage leaves the label's text and background as they already were.
      default:

        break;
    }


  }




}
