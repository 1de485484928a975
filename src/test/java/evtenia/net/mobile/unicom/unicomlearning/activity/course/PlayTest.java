package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.html.VideoWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.mp3.Mp3PlayerActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.pdf.PdfDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.ugc.UgcMicroActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.course.OutLineTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.model.mp3.Music;
import evtenia.net.mobile.unicom.unicomlearning.service.mp3.MediaSessionManager;
import evtenia.net.mobile.unicom.unicomlearning.service.mp3.PlayEventListener;
import evtenia.net.mobile.unicom.unicomlearning.service.mp3.PlaybackController;
import evtenia.net.mobile.unicom.unicomlearning.service.mp3.PlayService;
import evtenia.net.mobile.unicom.unicomlearning.utils.UIHelper;
import stubs.server.StubServer;

/** A3: the outline of a course and what its items open (video player, document and web pages). */
public class PlayTest extends CourseTestSupport {

    @Before
    public void login() {
        logIn();
    }

    /** The outline of course 1005 ("第3章" is a folder of a document and a web page). */
    private CourseOutlineFragment outline(CourseDetailActivity a) {
        waitFor(() -> a.outlineFragment != null && a.outlineFragment.treeLoaded);
        return a.outlineFragment;
    }

    private static RecyclerView rows(CourseOutlineFragment outline) {
        return ReflectionHelpers.getField(outline, "mLRecyclerView");
    }

