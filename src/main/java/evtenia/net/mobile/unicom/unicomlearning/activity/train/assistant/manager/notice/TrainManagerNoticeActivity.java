/*
 * Shows a paged, searchable list of the notices in one notice box and lets the user add, edit,
 * delete, publish or unpublish them. The box id comes from the intent and is sent with every list
 * request, together with pageNo, a page size of 12 and the current keyword. One Handler receives
 * every response, told apart by msg.what, and updates the adapter, pageNo and hasMore from it. Add
 * and edit open TmAddNoticeActivity with request code 1, and the list reloads only when that page
 * returns RESULT_OK. A publish confirmation sets isPublishing before its request, and the handler
 * reads it again when code 243 arrives.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.adapter.MessageAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.listener.OnItemCheckedListener;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.notice.adapter.TrainManagerNoticeAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.NoticeAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmNoticeBoxesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;

/**
 * 培训管理-公告管理
 */
public class TrainManagerNoticeActivity extends BaseRecyclerListActivity {

    //搜索相关
    /** 搜索输入框 */
    private EditText searchEdit;

    /** 适配器 */
    private TrainManagerNoticeAdapter adapter;
    /** 分页数 */
    private int pageNo = 0;
    /** 是否有更多 */
    private boolean hasMore = true;
    /** 搜索关键字 */
    private String keyword = "";

    /** 公告管理-选中项  */
    private TmNoticeBoxesBean.ContentBean selectedNotice;
    /** 公告管理-公告箱ID */
    private long noticeBoxId;
    /** 是否发布 */
    private boolean isPublishing;

    /**
     * readIntentExtras runs first so that noticeBoxId is set before any list request or any tap on
     * the add button reads it.
     */
    @Override
    protected void initViews()
    {
        //初始化数据
        readIntentExtras();

        //结构布局样式
        applyLayoutStateWithTitle(2, "班级公告");

        //初始化列表
        initRecyclerView();
    }

    /**
     * 初始化数据
     */
    private void readIntentExtras(){
        //获取上一页面传过来的有关培训的参数 如公告ID 公告箱ID
        Intent intent = getIntent();
        //公告箱ID
        noticeBoxId = intent.getLongExtra("noticeBoxId",0);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        //初始化Adapter
        adapter = new TrainManagerNoticeAdapter(activity);
        // A 1dp divider in the main background colour separates the rows.
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Padding is 8dp on left, right and bottom and none on top. dip2px converts it for screen
        // density, for example about 16px at density 2.0.
        int p = DensityUtils.dip2px(activity, 8.0F);
        mLRecyclerView.setPadding(p, 0, p, p);
        setupRecyclerViewWithDecoration(adapter, null, null, divider);

        //加头/尾部布局
        addTopView(createSearchHeader());
        // The footer holds the add-notice button. It is added after the search header, so the
        // header sits above the rows and the footer below them.
        addBottomView(createUploadFooter());
    }

