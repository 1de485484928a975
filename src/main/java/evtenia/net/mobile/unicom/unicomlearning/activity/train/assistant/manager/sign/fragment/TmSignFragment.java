/*
 * Shows a paged list of sign records for one training class, which can be filtered by sign status,
 * a start/end date-time range and a name keyword. The class id and status come from the fragment
 * arguments, and the filters come from a header view added above the rows. Each fetch goes through
 * ApiRequests.getSignHistory with the current filters and pageIndex. The result arrives as a
 * Message on the handler, which fills TmSignAdapter, updates the paging state (pageIndex, hasMore)
 * and reports the total count to the host activity. Pull-to-refresh resets pageIndex to 0, and
 * load-more reuses the index the previous response advanced.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.sign.fragment;

import android.app.Activity;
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

import cn.qqtheme.framework.picker.DateTimePicker;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.sign.TrainManagerSignActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.sign.adapter.TmSignAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmSignHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LocalDateBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class TmSignFragment extends BaseRecyclerLazyFragment {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // managerActivity is set only when the host is a TrainManagerSignActivity. The success
        // branch of the handler calls it to report the total count.
        if(activity instanceof TrainManagerSignActivity){
            managerActivity = (TrainManagerSignActivity) activity;
        }
    }

    @Override
    public void init(View view) {
        super.init(view);
        // Arguments are read before the list is built, so trainClassId and signStatus are already
        // in place when the first fetch is made.
        readArguments();
        applyLayoutState(-2);
        initRecyclerView();
    }

    private void readArguments(){
        Bundle bundle = getArguments();
        if(bundle != null){
            // Missing arguments leave trainClassId at 0 and signStatus at null. Both are still
            // passed to the request as they are.
            trainClassId = bundle.getLong("trainClassId", 0);
            signStatus = bundle.getString("signStatus");
        }
    }

    private TmSignAdapter adapter;
    private DividerDecoration dividerDecoration;
    private TextView startTimeText;
    private TextView endTimeText;

    private void initRecyclerView() {
        adapter = new TmSignAdapter(activity);
        //添加分割线
        dividerDecoration = new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        // The adapter is wrapped by the base class, which exposes lRecyclerViewAdapter. That is
        // why the item click listener is attached only after this call.
        setupRecyclerViewWithDecoration(adapter, null, null, dividerDecoration);
        addTopView(createHeaderView());
        //刷新监听
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Resetting to page 0 makes the next response a first page, which the handler uses
                // to replace the list instead of appending.
                pageIndex = 0;
                loadData();
            }
        });
        //加载更多监听
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // hasMore is set by the last response. Once the server reports the last page,
                // load-more stops fetching and shows the no-more footer.
                if(hasMore){
                    loadData();
                }else{
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        //点击监听
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

            }
        });
    }

    private ImageView startTimeDeleteIcon;
    private ImageView endTimeDeleteIcon;

    private EditText searchEdit;

    private View createHeaderView() {
        // The header is inflated against the activity's content root so it gets that parent's
        // layout params without being attached to it. It is then added above the rows through
        // addTopView.
        final View headerView = LayoutInflater.from(activity).inflate(R.layout.header_tm_sign,(ViewGroup)activity.findViewById(android.R.id.content),false);
        startTimeDeleteIcon = (ImageView) ButterKnife.findById(headerView, R.id.start_time_icon_delete);
        endTimeDeleteIcon = (ImageView) ButterKnife.findById(headerView, R.id.end_time_icon_delete);
        startTimeDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing a bound resets the query string, the numeric value compared in the
                // range check, and the shown text together. This keeps the three from disagreeing
                // before the list is refreshed.
                startTime = "";
                startTimeMillis = 0;
                startTimeText.setText("");
                refreshData();
                startTimeDeleteIcon.setVisibility(View.GONE);
            }
        });
        endTimeDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTime = "";
                endTimeMillis = 0;
                endTimeText.setText("");
                refreshData();
                endTimeDeleteIcon.setVisibility(View.GONE);
            }
        });
        //开始时间
        startTimeText = (TextView) ButterKnife.findById(headerView, R.id.start_time);
        //结束时间
        endTimeText = (TextView) ButterKnife.findById(headerView, R.id.end_time);
        RelativeLayout startTimeLayout = (RelativeLayout) ButterKnife.findById(headerView, R.id.start_time_lyt);
        RelativeLayout endTimeLayout = (RelativeLayout) ButterKnife.findById(headerView, R.id.end_time_lyt);
        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartTimePicker();
            }
        });
        endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndTimePicker();
            }
        });
        searchEdit = (EditText) headerView.findViewById(R.id.course_market_search_edit);
        //设置提示
        searchEdit.setHint("请输入姓名");
        //搜索
        ImageView searchBtn = (ImageView) headerView.findViewById(R.id.course_market_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button takes the text as typed. The keyboard's editor action below
                // trims it first, so leading or trailing spaces reach the request only through
                // this button.
                searchKeyword = searchEdit.getText().toString();
                refreshData();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(),0);
                // The keyboard is hidden before the search runs. Returning true consumes the
                // editor action, so no default handling follows.
                searchKeyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        return headerView;
    }

    /**
     * pageIndex is the zero-based page sent with the next request. hasMore mirrors the last
     * response's isLast flag.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;
    private TrainManagerSignActivity managerActivity;
    private long trainClassId;
    private String signStatus;
    /**
     * The time strings start empty, which means no bound. The pickers fill them in an already
     * URL-encoded form.
     */
    private String startTime = "";
    private String endTime = "";
    private String searchKeyword = "";

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Besides the base onLoadData work, this starts a fetch with the current filters and
        // pageIndex.
        loadData();
    }

    private void loadData() {
        fetchSignHistory();
    }

    private void fetchSignHistory(){
        setEmptyState(false);
        // The page size is fixed at "12", the same number given to refreshComplete and
        // updateLoadMoreState in the handler. The empty view is hidden before each request.
        ApiRequests.getSignHistory(activity,handler,String.valueOf(trainClassId),startTime,endTime,signStatus,String.valueOf(pageIndex),"12",searchKeyword);
    }

    /**
     * The handler is created in a field initializer without a Looper, so it runs on the looper of
     * the thread that builds the fragment. All list and paging updates happen there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Code 231 carries a TmSignHistoryBean page, and code 0 is the failure case.
                case 231:
                    mLRecyclerView.refreshComplete(12);
                    TmSignHistoryBean tm_sign_history = (TmSignHistoryBean) msg.obj;
                    List<TmSignHistoryBean.ContentBean> content = tm_sign_history.getContent();
                    managerActivity.updateTitleCounts(tm_sign_history.getTotalElements(),0);
                    // pageIndex advances only when more pages remain. After the last page it stays
                    // put, and hasMore=false blocks further load-more fetches.
                    hasMore = !tm_sign_history.isLast();
                    if(!tm_sign_history.isLast()){
                        pageIndex ++;
                    }
                    // A first page replaces the list. An empty first page clears it and shows the
                    // empty state.
                    if(content.size() > 0){
                        if(tm_sign_history.isFirst()){
                            adapter.setDataList(content);
                            // Load-more state is updated only for a first page, using its size
                            // against the page size of 12. Later pages are just appended.
                            updateLoadMoreState(content.size(),12);
                        }else{
                            adapter.addAll(content);
                        }
                    }else if (tm_sign_history.isFirst()){
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                // On failure the list keeps whatever it already shows. The empty state is raised
                // with the second flag set, unlike the empty-result case above.
                case 0:
//                      failed
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
            }
        }
    };

    //选择开始时间
    private void showStartTimePicker(){
        DateTimePicker picker = new DateTimePicker(activity, 3);
        int[] nowTime = DateUtils2.currentDateTimeParts();
        // The selectable dates run from 100 years before today to 5 years after, on the same month
        // and day. Hours run 00:00 to 23:59.
        picker.setDateRangeStart(nowTime[0] - 100, nowTime[1], nowTime[2]);
        picker.setDateRangeEnd(nowTime[0] + 5, nowTime[1], nowTime[2]);
        // If the field already holds a chosen time, it is parsed back to preselect that time. Any
        // exception while applying it falls back to the current date and time.
        if(!CommonUtils.isBlank(startTimeText.getText().toString())){
            LocalDateBean localDateBean = DateUtils2.parseDateTime(startTimeText.getText().toString());
            try{
                picker.setSelectedItem(localDateBean.getYear(),localDateBean.getMonth(), localDateBean.getDay(), localDateBean.getHour(), localDateBean.getMinute());
            }catch (Exception e){
                picker.setSelectedItem(nowTime[0],nowTime[1],nowTime[2],nowTime[3],nowTime[4]);
            }
        }else{
            picker.setSelectedItem(nowTime[0],nowTime[1],nowTime[2],nowTime[3],nowTime[4]);
        }
        picker.setTimeRangeStart(0,0);
        picker.setTimeRangeEnd(23,59);
        picker.setTitleText("请选择开始日期");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                long selectStartTime;
                try{
                    // The picked parts are joined as digit strings in year-month-day-hour-minute
                    // order and read as one long number. This value, not epoch milliseconds, is
                    // stored in startTimeMillis. Input that does not parse is ignored by
                    // returning.
                    selectStartTime = Long.valueOf(year + month + day + hour + minute);
                }catch (Exception e){
                    return;
                }
                // The range check gets the new start and the current end. endTimeMillis is 0 when
                // no end has been picked. If the check fails, nothing changes and no refresh
                // happens.
                if(DateUtils2.isValidRange(selectStartTime,endTimeMillis)){
                    startTimeMillis = selectStartTime;
                    try{
                        // %20 is an encoded space, so the value can go into the request as is. The
                        // start bound uses second :00 and the end bound uses :59, which makes both
                        // chosen minutes fall inside the range.
                        startTime = year + "-" + month + "-" + day + "%20" + hour + ":" + minute + ":00";
                    }catch (Exception e){

                    }
                    startTimeDeleteIcon.setVisibility(View.VISIBLE);
                    startTimeText.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                    refreshData();
                }
            }
        });
        picker.show();
    }

    private void showEndTimePicker(){
        DateTimePicker picker = new DateTimePicker(activity, 3);
        int[] nowTime = DateUtils2.currentDateTimeParts();
        picker.setDateRangeStart(nowTime[0] - 100, nowTime[1], nowTime[2]);
        picker.setDateRangeEnd(nowTime[0] + 5, nowTime[1], nowTime[2]);
        if(!CommonUtils.isBlank(endTimeText.getText().toString())){
            LocalDateBean localDateBean = DateUtils2.parseDateTime(endTimeText.getText().toString());
            try{
                picker.setSelectedItem(localDateBean.getYear(),localDateBean.getMonth(), localDateBean.getDay(), localDateBean.getHour(), localDateBean.getMinute());
            }catch (Exception e){
                picker.setSelectedItem(nowTime[0],nowTime[1],nowTime[2],nowTime[3],nowTime[4]);
            }
        }else{
            picker.setSelectedItem(nowTime[0],nowTime[1],nowTime[2],nowTime[3],nowTime[4]);
        }
        picker.setTimeRangeStart(0,0);
        picker.setTimeRangeEnd(23,59);
        picker.setTitleText("请选择结束日期");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                long selectEndTime;
                try{
                    selectEndTime = Long.valueOf(year + month + day + hour + minute);
                }catch (Exception e){
                    return;
                }
                if(DateUtils2.isValidRange(startTimeMillis,selectEndTime)){
                    endTimeMillis = selectEndTime;
                    // The end bound uses seconds :59 so records made during the chosen minute are
                    // still included.
                    endTime = year + "-" + month + "-" + day + "%20" + hour + ":" + minute + ":59";
                    endTimeDeleteIcon.setVisibility(View.VISIBLE);
                    endTimeText.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                    refreshData();
                }
            }
        });
        picker.show();
    }

    /**
     * Both hold the concatenated yyyyMMddHHmm-style numbers built in the pickers and are 0 when
     * the bound is cleared.
     */
    private long startTimeMillis,endTimeMillis;

}
