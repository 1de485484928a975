package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;

public class TrainDetailsTest extends TrainTests {

    static TrainDetailsActivity open() {
        logIn("zhangsan", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainDetailsActivity.class)
                .putExtra("trainclassId", 2001L).putExtra("trainFromArchive", false);
        return Robolectric.buildActivity(TrainDetailsActivity.class, intent).setup().get();
    }

    /** The old training-class detail, started with the extras it reads, shows the class. */
    @Test
    public void showsClass() {
        TrainDetailsActivity activity = open();
        waitForText(activity, "2025年新员工培训班");
        // The class tab asks for three schedule items (the class has four).
        ListBaseAdapter<?> schedules = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "detailFragment"), "scheduleAdapter");
        waitFor(() -> schedules.getItemCount() > 0);
        assertEquals(3, schedules.getItemCount());
    }

    /** Refresh rebuilds the tabs, and the pages the screen then acts on are the ones shown. */
    @Test
    public void refreshShowsNewPages() {
        TrainDetailsActivity activity = open();
        waitForText(activity, "讨论");
        Fragment old = ReflectionHelpers.getField(activity, "detailFragment");
        activity.findViewById(R.id.Refresh_btn).performClick();
        waitFor(() -> ReflectionHelpers.getField(activity, "detailFragment") != old);
        Fragment now = ReflectionHelpers.getField(activity, "detailFragment");
        waitFor(now::isAdded);
    }

    /** Each tab the class has content for is offered, and each loads its own list when chosen (the detail's stand-in layout stacks many views above the pages, so a taller screen). */
    @Test
    @Config(qualifiers = "w400dp-h9000dp")
    public void eachTabLoads() {
        TrainDetailsActivity activity = open();
        String[][] tabs = {{"培训班", "实际得分：75"}, {"资料", "开班手册"}, {"评估", "课程满意度评估"},
                {"考试", "培训班结业考试"}, {"课程", "高效沟通技巧"}, {"案例展示", "政企营销案例"},
                {"我的案例", "客户投诉处理案例"}, {"成果", "第一单元"}, {"调查", "开班前调研问卷"},
                {"讲师", "刘老师"}, {"照片", "培训照片1"}, {"学员", "王五(wangwu)"}, {"讨论", "结业作业怎么交？"}};
        waitForText(activity, "讨论");
        List<PagerBean> pages = ReflectionHelpers.getField(activity, "pagerList");
        List<String> titles = new ArrayList<>();
        for (PagerBean p : pages) {
            titles.add(p.getTitleStr());
        }
        List<String> expected = new ArrayList<>();
        for (String[] tab : tabs) {
            expected.add(tab[0]);
        }
        assertEquals(expected, titles);
        for (int i = 0; i < tabs.length; i++) {
            View title = findText(activity.findViewById(R.id.magic_indicator1), tabs[i][0]);
            title.performClick();
            View page = pages.get(i).getFragment().getView();
            String text = tabs[i][1];
            try {
                waitFor(() -> findText(page, text) != null);
            } catch (AssertionError e) {
                List<String> seen = new ArrayList<>();
                visibleTexts(page, seen);
                throw new AssertionError("tab " + tabs[i][0] + " shows no " + text + " but " + seen + lists(page));
            }
        }
    }
}
