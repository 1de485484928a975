/*
 * Binds each photo entry to a row of item_trainpicture, setting its caption and loading its
 * picture through ImageLoader.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerPhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * Class photo list. Each item shows a name and its image.
 */
public class TrainPictureAdapter extends ListBaseAdapter<LearnerPhotosBean.ContentBean> {
    /**
     * Only hands the context to ListBaseAdapter; rows come from mDataList, which the base class
     * holds.
     */
    public TrainPictureAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        // A null name becomes an empty string, so the caption shows blank text.
        LearnerPhotosBean.ContentBean bean = mDataList.get(position);
        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(bean.getName()));
        // The relative path is expanded by toFullUrl. default_other is the placeholder image.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(bean.getRelativePath()), (RatioImageView) holder.getView(R.id.img), R.mipmap.default_other);
    }

    @Override
    public int getLayoutId() {
        // bindViewHolder reads name as a TextView and img as a RatioImageView, so this layout must
        // provide views of those types under those ids.
        return R.layout.item_trainpicture;
    }
}
