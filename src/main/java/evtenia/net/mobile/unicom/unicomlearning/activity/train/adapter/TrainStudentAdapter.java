/*
 * Binds each class member to item_train_student: a circular avatar, "display name(username)", the
 * user group path and the phone number, each passed through nullToEmpty.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

/**
 * 班级学员
 */
public class TrainStudentAdapter extends ListBaseAdapter<TrainClassNumbersBean.ContentBean> {
    public TrainStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_train_student;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        TrainClassNumbersBean.ContentBean bean = mDataList.get(position);
        TextView name = holder.getView(R.id.name);
        // Joins the display name and the username as "name(user)"; when both are null the text is
        // just "()".
        name.setText(CommonUtils.nullToEmpty(bean.getDisplayName()) + "(" + CommonUtils.nullToEmpty(bean.getUsername()) + ")");
        // The avatar is passed through nullToEmpty before toFullUrl builds the image address. For
        // the group path, removeCloudPrefix runs first and nullToEmpty is applied to its result.
        ImageLoader.loadCircleImage(mContext, CommonUtils.toFullUrl(CommonUtils.nullToEmpty(bean.getAvatar())), (ImageView) holder.getView(R.id.img));
        ((TextView) holder.getView(R.id.userGroupName)).setText(CommonUtils.nullToEmpty(CommonUtils.removeCloudPrefix(bean.getUserGroupPathName())));
        ((TextView) holder.getView(R.id.phone)).setText(CommonUtils.nullToEmpty(bean.getPhoneNumber()));
    }
}
