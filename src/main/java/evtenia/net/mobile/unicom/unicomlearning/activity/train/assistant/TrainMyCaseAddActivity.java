/*
 * Lets a user create a new training case or edit an existing one, then submits it to the server.
 * Intent extras pick the mode: in edit mode the passed case bean prefills the form and its stored
 * attachments, while add mode starts from field defaults. Picked files, cover images and the
 * chosen category come back through onActivityResult and are uploaded or stored in fields.
 * submitCase then gathers those fields into a fresh LocalCaseApproveBean. Network replies from
 * ApiRequests arrive as Messages on the shared handler, keyed by msg.what, which refreshes lists
 * or closes the screen with RESULT_OK.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.dialog.PictureDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.NormalFile;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.CourseCategoryActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter.TmMyCaseFileListAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter.TmMyCaseUploadDataAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CoursePictureBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.LocalCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LocalDateBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.FaceUploader;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ImageUploader;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.PictureHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;

/**
 * Form state for the category, source, theme, end date, cover and uploaded files lives in fields
 * rather than views, and buildCaseBean reads those fields, so any new input must update its field
 * before submit.
 */
public class TrainMyCaseAddActivity extends BaseActivity {
    /**
     * Each list pairs a plain adapter holding the data with an LRecyclerViewAdapter wrapper that
     * the recycler actually uses; data changes go through the inner adapter's setDataList.
     */
    private LRecyclerViewAdapter uploadDataLRAdapter;
    private TmMyCaseUploadDataAdapter uploadDataAdapter;

    /**
     * This second pair shows attachments already stored on the case being edited, kept apart from
     * the ones uploaded in this session.
     */
    private LRecyclerViewAdapter fileListLRAdapter;
    private TmMyCaseFileListAdapter fileListAdapter;

    /**
     * Empty until a category is picked or read from the edited case; validateInput rejects it
     * while blank, and buildCaseBean parses it with Integer.parseInt.
     */
    private String selectCategoryId = "";
    private String selectCategoryName = "";
    private String selectCategoryParentName = "";
    /**
     * Stays 0 when no parent is known, which is also the fallback when the category result intent
     * lacks the extra.
     */
    private int selectCategoryParentId;
    /**
     * Raw category JSON from the message 100 reply; an empty string means not yet loaded, which
     * makes a category tap fetch the data instead of opening the picker.
     */
    private String categoryJson = "";
    /**
     * Server enum strings kept in step with the radio groups by initRadioListeners; in add mode
     * these defaults are sent if the user never touches a group.
     */
    private String sourceType = "AUTONOMY";
    private String themeType = "DESCRIBE";
    /**
     * Chosen completion date in milliseconds; 0 means no date, and fillFormFromCase only shows a
     * date label when it is nonzero.
     */
    private long endTime = 0;
    /**
     * Content document from the latest upload on this screen; it stays null in edit mode until a
     * new one is uploaded, and then buildCaseBean sends no documentInfo.
     */
    private CoursePictureBean documentFile;
    /**
     * Relative server path of the cover; it is shown through CommonUtils.toFullUrl and sent
     * unchanged.
     */
    private String coverUrl = "";
    /**
     * Attachments uploaded during this session, in display order; the delete listener removes by
     * adapter position, so this list and the adapter must stay aligned.
     */
    private List<CoursePictureBean> selectedPictures = new ArrayList<>();
    /**
     * Holds the last album result; only its first item is uploaded.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Kept so the popup's own buttons can dismiss it.
     */
    private CustomPopupWindow popupWindow;
    /**
     * Set by openCamera before launching the camera, because the camera writes to the file given
     * as EXTRA_OUTPUT and the crop step needs that same path when the result comes back.
     */
    private String capturedImagePath;

