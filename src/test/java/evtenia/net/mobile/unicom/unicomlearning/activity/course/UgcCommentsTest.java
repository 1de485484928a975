package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.follow;
import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.items;
import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.list;
import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.tapItem;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.WorksDetailActivity;
import stubs.server.StubServer;

/** A5: the comments tab of a UGC work (WorksDetailActivity as the works tabs open it) and a comment's replies. */
public class UgcCommentsTest extends CourseTestSupport {

    @Before
    public void login() {
        logIn();
    }

    private static int favors(String collection, Object id) {
        return StubServer.store().find(collection, id).getIntValue("favorCount");
    }

    @Test
    public void commentLikeAndReply() {
        WorksDetailActivity w = open(WorksDetailActivity.class,
                new Intent().putExtra("Id", "5101").putExtra("activityId", "5001"));
        ViewPager pager = w.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(2);
        LRecyclerView comments = list(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(2).getView());
        waitFor(() -> items(comments) == 1);

        row(comments, 0).findViewById(R.id.zan_tv).performClick();
        waitFor(() -> favors("comments", 12004) == 4);

        row(comments, -1).findViewById(R.id.post_discussions).performClick();
        Dialog post = ShadowDialog.getLatestDialog();
        ((EditText) post.findViewById(R.id.message)).setText("值得学习");
        post.findViewById(R.id.yes).performClick();
        waitFor(() -> items(comments) == 2);

        // Only one's own comment shows the delete button; deleting it asks first, then the list reloads.
        assertEquals(View.GONE, row(comments, 0).findViewById(R.id.answer_del).getVisibility());
        View del = row(comments, 1).findViewById(R.id.answer_del);
        assertEquals(View.VISIBLE, del.getVisibility());
        Object own = StubServer.store().list("comments").get(StubServer.store().list("comments").size() - 1).get("id");
        del.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> items(comments) == 1);
        assertEquals(null, StubServer.store().find("comments", own));

        tapItem(comments, 0);
        Intent next = waitForNext(w);
        assertEquals("5101", next.getStringExtra("agentTargetId"));
        assertEquals("12004", next.getStringExtra("commentId"));
        Activity replies = follow(next);
        LRecyclerView replyList = list(replies.getWindow().getDecorView());
        EditText reply = replies.findViewById(R.id.homework_submit_edit);
        reply.setText("  ");
        replies.findViewById(R.id.send_tv).performClick();
        expectToast("评论内容不能为空");
        reply.setText("同意");
        replies.findViewById(R.id.send_tv).performClick();
        waitFor(() -> items(replyList) == 1);

        row(replyList, 0).findViewById(R.id.zan_tv).performClick();
        waitFor(() -> favors("commentReplies", StubServer.store().list("commentReplies")
                .get(StubServer.store().list("commentReplies").size() - 1).get("id")) == 1);
    }
}
