/*
 * Shows one chapter taken from the launching intent. initViews reads the intent, sets the titles
 * and type icon, and loads the chapter's starting page into the web view for AUDIO and AUTO
 * chapters but not for VIDEO. The edit button opens the chapter's local package, downloading it
 * first when the lookup finds none; openChapter unpacks it into a new temporary folder and starts
 * the preview for its type. The title-right button reloads the web view. A broadcast receiver
 * registered in initData and removed in onDestroy closes the screen after a chapter is created.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.luck.picture.lib.dialog.PictureDialog;

import java.io.File;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.ChapterBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.DrawableUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.CoursewareUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.store.upload.TimeUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DownloadUtil;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

/**
 * 查看章节
 */
public class SeeChapterActivity extends BaseActivity {


    @BindView(R.id.type_img)
    TextView typeImg;
    @BindView(R.id.edit_tv)
    TextView editTv;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_refresh)
    ImageView titleRefresh;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.tight_text_layout)
    LinearLayout tightTextLayout;
    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;
    @BindView(R.id.toolbar_main)
    LinearLayout toolbarMain;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.web_view)
    Html5Webview webView;
    @BindView(R.id.progressView)
    ProgressView progressView;

    /**
     * Set once by readIntent and read without a null check by initViews, onClick and openChapter,
     * so the launching intent must carry a "ChapterBean" extra.
     */
    private ChapterBean chapter;
    private int fromSource = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seechapter;
    }

    @Override
    @OnClick({R.id.back, R.id.edit_tv, R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // This lookup passes only id and type, while openChapter looks the file up again with
            // digest and starting URL as well, so a file found here can still be missed there.
            case R.id.edit_tv:
                //查看本地zip包是否存在
                File file = new CoursewareUtils().findCoursewareFile(String.valueOf(chapter.getId()), chapter.getType());
                // Without a local package the chapter is opened only after the download completes;
                // with one it opens at once.
                if (file == null) {
                    //本地zip包不存在，下载
                    String zipPath = AppConfig.zipDir + "/" + chapter.getId() + ".zip";//zip压缩包存放地址
                    // For a chapter with id 42 the package is fetched from ugcChapterDownloadUrl +
                    // "42" and saved as zipDir + "/42.zip".
                    String remoteUrl = AppConfig.ugcChapterDownloadUrl + chapter.getId();//下载远程地址
                    downloadChapter(remoteUrl, zipPath);
                } else {
                    //本地zip包存在，解压
                    openChapter();
                }
                break;
            case R.id.title_right:
                // Reloads whatever the web view last loaded; for a VIDEO chapter initViews loads
                // no page.
                webView.reload();
                break;

        }
    }

    @Override
    public void initViews() {
        // readIntent must come first because every step below reads chapter.
        readIntent();
        setTitles();

        webView.setProgress(progressView);

        //显示标题
        switch (chapter.getType()) {
            case "AUDIO":
                typeImg.setCompoundDrawables(DrawableUtils.getDrawable(activity, R.mipmap.icon_audio), null, null, null);
                loadChapterUrl();
                break;
            case "VIDEO":
                typeImg.setCompoundDrawables(DrawableUtils.getDrawable(activity, R.mipmap.icon_video), null, null, null);
                break;
            case "AUTO":
                typeImg.setCompoundDrawables(DrawableUtils.getDrawable(activity, R.mipmap.icon_image_text), null, null, null);
                loadChapterUrl();
                break;
            // Any other type gets no icon and no page, only the title text set below.
            default:
                break;
        }
        // The leading spaces keep the title apart from the icon drawn on its left.
        typeImg.setText("  " + chapter.getTitle());
    }


    private void loadChapterUrl() {
        // getStartingUrl is appended to baseUrl as is, with no separator added.
        String splitUrl = AppConfig.baseUrl + chapter.getStartingUrl();
        webView.loadUrl(splitUrl);
    }

    private void setTitles() {
        titleRightText.setText(getResources().getString(R.string.refresh));
        titleTv.setText(getResources().getString(R.string.see_capter));
    }


    @Override
    public void initData() {  //创建本地章节后返回
        // Registered here and unregistered in onDestroy. The two calls must stay paired, because
        // unregisterReceiver throws for a receiver that was never registered.
        IntentFilter filter = new IntentFilter("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION");
        registerReceiver(chapterReceiver, filter);
    }

    /**
     * Reacts only to the create-chapter action it was registered for; other actions fall through
     * untouched.
     */
    private BroadcastReceiver chapterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION")) {
                String s = intent.getStringExtra("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_KEY");
                // The screen closes only when the extra equals the action string itself; any other
                // value is ignored.
                if ("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION".equals(s)) {
                    finish();
                }
            }
        }
    };

    /**
     * 读取参数
     */
    private void readIntent() {
        Intent intent = getIntent();
        // With no intent both fields keep their defaults, leaving chapter null for the code that
        // follows.
        if (intent == null) {
            return;
        }
        // -1 when the extra is absent.
        fromSource = intent.getIntExtra("FROM", -1);

        // chapter is used by every later step of initViews and by the click handler, so readIntent
        // must run first.
        chapter = intent.getParcelableExtra("ChapterBean");
        Log.v("", "");
    }

    /**
     * 下载并安装课件
     */
    private void downloadChapter(String url, String filePath) {
        // The dialog stays up while the download runs; completed and error each dismiss it.
        final PictureDialog loadingDialog = new PictureDialog(activity);
        loadingDialog.show();

        new DownloadUtil().fileDownload(activity, url, filePath, new DownloadUtil.DownloadListener() {
            @Override
            public void completed(BaseDownloadTask task) {
                // Open the package before closing the dialog. On error only the message is shown
                // and nothing is opened.
                openChapter();
                loadingDialog.dismiss();
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e, String errorMsg) {
                Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
                loadingDialog.dismiss();
                Log.v("", "");
            }

            // Progress is not shown; only the dialog signals that the download is running.
            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes, int progress) {
            }

            @Override
            public void permissionFailed(int type, List<String> detectedURLs) {

            }
        });
    }

    /**
     * 打开已下载好的课件
     */
    private void openChapter() {
        String type = String.valueOf(chapter.getType());
        String startingUrl = chapter.getStartingUrl();
        String digest = chapter.getDigest();
        // May return null. The folder below is still created, but nothing is unpacked or opened.
        File file = new CoursewareUtils().findCoursewareFile(String.valueOf(chapter.getId()), type, digest, startingUrl);
        //获取基本参数
        String dirName = TimeUtils.currentTimestamp();
        String destFileDir = AppConfig.temporaryFileDir + "/" + dirName;
        // Needs the chapter's course to be set, because its id is passed to every preview.
        String courseId = String.valueOf(chapter.getCourse().getId());
        String chapterId = String.valueOf(chapter.getId());
        String title = String.valueOf(chapter.getTitle());

        // The target folder is prepared before the unzip that writes into it.
        FileUtils.prepareDirectory(destFileDir);

        if (file != null) {
            try {
                //下载文件未被删除则解压，否则不执行
                CoursewareUtils.unzip(file.getAbsolutePath(), destFileDir);
            } catch (Exception e) {
                // An unzip failure stops here, before any player starts.
                ToastUtils.showToast(getResources().getString(R.string.open_file_error));
                e.printStackTrace();
                return;
            }

            //判断类型打开文件夹,用于展示
            switch (type) {
                case "AUDIO":
                    //音频打开方式
                    new CoursewareUtils().startRecordPreview(activity, destFileDir, courseId, chapterId, title, dirName);
                    break;
                case "VIDEO":
                    //视频打开方式
                    new CoursewareUtils().startVideoPreview(activity, courseId, chapterId, file.getAbsolutePath());
                    break;
                case "AUTO":
                    //图文打开方式
                    new CoursewareUtils().startGraphicCheck(activity, destFileDir, courseId, chapterId, title);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(chapterReceiver);
    }
}
