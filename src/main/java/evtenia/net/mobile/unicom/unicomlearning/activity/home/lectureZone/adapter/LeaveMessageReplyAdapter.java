/*
 * Renders the replies under one leave message as single text lines and handles taps on them. Each
 * line is built from the reply author's username, the username of the reply it answers if there is
 * one, and the message, with color spans over the name parts. Tapping your own reply opens a
 * shared DeleteDialog and stores the row position in replyPosition; the dialog's delete callback
 * later reads that position to call ApiRequests.deleteReplies. Tapping another user's reply points
 * the fragment's reply bar at that reply under parentId.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment.LeaveMessageFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerLeaveListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.DeleteDialog;

public class LeaveMessageReplyAdapter extends ListBaseAdapter<LecturerLeaveListBean.ContentBean.ReplyBean> {


    private Context context;
    private Activity activity;
    public boolean checkable = false;
    public boolean swipeEnabled = true;
    private Handler handler;
    /**
     * Id of the leave message these replies belong to, given to the fragment as the parent of the
     * reply target.
     */
    private String parentId;
    /**
     * One dialog per adapter, shared by all rows; which reply it deletes depends on replyPosition.
     */
    private DeleteDialog replyDialog;
    /**
     * Position of your own reply whose delete dialog was opened last; written on tap and read by
     * the dialog's delete callback.
     */
    private int replyPosition;
    private LeaveMessageFragment fragment;

    public LeaveMessageReplyAdapter(Context context, Handler handler, String parentId, LeaveMessageFragment fragment) {
        super(context);
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException; the activity is
        // needed for the dialog, the input method service and the delete request.
        this.activity = (Activity) this.context;
        this.handler = handler;
        this.parentId = parentId;
        this.fragment = fragment;
        replyDialog = new DeleteDialog(activity);
    }

    @Override
    public void onBindItem(SuperViewHolder holder, final int position) {
        final LecturerLeaveListBean.ContentBean.ReplyBean item = dataList.get(position);
        LinearLayout layout_list = (LinearLayout) holder.getView(R.id.layout_list);
        CustomTextView contnet = (CustomTextView) holder.getView(R.id.contnet);
        // A missing author becomes an empty string so the text and the span offsets still work;
        // for example, no creator and no reference gives ": hi".
        String name = item.getCreatedBy() == null ? "" : item.getCreatedBy().getUsername();
        String fromName = item.getReference_id() == null ? "" : item.getReference_id().getCreatedBy() == null ? "" : item.getReference_id().getCreatedBy().getUsername();
        // Without a referenced reply the text is "name: message"; with one it is "name 回复
        // fromName: message".
        String content = item.getReference_id() == null ? name + ": " + item.getMessage() : name + " 回复 " + fromName + ": " + item.getMessage();
        final String authorName = name;
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        ForegroundColorSpan fontNormalColor = new ForegroundColorSpan(context.getResources().getColor(R.color.color_3b3b3b));
        ForegroundColorSpan fontFromColor = new ForegroundColorSpan(context.getResources().getColor(R.color.color_3b3b3b));
        // For name "amy", fromName "bob" and message "hi", the text is "amy 回复 bob: hi". The first
        // span covers 0 to 3 ("amy"). The second runs from 7, the length of "amy 回复 ", to 12,
        // covering "bob: ". Both spans use the same color_3b3b3b resource, and fromTextAuthor is
        // computed the same way as fromName.
        if (item.getReference_id() != null) {
            style.setSpan(fontFromColor, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String fromTextAuthor = item.getReference_id().getCreatedBy() == null ? "" : item.getReference_id().getCreatedBy().getUsername();
            String fromText = name + " 回复 ";
            style.setSpan(fontNormalColor, fromText.length(), (fromText + fromTextAuthor + ": ").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            // Here one span covers the name plus ": ", for example 0 to 5 for "amy: ".
            style.setSpan(fontNormalColor, 0, name.length() + ": ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contnet.setText(style);


        // Own replies open the delete dialog; other replies start a reply to them where a reply
        // bar exists (LeaveMessageActivity passes no fragment and has none)
        layout_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isMyself()) {
                    replyDialog.show();
                    replyPosition = position;
                } else if (fragment != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);

                    fragment.setReplyTarget(parentId, String.valueOf(dataList.get(position).getId()));
                    fragment.toggleReplyBar(false);
                    fragment.getReplyEdit().setHint("回复" + authorName + ":");
                }
            }
        });
        // Reassigned on every bind; each version reads replyPosition and dataList only when delete
        // is pressed, so whichever was set last works for any row.
        replyDialog.setOnDelListener(new DeleteDialog.DelListener() {
            @Override
            public void onDelete(View v) {
                // Only sends the request with the shared handler; this adapter does not remove the
                // reply from dataList itself.
                ApiRequests.deleteReplies(activity, handler, String.valueOf(dataList.get(replyPosition).getId()));
                replyDialog.dismiss();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_leavereplymessage;
    }

}
