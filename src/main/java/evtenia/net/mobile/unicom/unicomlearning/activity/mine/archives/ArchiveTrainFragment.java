/*
 * Shows the archived training classes as a paged, pull-to-refresh list, with a header that holds a
 * year filter and a keyword search. Every request goes through loadData, which passes the current
 * category, year, page index and keyword to ApiRequests along with this fragment's handler. The
 * handler's replies then update the adapter, hasMore and pageIndex. Refresh resets pageIndex to 0
 * before loading, load-more requests only while hasMore is true, and the header's search and
 * picker store their value in a field before calling refreshData. Tapping a row opens its detail
 * by the row's id.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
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

import cn.qqtheme.framework.picker.SinglePicker;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.adapter.ArchiveTrainAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassArchivedBrean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * Function: 归档培训班列表界面
 * <br/>
 */
public class ArchiveTrainFragment extends BaseRecyclerLazyFragment {
    /**
     * Zero-based page to request next. It is set to 0 on refresh and advanced by the handler only
     * when a reply says its page is not the last.
     */
    private int pageIndex = 0;

    private TextView filterTextView;
    private RelativeLayout filterButton;

    private EditText searchEditText;

    private ArchiveTrainAdapter archiveTrainAdapter;

    /**
     * Turns false once a reply is the last page. From then on load-more marks the list as having
     * no more instead of sending a request.
     */
    private boolean hasMore = true;

    /**
     * Sent unchanged as the category of every request; nothing in this class reassigns it.
     */
    private String category = "A";

    /**
     * Trimmed text of the search box, captured when a search is submitted; empty means no keyword
     * is sent.
     */
    private String searchKeyword = "";

    /**
     * Year chosen in the filter dialog, or empty after the 全部 entry is chosen. It is sent with
     * every request and also used to preselect the picker.
     */
    private String selectedYear = "";


    /**
     * Receives the replies to the request that loadData sends with this handler; msg.obj carries
     * either the failure object or the page bean.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: // request failed
                    mLRecyclerView.refreshComplete(20);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                case 45: { // archived train classes loaded
                    mLRecyclerView.refreshComplete(12);
                    TrainClassArchivedBrean trainClassArchivedBrean = (TrainClassArchivedBrean) msg.obj;
                    List<TrainClassArchivedBrean.ContentBean> list = trainClassArchivedBrean.getContent();
                    // Example: a first reply with isFirst true and isLast false moves pageIndex
                    // from 0 to 1 and replaces the list, so the next load-more asks for page 1. A
                    // reply with isLast true leaves pageIndex unchanged and clears hasMore.
                    hasMore = !trainClassArchivedBrean.isLast();
                    if (!trainClassArchivedBrean.isLast()) {
                        pageIndex++;
                    }
                    // A non-empty first page replaces the rows, and updateLoadMoreState compares
                    // its size with the 12 that loadData requests. Later pages are appended, and
                    // an empty page after the first changes nothing.
                    if (list.size() > 0) {
                        if (trainClassArchivedBrean.isFirst()) {
                            archiveTrainAdapter.setDataList(list);
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            archiveTrainAdapter.addAll(list);
                        }
                    } else if (trainClassArchivedBrean.isFirst()) {  // No results: clear the list and show the empty state
                        archiveTrainAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void init(View view) {
        super.init(view);

        applyLayoutState(-2);

        archiveTrainAdapter = new ArchiveTrainAdapter(activity);

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();


        setupRecyclerViewWithDecoration(archiveTrainAdapter, null, null, divider);

        // The header built below sits above the rows, so the filter and search box scroll with the
        // list.
        addTopView(createHeaderView());

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Resetting before loadData makes the request fetch page 0, whose isFirst reply
                // then replaces the list in the handler.
                pageIndex = 0;
                loadData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                // While hasMore is true the next page is requested with the pageIndex the handler
                // advanced; once it is false no request is sent.
                if (hasMore) {
                    loadData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        // Launch the train archived details
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's data list directly, and the row's numeric id is
                // passed on as a string.
                IntentLauncher.openTrainAssistantDetail(activity, String.valueOf(archiveTrainAdapter.getDataList().get(position).getId()), true);
            }
        });
    }


    /**
     * 添加筛选按钮
     * 头部搜索框
     */
    private View createHeaderView() {
        // Passing the content view as parent with attachToRoot false lets the header's root layout
        // params resolve without adding the header to that parent.
        View view = LayoutInflater.from(activity).inflate(R.layout.header_open_course, (ViewGroup) activity.findViewById(android.R.id.content), false);

        filterTextView = ButterKnife.findById(view, R.id.filter_text);
        filterTextView.setText("全部");

        filterButton = ButterKnife.findById(view, R.id.filter_btn);

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showYearPicker();
            }
        });

        searchEditText = (EditText) view.findViewById(R.id.course_market_search_edit);

        searchEditText.setHint(getResources().getString(R.string.info_search_input_hint));

        // Any editor action, whatever its actionId, hides the keyboard, stores the trimmed text
        // and refreshes. Returning true consumes the action.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                searchKeyword = searchEditText.getText().toString().trim();
                refreshData();
                return true;
            }
        });

        ImageView searchButton = (ImageView) view.findViewById(R.id.course_market_search_btn);

        // Does the same as the editor action, so a tap on the icon and the keyboard's action run
        // the same search.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                searchKeyword = searchEditText.getText().toString().trim();
                refreshData();
            }
        });

        return view;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        loadData();
    }

    private void loadData() {
        // Hides the empty state before each request; the handler shows it again on failure or on
        // an empty first page.
        setEmptyState(false);
        // The year and keyword go out as stored, so an empty selectedYear or searchKeyword is sent
        // as an empty string.
        ApiRequests.loadArchivedTrainClasses(activity, handler, category, selectedYear, String.valueOf(pageIndex), "12", searchKeyword);
    }


    private void showYearPicker() {
        List<String> optionList = new ArrayList<>();

        // Only the first element of currentDateTimeParts is read, and it is used as the current
        // year.
        int currentYear = DateUtils2.currentDateTimeParts()[0];

        optionList.add("全部");

        // Example: if the current year is Y, the list holds 全部 and then Y, Y-1, … down to Y-19,
        // which is 21 entries in all.
        for (int i = currentYear; i > (currentYear - 20); i--) {
            optionList.add(String.valueOf(i));
        }

        SinglePicker picker = new SinglePicker<>(activity, optionList);
        picker.setTitleText("请选择年份");
        picker.setGravity(Gravity.CENTER);
        picker.setCycleDisable(false);

        if (CommonUtils.isBlank(selectedYear)) { // 未选择年份时默认选中“全部”
            picker.setSelectedIndex(0);
        } else {
            // An unmatched year falls to the picker's own handling.
            picker.setSelectedItem(selectedYear);
        }

        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);

        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Choosing 全部 stores an empty year, so later requests send the year parameter
                // empty. Any other item is a year and is shown with the 年 suffix. Both paths
                // refresh.
                if (item.equals("全部")) {
                    selectedYear = "";
                    filterTextView.setText("全部");
                } else {
                    selectedYear = item;
                    filterTextView.setText(selectedYear + "年");
                }

                refreshData();
            }
        });

        picker.show();
    }

}
