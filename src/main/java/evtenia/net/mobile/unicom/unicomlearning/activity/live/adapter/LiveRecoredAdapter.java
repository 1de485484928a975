/*
 * Binds recorded live-course entries onto the shared home-list card layout. Each card shows an
 * image, loaded from AppConfig.webBaseUrl plus the item's image path with a placeholder, and the
 * course name. The card's bottom text area is hidden.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LivecourseRecordBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class LiveRecoredAdapter extends ListBaseAdapter<LivecourseRecordBean.ContentBean> {


    @Override
    public void onBindItemViewHolder(SuperViewHolder holder, int position) {
      // Despite its name, this local holds the data item at this position.
      final  LivecourseRecordBean.ContentBean liveRecoredAdapter= mDataList.get(position);
        RatioImageView img = holder.getView(R.id.img_grid);
        TextView tv = holder.getView(R.id.course_name_tv_grid);
        LinearLayout textlayout = holder.getView(R.id.bottom_layout);
        TextView time_tv = holder.getView(R.id.start_data);
        TextView name_tv = holder.getView(R.id.super_name);
        TextView bottj_tv = holder.getView(R.id.grid_logo_tv);
        // getImgUrl is treated as a path relative to the web base URL and appended directly.
        String imgUrl = AppConfig.webBaseUrl+liveRecoredAdapter.getImgUrl();

        ImageLoader.loadImageWithPlaceholder(mContext,imgUrl,img,R.mipmap.default_course1);
        tv.setText(liveRecoredAdapter.getName());

        // The bottom area is hidden on every bind, so on recycled views it never shows for this
        // list.
        textlayout.setVisibility(View.GONE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_homefragment_list;
    }

    /**
     * The constructor is protected and passes null as the context to ListBaseAdapter.
     */
    protected LiveRecoredAdapter() {
        super(null);
    }
}
