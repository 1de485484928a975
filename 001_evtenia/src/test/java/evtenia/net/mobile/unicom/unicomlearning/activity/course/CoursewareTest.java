package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.follow;
import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.items;
import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.list;
import static evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.CWCourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.CourseCategoryActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.MakeCourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.detail.CourseDetailActivity;
import stubs.server.StubServer;

/** A7: making courseware, from the "快做课" hub (CWCourseActivity, declared, started without extras). */
public class CoursewareTest extends CourseTestSupport {

    @Before
    public void login() {
        logIn();
        // As granted on the device: AndPermission asks only for what is not granted yet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
    }

    /** A picture on the device, as the picker hands it back. */
    private static LocalMedia picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setCompressPath(file.getAbsolutePath());
        media.setCutPath(file.getAbsolutePath());
        return media;
    }

    private static Intent picked(LocalMedia... media) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (LocalMedia m : media) {
            list.add(m);
        }
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void createCourseWithCategoryAndCover() throws Exception {
        CWCourseActivity hub = open(CWCourseActivity.class, new Intent());
        ViewPager pager = hub.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4); // 全部, two tags, 其他
        LRecyclerView courses = list(((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView());
        waitFor(() -> items(courses) == 2);

        click(hub.findViewById(R.id.make_course_btn));
        MakeCourseActivity make = follow(waitForNext(hub));
        TextView category = make.findViewById(R.id.detail_category_tv);
        waitFor(() -> "管理类".equals(category.getText().toString()));

        click(category);
        Intent chooser = waitForNext(make);
        assertEquals(CourseCategoryActivity.class.getName(), target(chooser));
        Activity categories = follow(chooser);
        LRecyclerView tree = list(categories.getWindow().getDecorView());
        row(tree, 1).findViewById(R.id.hasmore_img).performClick(); // 技术类 → its children
        tapItem(tree, 1); // 云计算
        click(categories.findViewById(R.id.screen_layout));
        shadowOf(make).receiveResult(chooser, Activity.RESULT_OK, shadowOf(categories).getResultIntent());
        assertEquals("云计算", category.getText().toString());

        click(make.findViewById(R.id.course_img));
        popup().findViewById(R.id.album).performClick();
        Intent picker = waitForNext(make);
        int uploads = StubServer.store().list("uploads").size();
        shadowOf(make).receiveResult(picker, Activity.RESULT_OK, picked(picture("cover.png")));
        waitFor(() -> StubServer.store().list("uploads").size() > uploads);
        pause(200);

        ((EditText) make.findViewById(R.id.title_et)).setText("我的新微课");
        ((EditText) make.findViewById(R.id.introduce_et)).setText("三分钟一个知识点");
        int before = StubServer.store().list("ugcCourses").size();
        click(make.findViewById(R.id.right_tv));
        Intent detail = waitForNext(make);
        JSONObject saved = StubServer.store().list("ugcCourses").get(before);
        assertEquals("我的新微课", saved.getString("name"));
        assertEquals("15", String.valueOf(saved.getJSONObject("category").get("id")));
        assertTrue(saved.getString("imageUrl").length() > 0);
        assertEquals(CourseDetailActivity.class.getName(), target(detail));
        assertEquals(saved.getString("id"), detail.getStringExtra("user_id"));
        CourseDetailActivity course = follow(detail);
        waitFor(() -> course.courseDetail != null);
        assertEquals("我的新微课", course.courseDetail.getName());
        assertEquals(15, course.courseDetail.getCategory().getId());
    }
}
