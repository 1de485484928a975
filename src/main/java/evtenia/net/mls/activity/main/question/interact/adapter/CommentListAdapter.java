package evtenia.net.mls.activity.main.question.interact.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.model.bean.Attachment;

/**
 * 回复/评论列表（同问答的评论列表）
 */
public class CommentListAdapter extends evtenia.net.mls.activity.main.question.adapter.CommentListAdapter {

    public CommentListAdapter(Context context, List<Attachment> comments) {
        super(context, comments);
    }
}
