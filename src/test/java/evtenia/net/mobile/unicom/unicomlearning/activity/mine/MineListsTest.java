package evtenia.net.mobile.unicom.unicomlearning.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.previewlibrary.GPreviewActivity;

import evtenia.net.mobile.unicom.unicomlearning.R;

import evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.ArchiveActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.ArchiveExamFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.area.AreaArchiveActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.certificate.MyCertificateActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.collection.CollectionActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamTrackListActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.fans.MyFansActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.fans.fragment.MyFansFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.goldcoins.GoldCoinsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.ForSuccessfulActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.IntegralDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.IntegralMallActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.IntegralMallDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.MyPointsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.opencourse.OpenCourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.recommendcourse.RecommendCourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.recommendcourse.RecommendCourseFragment;
import stubs.server.StubServer;

public class MineListsTest extends MineTestSupport {

    @Test
    public void certificateOpensItsPreview() {
        MyCertificateActivity certificates = open(MyCertificateActivity.class, null);
        waitFor(() -> shows(certificates, "优秀学员证书"));
        assertTrue(shows(certificates, "获取时间：2025-11-06"));
        clickText(certificates, "优秀学员证书");
        Intent preview = nextStarted(certificates);
        assertEquals(GPreviewActivity.class.getName(), target(preview));
        int shown = preview.getIntExtra("position", -1);
        assertTrue(preview.getStringArrayListExtra("imagePaths").get(shown).endsWith("/files/cert-1.png"));
    }

