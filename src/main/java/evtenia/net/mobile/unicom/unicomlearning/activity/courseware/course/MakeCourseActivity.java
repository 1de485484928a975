/*
 * Collects a course's title, introduction, category, tag and cover picture and submits them with
 * ApiRequests.saveUgcCourse, either as a new course or, when opened from CourseDetailActivity, as
 * an edit prefilled from the passed course. Server replies arrive through one Handler keyed by
 * msg.what. The category tree sets a default category, the tag list opens a selection popup, a
 * created tag flags the app for refresh, and a saved course opens its detail screen and closes
 * this one. Cover pictures come from the gallery or the camera (followed by a crop), are uploaded
 * with ImageUploader, and the returned relative path is kept in coverPath for the save request.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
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
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.adapter.DetailCategoryAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.detail.CourseDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CoursePictureBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.TagsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.UgcCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ImageUploader;
import evtenia.net.mobile.unicom.unicomlearning.utils.PictureHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.TagDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;

public class MakeCourseActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.detail_category_tv)
    TextView detail_category_tv;
    @BindView(R.id.detail_tag_tv)
    TextView detailTagTv;
    @BindView(R.id.title_et)
    EditText title_et;
    @BindView(R.id.introduce_et)
    EditText introduce_et;
    @BindView(R.id.course_img)
    ImageView course_img;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    /**
     * Holds whichever popup was opened last, the image picker or the tag list; each popup's
     * buttons dismiss it through this field.
     */
    private CustomPopupWindow popupWindow;
    private TagDialog tagDialog;
    /**
     * Absolute path of the file handed to the camera app; the crop step in onActivityResult reads
     * the path from here.
     */
    private String cameraFilePath;
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private String fromActivity;
    /**
     * Category id sent on save: taken from the edited course, the first entry of the tree reply,
     * or the category chooser result.
     */
    private String categoryId = "";
    /**
     * Raw category tree JSON from reply 100; while it is empty, tapping the category row requests
     * the tree again instead of opening the chooser.
     */
    private String categoryJson = "";
    private boolean fromCourseDetail = false;
    /**
     * Empty for a new course; holds the edited course's id when opened from CourseDetailActivity,
     * and is passed to saveUgcCourse in both cases.
     */
    private String courseId = "";
    /**
     * Selected tag id: set from the edited course or a tag picked in the popup, and cleared by the
     * "other" option.
     */
    private String tagId = "";
    /**
     * Relative path of the last uploaded cover; it changes only when an upload succeeds, in edit
     * mode too.
     */
    private String coverPath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_course;
    }

    @Override
    public void initViews() {
        bindTitles();
        initDialogs();
    }

    @Override
    public void initData() {
        // The intent is read before the category request is sent, so fromActivity is already set
        // when reply 100 decides whether to overwrite the category.
        handleIntent(getIntent());
        loadCategories();
    }

    private void handleIntent(Intent intent) {
        // A null intent means a new course: edit mode off and courseId empty.
        if (intent == null) {
            fromCourseDetail = false;
            courseId ="";
            return;
        }
        fromActivity = intent.getStringExtra("from");

        // Edit mode: fields are prefilled from the CourseDetailBean parcel; the category and tag
        // are copied only when the course has them, otherwise their defaults remain.
        if ("CourseDetailActivity".equals(fromActivity)) {
            fromCourseDetail = true;
            CourseDetailBean course = intent.getParcelableExtra("UgcCourseBean");
            if (course.getCategory()!=null) {
                categoryId = String.valueOf(course.getCategory().getId());
                detail_category_tv.setText(course.getCategory().getName());
            }
            title_et.setText(course.getName());
            introduce_et.setText(course.getIntro());
            courseId = String.valueOf(course.getId());
            // The stored image URL is relative, so it is prefixed with AppConfig.webBaseUrl before
            // loading, with the default course image as placeholder.
            String url = AppConfig.webBaseUrl + course.getImageUrl();
            ImageLoader.loadImageWithPlaceholder(activity, url, course_img, R.mipmap.default_course1);
            if (course.getUserTag()!=null && course.getUserTag().getName()!=null) {
                detailTagTv.setText(course.getUserTag().getName());
            }
            if (course.getUserTag()!=null) {
                tagId = course.getUserTag().getId();
            }
        } else {
            fromCourseDetail = false;
            courseId = "";
        }

    }

    private void loadCategories() {
        ApiRequests.getCategoryTree(activity,handler,"course");
    }

    private void loadTags() {
        ApiRequests.getMineTags(activity,handler);
    }

    private void bindTitles(){
        titleText.setText("创建课程");
        rightTv.setText("下一步");
        rightTv.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.detail_category_tv,R.id.detail_tag_tv,R.id.course_img,R.id.right_tv})
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.detail_category_tv:
                if ("".equals(categoryJson)) {
                    loadCategories();
                }else{
                    // Opens CourseCategoryActivity with the cached tree under request code 101,
                    // whose result onActivityResult handles.
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryJson", categoryJson);
                    IntentLauncher.startActivityForResultWithExtras(activity, CourseCategoryActivity.class, bundle, 101);
                }
                break;
            case R.id.detail_tag_tv:
                // Tags are fetched on every tap; reply 102 then opens the popup with the fresh
                // list.
                loadTags();
                break;
            case R.id.course_img:   //上传图片
                showImagePicker();
                break;
            case R.id.right_tv:
                // Sends the current form; courseId is empty for a new course and set when editing,
                // and reply 105 opens the saved course.
                ApiRequests.saveUgcCourse(activity,
                        handler,
                        courseId,
                        coverPath,
                        introduce_et.getText().toString(),
                        title_et.getText().toString(),
                        categoryId,
                        tagId
                        );
                break;
        }
    }

    private void showImagePicker() {
        View view = LayoutInflater.from(activity).inflate(R.layout.select_img_pop_view,null);
        setupImagePickerButtons(view);
        popupWindow = new CustomPopupWindow.PopupBuilder(activity)
                .setContentView(view)
                .setSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .create().showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * configure buttons in the image picker popup
     */
    private void setupImagePickerButtons(View view) {
        // Every button closes the popup first; album asks for storage permission and opens the
        // picker, photo asks for storage and camera permission and opens the camera, and a refusal
        // does nothing.
        View.OnClickListener shareClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow!=null) {
                    popupWindow.dismiss();
                }
                switch(view.getId()) {
                    case R.id.album:
                        AndPermission.with(activity)
                                .runtime()
                                .permission(Permission.Group.STORAGE)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {
                                        //打开选择
                                        PictureHelper.openPicker(AppConfig.mineToGraphicAction,activity);

                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {
                                        // 沒有全部授权
                                    }
                                })
                                .start();
                        break;
                    case R.id.take_photo:
                        AndPermission.with(activity)
                                .runtime()
                                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {
                                        //拍照
                                        openCamera();
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {
                                        // 沒有全部授权
                                    }
                                })
                                .start();
                        break;
                }
            }
        };
        ButterKnife.findById(view,R.id.album).setOnClickListener(shareClick);
        ButterKnife.findById(view,R.id.take_photo).setOnClickListener(shareClick);
        ButterKnife.findById(view,R.id.cancel).setOnClickListener(shareClick);
    }

    public void openCamera() {
        // The directory is created first so the camera file can be made inside AppConfig.headDir.
        FileUtils.createDirectory(AppConfig.headDir);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Only proceeds when some app can handle the capture intent; otherwise the tap has no
        // effect.
        if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {
            File cameraFile = PictureFileUtils.createCameraFile(activity,1, AppConfig.headDir);
            cameraFilePath = cameraFile.getAbsolutePath();
            // EXTRA_OUTPUT makes the camera write the picture to this file, whose path was saved
            // just above for the crop step.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, PictureHelper.getFileUri(cameraFile,activity));
            startActivityForResult(takePictureIntent, PictureConfig.REQUEST_CAMERA);
        }
    }

    List<TagsBean> tags = new ArrayList<>();
    //创建一个Handler对象
    private Handler handler = new Handler(){
        //重写handleMessage()方法，此方法在UI线程运行
        @Override
        public void  handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showToast(msg.obj);
                    break;
                case 100:
                    // Example of the default: if the tree's first entry is named A with id 7, a
                    // new course shows A and sends categoryId "7"; in edit mode the course's own
                    // category is kept, and an empty tree or a null first entry leaves both fields
                    // untouched.
                    categoryJson = (String) msg.obj;
                    ClassificationBean classificationBean = new ClassificationBean();
                    classificationBean.parseJSON(categoryJson);
                    List<CategoryTreeBean> statuses = classificationBean.getStatuses();
                    if (!statuses.isEmpty() && statuses.get(0)!=null){
                        if (!"CourseDetailActivity".equals(fromActivity)) {
                            detail_category_tv.setText(statuses.get(0).getName());
                            categoryId = String.valueOf(statuses.get(0).getId());
                        }
                    }
                    break;
                case 105:
                    UgcCourseBean  ugcCourse = (UgcCourseBean) msg.obj;
                    Bundle bundle = new Bundle();
                    // The saved course's id is passed under the "user_id" key to
                    // CourseDetailActivity, and this screen finishes, so back does not return to
                    // the form.
                    bundle.putString("user_id", ugcCourse.getId());
                    IntentLauncher.launchWithExtras(activity,CourseDetailActivity.class, bundle);
                    finish();
                    Log.v("","");
                    break;
                case 102:
                    // The list is stored in the tags field and handed to the popup, whose item
                    // clicks index into it by position.
                    tags = (List<TagsBean>) msg.obj;
                    showTagPopup(tags);
                    break;
                case 103:
                    TagsBean newTag  = (TagsBean) msg.obj;
                    ToastUtils.showToast("创建标签成功!");
                    // A created tag only flags the app for refresh; the tag popup is not reopened
                    // here.
                    if (app!=null)
                        app.setNeedRefresh(true);
                    break;
            }
        }
    };

    /**
     * Reuses popupWindow, so the tag popup and the image popup share one dismiss path.
     */
    private void showTagPopup(List<TagsBean> tags) {
        View view = LayoutInflater.from(activity).inflate(R.layout.detail_tag_pop_view,null);
        setupTagPopup(view,tags);
        popupWindow = new CustomPopupWindow.PopupBuilder(activity)
                .setContentView(view)
                .setSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .create().showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Builds the tag popup: the list height is capped through adjustLayoutHeight, rows come from
     * tags, and the fixed buttons choose "other" or open the new-tag dialog.
     */
    private void setupTagPopup(View view, List<TagsBean> tags) {
        RecyclerView recyclerView = ButterKnife.findById(view,R.id.recyclerView);
        RelativeLayout recycler_layout = ButterKnife.findById(view,R.id.recycler_layout);
        adjustLayoutHeight(tags.size(),recycler_layout);

        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        View.OnClickListener shareClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow!=null) {
                    popupWindow.dismiss();
                }
            }
        };
        ButterKnife.findById(view,R.id.cancel).setOnClickListener(shareClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DetailCategoryAdapter tagAdapter = new DetailCategoryAdapter(activity);
        tagAdapter.setOnItemClickListener(new DetailCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (popupWindow!=null) {
                    popupWindow.dismiss();
                }
            }
        });
        tagAdapter.setOnItemClickListener(new DetailCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Picking a row copies that tag's id and name into the form and closes the popup.
                tagId = tags.get(position).getId();
                detailTagTv.setText(tags.get(position).getName());
                if (popupWindow!=null) {
                    popupWindow.dismiss();
                }
            }
        });
        tagAdapter.setDataList(tags);
        recyclerView.setAdapter(tagAdapter);
        tagAdapter.notifyDataSetChanged();

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow!=null) {
                    popupWindow.dismiss();
                }
                switch(view.getId()) {
                    case R.id.tag_other:
                        // "Other" clears tagId and shows its label, so save sends no specific tag.
                        tagId = "";
                        detailTagTv.setText("其他");
                        break;
                    case R.id.tag_new:
                        if (tagDialog!=null) {
                            // The dialog input is reset each time it opens.
                            tagDialog.show();
                            tagDialog.setMessage("");
                        }
                        break;
                }
            }
        };
        ButterKnife.findById(view,R.id.tag_other).setOnClickListener(clickListener);
        ButterKnife.findById(view,R.id.tag_new).setOnClickListener(clickListener);
        ButterKnife.findById(view,R.id.cancel).setOnClickListener(clickListener);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only on RESULT_OK; cancelled picks, shots or crops leave the form
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:     //拍照返回
                    // A camera shot goes to cropping first; the crop result, not the raw photo, is
                    // shown and uploaded.
                    PictureHelper.startCrop(new File(cameraFilePath).getAbsolutePath(),activity);
                    break;
                case PictureConfig.CHOOSE_REQUEST:     //选择图片返回
                    selectedMedia = PictureResultUtils.obtainSelectedMedia(data);
                    Log.v("","");
                    // Only the first selected item is used, and its cropped path is both shown and
                    // uploaded.
                    String getLocalPath = selectedMedia.get(0).getCutPath();
                    ImageLoader.loadFileImage(activity,getLocalPath,course_img);
                    uploadImage(getLocalPath);

                    break;
                case UCrop.REQUEST_CROP:    //裁剪照片
                    Uri resultUri = UCrop.getOutput(data);
                    String croppedFilePath = resultUri.getPath();
                    ImageLoader.loadFileImage(activity,croppedFilePath,course_img);
                    uploadImage(croppedFilePath);
                    break;
                case 101:    //选择分类返回
                    String selectStr = data.getStringExtra("selectStr");
                    categoryId = data.getStringExtra("selectId");
                    // Empty chooser results fall back: a missing label shows the prompt text, and
                    // a null id becomes empty, so categoryId is not left null.
                    if (selectStr ==null||"".equals(selectStr)) {
                        selectStr = "请选择";
                    }
                    if (categoryId ==null||"".equals(categoryId)) {
                        categoryId = "";
                    }
                    detail_category_tv.setText(selectStr);
                    break;
            }
        }
    }

    /**
     * Shows a loading dialog while the file at path is uploaded with savePath "course-maker"; both
     * callbacks close the dialog, success stores the reply's relativePath in coverPath, and
     * failure shows a toast and leaves coverPath as it was.
     */
    public void uploadImage(String path){
        final com.luck.picture.lib.dialog.PictureDialog loadingDialog = new com.luck.picture.lib.dialog.PictureDialog(activity);
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("savePath", "course-maker");
        new ImageUploader(path,params, new ImageUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(String response) {
                loadingDialog.dismiss();
                CoursePictureBean result = com.alibaba.fastjson.JSON.parseObject(response, CoursePictureBean.class);
                coverPath = result.getRelativePath();
            }

            @Override
            public void onUploadFailure(String response) {
                loadingDialog.dismiss();
                ToastUtils.showToast(getResources().getString(R.string.Upload_failed));
            }
        });
    }

    private void adjustLayoutHeight(int tagListSize, RelativeLayout recycler_layout) {
        // Example: 5 tags set the list container to 150dp converted to pixels; 2 tags keep the
        // layout's own height.
        if (tagListSize >=3) {
            ViewGroup.LayoutParams layoutParams = recycler_layout.getLayoutParams();
            // 设置高度
            layoutParams.height = DensityUtils.dp2px(activity,150.0F);
            // 设置利用布局参数使设置生效
            recycler_layout.setLayoutParams(layoutParams);
        }
    }

    private void initDialogs() {
        tagDialog = new TagDialog(activity);
        // Confirm trims the input; blank text shows a hint toast and keeps the dialog open,
        // otherwise addMineTag is sent, the dialog closes, and reply 103 reports the result.
        tagDialog.setYesOnclickListener(new TagDialog.OnYesClickListener() {
            @Override
            public void onConfirm() {
                Log.v("setOnClickListener", "" + tagDialog.getMessage());
                String message = tagDialog.getMessage().trim();
                if ("".equals(message)) {
                    ToastUtils.showToast(context.getResources().getString(R.string.new_tag_input_hint));
                    return;
                }
                ApiRequests.addMineTag(activity,handler,"",message);
                tagDialog.dismiss();
            }
        });

        tagDialog.setNoOnclickListener(new TagDialog.OnNoClickListener(){

            @Override
            public void onCancel() {

                tagDialog.dismiss();
            }
        });
    }
}
