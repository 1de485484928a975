/*
 * Shows the current user's profile and lets them replace their avatar. The text fields come from a
 * user-info request whose reply reaches the handler, and the avatar comes from the stored user.
 * Tapping the avatar opens a popup. The album path asks for storage permission, opens the picker
 * and uploads the chosen image's cut path. The camera path asks for storage and camera permission,
 * shoots into a file, sends it to crop and uploads the crop output. A successful upload writes the
 * new avatar URL onto the current user object and reloads the image.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CoursePictureBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.model.login.UserInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ImageUploader;
import evtenia.net.mobile.unicom.unicomlearning.utils.PictureHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;

/**
 * 个人资料查看
 */
public class PersonalActivity extends BaseActivity {

    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;

    @BindView(R.id.titleText)
    TextView titleText;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.first_name)
    TextView firstName;

    @BindView(R.id.sex)
    TextView sex;

    @BindView(R.id.userGroup_name)
    TextView userGroupName;

    @BindView(R.id.phone_number)
    TextView phoneNumber;

    @BindView(R.id.email)
    TextView email;

    @BindView(R.id.signature)
    TextView signatureFile;

    @BindView(R.id.info_head_img)
    CircleImageView infoHeadImg;

    /**
     * The application's current user, set in onLoad. Upload results are written onto this same
     * object.
     */
    private User user;
    private CustomPopupWindow popupWindow;
    /**
     * This is saved with the instance state. Result 909 expects it to have been set by
     * openCamera, or restored after the activity was recreated.
     */
    private String photoPath;
    /**
     * Replaced by the picker result in onActivityResult, and only its first entry is used.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * photoPath is restored here, before a pending activity result is delivered, so a camera
     * result that arrives after recreation can still find the file.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
    }

    /**
     * The camera file path is the only state kept across recreation. The selected media list and
     * the popup are not saved.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.setting_personal_data);
        user = getMlsApplication().getCurrentUser();
    }

    /**
     * The avatar is drawn from the stored user at once. The text fields fill only when the
     * user-info reply reaches the handler.
     */
    @Override
    public void onLoadData() {

        loadHeadImage();
        loadUserInfo();
    }

    private void loadHeadImage() {
        ImageLoader.loadAvatar(activity, CommonUtils.toFullUrl(user.getFaceURL()), infoHeadImg);
    }

    private void showUserInfo(UserInfoBean userInfo) {
        name.setText(CommonUtils.nullToEmpty(userInfo.getUsername()));
        /**
         * 账号 与 名字 相同
         */
        userName.setText(CommonUtils.nullToEmpty(userInfo.getUsername()));
        firstName.setText(CommonUtils.nullToEmpty(userInfo.getDisplayName()));
        // Null fields show as empty text. The sex text is set only for the exact codes MALE and
        // FAMALE; any other value, including null mapped to empty, leaves the view's existing
        // text.
        switch (CommonUtils.nullToEmpty(userInfo.getSex())) {
            case "MALE":
                sex.setText("男");
                break;
            case "FAMALE":
                sex.setText("女");
                break;
        }
        userGroupName.setText(CommonUtils.nullToEmpty(userInfo.getUserGroupName()));
        phoneNumber.setText(CommonUtils.nullToEmpty(userInfo.getPhoneNumber()));
        email.setText(CommonUtils.nullToEmpty(userInfo.getEmail()));

        name.setFocusable(false);
    }


    @OnClick({R.id.goBack, R.id.info_head_img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.info_head_img:
                showPhotoPopup();
                break;
        }
    }

    /**
     * 显示图片popup
     */
    private void showPhotoPopup() {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.pop_view_select_img, null);
        setPopupListeners(popupView);
        // The popup fills the screen and is anchored at the bottom of mainLayout. It is kept in
        // the field so the button listener can dismiss it.
        popupWindow = new CustomPopupWindow.PopupBuilder(activity)
                .setView(popupView).setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 设置Popup按钮点击事件
     *
     * @param parent 父视图
     */
    private void setPopupListeners(final View parent) {
        // One listener serves all three buttons and dismisses the popup before anything else.
        // Cancel has no case below, so it only closes the popup.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                switch (v.getId()) {
                    case R.id.album:
                        // The picker opens only from the action passed to onGranted. The action passed to
                        // onDenied is empty, so that outcome does nothing beyond the dismissed popup.
                        AndPermission.with(activity)
                                .runtime()
                                .permission(Permission.Group.STORAGE)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> strings) {
                                        PictureHelper.openPicker(AppConfig.mineToGraphicAction, activity);
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> strings) {

                                    }
                                })
                                .start();
                        break;
                    case R.id.take_photo:
                        // Two permission groups are requested here. The camera starts only from
                        // the action passed to onGranted.
                        AndPermission.with(activity)
                                .runtime()
                                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> strings) {
                                        openCamera();
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> strings) {

                                    }
                                })
                                .start();
                        break;
                }
            }
        };

        ButterKnife.findById(parent, R.id.album).setOnClickListener(clickListener);

        ButterKnife.findById(parent, R.id.take_photo).setOnClickListener(clickListener);

        ButterKnife.findById(parent, R.id.cancel).setOnClickListener(clickListener);

    }

    //打开相机
    public void openCamera() {
        // The directory must exist before createCameraFile makes the file in it. If no app handles
        // the capture intent, nothing starts and photoPath keeps its old value.
        FileUtils.createDir(AppConfig.headDir);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//启动相机
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {

            File file = PictureFileUtils.createCameraFile(activity, 1, AppConfig.headDir);
            // photoPath is set before the camera starts because the REQUEST_CAMERA branch reads
            // the file from this field, not from the result intent. It is saved in
            // onSaveInstanceState in case the activity is recreated in the meantime.
            photoPath = file.getAbsolutePath();
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, PictureHelper.getFileUri(file, activity));
            startActivityForResult(takePictureIntent, PictureConfig.REQUEST_CAMERA);
        }

    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This local copy of the activity field is used for the result constant and the crop call.
        Activity activity = this.activity;

        // Only RESULT_OK results are handled, so a cancelled picker, camera or crop does nothing.
        if (resultCode == activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //图片选择完成
                    selectedMedia = PictureResultUtils.getSelectedMedia(data);
                    Log.v("", "");
                    // The upload takes the cut path of the first selected item, not its original
                    // path.
                    uploadAvatar(selectedMedia.get(0).getCutPath());
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    //相机访问成功
                    File file = new File(photoPath);
                    // A camera shot is not uploaded directly. It goes to crop first and reaches
                    // the upload through the crop branch below.
                    PictureHelper.startCrop(file.getAbsolutePath(), activity);
                    break;
                case 69:
                    //图片裁剪完成
                    uploadAvatar(UCrop.getOutput(data).getPath());
                    break;
            }

        }
    }

    /*******************************上传头像************************************/

    public void uploadAvatar(String path) {
        // The dialog is final so both callbacks can close it, and each outcome dismisses it before
        // showing its toast.
        final com.luck.picture.lib.dialog.PictureDialog loadingDialog = new com.luck.picture.lib.dialog.PictureDialog(activity);
        loadingDialog.show();
        Map<String, String> attr = new HashMap<>();
        attr.put("savePath", "course-maker"); //必传
        new ImageUploader(String.valueOf(this.user.getUserId()), path, attr, new ImageUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(String info) {
                loadingDialog.dismiss();
                ToastUtils.showToast("上传成功");
                // The reply is parsed with fastjson into CoursePictureBean and only its avatar
                // field is used. That value becomes the user's face URL, setUpdateHeadImg(true) is
                // set on the user, and the image view is reloaded from the full URL.
                CoursePictureBean coursePictureBean = com.alibaba.fastjson.JSON.parseObject(info, CoursePictureBean.class);
                String faceURL = coursePictureBean.getAvatar();
                user.setFaceURL(faceURL);
                user.setUpdateHeadImg(true);
                ImageLoader.reloadAvatar(activity, CommonUtils.toFullUrl(faceURL), infoHeadImg);
                Log.v("", "");

            }

            @Override
            public void onUploadFailure(String error) {
                loadingDialog.dismiss();
                ToastUtils.showToast(getResources().getString(R.string.Upload_failed));
            }


        });

    }

    /**
     * The reply comes back through the handler, so showUserInfo runs in handleMessage rather than
     * here.
     */
    private void loadUserInfo() {
        ApiRequests.loadUserInfo(activity, handler);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    /**
     * what 0 shows msg.obj as a toast and clears isFlagged. what 109 casts msg.obj to
     * UserInfoBean, so the sender must put that type there, and then fills the text fields.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    showToast(msg.obj);
                    isFlagged = false;
                    break;
                case 109: //请求成功
                    UserInfoBean userInfo = (UserInfoBean) msg.obj;
                    showUserInfo(userInfo);
                    break;
            }
        }
    };

}
