package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.follow;
import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.items;
import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.list;
import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.tapItem;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Before;
import org.junit.Test;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.DiscountDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.WorksDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import stubs.server.StubServer;

/** A6: UGC activities, from the home tool entry's screen (CourseActivity, no extras) on. */
public class UgcActivityTest extends CourseTestSupport {

    @Before
    public void login() {
        logIn();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listWithBannersAndNotices() {
        CourseActivity a = open(CourseActivity.class, new Intent());
        CourseActivityFragment page = (CourseActivityFragment) a.getSupportFragmentManager().getFragments().get(0);
        LRecyclerView activities = list(page.getView());
        waitFor(() -> items(activities) == 3 && page.bannerItems.size() == 2);
        tapItem(activities, 0);
        Intent next = waitForNext(a);
        assertEquals(DiscountDetailsActivity.class.getName(), target(next));
        assertEquals("5001", next.getStringExtra("id"));

        row(activities, -1).findViewById(R.id.notice_more_lyt).performClick(); // notices: 更多
        android.app.Activity notices = follow(waitForNext(a));
        LRecyclerView allNotices = list(notices.getWindow().getDecorView());
        waitFor(() -> items(allNotices) == 3);

        row(activities, -1).findViewById(R.id.sample_left_rl).performClick(); // 示例
        android.app.Activity examples = follow(waitForNext(a));
        LRecyclerView exampleCourses = list(examples.getWindow().getDecorView());
        waitFor(() -> items(exampleCourses) == 1);
    }

    @Test
    public void datesPickedFilterTheList() {
        CourseActivity a = open(CourseActivity.class, new Intent());
        CourseActivityFragment page = (CourseActivityFragment) a.getSupportFragmentManager().getFragments().get(0);
        LRecyclerView activities = list(page.getView());
        waitFor(() -> items(activities) == 3);
        // Two to three years on, the case collection (5002) has long ended.
        long year = 365L * 24 * 3600 * 1000;
        ((TextView) row(activities, -1).findViewById(R.id.begin_date)).setText(DateUtils.formatDay(System.currentTimeMillis() + 2 * year));
        ((TextView) row(activities, -1).findViewById(R.id.end_date)).setText(DateUtils.formatDay(System.currentTimeMillis() + 3 * year));
        click(row(activities, -1).findViewById(R.id.course_market_search_btn));
        waitFor(() -> items(activities) == 2);
    }

    private static DiscountDetailsActivity openActivity(String id) {
        DiscountDetailsActivity a = open(DiscountDetailsActivity.class, new Intent().putExtra("id", id));
        ViewPager pager = a.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return a;
    }

    private static Fragment tab(DiscountDetailsActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        waitFor(() -> true);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    @Test
    public void detailTabsNoticesVotesResultsAndMyWorks() {
        DiscountDetailsActivity a = openActivity("5001");
        java.util.List<String> titles = new java.util.ArrayList<>();
        visibleTexts(a.findViewById(R.id.magic_indicator1), titles);
        assertEquals(java.util.Arrays.asList("概述", "作品展示", "我的作品", "我的审核", "讨论"), titles);
        assertEquals("作品 2", text(a, R.id.enroll_count));

        android.view.View overview = tab(a, 0).getView();
        waitFor(() -> items((LRecyclerView) overview.findViewById(R.id.course_votes_recycler)) == 2
                && items((LRecyclerView) overview.findViewById(R.id.course_notices_recycler)) == 3);
        assertEquals("微课大赛", ((TextView) overview.findViewById(R.id.course_content_name)).getText().toString());

        click(overview.findViewById(R.id.noties_more));
        android.app.Activity notices = follow(waitForNext(a));
        waitFor(() -> items(list(notices.getWindow().getDecorView())) == 3);

        click(overview.findViewById(R.id.catalogue_tv));
        android.app.Activity results = follow(waitForNext(a));
        waitFor(() -> items(list(results.getWindow().getDecorView())) == 2);
        assertEquals(evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils.formatDate(1765000000000L),
                ((TextView) row(list(results.getWindow().getDecorView()), 0).findViewById(R.id.createdDate)).getText().toString());

        android.view.View mine = tab(a, 2).getView();
        waitFor(() -> items(list(mine)) == 1);

        // Works hidden: tab 1 is 我的作品, and it shows its own filter, not the works one.
        StubServer.store().find("activities", 5001).put("isShowWork", false);
        DiscountDetailsActivity noWorks = openActivity("5001");
        tab(noWorks, 1);
        assertEquals(android.view.View.GONE, noWorks.findViewById(R.id.work_screen).getVisibility());
        assertEquals(android.view.View.VISIBLE, noWorks.findViewById(R.id.course_screen).getVisibility());
        click(noWorks.findViewById(R.id.confirm_btn));
    }

    @Test
    public void emptyPanelTapReloadsThePage() {
        com.alibaba.fastjson.JSONObject saved = StubServer.store().find("activities", 5001);
        StubServer.store().remove("activities", 5001);
        DiscountDetailsActivity a = open(DiscountDetailsActivity.class, new Intent().putExtra("id", "5001"));
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()));
        StubServer.store().add("activities", saved);
        click(a.findViewById(R.id.empty_layout));
        ViewPager pager = a.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
    }

