/*
 * Edits a course of a training class. It loads the course by courseId into a form and saves the
 * form back with updateCourse as type OFFLINE. Typing a duration fills period and point straight
 * away. The cover image comes from the album or the camera, goes through cropping, is uploaded,
 * and only the relative path the server returns is kept in imageUrl. submitForm checks the fields
 * and copies them into courseBean, which keeps the id of the loaded course, then sends it. Every
 * server reply comes back through handler, keyed by msg.what.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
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
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CoursePictureBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CourseAddEditBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CourseInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ImageUploader;
import evtenia.net.mobile.unicom.unicomlearning.utils.PictureHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;

public class TmAddFaceCourseFragment extends BaseFragment {

    /**
     * Titles of the four fields that setRequiredLabels marks as required.
     */
    @BindView(R.id.code_title)
    TextView codeTitle;
    @BindView(R.id.name_title)
    TextView nameTitle;
    @BindView(R.id.duration_title)
    TextView durationTitle;
    @BindView(R.id.img_title)
    TextView imgTitle;

    /**
     * A TextView, not an input: it is filled only from the loaded course and read back in
     * collectForm.
     */
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.duration)
    EditText duration;
    /**
     * period and point are written by the duration watcher and by fillForm, not typed by the user.
     */
    @BindView(R.id.period)
    TextView period;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.keyWords)
    EditText keyWords;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.description)
    EditText description;

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    private CustomPopupWindow popupWindow;

    private long courseId;
    private long trainClassId;

    /**
     * Absolute path of the file the camera writes to. takePhoto sets it, and the camera result
     * reads it.
     */
    private String photoPath;
    /**
     * Server-relative path of the cover. It is empty until a course is loaded or an upload
     * succeeds, and validateForm rejects it while blank. CommonUtils.toFullUrl turns it into the
     * address used for display.
     */
    private String imageUrl = "";

    /**
     * Filled in stages: fillForm sets its id, collectForm sets every other field, and saveCourse
     * sends it.
     */
    private CourseAddEditBean courseBean = new CourseAddEditBean();

    @Override
    public void init(View view) {
        // Only reads arguments and wires up the views; loading the course waits for onLoadData.
        readArguments();
        addTextWatchers();
        setRequiredLabels();
    }

    @Override
    public void onLoadData() {
        loadCourseInfo();
    }

    /**
     * Both ids come from the arguments and default to 0 when absent.
     */
    private void readArguments() {
        Bundle args = getArguments();
        trainClassId = args.getLong("trainClassId", 0);
        courseId = args.getLong("courseId", 0);
    }

    private void setRequiredLabels() {
        // Html.fromHtml turns the leading asterisk of each title into a colored span that marks
        // the field as required.
        codeTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>课程编码："));
        nameTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>课程名称："));
        durationTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>课程时长（分钟）："));
        imgTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>封面图片："));
    }

    private void fillForm(CourseInfoBean courseInfo) {
        // Keeps the loaded id in courseBean so the later save refers to the same course.
        courseBean.setId(courseInfo.getId());
        this.code.setText(courseInfo.getCode());
        this.name.setText(courseInfo.getName());
        // Setting duration fires the duration watcher, which recomputes period and point; the two
        // setters below then overwrite those with the stored values.
        this.duration.setText(String.valueOf(courseInfo.getDuration()));
        this.keyWords.setText(courseInfo.getKeyWords());
        this.description.setText(courseInfo.getDescription());
        this.period.setText(String.valueOf(courseInfo.getPeriod()));
        this.point.setText(String.valueOf(courseInfo.getPoint()));
        // The stored relative path passes validateForm's image check without a new upload.
        this.imageUrl = courseInfo.getImageUrl();
        ImageLoader.loadImage(hostActivity, CommonUtils.toFullUrl(imageUrl), img);
    }

    private void addTextWatchers() {
        this.duration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A value that does not parse, such as one beyond int range, throws inside the try
                // and leaves period and point as they were.
                try {
                    if (!CommonUtils.isBlank(duration.getText().toString())) {
                        int min = Integer.parseInt(duration.getText().toString().trim());
                        // Period is minutes divided by 45 as a double, formatted by
                        // CommonUtils.formatMoney. Point is 1 for 1 to 45 minutes and 2 otherwise.
                        // For example, 30 gives 0.666... and point 1, and 90 gives 2.0 and point
                        // 2.
                        double hour = (double) min / 45;
                        period.setText(CommonUtils.formatMoney(hour));
                        if (min > 0 && min <= 45) {
                            point.setText("1");
                        } else {
                            point.setText("2");
                        }
                    } else {
                        // A blank duration empties both fields, which validateForm then rejects.
                        period.setText("");
                        point.setText("");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Strips a leading zero while the whole value is zero: "0" becomes "". "05" parses
                // to 5 and is kept. The replace fires this watcher again on the new text. Text that
                // does not parse is kept as it is.
                String text = s.toString();
                try {
                    if (!CommonUtils.isBlank(text)) {
                        int item = Integer.parseInt(text);
                        if (item == 0) {
                            s.replace(0, 1, "");
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Assumes validateForm passed. courseType and platform are always sent as the fixed values
     * OFFLINE and ALL.
     */
    private void collectForm() {
        courseBean.setCode(this.code.getText().toString().trim());
        courseBean.setName(this.name.getText().toString().trim());
        courseBean.setDuration(this.duration.getText().toString().trim());
        courseBean.setKeyWords(this.keyWords.getText().toString().trim());
        courseBean.setDescription(this.description.getText().toString().trim());
        courseBean.setCourseType("OFFLINE");
        courseBean.setPeriod(this.period.getText().toString().trim());
        courseBean.setPoint(Integer.parseInt(this.point.getText().toString().trim()));
        courseBean.setPlatform("ALL");
        courseBean.setImageUrl(this.imageUrl);
    }

    /**
     * Nothing is collected or sent unless every check passes.
     */
    private void submitForm() {
        if (validateForm()) {
            collectForm();
            saveCourse();
        }
    }

    /**
     * Checks name, then duration, then cover image, and stops with a toast at the first one that
     * is blank.
     */
    private boolean validateForm() {
        if (CommonUtils.isBlank(name.getText().toString())) {
            ToastUtils.showToast("请填写课程名称");
            return false;
        }
        // A duration that does not parse leaves point blank, which collectForm cannot parse.
        if (CommonUtils.isBlank(duration.getText().toString()) || CommonUtils.isBlank(point.getText().toString())) {
            ToastUtils.showToast("请填写课程时长");
            return false;
        }
        if (CommonUtils.isBlank(imageUrl)) {
            ToastUtils.showToast("请添加封面图片");
            return false;
        }
        return true;
    }

    /**
     * Reached through the bindings for the image and the confirm button.
     */
    @Override
    @OnClick({R.id.img, R.id.confirm_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn:
                submitForm();
                break;
            case R.id.img:
                showImagePopup();
                break;
        }
    }

    /**
     * Sends the collected courseBean with the class id; the reply arrives in handler.
     */
    private void saveCourse() {
        ApiRequests.updateCourse(
                hostActivity,
                handler,
                String.valueOf(trainClassId),
                courseBean);
    }

    /**
     * Fetches the course for courseId; handler passes the resulting CourseInfoBean to fillForm.
     */
    private void loadCourseInfo() {
        ApiRequests.loadAssistInfo(
                hostActivity,
                handler,
                String.valueOf(courseId));
    }

    /**
     * Bound to the Looper of the thread that creates the fragment. For what 0 it passes msg.obj to
     * showMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showMessage(msg.obj);
                    break;
                case 241://添加成功
                    ToastUtils.showToast("添加成功");
                    onSaveDone();
                    break;
                case 262://编辑成功
                    ToastUtils.showToast("编辑成功");
                    onSaveDone();
                    break;
                case 273://课程详情
                    CourseInfoBean item = (CourseInfoBean) msg.obj;
                    fillForm(item);
                    break;
            }
        }
    };

    /**
     * Common final step for both a successful add and a successful edit.
     */
    private void onSaveDone() {
    }

    /**
     * Replaced by each album result.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<LocalMedia>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. The camera and the album both end in uploadImage. Camera
        // output is sent to cropping first, and the crop result then comes back here as
        // UCrop.REQUEST_CROP.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                    // photoPath must have been set by takePhoto on this instance before the camera
                    // returns.
                    PictureHelper.startCrop(new File(photoPath).getAbsolutePath(), hostActivity);
                    break;
                case UCrop.REQUEST_CROP:
                    // UCrop.getOutput reads the Uri of the cropped image from the result intent,
                    // and its path is uploaded.
                    String url = UCrop.getOutput(data).getPath();
                    uploadImage(url);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果，取第一张上传
                    selectedMedia = PictureResultUtils.obtainMediaList(data);
                    Log.v("", "");
                    uploadImage(selectedMedia.get(0).getCutPath());
                    break;
            }
        }
    }

    /**
     * show image select popup
     */
    private void showImagePopup() {
        // Inflated without a parent and wired to its buttons before the popup is built. The popup
        // fills the screen and is shown at the bottom center of mainLayout.
        View inflate = LayoutInflater.from(hostActivity).inflate(R.layout.select_img_pop_view, null);
        bindPopupClicks(inflate);
        popupWindow = new CustomPopupWindow.PopupBuilder(hostActivity)
                .setView(inflate)
                .setSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .build()
                .showAt(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void bindPopupClicks(View inflate) {
        // One listener serves all three buttons. It dismisses the popup first, then acts on the
        // button id, so cancel does nothing beyond that dismissal.
        View.OnClickListener imageChooseListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                switch (v.getId()) {
                    case R.id.album://album
                        // The album needs only storage permission, and once it is granted the
                        // picker opens with AppConfig.mineToGraphicAction. A denial leaves the
                        // form unchanged.
                        AndPermission.with(hostActivity)
                                .runtime()
                                .permission(Permission.Group.STORAGE)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        PictureHelper.openPicker(AppConfig.mineToGraphicAction, hostActivity);
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {

                                    }
                                }).start();


                        break;
                    case R.id.take_photo://camera
                        // The camera needs both storage and camera permissions before takePhoto
                        // runs.
                        AndPermission.with(hostActivity)
                                .runtime()
                                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        takePhoto();
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                    }
                                }).start();
                        break;
                    case R.id.cancel://cancel

                        break;
                }
            }
        };

        ButterKnife.findById(inflate, R.id.album).setOnClickListener(imageChooseListener);
        ButterKnife.findById(inflate, R.id.take_photo).setOnClickListener(imageChooseListener);
        ButterKnife.findById(inflate, R.id.cancel).setOnClickListener(imageChooseListener);

    }

    public void takePhoto() {
        // Empties AppConfig.headDir before a new capture file is created there.
        FileUtils.clearDir(AppConfig.headDir);
        // create file for camera result
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Starts only when some app can handle the capture intent; otherwise nothing happens and
        // photoPath keeps its old value.
        if (takePictureIntent.resolveActivity(hostActivity.getPackageManager()) != null) {
            File photoFile = PictureFileUtils.createCameraFile(hostActivity, 1, AppConfig.headDir);
            photoPath = photoFile.getAbsolutePath();
            // The camera writes the image to this Uri, so onActivityResult reads photoPath rather
            // than the result intent to find the picture.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, PictureHelper.getFileUri(photoFile, hostActivity));
            startActivityForResult(takePictureIntent, PictureConfig.REQUEST_CAMERA);
        }
    }

    public void uploadImage(String url) {
        // The progress dialog is closed in both callbacks. No extra fields go with the file.
        final PictureDialog dialog = new PictureDialog(hostActivity);
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        new ImageUploader(url, params, new ImageUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(String result) {
                dialog.dismiss();
                ToastUtils.showToast("上传成功");
                // The JSON reply is parsed as CoursePictureBean, and its relative path becomes
                // both imageUrl and the cover shown on screen. On failure imageUrl keeps its
                // earlier value.
                CoursePictureBean pic = JSON.parseObject(result, CoursePictureBean.class);
                imageUrl = pic.getRelativePath();
                ImageLoader.loadImage(hostActivity, CommonUtils.toFullUrl(imageUrl), img);
            }

            @Override
            public void onUploadFailure(String error) {
                dialog.dismiss();
                ToastUtils.showToast(getResources().getString(R.string.Upload_failed));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every id that the view bindings look up.
        return R.layout.fragment_add_face_course;
    }
}
