/*
 * Collects and submits a course of type OFFLINE for a training class, either as a new record or as
 * an edit of a bean passed in through the intent. In add mode the course code comes from the
 * server. In edit mode the form is filled from the bean. A text watcher turns the typed duration
 * into period and point values. The cover image is taken with the camera and cropped, or picked
 * from the album, then uploaded, and the relative path it returns is kept in imageUrl, which
 * validation requires before any submit. Server replies arrive on the shared handler, which fills
 * the code or, after a successful save, closes the screen with RESULT_OK.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CoursePictureBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CourseAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CourseAddEditBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CoursesCourseCodeBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ImageUploader;
import evtenia.net.mobile.unicom.unicomlearning.utils.PictureHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;

public class TmAddFaceCourseActivity extends BaseActivity {
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.code_title)
    TextView codeTitle;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.name_title)
    TextView nameTitle;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.duration_title)
    TextView durationTitle;
    @BindView(R.id.duration)
    EditText duration;
    @BindView(R.id.keyWords)
    EditText keyWords;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.period)
    TextView period;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.img_title)
    TextView imgTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Built fresh on every add-mode submit in collectFormData; it is unused in edit mode, where
     * courseAddEditBean is sent instead.
     */
    private CourseAddBean courseAddBean;
    private long trainClassId;
    private long userGroupId;
    /**
     * Relative path of the cover image, never a full URL; it is expanded with
     * CommonUtils.toFullUrl only for display. It starts empty, so validateForm blocks submission
     * until an upload succeeds or edit mode loads one.
     */
    private String imageUrl = "";
    private boolean isEdit;
    private CustomPopupWindow popupDialog;
    /**
     * Set by takePhoto before the camera starts and read back in onActivityResult to crop the
     * captured file.
     */
    private String tempImagePath;
    private CourseAddEditBean courseAddEditBean;


    @Override
    public void onLoad() {
        // readIntentExtras must run first: it sets isEdit, which picks the title, and in edit mode
        // it fills the form before the duration watcher exists, so the bean's own period and point
        // are shown rather than recomputed.
        readIntentExtras();
        if (isEdit) {
            titleText.setText("编辑面授课程");
        } else {
            titleText.setText("添加面授课程");
        }
        addDurationWatcher();
        initLabels();
    }

    /**
     * Missing id extras default to 0. The bean extra is read only when isEdit is true.
     */
    private void readIntentExtras() {

        Intent intent = getIntent();
        trainClassId = intent.getLongExtra("trainClassId", 0);
        userGroupId = intent.getLongExtra("userGroupId", 0);
        isEdit = intent.getBooleanExtra("isEdit", false);
        if (isEdit) {
            courseAddEditBean = intent.getParcelableExtra("courseAddBean");
            fillEditForm();
        }
    }

    private void initLabels() {
        codeTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>课程编码："));
        nameTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>课程名称："));
        durationTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>课程时长（分钟）："));
        imgTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>封面图片："));
    }

    /**
     * The duration text is set while no watcher is attached yet, so period and point come straight
     * from the bean. point is an int on the bean and is converted to text for display.
     */
    private void fillEditForm() {

        code.setText(courseAddEditBean.getCode());
        name.setText(courseAddEditBean.getName());
        duration.setText(courseAddEditBean.getDuration());
        keyWords.setText(courseAddEditBean.getKeyWords());
        description.setText(courseAddEditBean.getDescription());
        period.setText(courseAddEditBean.getPeriod());
        point.setText(String.valueOf(courseAddEditBean.getPoint()));
        imageUrl = courseAddEditBean.getImageUrl();
        ImageLoader.loadImage(activity, CommonUtils.toFullUrl(imageUrl), img);
    }

    @Override
    public void onLoadData() {
        if (!isEdit) {
            requestCourseCode();
        }
    }

    private void addDurationWatcher() {
        duration.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // period is the duration in 45-minute units; up to 45 minutes earns one point, more earns two
                try {
                    if (!CommonUtils.isBlank(duration.getText().toString())) {
                        int day = Integer.parseInt(duration.getText().toString().trim());
                        period.setText(CommonUtils.formatMoney(day / 45.0));
                        // Only 1 to 45 yields 1. Every other parsed value, 0 and negative numbers
                        // included, yields 2.
                        if (day > 0 && day <= 45) {
                            point.setText("1");
                        } else {
                            point.setText("2");
                        }
                    } else {
                        period.setText("");
                        point.setText("");
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // drop a leading zero
                String str = s.toString();
                // The text is replaced only when the whole number parses to 0, so "0" is cleared
                // while "05" is kept. Text that is not a number makes parseInt throw here.
                if (!CommonUtils.isBlank(str) && Integer.parseInt(str) == 0) {
                    s.replace(0, 1, "");
                }
            }
        });
    }


    /**
     * Copies the trimmed form into the bean that will be sent. parseInt on point needs the point
     * text to hold a number, which the watcher or fillEditForm supplies once a duration is
     * present; validateForm runs first and rejects an empty duration.
     */
    private void collectFormData() {
        if (isEdit) {
            courseAddEditBean.setCode(code.getText().toString().trim());
            courseAddEditBean.setName(name.getText().toString().trim());
            courseAddEditBean.setDuration(duration.getText().toString().trim());
            courseAddEditBean.setKeyWords(keyWords.getText().toString().trim());
            courseAddEditBean.setDescription(description.getText().toString().trim());
            courseAddEditBean.setCourseType("OFFLINE");
            courseAddEditBean.setPeriod(period.getText().toString().trim());
            courseAddEditBean.setPoint(Integer.parseInt(point.getText().toString().trim()));
            courseAddEditBean.setPlatform("ALL");
            courseAddEditBean.setImageUrl(imageUrl);
        } else {
            courseAddBean = new CourseAddBean();
            courseAddBean.setCode(code.getText().toString().trim());
            courseAddBean.setName(name.getText().toString().trim());
            courseAddBean.setDuration(duration.getText().toString().trim());
            courseAddBean.setKeyWords(keyWords.getText().toString().trim());
            courseAddBean.setDescription(description.getText().toString().trim());
            courseAddBean.setCourseType("OFFLINE");
            courseAddBean.setPlatform("ALL");
            courseAddBean.setPeriod(period.getText().toString().trim());
            courseAddBean.setPoint(Integer.parseInt(point.getText().toString().trim()));
            courseAddBean.setImageUrl(imageUrl);
            CourseAddBean.UserGroupBean userGroupBean = new CourseAddBean.UserGroupBean();
            // The long id from the intent is narrowed to int before it is attached as the user
            // group.
            userGroupBean.setId((int) userGroupId);
            courseAddBean.setUserGroup(userGroupBean);
        }
    }

    /**
     * Validation gates everything: nothing is collected or sent unless every required field
     * passes.
     */
    private void submitForm() {
        if (validateForm()) {
            collectFormData();
            if (isEdit) {
                editCourse();
            } else {
                addCourse();
            }
        }
    }

    private boolean validateForm() {
        // A blank code does not show a message. It starts a new code request, and the user must
        // confirm again once message 240 has filled the field.
        if (CommonUtils.isBlank(code.getText().toString())) {
            requestCourseCode();
            return false;
        }
        if (CommonUtils.isBlank(name.getText().toString())) {
            ToastUtils.showToast("请填写课程名称");
            return false;
        }
        if (CommonUtils.isBlank(duration.getText().toString())) {
            ToastUtils.showToast("请填写课程时长");
            return false;
        }
        // Set only by fillEditForm or a successful upload, so a failed upload still blocks the
        // submit.
        if (CommonUtils.isBlank(imageUrl)) {
            ToastUtils.showToast("请添加封面图片");
            return false;
        }
        return true;
    }


    @Override
    @OnClick({R.id.goBack, R.id.confirm_btn, R.id.img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.img:
                showImagePopup();
                break;
            case R.id.confirm_btn:
                submitForm();
                break;
        }
    }

    private void requestCourseCode() {
        ApiRequests.getCourseCodes(activity, handler);
    }

    private void addCourse() {
        // The class id is sent as a string, and the reply is handled as message 241.
        ApiRequests.addCourse(activity, handler, String.valueOf(trainClassId), courseAddBean);
    }

    private void editCourse() {
        // Same endpoint shape as addCourse but with the edit bean, and the reply is handled as
        // message 262.
        ApiRequests.updateCourse(activity, handler, String.valueOf(trainClassId), courseAddEditBean);
    }

    /**
     * Receives every ApiRequests reply for this screen on the main thread. Codes not listed are
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // msg.obj must be a file path String, which is uploaded like a picked image.
                case 0x00:
                    uploadImage(((String) msg.obj));
                    break;
                // msg.obj must be a CoursesCourseCodeBean. Its code fills the read-only code
                // field.
                case 240:
                    CoursesCourseCodeBean coursesCourseCodeBean = (CoursesCourseCodeBean) msg.obj;
                    code.setText(coursesCourseCodeBean.getCode());
                    break;
                // Add and edit successes both finish with RESULT_OK so the caller can tell the
                // save happened.
                case 241:
                    ToastUtils.showToast("添加成功");
                    finishWithResult();
                    break;
                case 262:
                    ToastUtils.showToast("编辑成功");
                    finishWithResult();
                    break;
                default:
                    break;
            }
        }
    };
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from the camera, picker or cropper are ignored, so imageUrl
        // keeps its previous value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // photo taken with the camera
                case PictureConfig.REQUEST_CAMERA:
                    // A camera photo is cropped before upload. The crop comes back as
                    // UCrop.REQUEST_CROP.
                    PictureHelper.startCrop(new File(tempImagePath).getAbsolutePath(), activity);
                    break;
                // picture chosen from the album
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = PictureResultUtils.getSelectionResult(data);
                    Log.v("", "");
                    // Uploads the cut path of the first selected item only. The selection is
                    // assumed to be non-empty.
                    uploadImage(selectedMedia.get(0).getCutPath());
                    break;
                case UCrop.REQUEST_CROP:
                    uploadImage(UCrop.getOutput(data).getPath());
                    break;
            }
        }
    }

    /**
     * Inflates the source chooser and shows it anchored at the bottom of the main layout. The
     * reference is kept so any button in it can dismiss it.
     */
    private void showImagePopup() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.select_img_pop_view, null);
        bindPopupClicks(contentView);
        popupDialog = new CustomPopupWindow.PopupBuilder(activity).setContentView(contentView).setSize(-1, -1).build().showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void bindPopupClicks(View contentView) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every button, cancel included, closes the popup first. Cancel does nothing else.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }

                switch (view.getId()) {
                    case R.id.take_photo:
                        // The camera needs both storage and camera permission. A denial does
                        // nothing.
                        AndPermission.with(activity).runtime().permission(Permission.Group.STORAGE, Permission.Group.CAMERA).onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                takePhoto();
                            }
                        }).onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                            }
                        }).start();
                        break;
                    case R.id.album:
                        // The album needs storage permission only. The picked image returns as
                        // PictureConfig.CHOOSE_REQUEST.
                        AndPermission.with(activity).runtime().permission(Permission.Group.STORAGE).onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                PictureHelper.openPicker(AppConfig.mineToGraphicAction, activity);
                            }
                        }).onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                            }
                        }).start();
                        break;
                }
            }
        };
        ButterKnife.findById(contentView, R.id.album).setOnClickListener(onClickListener);
        ButterKnife.findById(contentView, R.id.take_photo).setOnClickListener(onClickListener);
        ButterKnife.findById(contentView, R.id.cancel).setOnClickListener(onClickListener);
    }

    /**
     * Does nothing if no installed app can handle image capture. Otherwise the photo file is
     * created under AppConfig.headDir after that directory is made.
     */
    public void takePhoto() {
        FileUtils.createDirectory(AppConfig.headDir);
        Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = PictureFileUtils.createCameraFile(activity, 1, AppConfig.headDir);
            tempImagePath = photoFile.getAbsolutePath();
            // "output" is the MediaStore extra key under which the camera app writes the full-size
            // image to the given file URI.
            takePictureIntent.putExtra("output", PictureHelper.getFileUri(photoFile, activity));
            startActivityForResult(takePictureIntent, PictureConfig.REQUEST_CAMERA);
        }
    }

    /**
     * Shows a progress dialog for the whole upload, which both callbacks dismiss. The request
     * carries an empty parameter map.
     */
    public void uploadImage(String path) {
        final PictureDialog dialog = new PictureDialog(activity);
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        new ImageUploader(path, params, new ImageUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(String response) {
                dialog.dismiss();
                ToastUtils.showToast("上传成功");
                CoursePictureBean coursePictureBean = JSON.parseObject(response, CoursePictureBean.class);
                // The relative path from the JSON reply becomes the cover used by the next submit,
                // and the preview is reloaded from its full URL.
                imageUrl = coursePictureBean.getRelativePath();
                ImageLoader.loadImage(activity, CommonUtils.toFullUrl(imageUrl), img);
            }

            @Override
            public void onUploadFailure(String error) {
                // On failure imageUrl and the preview stay as they were.
                dialog.dismiss();
                ToastUtils.showToast(getResources().getString(R.string.Upload_failed));
            }
        });
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tm_add_face_course;
    }
}
