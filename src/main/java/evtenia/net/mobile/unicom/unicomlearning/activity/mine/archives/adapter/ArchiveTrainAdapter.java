/*
 * Fills each archived training-class row from a TrainClassArchivedBrean.ContentBean: name, cover
 * image with the default_train placeholder, date range, a comma-joined list of leader names, user
 * group name and a status label. The rows get no click listener here.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassArchivedBrean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

/**
 * Function: 归档培训班适配器
 * <br/>
 */
public class ArchiveTrainAdapter extends ListBaseAdapter<TrainClassArchivedBrean.ContentBean> {

    public ArchiveTrainAdapter(Context c) {
        super(c);
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        TrainClassArchivedBrean.ContentBean trainItemBean = mDataList.get(position);
        ((TextView) holder.getView(R.id.mycourse_name)).setText(CommonUtils.nullToEmpty(trainItemBean.getName()));

        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(trainItemBean.getImageUrl()), (ImageView) holder.getView(R.id.mycourse_img), R.mipmap.default_train);

        ((TextView) holder.getView(R.id.train_class_date_tv)).setText(CommonUtils.formatDateOrDash(trainItemBean.getStartDate()) + " 至 " + CommonUtils.formatDateOrDash(trainItemBean.getEndDate()));

        // Leaders are joined by appending each display name followed by a comma, then cutting off
        // the last character. For example, names A and B build "A,B," and end as "A,B". An empty
        // leader list leaves the string empty, and the label then shows 暂无 in the
        // train_archive_leaders format.
        String leadersDisplayName = "";
        for (TrainClassArchivedBrean.ContentBean.LeadersBean leader : trainItemBean.getLeaders()) {
            leadersDisplayName += leader.getDisplayName() + ",";
        }
        if (!CommonUtils.isBlank(leadersDisplayName)) {
            leadersDisplayName = leadersDisplayName.substring(0, leadersDisplayName.length() - 1);
        }

        if (CommonUtils.isBlank(leadersDisplayName)) {
            ((TextView) holder.getView(R.id.leaders)).setText(String.format(mContext.getResources().getString(R.string.train_archive_leaders), "暂无"));
        } else {
            ((TextView) holder.getView(R.id.leaders)).setText(String.format(mContext.getResources().getString(R.string.train_archive_leaders), leadersDisplayName));
        }

        ((TextView) holder.getView(R.id.userGroupName)).setText(CommonUtils.nullToEmpty(trainItemBean.getUserGroupName()));

        switch (CommonUtils.nullToEmpty(trainItemBean.getStatus())) {
            case "N":
                ((TextView) holder.getView(R.id.status)).setText(String.format(mContext.getResources().getString(R.string.train_archive_status), "未学习"));
                break;
            case "I":
                ((TextView) holder.getView(R.id.status)).setText(String.format(mContext.getResources().getString(R.string.train_archive_status), "进行中"));
                break;
            case "C":
                ((TextView) holder.getView(R.id.status)).setText(String.format(mContext.getResources().getString(R.string.train_archive_status), "已完成"));
                break;
            case "F":
                ((TextView) holder.getView(R.id.status)).setText(String.format(mContext.getResources().getString(R.string.train_archive_status), "未通过"));
                break;
            default:
                ((TextView) holder.getView(R.id.status)).setText(String.format(mContext.getResources().getString(R.string.train_archive_status), ""));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.archive_train_list_item;
    }

}
