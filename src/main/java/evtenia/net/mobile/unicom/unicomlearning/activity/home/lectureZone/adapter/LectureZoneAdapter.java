/*
 * Binds a teacher's articles into swipeable rows that show the title, read count, creation time
 * and reply count. The row root is a SwipeMenuView whose swipe follows the public swipeEnabled
 * flag. Its delete and edit buttons both go to one OnItemActionListener, while a tap on the row
 * body goes to OnItemClickListener. Every callback carries the position the row was bound at, and
 * each is skipped while its listener is null.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.SwipeMenuView;

public class LectureZoneAdapter extends ListBaseAdapter<TeacherArticleBean.ContentBean> {
    private OnItemClickListener clickListener;
    private OnItemCheckListener checkListener;
    /**
     * Single receiver for both swipe-menu buttons: onDelete for btnDelete and onEdit for btn_edit.
     */
    private OnItemActionListener actionListener;


    public boolean checkable = false;
    public boolean swipeEnabled = true;

    public LectureZoneAdapter(Context context) {
        super(context);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindItem(SuperViewHolder holder, final int position) {
        final TeacherArticleBean.ContentBean item = dataList.get(position);
        View layout_item=holder.getView(R.id.layout_list);
        Button mDelBtn = (Button) holder.getView(R.id.btnDelete);
        Button mEditBtn = (Button) holder.getView(R.id.btn_edit);
        CustomTextView answer_content = (CustomTextView) holder.getView(R.id.answer_content);
        CustomTextView answer_past_time = (CustomTextView) holder.getView(R.id.answer_past_time);
        CustomTextView answer_comment_num = (CustomTextView) holder.getView(R.id.answer_comment_num);
        CustomTextView read_num = (CustomTextView) holder.getView(R.id.read_num);
        answer_content.setText(item.getName());
        // Labels are plain concatenation: a read count of 12 shows "阅读：12" and 3 comments show
        // "3回复". getCommentAgent() must be non-null, or binding throws NullPointerException.
        read_num.setText("阅读："+item.getReadCount());
        answer_past_time.setText(DateUtils.formatMinute(item.getCreatedDate()));
        answer_comment_num.setText(item.getCommentAgent().getCommentCount()+"回复");
        // The item_lecturezone root must be a SwipeMenuView, or this cast throws
        // ClassCastException; swipeEnabled is read on each bind, so changing it affects only rows
        // bound later.
        SwipeMenuView swipeMenuView = (SwipeMenuView) holder.itemView;
        swipeMenuView.setIos(false).setLeftSwipe(true).setSwipeEnable(swipeEnabled);
        mDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDelete(position);
                }
            }
        });
        mEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onEdit(position);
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
        return R.layout.item_lecturezone;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.clickListener = listener;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.checkListener = listener;
    }

    public void setOnActionListener(OnItemActionListener listener) {
        this.actionListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public interface OnItemCheckListener {

    }

    /**
     * Implementers must handle both callbacks, because a single listener is set for both through
     * setOnActionListener.
     */
    public interface OnItemActionListener {
        void onDelete(int position);
        void onEdit(int position);
    }
}
