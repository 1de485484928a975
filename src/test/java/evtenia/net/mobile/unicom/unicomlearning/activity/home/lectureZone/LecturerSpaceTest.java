package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment.InternalTrainerFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment.LectureZoneFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment.LectureZoneLevelFragment;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.HttpRequest;

/**
 * The lecturer space beyond LecturerTest's walk through its sections: an article read,
 * commented and deleted, a document deleted, a reply to a message. Nothing in the program starts
 * the space, so it is started with the teacherId it reads.
 */
public class LecturerSpaceTest extends HomeTestSupport {

    private static MyLectureZoneActivity open() {
        Bundle extras = new Bundle();
        extras.putString("teacherId", "9001");
        MyLectureZoneActivity space = start(MyLectureZoneActivity.class, extras);
        waitFor(() -> "刘老师".equals(((TextView) space.findViewById(R.id.mine_name)).getText().toString()));
        return space;
    }

    /** Picks a section from the title menu; returns the list of the fragment it shows. */
    private static LRecyclerView section(MyLectureZoneActivity space, int item) {
        click(space, R.id.title_right);
        PopupWindow menu = ReflectionHelpers.getField(space, "typeMenu");
        menu.getContentView().findViewById(item).performClick();
        waitFor(() -> space.getSupportFragmentManager().findFragmentById(R.id.tpye2_layout) != null
                && space.getSupportFragmentManager().findFragmentById(R.id.tpye2_layout).getView() != null);
        Fragment shown = space.getSupportFragmentManager().findFragmentById(R.id.tpye2_layout);
        return list(shown.getView());
    }

    /** Binds a row of a list's own adapter. */
    private static View row(LRecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        int at = position;
        while (!((LRecyclerViewAdapter) adapter).isInnerPosition(at)) {
            at++;
        }
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(at));
        adapter.bindViewHolder(holder, at);
        return holder.itemView;
    }

    /** Taps a row's content (the rows are swipe menus: the content, then its buttons). */
    private static void tapRow(LRecyclerView list, int position) {
        row(list, position).findViewById(R.id.layout_list).performClick();
    }

    @Test
    public void coursesArticlesAndDocuments() {
        MyLectureZoneActivity space = open();
        LRecyclerView courses = list(tab(space.findViewById(R.id.view_pager), 0, LectureZoneFragment.class).getView());
        waitFor(() -> items(courses) > 0);
        InternalTrainerFragment trainer = tab(space.findViewById(R.id.view_pager), 3, InternalTrainerFragment.class);
        waitFor(() -> trainer.getView() != null);
        assertEquals("10", ((TextView) trainer.getView().findViewById(R.id.internal_lecturer_year)).getText().toString());
        LectureZoneLevelFragment level = tab(space.findViewById(R.id.view_pager), 4, LectureZoneLevelFragment.class);
        waitFor(() -> level.getView() != null && items(list(level.getView())) > 0);
        assertEquals("级别有效期：2025-01-01-2027-12-31",
                ((TextView) itemView(list(level.getView()), 0).findViewById(R.id.course_start_time)).getText().toString());

        LRecyclerView articles = section(space, R.id.article_tv);
        waitFor(() -> items(articles) > 0);
        tapRow(articles, 0);
        Intent read = waitForNext(space);
        assertEquals(LectureContentActivity.class.getName(), target(read));
        assertEquals("9101", read.getStringExtra("teacherId"));
        LectureContentActivity article = (LectureContentActivity) follow(read);
        waitFor(() -> "教学心得（1）".equals(ReflectionHelpers.<TextView>getField(article, "titleTv").getText().toString()));
        LRecyclerView comments = list(article.getWindow().getDecorView());
        waitFor(() -> items(comments) > 0);
        int before = items(comments);
        assertEquals(before + "回复", ((TextView) row(articles, 0).findViewById(R.id.answer_comment_num)).getText().toString());
        click(article, R.id.send_tv);
        expectToast("评论内容不能为空");
        ((EditText) article.findViewById(R.id.homework_submit_edit)).setText("写得好");
        click(article, R.id.send_tv);
        waitFor(() -> items(comments) == before + 1);
        int written = items(articles);
        row(articles, 0).findViewById(R.id.btnDelete).performClick();
        waitFor(() -> items(articles) == written - 1);

        LRecyclerView documents = section(space, R.id.document_tv);
        waitFor(() -> items(documents) > 0);
        tapRow(documents, 0);
        assertEquals(LectureContentActivity.class.getName(), target(waitForNext(space)));
        int shared = items(documents);
        row(documents, 0).findViewById(R.id.btnDelete).performClick();
        waitFor(() -> items(documents) == shared - 1);

        LRecyclerView records = section(space, R.id.record_tv);
        settle(records);
        assertEquals(0, items(records)); // nothing lists application records: no made-up rows
    }

    /** The messages load while no session cookie is held yet (a saved user, no request answered). */
    @Test
    public void messagesLoadWithNoCookieHeld() {
        HttpRequest.cookieStore.clear();
        MyLectureZoneActivity space = open();
        HttpRequest.cookieStore.clear();
        LRecyclerView messages = section(space, R.id.Leave_message_tv);
        waitFor(() -> items(messages) > 0);
    }

    /** A message is left (not blank); a tap on it turns the bar into a reply to its lecturer, listed with it and adding no message. */
    @Test
    public void leaveAndReplyToAMessage() {
        logIn("zhangsan", "123456");
        MyLectureZoneActivity space = open();
        LRecyclerView messages = section(space, R.id.Leave_message_tv);
        waitFor(() -> items(messages) > 0);
        EditText input = space.findViewById(R.id.reply_et);
        click(space, R.id.reply_btn);
        expectToast("评论内容不能为空");
        int left = items(messages);
        input.setText("老师好，请问下次课什么时候？");
        click(space, R.id.reply_btn);
        waitFor(() -> items(messages) == left + 1);
        int before = items(messages);
        itemView(messages, left).findViewById(R.id.content_tv).performClick();
        assertEquals("回复刘老师:", input.getHint().toString());
        input.setText("谢谢老师");
        click(space, R.id.reply_btn);
        waitFor(() -> input.getText().length() == 0);
        settle(messages);
        assertEquals(before, items(messages));
        // The reply is listed under the message it answers.
        LRecyclerView replies = itemView(messages, left).findViewById(R.id.recyclerView);
        assertEquals("zhangsan: 谢谢老师", ((TextView) row(replies, items(replies) - 1).findViewById(R.id.contnet)).getText().toString());
        // The messages screen of its own lists the same messages.
        Bundle extras = new Bundle();
        extras.putString("teacherId", "9001");
        LRecyclerView board = list(start(LeaveMessageActivity.class, extras).getWindow().getDecorView());
        waitFor(() -> items(board) == before);
    }
}
