/*
 * Builds the album's grid from paged server replies and keeps previewInfos in step with the
 * adapter, so a grid position is also a valid preview index. An upload takes two requests.
 * ImageUploader first sends the file, then saveUploadedPicture registers the returned file data
 * with the class, and reply 253 reloads the list. A camera shot goes through onActivityResult
 * twice: the camera result starts a crop, and the crop result starts the upload. The title button
 * toggles inEditMode together with the adapter's editMode flag, which controls the delete and
 * rename callbacks.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.dialog.PictureDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.previewlibrary.GPreviewBuilder;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.adapter.MessageAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter.TrainManagerPictureAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.UserViewInfo;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CoursePictureBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmResourceBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ImageUploader;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.PictureHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.EditNameDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;

/**
 * Photo album of one training class. It shows a paged two-column grid with full-screen preview,
 * uploads from the album or the camera (camera shots are cropped first), and offers delete and
 * rename in edit mode. Every server reply, including failures, goes through resourcesHandler.
 */
public class TrainManagerPictureActivity extends BaseRecyclerListActivity {

    private TrainManagerPictureAdapter adapter;
    private long trainClassId;
    private CustomPopupWindow selectPopup;
    /**
     * Zero-based page for the next request. Refresh resets it to 0, and each reply that is not the
     * last page increments it.
     */
    private int pageIndex = 0;
    /**
     * Negation of the latest reply's isLast flag, checked before any load-more request.
     */
    private boolean hasMore = true;
    /**
     * Tracks which label the title button shows, "编辑" or "取消", and is flipped together with the
     * adapter's flag.
     */
    private boolean inEditMode;
    /**
     * Kept as a field so the handler can dismiss the dialog once the rename reply (269) arrives.
     */
    private EditNameDialog renameDialog;
    //上传图片相关
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Relative server path of the most recent successful upload, set in onUploadSuccess.
     */
    private String picturePath = "";
    /**
     * Set by openCamera before the camera starts, because the camera writes to that file and
     * returns no path. It is read again as the crop source and as the original file name after
     * cropping.
     */
    private String capturedImagePath;

    /**
     * Holds one full image URL per loaded item, in the same order as the adapter's list.
     */
    private ArrayList<UserViewInfo> previewInfos = new ArrayList<>();

    @Override
    public void initViews() {
        readIntentExtras();
        applyLayoutStateWithExtra(4, "班级照片", "编辑");
        initRecyclerView();
    }

    private void readIntentExtras() {
        trainClassId = getIntent().getLongExtra("trainClassId", 0);
    }