    @Test
    public void collectedLiveCourseOpensLiveDetail() {
        CollectionActivity collection = open(CollectionActivity.class, null);
        waitFor(() -> shows(collection, "高效沟通技巧"));
        clickInRow(collection, "高效沟通技巧", R.id.content_layout);
        Intent next = nextStarted(collection);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("LiveDetailActivity"));
    }

    @Test
    public void collectedDocumentsAndCasesOpenTheirPages() {
        CollectionActivity collection = open(CollectionActivity.class, null);
        clickTab(collection, "文档");
        waitFor(() -> pageShows(collection, "5G技术白皮书"));
        assertFalse(pageShows(collection, "营销手册"));
        clickText(collection, "5G技术白皮书");
        Intent document = nextStarted(collection);
        assertEquals("文档详情", document.getStringExtra("dataTitle"));
        assertTrue(document.getStringExtra("dataUrl"), document.getStringExtra("dataUrl").contains("9901"));
        clickTab(collection, "案例");
        waitFor(() -> pageShows(collection, "基站节能改造案例"));
        assertFalse(pageShows(collection, "客户投诉处理案例"));
        clickText(collection, "基站节能改造案例");
        Intent casePage = nextStarted(collection);
        assertEquals("案例详情", casePage.getStringExtra("dataTitle"));
        assertTrue(casePage.getStringExtra("dataUrl"), casePage.getStringExtra("dataUrl").contains("16001"));
    }

    @Test
    public void followedUserOpensFansDetail() {
        for (int i = 1; i <= 12; i++) {
            StubServer.store().add("follows", new JSONObject().fluentPut("followerId", 100 + i).fluentPut("followingId", 1)
                    .fluentPut("follower", new JSONObject().fluentPut("firstName", "粉丝" + i)));
        }
        MyFansActivity fans = open(MyFansActivity.class, null);
        waitFor(() -> shows(fans, "四"));
        clickText(fans, "四");
        assertTrue(nextStarted(fans).getComponent().getClassName().endsWith("FansDetailActivity"));
        click(fans, R.id.fans_lyt);
        waitFor(() -> pageShows(fans, "粉丝11"));
        assertFalse(pageShows(fans, "粉丝12"));
        ((RecyclerView) fans.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFansFragment)
                .findFirst().get().getView().findViewById(R.id.recyclerView)).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> pageShows(fans, "粉丝12"));
    }

    @Test
    public void goldCoinsShowSumsAndDetails() {
        GoldCoinsActivity coins = open(GoldCoinsActivity.class, null);
        waitFor(() -> shows(coins, "通过考试") && shows(coins, "110"));
        assertEquals(1, ((RecyclerView) coins.findViewById(R.id.recyclerView)).getItemDecorationCount());
    }

    @Test
    public void pointsScreensLeadToDetailMallAndExchange() {
        MyPointsActivity points = open(MyPointsActivity.class, null);
        click(points, R.id.integral_detail_layout);
        IntegralDetailActivity detail = open(IntegralDetailActivity.class, nextStarted(points));
        assertTrue(shows(detail, "积分明细") && shows(detail, "积分已获取"));
        click(points, R.id.integral_mall_layout);
        assertEquals(IntegralMallActivity.class.getName(), target(nextStarted(points)));
        IntegralMallDetailActivity item = open(IntegralMallDetailActivity.class, null);
        click(item, R.id.buy_now_btn);
        assertEquals(ForSuccessfulActivity.class.getName(), target(nextStarted(item)));
    }

    @Test
    public void archivedTrainClassOpensItsDetail() {
        ArchiveActivity archive = open(ArchiveActivity.class, null);
        waitFor(() -> shows(archive, "2024年营销精英训练营"));
        clickText(archive, "2024年营销精英训练营");
        Intent next = nextStarted(archive);
        assertEquals(2004L, next.getLongExtra("trainclassId", 0));
    }

    @Test
    public void archivedExamOpensItsTracks() {
        ArchiveActivity archive = open(ArchiveActivity.class, null);
        clickText(archive, "考试");
        waitFor(() -> shows(archive, "2024年度业务考试"));
        assertFalse(shows(archive, "5G基础知识测验"));
        clickText(archive, "2024年度业务考试");
        Intent next = nextStarted(archive);
        assertEquals(ExamTrackListActivity.class.getName(), target(next));
        assertEquals(6004, next.getIntExtra("examId", 0));
        archive.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ArchiveExamFragment)
                .findFirst().get().getView().findViewById(R.id.filter_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.uncommitted).performClick();
        waitFor(() -> !pageShows(archive, "2024年度业务考试"));
        assertTrue(pageShows(archive, "未参加"));
    }

    @Test
    public void archivedCourseOpensItsDetail() {
        ArchiveActivity archive = open(ArchiveActivity.class, null);
        clickText(archive, "课程");
        waitFor(() -> shows(archive, "数据分析实务"));
        assertFalse(shows(archive, "云计算入门"));
        clickInRow(archive, "数据分析实务", R.id.layout_list);
        assertEquals("1006", nextStarted(archive).getStringExtra("Id"));
    }

    @Test
    public void areaArchiveHeaderFollowsItsTabs() {
        AreaArchiveActivity area = open(AreaArchiveActivity.class, null);
        assertTrue(shows(area, "创新业务"));
        clickText(area, "考试");
        assertTrue(shows(area, "全部考试"));
        click(area, R.id.right_tv_icon);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void openCourseOpensItsDetail() {
        OpenCourseActivity courses = open(OpenCourseActivity.class, null);
        waitFor(() -> shows(courses, "5G网络基础与应用"));
        clickInRow(courses, "5G网络基础与应用", R.id.layout_list);
        assertNotNull(nextStarted(courses));
    }

    @Test
    public void openCourseWithoutTypeIsListed() {
        StubServer.store().find("courses", 1001).remove("courseType");
        OpenCourseActivity courses = open(OpenCourseActivity.class, null);
        waitFor(() -> shows(courses, "5G网络基础与应用"));
    }

    @Test
    public void openCourseTabsListByStatus() {
        OpenCourseActivity courses = open(OpenCourseActivity.class, null);
        waitFor(() -> pageShows(courses, "5G网络基础与应用") && pageShows(courses, "云计算入门"));
        clickTab(courses, "未学习");
        waitFor(() -> pageShows(courses, "高效沟通技巧"));
        assertFalse(pageShows(courses, "5G网络基础与应用"));
        clickTab(courses, "未完成");
        waitFor(() -> pageShows(courses, "5G网络基础与应用"));
        assertFalse(pageShows(courses, "高效沟通技巧"));
        clickTab(courses, "已完成");
        waitFor(() -> pageShows(courses, "云计算入门"));
        assertFalse(pageShows(courses, "5G网络基础与应用"));
    }

    @Test
    public void recommendedCoursesByMajor() {
        RecommendCourseActivity recommended = open(RecommendCourseActivity.class, null);
        RecommendCourseFragment list = (RecommendCourseFragment) recommended.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> shows(recommended, "云计算入门") && shows(recommended, "5G网络基础与应用") && list.classifications.size() > 1);
        click(recommended, R.id.screen_layout);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "网络技术");
        waitFor(() -> !shows(recommended, "云计算入门"));
        assertTrue(shows(recommended, "5G网络基础与应用"));
    }
}
