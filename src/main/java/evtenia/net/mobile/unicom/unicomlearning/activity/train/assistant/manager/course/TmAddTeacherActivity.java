/*
 * Collects an external teacher's details in a form, creates the teacher on the server, then binds
 * the new teacher to the course whose id came in the launching intent. The confirm button
 * validates the form, copies the fields into a shared TeacherAddBean and sends the create request.
 * The Handler then answers message code 382 by sending the bind request, 376 by closing with
 * RESULT_OK, and 0 by showing the message text. Sex and education go into the bean as soon as they
 * are picked, while the other fields are copied only at submit. An optional photo is picked from
 * the album, or taken and cropped, and uploaded at once; its returned relative path is kept until
 * submit.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.text.Html;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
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
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TeacherAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmTeacherAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LocalDateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LocalEducationalBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ImageUploader;
import evtenia.net.mobile.unicom.unicomlearning.utils.PictureHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;

public class TmAddTeacherActivity extends BaseActivity {
    /**
     * Shared request body. The sex listener and the education picker write into it directly, and
     * the date pickers write dates that fillTeacherBean later overwrites from the on-screen text.
     * Submit fills the rest. It is created in onLoad, so it is null before that.
     */
    private TeacherAddBean teacherBean;
    @BindView(R.id.userGroupName)
    EditText userGroupName;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.major)
    EditText major;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.date_of_birth)
    TextView dateOfBirth;
    @BindView(R.id.direction)
    EditText direction;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.joinWorkDate)
    TextView joinWorkDate;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.sex_radio_group)
    RadioGroup sexRadioGroup;
    @BindView(R.id.nation)
    TextView nation;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Server-relative path of the last successful photo upload. It stays empty if no upload
     * succeeded, and that empty string is then submitted as the photo.
     */
    private String photoUrl = "";
    @BindView(R.id.name_title)
    TextView nameTitle;
    @BindView(R.id.userGroupName_title)
    TextView userGroupNameTitle;
    @BindView(R.id.sex_title)
    TextView sexTitle;
    @BindView(R.id.email_title)
    TextView emailTitle;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.jobTitle)
    EditText jobTitle;
    @BindView(R.id.phone_title)
    TextView phoneTitle;

    /**
     * Kept so the popup's click listener can dismiss the window it belongs to.
     */
    private CustomPopupWindow imagePopup;
    /**
     * Absolute path of the file the camera was told to write into. It is set just before the
     * camera starts and read back when the camera result arrives.
     */
    private String photoPath;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it handles
     * messages on that thread's looper. Each case is one step of the submit chain: 382 carries the
     * created teacher, 376 ends the flow, and 0 carries a text to show.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 382:
                    // The teacher's numeric id is turned into a string for the bind request.
                    TmTeacherAddBean bean = (TmTeacherAddBean) msg.obj;
                    bindTeacherToCourse(String.valueOf(bean.getId()));
                    break;
                case 376:
                    ToastUtils.showToast("添加成功");
                    finishWithSuccess();
                    break;
                case 0:
                    showToast(msg.obj);
                    break;
            }
        }
    };
    /**
     * Course the new teacher is bound to; it is 0 when the launching intent had no courseId extra.
     */
    private long courseId;
    /**
     * Options for the nation picker. The chosen label itself, not its index, is shown and later
     * submitted.
     */
    private static final String[] ethnicGroups = {"汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族", "布依族",
            "朝鲜族", "满族", "侗族", "瑶族", "白族", "土家族", "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族", "佤族", "畲族", "高山族", "拉祜族", "水族",
            "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族", "达斡尔族", "仫佬族", "羌族", "布朗族", "撒拉族", "毛南族", "仡佬族", "锡伯族", "阿昌族",
            "普米族", "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族", "德昂族", "保安族", "裕固族", "京族", "塔塔尔族", "独龙族", "鄂伦春族",
            "赫哲族", "门巴族", "珞巴族", "基诺族"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tm_add_teacher;
    }

    @Override
    public void onLoad() {
        setText(titleText, "添加外部讲师");
        readCourseIdFromIntent();
        setTitleLabels();
        setInputFilters();
        // A fresh bean per screen. Until a sex radio button is checked nothing here sets its sex,
        // and validateInput checks that value.
        teacherBean = new TeacherAddBean();
        sexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.male:
                        // The two values sent for sex are exactly "MALE" and "FAMALE". Any other
                        // checked id leaves the previous value in place.
                        teacherBean.setSex("MALE");
                        break;
                    case R.id.famale:
                        teacherBean.setSex("FAMALE");
                        break;
                }
            }
        });
    }

    private void readCourseIdFromIntent() {
        // Read once at load; a missing extra gives 0 rather than failing.
        courseId = getIntent().getLongExtra("courseId", 0L);
    }

    /**
     * Last album result; only the cropped path of its first item is used.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views. Until this
        // runs, every bound field is null.
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. A cancelled album, camera or crop screen leaves the
        // current photo and photoUrl unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 相册选择
                    selectedMedia = PictureResultUtils.obtainMultipleResult(data);
                    Log.v("", "");
                    // Uses the cropped path of the first selected item, so the result is expected
                    // to hold at least one item with a crop.
                    uploadPhoto(selectedMedia.get(0).getCutPath());
                    break;
                // photoPath was set in openCamera before the camera started, and the camera
                // wrote the image to that file.
                case PictureConfig.REQUEST_CAMERA:
                    // 拍照
                    File file = new File(photoPath);
                    // The raw photo is not uploaded. It goes to cropping first, and the cropped
                    // file comes back as the next case.
                    PictureHelper.startCrop(file.getAbsolutePath(), activity);
                    break;
                case 69:
                    // 裁剪完成
                    Uri output = UCrop.getOutput(data);
                    // The path of the cropped file's Uri is used directly as a file path for the
                    // upload.
                    String path = output.getPath();
                    uploadPhoto(path);
                    break;
            }
        }
    }

    private void setTitleLabels() {
        // Each required field's label gets a red asterisk. These are the same five fields that
        // validateInput rejects when blank.
        nameTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>" + "讲师姓名："));
        userGroupNameTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>" + "单位及部门："));
        sexTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>" + "性别："));
        emailTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>" + "邮箱："));
        phoneTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>" + "手机号："));
    }

    private void setInputFilters() {
        // Each view gets a new one-element array holding one LengthFilter, and setFilters replaces
        // whatever filters the view already had. Limits are 50 characters for the unit, 20 for job
        // title, major and direction, and 1000 for the description; name, phone and email get none
        // here.
        InputFilter[] filters;
        filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(50);
        userGroupName.setFilters(filters);
        filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(20);
        jobTitle.setFilters(filters);
        filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(20);
        major.setFilters(filters);
        filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(20);
        direction.setFilters(filters);
        filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(1000);
        description.setFilters(filters);
    }

    @Override
    @OnClick({R.id.confirm_btn, R.id.date_of_birth_btn, R.id.education, R.id.goBack, R.id.img,
            R.id.joinWorkDateBtn, R.id.nation})
    public void onClick(View view) {
        // The two date pickers open from separate buttons, while the education and nation labels
        // open their pickers when tapped themselves. goBack finishes without setting a result.
        switch (view.getId()) {
            case R.id.confirm_btn:
                submitForm();
                break;
            case R.id.date_of_birth_btn:
                showBirthdayPicker();
                break;
            case R.id.education:
                showEducationPicker();
                break;
            case R.id.goBack:
                finish();
                break;
            case R.id.img:
                showImageSourcePopup();
                break;
            case R.id.joinWorkDateBtn:
                showJoinWorkDatePicker();
                break;
            case R.id.nation:
                showNationPicker();
                break;
            default:
                break;
        }
    }

    /**
     * 1.检查
     * 2.封装
     * 3.创建讲师
     * 4.绑定讲师到课程
     */
    private void submitForm() {
        if (validateInput()) {
            fillTeacherBean();
            // Only the create request starts here; the bind request is sent later from the handler
            // once message 382 arrives.
            requestAddTeacher();
        }
    }

    private void requestAddTeacher() {
        ApiRequests.addTeacher(activity, handler, teacherBean);
    }

    private void bindTeacherToCourse(String id) {
        // Sends the course id from the intent and the created teacher's id. Success is expected
        // back as message 376, which closes the screen.
        ApiRequests.likeOffering(activity, handler, String.valueOf(courseId), id);
    }

    /**
     * Fills the bean, which keeps the chosen sex and education, from the visible fields, trimmed.
     * Dates and nation are read back from their TextViews, so the text on screen is what gets
     * stored, not what the pickers set earlier. teacherType is always "EXTERNAL".
     */
    private void fillTeacherBean() {
        teacherBean.setName(name.getText().toString().trim());
        teacherBean.setJobTitle(jobTitle.getText().toString().trim());
        teacherBean.setDescription(description.getText().toString().trim());
        teacherBean.setBirthday(dateOfBirth.getText().toString().trim());
        teacherBean.setJoinWorkDate(joinWorkDate.getText().toString().trim());
        teacherBean.setEmail(email.getText().toString().trim());
        teacherBean.setPhone(phoneNum.getText().toString().trim());
        teacherBean.setNation(nation.getText().toString().trim());
        teacherBean.setWorkDept(userGroupName.getText().toString().trim());
        teacherBean.setDirection(direction.getText().toString().trim());
        teacherBean.setMajor(major.getText().toString().trim());
        teacherBean.setTeacherType("EXTERNAL");
        teacherBean.setPhoto(photoUrl);
    }

    private boolean validateInput() {
        // Blank checks run first, in form order, then the format checks. The first failure shows
        // its toast and stops, so only one problem is reported per tap. The checks read the
        // untrimmed text, while fillTeacherBean stores trimmed values.
        if (CommonUtils.isBlank(name.getText().toString())) {
            ToastUtils.showToast("请填写讲师姓名");
            return false;
        }
        if (CommonUtils.isBlank(userGroupName.getText().toString())) {
            ToastUtils.showToast("请填写单位及部门");
            return false;
        }
        if (CommonUtils.isBlank(phoneNum.getText().toString())) {
            ToastUtils.showToast("请填写手机号");
            return false;
        }
        if (CommonUtils.isBlank(email.getText().toString())) {
            ToastUtils.showToast("请填写邮箱");
            return false;
        }
        // Sex has no text field; only the radio listener in onLoad sets it on the bean.
        if (CommonUtils.isBlank(teacherBean.getSex())) {
            ToastUtils.showToast("请填写性别");
            return false;
        }

        // Format checks run only once every required field is present.
        if(!CommonUtils.isValidName(name.getText().toString())) {
            ToastUtils.showToast("请填写合法姓名");
            return false;
        }

        if(!CommonUtils.isPhoneNumber(phoneNum.getText().toString())) {
            ToastUtils.showToast("请填写正确手机号");
            return false;
        }

        if(!CommonUtils.isEmail(email.getText().toString())) {
            ToastUtils.showToast("请填写正确邮箱");
            return false;
        }


        return true;
    }

    private void showImageSourcePopup() {
        // Inflated without a parent because the popup window hosts it.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.select_img_pop_view, null);
        bindPopupClicks(popupView);
        // The window is stored so the listener from bindPopupClicks can close it. The popup fills
        // the screen and is anchored to the bottom of the main layout.
        imagePopup = new CustomPopupWindow.PopupBuilder(activity)
                .setView(popupView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void bindPopupClicks(View popupView) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap, including cancel, closes the popup before acting.
                if (imagePopup != null) {
                    imagePopup.dismissWindow();
                }
                switch (v.getId()) {
                    case R.id.take_photo:
                        // Taking a photo needs both storage and camera permission. If the request
                        // is denied, the denied action is empty and nothing happens.
                        AndPermission.with(activity)
                                .runtime()
                                .permission(
                                        Permission.Group.STORAGE,
                                        Permission.Group.CAMERA
                                ).onGranted(new Action<List<String>>() {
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
                    case R.id.cancel:
                        break;
                    case R.id.album:
                        // The album only needs storage permission.
                        AndPermission.with(activity)
                                .runtime()
                                .permission(
                                        Permission.Group.STORAGE
                                ).onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> strings) {
                                // onActivityResult handles the album result under
                                // PictureConfig.CHOOSE_REQUEST.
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
                }
            }
        };
        // These views exist only after inflation in showImageSourcePopup, so this wiring is redone
        // for each new popup.
        ButterKnife.findById(popupView, R.id.album).setOnClickListener(onClickListener);
        ButterKnife.findById(popupView, R.id.take_photo).setOnClickListener(onClickListener);
        ButterKnife.findById(popupView, R.id.cancel).setOnClickListener(onClickListener);
    }

    public void openCamera() {
        // Makes sure the target directory exists before a file is created in it.
        FileUtils.createDirectory(AppConfig.headDir);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Continues only when some app can handle the capture intent; otherwise the tap does
        // nothing.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File imageFile = com.luck.picture.lib.tools.PictureFileUtils.createCameraFile(activity, 1, AppConfig.headDir);
            // Saved before launching because the camera result intent is not read for the image
            // location. onActivityResult rebuilds the file from this path.
            photoPath = imageFile.getAbsolutePath();
            Uri uri = PictureHelper.getFileUri(imageFile, activity);
            // EXTRA_OUTPUT makes the camera write the full image to this Uri.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, PictureConfig.REQUEST_CAMERA);
        }
    }

    public void uploadPhoto(String path) {
        // A progress dialog covers the upload and is dismissed in both callbacks.
        final com.luck.picture.lib.dialog.PictureDialog dialog = new com.luck.picture.lib.dialog.PictureDialog(activity);
        dialog.show();
        // No extra form fields are sent with the file.
        HashMap<String, String> param = new HashMap<>();
        new ImageUploader(path, param, new ImageUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(String response) {
                dialog.dismiss();
                ToastUtils.showToast("上传成功");
                CoursePictureBean bean = com.alibaba.fastjson.JSON.parseObject(response, CoursePictureBean.class);
                // Overwrites any earlier upload's path; this value is what fillTeacherBean submits
                // as the photo.
                photoUrl = bean.getRelativePath();
                // Shown as a circle, loaded from the full URL built from the relative path.
                ImageLoader.loadCircleImage(activity, CommonUtils.toFullUrl(photoUrl), img);
            }

            @Override
            public void onUploadFailure(String response) {
                dialog.dismiss();
                // On failure photoUrl keeps its previous value, so an earlier upload, if any, is
                // still the one submitted.
                ToastUtils.showToast(getResources().getString(R.string.Upload_failed));
            }
        });
    }

    // 选择出生日期
    private void showBirthdayPicker() {
        DatePicker picker = new DatePicker(this);
        // Indices 0, 1 and 2 are passed as year, month and day. With today as year Y, month M, day
        // D, the range runs from Y-100/M/D to Y/M/D.
        int[] params = DateUtils2.currentDateTimeParts();
        picker.setRangeStart(params[0] - 100, params[1], params[2]);    // 很久以前的今天
        picker.setRangeEnd(params[0], params[1], params[2]);
        // Preselects the date already on screen, parsed with a "-" separator. If the field is
        // blank, or applying the parsed date throws, a fixed fallback date is preselected instead.
        if (!CommonUtils.isBlank(dateOfBirth.getText().toString())) {
            LocalDateBean bean = DateUtils2.parseYearMonthDay(dateOfBirth.getText().toString(), "-");
            try {
                picker.setSelectedItem(bean.getYear(), bean.getMonth(), bean.getDay());    // 默认选中的日期则选中原有的
            } catch (Exception e) {
                picker.setSelectedItem(2017, 9, 3);
            }
        } else {
            picker.setSelectedItem(2017, 9, 3);
        }
        picker.setTitleText("选择出生年月");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    // Joins the picker's strings with "-", the same separator used when the text
                    // is parsed back on the next open. The text set here is what fillTeacherBean
                    // submits.
                    String selectedDate = year + "-" + month + "-" + day;
                    teacherBean.setBirthday(selectedDate);
                    dateOfBirth.setText(selectedDate);
                } catch (Exception ignored) {
                }
            }
        });
        picker.show();
    }

    // 选择参加工作时间
    private void showJoinWorkDatePicker() {
        DatePicker picker = new DatePicker(this);
        // Same range as the birthday picker: one hundred years back from today, up to today.
        int[] params = DateUtils2.currentDateTimeParts();
        picker.setRangeStart(params[0] - 100, params[1], params[2]);    // 很久以前的今天
        picker.setRangeEnd(params[0], params[1], params[2]);
        // Reopens on the date already shown, or on the fixed fallback date when the field is blank
        // or the parsed date cannot be applied.
        if (!CommonUtils.isBlank(joinWorkDate.getText().toString())) {
            LocalDateBean bean = DateUtils2.parseYearMonthDay(joinWorkDate.getText().toString(), "-");
            try {
                picker.setSelectedItem(bean.getYear(), bean.getMonth(), bean.getDay());    // 默认选中的日期则选中原有的
            } catch (Exception e) {
                picker.setSelectedItem(2017, 9, 3);
            }
        } else {
            picker.setSelectedItem(2017, 9, 3);
        }
        picker.setTitleText("选择参加工作时间");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    // Written to both the bean and the view. The view's text wins at submit
                    // because fillTeacherBean reads it back.
                    String selectedDate = year + "-" + month + "-" + day;
                    teacherBean.setJoinWorkDate(selectedDate);
                    joinWorkDate.setText(selectedDate);
                } catch (Exception ignored) {
                }
            }
        });
        picker.show();
    }

    // 选择最高学历
    private void showEducationPicker() {
        // Keys "I" to "V" are what the bean stores; the Chinese labels are only shown. The list
        // order must match educationIndex.
        List<LocalEducationalBean> list = new ArrayList<>();
        list.add(new LocalEducationalBean("I", "专科"));
        list.add(new LocalEducationalBean("II", "本科"));
        list.add(new LocalEducationalBean("III", "硕士"));
        list.add(new LocalEducationalBean("IV", "博士"));
        list.add(new LocalEducationalBean("V", "其他"));
        SinglePicker<LocalEducationalBean> picker = new SinglePicker<>(this, list);
        picker.setCycleDisable(false);
        // Reopens on the label currently shown, mapped back to its list position.
        picker.setSelectedIndex(educationIndex(education.getText().toString()));
        picker.setCanceledOnTouchOutside(true);
        picker.setTitleText("最高学历");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<LocalEducationalBean>() {
            @Override
            public void onItemPicked(int index, LocalEducationalBean item) {
                education.setText(item.getValue());
                // Education is never read back from the view, so this pick is the only place the
                // bean gets it.
                teacherBean.setEducation(item.getKey());
            }
        });
        picker.show();
    }

    // 根据中文学历查找索引
    private int educationIndex(String value) {
        // nullToEmpty lets a null text fall through to the default. Any label not in the list,
        // including an empty field, maps to index 0, the first option; for example, 硕士 gives 2.
        switch (CommonUtils.nullToEmpty(value)) {
            case "专科":
                return 0;
            case "本科":
                return 1;
            case "硕士":
                return 2;
            case "博士":
                return 3;
            case "其他":
                return 4;
        }
        return 0;
    }

    // 选择民族
    private void showNationPicker() {
        // The picker shows the ethnicGroups labels and hands back the label itself.
        OptionPicker picker = new OptionPicker(this, ethnicGroups);
        picker.setCycleDisable(false);
        picker.setTitleText("民族");
        // Always opens on index 1, the second label, whatever is currently shown.
        picker.setSelectedIndex(1);
        picker.setCanceledOnTouchOutside(true);
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Only the view is updated; fillTeacherBean copies this text into the bean at
                // submit.
                nation.setText(item);
            }
        });
        picker.show();
    }

    private void finishWithSuccess() {
        // Reached only from message 376. The screen that started this one for a result receives
        // RESULT_OK with no data.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onLoadData() {

    }
}
