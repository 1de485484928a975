/*
 * Binds case rows that have a publish switch. Each row shows the cover, name, author and upload
 * date, plus a publish label and a switch image chosen from the case's isPublished flag. Tapping
 * the switch does not change the row itself. It only reports the item's current publish state and
 * the bean to the registered OnItemCheckedListener, which handles the change.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.listener.OnItemCheckedListener;

/**
 * 案例发布 适配器
 */
public class TmCaseApprovalPublishAdapter extends ListBaseAdapter<TmCaseApproveBean.ContentBean> {

    /**
     * Stays null until setOnSelectStateListener is called, and switch taps are ignored while it is
     * null.
     */
    private OnItemCheckedListener<TmCaseApproveBean.ContentBean> listener = null;

    public void setOnSelectStateListener(OnItemCheckedListener<TmCaseApproveBean.ContentBean> listener) {
        this.listener = listener;
    }


    /**
     * Passes a null context to the base class, so binding takes its context from the row's views
     * instead.
     */
    protected TmCaseApprovalPublishAdapter() {
        super(null);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tm_case_approval_publish;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final TmCaseApproveBean.ContentBean bean = mDataList.get(position);
        // Gets the context from the image view because none was given to the constructor. This
        // context is used for image loading and color lookup.
        final Context context = holder.getView(R.id.img).getContext();
        ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(bean.getCaseInfo().getCoverUrl()),
                (RatioImageView) holder.getView(R.id.img), R.mipmap.icon_myreview);
        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(bean.getCaseInfo().getName()));
        ((TextView) holder.getView(R.id.author)).setText(CommonUtils.nullToEmpty(bean.getCaseInfo().getAuthor()));
        ((TextView) holder.getView(R.id.uploadDate)).setText(CommonUtils.formatDateOrDash(bean.getUploadDate()));
        // Only the exact value "Y" counts as published; null, an empty value or anything else
        // shows the grey "未发布" label and the off switch.
        if (CommonUtils.nullToEmpty(bean.getCaseInfo().getIsPublished()).equals("Y")) {
            ((TextView) holder.getView(R.id.isPublished)).setText("已发布");
            ((TextView) holder.getView(R.id.isPublished)).setTextColor(context.getResources().getColor(R.color.red));
            holder.getView(R.id.switch_button).setBackgroundResource(R.mipmap.icon_tm_switch_on);
        } else {
            ((TextView) holder.getView(R.id.isPublished)).setText("未发布");
            ((TextView) holder.getView(R.id.isPublished)).setTextColor(context.getResources().getColor(R.color.dimgrey));
            holder.getView(R.id.switch_button).setBackgroundResource(R.mipmap.icon_tm_switch_off);
        }
        // A new listener is set on each bind, so it always refers to the bean at this position.
        holder.getView(R.id.switch_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The state is read from the bean at tap time. Its value is what the item held
                    // before any toggle, for example true for a case whose flag is "Y".
                    boolean hasPublished = false;
                    if (bean.getCaseInfo() != null && CommonUtils.nullToEmpty(bean.getCaseInfo().getIsPublished()).equals("Y")) {
                        hasPublished = true;
                    }
                    listener.onItemCheckedChanged(hasPublished, bean);
                }
            }
        });
    }
}
