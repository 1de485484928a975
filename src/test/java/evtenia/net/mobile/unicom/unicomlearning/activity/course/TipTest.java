package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.exceptional.ExceptionalActivity;

/** A10: tipping a lecturer, as LecturerDataDialog starts it. */
public class TipTest extends CourseTestSupport {

    @Before
    public void login() {
        logIn();
    }

    @Test
    public void tipLecturer() {
        ExceptionalActivity a = open(ExceptionalActivity.class, new Intent());
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter().getItemCount());
        click(a.findViewById(R.id.confirm_exceptional));
        waitFor(() -> "打赏成功".equals(lastToast()));
    }
}
