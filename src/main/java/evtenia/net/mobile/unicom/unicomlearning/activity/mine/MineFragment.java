/*
 * Drives the profile tab: after init() caches the application's user, onLoadData() shows the name
 * and avatar and asks ApiRequests for account info, which comes back through messageHandler as a
 * masked phone number. onClick() routes each entry to its own activity or, for log-off, through a
 * confirm dialog into logout(), which resets stored login preferences and opens LoginActivity.
 * Tapping the avatar opens a popup to pick from the album or take a photo once a runtime
 * permission is granted. Camera shots go through a crop step, and onActivityResult() hands the
 * final file path to uploadAvatar(). On success the upload stores the new face URL on the current
 * user and redraws the avatar, and onResume() reloads it when the user is flagged as changed.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.dialog.PictureDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.login.LoginActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.ArchiveActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.certificate.MyCertificateActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.collection.CollectionActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.goldcoins.GoldCoinsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.MessageActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.opencourse.OpenCourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.recommendcourse.RecommendCourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting.SettingActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap.StudentMapListActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.survey.SurveyActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainassistant.TrainAssistantActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass.TrainClassActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.weeklytasks.WeeklyTaskActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.AccountInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CoursePictureBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.utils.ArticleHtmlUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ImageUploader;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.PictureHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.PrefsUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;

public class MineFragment extends BaseFragment {

    @BindView(R.id.info_head_img)
    ImageView info_head_img;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_phone_num)
    TextView minePhoneNum;
    /**
     * Cached in init(); onLoadData() and uploadAvatar() read it without a null check, while
     * onResume() checks it first.
     */
    private User user;
    /**
     * Keeps the latest avatar-source popup so a repeated tap can dismiss it before building a new
     * one, and so the popup's own buttons can close it.
     */
    private CustomPopupWindow popupWindow;
    /**
     * Absolute path of the file the camera was told to write; set in openCamera() and read when
     * the REQUEST_CAMERA result arrives, because the result Intent does not carry it.
     */
    private String photoPath;
    @BindView(R.id.mine_open_class)
    LinearLayout mineOpenClass;
    @BindView(R.id.mine_train_class)
    LinearLayout mineTrainClass;
    @BindView(R.id.mine_learning_map)
    LinearLayout mineLearningMap;
    @BindView(R.id.mine_gold_coin)
    LinearLayout mineGoldCoin;
    @BindView(R.id.mine_exam)
    LinearLayout mineExam;
    @BindView(R.id.mine_survey)
    LinearLayout mineSurvey;
    @BindView(R.id.mine_message)
    LinearLayout mineMessage;
    @BindView(R.id.mine_collection)
    LinearLayout mineCollection;
    @BindView(R.id.mine_archives)
    LinearLayout mineArchives;
    @BindView(R.id.mine_certificate)
    LinearLayout mineCertificate;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    /**
     * The views bound below must exist in this layout for ButterKnife.bind() to fill them.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Caches the application's user. onLoadData() and the upload use it without a null check, so it
     * must be set before they run.
     */
    @Override
    public void init(View view) {
        user = getMlsApplication().getCurrentUser();
    }

    /**
     * Fills the name at once, using an empty string for a null name, then loads the avatar and
     * starts the account-info request; the phone number is set later, when messageHandler receives
     * the reply.
     */
    @Override
    public void onLoadData() {
        mineName.setText(CommonUtils.nullToEmpty(user.getName()));
        loadHeadImg();
        registerHandler();
    }

    private void loadHeadImg() {
        // Reads the face URL from the cached user on each call, so a URL changed on that object
        // shows on the next load.
        ImageLoader.loadAvatar(hostActivity, CommonUtils.toFullUrl(user.getFaceURL()), info_head_img);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guards skip the reload when user or the bound view is not set yet. The flag is
        // cleared after reloading, so later resumes do not fetch the avatar again until something
        // sets the flag anew.
        if (user != null && info_head_img != null && user.isUpdateHeadImg()){
            loadHeadImg();
            user.setUpdateHeadImg(false);
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Each case maps one view id to one screen opened through IntentLauncher; any id not
        // listed falls to default and does nothing.
        switch (view.getId()) {
            case R.id.info_head_img://头像
                showSelectPopup();
                break;
            case R.id.mine_open_class://公开课
                IntentLauncher.startActivity(hostActivity, OpenCourseActivity.class);
                break;
            case R.id.mine_train_class://培训班
                IntentLauncher.startActivity(hostActivity, TrainClassActivity.class);
                break;
            case R.id.mine_learning_map://学习轨迹
                IntentLauncher.startActivity(hostActivity, StudentMapListActivity.class);
                break;
            case R.id.mine_gold_coin://我的金币
                IntentLauncher.startActivity(hostActivity, GoldCoinsActivity.class);
                break;
            case R.id.mine_exam://在线考试
                IntentLauncher.startActivity(hostActivity, ExamActivity.class);
                break;
            case R.id.mine_survey://在线调研
                IntentLauncher.startActivity(hostActivity, SurveyActivity.class);
                break;
            case R.id.mine_message://消息通知
                IntentLauncher.startActivity(hostActivity, MessageActivity.class);
                break;
            case R.id.mine_collection://我的收藏
                IntentLauncher.startActivity(hostActivity, CollectionActivity.class);
                break;
            case R.id.mine_archives://我的档案
                IntentLauncher.startActivity(hostActivity, ArchiveActivity.class);
                break;
            case R.id.mine_certificate://我的证书
                IntentLauncher.startActivity(hostActivity, MyCertificateActivity.class);
                break;
            case R.id.mine_recommend_course://推荐课程
                IntentLauncher.startActivity(hostActivity, RecommendCourseActivity.class);
                break;
            case R.id.mine_logoff_btn://注销登录
                // Log-off is confirmed first. The listeners are attached after show(), which works
                // because they are only needed once the user taps a button.
                final ConfirmDialog confirmDialog = new ConfirmDialog(hostActivity);
                confirmDialog.setTitle(R.string.is_logout_hint);
                confirmDialog.show();
                confirmDialog
                        .setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // On confirm, the ApiRequests call with messageHandler runs first,
                                // then logout() resets state and starts LoginActivity, and only
                                // then is the dialog closed.
                                unregisterHandler();
                                logout();
                                confirmDialog.dismiss();
                            }
                        });
                confirmDialog.setNoOnclickListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });
                break;
            case R.id.mine_setting://设置
                IntentLauncher.startActivity(hostActivity, SettingActivity.class);
                break;
            case R.id.train_assist://培训助手
                IntentLauncher.startActivity(hostActivity, TrainAssistantActivity.class);
                break;
            case R.id.mine_weekly_task://每周任务
                IntentLauncher.startActivity(hostActivity, WeeklyTaskActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 注册hander
     */
    private void registerHandler() {
        // Gives messageHandler to loadAccountInfo; handleMessage() treats a message with code 6 as
        // carrying an AccountInfoBean in msg.obj.
        ApiRequests.loadAccountInfo(hostActivity, messageHandler);
    }

    private void unregisterHandler() {
        // Passes the same handler to ApiRequests.fetchDcResource, so any reply also reaches
        // handleMessage(), where only code 6 changes the view.
        ApiRequests.fetchDcResource(hostActivity, messageHandler);
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the fragment; the view updates in handleMessage() rely on that being the main
     * thread.
     */
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 0 is accepted and ignored, and any code other than 6 also passes through
                // with no effect.
                case 0:

                    break;
                case 6:
                    // msg.obj must be an AccountInfoBean here, or the cast throws
                    // ClassCastException.
                    AccountInfoBean bean = (AccountInfoBean) msg.obj;
                    String s = bean.getPhoneNumber();
                    // A null or blank number clears the text. Otherwise the whole string length, 3
                    // and "P" are passed to maskString, and its result is shown.
                    if (s != null && !CommonUtils.isBlank(s)) {
                        s = CommonUtils.maskString(s, s.length(), 3, "P");
                        minePhoneNum.setText(s);
                    } else {
                        minePhoneNum.setText("");
                    }
                    break;
            }
        }
    };

    /**
     * 退出登录
     */
    private void logout() {
        // Static flag, so it stays set for the rest of the process unless other code resets it.
        AppConst.isLogOff = true;
        // Stored login values are overwritten rather than removed: automaticLogin gets 1,
        // is_phoneTraffic gets true, and the other three keys get empty strings.
        PrefsUtils.put(hostActivity, "automaticLogin", 1);
        PrefsUtils.putBoolean(hostActivity, "is_phoneTraffic", true);
        PrefsUtils.put(hostActivity, "rememberPwd", "");
        PrefsUtils.put(hostActivity, "p", "");
        PrefsUtils.put(hostActivity, "strPushToken", "");
        // Clears cached web content so pages loaded under this account are not served from the
        // cache later.
        ArticleHtmlUtils.clearWebViewCache(hostActivity);

        // LoginActivity is started from this still-running activity before finishAll() is called
        // on the application's update info object.
        Intent intent = new Intent(hostActivity, LoginActivity.class);
        startActivity(intent);
        getMlsApplication().getUpdateInfo().finishAll();
    }

    private void showSelectPopup() {
        // Dismisses a popup that is still on screen so two never stack; the field is then replaced
        // by the new instance.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Inflated with a null parent because the popup has none. bindPopupClicks() runs before
        // the popup is shown, so its buttons work as soon as it appears.
        View view = LayoutInflater.from(hostActivity).inflate(R.layout
                .pop_view_select_img, null);
        bindPopupClicks(view);
        // Sized to fill the screen and anchored to mainLayout at bottom centre; the built popup is
        // kept in the field for later dismissal.
        popupWindow = new CustomPopupWindow.PopupBuilder(hostActivity)
                .setView(view)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 绑定弹窗点击事件
     */
    private void bindPopupClicks(View view) {
        // One listener serves all three buttons. It always closes the popup first and then acts by
        // id, which is why Cancel needs no code of its own.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 关闭对话框
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                switch (v.getId()) {
                    case R.id.album:
                        // The picker opens only after storage access is granted; the onDenied
                        // callback is empty, so a refusal leaves the avatar unchanged.
                        AndPermission.with(hostActivity).runtime().permission(Permission.Group
                                .STORAGE).onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> strings) {
                                PictureHelper.openPicker(AppConfig.mineToGraphicAction, hostActivity);
                            }
                        }).onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> strings) {
                            }
                        }).start();

                        break;
                    case R.id.take_photo:
                        // Taking a photo requests both the storage and camera groups; onGranted
                        // opens the camera, and the empty onDenied callback leaves the screen as
                        // it is.
                        AndPermission.with(hostActivity).runtime().permission(Permission.Group
                                .STORAGE, Permission.Group
                                .CAMERA).onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> strings) {
                                openCamera();
                            }
                        }).onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> strings) {
                            }
                        }).start();
                        break;

                    case R.id.cancel:
                        break;
                }
            }
        };

        // findById searches inside the popup view, so these ids must exist in pop_view_select_img.
        ButterKnife.findById(view, R.id.album).setOnClickListener(listener);
        ButterKnife.findById(view, R.id.take_photo).setOnClickListener(listener);
        ButterKnife.findById(view, R.id.cancel).setOnClickListener(listener);
    }


    /**
     * Launches the system camera, which writes into a new file under AppConfig.headDir. The
     * directory is made first so the file can be created there. If no app handles
     * ACTION_IMAGE_CAPTURE, nothing starts and photoPath keeps its old value.
     */
    public void openCamera() {
        // 进入相机 裁剪
        FileUtils.makeDirs(AppConfig.headDir);

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File file = PictureFileUtils.createCameraFile(hostActivity,
                    1, AppConfig.headDir);
            photoPath = file.getAbsolutePath();
            // EXTRA_OUTPUT makes the camera write the full image into this file instead of
            // returning it in the result Intent, which is why the REQUEST_CAMERA branch reads
            // photoPath rather than data.
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, PictureHelper
                    .getFileUri(file, hostActivity));
            // Started from the fragment, so the result returns to this fragment's
            // onActivityResult().
            startActivityForResult(captureIntent, PictureConfig.REQUEST_CAMERA);
        }
    }

    /**
     * Replaced by each picker result, and only its first item is used.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();

        // Results that are not RESULT_OK are ignored, leaving the avatar as it was.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                    // Camera shots are not uploaded directly. They go to
                    // PictureHelper.startCrop(), and a cropped result is handled in the
                    // UCrop.REQUEST_CROP branch.
                    PictureHelper.startCrop(new File(photoPath)
                            .getAbsolutePath(), hostActivity);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 结果回调
                    selectedMedia = PictureResultUtils
                            .getSelectedMedia(data);
                    Log.v("","");
                    // Uploads the crop path of the first selected item, so the picker result must
                    // hold at least one entry or get(0) throws.
                    uploadAvatar(selectedMedia.get(0).getCutPath());
                    break;
                case UCrop.REQUEST_CROP:
                    // UCrop.getOutput() returns the cropped file's Uri, and its path part is used
                    // as a file path for the upload.
                    Uri uri = UCrop.getOutput(data);
                    String path = uri.getPath();
                    uploadAvatar(path);
                    break;

            }
        }
    }

    /**
     * Shows a loading dialog, then sends the file at mPath through ImageUploader with the user's
     * id and savePath "course-maker"; both callbacks close the dialog.
     */
    public void uploadAvatar(String mPath) {

        final PictureDialog mLoadingDialog = new PictureDialog(hostActivity);
        mLoadingDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("savePath", "course-maker");
        new ImageUploader(String.valueOf(user.getUserId()), mPath, params, new ImageUploader
                .UploadCallback() {
            @Override
            public void onUploadSuccess(String responseData) {
                mLoadingDialog.dismiss();
                ToastUtils.showToast("上传成功");
                // The response JSON is parsed with fastjson, and its avatar field becomes the new
                // face URL. It is stored on the application's current user, so anything reading
                // that user sees the change, and then drawn here.
                CoursePictureBean coursePictureBean = com.alibaba.fastjson.JSON.parseObject
                        (responseData, CoursePictureBean.class);
                String faceURL = coursePictureBean.getAvatar();
                getMlsApplication().getCurrentUser().setFaceURL(faceURL);
                ImageLoader.load(hostActivity, CommonUtils.toFullUrl(faceURL), info_head_img);
                Log.v("","");
            }

            @Override
            public void onUploadFailure(String errorData) {
                mLoadingDialog.dismiss();
                // Failure only reports the error; the user's face URL and the avatar on screen
                // stay unchanged.
                ToastUtils.showToast(getResources().getString(R.string.Upload_failed));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view. Binding here fills every @BindView field, so none of
        // them can be used before this returns.
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mView);
        return mView;
    }
}
