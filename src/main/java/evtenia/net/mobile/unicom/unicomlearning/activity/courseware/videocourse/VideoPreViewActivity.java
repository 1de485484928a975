/*
 * Previews a recorded video with an editable title and description, then creates the chapter on
 * the server and queues the video for upload. When there is no chapter id, the cover frame is
 * saved and uploaded first so its path can go into the chapter request; otherwise the request
 * reuses the id. The request answers through handler. When FROM is 1 it just broadcasts and
 * finishes; otherwise the video is copied into a per-chapter folder, put at the front of the
 * stored upload queue, and RecordingDownLoadService is started to upload it. The uploading flag
 * blocks a second submit until a failure clears it.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.dialog.PictureDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.microlecture.service.RecordingDownLoadService;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CoursePictureBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CreateChapterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.UpLoadZipBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.UpLoadZipChildBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.VideoCoursewareBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.BitmapSaver;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ImageUploader;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.CoursewareUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.PreferenceStore;
import evtenia.net.mobile.unicom.unicomlearning.utils.store.upload.TimeUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 视频录制预览
 */
public class VideoPreViewActivity extends BaseActivity {

    @BindView(R.id.back) LinearLayout back; //返回
    @BindView(R.id.title_right) RelativeLayout titleRight;
    @BindView(R.id.title_right_text) TextView titleRightText;
    @BindView(R.id.ll_type1) LinearLayout llType1;

    @BindView(R.id.toolbar_tpye1) LinearLayout toolbarTpye1;
    @BindView(R.id.toolbar_main) LinearLayout toolbarMain;
    @BindView(R.id.title_tv) TextView title_tv;
    @BindView(R.id.title_refresh) ImageView titleRefresh;
    @BindView(R.id.graphictop_img) ImageView graphictopImg; //封面
    @BindView(R.id.title_et) EditText title_et; //标题
    @BindView(R.id.tight_text_layout) LinearLayout tightTextLayout;
    @BindView(R.id.describe) EditText describe; //描述
    @BindView(R.id.screen_layout) LinearLayout screenLayout;
    @BindView(R.id.right_tv) TextView rightTv;

