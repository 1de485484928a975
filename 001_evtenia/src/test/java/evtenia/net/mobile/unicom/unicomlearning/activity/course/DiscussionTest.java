package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discuss.TopicSendActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CourseRevertBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBoardsBean;
import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** A4: a course forum, its topics and replies, with the extras CourseDiscussFragment and its adapter put. */
public class DiscussionTest extends CourseTestSupport {

    @Before
    public void login() {
        logIn();
    }

    private static CommentsForumBoardsBean board(int id, String name) {
        CommentsForumBoardsBean b = new CommentsForumBoardsBean();
        b.setId(id);
        b.setName(name);
        return b;
    }

    @Test
    public void postTopicNeedsATitle() {
        ArrayList<CommentsForumBoardsBean> boards = new ArrayList<>();
        boards.add(board(0, "全部")); // the list header the fragment puts first
        boards.add(board(13101, "综合讨论"));
        TopicSendActivity a = open(TopicSendActivity.class, new Intent().putExtra("forumId", 13001)
                .putExtra("boardId", 0).putParcelableArrayListExtra("forumBoardsBean", boards));
        click(a.findViewById(R.id.send_btn));
        waitFor(() -> "请输入标题".equals(lastToast()));

        ((EditText) a.findViewById(R.id.title_edit)).setText("新话题");
        click(a.findViewById(R.id.send_btn));
        waitFor(a::isFinishing);
        assertEquals("发表成功", lastToast());
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("submitSuccess", 0));
        java.util.List<com.alibaba.fastjson.JSONObject> topics = StubServer.store().list("topics");
        assertEquals("新话题", topics.get(topics.size() - 1).getString("title"));
        assertEquals(13101, topics.get(topics.size() - 1).getIntValue("boardId")); // not the "全部" header
    }

    @Test
    public void replyToTopicNotBlank() {
        CourseRevertBean topic = new CourseRevertBean();
        topic.setId("13201");
        topic.setName("李四");
        topic.setTitle("5G切片怎么理解？");
        topic.setContent("<p>5G切片怎么理解？</p>");
        Activity a = open(RevertActivity.class, new Intent().putExtra("forumId", "13001")
                .putExtra("commentId", "13201").putExtra("replayCount", 1).putExtra("CourseRevertBean", topic));
        int before = StubServer.store().list("topicReplies").size();
        EditText reply = a.findViewById(R.id.homework_submit_edit);
        reply.setText("   ");
        a.findViewById(R.id.send_tv).performClick();
        waitFor(() -> "评论内容不能为空".equals(lastToast()));

        reply.setText("看第二章");
        a.findViewById(R.id.send_tv).performClick();
        waitFor(() -> "发表成功".equals(lastToast()));
        assertEquals(before + 1, StubServer.store().list("topicReplies").size());
    }
}
