/*
 * Previews a picture-and-text courseware chapter and queues it for upload. readIntentExtras reads
 * the chapter JSON, folder name and ids from the intent, then shows the cover image and title.
 * Tapping upload sends a create-chapter request, and the handler takes the result. On success,
 * packAndUpload writes html.json, packs the folder, puts a new entry at the head of the upload
 * queue in PreferenceStore, starts RecordingDownLoadService, sends a broadcast and closes. The
 * uploading flag blocks a second request while one is in progress. Failure paths clear the flag;
 * the success path finishes the activity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.graphic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.microlecture.service.RecordingDownLoadService;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CreateChapterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.GraphicUpLoadBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.UpLoadZipBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.UpLoadZipChildBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.CoursewareUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.PreferenceStore;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class GraphicPreviewActivity extends BaseActivity {


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.graphictop_img)
    ImageView graphictop_img;
    @BindView(R.id.title_content)
    TextView title_content;
    @BindView(R.id.title_right)
    RelativeLayout title_right;


    /**
     * json上传数据
     */
    private GraphicUpLoadBean uploadBean;

    /**
     * 上传的图文链表
     */
    private List<GraphicUpLoadBean.ImageChapterBean.ImageOrTextDataBean> imageList;

    /**
     * Starts as the CHAPTER_ID extra and is sent as the "id" of the create request. The handler
     * then replaces it with the id from the server response.
     */
    private String chapterId = "";
    private String courseId = "";
    /**
     * Only passed on, under the HTML_PATH key, to GraphicCheckActivity when the full preview is
     * opened.
     */
    private String htmlPath="";
    //fileName
    private String fileName = "";
    //time
    private String time = "";
    //占位
    private String placeholder="";

    /**
     * 是否正在上传
     */
    private boolean uploading = false;

    /**
     * Handles three views: back closes the screen, see_all opens the full HTML preview, and
     * title_right starts the upload.
     */
    @Override
    @OnClick({R.id.back, R.id.see_all, R.id.title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: //退出
                finish();
                break;

            case R.id.see_all://预览
                Bundle bundle = new Bundle();
                bundle.putString("HTML_PATH", htmlPath);
                IntentLauncher.launchWithExtras(activity, GraphicCheckActivity.class, bundle);
                break;

            case R.id.title_right://上传
                // A tap while a request is in progress only shows a toast. The flag is set before
                // the request goes out, so a quick double tap sends just one create-chapter call.
                if (uploading) {
                    ToastUtils.showToast("正在上传中");
                    return;
                }
                uploading = true;
                // The request uses the chapter id and course id from the intent, plus the cover
                // title from uploadBean. uploadBean must already be parsed, or this line throws.
                // enterFileName is fixed to "index.html" and type to "AUTO".
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("id", chapterId));
                params.add(new BasicNameValuePair("course.id", courseId));
                params.add(new BasicNameValuePair("title",
                        uploadBean.getImageChapter().getCoverData().getTitle()));
                params.add(new BasicNameValuePair("enterFileName", "index.html"));
                params.add(new BasicNameValuePair("intro", ""));
                params.add(new BasicNameValuePair("type", "AUTO"));
                // The result comes back through handler: what 112 carries a CreateChapterBean, and
                // what 0 means failure.
                ApiRequests.createChapter(activity, handler, params);
                Log.v("","");
                break;
        }
    }

    /**
     * Created as a field while the activity is constructed, so its messages are handled on that
     * thread's looper.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 112:
                    CreateChapterBean chapter = (CreateChapterBean) msg.obj;
                    // The server-assigned id replaces the one from the intent. It must be set
                    // before packAndUpload, which writes it into html.json and the queue entry.
                    chapterId = chapter.getId();
                    packAndUpload();
                    break;
                // Clearing the flag lets the user tap upload again after a failure.
                case 0:
                    ToastUtils.showToast(getResources().getString(R.string.Upload_failed));
                    uploading = false;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Order matters here: the ids go into uploadBean, then html.json is written, then
     * packCourseware runs. The file is therefore already on disk under fileName when packing
     * starts. If the write fails, nothing is packed or queued.
     */
    private void packAndUpload() {
        // The JSON goes inside the courseware folder, so a folder named "dir" gives
        // "dir/html.json".
        String fileAb = fileName + "/html.json";
        /***
         * 将json导入本地
         */
        uploadBean.setChapterID(chapterId);
        uploadBean.setCourseID(courseId);
        try {
            String str = JSON.toJSONString(uploadBean);
            FileUtils.writeString(FileUtils.createFile(fileAb), str);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the flag is cleared and the activity stays open, so the user can
            // retry.
            uploading = false;
            ToastUtils.showToast(getResources().getString(R.string.Upload_failed));
            return;
        }

        /***
         * 准备图文课件的zip
         */
        String zip = CoursewareUtils.packCourseware(activity,fileName,chapterId, false);
        /**
         * 添加到上传列表
         */
        addUploadEntry(zip);
        // The queue entry is saved before the service starts and before the broadcast is sent.
        startService(new Intent(activity, RecordingDownLoadService.class));
        // The broadcast carries one extra whose key and value are both the action string.
        Intent intent = new Intent("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION");
        intent.putExtra("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_KEY",
                "evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION");
        sendBroadcast(intent);


        CoursewareUtils.clearTempDirs();
        // The activity closes after queueing, so uploading is not reset on this path.
        finish();
    }


    /**
     * Reads the stored queue JSON and puts one entry for this chapter in front of it, then saves
     * the whole list back. If the stored text fails to parse, or parses to null, the queue starts
     * empty. For example, a stored queue [A, B] becomes [new, A, B].
     */
    private void addUploadEntry(String path) {
        //获取上传列表
        String uploadString = PreferenceStore.getUploadZip(activity);
        UpLoadZipBean uploadZipBean = null;
        try {
            uploadZipBean = JSON.parseObject(uploadString, UpLoadZipBean.class);
        } catch (Exception e) {
            uploadZipBean = new UpLoadZipBean();
            uploadZipBean.setChildBeanList(new ArrayList<>());
            e.printStackTrace();
        }
        if (uploadZipBean == null) { // an empty queue ("") parses to null
            uploadZipBean = new UpLoadZipBean();
            uploadZipBean.setChildBeanList(new ArrayList<>());
        }
        //添加到上传列表中
        UpLoadZipChildBean mediaZipBean = new UpLoadZipChildBean();
        mediaZipBean.setId(chapterId);
        mediaZipBean.setEnterFileName("");
        mediaZipBean.setCourseId(courseId);
        mediaZipBean.setTitle(uploadBean.getImageChapter().getCoverData().getTitle());
        mediaZipBean.setIntro("");
        mediaZipBean.setType("AUTO");
        mediaZipBean.setZipPath(path);
        // Index 0 puts the newest chapter first in the queue.
        uploadZipBean.getChildBeanList().add(0, mediaZipBean);
        String savePrepareJoson = JSON.toJSONString(uploadZipBean);
        //添加到上传列表中
        PreferenceStore.setUploadZip(activity, savePrepareJoson);
    }

    @Override
    public void onLoad() {
        initTitle();
    }

    private void initTitle() {
        titleTv.setText(getResources().getString(R.string.graphicpreview));
    }

    @Override
    public void onLoadData() {
        readIntentExtras();
    }

    /**
     * With no intent it returns at once, leaving the fields at their initial values and uploadBean
     * null. A missing extra yields null. The cover path is built from fileName and the image name:
     * a folder "dir" with image "cover.jpg" gives "dir/cover.jpg".
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        fileName = intent.getStringExtra("FILE_NAME");
        time = intent.getStringExtra("TIME");
        htmlPath = intent.getStringExtra("HTML_PATH");
        String json = intent.getStringExtra("JSON");
        courseId = intent.getStringExtra("COURSE_ID");
        chapterId = intent.getStringExtra("CHAPTER_ID");
        uploadBean = JSON.parseObject(json,GraphicUpLoadBean.class);
        imageList = uploadBean.getImageChapter().getImageOrTextData();
        String backUrl = "";
        backUrl = fileName + "/" +uploadBean.getImageChapter().getCoverData().getImageName();
        ImageLoader.loadFileImage(activity, backUrl, graphictop_img);
        title_content.setText(uploadBean.getImageChapter().getCoverData().getTitle());

    }
    // 销毁调用
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_graphicpreview;
    }
}
