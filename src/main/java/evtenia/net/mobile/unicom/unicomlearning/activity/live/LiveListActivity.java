/*
 * Shows live classrooms in a two-column list that pages through results and can be filtered by a
 * keyword and by start and end dates chosen in a header view. Every request goes through
 * requestLiveList, which reads the shared fields page, startTime, endTime and keyword. Each
 * response comes back as a Message to handler, which fills or extends the adapter, advances page
 * and sets hasMore. Pull to refresh resets page to 0 before asking, and load more only asks while
 * hasMore is true. Search, date picks and the clear icons update their filter field first and then
 * call refreshData().
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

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

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter.LiveCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseSpaceRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.live.AllLiveClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LocalDateBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.TimeFormat;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.GridLayoutManagerPlus;

/**
 * 直播中心
 */

public class LiveListActivity extends BaseSpaceRecyclerListActivity {

    /**
     * Holds the rows shown in the grid. handler replaces its list for a first page and appends for
     * later pages, and the item click reads from it by position.
     */
    private LiveCourseAdapter adapter;
    private EditText searchEdit;
    private TextView startTimeText,endTimeText;
    private ImageView startTimeClearIcon,endTimeClearIcon;

    /**
     * Zero-based page index sent with the next request. handler increments it only when the
     * response is not the last page, so after page 0 arrives with more to come, the next load more
     * asks for page 1.
     */
    private int page = 0;
    /**
     * True until a response reports its last page. Load more checks it to decide between another
     * request and setNoMore(true).
     */
    private boolean hasMore = true;
    /**
     * Both time fields hold milliseconds as text, or an empty string when no date is chosen. The
     * date pickers set them and the clear icons reset them.
     */
    private String startTime = "";//开始时间戳
    private String endTime = ""; //结束时间戳
    /**
     * Trimmed text of the search box, read only when a search is submitted and not as the user
     * types.
     */
    private String keyword = ""; //搜索关键字