    private static List<OutLineTreeBean> shown(CourseOutlineFragment outline) {
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) rows(outline).getAdapter();
        return ((evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter<OutLineTreeBean>) adapter.getInnerAdapter()).getDataList();
    }

    private static List<JSONObject> records(String rcoId) {
        List<JSONObject> out = new java.util.ArrayList<>();
        for (JSONObject r : StubServer.store().list("playRecords")) {
            // The stand-in keeps a dotted form field as a field of an object ("rco.id" → rco: {id}).
            Object id = r.containsKey("rco.id") ? r.get("rco.id") : r.getJSONObject("rco") == null ? null : r.getJSONObject("rco").get("id");
            if (rcoId.equals(String.valueOf(id))) {
                out.add(r);
            }
        }
        return out;
    }

    @Test
    public void outlineFolderOpensDocumentAndWebItems() {
        CourseDetailActivity a = open(CourseDetailActivity.class, new Intent().putExtra("Id", "1005"));
        CourseOutlineFragment outline = outline(a);
        assertEquals(3, shown(outline).size());
        HomeTestSupport.tapItem(rows(outline), 2);
        assertEquals("3.1 学习资料", shown(outline).get(0).getTitle());
        assertEquals(2, shown(outline).size());

        // A document opens in the course web page through the PDF viewer; leaving it saves the record.
        HomeTestSupport.tapItem(rows(outline), 0);
        Intent doc = waitForNext(a);
        assertEquals(CourseWebActivity.class.getName(), target(doc));
        assertTrue(doc.getStringExtra("dataUrl"), doc.getStringExtra("dataUrl").contains("rco-1125.pdf"));
        assertEquals("1125", doc.getStringExtra("rcoId"));
        ActivityController<CourseWebActivity> page = Robolectric.buildActivity(CourseWebActivity.class, doc).setup();
        page.pause().stop();
        waitFor(() -> records("1125").size() == 1);
        assertEquals("C", records("1125").get(0).getString("rawStatus"));

        // Any other item opens its page as it is.
        HomeTestSupport.tapItem(rows(outline), 1);
        Intent web = waitForNext(a);
        assertEquals(CourseWebActivity.class.getName(), target(web));
        assertTrue(web.getStringExtra("dataUrl").endsWith("/mobile/rco/1126/index.html"));

        // Back goes up to the top level again.
        ((android.view.View) ReflectionHelpers.getField(outline, "listBack")).performClick();
        assertEquals(3, shown(outline).size());
    }

    @Test
    public void videoResumesSavesAndPlaysTheNextEpisode() {
        StubServer.store().add("playRecords", JSON.parseObject(
                "{\"userId\": 1, \"rco.id\": \"1113\", \"course.id\": \"1005\", \"location\": \"95\"}"));
        StubServer.store().find("rcos", 1114).remove("sources"); // the next episode has its URL only
        CourseDetailActivity a = open(CourseDetailActivity.class, new Intent().putExtra("Id", "1005"));
        CourseOutlineFragment outline = outline(a);
        HomeTestSupport.tapItem(rows(outline), 0);
        Intent play = waitForNext(a);
        assertEquals(MultiCoursePlayActivity.class.getName(), target(play));

        ActivityController<MultiCoursePlayActivity> player = Robolectric.buildActivity(MultiCoursePlayActivity.class, play).setup();
        MultiCoursePlayActivity p = player.get();
        VideoView video = p.findViewById(R.id.video_view);
        // The saved position (seconds) is where playback starts.
        waitFor(() -> video.getCurrentPosition() == 95000);
        assertTrue(shadowOf(video).getVideoPath().endsWith("rco-1113.mp4"));

        int saved = records("1113").size();
        player.pause();
        waitFor(() -> records("1113").size() == saved + 1);
        assertEquals("95", records("1113").get(saved).getString("location"));
        player.resume();

        // At the end the episode is saved as completed and the next one plays.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        waitFor(() -> shadowOf(video).getVideoPath().endsWith("rco-1114.mp4"));
        assertEquals("C", records("1113").get(records("1113").size() - 1).getString("rawStatus"));
        assertEquals("第2章", ((TextView) p.findViewById(R.id.app_video_title)).getText().toString());

        // After the last video the player closes, telling the course that another episode was played.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(p.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
    }

    @Test
    public void mp3LessonPlaysPausesSeeksAndSaves() {
        // The main screen starts the play service when it opens.
        Robolectric.buildService(PlayService.class).create();
        CourseDetailActivity a = open(CourseDetailActivity.class, new Intent().putExtra("Id", "1001"));
        CourseOutlineFragment outline = outline(a);
        HomeTestSupport.tapItem(rows(outline), 0);
        Intent lesson = waitForNext(a);
        assertEquals(Mp3PlayerActivity.class.getName(), target(lesson));
        String url = lesson.getStringExtra("playerUrl");
        assertTrue(url, url.endsWith("rco-1101.mp3"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(300000, 1000));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, new java.util.HashMap<String, String>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "300000");

        ActivityController<Mp3PlayerActivity> screen = Robolectric.buildActivity(Mp3PlayerActivity.class, lesson).setup();
        Mp3PlayerActivity p = screen.get();
        PlaybackController audio = PlaybackController.getInstance();
        // Playback starts at the saved location (seed record: 120), where the screen seeks when it starts.
        List<?> listeners = ReflectionHelpers.getField(audio, "listeners");
        waitFor(() -> !listeners.isEmpty());
        long[] startedAt = {-1};
        audio.addOnPlayEventListener(new PlayEventListener() {
            public void onMusicChanged(Music music) { }
            public void onPlay() {
                android.media.MediaPlayer player = ReflectionHelpers.getField(audio, "player");
                startedAt[0] = shadowOf(player).getPendingSeek();
            }
            public void onPause() { }
            public void onProgress(int progress) { }
            public void onBufferingUpdate(int percent) { }
            public void onCompletion() { }
        });
        waitFor(audio::isPlaying);
        assertEquals(120L, startedAt[0]);

        // Lock-screen commands: a track switched while playing and paused before it is prepared
        // stops, and noisy output does not start it again; play while playing keeps playing.
        MediaSessionCompat.Callback session = ReflectionHelpers.getField(MediaSessionManager.getInstance(), "sessionCallback");
        audio.playIndex(audio.getCurrentIndex());
        session.onPause();
        p.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        pause(200);
        assertTrue(audio.isStopped());
        session.onPlay();
        waitFor(audio::isPlaying);
        session.onPlay();
        assertTrue(audio.isPlaying());

        click(p.findViewById(R.id.iv_play));
        assertTrue(audio.isPaused());
        session.onPause();
        assertTrue(audio.isPaused());
        SeekBar bar = p.findViewById(R.id.sb_progress);
        bar.setProgress(60000);
        SeekBar.OnSeekBarChangeListener seek = ReflectionHelpers.getField(p, "seekListener");
        seek.onStopTrackingTouch(bar);
        waitFor(() -> audio.getPosition() == 60000);

        int saved = records("1101").size();
        p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(p.isFinishing());
        waitFor(() -> records("1101").size() == saved + 1);
        assertEquals("60000", records("1101").get(saved).getString("location"));
        screen.pause().stop().destroy();
        assertTrue(audio.isStopped());
        assertTrue(!listeners.contains(ReflectionHelpers.getField(p, "playListener")));
    }

    /** Left before its saved position comes back, the lesson does not start playing afterwards. */
    @Test
    public void mp3LeftBeforeItsPositionStaysSilent() {
        Robolectric.buildService(PlayService.class).create();
        CourseDetailActivity a = open(CourseDetailActivity.class, new Intent().putExtra("Id", "1001"));
        HomeTestSupport.tapItem(rows(outline(a)), 0);
        Intent lesson = waitForNext(a);
        String url = lesson.getStringExtra("playerUrl");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(300000, 1000));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, new java.util.HashMap<String, String>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "300000");
        ActivityController<Mp3PlayerActivity> screen = Robolectric.buildActivity(Mp3PlayerActivity.class, lesson).setup();
        Mp3PlayerActivity p = screen.get();
        screen.pause().stop().destroy();
        // The saved position (394) comes back only now, on a slow network.
        p.messageHandler.obtainMessage(394, new RocPlayHistoryBean()).sendToTarget();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(PlaybackController.getInstance().isStopped());
    }

    /** A PDF as UIHelper.jumpToPDFDetailsActivity opens it: downloaded and handed to the PDF view. */
    @Test
    public void pdfOpens() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.jumpToPDFDetailsActivity(from, StubServer.baseUrl() + "/files/rco-1125.pdf");
        Intent intent = waitForNext(from);
        PdfDetailActivity pdf = HomeTestSupport.follow(intent);
        assertEquals("pdf详情", ((TextView) pdf.findViewById(R.id.title_text)).getText().toString());
        waitFor(() -> ReflectionHelpers.getField(pdf, "tempSavePath") != null);
        assertTrue(new java.io.File((String) ReflectionHelpers.getField(pdf, "tempSavePath")).length() > 0);
    }

    /** The example-course list ("微课样课") opens an example in the video web page. */
    @Test
    public void exampleVideoPage() {
        UgcMicroActivity examples = open(UgcMicroActivity.class, new Intent());
        RecyclerView list = HomeTestSupport.list(examples.getWindow().getDecorView());
        waitFor(() -> HomeTestSupport.items((com.github.jdsjlzx.recyclerview.LRecyclerView) list) > 0);
        HomeTestSupport.tapItem(list, 0);
        Intent intent = waitForNext(examples);
        assertEquals(VideoWebActivity.class.getName(), target(intent));
        VideoWebActivity page = HomeTestSupport.follow(intent);
        assertEquals(intent.getStringExtra("dataTitle"), ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        android.webkit.WebView web = page.findViewById(R.id.webView);
        assertEquals(intent.getStringExtra("dataUrl"), shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/mobile/ugc/minutia/"));
        click(page.findViewById(R.id.back_lyt));
        assertTrue(page.isFinishing());
    }
}
