/*
 * Binds each assessment entry of an offering to an item_tm_survey row: its name, a published or
 * unpublished label with matching colour and switch image, answered/enrolled counts and, when
 * anyone has answered, the formatted average score. The switch, delete and unAnswerBtn views
 * forward taps to three optional listeners that callers register through the setters. Each
 * listener is skipped while it is null. The delete button is visible only for unpublished entries,
 * so deletion can only start from those rows.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.adapter.MessageAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.OfferingAssessListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.listener.OnItemCheckedListener;

public class TmAssessAdapter extends ListBaseAdapter<OfferingAssessListBean.ContentBean> {

    /**
     * Receives the item's current published flag, not a toggled value, so the receiver decides
     * what the new state should be.
     */
    private OnItemCheckedListener<OfferingAssessListBean.ContentBean> switchListener = null;

    public void setOnSelectStateListener(OnItemCheckedListener<OfferingAssessListBean.ContentBean> listener) {
        this.switchListener = listener;
    }

    /**
     * Delete and unAnswerBtn taps reuse the message list's listener types and report only the row
     * position.
     */
    private MessageAdapter.OnItemDeleteListener deleteListener = null;
    private MessageAdapter.OnItemSetReadListener setReadListener = null;

    public void setOnItemDeleteListener(MessageAdapter.OnItemDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setOnItemSetReadListener(MessageAdapter.OnItemSetReadListener listener) {
        this.setReadListener = listener;
    }

    public TmAssessAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tm_survey;
    }

    @Override
    public void bindItemView(SuperViewHolder holder, final int position) {
        // Both branches set the label text, label colour, switch image and delete visibility, so a
        // row view that is bound again shows only this item's state.
        final OfferingAssessListBean.ContentBean item = mDataList.get(position);
        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(item.getName()));

        if (item.isIsPublished()) {
            ((TextView) holder.getView(R.id.isPublished)).setText("已发布");
            holder.getView(R.id.switch_button).setBackgroundResource(R.mipmap.icon_tm_switch_on);
            ((TextView) holder.getView(R.id.isPublished)).setTextColor(mContext.getResources().getColor(R.color.red));
            holder.getView(R.id.btnDelete).setVisibility(View.GONE);
        } else {
            ((TextView) holder.getView(R.id.isPublished)).setText("未发布");
            holder.getView(R.id.switch_button).setBackgroundResource(R.mipmap.icon_tm_switch_off);
            ((TextView) holder.getView(R.id.isPublished)).setTextColor(mContext.getResources().getColor(R.color.dimgrey));
            holder.getView(R.id.btnDelete).setVisibility(View.VISIBLE);
        }
        ((TextView) holder.getView(R.id.totalNum)).setText("参与人数：" + item.getTotalAnswer() + "/" + item.getTotalEnrolled());

        // With zero answers the average view is hidden. Otherwise it is made visible again, which
        // matters when the same row view hid it for an earlier item.
        if (item.getTotalAnswer() == 0) {
            holder.getView(R.id.totalAvg).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.totalAvg).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.totalAvg)).setText("平均分：" + CommonUtils.formatNumericString(item.getTotalAvg()));
        }

        // The published flag is read from the captured item at tap time, not at bind time.
        holder.getView(R.id.switch_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchListener != null)
                    switchListener.onItemCheckedChanged(item.isIsPublished(), item);
            }
        });

        // The position sent is the one captured when this row was bound.
        holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null)
                    deleteListener.onDeleteItem(position);
            }
        });

        // This reports the bound position through the set-read listener.
        holder.getView(R.id.unAnswerBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setReadListener != null)
                    setReadListener.onSetReadItem(position);
            }
        });
    }
}
