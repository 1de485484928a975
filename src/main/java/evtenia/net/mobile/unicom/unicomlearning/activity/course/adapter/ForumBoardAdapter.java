/*
 * Shows forum boards as text labels in a list and highlights one selected position with a red
 * background and white text, while every other row gets the plain background and dark text.
 * setBoards replaces the adapter's own list and redraws it. setSelectedPosition only stores the
 * index, so the caller must also trigger a redraw to move the highlight.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBoardsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

/**
 * 讨论板块Adapter
 */

public class ForumBoardAdapter extends BaseAdapter {
    private final Context context ;
    private List<CommentsForumBoardsBean> boards = new ArrayList<>();
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition=-1;

    public ForumBoardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return boards.size();
    }

    @Override
    public Object getItem(int position) {
        return boards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Stores the index only; rows keep their old colors until notifyDataSetChanged or another
     * redraw runs getView again.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so each row's colors
        // and text are always set from scratch.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_discuss_search, null);
        final CommentsForumBoardsBean bean = boards.get(position);
        TextView textView = (TextView) convertView.findViewById(R.id.home_flow_txt);

        if(selectedPosition==position){
            textView.setBackgroundResource(R.drawable.discuss_sign_red_bg);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            textView.setBackgroundResource(R.drawable.discuss_sign_txt_bg);
            textView.setTextColor(context.getResources().getColor(R.color.text_3b3b3b));
        }

        textView.setText(CommonUtils.nullToEmpty(bean.getName()));
        return convertView;
    }

    /**
     * Copies the given items into the adapter's own list instead of keeping the caller's
     * reference; a null argument would make addAll throw.
     */
    public void setBoards(List<CommentsForumBoardsBean> boards) {
        this.boards.clear();
        this.boards.addAll(boards);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so a caller's edits change what is shown without notifying
     * the adapter.
     */
    public List<CommentsForumBoardsBean> getBoards() {
        return boards;
    }

}
