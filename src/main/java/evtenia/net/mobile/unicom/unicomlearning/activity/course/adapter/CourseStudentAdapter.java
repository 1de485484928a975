/*
 * Shows class members in item_homefragment_tab rows: each TrainClassNumbersBean.ContentBean
 * becomes a display-name label and a circular avatar.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class CourseStudentAdapter extends ListBaseAdapter<TrainClassNumbersBean.ContentBean> {
    public CourseStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_homefragment_tab;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        TrainClassNumbersBean.ContentBean bean=mDataList.get(position) ;
        TextView username=holder.getView(R.id.tb_text) ;
        // The display name is passed through CommonUtils.nullToEmpty before it is set on tb_text.
        username.setText(CommonUtils.nullToEmpty(bean.getDisplayName()));
        ImageView iconView=holder.getView(R.id.target_img) ;
        // The avatar path goes through nullToEmpty first and then toFullUrl, and is drawn into
        // target_img as a circle by ImageLoader.loadCircleImage.
        ImageLoader.loadCircleImage(mContext, CommonUtils.toFullUrl(CommonUtils.nullToEmpty(bean.getAvatar())), iconView);
    }
}
