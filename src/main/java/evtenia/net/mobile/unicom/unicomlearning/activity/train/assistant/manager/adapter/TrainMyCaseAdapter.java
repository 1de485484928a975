/*
 * Binds one MyCaseBean.ContentBean to each swipe row, filling the name, the HTML introduction, the
 * category, the approval-state label, the theme and the cover from its caseInfo. When caseInfo is
 * null it clears those views instead, so a recycled row keeps no text from an earlier case. Rows
 * whose approve state is PASS get a gray delete button, and their delete and unAnswerBtn taps only
 * show a toast. Other rows forward their position to the delete or set-read listener that the host
 * registered. A tap on the swipe content goes to the item click listener, and any listener left
 * null makes its tap do nothing.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.adapter.MessageAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainCaseAdapter_;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.MyCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class TrainMyCaseAdapter extends ListBaseAdapter<MyCaseBean.ContentBean> {
    /**
     * Listener types are reused from other adapters; each stays null until its setter is called,
     * and bindItemView checks for null before every callback.
     */
    private TrainCaseAdapter_.OnItemClickListener itemClickListener;
    private MessageAdapter.OnItemDeleteListener deleteListener = null;
    private MessageAdapter.OnItemSetReadListener setReadListener = null;

    public TrainMyCaseAdapter(Context context){
        super(context);
    }
    public void setOnItemClickListener(TrainCaseAdapter_.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public void setOnItemDeleteListener(MessageAdapter.OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
    public void setOnItemSetReadListener(MessageAdapter.OnItemSetReadListener setReadListener) {
        this.setReadListener = setReadListener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_train_mycase;
    }

    @Override
    public void bindItemView(SuperViewHolder holder, final int position) {
        // The bean is read once per bind, and the click handlers below capture it and the position
        // from this bind.
        final MyCaseBean.ContentBean caseBean = this.mDataList.get(position);
        View contentView = holder.getView(R.id.swipe_content);
        Button deleteBtn = (Button)holder.getView(R.id.btnDelete);

        CustomTextView nameTv = (CustomTextView)holder.getView(R.id.answer_content);
        CustomTextView timeTv = (CustomTextView)holder.getView(R.id.answer_past_time);
        CustomTextView categoryTv = (CustomTextView)holder.getView(R.id.state);
        CustomTextView unitTv = (CustomTextView)holder.getView(R.id.company);
        ImageView coverImg = (ImageView) holder.getView(R.id.img);
        TextView caseTheme = (TextView) holder.getView(R.id.theme);
        // Name, introduction, state, category and theme are written only when caseInfo is present.
        // Otherwise the recycled views are cleared below.
        if (caseBean.getCaseInfo() != null) {
            // A missing category object or a blank category name both fall back to the fixed
            // placeholder text, so unitTv is never left empty here.
            if (caseBean.getCaseInfo().getCategory() != null && !CommonUtils.isBlank(caseBean.getCaseInfo().getCategory().getName())) {
                unitTv.setText(CommonUtils.nullToEmpty(caseBean.getCaseInfo().getCategory().getName()));
            } else {
                unitTv.setText("暂无");
            }
            nameTv.setText(CommonUtils.nullToEmpty(caseBean.getCaseInfo().getName()));
            // nullToEmpty runs before Html.fromHtml, so a null introduction renders as empty text
            // and markup in it is shown as styled text.
            timeTv.setText(Html.fromHtml(CommonUtils.nullToEmpty(caseBean.getCaseInfo().getIntroduction())));
            String isApprove = caseBean.getApproveState();
            String state="";
            // nullToEmpty is needed because a Java switch on a null String throws
            // NullPointerException; any state outside the three cases leaves state as "" and
            // clears the label.
            switch (CommonUtils.nullToEmpty(isApprove)){
                case "WITE":
                    state = "待审核";
                    break;
                case "PASS":
                    state = "已通过";
                    break;
                case "BACK":
                    state = "已拒绝";
                    break;
            }
            categoryTv.setText(state);

            // Themes other than the three listed leave caseTheme empty.
            switch (CommonUtils.nullToEmpty(caseBean.getCaseInfo().getTheme())){
                case "RESEARCH":
                    caseTheme.setText("研究型");
                    break;
                case "DESCRIBE":
                    caseTheme.setText("描述型");
                    break;
                case "TEACHING":
                    caseTheme.setText("教学型");
                    break;
                default:
                    caseTheme.setText("");
                    break;
            }
        }
        // The cover is loaded through CommonUtils.toFullUrl with default_case as the placeholder;
        // the else branch resets every field because a recycled row may still show the previous
        // case.
        if (caseBean.getCaseInfo() != null) {
            ImageLoader.loadImageWithPlaceholder(this.mContext, CommonUtils.toFullUrl(caseBean.getCaseInfo().getCoverUrl()), coverImg, R.mipmap.default_case);
        } else {
            unitTv.setText("");
            nameTv.setText("");
            timeTv.setText("");
            categoryTv.setText("");
            caseTheme.setText("");
            coverImg.setImageResource(R.mipmap.default_case);
        }

        // Both branches set a color because rows are recycled; without the else, a row that once
        // showed a PASS case would stay gray.
        if("PASS".equals(caseBean.getApproveState())){
            deleteBtn.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
        }else{
            deleteBtn.setBackgroundColor(mContext.getResources().getColor(R.color.red_FE0000));
        }

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is what the listener receives.
                if (itemClickListener != null) itemClickListener.onItemClick(position);
            }
        });
        holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same PASS check runs again at click time on the captured bean, so an
                // approved case never reaches deleteListener.
                if("PASS".equals(caseBean.getApproveState())){
                    ToastUtils.showToast("已通过的案例不能删除");
                }else{

                    if (deleteListener != null) deleteListener.onDeleteItem(position);
                }
            }
        });
        // unAnswerBtn is gated the same way, and for non-PASS cases it forwards to
        // setReadListener.onSetReadItem.
        holder.getView(R.id.unAnswerBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("PASS".equals(caseBean.getApproveState())){
                    ToastUtils.showToast("已通过的案例不能编辑");
                }else{
                    if (setReadListener != null) setReadListener.onSetReadItem(position);
                }
            }
        });
    }

}
