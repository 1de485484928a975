package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.follow;
import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.items;
import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.list;
import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.tapItem;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.DiscountDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discuss.TopicSendActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CourseRevertBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBoardsBean;
import evtenia.net.mobile.unicom.unicomlearning.view.FlowTagLayout;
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

    @Test
    public void courseForumBoardsTopicRepliesAndPraise() {
        CourseDetailActivity course = open(CourseDetailActivity.class, new Intent().putExtra("Id", "1001"));
        waitFor(() -> course.courseContent != null);
        ViewPager pager = course.findViewById(R.id.view_pager);
        int discuss = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(discuss);
        LRecyclerView topics = list(((FragmentPagerAdapter) pager.getAdapter()).getItem(discuss).getView());
        waitFor(() -> items(topics) == 2);
        FlowTagLayout boards = row(topics, -1).findViewById(R.id.flow_item);
        assertEquals(3, boards.getChildCount()); // 全部, 综合讨论, 问题答疑
        boards.getChildAt(1).performClick();
        waitFor(() -> items(topics) == 1);

        tapItem(topics, 0);
        Intent next = waitForNext(course);
        assertEquals("13201", next.getStringExtra("commentId"));
        assertEquals("1001", next.getStringExtra("agentTargetId"));
        Activity topic = follow(next);
        LRecyclerView replies = list(topic.getWindow().getDecorView());
        waitFor(() -> items(replies) == 1);
        row(replies, -1).findViewById(R.id.zan_ll).performClick();
        expectToast("点赞成功");
        assertEquals(1, StubServer.store().find("topics", 13201).getIntValue("praiseCount"));
        ShadowToast.reset();
        row(replies, 0).findViewById(R.id.zan_tv).performClick();
        expectToast("点赞成功");
        assertEquals(2, StubServer.store().find("topicReplies", 13301).getIntValue("praiseCount"));

        row(replies, 0).findViewById(R.id.answer_comment_num).performClick();
        next = waitForNext(topic);
        assertEquals(13301, next.getIntExtra("replayId", 0));
        assertEquals("1001", next.getStringExtra("agentTargetId"));
        Activity second = follow(next);
        LRecyclerView subReplies = list(second.getWindow().getDecorView());
        waitFor(() -> items(subReplies) == 1);
        // The reply bar under the list sends.
        EditText bar = second.findViewById(R.id.homework_submit_edit);
        bar.setText("补充");
        second.findViewById(R.id.send_tv).performClick();
        waitFor(() -> bar.getText().length() == 0);
        row(subReplies, -1).findViewById(R.id.reply_tv).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.message)).setText("同问");
        reply.findViewById(R.id.yes).performClick();
        expectToast("发表成功");
        waitFor(() -> items(subReplies) == 2);

        // A refresh of the topics goes back to all boards, the tag it selects.
        topics.forceToRefresh();
        waitFor(() -> items(topics) == 2);
    }

    /** The tab pager of a screen: the ViewPager of fragments in its view tree, or null. */
    private static ViewPager tabPager(android.view.View view) {
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() instanceof FragmentPagerAdapter) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ViewPager found = tabPager(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The topics list of the discussion tab of a host screen, once its pager holds that tab. */
    private static LRecyclerView discussionTopics(Activity host) {
        ViewPager[] pager = new ViewPager[1];
        waitFor(() -> (pager[0] = tabPager(host.getWindow().getDecorView())) != null
                && pager[0].getAdapter().getCount() > 1);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager[0].getAdapter();
        for (int i = 0; i < tabs.getCount(); i++) {
            if (tabs.getItem(i) instanceof CourseDiscussFragment) {
                pager[0].setCurrentItem(i);
                return list(tabs.getItem(i).getView());
            }
        }
        throw new AssertionError("no discussion tab");
    }

    @Test
    public void forumsOfActivityClassAndSubject() {
        LRecyclerView activity = discussionTopics(open(DiscountDetailsActivity.class, new Intent().putExtra("id", "5001")));
        waitFor(() -> items(activity) == 1);
        LRecyclerView trainClass = discussionTopics(open(TrainDetailsActivity.class,
                new Intent().putExtra("trainclassId", 2001L).putExtra("trainFromArchive", false)));
        waitFor(() -> items(trainClass) == 1);
        LRecyclerView subject = discussionTopics(open(MySubjectDetailActivity.class, new Intent().putExtra("subjectId", 3001)));
        waitFor(() -> items(subject) == 2);
    }
}
