package evtenia.net.mls.activity.main.question.adapter;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.model.bean.Attachment;

/**
 * 回复/评论列表
 */
public class CommentListAdapter extends TwoLineAdapter<Attachment> {

    public CommentListAdapter(Context context, List<Attachment> comments) {
        super(context);
        items.addAll(comments);
    }

    @Override
    protected String getTitle(Attachment item) {
        return item.getCreatorName() + "  " + item.getCreateTime();
    }

    @Override
    protected String getSubtitle(Attachment item) {
        return item.getContent();
    }

    public void setData(List<Attachment> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
