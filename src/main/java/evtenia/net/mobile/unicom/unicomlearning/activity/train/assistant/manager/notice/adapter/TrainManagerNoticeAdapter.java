/*
 * Binds each notice entry into one row showing its title, creator, formatted date, a published or
 * unpublished label and a switch image. Three optional callbacks, each installed by its own
 * setter, are fired by the row's switch, delete and mark-read buttons, and each is skipped while
 * it is null. The switch passes the notice's current published flag and the notice itself, leaving
 * any state change to the listener. Delete and mark-read pass only the row position.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.notice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.adapter.MessageAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmNoticeBoxesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.listener.OnItemCheckedListener;

public class TrainManagerNoticeAdapter extends ListBaseAdapter<TmNoticeBoxesBean.ContentBean> {

    /**
     * Receives switch taps; while null, taps on the switch do nothing.
     */
    private OnItemCheckedListener<TmNoticeBoxesBean.ContentBean> onSwitchListener = null;

    public void setOnSelectStateListener(OnItemCheckedListener<TmNoticeBoxesBean.ContentBean> listener) {
        this.onSwitchListener = listener;
    }
    /**
     * These reuse MessageAdapter's callback interfaces and receive the row index rather than the
     * notice object.
     */
    private MessageAdapter.OnItemDeleteListener deleteListener = null;
    private MessageAdapter.OnItemSetReadListener setReadListener = null;

    public TrainManagerNoticeAdapter(Context context) {
        super(context);
    }

    public void setOnItemDeleteListener(MessageAdapter.OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnItemSetReadListener(MessageAdapter.OnItemSetReadListener setReadListener) {
        this.setReadListener = setReadListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_train_manager_notice;
    }

    @Override
    public void bindItem(SuperViewHolder holder, final int position) {
        // Reads from the inherited data list, so position must be below its size.
        final TmNoticeBoxesBean.ContentBean notice = mDataList.get(position);
        ((TextView) holder.getView(R.id.title)).setText(CommonUtils.nullToEmpty(notice.getTitle()));
        ((TextView) holder.getView(R.id.createdByDisplayName)).setText("创建人：" + CommonUtils.nullToEmpty(notice.getCreatedByDisplayName()));
        ((TextView) holder.getView(R.id.createdDate)).setText(CommonUtils.formatDateTimeOrDash(notice.getCreatedDate()));
        // Both branches set text, color and switch image, so a row always matches this notice;
        // published shows red "已发布" with the on icon, otherwise grey "未发布" with the off icon.
        if (notice.isIsPublished()) {
            ((TextView) holder.getView(R.id.isPublished)).setText("已发布");
            ((TextView) holder.getView(R.id.isPublished)).setTextColor(this.mContext.getResources().getColor(R.color.red));
            holder.getView(R.id.switch_button).setBackgroundResource(R.mipmap.icon_tm_switch_on);
        } else {
            ((TextView) holder.getView(R.id.isPublished)).setText("未发布");
            ((TextView) holder.getView(R.id.isPublished)).setTextColor(this.mContext.getResources().getColor(R.color.dimgrey));
            holder.getView(R.id.switch_button).setBackgroundResource(R.mipmap.icon_tm_switch_off);
        }
        // The flag is read when the tap happens; the adapter never flips it itself, so the row
        // keeps its look until it is bound again.
        holder.getView(R.id.switch_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSwitchListener != null) {
                    onSwitchListener.onItemCheckedChanged(notice.isIsPublished(), notice);
                }
            }
        });
        holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // Passes the index captured when this row was bound.
                    deleteListener.onDeleteItem(position);
                }
            }
        });
        holder.getView(R.id.btnSetRead).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setReadListener != null) {
                    setReadListener.onSetReadItem(position);
                }
            }
        });
    }

}
