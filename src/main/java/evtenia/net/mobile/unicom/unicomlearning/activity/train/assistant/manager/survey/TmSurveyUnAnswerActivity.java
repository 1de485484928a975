/*
 * Lists the people who have not answered one assessment in a training class and lets the user send
 * them a notice. The ids and assessType come from the launching Intent. requestData pages through
 * ApiRequests.getAssessNotAnswerList with a name keyword. The title's right button, after a
 * ConfirmDialog, calls sendNotice with the same ids and keyword. Both requests report to one
 * handler, which handles list pages (251), the notice result (252) and what 0, which it treats as
 * an error.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey;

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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey.adapter.TmSurveyUnAnswerAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssessNotAnswerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;

public class TmSurveyUnAnswerActivity extends BaseRecyclerListActivity {


    private TmSurveyUnAnswerAdapter adapter;

    private EditText searchEdit;

    private long trainClassId;
    /**
     * assessId goes only into the notice request; pagerId is sent by both the list request and the
     * notice request.
     */
    private long assessId, pagerId;
    /**
     * Used only by the notice request; stays null if the Intent has no such extra.
     */
    private String assessType;

    /**
     * Zero-based page sent with each list request; pull-to-refresh resets it, and the handler
     * advances it while pages remain.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;

    private String searchKeyword = "";

    @Override
    protected void initViews() {
        // Extras are read before the list is built, so every later request sees the ids.
        readIntentExtras();
        applyLayoutStateWithExtra(4, "未答人员" ,"通知");
        initList();
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        // Missing ids default to 0 and are still sent, as "0".
        trainClassId = intent.getLongExtra("trainClassId", 0l);
        assessId = intent.getLongExtra("assessId", 0l);
        pagerId = intent.getLongExtra("pagerId", 0l);
        assessType = intent.getStringExtra("assessType");

    }

    private void initList() {
        adapter = new TmSurveyUnAnswerAdapter(activity);
        DividerDecoration decoration = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Gives 8dp of padding, converted to pixels for this screen's density, on the left, right
        // and bottom, and none on top.
        int padding = DensityUtils.dp2px(activity, 8.0F);
        mLRecyclerView.setPadding(padding, 0, padding, padding);

        setupRecyclerViewWithDecoration(adapter, null, null, decoration);
        addTopView(createHeaderView());

    }



    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        // Same paging scheme as the sign list: refresh restarts at page 0, and load-more requests
        // only while hasMore is true.
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                pageIndex = 0;
                requestData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                if (hasMore) {
                    requestData();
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
        // Only the confirm button calls sendNotice; either button dismisses the dialog.
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ConfirmDialog dialog = new ConfirmDialog(TmSurveyUnAnswerActivity.this.activity);
                dialog.setTitleText("确认要对以下人员发送通知吗？");
                dialog.show();
                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        sendNotice();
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
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_search_only,
                (ViewGroup) activity.findViewById(android.R.id.content),
                false);

        searchEdit = ButterKnife.findById(headerView, R.id.search_edit);
        searchEdit.setHint("输入用户名或姓名");
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                searchKeyword = searchEdit.getText().toString().trim();
                //actual refresh
                refreshData();
                return true;
            }
        });
        ImageView searchBtn = ButterKnife.findById(headerView, R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // This path trims the text too, so the button and the keyboard action send the
                // same keyword.
                searchKeyword = searchEdit.getText().toString().trim();
                //actual refresh
                refreshData();

            }
        });
        return headerView;
    }

    @Override
    protected void initData() {

        // Loads the first page, with pageIndex 0 and an empty keyword.
        requestData();

    }

    private void requestData() {
        setEmptyState(false);
        // The page size "12" matches the 12 passed to refreshComplete and updateLoadMoreState in
        // the handler.
        ApiRequests.getAssessNotAnswerList(activity, handler, String.valueOf(trainClassId), String.valueOf(pagerId), String.valueOf(pageIndex), "12", searchKeyword);
    }

    private void sendNotice() {
        // Also passes the current searchKeyword, the same value the list request sends.
        ApiRequests.sendAssessNotAnswerMessage(activity, handler, String.valueOf(trainClassId), String.valueOf(pagerId), String.valueOf(assessId), assessType, searchKeyword);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    // The reminder's failures come here too, so the error state is shown only
                    // when no items have been loaded.
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    if (adapter.getItemCount() == 0) {
                        setEmptyStateWithReason(true, true);
                    }
                    break;
                // 251 carries an AssessNotAnswerBean page. pageIndex advances only when the page
                // is not last; a first page replaces the list and later pages are appended.
                case 251:
                    mLRecyclerView.refreshComplete(12);
                    AssessNotAnswerBean responseBean = (AssessNotAnswerBean) msg.obj;
                    List<AssessNotAnswerBean.ContentBean> contentBeanList = responseBean.getContent();
                    hasMore = !responseBean.isLast();
                    if (!responseBean.isLast()) {
                        pageIndex ++;
                    }
                    if (contentBeanList.size() > 0) {
                        if (responseBean.isFirst()) {
                            adapter.setDataList(contentBeanList);
                            updateLoadMoreState(contentBeanList.size(), 12);
                        } else {
                            adapter.addAll(contentBeanList);
                        }
                    } else if (responseBean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                // The success result only shows a toast; the list is not reloaded.
                case 252:
                    ToastUtils.showToast("通知发送成功");
                    break;
            }
        }
    };


    @Override
    public void onClick(View v) {

    }
}
