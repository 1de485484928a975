/*
 * Lecturer application form. It loads the current user's teacher profile and shows the photo,
 * name, self-evaluation, work experience, main courses and mentor honor, then submits the whole
 * TeacherUnicomBean back. Network calls go through ApiRequests and answer on the handler, which
 * swaps in the server's bean. Edits made on this screen (the self-evaluation text and an uploaded
 * photo) are written into teacherInfo, so the next submit carries them. Sub-screens are started
 * for result, and onActivityResult routes their replies along with picker, camera and crop
 * results. The camera file path survives activity recreation through the saved instance state.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.dialog.PictureDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.adapter.FillInContentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.adapter.FillInTrainingCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CoursePictureBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherUnicomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ImageUploader;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.PictureHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;

public class FillInformationActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.info_head_img)
    CircleImageView infoHeadImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.self_evaluation)
    TextView selfEvaluation;
    @BindView(R.id.training_experience_recycler)
    NestedRecyclerView trainingExperienceRecycler;
    @BindView(R.id.main_courses_recycler)
    NestedRecyclerView mainCoursesRecycler;
    @BindView(R.id.mentor_experience_btn)
    LinearLayout mentorExperienceBtn;
    @BindView(R.id.mentor_experience_lyt)
    LinearLayout mentorExperienceLyt;
    @BindView(R.id.mentor_experience_honor)
    TextView mentorExperienceHonor;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.mentor_experience_recycler)
    NestedRecyclerView mentorExperienceRecycler;
    @BindView(R.id.open_state_radio_group)
    RadioGroup openStateRadioGroup;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    /**
     * Both experience lists use FillInContentAdapter. Each adapter is wrapped in an
     * LRecyclerViewAdapter, and item clicks are registered on the wrapper, not on the inner
     * adapter.
     */
    private FillInContentAdapter workExperienceAdapter;
    private FillInContentAdapter mentorExperienceAdapter;
    private FillInTrainingCourseAdapter trainingCourseAdapter;
    private LRecyclerViewAdapter workExperienceWrapper;
    private LRecyclerViewAdapter mentorExperienceWrapper;
    private LRecyclerViewAdapter courseWrapper;
    /**
     * Kept so the popup's own buttons can dismiss the window that contains them.
     */
    private CustomPopupWindow popupWindow;
    /**
     * Starts as an empty bean so description and photo can be set, and submit can run, before the
     * profile load answers. A 106 reply replaces it, dropping anything set earlier.
     */
    private TeacherUnicomBean teacherInfo = new TeacherUnicomBean();
    /**
     * Absolute path of the file the camera app writes into. The camera result carries no image
     * data, so the crop step reads this path instead.
     */
    private String imagePath;
    /**
     * Receives ApiRequests replies. A Handler built with no arguments uses the looper of the
     * creating thread, here the main thread, so views can be touched directly. what 0 carries a
     * message to toast and clears the inherited isFlagged field. 105 answers a save and 106
     * answers a load; both carry a TeacherUnicomBean in obj.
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
                case 105:
                    teacherInfo = (TeacherUnicomBean) msg.obj;

                    ToastUtils.showToast("提交成功！");
                    break;
                case 106:
                    // Only the load reply refreshes the views; after a save, the returned bean
                    // just replaces the local copy and a success toast is shown.
                    teacherInfo = (TeacherUnicomBean) msg.obj;
                    showTeacherInfo(teacherInfo);

                    break;
            }
        }
    };
    /**
     * Filled from the album picker result; only its first entry is uploaded.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.fill_information);
        // The right-hand title text serves as the submit button and is handled as R.id.right_text
        // in onClick.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("提交");
        initRecyclerViews();
        initListeners();

    }

    /**
     * One DividerDecoration instance is shared by all three lists. Load-more is turned off on each
     * list, because every list is filled from the single profile bean in showTeacherInfo.
     */
    private void initRecyclerViews() {
        //Work Experience
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color).build();

        workExperienceAdapter = new FillInContentAdapter(activity);
        workExperienceWrapper = new LRecyclerViewAdapter(workExperienceAdapter);
        trainingExperienceRecycler.setLayoutManager(new LinearLayoutManager(activity));
        trainingExperienceRecycler.addItemDecoration(divider);
        trainingExperienceRecycler.setAdapter(workExperienceWrapper);
        trainingExperienceRecycler.setLoadMoreEnabled(false);


        //Mentor Experience
        mentorExperienceAdapter = new FillInContentAdapter(activity);
        mentorExperienceWrapper = new LRecyclerViewAdapter(mentorExperienceAdapter);
        mentorExperienceRecycler.setLayoutManager(new LinearLayoutManager(activity));
        mentorExperienceRecycler.addItemDecoration(divider);
        mentorExperienceRecycler.setAdapter(mentorExperienceWrapper);
        mentorExperienceRecycler.setLoadMoreEnabled(false);

        //Training Course
        trainingCourseAdapter = new FillInTrainingCourseAdapter(activity);
        courseWrapper = new LRecyclerViewAdapter(trainingCourseAdapter);
        mainCoursesRecycler.setLayoutManager(new LinearLayoutManager(activity));
        mainCoursesRecycler.addItemDecoration(divider);
        mainCoursesRecycler.setAdapter(courseWrapper);
        mainCoursesRecycler.setLoadMoreEnabled(false);

    }

    /**
     * Must run after initRecyclerViews, which creates the wrappers these listeners attach to.
     */
    private void initListeners() {
        workExperienceWrapper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped entry's id is passed so the editor opens that record. A child that
                // finishes with result code 3 triggers a profile reload in onActivityResult,
                // whatever the request code.
                bundle.putInt("workingExperienceId",
                        workExperienceAdapter.getDataList().get(position).getId());
                IntentLauncher.startActivityForResultWithExtras(activity, TrainingExperienceActivity.class,
                        bundle, 3);
            }
        });
        mentorExperienceWrapper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Mentor entries open the mentor screen with no id, and no result is requested.
                IntentLauncher.startActivity(activity, MentorExperienceActivity.class);
            }
        });
        courseWrapper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Same pattern as work experience: the course id goes in the bundle, and request
                // code 3 is used.
                bundle.putInt("mainCourseId",
                        trainingCourseAdapter.getDataList().get(position).getId());
                IntentLauncher.startActivityForResultWithExtras(activity, MainCoursesActivity.class,
                        bundle, 3);
            }
        });
        openStateRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

            }
        });
    }

    /**
     * Starts the profile load; the views fill in only when the 106 reply reaches the handler.
     */
    @Override
    public void loadData() {

        loadTeacherInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }


    /**
     * When the profile has no photo or name, this falls back to the logged-in user's face URL and
     * name. Each list is replaced only when the bean holds one, so a null list leaves the rows
     * already shown. A non-blank honor shows the filled mentor block and hides the add button;
     * otherwise the add button is shown and the block is hidden.
     */
    private void showTeacherInfo(TeacherUnicomBean data) {
        User user = app.getCurrentUser();
        if (data.getPhoto() != null) {
            ImageLoader.loadImageWithPlaceholder(activity, CommonUtils.toFullUrl(data.getPhoto()), infoHeadImg,
                    R.mipmap.defult_head_img);
        } else {
            ImageLoader.loadImageWithPlaceholder(activity, CommonUtils.toFullUrl(user.getFaceURL()), infoHeadImg,
                    R.mipmap.defult_head_img);
        }
        if (data.getName() != null) {
            name.setText(data.getName());
        } else {
            name.setText(user.getName());
        }
        selfEvaluation.setText(CommonUtils.nullToEmpty(data.getDescription()));
        if (data.getWorkExperience() != null) {
            workExperienceAdapter.setDataList(data.getWorkExperience());
        }
        if (data.getTrainingCourse() != null) {
            trainingCourseAdapter.setDataList(data.getTrainingCourse());
        }
        if (!CommonUtils.isBlank(data.getHonor())) {
            mentorExperienceLyt.setVisibility(View.VISIBLE);
            mentorExperienceBtn.setVisibility(View.GONE);
            mentorExperienceHonor.setText(data.getHonor());
        } else {
            mentorExperienceLyt.setVisibility(View.GONE);
            mentorExperienceBtn.setVisibility(View.VISIBLE);
        }

    }


    @OnClick({R.id.info_head_img, R.id.right_text, R.id.self_evaluation, R.id.training_experience_btn,
            R.id.mentor_experience_lyt, R.id.mentor_experience_btn, R.id.main_courses_btn, R.id.goBack
    , R.id.view_information})
    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.goBack:
                this.finish();
                break;
            case R.id.info_head_img:
                showAvatarPopup();
                break;
            case R.id.right_text:
                submitInfo();
                break;
            case R.id.self_evaluation:
                // Sends the current text and a title to CommonFillInActivity under request code 1;
                // its reply is read back in onActivityResult.
                bundle = new Bundle();
                bundle.putString("titleText", "自我评价");
                bundle.putString("contentText", selfEvaluation.getText().toString());
                IntentLauncher.startActivityForResultWithExtras(activity, CommonFillInActivity.class,
                        bundle, 1);
                break;
            case R.id.training_experience_btn:
                // WorkUnitPickerActivity is started without asking for a result.
                IntentLauncher.startActivity(activity, WorkUnitPickerActivity.class);
                break;
            case R.id.mentor_experience_lyt:

                // The filled mentor block and the add button both open MentorExperienceActivity
                // under request code 1.
                IntentLauncher.startActivityForResult(activity, MentorExperienceActivity.class, 1);
                break;
            case R.id.mentor_experience_btn:
                IntentLauncher.startActivityForResult(activity, MentorExperienceActivity.class, 1);
                break;
            case R.id.main_courses_btn:
                IntentLauncher.startActivityForResult(activity, MainCoursesActivity.class, 1);
                break;
            case R.id.view_information:
                IntentLauncher.startActivityForResult(activity, PersonalInformationActivity.class, 1);
                break;
        }
    }

    /**
     * Sends teacherInfo as it stands, including the locally set description and photo; the
     * handler's 105 case takes the reply.
     */
    private void submitInfo() {
        ApiRequests.saveTeacherUnicom(activity, handler, teacherInfo);
    }

    private void loadTeacherInfo() {
        ApiRequests.getMyTeacherUnicom(activity, handler);

    }

    /**
     * 显示自定义PopupWindow
     */
    private void showAvatarPopup() {
        // The content view is inflated with no parent, and its buttons are bound before the popup
        // is built, so they work as soon as it shows. showAtLocation returns the window, which is
        // stored in popupWindow for the buttons to dismiss.
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.pop_view_select_img, null);
        bindPopupButtons(contentView);

        // 创建PopupWindow对象
        popupWindow = new CustomPopupWindow.PopupBuilder(activity)
                .setContentView(contentView).setSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .build().showAtLocation(mainLayout,
                        Gravity.BOTTOM | Gravity.CENTER, 0, 0);

    }

    private void bindPopupButtons(View contentView) {
        // One listener serves all three buttons, and each tap dismisses the popup first, so cancel
        // needs nothing more.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                switch (v.getId()) {
                    case R.id.album:
                        // The album path asks for the storage group and opens the picker only once
                        // it is granted. onActivityResult treats PictureConfig.CHOOSE_REQUEST as
                        // the album reply.
                        AndPermission.with(activity).runtime()
                                .permission(Permission.Group.STORAGE)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {
                                        PictureHelper.openPicker(AppConfig.mineToGraphicAction, activity);

                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {

                                    }
                                }).start();
                        break;
                    case R.id.take_photo:
                        // Taking a photo needs both the storage and camera groups granted before
                        // takePhoto runs.
                        AndPermission.with(activity).runtime().permission(Permission.Group.STORAGE,
                                Permission.Group.CAMERA).onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                takePhoto();
                            }
                        }).onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {

                            }
                        }).start();
                        break;
                    case R.id.cancel:
                        break;
                }
            }
        };
        ButterKnife.findById(contentView,R.id.album).setOnClickListener(listener);
        ButterKnife.findById(contentView,R.id.take_photo).setOnClickListener(listener);
        ButterKnife.findById(contentView,R.id.cancel).setOnClickListener(listener);
    }

    public void takePhoto() {
        // headDir must exist before the camera file is created inside it.
        FileUtils.ensureDir(AppConfig.headDir);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no installed app handles ACTION_IMAGE_CAPTURE, nothing happens.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File imageFile = PictureFileUtils.createCameraFile(activity, 1, AppConfig.headDir);
            // The path is stored before launch because the camera writes to the EXTRA_OUTPUT URI
            // and returns no image; onSaveInstanceState keeps it across recreation.
            imagePath = imageFile.getAbsolutePath();
            Uri imageUri = PictureHelper.getFileUri(imageFile, activity);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, PictureConfig.REQUEST_CAMERA);
        }
    }


    /**
     * RESULT_OK replies are routed by request code. Separately, any reply with result code 3
     * reloads the profile from the server, so changes made by an editor that returns 3 show up
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = this.activity;

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Request code 1 is read as CommonFillInActivity's text; it is shown and also
                    // stored in teacherInfo so the next submit includes it.
                    String content = data.getStringExtra("contentText");
                    selfEvaluation.setText(content);
                    teacherInfo.setDescription(content);
                    break;
                //相册
                case PictureConfig.CHOOSE_REQUEST:
                    // Uses the cropped path of the first selected picture, so the result must hold
                    // at least one item that has a crop path.
                    selectedMedia = PictureResultUtils.getSelectedMedia(data);
                    Log.v("","");
                    uploadAvatar(selectedMedia.get(0).getCutPath());
                    break;
                //拍照
                case PictureConfig.REQUEST_CAMERA:
                    // The shot at imagePath is sent on to cropping; the crop result comes back as
                    // UCrop.REQUEST_CROP and is uploaded from there.
                    PictureHelper.startCrop(new File(imagePath).getAbsolutePath(), activity);
                    break;
                case UCrop.REQUEST_CROP:
                    // UCrop.getOutput gives the cropped file's URI, and its path is uploaded.
                    uploadAvatar(UCrop.getOutput(data).getPath());
                    break;
            }
        } else if (resultCode == 3) {
            loadTeacherInfo();
        }
    }

    /**
     * Shows a PictureDialog while uploading and dismisses it on both outcomes. The upload carries
     * savePath "course-maker". On success the JSON reply is parsed as CoursePictureBean, and its
     * avatar value is stored as teacherInfo's photo and displayed at once. The server profile only
     * gets the new photo when submitInfo runs.
     */
    public void uploadAvatar(String avatarPath) {

        final PictureDialog loadingDialog = new PictureDialog(activity);
        loadingDialog.show();
        Map<String, String> extraParams = new HashMap<String, String>();
        extraParams.put("savePath", "course-maker");
        new ImageUploader(avatarPath, extraParams,
                new ImageUploader.UploadCallback() {
                    @Override
                    public void onUploadSuccess(String inString) {
                        loadingDialog.dismiss();
                        CoursePictureBean bean = JSON.parseObject(inString, CoursePictureBean.class);
                        String url = bean.getAvatar();
                        teacherInfo.setPhoto(url);
                        ImageLoader.loadImageWithPlaceholder(activity, CommonUtils.toFullUrl(url), infoHeadImg,
                                R.mipmap.defult_head_img);

                        Log.v("","");
                    }

                    @Override
                    public void onUploadFailure(String msg) {
                        loadingDialog.dismiss();
                        ToastUtils.showToast(getResources()
                                .getString(R.string.Upload_failed));
                    }

                });
    }

    /**
     * Restores imagePath so a camera result delivered after the activity was recreated can still
     * locate the shot for cropping.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath");
        }
    }

    /**
     * Saves the pending camera path, because this activity can be destroyed while the camera app
     * is in front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_information;
    }
}