    @Test
    public void reviewAllListsEveryStatus() {
        android.view.View works = tab(openActivity("5001"), 3).getView();
        waitFor(() -> items(list(works)) == 1);
        click(works.findViewById(R.id.all));
        waitFor(() -> items(list(works)) == 2);

        StubServer.store().find("activityCases", 5202).put("status", "REFUSED");
        android.view.View cases = tab(openActivity("5002"), 3).getView();
        waitFor(() -> items(list(cases)) == 1);
        click(cases.findViewById(R.id.all));
        waitFor(() -> items(list(cases)) == 2);
    }

    @Test
    public void workLikeUnlikeAndVote() {
        DiscountDetailsActivity a = openActivity("5001");
        LRecyclerView works = list(tab(a, 1).getView());
        waitFor(() -> items(works) == 2);
        tapItem(works, 1);
        Intent next = waitForNext(a);
        assertEquals("5102", next.getStringExtra("Id"));
        WorksDetailActivity w = follow(next);
        waitFor(() -> "6票".equals(text(w, R.id.votes_btn)));
        assertEquals("投票", text(w, R.id.buy_now_btn));

        click(w.findViewById(R.id.zan_btn));
        waitFor(() -> w.getString(R.string.liked).equals(text(w, R.id.zan_btn)));
        click(w.findViewById(R.id.zan_btn));
        waitFor(() -> w.getString(R.string.like).equals(text(w, R.id.zan_btn)));
        assertEquals(4, StubServer.store().find("works", 5102).getIntValue("likes"));

        click(w.findViewById(R.id.buy_now_btn));
        waitFor(() -> "7票".equals(text(w, R.id.votes_btn)));
        assertEquals("已投", text(w, R.id.buy_now_btn));
        assertEquals(7, StubServer.store().find("voteOptions", 5402).getIntValue("votes"));
    }

    @Test
    public void reviewOnlyInsideTheReviewPeriod() {
        DiscountDetailsActivity a = openActivity("5001");
        LRecyclerView reviews = list(tab(a, 3).getView());
        waitFor(() -> items(reviews) == 1);
        tapItem(reviews, 0);
        android.app.Dialog review = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        review.findViewById(R.id.refused).performClick();
        ((android.widget.EditText) review.findViewById(R.id.content)).setText("内容不完整");
        review.findViewById(R.id.yes).performClick();
        expectToast("操作成功");
        assertEquals("REFUSED", StubServer.store().find("works", 5101).getString("status"));
        assertEquals("内容不完整", StubServer.store().find("works", 5101).getString("reason"));

        DiscountDetailsActivity ended = openActivity("5002");
        LRecyclerView cases = list(tab(ended, 3).getView());
        waitFor(() -> items(cases) == 2);
        tapItem(cases, 0);
        expectToast("审核已结束");

        DiscountDetailsActivity notYet = openActivity("5003");
        LRecyclerView documents = list(tab(notYet, 3).getView());
        waitFor(() -> items(documents) == 2);
        tapItem(documents, 0);
        expectToast("审核未开始");
    }
}
