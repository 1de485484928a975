/*
 * Binds lecturer document entries into swipeable list rows, using the item list kept by
 * ListBaseAdapter. Each row shows the file name, the teacher's user group name and the entry name,
 * with an icon chosen from the document format. The row root is a SwipeMenuView, and the public
 * swipeEnabled flag turns its swipe on or off at bind time. The delete button and the row body
 * pass the bound position to the listeners given through the setters, and each tap does nothing
 * while its listener is null.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.SwipeMenuView;

public class DocumentAdapter extends ListBaseAdapter<LecturerDocumentBean.ContentBean> {
    /**
     * Receives taps on the row body; while null, those taps are ignored.
     */
    private OnItemClickListener clickListener;
    private OnItemCheckListener checkListener;
    /**
     * Receives taps on the swipe menu's delete button; while null, those taps are ignored.
     */
    private OnDeleteListener deleteListener;


    public boolean checkable = false;
    /**
     * Read on every bind, so a change shows only on rows that are bound again afterwards.
     */
    public boolean swipeEnabled = true;

    public DocumentAdapter(Context context) {
        super(context);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindItem(SuperViewHolder holder, final int position) {
        final LecturerDocumentBean.ContentBean item = dataList.get(position);
        View layout_item=holder.getView(R.id.layout_list);
        Button mDelBtn = (Button) holder.getView(R.id.btnDelete);
        CustomTextView answer_content = (CustomTextView) holder.getView(R.id.answer_content);
        CustomTextView prettyfilesize = (CustomTextView) holder.getView(R.id.prettyfilesize);
        ImageView answer_user_img = (ImageView) holder.getView(R.id.answer_user_img);
        CustomTextView user_name=(CustomTextView) holder.getView(R.id.user_name);
        // getDocumentInfo(), getTeacher() and its getUserGroup() must be non-null here, or binding
        // throws NullPointerException; the format used below must be non-null too, because a
        // switch on a null String throws.
        answer_content.setText(item.getDocumentInfo().getFileName());
        prettyfilesize.setText(item.getTeacher().getUserGroup().getName());
        user_name.setText(item.getName());
        // Icon by document format; anything other than xls or pdf shows the word icon
        switch (item.getDocumentInfo().getFormat()){
            case "xls":
                answer_user_img.setImageResource(R.mipmap.excel);
                break;
            case "pdf":
                answer_user_img.setImageResource(R.mipmap.ppt);
                break;
            default:
                answer_user_img.setImageResource(R.mipmap.word);
                break;
        }

        // The root view inflated from item_lecturedocument must be a SwipeMenuView, or this cast
        // throws ClassCastException.
        SwipeMenuView swipeMenuView = (SwipeMenuView) holder.itemView;
        swipeMenuView.setIos(false).setLeftSwipe(true).setSwipeEnable(swipeEnabled);
        // Both listeners report the position captured when this row was bound, not a value read at
        // tap time.
        mDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(position);
                }
            }
        });
        layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lecturedocument;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.clickListener = listener;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.checkListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public interface OnItemCheckListener {

    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
