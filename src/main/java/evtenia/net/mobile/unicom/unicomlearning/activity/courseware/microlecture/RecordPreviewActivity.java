/*
 * Plays back a recorded audio lecture and moves an image banner to the page whose recorded time
 * falls inside the latest playback interval. The user can also edit the title, the description and
 * individual page images before saving. Intent extras fill the shared state (paths, ids, page
 * list, pictures), and initView then uses that state to prepare the MediaPlayer and wire
 * listeners. A self-rescheduling handler message drives page sync and progress display. Saving
 * first requests a chapter from the server. On success the handler writes data.js with page times
 * in seconds, crops a cover, packs the folder, queues the zip for upload in preferences, starts
 * the service, broadcasts and finishes. A flag blocks a second save until a failure clears it.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.microlecture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.microlecture.service.RecordingDownLoadService;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CreateChapterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.UpLoadZipBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.UpLoadZipChildBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.AudioCoursewareBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.BitmapSaver;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.CoursewareUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.PreferenceStore;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.TimeFormat;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.BitmapUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.GlideImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.banner.Banner;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;

public class RecordPreviewActivity extends BaseActivity {


    @BindView(R.id.describe)
    EditText describe;
    @BindView(R.id.title_et)
    EditText title_et;
    /**
     * The icon toggles between recording_icon05 while paused and recording_icon10 while playing.
     */
    @BindView(R.id.app_video_play_p)
    //点击播放或暂停
            ImageView playerBtn;  //播放/暂停按钮
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right)
    TextView title_right;

    @BindView(R.id.app_video_seekBar_p)
    SeekBar mSeekBar;
    @BindView(R.id.app_video_currentTime_p)
    TextView app_video_currentTime_p;
    @BindView(R.id.app_video_endTime_p)
    TextView app_video_endTime_p;


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.picture_edit)
    TextView picture_edit;

    /**
     * Page images in banner order; on save, index i is copied to image/i.jpg, and the first entry
     * becomes the cover.
     */
    private List<LocalMedia> pictures = new ArrayList<>();
    private MediaPlayer mediaPlayer = null;

    private String resourceName = "";
    private String recordPath = "";
    /**
     * Playback position in milliseconds at the previous tick; each tick scans the window from this
     * value up to, but not including, the current position.
     */
    private int lastPosition = 0;
    /**
     * Counts 100 ms ticks so the time text and seek bar refresh on every tenth one.
     */
    private int tickCounter = 0;

    private String courseId = "";
    private String chapterId = "";

    /**
     * Banner page picked while paused; it is sent to the picker as the position of the image to
     * replace.
     */
    private int currentPageIndex = 0;

    /**
     * Page times are read as milliseconds by the tick loop; when fromType is 1 they arrive in
     * seconds and are multiplied by 1000 in readIntentExtras.
     */
    List<AudioCoursewareBean.PageDataBean> pages;
    private AudioCoursewareBean audioCourseware;

    /**
     * 1 opens the screen read-only behind an Edit button; any other value, including the default
     * -1, starts editable.
     */
    private int fromType = -1;

    /**
     * Set just before the createChapter request and cleared on each failure path; on success the
     * activity finishes instead.
     */
    private boolean uploading = false;

    @OnClick({
            R.id.play_layout,
            R.id.back,
            R.id.title_right,
            R.id.picture_edit
    })


    @Override
    public void onClick(View v) {
        Bundle bundle;

        switch (v.getId()) {
            //播放页面的播放按钮
            case R.id.play_layout:
                // Pausing removes pending ticks so no update runs on a stopped player; starting
                // schedules the first tick at 80 ms, and each tick then reschedules itself at 100
                // ms.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playerBtn.setImageResource(R.mipmap.recording_icon05);
                    progressHandler.removeMessages(PROGRESS_TICK);
                } else {
                    progressHandler.sendEmptyMessageDelayed(PROGRESS_TICK, 80);
                    mediaPlayer.start();
                    playerBtn.setImageResource(R.mipmap.recording_icon10);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.title_right:
                // The right title button does two jobs: while it reads Edit and fromType is 1 it
                // unlocks editing and switches its text to finish, otherwise it saves.
                if (getResources().getString(R.string.edit).equals(title_right.getText().toString()) && fromType == 1) {
                    enableEditing();
                } else {
                    if (uploading) {
                        ToastUtils.showToast("正在上传中");
                        return;
                    } else {
                        uploading = true;
                    }
                    // progressHandler handles the outcome: CREATE_CHAPTER_SUC carries a
                    // CreateChapterBean, and CREATE_CHAPTER_ERR re-enables saving.
                    List<NameValuePair> params = new ArrayList<>();
                    params.add(new BasicNameValuePair("id", chapterId));
                    params.add(new BasicNameValuePair("course.id", courseId));
                    params.add(new BasicNameValuePair("title", title_et.getText().toString()));
                    params.add(new BasicNameValuePair("enterFileName", "index.html"));
                    params.add(new BasicNameValuePair("intro", describe.getText().toString()));
                    params.add(new BasicNameValuePair("type", "AUDIO"));
                    ApiRequests.createChapter(activity, progressHandler, params);
                }
                break;
            case R.id.picture_edit:
                // onActivityResult looks for FROM = GraphicList and this position in the result
                // data to know which picture to replace.
                bundle = new Bundle();
                bundle.putString("FROM", "GraphicList");
                bundle.putInt("position", currentPageIndex);
                openPicturePicker(bundle);
                break;
        }
    }


    private static final int CREATE_CHAPTER_SUC = 112;
    private static final int CREATE_CHAPTER_ERR = 0;
    /**
     * Negative, so it cannot clash with the 0 and 112 codes handled in the same switch.
     */
    private static final int PROGRESS_TICK = -1;
    private final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //根据当前播放的时间，显示指定的图片

            switch (msg.what) {
                case PROGRESS_TICK:
                    // Example: lastPosition 1200, currentTime 1300 and a page at 1250 ms moves the
                    // banner to that page's index; the first match wins, and a page at exactly
                    // 1300 waits for the next tick.
                    int currentTime = mediaPlayer.getCurrentPosition();
                    for (int i = 0; i < pages.size(); i++) {
                        double time = pages.get(i).getCurTime();
                        if (time >= lastPosition && time < currentTime) {
                            banner.setCurrentItem(pages.get(i).getIndex());
                            break;
                        }
                    }
                    if (++tickCounter >= 10) { // update progress every 1 second
                        tickCounter = 0; // reset counter
                        // update progress
                        app_video_currentTime_p.setText(TimeFormat.formatDuration(currentTime));
                        mSeekBar.setProgress(currentTime);
                    }
                    // Stored after the scan so the next window starts where this one ended and no
                    // page time falls into two windows.
                    lastPosition = currentTime;
                    // Pause, completion, error and onDestroy each remove this pending message to
                    // stop the loop.
                    progressHandler.sendEmptyMessageDelayed(PROGRESS_TICK, 100);
                    break;

                case CREATE_CHAPTER_SUC:
                    CreateChapterBean bean_ = (CreateChapterBean) msg.obj;
                    // The server id replaces chapterId before saveRecording writes it into
                    // data.js, the packed zip and the upload queue entry.
                    chapterId = bean_.getId();
                    saveRecording();
                    break;
                case CREATE_CHAPTER_ERR:
                    ToastUtils.showToast(getResources().getString(R.string.Upload_failed));
                    // Clearing the flag lets the user press save again.
                    uploading = false;
                    break;
            }
        }
    };

    //保存所有文件
    private void saveRecording() {

        // 毫秒转换为秒
        final double[] millis = new double[pages.size()];
        // Keeps the millisecond times, then writes seconds into the bean before serialising; for
        // example, 2500 ms becomes 2.5.
        for (int i = 0; i < pages.size(); i++) {
            millis[i] = pages.get(i).getCurTime();
            double s = pages.get(i).getCurTime() / (double) 1000;
            audioCourseware.getPageData().get(i).setCurTime(s);
        }

        final String coursewarePath = recordPath + "/data.js";
        String imagePath = AppConfig.temporaryFileDir + "/" + resourceName + "/image";
        FileUtils.createDirs(imagePath);
        // Images are renamed by index (0.jpg, 1.jpg, …); the copy is skipped when the compressed
        // file already is the target, which avoids copying a file onto itself.
        for (int i = 0; i < pictures.size(); i++) {
            String target = imagePath + "/" + i + ".jpg";
            String path = pictures.get(i).getCompressPath();
            if (!target.equals(path)) {
                FileUtils.copyFile(path, target);
            }
        }

        audioCourseware.setName(title_et.getText().toString());
        audioCourseware.setMoreInfo(describe.getText().toString());
        audioCourseware.setChapterID(chapterId);
        audioCourseware.setCourseID(courseId);

        // data.js holds a localHandler(...) call wrapping the courseware JSON rather than bare
        // JSON, serialised while the times are still in seconds.
        String json = "localHandler(" + com.alibaba.fastjson.JSON.toJSONString(audioCourseware) + ")";
        // Page times go back to milliseconds for the tick loop and any later save.
        for (int i = 0; i < millis.length; i++) {
            audioCourseware.getPageData().get(i).setCurTime(millis[i]);
        }

        Log.v("", "");

        try {
            // If the cover cannot be read, the save stops here and the flag is cleared, although
            // the chapter already exists on the server.
            final File file = new File(pictures.get(0).getCompressPath());
            Bitmap bitmap = BitmapUtils.decodeFile(context, file);
            bitmap = BitmapUtils.cropCenter(bitmap, 25, 10, false); // wide 5:2, the picker's aspect ratio
            BitmapSaver.saveBitmap(bitmap, context, recordPath + "/image", "/cover.jpg");
        } catch (FileNotFoundException e) {
            uploading = false;
            e.printStackTrace();
            ToastUtils.showToast(getResources().getString(R.string.file_save_error));
            return;
        }

        try {
            // data.js is written before packing so it is inside the zip; temp directories are
            // cleared only after packing and queueing succeed.
            FileUtils.writeString(FileUtils.createFile(coursewarePath), json);

            String fileName = CoursewareUtils.packCourseware(activity, recordPath, chapterId);
            saveUploadBean(fileName);

            Intent intent = new Intent(this, RecordingDownLoadService.class);
            startService(intent);

            Intent intent_ = new Intent("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION");
            intent_.putExtra("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_KEY", "evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION");
            sendBroadcast(intent_);

            CoursewareUtils.clearTempDirs();
            finish();
        } catch (IOException e) {
            e.printStackTrace();
            uploading = false;
            // On failure the temp files stay, and the cleared flag allows another attempt.
            ToastUtils.showToast(getResources().getString(R.string.file_save_error));
        }

    }

    // 将待上传的压缩包信息加入本地保存的上传列表
    private void saveUploadBean(String name) {
        // The queue is a fastjson-serialised UpLoadZipBean in preferences; unreadable content is
        // replaced by a fresh empty list.
        String json = PreferenceStore.getUploadZip(activity);
        UpLoadZipBean bean;
        try {
            bean = com.alibaba.fastjson.JSON.parseObject(json, UpLoadZipBean.class);
        } catch (Exception e) {
            bean = new UpLoadZipBean();
            bean.setChildBeanList(new ArrayList<UpLoadZipChildBean>());
            e.printStackTrace();
        }
        if (bean == null) { // an empty queue ("") parses to null
            bean = new UpLoadZipBean();
            bean.setChildBeanList(new ArrayList<UpLoadZipChildBean>());
        }
        UpLoadZipChildBean childBean = new UpLoadZipChildBean();
        childBean.setId(chapterId);
        childBean.setEnterFileName("");
        childBean.setCourseId(courseId);
        childBean.setTitle(title_et.getText().toString());
        childBean.setIntro(describe.getText().toString());
        childBean.setType("AUDIO");
        childBean.setZipPath(name);
        // Inserted at index 0, so the newest recording heads the list.
        bean.getChildBeanList().add(0, childBean);
        json = com.alibaba.fastjson.JSON.toJSONString(bean);
        PreferenceStore.setUploadZip(activity, json);
    }

    /**
     * Opens the gallery for images only, in single-select mode (selectionMode 1), with compression
     * on and camera and crop off; the result returns to onActivityResult under CHOOSE_REQUEST.
     */
    protected void openPicturePicker(Bundle bundle) {
        PictureSelector.create(activity)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .maxSelectNum(20)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressMode(2)
                .glideOverride(160, 160)
                .withAspectRatio(5, 2)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .isZoomAnim(false)
                .isDragFrame(true)
                .forResult(PictureConfig.CHOOSE_REQUEST, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recordpreview;
    }

    /**
     * readIntentExtras must run first: prepareMediaPlayer reads recordPath from the intent.
     * setListeners relies on mediaPlayer, which is created before any IOException can be thrown.
     */
    @Override
    public void initView() {
        setTitles();
        readIntentExtras();
        try {
            prepareMediaPlayer();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast("文件不存在");
        }

        setListeners();
    }

    private void setListeners() {

        // Returning false makes MediaPlayer go on to call the completion listener after the error.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.v("", "");
                progressHandler.removeMessages(PROGRESS_TICK);
                return false;
            }
        });

        //播放完成监听
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Snaps the text and bar to the full duration, since the last refresh may lag up
                // to a second behind.
                progressHandler.removeMessages(PROGRESS_TICK);
                playerBtn.setImageResource(R.mipmap.recording_icon05);
                app_video_currentTime_p.setText(TimeFormat.formatDuration(mediaPlayer.getDuration()));
                mSeekBar.setProgress(mediaPlayer.getDuration());
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Seeks only when the finger lifts. lastPosition is not reset, so after a forward seek
            // the next tick's window spans the skipped range and shows its first page; after a
            // backward seek the window is empty for one tick.
            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                //seekTo() 的参数是相对与影片时间的数字，而不是与seekBar.getMax()相对的数字
                mediaPlayer.seekTo(mSeekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.v("", "");
            }

            @Override
            public void onPageSelected(int position) {
                Log.v("", "");
                // Only swipes made while paused choose the page to replace; page changes driven by
                // ticks during playback leave it alone.
                if (!mediaPlayer.isPlaying()) currentPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.v("", "");
            }
        });
    }

    /**
     * Rebuilds the whole banner from the compressed paths after each change; autoplay is off so
     * only ticks or swipes move it.
     */
    private void loadBannerImages() {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            paths.add(pictures.get(i).getCompressPath());
        }
        banner.clearDisappearingChildren();
        banner.setAutoPlay(false);
        banner.setImages(paths).setImageLoader(new GlideImageLoader()).start();
    }

    private void setTitles() {
        title_right.setText(getResources().getString(R.string.finish));        //右上角标题
        title_tv.setText(getResources().getString(R.string.record_preview_name));
    }


    /**
     * 获取参数
     */
    public void readIntentExtras() {
        Intent intent = getIntent();
        // With no intent the fields keep their defaults; recordPath stays empty, so the player
        // looks for /audio.mp3.
        if (intent == null) {
            return;
        }

        resourceName = intent.getStringExtra("name");
        recordPath = intent.getStringExtra("path");
        courseId = intent.getStringExtra("COURSE_ID");
        chapterId = intent.getStringExtra("CHAPTER_ID");
        fromType = intent.getIntExtra("FROM", -1);
        audioCourseware = (AudioCoursewareBean) intent.getParcelableExtra("AudioCoursewareBean");
        pages = audioCourseware.getPageData();


        // Example: a page stored at 2.5 s becomes 2500 ms here, matching getCurrentPosition units.
        if (fromType == 1) {
            setReadOnlyMode();
            title_et.setText(audioCourseware.getName());
            describe.setText(audioCourseware.getMoreInfo());
            // 秒转换为毫秒
            for (int i = 0; i < pages.size(); i++) {
                double s = pages.get(i).getCurTime() * 1000;
                audioCourseware.getPageData().get(i).setCurTime(s);
            }
        }

        pictures.clear();
        pictures = PictureResultUtils.getSelectedMedia(intent);
        // Entries without an original path are dropped; i-- rechecks the element that shifted into
        // the removed slot.
        for (int i = 0; i < pictures.size(); i++) {
            if (pictures.get(i).getPath() == null) {
                pictures.remove(i);
                i--;
            }
        }

        loadBannerImages();
    }

    //准备播放器数据
    private void prepareMediaPlayer() throws IOException {
        // The player is created before anything can throw, so setListeners always has an instance
        // even when preparing fails.
        mediaPlayer = new MediaPlayer();
        String path = recordPath + "/audio.mp3";

        mediaPlayer.setDataSource(path);
        // prepare is synchronous, so the duration is known on the next line; the seek bar max in
        // milliseconds lets progress map straight to seekTo.
        mediaPlayer.prepare();

        mSeekBar.setMax(mediaPlayer.getDuration());
        app_video_endTime_p.setText(TimeFormat.formatDuration(mediaPlayer.getDuration()));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //获取选择器返回的数据
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Replaces the picture at the position sent with the request by the first selected
                // image; the list size, and so the image numbering, stays the same. -1 means the
                // extra was absent.
                if ("GraphicList".equals(data.getStringExtra("FROM"))) {
                    int position = data.getIntExtra("position", -1);
                    if (position == -1) return;
                    List<LocalMedia> media = PictureResultUtils.getSelectedMedia(data);
                    pictures.remove(position);
                    pictures.add(position, media.get(0));

                    loadBannerImages();
                }
            }
        }
    }

    /**
     * Clearing both focus flags stops text input; enableEditing sets them back and shows the
     * picture button again.
     */
    private void setReadOnlyMode() {
        title_right.setText(getResources().getString(R.string.edit));
        picture_edit.setVisibility(View.GONE);

        title_et.setFocusable(false);
        title_et.setFocusableInTouchMode(false);

        describe.setFocusable(false);
        describe.setFocusableInTouchMode(false);

    }

    private void enableEditing() {
        title_right.setText(getResources().getString(R.string.finish));
        picture_edit.setVisibility(View.VISIBLE);

        title_et.setFocusableInTouchMode(true);
        title_et.setFocusable(true);
        title_et.requestFocus();

        describe.setFocusableInTouchMode(true);
        describe.setFocusable(true);
        // describe requests focus last, so it ends up holding focus.
        describe.requestFocus();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ticks are removed before the player is released so the handler cannot query a released
        // or null player.
        progressHandler.removeMessages(PROGRESS_TICK);

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void initData() {

    }

}