    /**
     * Used only as the id parameter of updateCase; the body carries caseBean's own id.
     */
    private int caseId;
    private LocalCaseApproveBean caseBean;
    /**
     * Rebuilt on every submit by buildCaseBean; updateCase reads this field, while addCase
     * receives it as an argument.
     */
    private LocalCaseApproveBean caseToSave;
    private boolean isEdit;
    /**
     * Passed only to approveLocalCase when a new case is added.
     */
    private String tbcId;
    /**
     * Files already attached to the edited case; in edit mode this becomes the bean's own list, so
     * removals after a delete also change caseBean's list.
     */
    private List<LocalCaseApproveBean.CaseFilesBean> existingCaseFiles = new ArrayList<>();

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.introduction)
    EditText introduction;
    @BindView(R.id.userObject)
    EditText userObject;
    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.end_date)
    TextView endTimeTv;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.name_title)
    TextView nameTitle;
    @BindView(R.id.categoryName_title)
    TextView categoryNameTitle;
    @BindView(R.id.source_title)
    TextView sourceTitle;
    @BindView(R.id.theme_title)
    TextView themeTitle;
    @BindView(R.id.categoryName)
    TextView categoryName;
    @BindView(R.id.content_title)
    TextView contentTitle;
    @BindView(R.id.source_radio_group)
    RadioGroup sourceRadioGroup;
    @BindView(R.id.theme_radio_group)
    RadioGroup themeRadioGroup;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.upload_data_recycler)
    NestedRecyclerView uploadDataRecycler;
    @BindView(R.id.file_data_recycler)
    NestedRecyclerView fileDataRecycler;

    @BindView(R.id.document_info_tv)
    TextView documentInfoTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_mycase_add;
    }

    /**
     * Order matters: loadIntentExtras fills existingCaseFiles through fillFormFromCase before
     * initFileRecycler reads it, and the radio listeners are attached only after the groups were
     * checked from the case.
     */
    @Override
    public void onLoad() {
        loadIntentExtras();
        if (isEdit) {
            titleText.setText("编辑案例");
        } else {
            titleText.setText("添加案例");
        }
        initTitles();
        initUploadRecycler();
        initFileRecycler();
        initRadioListeners();
    }

    /**
     * caseId defaults to 0, and caseBean is expected whenever caseIsEdit is true, since
     * fillFormFromCase reads it without a null check.
     */
    private void loadIntentExtras() {
        Intent intent = getIntent();
        tbcId = intent.getStringExtra("tbcId");
        isEdit = intent.getBooleanExtra("caseIsEdit", false);
        if (isEdit) {
            caseId = intent.getIntExtra("caseId", 0);
            caseBean = intent.getParcelableExtra("caseBean");
            fillFormFromCase();
        }
    }

    /**
     * Each required label gets a red asterisk through Html.fromHtml; validateInput itself checks
     * only the name, category and content fields.
     */
    private void initTitles() {
        nameTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>案例名称："));
        categoryNameTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>所属分类："));
        sourceTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>案例来源："));
        themeTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>案例题材："));
        contentTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>内容："));
        // 将案例名称输入长度限制在20以内
        name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    // -------------------- 附件 RecyclerView（上传数据） --------------------
    private void initUploadRecycler() {
        // A 1dp divider in the main background colour separates rows.
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        uploadDataAdapter = new TmMyCaseUploadDataAdapter(activity);
        uploadDataRecycler.setLayoutManager(new LinearLayoutManager(activity));
        uploadDataLRAdapter = new LRecyclerViewAdapter(uploadDataAdapter);
        uploadDataRecycler.addItemDecoration(divider);
        uploadDataRecycler.setAdapter(uploadDataLRAdapter);
        // Load-more, pull-refresh and nested scrolling are turned off so the list acts as a fixed
        // block inside the outer scrolling form and never asks for more pages.
        uploadDataRecycler.setLoadMoreEnabled(false);
        uploadDataRecycler.setFocusable(false);
        uploadDataRecycler.setNestedScrollingEnabled(false);
        uploadDataRecycler.setPullRefreshEnabled(false);
        uploadDataAdapter.setOnItemDeleteListener(new TmMyCaseUploadDataAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // Removes by the position the row reports; the size check skips removal when the
                // list is already empty, and the adapter is then refreshed from the same list.
                if (selectedPictures.size() != 0) {
                    selectedPictures.remove(position);
                }
                uploadDataAdapter.setDataList(selectedPictures);
            }
        });
    }

    // -------------------- 已有附件 RecyclerView --------------------
    private void initFileRecycler() {
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        fileListAdapter = new TmMyCaseFileListAdapter(activity);
        fileDataRecycler.setLayoutManager(new LinearLayoutManager(activity));
        fileListLRAdapter = new LRecyclerViewAdapter(fileListAdapter);
        fileDataRecycler.addItemDecoration(divider);
        fileDataRecycler.setAdapter(fileListLRAdapter);
        fileDataRecycler.setLoadMoreEnabled(false);
        fileDataRecycler.setFocusable(false);
        fileDataRecycler.setNestedScrollingEnabled(false);
        fileDataRecycler.setPullRefreshEnabled(false);
        // The file list reuses the upload adapter's delete listener interface.
        fileListAdapter.setOnItemDeleteListener(new TmMyCaseUploadDataAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(final int position) {
                // Deletion is done on the server: nothing is removed locally until the delete
                // reply, message 379, arrives.
                ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.setTitleText("确认要删除选中的文件吗？");
                confirmDialog.show();
                confirmDialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The file is looked up by position when the user confirms and kept in
                        // pendingDeleteFile, so the handler knows which entry to drop on success.
                        pendingDeleteFile = fileListAdapter.getDataList().get(position);
                        deleteCaseFile(String.valueOf(pendingDeleteFile.getId()));
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setNoOnclickListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });
            }
        });
        // 将编辑案例时获取到的已有附件数据显示到附件列表中
        if (existingCaseFiles != null && existingCaseFiles.size() > 0) {
            fileListAdapter.setDataList(existingCaseFiles);
        }
    }

    // -------------------- 校验 --------------------
    private boolean validateInput() {
        // Checks run in form order and stop at the first failure, so only one toast shows; for
        // example, with a name but no category the user sees only the category message.
        if (CommonUtils.isBlank(name.getText().toString())) {
            ToastUtils.showToast("请填写案例名称");
            return false;
        }
        if (CommonUtils.isBlank(selectCategoryId)) {
            ToastUtils.showToast("请选择所属分类");
            return false;
        }
        // This check reads the label text rather than documentFile, so in edit mode the existing
        // document name shown by fillFormFromCase passes it without a new upload.
        if (CommonUtils.isBlank(documentInfoTv.getText().toString())) {
            ToastUtils.showToast("请添加内容文件");
            return false;
        }
        return true;
    }

    @Override
    public void onLoadData() {
        loadCategories();
    }

    // -------------------- 点击事件 --------------------
    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.confirm_btn:
                submitCase();
                break;
            case R.id.uploadBtn:
                // 上传附件
                Intent i = new Intent(activity, NormalFilePickActivity.class);
                // Picker extras ask for one file at most, limited to spreadsheet, Word, PowerPoint
                // and PDF extensions; request code 999 marks the result as an attachment.
                i.putExtra("MaxNumber", 1);
                i.putExtra("Suffix",
                        new String[]{"xlsx", "xls", "doc", "docx", "ppt", "pptx", "pdf"});
                i.putExtra("isNeedFolderList", true);
                startActivityForResult(i, 999);
                break;
            case R.id.img:
                // 更换封面图
                showImagePicker();
                break;
            case R.id.end_date_lyt:
                // 选择完成日期
                showDatePicker();
                break;
            case R.id.categoryName:
                // 所属分类
                if ("".equals(categoryJson)) {
                    loadCategories();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryJson", categoryJson);
                    IntentLauncher.startActivityForResultWithExtras(activity, CourseCategoryActivity.class, bundle, 101);
                }
                break;
            case R.id.uploadDocumentBtn:
                // 上传内容文件
                Intent documentPickIntent = new Intent(activity, NormalFilePickActivity.class);
                documentPickIntent.putExtra("MaxNumber", 1);
                documentPickIntent.putExtra("Suffix",
                        new String[]{"xlsx", "xls", "doc", "docx", "ppt", "pptx", "pdf"});
                documentPickIntent.putExtra("isNeedFolderList", true);
                // Same picker setup as for attachments, but request code 998 sends the result to
                // the content document slot.
                startActivityForResult(documentPickIntent, 998);
                break;
            default:
                break;
        }
    }

    private void initRadioListeners() {
        // Maps each checked radio id to its server enum string; any other id leaves the current
        // value.
        sourceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.autonomy:
                        sourceType = "AUTONOMY";
                        break;
                    case R.id.cooperation:
                        sourceType = "COOPERATION";
                        break;
                    case R.id.outsourcing:
                        sourceType = "OUTSOURCING";
                        break;
                    default:
                        break;
                }
            }
        });
        themeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.teaching:
                        themeType = "TEACHING";
                        break;
                    case R.id.research:
                        themeType = "RESEARCH";
                        break;
                    case R.id.describe:
                        themeType = "DESCRIBE";
                        break;
                    default:
                        break;
                }
            }
        });

    }

    // -------------------- Activity 返回 --------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so every field keeps its earlier value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 999:
                    // 选择附件文件
                    ArrayList<NormalFile> list = data.getParcelableArrayListExtra("ResultPickFILE");
                    // The returned paths are appended into one string for uploadFile; the picker
                    // was asked for one file, so this is normally a single path.
                    StringBuilder sBuilder = new StringBuilder();
                    for (NormalFile file : list) {
                        sBuilder.append(file.getPath());
                    }
                    LogUtils.log("filepath::" + sBuilder.toString());
                    uploadFile(sBuilder.toString(), false);
                    break;
                case 998:
                    // 选择内容文件（document）
                    ArrayList<NormalFile> dList = data.getParcelableArrayListExtra("ResultPickFILE");
                    StringBuilder dBuilder = new StringBuilder();
                    for (NormalFile file : dList) {
                        dBuilder.append(file.getPath());
                    }
                    LogUtils.log("filepath::" + dBuilder.toString());
                    // Passing true stores the upload in documentFile instead of the attachment
                    // list.
                    uploadFile(dBuilder.toString(), true);
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    // 拍照完成后裁剪
                    PictureHelper.startCrop(new File(capturedImagePath).getAbsolutePath(), activity);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 选择封面图片
                    selectedMedia = PictureResultUtils.obtainMultipleResult(data);
                    Log.v("", "");
                    uploadCoverImage(selectedMedia.get(0).getCutPath());
                    break;
                case UCrop.REQUEST_CROP:
                    // 裁剪封面图片
                    final Uri resultUri = UCrop.getOutput(data);
                    uploadCoverImage(resultUri.getPath());
                    break;
                case 101:
                    // Reads the category picked in CourseCategoryActivity; a missing or empty name
                    // becomes the placeholder 请选择, and a null id becomes empty, which keeps
                    // validateInput failing until a real id arrives.
                    selectCategoryName = data.getStringExtra("selectStr");
                    selectCategoryId = data.getStringExtra("selectId");
                    selectCategoryParentId = data.getIntExtra("selectCategoryParentId", 0);
                    selectCategoryParentName = data.getStringExtra("selectCategoryParentName");
                    if (selectCategoryName == null || "".equals(selectCategoryName)) {
                        selectCategoryName = "请选择";
                    }
                    if (selectCategoryId == null || "".equals(selectCategoryId)) {
                        selectCategoryId = "";
                    }
                    categoryName.setText(selectCategoryName);
                    break;
                default:
                    break;
            }
        }
    }

    // -------------------- API --------------------
    private void loadCategories() {
        // The reply arrives at the handler as message 100 carrying the JSON string.
        ApiRequests.getUserByIdentifier(activity, handler, "case");
    }

    private void addCase(LocalCaseApproveBean bean) {
        // Success arrives at the handler as message 237.
        ApiRequests.approveLocalCase(activity, handler, tbcId, bean);
    }

    private void updateCase() {
        // The body is caseToSave, so buildCaseBean must run first; success arrives as message 264.
        ApiRequests.updateLocalCase(activity, handler, String.valueOf(caseId), caseToSave);
    }

    private void deleteCaseFile(String id) {
        // Success arrives as message 379, handled by removing pendingDeleteFile.
        ApiRequests.deleteFile(activity, handler, String.valueOf(id));
    }

    /**
     * Replies from ApiRequests land here on the looper of the thread that built the activity and
     * are dispatched by msg.what; codes not listed are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Message 0 carries a local image path to upload as the cover.
                    uploadCoverImage((String) msg.obj);
                    break;
                case 100:
                    // Stored so that later category taps can hand it to CourseCategoryActivity.
                    categoryJson = (String) msg.obj;
                    new ClassificationBean().parseJSON(categoryJson);
                    break;
                case 264:
                    // 编辑案例成功
                    ToastUtils.showToast("编辑案例成功");
                    finishWithResult();
                    break;
                case 237:
                    // 添加案例成功
                    ToastUtils.showToast("添加案例成功");
                    finishWithResult();
                    break;
                case 379:
                    // 删除文件成功
                    ToastUtils.showToast("删除成功");
                    // Removes by object identity from existingCaseFiles, then pushes the list back
                    // into the adapter.
                    if (pendingDeleteFile != null) {
                        existingCaseFiles.remove(pendingDeleteFile);
                        fileListAdapter.setDataList(existingCaseFiles);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Set when a delete is confirmed and read when message 379 arrives; null means no delete has
     * been confirmed yet.
     */
    private LocalCaseApproveBean.CaseFilesBean pendingDeleteFile;

    /**
     * Copies the edited case into views and fields; it runs before the recyclers are set up, so
     * existingCaseFiles is ready when initFileRecycler reads it.
     */
    private void fillFormFromCase() {
        name.setText(caseBean.getName());
        introduction.setText(caseBean.getIntroduction());
        userObject.setText(caseBean.getUserObject());
        keyword.setText(caseBean.getKeyword());
        endTime = caseBean.getEndtime();
        sourceType = caseBean.getSource();
        themeType = caseBean.getTheme();

        // documentInfo
        if (caseBean.getDocumentInfo() != null) {
            // The content label is shown only when the case has a document, and this text is what
            // validateInput later checks.
            documentInfoTv.setText(CommonUtils.nullToEmpty(caseBean.getDocumentInfo().getOriginFileName()));
            documentInfoTv.setVisibility(View.VISIBLE);
        }

        // source radio
        switch (CommonUtils.nullToEmpty(sourceType)) {
            case "AUTONOMY":
                sourceRadioGroup.check(R.id.autonomy);
                break;
            case "COOPERATION":
                sourceRadioGroup.check(R.id.cooperation);
                break;
            case "OUTSOURCING":
                sourceRadioGroup.check(R.id.outsourcing);
                break;
            default:
                break;
        }

        // theme radio
        switch (CommonUtils.nullToEmpty(themeType)) {
            case "TEACHING":
                themeRadioGroup.check(R.id.teaching);
                break;
            case "RESEARCH":
                themeRadioGroup.check(R.id.research);
                break;
            case "DESCRIBE":
                themeRadioGroup.check(R.id.describe);
                break;
            default:
                break;
        }

        // category - 从对象读取，构造显示名称
        try {
            // Category and its optional parent come from nested objects; an exception while
            // reading them is swallowed and leaves the fields as they were, for example an empty
            // id that makes validation ask for a category.
            if (caseBean.getCategory() != null) {
                selectCategoryName = caseBean.getCategory().getName();
                selectCategoryId = String.valueOf(caseBean.getCategory().getId());
                if (caseBean.getCategory().getParent() != null) {
                    selectCategoryParentId = caseBean.getCategory().getParent().getId();
                    selectCategoryParentName = caseBean.getCategory().getParent().getName();
                }
            }
        } catch (Exception ignored) {
        }
        categoryName.setText(CommonUtils.nullToEmpty(selectCategoryName));

        // cover image
        coverUrl = caseBean.getCoverUrl();
        // default_case serves as the placeholder image while the cover loads.
        ImageLoader.loadImageWithPlaceholder(activity, CommonUtils.toFullUrl(coverUrl), img, R.mipmap.default_case);
        // end time
        endTime = caseBean.getEndtime();
        // 0 stands for no date, so the label stays empty; a formatting failure also leaves it
        // empty.
        if (endTime != 0) {
            try {
                endTimeTv.setText(DateUtils2.normalizeTime(endTime, "yyyy-MM-dd"));
            } catch (Exception ignored) {
            }
        }

        // Replaced only when the case has files, so this field never becomes null.
        if (caseBean.getCaseFiles() != null) {
            existingCaseFiles = caseBean.getCaseFiles();
        }
    }

    /**
     * Builds a brand-new bean from the current fields rather than editing caseBean, so anything
     * not copied here is not sent.
     */
    private void buildCaseBean() {
        caseToSave = new LocalCaseApproveBean();
        if (isEdit) {
            // Only edit mode carries the existing id.
            caseToSave.setId(caseBean.getId());
        }
        caseToSave.setName(name.getText().toString().trim());
        caseToSave.setIntroduction(introduction.getText().toString().trim());
        caseToSave.setUserObject(userObject.getText().toString().trim());
        caseToSave.setKeyword(keyword.getText().toString().trim());
        caseToSave.setCoverUrl(coverUrl);
        // The category goes in twice, as a plain id and as a nested CategoryBean; the parent is
        // always attached, holding its defaults when no parent was picked.
        caseToSave.setCategoryId(Integer.parseInt(selectCategoryId));
        LocalCaseApproveBean.CategoryBean categoryBean = new LocalCaseApproveBean.CategoryBean();
        categoryBean.setId(Integer.parseInt(selectCategoryId));
        categoryBean.setName(selectCategoryName);
        LocalCaseApproveBean.CategoryBean.ParentBean parentBean = new LocalCaseApproveBean.CategoryBean.ParentBean();
        parentBean.setId(selectCategoryParentId);
        parentBean.setName(selectCategoryParentName);
        categoryBean.setParent(parentBean);
        caseToSave.setCategory(categoryBean);
        caseToSave.setEndtime(endTime);
        caseToSave.setSource(sourceType);
        caseToSave.setTheme(themeType);

// 上传数据
        List<LocalCaseApproveBean.CaseFilesBean> caseFiles = new ArrayList<>();
        // Only attachments uploaded in this session become caseFiles; entries already on the case
        // are not copied into this list.
        for (CoursePictureBean ptBean : selectedPictures) {
            LocalCaseApproveBean.CaseFilesBean caseFilesBean = new LocalCaseApproveBean.CaseFilesBean();
            caseFilesBean.setFileName(ptBean.getFileName());
            caseFilesBean.setOriginFileName(ptBean.getOriginFileName());
            caseFilesBean.setFullPath(ptBean.getFullPath());
            caseFilesBean.setFileSize(ptBean.getFileSize());
            caseFilesBean.setExtention(ptBean.getExtention());
            caseFilesBean.setRelativePath(ptBean.getRelativePath());
            caseFiles.add(caseFilesBean);
        }
        // documentInfo is set only after a content document was uploaded on this screen.
        if (documentFile != null) {
            LocalCaseApproveBean.DocumentInfoBean documentInfoBean = new LocalCaseApproveBean.DocumentInfoBean();
            documentInfoBean.setFileName(documentFile.getFileName());
            documentInfoBean.setOriginFileName(documentFile.getOriginFileName());
            documentInfoBean.setFullPath(documentFile.getFullPath());
            documentInfoBean.setFileSize(documentFile.getFileSize());
            documentInfoBean.setExtention(documentFile.getExtention());
            documentInfoBean.setRelativePath(documentFile.getRelativePath());
            caseToSave.setDocumentInfo(documentInfoBean);
        }
        caseToSave.setCaseFiles(caseFiles);
    }

    /**
     * Validation must come before buildCaseBean, because Integer.parseInt would throw on a blank
     * category id.
     */
    private void submitCase() {
        if (validateInput()) {
            buildCaseBean();
            if (isEdit) {
                updateCase();
            } else {
                addCase(caseToSave);
            }
        }
    }

    private void showImagePicker() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View popView = inflater.inflate(R.layout.select_img_pop_view, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button first closes the popup; cancel does nothing more.
                if (popupWindow != null) {
                    popupWindow.dismissPopup();
                }
                switch (v.getId()) {
                    case R.id.album:
                        // 相册选择
                        AndPermission.with(activity).runtime()
                                .permission(Permission.Group.STORAGE)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> strings) {
                                        // Runs only after storage permission is granted; a denial
                                        // does nothing.
                                        PictureHelper.openPicker(AppConfig.mineToGraphicAction, activity);
                                    }
                                }).onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> strings) {
                                    }
                                }).start();
                        break;
                    case R.id.take_photo:
                        // 拍照
                        AndPermission.with(activity).runtime()
                                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> strings) {
                                        // The camera path needs both storage and camera
                                        // permission, since the photo is written to a file before
                                        // cropping.
                                        openCamera();
                                    }
                                }).onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> strings) {
                                    }
                                }).start();
                        break;
                    default:
                        break;
                }
            }
        };
        ButterKnife.findById(popView, R.id.album).setOnClickListener(listener);
        ButterKnife.findById(popView, R.id.take_photo).setOnClickListener(listener);
        ButterKnife.findById(popView, R.id.cancel).setOnClickListener(listener);
        popupWindow = new CustomPopupWindow.PopupBuilder(activity).setView(popView).setSize(-1, -1).build().
                showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Nothing is launched when no app can handle the image capture intent, and capturedImagePath
     * then keeps its previous value.
     */
    public void openCamera() {
        FileUtils.createDir(AppConfig.headDir);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            // 创建文件保存路径
            File capturedImage = PictureFileUtils.createCameraFile(activity, 1, AppConfig.headDir);
            capturedImagePath = capturedImage.getAbsolutePath();
            // The Uri from PictureHelper is given as EXTRA_OUTPUT so the camera writes the full
            // image to capturedImagePath.
            Uri photoUri = PictureHelper.getFileUri(capturedImage, activity);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, PictureConfig.REQUEST_CAMERA);
        }
    }

    /**
     * Shows a loading dialog and dismisses it on both outcomes; on success the JSON reply's
     * relative path becomes coverUrl and the image view reloads from its full URL, while on
     * failure coverUrl keeps its previous value.
     */
    public void uploadCoverImage(String path) {
        final PictureDialog loadingDialog = new PictureDialog(activity);
        loadingDialog.show();
        HashMap<String, String> paramsMap = new HashMap<>();
        new ImageUploader(path, paramsMap, new ImageUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(String picturePath) {
                loadingDialog.dismiss();
                ToastUtils.showToast("上传成功");
                CoursePictureBean coursePictureBean = JSON.parseObject(picturePath, CoursePictureBean.class);
                coverUrl = coursePictureBean.getRelativePath();

                ImageLoader.loadImage(activity, CommonUtils.toFullUrl(coverUrl), img);
            }

            @Override
            public void onUploadFailure(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.showToast(getResources().getString(R.string.Upload_failed));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    private void showDatePicker() {
        DatePicker picker = new DatePicker(activity);
        picker.setGravity(Gravity.CENTER);

        // The range runs from 100 years back to 5 years ahead of today; for a current year N, the
        // first selectable date is today's month and day in N-100 and the last is the same day in
        // N+5.
        final int[] nowDate = DateUtils2.currentDateTimeParts();
        picker.setRangeStart(nowDate[0] - 100, nowDate[1], nowDate[2]);
        picker.setRangeEnd(nowDate[0] + 5, nowDate[1], nowDate[2]);
        // Preselects the date already shown; if that text cannot become a picker selection, today
        // is used instead.
        if (!CommonUtils.isBlank(endTimeTv.getText().toString())) {
            LocalDateBean dateBean = DateUtils2.parseYearMonthDay(endTimeTv.getText().toString(), "-");
            try {
                picker.setSelectedItem(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay());
            } catch (Exception e) {
                picker.setSelectedItem(nowDate[0], nowDate[1], nowDate[2]);
            }
        } else {
            picker.setSelectedItem(nowDate[0], nowDate[1], nowDate[2]);
        }
        picker.setTitleText("请选择完成日期");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    // The parts are joined with dashes to match the yyyy-MM-dd pattern; a parse
                    // failure keeps the previous endTime while the label still shows the new date.
                    String dateString = year + "-" + month + "-" + day;
                    endTime = DateUtils2.parseToMillis(dateString, "yyyy-MM-dd");
                } catch (Exception e) {
                }
                endTimeTv.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    private void finishWithResult() {
        // RESULT_OK tells the launching screen that the case was saved.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Uploads a local file to the teacher document endpoint and parses the JSON reply into a
     * CoursePictureBean. isDocument decides whether the result replaces documentFile and its label
     * or is appended to the attachment list.
     */
    public void uploadFile(String pictureStr, final boolean isDocument) {
        final PictureDialog loadingDialog = new PictureDialog(activity);
        loadingDialog.show();
        HashMap<String, String> paramsMap = new HashMap<>();
        new FaceUploader(AppConfig.teacherCenterDocumentUploadUrl, pictureStr, paramsMap, new FaceUploader.ResultCallback() {
            @Override
            public void onSuccess(String picturePath) {
                loadingDialog.dismiss();
                ToastUtils.showToast("上传成功");
                CoursePictureBean coursePictureBean = JSON.parseObject(picturePath, CoursePictureBean.class);
                String pictureStr = coursePictureBean.getRelativePath();
                try {
                    // The origin name arrives URL-encoded and is decoded as UTF-8, so a name like
                    // a%20b becomes a b; if decoding throws, the raw name is kept.
                    coursePictureBean.setOriginFileName(URLDecoder.decode(coursePictureBean.getOriginFileName(), "utf-8"));
                } catch (Exception ignored) {
                }
                if (isDocument) {
                    documentFile = coursePictureBean;
                    documentInfoTv.setText(CommonUtils.nullToEmpty(documentFile.getOriginFileName()));
                    documentInfoTv.setVisibility(View.VISIBLE);
                } else {
                    selectedPictures.add(coursePictureBean);
                    uploadDataAdapter.setDataList(selectedPictures);
                }
                LogUtils.log("pictureStr:" + pictureStr);
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                ToastUtils.showToast(getResources().getString(R.string.Upload_failed));
            }
        });
    }
}