    /**
     * 绑定触发事件
     */
    @Override
    protected void bindClickListeners()
    {
        // The base listeners are registered first, and the ones below are added after them.
        super.bindClickListeners();

        //1.刷新动作
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                //重新初始化第一页
                pageNo = 0;
                //刷新列表
                loadNotices();
            }
        });

        //2.加载更多
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                //有更多 加载下一页
                if (hasMore) {
                    // The request uses whatever pageNo the handler last left. For example, page 0
                    // comes back with isLast false, so pageNo becomes 1 and hasMore true, and this
                    // call asks for page 1. If page 1 is last, pageNo stays 1, hasMore turns
                    // false, and the next load-more only marks the list as finished.
                    loadNotices();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        //3.条目的点击事件
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Tapping the item body does nothing. Editing goes through the set-read listener
            // below.
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        //条目-编辑 事件监听
        adapter.setOnItemSetReadListener(new MessageAdapter.OnItemSetReadListener() {
            // pos indexes the adapter's data list directly. The row's fields are copied into a
            // NoticeAddBean because the edit page reads its notice as that parcelable type.
            @Override
            public void onSetReadItem(int pos) {
                //获取选中项
                TmNoticeBoxesBean.ContentBean notice = adapter.getDataList().get(pos);

                //跳转到编辑页面
                //构造NoticeAddBean对象 用于页面传值
                NoticeAddBean noticeAddBean = new NoticeAddBean();
                noticeAddBean.setId(notice.getId());
                noticeAddBean.setTitle(notice.getTitle());
                noticeAddBean.setContent(notice.getContent());
                noticeAddBean.setIsPublished(notice.isIsPublished());
                NoticeAddBean.NoticeBoxBean noticeBox = new NoticeAddBean.NoticeBoxBean();
                // The row's getNoticeBox must not be null here, or this line throws before the
                // edit page opens.
                noticeBox.setId(notice.getNoticeBox().getId());
                noticeBox.setType(notice.getNoticeBox().getType());
                noticeAddBean.setNoticeBox(noticeBox);
                //页面传值
                Bundle b = new Bundle();
                // These keys must match the ones TmAddNoticeActivity reads. No noticeBoxId is sent
                // for an edit, because in edit mode that page keeps the box stored inside the
                // bean.
                b.putBoolean("noticeIdEdit", true);//是否编辑
                b.putParcelable("noticeBean", noticeAddBean);//公告对象
                //跳转活动
                IntentLauncher.startActivityForResultWithExtras(activity, TmAddNoticeActivity.class, b, 1);
            }
        });

        //条目-删除操作
        adapter.setOnItemDeleteListener(new MessageAdapter.OnItemDeleteListener() {
            // The row is looked up by pos only when the user confirms. Its id goes to
            // deleteNotice, and a success reply (257) shows a toast and reloads the list.
            @Override
            public void onDeleteItem(int pos) {
                //弹出确认对话框
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setTitleText("确认要删除选中的公告吗？");
                dialog.show();
                //点击YES事件
                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //获取选中项
                        TmNoticeBoxesBean.ContentBean notice = adapter.getDataList().get(pos);
                        // The id is sent as a string in the ids parameter, one notice per request.
                        deleteNotice(String.valueOf(notice.getId()));
                        dialog.dismiss();
                    }
                });
                //点击NO事件
                dialog.setNoOnclickListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });

            }
        });

        //公告条目-设置是否发布 事件监听
        adapter.setOnSelectStateListener(new OnItemCheckedListener<TmNoticeBoxesBean.ContentBean>() {
            @Override
            public void onItemCheckedChanged(final boolean checked, final TmNoticeBoxesBean.ContentBean notice) {

                //弹出确认对话框
                ConfirmDialog dialog = new ConfirmDialog(activity);
                // checked means the notice is currently published, so confirming takes it offline
                // and isPublishing becomes false. Unchecked publishes it.
                if(checked){
                    dialog.setTitleText("确认要取消发布吗？");
                }else{
                    dialog.setTitleText("确认要发布吗？");
                }
                dialog.show();
                //点击YES事件
                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        selectedNotice = notice;
                        //改变选择项状态
                        if(checked){
                            // isPublishing holds the target state, not the current one.
                            // publishNotice sends it, and the 243 case reads it to choose the
                            // toast.
                            isPublishing = false;
                        }else {
                            isPublishing = true;
                        }
                        //网络请求
                        publishNotice(notice.getId());

                        dialog.dismiss();
                    }
                });
                //点击NO事件
                dialog.setNoOnclickListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });


            }
        });
    }

    /**
     * 创建搜索布局
     *
     * @return 视图
     */
    private View createSearchHeader() {
        // The content root is passed only so the header's layout params resolve; attachToRoot is
        // false, so addTopView is what puts the view into the list.
        View headerView = LayoutInflater.from(activity).inflate(
                R.layout.header_search_only,
                (ViewGroup) activity.findViewById(android.R.id.content), false);

        //搜索编辑框
        searchEdit = ButterKnife.findById(headerView, R.id.search_edit);
        searchEdit.setHint("请输入公告标题或内容");
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard action and the search button behave the same: hide the keyboard,
                // take the trimmed text, reload. The keyword is kept and sent with every later
                // page request until changed.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // The text is trimmed, so input made only of spaces searches with an empty
                // keyword.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });

        //搜索按钮
        ImageView searchBtn = ButterKnife.findById(headerView, R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });

        return headerView;
    }

    /**
     * 创建底部布局-添加公告
     *
     * @return 视图
     */
    private View createUploadFooter(){
        // Inflated like the header, without attaching, so that addBottomView places it.
        View footerView = LayoutInflater.from(activity).inflate(
                R.layout.bottom_train_manager_upload,
                (ViewGroup) activity.findViewById(android.R.id.content), false);

        //添加公告
        //确认按钮名称
        TextView confirmTv = ButterKnife.findById(footerView, R.id.confirmTv);
        //确认动作
        RelativeLayout confirmBtn = ButterKnife.findById(footerView, R.id.confirmBtn);

        //按钮名称
        confirmTv.setText("添加公告");

        //跳转新增页面
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //页面传值
                Bundle b = new Bundle();
                // Only noticeBoxId is sent, so the add page's edit flag defaults to false, and it
                // builds a new notice in this box.
                b.putLong("noticeBoxId", noticeBoxId);

                //跳转
                IntentLauncher.startActivityForResultWithExtras(activity, TmAddNoticeActivity.class, b, 1);
            }
        });

        return footerView;
    }

    /**
     * The first request goes out with pageNo 0 and an empty keyword, since neither has been
     * changed yet.
     */
    @Override
    protected void initData() {
        //进入页面 刷新公告列表
        loadNotices();
    }

    /**
     * 列表请求
     */
    private void loadNotices(){
        // The empty view is hidden before the request, so an earlier empty state is not shown
        // while loading.
        setEmptyState(false);

        //网络请求
        ApiRequests.getNotices(activity,
                handler,
                String.valueOf(noticeBoxId),
                String.valueOf(pageNo),
                "12",
                keyword );
    }
    /**
     * 公告发布请求
     */
    private void publishNotice(String noticeId){
        //网络请求
        ApiRequests.publishResource(activity,
                handler,
                noticeId,
                 isPublishing);
    }
    /**
     * 删除公告请求
     */
    private void deleteNotice(String ids){
        //网络请求
        ApiRequests.deleteNotices(activity,
                handler,
                ids );
    }


    /**
     * 所有响应回调处理
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 228://班级公告列表-搜索成功
                    mLRecyclerView.refreshComplete(12);
                    // For code 228, msg.obj must be a TmNoticeBoxesBean, or this cast throws.
                    TmNoticeBoxesBean tmNoticeBoxesBean = (TmNoticeBoxesBean) msg.obj;
                    List<TmNoticeBoxesBean.ContentBean> content = tmNoticeBoxesBean.getContent();

                    //是否有更多
                    hasMore = (!tmNoticeBoxesBean.isLast() ? true : false);
                    //设置分页参数
                    if(!tmNoticeBoxesBean.isLast()){
                        // pageNo advances only while the server reports more pages. On the last
                        // page it stays put, and hasMore, now false, stops further requests.
                        pageNo++;
                    }

                    if (content.size() > 0) {
                        // Whether a page replaces or extends the list depends on isFirst in the
                        // response, not on pageNo. A refresh therefore has to request page 0, or
                        // the old rows stay and new ones are appended.
                        if(tmNoticeBoxesBean.isFirst()){
                            adapter.setDataList(content);
                            // The load-more state is updated only for the first page, with 12 as
                            // the page size used in loadNotices.
                            updateLoadMoreState(content.size(), 12);
                        }else{
                            //往已有数据后追加
                            adapter.addAll(content);
                        }
                    } else if (tmNoticeBoxesBean.isFirst()) {
                        // An empty first page clears any old rows and shows the empty view with
                        // false as its second flag. An empty later page leaves the rows untouched
                        // and changes only hasMore and pageNo.
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                case 0://请求失败
                    // The refresh or load-more state ends on failure as well, so the list can be
                    // pulled again. pageNo and hasMore stay as they were, so a retry asks for the
                    // same page.
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    // The failure path passes true as the second flag, where an empty first page
                    // passes false.
                    setEmptyStateWithReason(true, true);
                    break;
                // 243 here means publish state changed. isPublishing must still hold the value set
                // in onConfirm for the right toast to show.
                case 243://公告发布状态更新-成功回调
                    if(isPublishing){
                        ToastUtils.showToast("发布成功");
                    }else{
                        ToastUtils.showToast("取消发布成功");
                    }
                    //刷新公告列表
                    refreshData();

                    break;
                // A delete is reported only by this code, and the list is then reloaded rather
                // than having the row removed locally.
                case 257://公告删除-成功回调
                    ToastUtils.showToast("删除成功");
                    //刷新公告列表
                    refreshData();

                    break;

            }
        }
    };

    public void onClick(View v) {

    }

    /**
     * 跳转页面回调参数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity host = this.activity;

        // Only RESULT_OK reloads. Leaving the add page with back or cancel returns no result, so
        // the list stays as it is.
        if (resultCode == RESULT_OK) {
            // Request code 1 is the one used for both the add and the edit launch, so either page
            // returning RESULT_OK reloads the list.
            switch (requestCode) {
                case 1://从公告添加/编辑页面传回的参数，刷新列表
                    refreshData();
                    break;
            }
        }
    }
}
