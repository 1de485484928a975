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
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.CWCourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.CourseCategoryActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.MakeCourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.detail.CourseDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.graphic.GraphicCheckActivity;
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
        waitFor(() -> items(courses) == 3);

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
        // A course just made was last updated when it was made.
        assertEquals(((TextView) course.findViewById(R.id.create_text)).getText().toString(),
                ((TextView) course.findViewById(R.id.updata_time)).getText().toString());
    }

    @Test
    public void deletedTagRebuildsPages() {
        CWCourseActivity hub = open(CWCourseActivity.class, new Intent());
        ViewPager pager = hub.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        click(hub.findViewById(R.id.tag_selectBtn));
        View filter = popup();
        RecyclerView tags = filter.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder first = tags.getAdapter().createViewHolder(tags, 0);
        tags.getAdapter().bindViewHolder(first, 0); // the first tag after 全部
        first.itemView.findViewById(R.id.iv_delete).performClick();
        waitFor(() -> tags.getAdapter().getItemCount() == 2);
        filter.findViewById(R.id.cancel).performClick();
        waitFor(() -> pager.getAdapter().getCount() == 3);
        // The pages are the new ones, not the old tags' pages found again.
        waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView() != null);
    }

    @Test
    public void imageTextChapterUploadedThenDeleted() throws Exception {
        // As IntentLauncher.openCoursewareDetail opens a course of the hub's list.
        CourseDetailActivity course = open(CourseDetailActivity.class,
                new Intent().putExtra("user_id", "26003").putExtra("ShowClassification", false));
        ViewPager pager = course.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1);
        View chapters = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        View add = chapters.findViewById(R.id.empty_add_chapter_tv);
        waitFor(() -> add.isShown());

        click(add);
        popup().findViewById(R.id.make_img_text).performClick();
        Intent picker = waitForNext(course);
        shadowOf(course).receiveResult(picker, Activity.RESULT_OK,
                picked(picture("p1.png"), picture("p2.png")).putExtras(picker.getExtras()));
        Activity editor = follow(waitForNext(course));
        View header = row(list(editor.getWindow().getDecorView()), -1);
        header.findViewById(R.id.graphictop_img).layout(0, 0, 480, 270); // as laid out on a screen
        header.findViewById(R.id.name_layout).performClick();
        Intent nameEdit = waitForNext(editor);
        Activity text = follow(nameEdit);
        ((EditText) text.findViewById(R.id.edit_text)).setText("礼仪要点");
        click(text.findViewById(R.id.screen_layout));
        shadowOf(editor).receiveResult(nameEdit, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        click(editor.findViewById(R.id.screen_layout));
        Activity preview = follow(waitForNext(editor));
        click(preview.findViewById(R.id.see_all));
        Intent page = waitForNext(preview);
        assertEquals(GraphicCheckActivity.class.getName(), target(page));
        assertTrue(new File(page.getStringExtra("HTML_PATH")).isFile());
        int chaptersBefore = StubServer.store().list("ugcChapters").size();
        click(preview.findViewById(R.id.title_right));
        waitFor(preview::isFinishing);
        JSONObject created = StubServer.store().list("ugcChapters").get(chaptersBefore);
        assertEquals("礼仪要点", created.getString("title"));
        assertEquals("AUTO", created.getString("type"));

        // The preview starts the upload service; it sends the packed chapter.
        Intent service = shadowOf(preview).getNextStartedService();
        org.robolectric.Robolectric.buildService(
                evtenia.net.mobile.unicom.unicomlearning.activity.courseware.microlecture.service.RecordingDownLoadService.class,
                service).create().startCommand(0, 1);
        waitFor(() -> created.get("file") != null);

        LRecyclerView list = list(chapters);
        waitFor(() -> items(list) == 1);
        tapItem(list, 0); // the packed chapter is on the device: unpacked and shown
        Intent opened = waitForNext(course);
        assertEquals(GraphicCheckActivity.class.getName(), target(opened));
        assertEquals("礼仪要点", opened.getStringExtra("TITLE"));
        assertTrue(new File(opened.getStringExtra("HTML_PATH")).isFile());
        row(list, 0).findViewById(R.id.list_share).performClick();
        popup().findViewById(R.id.share_delete).performClick();
        waitFor(() -> items(list) == 0);
        assertEquals(null, StubServer.store().find("ugcChapters", created.get("id")));
    }

    @Test
    public void videoChapterUploaded() throws Exception {
        CourseDetailActivity course = open(CourseDetailActivity.class, new Intent().putExtra("user_id", "26003"));
        ViewPager pager = course.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1);
        View add = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.empty_add_chapter_tv);
        waitFor(() -> add.isShown());
        click(add);
        popup().findViewById(R.id.make_video).performClick();
        Intent videos = waitForNext(course);
        assertEquals("26003", videos.getStringExtra("COURSE_ID"));
        Activity recorder = follow(videos);

        // The device's camera app records the video.
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Record";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE), camera);
        click(recorder.findViewById(R.id.shooting));
        Intent capture = waitForNext(recorder);
        shadowOf(recorder).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Intent recorded = waitForNext(recorder);
        try (FileOutputStream out = new FileOutputStream(recorded.getStringExtra("PATH"))) {
            out.write(new byte[2048]);
        }
        Activity preview = follow(recorded);
        ((EditText) preview.findViewById(R.id.title_et)).setText("第3节 开场白");
        int before = StubServer.store().list("ugcChapters").size();
        click(preview.findViewById(R.id.screen_layout));
        waitFor(preview::isFinishing);
        JSONObject created = StubServer.store().list("ugcChapters").get(before);
        assertEquals("第3节 开场白", created.getString("title"));
        assertEquals("VIDEO", created.getString("type"));
        assertEquals("26003", String.valueOf(created.getJSONObject("course").get("id")));
        // The service sends the packed video with its length, read by a MediaPlayer.
        String packed = evtenia.net.mobile.unicom.unicomlearning.AppConfig.zipDir + "/" + created.get("id")
                + "/" + created.get("id") + ".mp4";
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(packed),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        // The server has ended the session: the upload fails, is tried once and stays queued.
        java.util.Map<String, Object> sessions = ReflectionHelpers.getStaticField(StubServer.class, "sessions");
        java.util.Map<String, Object> held = new java.util.HashMap<>(sessions);
        sessions.clear();
        org.robolectric.android.controller.ServiceController<?> uploads = org.robolectric.Robolectric.buildService(
                evtenia.net.mobile.unicom.unicomlearning.activity.courseware.microlecture.service.RecordingDownLoadService.class,
                shadowOf(preview).getNextStartedService()).create().startCommand(0, 1);
        pause(1500);
        assertEquals(1, org.robolectric.shadows.ShadowLog.getLogsForTag("uploadFile").size());
        // Back in session, the next start sends it.
        sessions.putAll(held);
        uploads.startCommand(0, 2);
        waitFor(() -> created.get("file") != null);
        assertEquals("60000", created.getString("duration"));
    }

    @Test
    public void audioMicroLectureUploaded() throws Exception {
        // A recorded micro-lecture as ChapterFragment unpacks a local one: data.js, its page
        // pictures and the recording.
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lecture");
        new File(folder, "image").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "data.js"))) {
            out.write("localHandler({\"name\": \"第2节\", \"moreInfo\": \"章节简介\", \"pageData\": [{\"curTime\": 0, \"index\": 0}]})"
                    .getBytes("UTF-8"));
        }
        new File(picture("page.png").getPath()).renameTo(new File(folder, "image/0.jpg"));
        File audio = new File(folder, "audio.mp3");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[1024]);
        }
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                audio.getAbsolutePath()), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30000, 0));
        CourseDetailActivity course = open(CourseDetailActivity.class, new Intent().putExtra("user_id", "26001"));
        new evtenia.net.mobile.unicom.unicomlearning.utils.helpers.CoursewareUtils()
                .startRecordPreview(course, folder.getAbsolutePath(), "26001", "26102", "第2节", "lecture");
        Activity preview = follow(waitForNext(course));
        assertEquals("第2节", ((TextView) preview.findViewById(R.id.title_et)).getText().toString());

        click(preview.findViewById(R.id.title_right)); // 编辑
        ((EditText) preview.findViewById(R.id.title_et)).setText("第2节 服务用语");
        click(preview.findViewById(R.id.title_right)); // 完成
        waitFor(preview::isFinishing);
        JSONObject chapter = StubServer.store().find("ugcChapters", 26102);
        assertEquals("第2节 服务用语", chapter.getString("title"));
        org.robolectric.Robolectric.buildService(
                evtenia.net.mobile.unicom.unicomlearning.activity.courseware.microlecture.service.RecordingDownLoadService.class,
                shadowOf(preview).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> chapter.get("file") != null);
    }
}
