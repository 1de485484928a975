/*
 * Binds each survey entry of a training to the same item_tm_survey row used for assessments: name,
 * a published or unpublished label with colour and switch image, and answered/enrolled counts,
 * with no average score. Taps on the switch, delete and unAnswerBtn views go to three optional
 * listeners registered through the setters, and each call is skipped while its listener is null.
 * The delete button is shown only for unpublished surveys, so only those rows can raise a delete.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.adapter.MessageAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.SurveyTrainBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.listener.OnItemCheckedListener;

public class TmSurveyAdapter extends ListBaseAdapter<SurveyTrainBean.ContentBean> {

    /**
     * Gets the item's published flag as it stands before the tap, together with the item itself.
     */
    private OnItemCheckedListener<SurveyTrainBean.ContentBean> switchListener = null;

    public void setOnSelectStateListener(OnItemCheckedListener<SurveyTrainBean.ContentBean> listener) {
        this.switchListener = listener;
    }

    /**
     * The delete and set-read callbacks carry only the row position, not the item.
     */
    private MessageAdapter.OnItemDeleteListener deleteListener = null;
    private MessageAdapter.OnItemSetReadListener setReadListener = null;

    public void setOnItemDeleteListener(MessageAdapter.OnItemDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setOnItemSetReadListener(MessageAdapter.OnItemSetReadListener listener) {
        this.setReadListener = listener;
    }

    public TmSurveyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tm_survey;
    }

    @Override
    public void bindItemView(SuperViewHolder holder, final int position) {
        // Each branch sets the label, its colour, the switch image and delete visibility, so a row
        // view bound again never keeps the other state.
        final SurveyTrainBean.ContentBean item = mDataList.get(position);
        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(item.getName()));
        if (item.isIsPublished()) {
            ((TextView) holder.getView(R.id.isPublished)).setText("已发布");
            ((TextView) holder.getView(R.id.isPublished)).setTextColor(mContext.getResources().getColor(R.color.red));
            holder.getView(R.id.switch_button).setBackgroundResource(R.mipmap.icon_tm_switch_on);
            holder.getView(R.id.btnDelete).setVisibility(View.GONE);
        } else {
            ((TextView) holder.getView(R.id.isPublished)).setText("未发布");
            ((TextView) holder.getView(R.id.isPublished)).setTextColor(mContext.getResources().getColor(R.color.dimgrey));
            holder.getView(R.id.switch_button).setBackgroundResource(R.mipmap.icon_tm_switch_off);
            holder.getView(R.id.btnDelete).setVisibility(View.VISIBLE);
        }
        ((TextView) holder.getView(R.id.totalNum)).setText("参与人数：" + item.getTotalAnswer() + "/" + item.getTotalEnrolled());

        // item.isIsPublished() is evaluated when the switch is tapped, from the item captured at
        // bind time.
        holder.getView(R.id.switch_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchListener != null)
                    switchListener.onItemCheckedChanged(item.isIsPublished(), item);
            }
        });
        // The position passed is the value captured when this row was bound.
        holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null)
                    deleteListener.onDeleteItem(position);
            }
        });
        // unAnswerBtn forwards its tap to the set-read listener with the bound position.
        holder.getView(R.id.unAnswerBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setReadListener != null)
                    setReadListener.onSetReadItem(position);
            }
        });

    }
}
