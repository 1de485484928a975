/*
 * Lists the training materials of one material group as a paged, searchable list and lets the
 * manager rename a material, delete one, or upload a local document as a new one. Requests go out
 * through ApiRequests with this activity's handler, and each reply's what code decides whether to
 * reload or to apply a page. pageIndex, hasMore and keyword are shared by refresh, load-more,
 * search and the handler in the same way for every page request. Adding a file is a chain of two
 * steps: the picked file is first uploaded to AppConfig.uploadFileUrl through FaceUploader, and
 * the relative path in that reply is then registered with the group through addMaterial. Renaming
 * edits the bean in place and sends it whole to updateMaterial.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter.TrainManagerDataAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CoursePictureBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.MaterialGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.FaceUploader;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.EditNameDialog;

public class TrainManagerDataActivity extends BaseRecyclerListActivity {

    private EditText searchEdit;

    private TrainManagerDataAdapter adapter;

    /**
     * Read from the launching Intent, and 0 if absent. It scopes the list, delete and add
     * requests.
     */
    private long materialGroupId;

    /**
     * Zero-based page to request next. It is reset on refresh and advanced only by a reply that is
     * not the last page; hasMore holds the negation of that reply's isLast.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;

    /**
     * Kept as a field so the handler can close it once the server confirms a rename. Cancel closes
     * it directly, but confirm leaves it open until that reply arrives.
     */
    private EditNameDialog editDialog;//重命名

    @Override
    protected void initViews() {
        readExtras();
        applyLayoutStateWithTitle(2, "培训资料");
        initRecyclerView();

    }


    private void readExtras() {

        materialGroupId = getIntent().getLongExtra("materialGroupId", 0);

    }

    private void initRecyclerView() {
        adapter = new TrainManagerDataAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        mLRecyclerView.setBackgroundColor(this.getResources().getColor(R.color.white));
        int padding = DensityUtils.dpToPx(activity, 8.0F);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        setupRecyclerViewWithDecoration(adapter, null, null, divider);

        addTopView(createSearchHeader());
        addBottomView(createUploadFooter());
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Refresh restarts at page 0. The handler replaces the list only for a reply
                // flagged as the first page and appends any other page.
                pageIndex = 0;
                fetchMaterials();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // After a reply marked last, no request is sent and the list shows its no-more
                // state.
                if (hasMore) {
                    fetchMaterials();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        adapter.setOnItemDeleteListener(new TrainManagerDataAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(final int position) {
                final ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setTitleText("确认要删除选中的资料吗？");
                dialog.show();
                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {

                        // The material is looked up by position only when the user confirms; the
                        // row disappears only when the delete reply triggers a reload.
                        MaterialGroupBean.ContentBean temp = adapter.getDataList().get(position);
                        deleteMaterial(String.valueOf(temp.getId()));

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

        adapter.setOnItemSetReadListener(new TrainManagerDataAdapter.OnItemSetReadListener() {
            @Override
            public void onItemSetRead(int position) {
                // The adapter's set-read callback opens the rename dialog for the material at that
                // position.
                MaterialGroupBean.ContentBean temp = adapter.getDataList().get(position);
                showRenameDialog(temp);

            }
        });
    }

    /**
     * Inflates the search bar against the content root without attaching it. The keyboard action
     * and the search icon both hide the soft keyboard, store the trimmed text as keyword, and call
     * refreshData.
     */
    private View createSearchHeader() {
        View header = LayoutInflater.from(activity).inflate(R.layout.header_search_only,
                (ViewGroup) activity.findViewById(android.R.id.content), false);

        searchEdit = (EditText) ButterKnife.findById(header, R.id.search_edit);
        searchEdit.setHint("请输入资料名称");
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                keyword = searchEdit.getText().toString().trim();
                refreshData();

                return true;
            }
        });

        ImageView iconSearch = (ImageView) ButterKnife.findById(header, R.id.search_btn);
        iconSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                keyword = searchEdit.getText().toString().trim();
                refreshData();

            }
        });

        return header;
    }

    private View createUploadFooter() {
        View footer = LayoutInflater.from(activity).inflate(R.layout.bottom_train_manager_upload,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        TextView stateTv = (TextView) ButterKnife.findById(footer, R.id.confirmTv);
        RelativeLayout listBtn = (RelativeLayout) ButterKnife.findById(footer, R.id.confirmBtn);

        stateTv.setText("本地上传");

        listBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker allows a single file (MaxNumber 1) with one of the listed suffixes
                // and shows its folder list. Its result returns through onActivityResult under
                // request code 1024.
                Intent i = new Intent(activity, NormalFilePickActivity.class);
                i.putExtra("MaxNumber", 1);
                i.putExtra("isNeedFolderList", true);
                i.putExtra("Suffix", new String[]{"xlsx", "xls", "doc", "dOcX", "ppt", "pptx", "pdf"});
                startActivityForResult(i, 1024);

            }
        });

        return footer;
    }

    /**
     * Shows the dialog, then pre-fills it with the current name and caps input at 30 characters.
     */
    private void showRenameDialog(MaterialGroupBean.ContentBean bean) {
        editDialog = new EditNameDialog(activity);
        editDialog.setYesOnclickListener(new EditNameDialog.OnYesClickListener() {

            @Override
            public void onConfirm() {
                // setName changes the bean taken from the adapter's list, and that same bean is
                // what updateMaterial sends.
                bean.setName(editDialog.getTitle());
                updateMaterial(bean);
            }
        });
        editDialog.setNoOnclickListener(new EditNameDialog.OnNoClickListener() {
            @Override
            public void onCancel() {
                editDialog.dismiss();
            }
        });
        editDialog.show();
        editDialog.setTitle(bean.getName());
        editDialog.setMaxLength(30);
    }

    @Override
    protected void initData() {

        fetchMaterials();
    }


    private void fetchMaterials() {

        // Hides the empty state before each request. The page size is fixed at 12, the same number
        // later given to refreshComplete and updateLoadMoreState.
        setEmptyState(false);

        ApiRequests.getMaterialGroups(activity, handler, String.valueOf(materialGroupId), String.valueOf(pageIndex), "12", keyword);
    }


    private void deleteMaterial(String materialId) {
        ApiRequests.deleteMaterials(activity, handler, String.valueOf(materialGroupId), materialId);

    }

    /**
     * Registers an uploaded file with the group. The local path gives the name without extension
     * and the file name; relativePath is the server path from the upload reply and gives its own
     * file name. fileSize is the local length in bytes as a string.
     */
    private void addMaterial(String filePath, String relativePath, String fileSize) {
        ApiRequests.uploadCourseMaterial(activity, handler, String.valueOf(materialGroupId), CommonUtils.getFileNameWithoutExtension(filePath), relativePath, CommonUtils.getFileName(filePath),
                fileSize, CommonUtils.getFileName(relativePath));
    }


    private void updateMaterial(MaterialGroupBean.ContentBean bean) {

        // The whole bean, already carrying the new name, is sent. The reply with code 270 closes
        // the dialog and reloads the list.
        ApiRequests.updateMaterial(activity, handler, bean);
    }

    /**
     * Search text sent with every page request. It starts empty and changes only on a submitted
     * search, so refresh and load-more keep the current filter.
     */
    private String keyword = "";

    /**
     * Bound to the looper of the thread that constructs the activity, so every ApiRequests reply
     * is handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // material renamed
                case 270:
                    ToastUtils.showToast("编辑成功");
                    // Guarded because editDialog is null until the first rename and may already be
                    // closed.
                    if (editDialog != null && editDialog.isShowing()) {
                        editDialog.dismiss();
                    }
                    refreshData();
                    break;
                // material added
                case 254:
                    // A reply here follows the upload chain in uploadFile, and the list is
                    // reloaded to show the new material.
                    ToastUtils.showToast("添加成功");


                    refreshData();
                    break;
                // material deleted
                case 239:
                    ToastUtils.showToast("删除成功");
                    refreshData();
                    break;

                // a page of materials arrived
                case 223:
                    // Stops the list's refresh or load-more indicator before the page is applied.
                    mLRecyclerView.refreshComplete(12);
                    MaterialGroupBean materialGroupBeans = (MaterialGroupBean) msg.obj;
                    List<MaterialGroupBean.ContentBean> groupInfoList = materialGroupBeans.getContent();
                    // Example with 12 per page and 20 materials: page 0 is first and not last, so
                    // it replaces the list and pageIndex becomes 1. Page 1 holds 8 and is last, so
                    // it is appended, pageIndex stays 1, and hasMore turns false.
                    hasMore = !materialGroupBeans.isLast();
                    if (!materialGroupBeans.isLast()) {
                        pageIndex++;
                    }

                    // An empty page that is not the first changes nothing.
                    if (groupInfoList.size() > 0) {
                        if (materialGroupBeans.isFirst()) {
                            adapter.setDataList(groupInfoList);
                            updateLoadMoreState(groupInfoList.size(), 12);
                        } else {
                            adapter.addAll(groupInfoList);
                        }
                    } else if (materialGroupBeans.isFirst()) {

                        // An empty first page clears the list and shows the empty state with the
                        // second flag false. The failure case passes true.
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }

                    break;
                // request failed
                case 0:

                    // Also called on failure so the indicator stops. The error reply's obj is
                    // shown as a toast before the failure empty state is set.
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK here is read as the file picker's list under ResultPickFILE. The paths of
        // all picked files are joined with no separator, which with MaxNumber 1 gives the single
        // chosen path.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<NormalFile> docPaths = data.getParcelableArrayListExtra("ResultPickFILE");

            StringBuilder sb = new StringBuilder();
            for (NormalFile file : docPaths) {
                sb.append(file.getPath());
            }

            LogUtils.info("filepath::" + sb.toString());
            uploadFile(sb.toString());
        }
    }

    /**
     * Shows a progress dialog and posts the file with an empty parameter map. On success the JSON
     * reply is parsed as CoursePictureBean for its server-relative path, and only then is
     * addMaterial called. On failure the dialog closes, an upload-failed toast appears, and
     * nothing is registered.
     */
    public void uploadFile(final String filePath) {

        final com.luck.picture.lib.dialog.PictureDialog dialog = new com.luck.picture.lib.dialog.PictureDialog(activity);
        dialog.show();
        HashMap<String, String> paras = new HashMap<>();

        new FaceUploader(AppConfig.uploadFileUrl, filePath, paras, new FaceUploader.ResultCallback() {
            @Override
            public void onSuccess(String obj) {

                dialog.dismiss();
                ToastUtils.showToast("上传成功");

                CoursePictureBean pictureBase = com.alibaba.fastjson.JSON.parseObject(obj, CoursePictureBean.class);
                String pictureStr = pictureBase.getRelativePath();
                LogUtils.info("pictureStr:" + pictureStr);

                // The size is read from the local file after the upload and sent in bytes.
                File file = new File(filePath);
                addMaterial(filePath, pictureStr, String.valueOf(file.length()));
            }

            @Override
            public void onFailure(String obj) {

                dialog.dismiss();
                ToastUtils.showToast(getResources().getString(R.string.Upload_failed));

            }
        });
    }
}