    @Override
    protected void initViews() {
        applyLayoutStateWithTitle(2 ,"直播中心");
        initRecyclerView();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the adapter and the two-column grid, then adds the search and date header above the
     * list with addTopView.
     */
    private void initRecyclerView() {
        adapter = new LiveCourseAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        // dp2px converts 8dp to pixels for the screen density, so the left and bottom padding keep
        // the same physical size across densities.
        int dp8 = DensityUtils.dp2px(activity,8.0F);
        mLRecyclerView.setPadding(dp8,0,0,dp8);

        // 双列网格样式
        setupRecyclerView(adapter,null,null,new GridLayoutManagerPlus(activity,2),null);

        addTopView(createHeaderView());
    }

    /**
     * Calls the base binding first, then adds refresh, load-more and item-click listeners to the
     * list.
     */
    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        //刷新
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Resetting page makes the next request fetch the first page, which handler uses
                // to replace the list rather than append to it.
                page = 0;
                requestLiveList();
            }
        });

        //加载更多
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                if (hasMore){
                    requestLiveList();
                }else{
                    // With no more pages the request is skipped, and the list is told there is
                    // nothing more to load.
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        //明细  LiveDetailActivity
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's list directly, and the item's numeric id is
                // passed as text to LiveDetailActivity.
                AllLiveClassRoomBean.ContentBean item = adapter.getDataList().get(position);
                IntentLauncher.startActivityWithId(activity, LiveDetailActivity.class,String.valueOf(item.getId()));
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses the initial field values: page 0, with empty dates and an empty
        // keyword.
        requestLiveList();
    }

    /**
     * Inflates the header against the content view without attaching it, so layout parameters
     * resolve while addTopView decides where it goes. Wires the search, clear and date controls.
     */
    private View createHeaderView() {
        View header_view = LayoutInflater.from(activity).inflate(
                R.layout.header_live_list,(ViewGroup) activity.findViewById(android.R.id.content),
                false);

        searchEdit = ButterKnife.findById(header_view,R.id.search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, whatever its actionId, hides the keyboard and submits the
                // search. Returning true consumes the event.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // An empty or whitespace-only box gives an empty keyword.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });

        ImageView searchBtn = ButterKnife.findById(header_view,R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the keyboard action, so tapping the icon and pressing the action
                // key search identically.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();

            }
        });

        startTimeClearIcon = ButterKnife.findById(header_view,R.id.start_time_icon_delete);
        endTimeClearIcon = ButterKnife.findById(header_view,R.id.end_time_icon_delete);

        // These listeners use startTimeText and endTimeText, which are assigned further down. That
        // works because a click can only happen after createHeaderView has returned.
        startTimeClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the field and the text are reset: the field feeds the next request, and the
                // text is what the picker reads to preselect a date.
                startTime = "";
                startTimeText.setText("");
                refreshData();
                startTimeClearIcon.setVisibility(View.GONE);
            }
        });

        endTimeClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTime = "";
                endTimeText.setText("");
                refreshData();
                endTimeClearIcon.setVisibility(View.GONE);
            }
        });

        startTimeText = ButterKnife.findById(header_view,R.id.start_time);
        endTimeText = ButterKnife.findById(header_view,R.id.end_time);
        // start_time_lyt ,end_time_lyt
        RelativeLayout startTimeLayout = ButterKnife.findById(header_view,R.id.start_time_lyt);
        RelativeLayout endTimeLayout = ButterKnife.findById(header_view,R.id.end_time_lyt);
        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDatePicker();
            }
        });

        endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDatePicker();
            }
        });

        return header_view;
    }

    /**
     * Receives request results on the thread that created it. A what of 49 carries an
     * AllLiveClassRoomBean in obj, and a what of 0 carries what is shown in a toast.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 49:
                    AllLiveClassRoomBean mAllLiveClassRoomBean = (AllLiveClassRoomBean) msg.obj;
                    List<AllLiveClassRoomBean.ContentBean> content = mAllLiveClassRoomBean.getContent();

                    // Stops the refresh or load-more indicator before the data is applied. The 12
                    // matches the count string sent in requestLiveList.
                    mLRecyclerView.refreshComplete(12);

                    // Example: page 0 arrives with isLast false, so hasMore becomes true and page
                    // becomes 1. When a later page arrives with isLast true, page stays put and
                    // the next load more calls setNoMore(true).
                    hasMore = !mAllLiveClassRoomBean.isLast();
                    if (!mAllLiveClassRoomBean.isLast()) {
                        page++;
                    }
                    // An empty page after the first leaves the adapter unchanged.
                    if (content.size() > 0) {
                        if (mAllLiveClassRoomBean.isFirst()) {
                            adapter.setDataList(content);
                            // Only a first page updates the load-more state, passing the row count
                            // and the same 12 used as the request size.
                            updateLoadMoreState(content.size(),12);
                        } else {
                            adapter.addAll(content);
                        }
                    }else if (mAllLiveClassRoomBean.isFirst()){
                        // An empty first page clears the list and shows the empty state.
                        adapter.clear();
                        setEmptyStateWithReason(true,false);
                        return;
                    }

                    break;
                case 0:
                    // On failure the empty state is shown with its second flag true, unlike the
                    // empty-first-page case, and the indicator is stopped.
                    setEmptyStateWithReason(true,true);
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 获取直播首页数据
     */

    private void requestLiveList() {
        // Hides any empty state before each request, so an earlier empty or error view does not
        // stay up while loading.
        setEmptyState(false);
        // Sends page and the filter fields as strings. An empty startTime, endTime or keyword is
        // sent as it is.
        ApiRequests.loadAllLiveClassRooms(activity,handler,startTime,endTime,String.valueOf(page),"12",keyword,"Common");

    }

    /**
     * 开始时间
     */
    private void showStartDatePicker() {
        //基于已有 Picker 定制更多定制
        cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(activity);
        picker.setGravity(Gravity.CENTER);
        // The picker allows dates from 100 years before today to 5 years after it, with both
        // bounds on today's month and day.
        int[] currentTime = TimeFormat.currentDate();
        picker.setRangeStart(currentTime[0]-100, currentTime[1], currentTime[2]);
        picker.setRangeEnd(currentTime[0]+5, currentTime[1], currentTime[2]);

        // When a date is already shown, the picker opens on it. Any exception while reading or
        // selecting that date falls back to today.
        if(!CommonUtils.isBlank(startTimeText.getText().toString())){
            LocalDateBean localDateBean = DateUtils2.parseYearMonthDay(startTimeText.getText().toString(),"-");
            try {
                picker.setSelectedItem(localDateBean.getYear(),localDateBean.getMonth(),localDateBean.getDay());
            }catch (Exception e){
                picker.setSelectedItem(currentTime[0],currentTime[1],currentTime[2]);
            }
        }else {
            picker.setSelectedItem(currentTime[0],currentTime[1],currentTime[2]);
        }

        picker.setTitleText("请选择开始日期");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);
        picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    // Midnight of the chosen day, so the filter starts at the first moment of that
                    // day.
                    startTime = String.valueOf(DateUtils2.parseToMillis(year + "-" + month  + "-" + day + " 00:00:00","yyyy-MM-dd HH:mm:ss"));
                }catch (Exception e){

                }
                startTimeClearIcon.setVisibility(View.VISIBLE);
                // The date is shown as year-month-day joined by "-", the separator parseYearMonthDay
                // uses when the picker reopens. Changing this format breaks that round trip.
                startTimeText.setText( year + "-" + month  + "-" + day);
                refreshData();
            }
        });
        picker.show();
    }

    /**
     * 结束时间
     */
    private void showEndDatePicker() {
        //基于已有 Picker 定制更多定制
        cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(activity);
        picker.setGravity(Gravity.CENTER);
        int[] currentTime = TimeFormat.currentDate();
        picker.setRangeStart(currentTime[0]-100, currentTime[1], currentTime[2]);
        picker.setRangeEnd(currentTime[0]+5, currentTime[1], currentTime[2]);

        if(!CommonUtils.isBlank(endTimeText.getText().toString())){
            LocalDateBean localDateBean = DateUtils2.parseYearMonthDay(endTimeText.getText().toString(),"-");
            try {
                picker.setSelectedItem(localDateBean.getYear(),localDateBean.getMonth(),localDateBean.getDay());
            }catch (Exception e){
                picker.setSelectedItem(currentTime[0],currentTime[1],currentTime[2]);
            }
        }else {
            picker.setSelectedItem(currentTime[0],currentTime[1],currentTime[2]);
        }
        picker.setTitleText("请选择结束日期");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);
        picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                try {
                    // 23:59:59 makes the end bound cover the whole chosen day, the counterpart of
                    // 00:00:00 in the start picker.
                    endTime = String.valueOf(DateUtils2.parseToMillis(year + "-" + month  + "-" + day + " 23:59:59","yyyy-MM-dd HH:mm:ss"));
                }catch (Exception e){

                }
                endTimeClearIcon.setVisibility(View.VISIBLE);
                // Uses the same year-month-day text as the start picker, which parseYearMonthDay
                // reads back when this picker reopens.
                endTimeText.setText(year + "-" + month  + "-" + day);
                refreshData();
            }
        });
        picker.show();
    }

}
