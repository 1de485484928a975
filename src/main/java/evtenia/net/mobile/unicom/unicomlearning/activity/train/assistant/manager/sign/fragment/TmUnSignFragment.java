/*
 * Shows a paged list of sign records for one training class, filtered by a start time, an end time
 * and a name keyword, and fetches each page through ApiRequests.getSignHistory. The class id and
 * sign status come from the fragment arguments. The header views set the time and keyword filter
 * fields, and every request reads them. Requests run on lazy load, pull-to-refresh and load-more.
 * The handler receives the results: a first page replaces the list, later pages are appended,
 * pageIndex moves forward and the total count goes to the host activity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.sign.fragment;

import android.app.Activity;
import android.content.Context;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.sign.adapter.TmUnSignAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmSignHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LocalDateBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class TmUnSignFragment extends BaseRecyclerLazyFragment {

    private TmUnSignAdapter adapter;

    private DividerDecoration decoration;

    private EditText searchEdit;

    private TextView startTimeText;
    private TextView endTimeText;
    private ImageView startDeleteIcon;
    private ImageView endDeleteIcon;

    /**
     * Not epoch milliseconds: the picked year, month, day, hour and minute strings joined into one
     * number and parsed; 0 means that bound is not set.
     */
    private long startTimeMillis;
    private long endTimeMillis;

    private long trainClassId;
    private String signStatus;

    /**
     * Zero-based page number sent with each request; only pull-to-refresh resets it to 0, and the
     * handler advances it while the response is not the last page.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;

    /**
     * Sent to the request as they are, with an empty string meaning no filter; the time values use
     * %20 in place of the space between date and time.
     */
    private String startTimeParam = "";
    private String endTimeParam = "";
    private String searchKeyword = "";

    /**
     * Stays null unless the fragment is attached to a TrainManagerSignActivity; the success branch
     * of the handler calls it to update the title counts.
     */
    private TrainManagerSignActivity parentActivity;


    /**
     * 顶层fragment的activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof TrainManagerSignActivity){
            parentActivity = (TrainManagerSignActivity) activity;
        }
    }

    @Override
    public void init(View view) {
        super.init(view);

        // Arguments are read first so that trainClassId and signStatus are set before any request
        // uses them.
        readArguments();
        applyLayoutState(-2);
        initList();
    }

    private void readArguments() {
        if (getArguments() != null) {
            // A missing id falls back to 0, which is then sent as "0"; a missing signStatus stays
            // null and goes to the request that way.
            trainClassId = getArguments().getLong("trainClassId", 0l);
            signStatus = getArguments().getString("signStatus");
        }
    }

    private void initList() {
        adapter = new TmUnSignAdapter(activity);
        decoration = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerViewWithDecoration(adapter, null, null, decoration);
        // createHeaderView also assigns the filter views and fields that requestData reads.
        addTopView(createHeaderView());

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Restarting at page 0 means the response should be a first page, which the
                // handler uses to replace the list instead of appending to it.
                pageIndex = 0;
                refreshData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                // hasMore is cleared once a response reports isLast, so after that each load-more
                // only marks the list as having no more data.
                if (hasMore) {
                    refreshData();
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
    }

    private View createHeaderView() {
        // The content view is passed only to supply layout params; attachToRoot is false because
        // addTopView places the header itself.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_tm_sign,
                (ViewGroup) activity.findViewById(android.R.id.content),
                false);

        startDeleteIcon = ButterKnife.findById(headerView, R.id.start_time_icon_delete);
        endDeleteIcon = ButterKnife.findById(headerView, R.id.end_time_icon_delete);
        startDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request parameter, the shown text and startTimeMillis are cleared here.
                startTimeParam = "";
                startTimeMillis = 0;
                startTimeText.setText("");
                // TmUnSignFragment.super runs the base class refreshData, not the override further
                // down in this class.
                TmUnSignFragment.super.refreshData();
                startDeleteIcon.setVisibility(View.GONE);
            }
        });
        endDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTimeParam = "";
                endTimeMillis = 0;
                endTimeText.setText("");
                TmUnSignFragment.super.refreshData();
                endDeleteIcon.setVisibility(View.GONE);
            }
        });

        // These text views are looked up after the delete listeners are set, but the listeners
        // only read them on click, and by then the fields are assigned.
        startTimeText = ButterKnife.findById(headerView, R.id.start_time);
        endTimeText = ButterKnife.findById(headerView, R.id.end_time);

        RelativeLayout startTimeLayout = ButterKnife.findById(headerView, R.id.start_time_lyt);
        RelativeLayout endTimeLayout = ButterKnife.findById(headerView, R.id.end_time_lyt);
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
        searchEdit.setHint("请输入姓名");
        ImageView searchBtn = (ImageView) headerView.findViewById(R.id.course_market_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button path takes the text as typed, without the trim the editor action
                // applies.
                searchKeyword = searchEdit.getText().toString();
                //actual refresh
                TmUnSignFragment.super.refreshData();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action, whatever its actionId, hides the keyboard and runs the
                // search; returning true consumes the event.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                searchKeyword = searchEdit.getText().toString().trim();
                //actual refresh
                TmUnSignFragment.super.refreshData();
                return true;
            }
        });
        return headerView;
    }


    @Override
    public void onLoadData() {
        // The lazy-loading base calls this when the page should load, and the first page is
        // requested through the override below.
        super.onLoadData();

        refreshData();
    }

    /**
     * Overrides the base method so that onLoadData and the list's refresh and load-more callbacks
     * go straight to requestData; the header controls call super.refreshData instead.
     */
    protected void refreshData() {
        requestData();
    }

    private void requestData() {
        // setEmptyState(false) runs before each request; the handler sets the empty state again on
        // failure or on an empty first page.
        setEmptyState(false);
        // The arguments are the class id, start, end, sign status, page, page size "12" and
        // keyword; the page size matches the 12 passed to refreshComplete and updateLoadMoreState.
        ApiRequests.getSignHistory(activity, handler, String.valueOf(trainClassId), startTimeParam, endTimeParam, signStatus, String.valueOf(pageIndex), "12", searchKeyword);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * responses are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // A failure ends the refresh and shows the empty state with its second flag true;
                // the items already in the adapter are left as they are.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                // Judging by the cast, 231 carries a TmSignHistoryBean page from getSignHistory.
                case 231:
                    mLRecyclerView.refreshComplete(12);
                    TmSignHistoryBean responseBean = (TmSignHistoryBean) msg.obj;

                    // Passes index 0 with the server's total across all pages, not this page's
                    // size.
                    parentActivity.updateTitleCounts(0, responseBean.getTotalElements());

                    List<TmSignHistoryBean.ContentBean> contentBeanList = responseBean.getContent();
                    // Example: with pages 0 and 1, where 1 is last, page 0 moves pageIndex to 1
                    // and keeps hasMore true; page 1 leaves pageIndex at 1 and sets hasMore false.
                    hasMore = !responseBean.isLast();
                    if (!responseBean.isLast()) {
                        pageIndex++;
                    }
                    // Only an empty first page goes to the empty-state branch.
                    if (contentBeanList.size() > 0) {
                        if (responseBean.isFirst()) {
                            adapter.setDataList(contentBeanList);
                            // Load-more state is set only from a first page, from its size
                            // compared with the page size of 12.
                            updateLoadMoreState(contentBeanList.size(), 12);
                        } else {
                            adapter.addAll(contentBeanList);
                        }
                    } else if (responseBean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
            }
        }

    };

    private void showStartTimePicker() {
        DateTimePicker picker = new DateTimePicker(activity, 3);
        // TIMES holds the current year, month, day, hour and minute, in the order setSelectedItem
        // takes them; selectable dates run from 100 years before today to 5 years after.
        int[] TIMES = DateUtils2.currentDateTimeParts();
        picker.setDateRangeStart(TIMES[0] - 100, TIMES[1], TIMES[2]);
        picker.setDateRangeEnd(TIMES[0] + 5, TIMES[1], TIMES[2]);

        // The picker reopens on the time shown in the text. If setting the parsed values throws,
        // or the text is blank, it opens on the current time.
        if (!CommonUtils.isBlank(startTimeText.getText().toString())) {
            LocalDateBean localDateBean = DateUtils2.parseDateTime(startTimeText.getText().toString());
            try {
                picker.setSelectedItem(localDateBean.getYear(), localDateBean.getMonth(), localDateBean.getDay(), localDateBean.getHour(), localDateBean.getMinute());
            } catch (Exception e) {
                picker.setSelectedItem(TIMES[0], TIMES[1], TIMES[2], TIMES[3], TIMES[4]);
            }
        } else {
            picker.setSelectedItem(TIMES[0], TIMES[1], TIMES[2], TIMES[3], TIMES[4]);
        }
        // Any hour and minute of the day can be picked.
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);

        picker.setTitleText("请选择开始日期");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                long curTimeMillis;
                try {
                    // Joins the picked parts into one number, which orders times correctly only
                    // while each part has a fixed width; if the number can't be parsed, the filter
                    // stays unchanged.
                    curTimeMillis = Long.valueOf(year + month + day + hour + minute);
                } catch (Exception e) {
                    return;
                }
                //判断选中的时间是否合法
                if (!DateUtils2.isValidRange(curTimeMillis, endTimeMillis)) {
                    return;
                }
                // The start is stored only after it passes the range check against the current end
                // bound.
                startTimeMillis = curTimeMillis;
                try {
                    // Seconds are fixed at :00, so the start bound begins at the start of the
                    // picked minute.
                    startTimeParam = year + "-" + month + "-" + day + "%20" + hour + ":" + minute + ":00";
                } catch (Exception e) {
                }
                startDeleteIcon.setVisibility(View.VISIBLE);
                // year is a String, so the char '-' is appended as text rather than added as a
                // number.
                startTimeText.setText(year + '-' + month + '-' + day + " " + hour + ":" + minute);
                TmUnSignFragment.super.refreshData();

            }
        });
        picker.show();
    }

    private void showEndTimePicker() {
        DateTimePicker picker = new DateTimePicker(activity, 3);
        int[] TIMES = DateUtils2.currentDateTimeParts();
        picker.setDateRangeStart(TIMES[0] - 100, TIMES[1], TIMES[2]);
        picker.setDateRangeEnd(TIMES[0] + 5, TIMES[1], TIMES[2]);
        if (!CommonUtils.isBlank(endTimeText.getText().toString())) {

            LocalDateBean localDateBean = DateUtils2.parseDateTime(endTimeText.getText().toString());
            try {
                picker.setSelectedItem(localDateBean.getYear(), localDateBean.getMonth(), localDateBean.getDay(), localDateBean.getHour(), localDateBean.getMinute());
            } catch (Exception e) {
                picker.setSelectedItem(TIMES[0], TIMES[1], TIMES[2], TIMES[3], TIMES[4]);
            }
        } else {
            picker.setSelectedItem(TIMES[0], TIMES[1], TIMES[2], TIMES[3], TIMES[4]);
        }
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);

        picker.setTitleText("请选择结束日期");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit);
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                long curTimeMillis;
                try {
                    curTimeMillis = Long.valueOf(year + month + day + hour + minute);
                } catch (Exception e) {
                    return;
                }
                //判断选中的时间是否合法
                if (!DateUtils2.isValidRange(startTimeMillis, curTimeMillis)) {
                    return;
                }
                endTimeMillis = curTimeMillis;
                // Seconds are fixed at :59, so the end bound takes in the whole picked minute:
                // picking 18:30 sends a time of 18:30:59.
                endTimeParam = year + "-" + month + "-" + day + "%20" + hour + ":" + minute + ":59";
                endDeleteIcon.setVisibility(View.VISIBLE);
                endTimeText.setText(year + '-' + month + '-' + day + " " + hour + ":" + minute);
                TmUnSignFragment.super.refreshData();
            }
        });
        picker.show();
    }


    /**
     * 获取开始时间
     */
    public String getStartTimeParam() {
        // Returns the encoded form with %20, or an empty string when no start is set.
        return startTimeParam;
    }

    /**
     * 获取结束时间
     */
    public String getEndTimeParam() {
        return endTimeParam;
    }

}
