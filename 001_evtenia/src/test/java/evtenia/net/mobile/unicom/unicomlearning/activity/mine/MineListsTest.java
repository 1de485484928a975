package evtenia.net.mobile.unicom.unicomlearning.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

import evtenia.net.mobile.unicom.unicomlearning.R;

import evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.ArchiveActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.certificate.MyCertificateActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.collection.CollectionActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.fans.MyFansActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.goldcoins.GoldCoinsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.opencourse.OpenCourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.recommendcourse.RecommendCourseActivity;

public class MineListsTest extends MineTestSupport {

    @Test
    public void certificateOpensItsPreview() {
        MyCertificateActivity certificates = open(MyCertificateActivity.class, null);
        waitFor(() -> shows(certificates, "5G技术认证"));
        clickText(certificates, "5G技术认证");
        assertNotNull(nextStarted(certificates));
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
    public void followedUserOpensFansDetail() {
        MyFansActivity fans = open(MyFansActivity.class, null);
        waitFor(() -> shows(fans, "四"));
        clickText(fans, "四");
        assertTrue(nextStarted(fans).getComponent().getClassName().endsWith("FansDetailActivity"));
    }

    @Test
    public void goldCoinsShowSumsAndDetails() {
        GoldCoinsActivity coins = open(GoldCoinsActivity.class, null);
        waitFor(() -> shows(coins, "通过考试") && shows(coins, "110"));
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
    public void openCourseOpensItsDetail() {
        OpenCourseActivity courses = open(OpenCourseActivity.class, null);
        waitFor(() -> shows(courses, "5G网络基础与应用"));
        clickInRow(courses, "5G网络基础与应用", R.id.layout_list);
        assertNotNull(nextStarted(courses));
    }

    @Test
    public void recommendedCoursesByMajor() {
        RecommendCourseActivity recommended = open(RecommendCourseActivity.class, null);
        waitFor(() -> shows(recommended, "云计算入门"));
    }
}
