/*
 * Shows a paged, pull-to-refresh list of training classes, with a header that holds a keyword
 * search box and a publish-state filter popup. Every request goes through requestClasses, which
 * sends the current publishState, page and searchKeyword with a page size of 12 and hands the
 * reply to the handler. The handler treats what 234 as a page of AssistantClassesBean and what 0
 * as a failure. On success it advances page and hasMore, so pull-to-refresh (which resets page to
 * 0) and load-more share that state. Tapping a row opens TrainManagerActivity with the class id
 * and name.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainassistant;

import android.content.Context;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainassistant.adapter.TrainAssistantAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainManagerActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseDrawerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssistantClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;

public class TrainAssistantActivity extends BaseDrawerListActivity {

    /**
     * Zero-based page index sent with the next request; it advances only after a reply that is not
     * the last page, and pull-to-refresh sets it back to 0.
     */
    private int page = 0;
    /**
     * Holds !isLast() of the latest reply; load-more sends a request only while it is true.
     */
    private boolean hasMore = true;

    //发布状态 "" 全部 "1" 已发布 "0" 未发布
    private String publishState = "";
    private TrainAssistantAdapter classesAdapter;
    private EditText searchEdit;
    /**
     * Trimmed text from the search box, sent with every request; it stays empty until a search is
     * submitted.
     */
    private String searchKeyword = "";
    private TextView filterText;
    private RelativeLayout filterBtn;
    private CustomPopupWindow popupWindow;
    private String filterLabel = "";

    /**
     * Receives request results on the looper it was created with. A what of 0 is a failure whose
     * obj is shown as a message; a what of 234 carries an AssistantClassesBean page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Ends the list's refresh indicator, then shows the failure text and the
                    // no-data view with its error flag set.
                    mLRecyclerView.refreshComplete(20);
                    showMessage(msg.obj);
                    showNoDataWithError(true, true);
                    break;
                case 234: {
                    mLRecyclerView.refreshComplete(12);
                    AssistantClassesBean bean = (AssistantClassesBean) msg.obj;
                    final List<AssistantClassesBean.ContentBean> classes = bean.getContent();

                    // Example: the reply for page 0 has isLast false, so hasMore becomes true and
                    // page becomes 1, the index the next load-more asks for. When a last page
                    // arrives, page stays where it is and the next load-more calls setNoMore
                    // instead of requesting.
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) {
                        page++;
                    }

                    // An empty first page clears the adapter and shows the no-data view without
                    // the error flag; an empty later page keeps the rows already shown.
                    if (classes.size() > 0) {
                        // A first page replaces every row, so rows from an earlier query are
                        // dropped; later pages are appended after the rows already shown.
                        if (bean.isFirst()) {
                            classesAdapter.setDataList(classes);
                            // Passes the row count and the same page size of 12 that
                            // requestClasses sends to the base class's load-more state handling.
                            updateLoadMoreState(classes.size(), 12);
                        } else {
                            classesAdapter.addAll(classes);
                        }
                    } else if (bean.isFirst()) {
                        classesAdapter.clear();
                        showNoDataWithError(true, false);
                    }
                }
                break;
            }
        }
    };

    @Override
    protected void initView() {
        setTitleMode(2, "培训班教辅");
        initList();
    }

    /**
     * Builds the adapter and the 10dp divider and attaches them through setupRecyclerView, then
     * sets up the drawer and the header. createHeaderView has to run here because the filter popup
     * anchors on filterBtn and the option handler writes filterText, and both are assigned there.
     */
    private void initList() {
        classesAdapter = new TrainAssistantAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_10dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        setupRecyclerView(classesAdapter, null, null, divider);
        initDrawer();
        addTopView(createHeaderView());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Pull-to-refresh always restarts from page 0. The current filter and keyword are
                // kept because requestClasses reads them from the fields.
                page = 0;
                requestClasses();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                // hasMore is false when the last reply was the final page; in that case the list
                // is marked as having no more items and no request is sent.
                if (hasMore) {
                    requestClasses();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        // Rows are looked up in classesAdapter by the clicked position. The id goes into the extra
        // trainClassId as a long and the name into trainClassName for the launched
        // TrainManagerActivity.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AssistantClassesBean.ContentBean bean = classesAdapter.getDataList().get(position);
                Bundle bundle = new Bundle();
                bundle.putLong("trainClassId", bean.getId());
                bundle.putString("trainClassName", bean.getName());
                IntentLauncher.startActivityWithExtras(activity, TrainManagerActivity.class, bundle);
            }
        });
    }

    private View createHeaderView() {
        View headerView;
        // Inflated against the content view only for layout params and left unattached (false);
        // addTopView in initList places it above the list.
        headerView = LayoutInflater.from(activity).inflate(R.layout.header_open_course, (ViewGroup) activity.findViewById(android.R.id.content), false);
        filterText = ButterKnife.findById(headerView, R.id.filter_text);
        filterBtn = ButterKnife.findById(headerView, R.id.filter_btn);
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup();
            }
        });
        searchEdit = (EditText) headerView.findViewById(R.id.course_market_search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        // The keyboard action and the search button both hide the soft keyboard, store the trimmed
        // text and call refreshList, so both paths search the same way. Returning true consumes
        // the editor action.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                searchKeyword = searchEdit.getText().toString().trim();
                refreshList();
                return true;
            }
        });
        ImageView searchBtn = (ImageView) headerView.findViewById(R.id.course_market_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                searchKeyword = searchEdit.getText().toString().trim();
                refreshList();
            }
        });
        return headerView;
    }

    private void showFilterPopup() {
        // A new popup view and window are built each time the popup opens. popupWindow always
        // points to the latest one so the option listener can dismiss it.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.popwindow_train_assistant, null);
        bindFilterClicks(popupView);
        popupWindow = new CustomPopupWindow.PopupBuilder(activity).setView(popupView).setFocusable(true).setOutsideTouchable(true).
                setSize(DensityUtils.dpToPx(activity, 90f), ViewGroup.LayoutParams.WRAP_CONTENT).
                setBackgroundDim(true).setDimAmount(.7f).build();
        // Drops the popup below the filter button, offset 5px downward.
        popupWindow.showAsDropDown(filterBtn, 0, 5);
    }

    private void bindFilterClicks(View contentView) {
        // Each option dismisses the popup, stores its publishState value, updates the label text
        // and reloads through refreshList.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                switch (v.getId()) {
                    case R.id.all:
                        publishState = "";
                        filterText.setText("全部");
                        refreshList();
                        break;
                    case R.id.isPublished:
                        publishState = "1";
                        filterText.setText("已发布");
                        refreshList();
                        break;
                    case R.id.notPublished:
                        publishState = "0";
                        filterText.setText("未发布");
                        refreshList();
                        break;
                }
            }
        };

        ButterKnife.findById(contentView, R.id.all).setOnClickListener(listener);
        ButterKnife.findById(contentView, R.id.isPublished).setOnClickListener(listener);
        ButterKnife.findById(contentView, R.id.notPublished).setOnClickListener(listener);
    }

    @Override
    protected void initData() {
        // The first load uses the initial state: page 0, every publish state and an empty keyword.
        requestClasses();
    }

    private void requestClasses() {
        // Hides the no-data view before each request; the handler shows it again if the reply
        // fails or is an empty first page.
        showNoData(false);
        // The first argument is sent as an empty string and the page size as "12", the same 12 the
        // handler passes to refreshComplete and updateLoadMoreState.
        ApiRequests.getAssistantClasses(activity, handler, "",
                publishState, String.valueOf(page), "12", searchKeyword);
    }

    @Override
    public void onClick(View view) {
    }
}
