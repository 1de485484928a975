/*
 * Renders each follower record of a MyFansBean page as a row in item_my_fans. onBindItem takes the
 * ContentBean at the row's position from the base class's mDataList, loads the follower's avatar
 * into the head image and writes the follower's first name. The owning fragment fills the list
 * contents through setDataList and addAll.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.fans.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.fans.MyFansBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class MyFansAdapter extends ListBaseAdapter<MyFansBean.ContentBean> {
    public MyFansAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(SuperViewHolder holder, int position) {
        MyFansBean.ContentBean model = mDataList.get(position);
        TextView is_follow = holder.getView(R.id.is_follow);
        TextView user_name = holder.getView(R.id.user_name);

        // The avatar path is expanded to a full URL before loading, and the default head image is
        // passed as the placeholder.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(model.getFollower().getAvatar()), (ImageView) holder.getView(R.id.info_head_img), R.mipmap.defult_head_img);
        user_name.setText(model.getFollower().getFirstName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_fans;
    }
}