    private void initRecyclerView(){
        adapter = new TrainManagerPictureAdapter(activity);
        int s = DensityUtils.dip2px(activity, 8);
        // 8dp in pixels on the left and bottom edges only.
        mLRecyclerView.setPadding(s, 0, 0,s);
        setupRecyclerView(adapter,null,null,new GridLayoutManager(activity, 2),null);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Page 0 comes back marked as first, which makes the handler replace both the list
                // and previewInfos.
                pageIndex = 0;
                loadPictures();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if (hasMore)
                    loadPictures();
                else
                    mLRecyclerView.setNoMore(true);
            }
        });
        // Adds the bar whose button opens the album/camera chooser.
        addBottomView(createBottomView());
    }

    @Override
    public void bindClickListeners() {
        super.bindClickListeners();
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is used as the preview index, which is only correct while
                // previewInfos and the adapter list keep the same order.
                GPreviewBuilder.from(activity)
                        .setData(previewInfos)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
        adapter.setOnItemDeleteListener(new MessageAdapter.OnItemDeleteListener() {
            @Override
            public void onDeleteItem(final int position) {
                final ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setTitleText("确认要删除选中的图片吗？");
                dialog.show();
                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The item is looked up when the user confirms, not when the dialog opens,
                        // using the position captured from the delete callback.
                        TmResourceBean.ContentBean bean = adapter.getDataList().get(position);
                        deletePicture(String.valueOf(bean.getId()));
                        dialog.dismiss();
                    }
                });
                dialog.setNoOnclickListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }
        });
        // The edit callback uses the same listener interface as delete; here it opens the rename
        // dialog for the tapped item.
        adapter.setOnItemEditListener(new MessageAdapter.OnItemDeleteListener() {
            @Override
            public void onDeleteItem(int position) {
                TmResourceBean.ContentBean bean = adapter.getDataList().get(position);
                showRenameDialog(bean);
            }
        });
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap switches the label, the flag and the adapter's edit mode together, so
                // the three never disagree.
                if (!inEditMode) {
                    title_right.setText("取消");
                    inEditMode = true;
                    setEditMode(true);
                }
                else {
                    title_right.setText("编辑");
                    inEditMode = false;
                    setEditMode(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private View createBottomView() {
        View bottomView = LayoutInflater.from(activity)
                .inflate(R.layout.bottom_train_manager_upload, (ViewGroup) (activity.findViewById(android.R.id.content)), false);
        TextView confirm = (TextView) ButterKnife.findById(bottomView, R.id.confirmTv);
        RelativeLayout confirmBtn = (RelativeLayout) ButterKnife.findById(bottomView, R.id.confirmBtn);
        confirm.setText("上传照片");
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectPopup();
            }
        });
        return bottomView;
    }

    private void showRenameDialog(final TmResourceBean.ContentBean bean){
        renameDialog = new EditNameDialog(activity);
        renameDialog.setYesOnclickListener(new EditNameDialog.OnYesClickListener() {
            @Override
            public void onConfirm() {
                // The new name is written into the list item itself before the request, and that
                // whole item is sent as the update body.
                bean.setName(renameDialog.getTitle());
                updateResource(bean);
            }
        });
        renameDialog.setNoOnclickListener(new EditNameDialog.OnNoClickListener() {
            @Override
            public void onCancel() {
                renameDialog.dismiss();
            }
        });
        renameDialog.show();
        // Prefills the current name and limits input to 20 characters.
        renameDialog.setTitle(bean.getName());
        renameDialog.setMaxLength(20);
    }

    @Override
    public void initData() {
        loadPictures();
    }

    private void loadPictures(){
        // Requests resources of type "PHOTOGRAPH" for this class, twelve per page, matching the 12
        // used in the handler.
        ApiRequests.getTrainingResources(activity, resourcesHandler, String.valueOf(trainClassId), "PHOTOGRAPH", String.valueOf(pageIndex), "12");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results from the picker, camera or crop are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = PictureResultUtils.getSelectedMedia(data);
                    Log.v("","");
                    // Only the first selected item is uploaded. Its cut path is the file sent, and
                    // its original path later supplies the saved name.
                    uploadImage(selectedMedia.get(0).getCutPath(),selectedMedia.get(0).getPath());
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    // The camera result carries no image, so the crop is started on the file
                    // openCamera prepared. The crop's own result comes back as UCrop.REQUEST_CROP.
                    PictureHelper.startCrop(new File(capturedImagePath).getAbsolutePath(),activity);
                    break;
                case UCrop.REQUEST_CROP:
                    Uri resultUri = UCrop.getOutput(data);
                    // The cropped file is uploaded, while the uncropped capture path supplies the
                    // name used when saving.
                    uploadImage(resultUri.getPath(),capturedImagePath);
                    break;
            }
        }
    }

    private void showSelectPopup() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.select_img_pop_view, null);
        bindPopupActions(contentView);
        selectPopup = new CustomPopupWindow.PopupBuilder(activity)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(mainBg, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void bindPopupActions(View view) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes on every choice, including cancel, before any permission
                // request starts.
                if (selectPopup != null) selectPopup.dismiss();
                switch (v.getId()) {
                    // 取消
                    case R.id.cancel:
                        break;
                    case R.id.album:
                        // Storage permission must be granted before the picker opens; a denial
                        // does nothing.
                        AndPermission.with(activity)
                                .runtime()
                                .permission(Permission.Group.STORAGE)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        PictureHelper.openPicker(AppConfig.mineToGraphicAction,activity);
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                    }
                                })
                                .start();
                        break;
                    case R.id.take_photo:
                        // Taking a photo needs both the storage and camera permission groups.
                        AndPermission.with(activity)
                                .runtime()
                                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {
                                        openCamera();
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                    }
                                })
                                .start();
                        break;
                }
            }
        };
        ButterKnife.findById(view, R.id.album).setOnClickListener(listener);
        ButterKnife.findById(view, R.id.take_photo).setOnClickListener(listener);
        ButterKnife.findById(view, R.id.cancel).setOnClickListener(listener);
    }

    /**
     * Sets the adapter's editMode flag and redraws every row so the edit controls appear or
     * disappear. Does nothing if the adapter has not been created.
     */
    public void setEditMode(boolean b){
        if(b){
            if(adapter!=null){
                adapter.editMode = true;
                adapter.notifyDataSetChanged();
            }
        }else{
            if(adapter!=null){
                adapter.editMode = false;
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void openCamera(){
        // The target directory must exist before createCameraFile makes the output file inside it.
        FileUtils.createDirs(AppConfig.headDir);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is only started if some app can handle the capture intent. Otherwise nothing
        // happens and capturedImagePath keeps its old value.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File file = PictureFileUtils.createCameraFile(activity,1,AppConfig.headDir);
            capturedImagePath = file.getAbsolutePath();
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, PictureHelper.getFileUri(file,activity));
            startActivityForResult(cameraIntent, PictureConfig.REQUEST_CAMERA);
        }
    }

    public void uploadImage(String path,String originalPath) {
        // The loading dialog stays up until one of the two upload callbacks dismisses it.
        final PictureDialog loadingDialog = new PictureDialog(activity);
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        new ImageUploader(path, map, new ImageUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(String result) {
                loadingDialog.dismiss();
                ToastUtils.showToast("上传成功");
                // The upload reply is parsed as CoursePictureBean. Its relative path, origin name,
                // size and file name feed the second request.
                CoursePictureBean bean = JSON.parseObject(result, CoursePictureBean.class);
                picturePath = bean.getRelativePath();
                LogUtils.info("pictureStr:"+picturePath);
                File file = new File(path);
                saveUploadedPicture(bean, originalPath);
            }

            @Override
            public void onUploadFailure(String radioUrl) {
                loadingDialog.dismiss();
                ToastUtils.showToast(getResources().getString(R.string.Upload_failed));
            }
        });
    }

    private void saveUploadedPicture(CoursePictureBean bean,String originalPath){
        // Sends the name taken from the original file by CommonUtils.getFileName, then the current
        // time in milliseconds as text, then the stored file's fields from the upload reply. The
        // reply arrives as 253.
        ApiRequests.uploadClassVideo(activity, resourcesHandler, String.valueOf(trainClassId), CommonUtils.getFileName(originalPath), String.valueOf(System.currentTimeMillis()), bean.getRelativePath(), bean.getOriginFileName(), String.valueOf(bean.getFileSize()), bean.getFileName());
    }

    private void deletePicture(String pictureId){
        // A successful delete comes back as 258 and reloads the list.
        ApiRequests.deleteClassResources(activity, resourcesHandler, pictureId);
    }

    private void updateResource(TmResourceBean.ContentBean bean){
        // A successful rename comes back as 269.
        ApiRequests.updateResource(activity, resourcesHandler, String.valueOf(bean.getId()), bean);
    }

    private Handler resourcesHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // request failed
                case 913:
                    // Failures end the refresh or load-more indicator, show the message and switch
                    // to the failure empty state.
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
                // picture list loaded
                case 227:
                    mLRecyclerView.refreshComplete(12);
                    TmResourceBean bean = (TmResourceBean) msg.obj;
                    List<TmResourceBean.ContentBean> list = bean.getContent();
                    // Example: a first page with isLast false sets hasMore to true and pageIndex
                    // to 1.
                    hasMore = !bean.isLast();
                    if (!bean.isLast())
                        pageIndex++;
                    if(list.size()>0){
                        if(bean.isFirst()){
                            adapter.setDataList(list);
                            // A first page rebuilds previewInfos from scratch, and later pages
                            // append to it, so preview indices keep matching grid positions.
                            previewInfos.clear();
                            for(TmResourceBean.ContentBean temp : bean.getContent()){
                                // Each item's relative document path is turned into a full URL for
                                // the preview.
                                previewInfos.add(new UserViewInfo(CommonUtils.toFullUrl(temp.getDocumentInfo().getRelativePath())));
                            }
                            updateLoadMoreState(list.size(), 12);
                        }else {
                            adapter.addAll(list);
                            for(TmResourceBean.ContentBean temp : bean.getContent()){
                                previewInfos.add(new UserViewInfo(CommonUtils.toFullUrl(temp.getDocumentInfo().getRelativePath())));
                            }
                        }
                    }else if (bean.isFirst()){
                        // An empty first page shows the empty state.
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                // uploaded picture saved
                case 253:
                    ToastUtils.showToast("创建成功");
                    // The list now holds at least the new picture, so the empty state is hidden
                    // before refreshData is called.
                    setEmptyStateWithReason(false, false);
                    refreshData();
                    break;
                // picture deleted
                case 258:
                    ToastUtils.showToast("删除成功");
                    refreshData();
                    break;
                // picture renamed
                case 269:
                    ToastUtils.showToast("编辑成功");
                    // The rename dialog is dismissed only if it still exists and is showing.
                    if(renameDialog!=null&&renameDialog.isShowing())
                        renameDialog.dismiss();
                    refreshData();
                    break;
            }
        }
    };
}