    private VideoCoursewareBean courseware;
    private String videoPath = ""; //视频文件路径
    private String courseId = ""; //课程ID
    private String chapterId = ""; //章节ID
    /**
     * Relative path of the uploaded cover; it stays empty when the chapter already has an id, so
     * uploadChapter then sends an empty imageUrl.
     */
    private String imageUrl = ""; //封面
    /**
     * Read from the FROM extra. A value of 1 opens the fields locked and ends after the chapter
     * request without queueing an upload; any other value, including the -1 default, takes the
     * full save path.
     */
    private int fromType = -1; //来源
    /**
     * Set when a submit starts and cleared only on a failure; after a success the activity
     * finishes, so the flag is not reset.
     */
    private boolean uploading = false; //上传zip锁

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videopre;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        setupTitle();
    }

    private void setupTitle(){
        title_tv.setText(getResources().getString(R.string.my_video));
    }

    @Override
    @OnClick
    public void onClick(View view){ //点击
        switch (view.getId()){
            case R.id.graphictop_img: //点击封面
                Bundle bundle = new Bundle();
                bundle.putString("PATH",videoPath);
                IntentLauncher.launchWithExtras(activity, VideoPlayerActivity.class, bundle);
                break;
            case R.id.screen_layout: //确定包装成zip包
                // The edit branch runs only while the label reads edit and FROM is 1;
                // enableEditing changes the label to finish, so the next press falls through to
                // the upload.
                if(getResources().getString(R.string.edit).equals(titleRightText.getText().toString())
                        && fromType == 1){ //编辑事件
                    enableEditing(); //点击编辑,文本内容可编辑
                }else{ //点击完成
                    if(uploading){
                        ToastUtils.showToast("正在上传中");
                        return;
                    }
                    uploading = true;
                    //1.获取封面
                    if("".equals(chapterId)){
                        String coverPath = saveCoverImage(); //封面保存临时路径
                        uploadCover(coverPath); //先上传封面
                    }else {
                        //2.上传
                        uploadChapter(chapterId);
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        readIntentData();
    }

    /**
     * 接收值,显示视频文件
     */
    public void readIntentData(){
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        chapterId = intent.getStringExtra("CHAPTER_ID");//章节ID
        courseId = intent.getStringExtra("COURSE_ID"); //课程ID
        videoPath = intent.getStringExtra("PATH"); //本地路径
        fromType = intent.getIntExtra("FROM",-1); //类型
        // For FROM 1 the fields start locked and are filled from the name and moreInfo extras.
        if(fromType == 1){
            disableEditing(); //禁止编辑
            String chapterName = intent.getStringExtra("name"); //章节名称
            String moreInfo = intent.getStringExtra("moreInfo"); //章节简介
            title_et.setText(chapterName);
            describe.setText(moreInfo);
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.centerCrop();
        options.placeholder(R.drawable.image_placeholder);
        // Glide decodes a bitmap from the local video path into the cover view, and saveCoverImage
        // later reads the bitmap shown there.
        Glide.with(activity).asBitmap().load(videoPath).apply(options).into(graphictopImg);
    }

    /**
     * 使文本不可编辑
     */
    private void disableEditing(){
        titleRightText.setText(getResources().getString(R.string.edit)); //编辑
        title_et.setFocusable(false);
        title_et.setFocusableInTouchMode(false);
        describe.setFocusable(false);
        describe.setFocusableInTouchMode(false);
    }

    /**
     * 编辑事件
     */
    private void enableEditing(){
        titleRightText.setText(getResources().getString(R.string.finish)); //点击完成
        title_et.setFocusableInTouchMode(true);
        title_et.setFocusable(true);
        // Both fields request focus in turn, so describe ends up holding the focus.
        title_et.requestFocus();
        describe.setFocusableInTouchMode(true);
        describe.setFocusable(true);
        describe.requestFocus();
    }

    /**
     * 保存封面到临时文件/image
     */
    private String saveCoverImage(){
        // A timestamp folder keeps each cover apart, as in temporaryFileDir/time/image/cover.jpg;
        // the returned path must match the directory and file name given to BitmapSaver.
        String time = TimeUtils.currentTimestamp();
        String path = AppConfig.temporaryFileDir +"/"+ time;
        String imageDirPath = path+"/image" ; //封面目录
        String saveImagePath = imageDirPath+"/cover.jpg"; //图片路径
        FileUtils.createDir(imageDirPath); //创建图片文件夹
        // Casts the shown drawable to BitmapDrawable, so the cover view must already hold the
        // loaded bitmap at this point.
        BitmapSaver.saveBitmap(((BitmapDrawable)graphictopImg.getDrawable()).getBitmap(), activity, imageDirPath, "/cover.jpg");
        return saveImagePath;
    }

    /** 上传封面 */
    public void uploadCover(String coverPath){
        final PictureDialog loadingDialog = new PictureDialog(activity);
        loadingDialog.show();
        Map<String,String> stringMap = new HashMap<>();
        // The cover goes to the course-maker save path; on success the relative path from the
        // response becomes imageUrl.
        stringMap.put("savePath","course-maker");
        new ImageUploader(coverPath, stringMap ,new ImageUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(String retInfo) {
                loadingDialog.dismiss();
                CoursePictureBean coursePictureBean = JSON.parseObject(retInfo, CoursePictureBean.class);
                imageUrl = coursePictureBean.getRelativePath();
                //3.封面上传成功后,开始上传章节(章节id=""上传)
                uploadChapter("");
            }

            @Override
            public void onUploadFailure(String retInfo) {
                loadingDialog.dismiss();
                // A failed cover upload releases the lock so the user can press again.
                uploading = false;
                String msg = getResources().getString(R.string.Upload_failed);
                ToastUtils.showToast(msg);
            }
        });
    }

    /** 上传章节 */
    private void uploadChapter(String uploadChapterId){
        List<NameValuePair> list = new ArrayList<>();
        // An empty id is sent for a new chapter; the server's id comes back in the 112 message and
        // replaces chapterId.
        list.add(new BasicNameValuePair("id", uploadChapterId));
        list.add(new BasicNameValuePair("course.id", courseId));
        list.add(new BasicNameValuePair("imageUrl", imageUrl));
        list.add(new BasicNameValuePair("title", title_et.getText().toString()));
        list.add(new BasicNameValuePair("enterFileName", ""));
        list.add(new BasicNameValuePair("intro", describe.getText().toString()));
        list.add(new BasicNameValuePair("type", "VIDEO"));
        // The result arrives at the handler below, with 112 for a created chapter and 0 for a
        // failure.
        ApiRequests.createChapter(activity, handler, list); //上传章节
    }

    /**
     * 章节上传网络返回
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case 112: //章节创建成功
                    CreateChapterBean item = (CreateChapterBean) msg.obj;
                    // The new id names both the package folder and the queue entry built in
                    // saveChapter and saveZipInfo, so it must be stored before those run.
                    chapterId = item.getId();
                    if(fromType == 1){ //来自课件
                        sendChapterBroadcast();
                        finish();
                    }else{
                        saveChapter(); //保存章节并开始上传
                    }
                    break;
                case 0: //failure
                    String msgfail = getResources().getString(R.string.uploaderror);
                    ToastUtils.showToast(msgfail);
                    uploading = false;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 保存章节zip至本地存储zip目录
     */
    private void saveChapter(){
        // Everything for a chapter lives under zipDir/chapterId. For chapterId 42 and a video
        // whose extension CommonUtils reports as mp4, the media file is zipDir/42/42.mp4, next to
        // zipDir/42/html.json.
        String dirPath = AppConfig.zipDir + "/" + chapterId; //zip目录
        String jsonFilePath = AppConfig.zipDir + "/" + chapterId + "/html.json"; //json文件
        String mediaFilePath = AppConfig.zipDir + "/" + chapterId + "/" + chapterId + "." + CommonUtils.getFileExtension(videoPath); //视频文件
        // When the preview already points at the packaged file, the folder is kept because
        // deleting it would remove the video; otherwise any old package is deleted first.
        if(!videoPath.equals(mediaFilePath)) {
            FileUtils.deleteDir(dirPath); //递归删除旧包
        }
        courseware = new VideoCoursewareBean();
        courseware.setChapterID(chapterId); //章节ID
        courseware.setCourseID(courseId); //课程ID
        courseware.setName(title_et.getText().toString()); //课程名字
        courseware.setMoreInfo(describe.getText().toString()); //课程描述
        courseware.setType("VIDEO"); //类型
        courseware.setFilePath(mediaFilePath); //视频文件
        String jsonString = JSON.toJSONString(courseware);
        try {
            FileUtils.createDir(dirPath); //创建临时文件夹
            // The JSON is deleted before writing, so it is written fresh on every save.
            FileUtils.deleteFile(jsonFilePath);
            FileUtils.writeFile(FileUtils.getFile(jsonFilePath), jsonString);
            if(!videoPath.equals(mediaFilePath)){
                FileUtils.copyFile(videoPath, mediaFilePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
            uploading = false;
            ToastUtils.showToast(getResources().getString(R.string.file_save_error));
            return;
        }
        // The entry's zip path is the media file, so the service uploads the copied video; the
        // entry is stored before the service starts because processNext reads the queue from
        // preferences.
        saveZipInfo(mediaFilePath);
        Intent intent = new Intent(activity, RecordingDownLoadService.class);
        startService(intent); //开始上传
        //通知章节已创建
        sendChapterBroadcast();
        CoursewareUtils.clearTempDirs();
        finish(); //结束
    }

    /**
     * 广播章节已创建
     */
    private void sendChapterBroadcast(){
        Intent intent = new Intent("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION");
        // The key extra carries the action string itself, and VideoCourseActivity's receiver
        // finishes only when both match.
        intent.putExtra("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_KEY", "evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION");
        sendBroadcast(intent);
    }

    /**
     * 保存上传任务至偏好文件
     */
    private void saveZipInfo(String zipPath){
        String UpLoadZipStr = PreferenceStore.getUploadZip(activity);
        UpLoadZipBean upLoadZipBean;
        try{
            // A parse error starts a new queue with an empty list; a null result or a null list is
            // replaced the same way below, so the add always has a list.
            upLoadZipBean = JSON.parseObject(UpLoadZipStr, UpLoadZipBean.class);
        }catch (Exception e){
            upLoadZipBean = new UpLoadZipBean();
            upLoadZipBean.setChildBeanList(new ArrayList<UpLoadZipChildBean>());
            e.printStackTrace();
        }
        if(upLoadZipBean == null){ //空的上传队列
            upLoadZipBean = new UpLoadZipBean();
        }
        if(upLoadZipBean.getChildBeanList() == null){
            upLoadZipBean.setChildBeanList(new ArrayList<UpLoadZipChildBean>());
        }
        UpLoadZipChildBean upLoadZipChildBean = new UpLoadZipChildBean();
        upLoadZipChildBean.setId(chapterId);
        upLoadZipChildBean.setEnterFileName("");
        upLoadZipChildBean.setCourseId(courseId);
        upLoadZipChildBean.setTitle(title_et.getText().toString());
        upLoadZipChildBean.setIntro(describe.getText().toString());
        upLoadZipChildBean.setType("VIDEO");
        upLoadZipChildBean.setZipPath(zipPath);
        // Inserting at index 0 puts the newest chapter first, and processNext always uploads entry
        // 0; an upload already running is found again by its zip path, so its position can shift.
        upLoadZipBean.getChildBeanList().add(0 , upLoadZipChildBean);
        String newUpLoadZipStr = JSON.toJSONString(upLoadZipBean);
        PreferenceStore.setUploadZip(activity, newUpLoadZipStr);
    }
}
