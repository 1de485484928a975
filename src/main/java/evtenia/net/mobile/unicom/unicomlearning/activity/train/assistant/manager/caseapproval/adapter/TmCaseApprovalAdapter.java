/*
 * Binds case-approval list rows. Each row shows the case cover image with a placeholder, its name
 * and author (null shown as empty) and its upload date (formatted, or a dash). All rows use the
 * item_tm_case_approval layout.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * 案例审批列表 适配器
 */
public class TmCaseApprovalAdapter extends ListBaseAdapter<TmCaseApproveBean.ContentBean> {


    public TmCaseApprovalAdapter(Context context){
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tm_case_approval;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Every item needs a non-null case info, because it is read here with no null check. The
        // cover path is turned into a full URL before it is loaded.
        TmCaseApproveBean.ContentBean bean = mDataList.get(position);
        ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(bean.getCaseInfo().getCoverUrl()),
                (RatioImageView) holder.getView(R.id.img), R.mipmap.icon_myreview);
        ((TextView)holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(bean.getCaseInfo().getName()));
        ((TextView)holder.getView(R.id.author)).setText(CommonUtils.nullToEmpty(bean.getCaseInfo().getAuthor()));
        ((TextView)holder.getView(R.id.uploadDate)).setText(CommonUtils.formatDateOrDash(bean.getUploadDate()));
    }
}
