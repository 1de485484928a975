/*
 * Binds live-classroom entries to tab rows showing the name, user group name, cover image and a
 * start-time label. LiveUtils.getLiveType works out a status label from the system date, start
 * date and end date, and that label picks the background colour and is appended to the start time.
 * Taps on the row layout go to an optional ItemClickListener set through setOnItemClickListener,
 * which receives the position captured at bind time.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LiveUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class LiveShowTabAdapter extends ListBaseAdapter<LiveClassRoomBean.ContentBean> {
    private Activity mActivity;
    /**
     * Stays null until a listener is set; taps are ignored while it is null.
     */
    private ItemClickListener itemClickListener = null;

    public LiveShowTabAdapter(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindItemViewHolder(SuperViewHolder holder, final int position) {

        final LiveClassRoomBean.ContentBean liveItem = mDataList.get(position);
        LinearLayout linearLayout = holder.getView(R.id.live_lyt);
        TextView name = holder.getView(R.id.live_name);
        ImageView img = holder.getView(R.id.live_img);
        TextView startTime = holder.getView(R.id.live_stime);
        TextView teachername = holder.getView(R.id.live_teacher_name);
        teachername.setText(liveItem.getUserGroupName());
        name.setText(liveItem.getName());
        String imgUrl = AppConfig.webBaseUrl + liveItem.getImageUrl();
        ImageLoader.loadImageWithPlaceholder(mActivity, imgUrl, img, R.mipmap.default_course1);

        // All three dates are turned into strings with String.valueOf before LiveUtils compares
        // them.
        String status = LiveUtils.getLiveType(String.valueOf(liveItem.getSysdate()), String.valueOf(liveItem.getStartDate()), String.valueOf(liveItem.getEndDate()));
        // In progress is red, while upcoming and ended are both green. Any label not listed here
        // gets the search_toolbar_ colour.
        switch (status) {
            case "进行中":
                startTime.setBackgroundColor(mActivity.getResources().getColor(R.color.red));
                break;
            case "即将开始":
                startTime.setBackgroundColor(mActivity.getResources().getColor(R.color.color_green));
                break;
            case "已结束":
                startTime.setBackgroundColor(mActivity.getResources().getColor(R.color.color_green));
                break;
            default:
                startTime.setBackgroundColor(mActivity.getResources().getColor(R.color.search_toolbar_));
                break;
        }
        // Example: the minute-formatted start time, then three spaces, then the status label.
        startTime.setText(DateUtils.formatMinute(liveItem.getStartDate()) + "   " + status);
        // position is captured when the row is bound, so the reported index matches mDataList only
        // while rows are rebound after the data changes.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_show_tab;
    }

    /**
     * Callback for row taps; index is the row's position in the adapter's data list.
     */
    public interface ItemClickListener {

        public void onItemClick(View v, int index);
    }
}
