/*
 * Shows the detail page of one training class: header info, schedule, notices, completion
 * conditions and a monthly sign-in calendar, plus a drawer catalogue that scrolls the page to a
 * section. onAttach takes the class id from the host activity, init builds the lists and
 * listeners, and onLoadData fires four requests that all pass messageHandler as their callback
 * target. The handler switches on msg.what: code 13 fills the header and builds the calendar,
 * which then requests the sign history for the class's start month, and code 163 turns that
 * history into calendar marks. signHistory and signDateMap are shared between the handler and the
 * calendar's date listener. Hiding the notice or schedule section through setSectionVisible also
 * lowers the catalogue count shown on catalogueTv.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainCaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainCourseDataActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainInformActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainPictureActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainScheduleActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainShowCaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainStudentsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainCompletionAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainNotiesAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainScheduleAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.HistorySignListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.UserViewInfo;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LocalDateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.StrategyFinishedBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainScheduleBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.TimeFormat;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.MyLinearLayout;
import evtenia.net.mobile.unicom.unicomlearning.view.CalendarPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.calendar.CustomDayView;
import evtenia.net.mobile.unicom.unicomlearning.view.calendar.ThemeDayView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * 培训班详情
 */
public class TrainDetailFragment extends BaseFragment {

    /**
     * Filled in onAttach only when the host is TrainDetailsActivity; otherwise it stays 0, and
     * every request and every launched screen receives the string "0".
     */
    private long trainClassId = 0;
    /**
     * Shown as "目录 n" on catalogueTv. It starts at 5, and decreaseCatalogueCount takes one off
     * each time the notice or schedule section is hidden, so hiding both once leaves 3.
     */
    private int catalogueCount = 5;

    /**
     * Created with no looper argument, so it runs on the thread that builds the fragment. Each
     * case casts msg.obj to the bean its code expects, so a code must always arrive with that
     * payload type.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any code above 900 counts as an error: its message is shown and isLoading is reset.
            // The switch below still runs afterwards, so codes 905 and 912 also clean up their
            // sections.
            if ((msg.what > 900) && (msg.what != 0)) {
                showMessage(msg.obj);
                isLoading = false;
            }
            switch (msg.what) {
                // Code 0 is a plain message and is handled the same way as the error codes.
                case 0:
                    showMessage(msg.obj);
                    isLoading = false;
                    break;
                // 获取培训班详情
                case 13:
                    TrainClassInfoBean classInfo = (TrainClassInfoBean) msg.obj;
                    showClassInfo(classInfo);
                    break;
                // 获取结业条件
                case 88:
                    StrategyFinishedBean strategyFinished = (StrategyFinishedBean) msg.obj;
                    // A missing real score is formatted as "0" rather than passing null into the
                    // format string.
                    if(strategyFinished.getRealScore()==null){
                        comoletion_bottomtv.setText(String.format(getResources().getString(R.string.train_strategy_real_score),"0"));
                    }else{
                        comoletion_bottomtv.setText(String.format(getResources().getString(R.string.train_strategy_real_score),strategyFinished.getRealScore()));
                    }
                    // Double.parseDouble throws for null or non-numeric text, and the catch turns
                    // that into an empty period value instead of a crash.
                    try{
                        double coursePeriod = Double.parseDouble(strategyFinished.getCoursePeriod());
                        sumPeriod.setText(String.format(getResources().getString(R.string.train_detail_sumPeriod), CommonUtils.formatMoney(coursePeriod)));
                    }catch (Exception e){
                        sumPeriod.setText(String.format(getResources().getString(R.string.train_detail_sumPeriod), ""));
                    }
                    // nullToEmpty keeps a missing achieved period from reaching the format as
                    // null.
                    sumAcquiredPeriod.setText(String.format(getResources().getString(R.string.train_detail_sumAcquiredPeriod), CommonUtils.nullToEmpty(strategyFinished.getAchievePeriod())));
                    comoletion_toptv.setText("总分："+strategyFinished.getTotalScore()+"    合格分数线："+strategyFinished.getPassScore());
                    completionAdapter.setDataList(strategyFinished.getConditions());
                    break;
                case 139:
                    loadSignHistory();
                    break;
                // 获取历史签到列表
                case 163:
                    // The previous list is emptied and then replaced by the response list. From
                    // then on, buildSignDateMap and the date listener read only this month's
                    // records.
                    signHistory.clear();
                    signHistory = (List<HistorySignListBean>) msg.obj;

                    // The map is rebuilt from scratch before setMarkData, so days from a
                    // previously viewed month are no longer marked.
                    buildSignDateMap();

                    calendarAdapter.setMarkData(signDateMap);
                    calendarAdapter.notifyMonthDataChanged();
                    // Only on the first response, or after reloadSignData sets firstLoad again,
                    // are today's records written below the calendar. Later month changes only
                    // refresh the marks.
                    if (firstLoad) {
                        String dailySignInfo = "";
                        // Today is formatted the same way as the sign dates below, so a plain
                        // string equality is enough to match them.
                        String todayDate = TimeFormat.formatDate("yyyy-MM-dd", System.currentTimeMillis());
                        Iterator signIterator = signHistory.iterator();
                        while (signIterator.hasNext()) {
                            HistorySignListBean o = (HistorySignListBean) signIterator.next();
                            try {
                                if (o.getSignDate() == null) {
                                    continue;
                                }
                                // Each sign date is normalised to yyyy-MM-dd before the
                                // comparison. A record with a null date is skipped, and one that
                                // fails to parse is printed and skipped.
                                String tDateString = TimeFormat.formatDate("yyyy-MM-dd",
                                        TimeFormat.parseDate(o.getSignDate()));
                                if (tDateString.equals(todayDate)) {
                                    Iterator iterator = o.getSighHistoryByDay().iterator();
                                    while (iterator.hasNext()) {
                                        HistorySignListBean.SighHistoryByDayBean ps = (HistorySignListBean.SighHistoryByDayBean) iterator.next();
                                        // Every record for today adds one line, so two sign-ins
                                        // give two lines. With none, the text is set to empty.
                                        dailySignInfo += "您于" + ps.getSignDate() + "签到成功\n";
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        calendarText.setText(dailySignInfo);
                    }
                    firstLoad = false;
                    break;
                // 获取公告失败
                case 905:
                    // A failed notice request hides the section just like an empty result, and so
                    // also lowers the catalogue count.
                    setSectionVisible(false, 35);
                    noticesAdapter.clear();
                    break;
                // 获取计划失败
                case 912:
                    // A failed schedule request is handled the same way as an empty schedule.
                    setSectionVisible(false, 66);
                    scheduleAdapter.clear();
                    break;
                // 获取计划
                case 66:
                    TrainScheduleBean schedules = (TrainScheduleBean) msg.obj;
                    List<TrainScheduleBean.ContentBean> cont = schedules.getContent();
                    // A non-empty page shows the schedule section. An empty page hides it and
                    // lowers the catalogue count.
                    if (cont.size() > 0) {
                        setSectionVisible(true, 66);
                        scheduleAdapter.setDataList(cont);
                    } else {
                        setSectionVisible(false, 66);
                        scheduleAdapter.clear();
                    }
                    // loadSchedules asks for 3 items, so a full page of 3 shows the more link,
                    // while 2 items hide it.
                    if (cont.size() >= 3) {
                        scheduleMore.setVisibility(View.VISIBLE);
                    } else {
                        scheduleMore.setVisibility(View.GONE);
                    }
                    break;
                 // 获取公告
                case 35:
                    TrainNoticesBean tNotices = (TrainNoticesBean) msg.obj;
                    // The full response list is kept in notices even when fewer items are shown.
                    notices = tNotices.getContent();
                    if (notices.size() == 0) {
                        notiesMore.setVisibility(View.GONE);
                        noticesAdapter.clear();
                        setSectionVisible(false, 35);
                    } else {
                        setSectionVisible(true, 35);
                        // Four notices are requested but at most three are displayed. With 4
                        // returned, the first 3 go to the adapter and the fourth only signals that
                        // more exist; with 2 returned, both are shown.
                        if (tNotices.getContent().size() <= 3) {
                            notiesMore.setVisibility(View.GONE);
                            noticesAdapter.setDataList(notices);
                        } else {
                            notiesMore.setVisibility(View.VISIBLE);
                            List<TrainNoticesBean.ContentBean> tempNotices;

                            tempNotices = new ArrayList<>();
                            for (int i = 0; i < 3; i++) {
                                tempNotices.add(notices.get(i));
                            }
                            noticesAdapter.setDataList(tempNotices);
                        }
                    }
                    // This check runs after the branch above and sets the final state of the link.
                    // With exactly 3 notices the earlier GONE becomes VISIBLE, with 4 it stays
                    // VISIBLE, and below 3 it stays GONE.
                    if (tNotices.getContent().size() < 3) {
                        notiesMore.setVisibility(View.GONE);
                    } else {
                        notiesMore.setVisibility(View.VISIBLE);
                    }

                    break;
            }
        }
    };
    private TrainNotiesAdapter noticesAdapter;
    /**
     * The latest full notice list from case 35. The adapter may hold only its first three entries.
     */
    private List<TrainNoticesBean.ContentBean> notices;
    private TrainScheduleAdapter scheduleAdapter;
    /**
     * Set only when the host activity is a TrainDetailsActivity. It gates the case, data and
     * show-case links and receives the class info.
     */
    private TrainDetailsActivity detailsActivity;
    // 日历
    private ArrayList<UserViewInfo> userViewInfos = new ArrayList<UserViewInfo>();
    /**
     * Built in initCalendarAdapter, which runs only after class info arrives. Case 163 and the
     * page listener both use it.
     */
    private CalendarViewAdapter calendarAdapter;
    /**
     * Replaced on every code 163 response. The date listener searches it when a day is tapped.
     */
    private List<HistorySignListBean> signHistory = new ArrayList<>();
    /**
     * Keys are yyyy-MM-dd strings and every value is "1". Several records on the same day collapse
     * into one mark.
     */
    private HashMap<String, String> signDateMap = new HashMap<>();  // 已签到列表
    private OnSelectDateListener calendarListener;
    private CalendarPopupWindow loadingDialog;
    // 点击日历天的背景
    private CustomDayView customDayView;
    /**
     * Refreshed from the adapter's pages on every page change.
     */
    private ArrayList<Calendar> calendars = new ArrayList<>();
    private int monthPosition = MonthPager.CURRENT_DAY_INDEX;
    private LayoutInflater inflater;
    /**
     * Must be set by updateDateDisplay before initCalendarAdapter passes it to the adapter. After
     * that it follows page changes and tapped dates.
     */
    private CalendarDate currentDate;
    // 控制事件
    private int touchX;
    /**
     * touchX and touchY hold the lift-off point that the calendar layout's intercept listener
     * records on ACTION_UP.
     */
    private int touchY;
    /**
     * Reset to false whenever an error or plain message arrives.
     */
    private boolean isLoading = false;

    /**
     * Makes the first sign-history response fill calendarText with today's records. reloadSignData
     * sets it again.
     */
    private boolean firstLoad = true;
    private TextView catalogueScheduleTv;
    private TextView catalogueNoticeTv;
    private TrainCompletionAdapter completionAdapter;

    /**
     * Comes from the host activity's layout in init, not from this fragment's view.
     */
    DrawerLayout drawerLayout;
    private ImageView courseImage;
    /**
     * Wrapper adapters for the three lists. Item click listeners attach to these, not to the inner
     * adapters.
     */
    private LRecyclerViewAdapter scheduleWrapperAdapter;
    private LRecyclerViewAdapter noticesWrapperAdapter;
    private LRecyclerViewAdapter completionWrapperAdapter;

    @BindView(R.id.content)
    CoordinatorLayout content;
    @BindView(R.id.course_content_name)
    TextView courseContentName;
    @BindView(R.id.course_start_time)
    TextView courseStartTime;
    @BindView(R.id.course_describe)
    TextView courseDescribe;
    @BindView(R.id.choose_date_view)
    LinearLayout chooseDateView;
    @BindView(R.id.show_year_view)
    TextView textViewYearDisplay;
    @BindView(R.id.show_month_view)
    TextView textViewMonthDisplay;
    @BindView(R.id.back_today_button)
    TextView backToday;
    @BindView(R.id.theme_switch)
    TextView themeSwitch;
    @BindView(R.id.scroll_switch)
    TextView scrollSwitch;
    @BindView(R.id.last_month)
    ImageView lastMonthBtn;
    @BindView(R.id.calendar_view)
    MonthPager monthPager;
    @BindView(R.id.next_month)
    ImageView nextMonthBtn;
    @BindView(R.id.calendar_text)
    TextView calendarText;
    @BindView(R.id.calendar_layout)
    MyLinearLayout calendarLayout;
    @BindView(R.id.train_member_count)
    TextView trainMemberCount;
    @BindView(R.id.schedule_more)
    TextView scheduleMore;
    @BindView(R.id.course_schedule_recycler)
    NestedRecyclerView courseScheduleRecycler;
    @BindView(R.id.noties_more)
    TextView notiesMore;
    @BindView(R.id.course_notices_recycler)
    NestedRecyclerView courseNoticesRecycler;
    @BindView(R.id.data_more)
    TextView dataMore;
    @BindView(R.id.course_data_recycler)
    NestedRecyclerView courseDataRecycler;
    @BindView(R.id.case_more)
    TextView caseMore;
    @BindView(R.id.course_case_recycler)
    NestedRecyclerView courseCaseRecycler;
    @BindView(R.id.show_case_more)
    TextView showCaseMore;
    @BindView(R.id.course_related_recycler)
    NestedRecyclerView courseRelatedRecycler;
    @BindView(R.id.class_layout)
    LinearLayout classLayout;
    @BindView(R.id.class_data_more)
    TextView classDataMore;
    @BindView(R.id.class_data_recycler)
    NestedRecyclerView classDataRecycler;
    @BindView(R.id.student_more)
    TextView student_more;
    @BindView(R.id.course_student_recycler)
    NestedRecyclerView courseStudentRecycler;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.comoletion_toptv)
    TextView comoletion_toptv;
    @BindView(R.id.comoletion_bottomtv)
    TextView comoletion_bottomtv;
    @BindView(R.id.completion_recycler)
    NestedRecyclerView completion_recycler;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.catalogue_tv)
    TextView catalogueTv;
    @BindView(R.id.picture_more)
    TextView picture_more;
    @BindView(R.id.class_picture)
    NestedRecyclerView classPicture;
    @BindView(R.id.sumPeriod)
    TextView sumPeriod;
    @BindView(R.id.sumAcquiredPeriod)
    TextView sumAcquiredPeriod;

    /*-----------目录----------*/
    @BindView(R.id.item_train_schedule)
    LinearLayout itemTrainSchedule;
    @BindView(R.id.item_train_notice)
    LinearLayout itemTrainNotice;
    @BindView(R.id.layout_item1)
    LinearLayout layoutItem1;
    @BindView(R.id.layout_item5)
    LinearLayout layoutItem5;
    @BindView(R.id.layout_item4)
    LinearLayout layoutItem4;
    @BindView(R.id.layout_item10)
    LinearLayout layoutItem10;
    @BindView(R.id.layout_item6)
    LinearLayout layoutItem6;
    @BindView(R.id.layout_item9)
    LinearLayout layoutItem9;
    @BindView(R.id.layout_item8)
    LinearLayout layoutItem8;
    @BindView(R.id.layout_item7)
    LinearLayout layoutItem7;
    @BindView(R.id.layout_item11)
    LinearLayout layoutItem11;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The class id is read here, before any load runs, so the requests issued later use the
        // host's id.
        if (activity instanceof TrainDetailsActivity) {
            detailsActivity = (TrainDetailsActivity)activity;
            trainClassId = detailsActivity.getTrainClassId();
        }
    }

    @Override
    @OnClick({R.id.case_more, R.id.catalogue_tv, R.id.conditions_refresh_tv, R.id.data_more, R.id.noties_more,
            R.id.picture_more, R.id.schedule_more, R.id.show_case_more, R.id.student_more})
    public void onClick(View view) {
        // The catalogue button toggles the right-hand drawer. The other links open a list screen,
        // passing the class id under "tbcId" as a string.
        switch (view.getId()){
            case R.id.catalogue_tv:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.conditions_refresh_tv:
                loadCompletion();
                break;
            case R.id.schedule_more:
                Bundle bundle = new Bundle();
                bundle.putString("tbcId",String.valueOf(trainClassId));
                IntentLauncher.launchWithExtras(hostActivity, TrainScheduleActivity.class, bundle);
                break;
            case R.id.case_more:
                // When the host reports that the tab cannot be played now, the click returns early
                // and no screen opens. The data and show-case links follow the same rule.
                if(!detailsActivity.canPlayNowForTab()){return;}
                bundle = new Bundle();
                bundle.putString("tbcId",String.valueOf(trainClassId));
                IntentLauncher.launchWithExtras(hostActivity, TrainCaseActivity.class, bundle);
                break;
            case R.id.data_more:
                if(!detailsActivity.canPlayNowForTab()){return;}
                bundle = new Bundle();
                bundle.putString("tbcId",String.valueOf(trainClassId));
                IntentLauncher.launchWithExtras(hostActivity, TrainCourseDataActivity.class, bundle);
                break;
            case R.id.show_case_more:
                if(!detailsActivity.canPlayNowForTab()){return;}
                bundle = new Bundle();
                bundle.putString("tbcId",String.valueOf(trainClassId));
                IntentLauncher.launchWithExtras(hostActivity, TrainShowCaseActivity.class, bundle);
                break;
            case R.id.student_more:
                bundle = new Bundle();
                bundle.putString("tbcId",String.valueOf(trainClassId));
                IntentLauncher.launchWithExtras(hostActivity, TrainStudentsActivity.class, bundle);
                break;
            case R.id.picture_more:
                bundle = new Bundle();
                bundle.putString("tbcId", String.valueOf(trainClassId));
                IntentLauncher.launchWithExtras(hostActivity, TrainPictureActivity.class, bundle);
                break;
            case R.id.noties_more:
                bundle = new Bundle();
                bundle.putString("tbcId", String.valueOf(trainClassId));
                IntentLauncher.launchWithExtras(hostActivity, TrainInformActivity.class, bundle);
                break;
        }
    }

    @Override
    public void init(View v) {
        nestedScrollView.setFocusable(true);
        // The drawer and header image live in the host activity's layout, so they are looked up
        // through getActivity rather than the fragment view.
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        courseImage = (ImageView) getActivity().findViewById(R.id.course_img);
        // The list adapters are created before setupListeners, because the listeners attach to the
        // wrapper adapters built here.
        initCatalogueViews();
        initRecyclerViews();
        setupListeners();
    }

    private void initCatalogueViews() {
        catalogueScheduleTv = (TextView) getActivity().findViewById(R.id.catalogue_train_schedule);
        catalogueNoticeTv = (TextView) getActivity().findViewById(R.id.catalogue_train_notice);
    }

    private void initRecyclerViews() {

        // A single divider instance, 1dp high in the main background colour, is added to all three
        // lists.
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        scheduleAdapter = new TrainScheduleAdapter(hostActivity);
        // Each plain adapter is wrapped in LRecyclerViewAdapter, and the wrapper is what gets set
        // on the list.
        scheduleWrapperAdapter = new LRecyclerViewAdapter(scheduleAdapter);
        courseScheduleRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        courseScheduleRecycler.addItemDecoration(divider);
        courseScheduleRecycler.setAdapter(scheduleWrapperAdapter);
        // Load-more and pull-refresh are turned off, and nested scrolling is disabled so the outer
        // NestedScrollView does the scrolling.
        courseScheduleRecycler.setLoadMoreEnabled(false);
        courseScheduleRecycler.setLoadMoreEnabled(false);
        // The lists are made non-focusable, and init gives focus to the scroll view instead.
        courseScheduleRecycler.setFocusable(false);
        courseScheduleRecycler.setNestedScrollingEnabled(false);
        courseScheduleRecycler.setPullRefreshEnabled(false);
        courseScheduleRecycler.setFocusable(false);

        noticesAdapter = new TrainNotiesAdapter(hostActivity);
        courseNoticesRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        noticesWrapperAdapter = new LRecyclerViewAdapter(noticesAdapter);
        courseNoticesRecycler.addItemDecoration(divider);
        courseNoticesRecycler.setAdapter(noticesWrapperAdapter);
        courseNoticesRecycler.setLoadMoreEnabled(false);
        courseNoticesRecycler.setLoadMoreEnabled(false);
        courseNoticesRecycler.setFocusable(false);
        courseNoticesRecycler.setNestedScrollingEnabled(false);
        courseNoticesRecycler.setPullRefreshEnabled(false);
        courseNoticesRecycler.setFocusable(false);

        completionAdapter = new TrainCompletionAdapter(hostActivity);
        completion_recycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        completionWrapperAdapter = new LRecyclerViewAdapter(completionAdapter);
        completion_recycler.addItemDecoration(divider);
        completion_recycler.setAdapter(completionWrapperAdapter);
        completion_recycler.setLoadMoreEnabled(false);
        completion_recycler.setLoadMoreEnabled(false);
        completion_recycler.setLoadMoreEnabled(false);
        completion_recycler.setFocusable(false);
        completion_recycler.setNestedScrollingEnabled(false);
        completion_recycler.setPullRefreshEnabled(false);
        completion_recycler.setFocusable(false);
    }

    @Override
    public void onLoadData() {
        // The four requests go out one after another without waiting, so their responses can
        // arrive in any order; each is handled by its own code in the handler. The calendar is not
        // loaded here: it waits for the class info response.
        loadSchedules();
        loadNotices();
        loadClassInfo();
        loadCompletion();
    }

    private void loadSchedules() {
        // Requests page 0 with a size of 3.
        ApiRequests.getTrainSchedules(hostActivity, messageHandler, String.valueOf(trainClassId), String.valueOf(0), String.valueOf(3));
    }

    private void loadNotices() {
        // Requests page 0 with a size of 4, ordered by showOrder descending.
        ApiRequests.getTrainNotices(hostActivity, messageHandler, String.valueOf(trainClassId), String.valueOf(0), String.valueOf(4), 0, "showOrder,desc");
    }

    private void loadCompletion(){
        // Its result arrives as code 88. The conditions refresh button calls this again.
        ApiRequests.loadStrategyFinished(hostActivity, messageHandler, String.valueOf(trainClassId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_traindetail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void showClassInfo(TrainClassInfoBean trainInfo) {
        // A null bean is ignored, leaving the header and calendar untouched.
        if (trainInfo != null) {
            // 显示基本信息
            ImageLoader.loadImageWithPlaceholder(hostActivity, CommonUtils.toFullUrl(trainInfo.getImageUrl()), courseImage, R.mipmap.default_train);
            courseContentName.setText(CommonUtils.nullToEmpty(trainInfo.getName()));
            // Start and end are formatted by formatDateTimeOrDash and joined with " 至 ".
            String startDateString = CommonUtils.formatDateTimeOrDash(trainInfo.getStartDate());
            String endDateString = CommonUtils.formatDateTimeOrDash(trainInfo.getEndDate());
            courseStartTime.setText(startDateString + " 至 " + endDateString);
            if (CommonUtils.isBlank(trainInfo.getDescription())) {
                courseDescribe.setText("暂无简介内容");
            } else {
                courseDescribe.setText(CommonUtils.nullToEmpty(trainInfo.getDescription()));
            }
            detailsActivity.setTrainInfo(trainInfo);
            // 显示签到日历
            LocalDateBean localDateBean = DateUtils2.parseYearMonthDay(startDateString, "-");
            // setupCalendar must run first, because it sets currentDate, which initCalendarAdapter
            // then hands to the adapter.
            setupCalendar(localDateBean.getYear(), localDateBean.getMonth(), localDateBean.getDay());
            initCalendarAdapter();
            // The start month's sign history is requested in yyyy-MM form. Its code 163 response
            // needs calendarAdapter, which is built just above.
            loadSignsForMonth(TimeFormat.formatDate("yyyy-MM", trainInfo.getStartDate()));
        }
    }

    public void loadClassInfo() {
        // Its response is handled as code 13.
        ApiRequests.loadClassInfo2(hostActivity, messageHandler, String.valueOf(trainClassId));
    }

    private void loadSignHistory() {
        // Sends getMyCaseList with page "0" and size "3". Case 139 in the handler calls this
        // method.
        ApiRequests.getMyCaseList(hostActivity, messageHandler, String.valueOf(trainClassId), "0", "3");
    }

    private void loadSignsForMonth(String date) {
        // The request is made for the currently logged-in user's id. The date is a yyyy-MM string.
        User loginUser = getMlsApplication().getCurrentUser();
        ApiRequests.getHistorySignList(hostActivity, messageHandler, String.valueOf(loginUser.getUserId()), date, String.valueOf(trainClassId));
    }

    private void buildSignDateMap() {
        // The map is cleared first, so it only ever reflects the current signHistory.
        signDateMap.clear();
        for (HistorySignListBean map : signHistory) {
            try {
                if (null == map.getSignDate()) {
                    continue;
                }
                String tDateString = TimeFormat.formatDate("yyyy-MM-dd", TimeFormat.parseDate(map.getSignDate()));
                // Only the day matters here: the time part is dropped by the yyyy-MM-dd format, so
                // several records on one day give one key.
                signDateMap.put(tDateString, "1");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    // 初始化日历控件
    private void setupCalendar(int year, int month, int day) {
        // Sets the pager height to 270dp converted to pixels for the current density. It then
        // shows the start year and month and attaches the button listeners.
        loadingDialog = new CalendarPopupWindow(getActivity());
        inflater = LayoutInflater.from(getActivity());
        monthPager.setViewheight(DensityUtils.dpToPx(getActivity(), 270.0F));
        updateDateDisplay(year, month, day);
        setClickListeners();
    }

    private void setClickListeners() {
        // 重置到今天
        backToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                goToToday();
            }
        });

        // 切换主题
        themeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTheme();
            }
        });

        // 下月按钮
        nextMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging goes through the pager position, so onPageSelected then updates the
                // header and loads that month's sign history.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
            }
        });

        // 上月按钮
        lastMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
            }
        });
    }

    private void updateDateDisplay(int year, int month, int day){
        // The month is zero-padded to two digits, so 3 becomes "03" and 12 stays "12". The year
        // carries a trailing "-" so the two views read as year-month.
        currentDate = new CalendarDate(year, month, day);
        textViewYearDisplay.setText(currentDate.getYear() + "-");
        String monthString;
        if (currentDate.getMonth() >= 10) {
            monthString = String.valueOf(currentDate.getMonth());
        } else {
            monthString = "0" + String.valueOf(currentDate.getMonth());
        }
        textViewMonthDisplay.setText(monthString);
    }

    // 初始化日历控件的适配器
    private void initCalendarAdapter() {
        // date.toString() is compared with each record's yyyy-MM-dd string, so a tap matches only
        // when the two strings agree exactly. Every matching record adds one line, and a day with
        // no lines shows a toast and clears the text.
        calendarListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                showDate(date);
                String dateString = date.toString();
                String dailySignInfo = "";
                for (HistorySignListBean o : signHistory) {
                    try {
                        if (o.getSignDate() == null) {
                            continue;
                        }
                        String tDateString = TimeFormat.formatDate("yyyy-MM-dd",
                                TimeFormat.parseDate(o.getSignDate()));
                        if (dateString.equals(tDateString)) {
                            Iterator iterator = o.getSighHistoryByDay().iterator();
                            while (iterator.hasNext()) {
                                HistorySignListBean.SighHistoryByDayBean ps = (HistorySignListBean.SighHistoryByDayBean) iterator.next();
                                dailySignInfo += "您于" + ps.getSignDate() + "签到成功\n";
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (CommonUtils.isBlank(dailySignInfo)) {
                    ToastUtils.showToast("所选日期没有签到记录");
                }
                calendarText.setText(dailySignInfo);
            }

            @Override
            public void onSelectOtherMonth(int direction) {
                // Taps on days from a neighbouring month are passed to the pager, which moves in
                // the given direction.
                monthPager.selectOtherMonth(direction);
            }
        };
        // 控制天的背景图片
        customDayView = new CustomDayView(getActivity(), R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                getActivity(),
                calendarListener,
                com.ldf.calendar.component.CalendarAttr.CalendarType.MONTH,
                customDayView, currentDate);
        // The listener, renderer and currentDate must all exist before this, because the adapter
        // is built from them just above.
        applyCalendarAdapter();
    }

    private void setupListeners() {
        // 日历控件上点击的监听
        calendarLayout.setOnInterceptTouchListener(new MyLinearLayout.InterceptTouchListener() {
            @Override
            public void onInterceptTouch(MotionEvent ev) {
                Log.v("", "结束位置：(" + ev.getX() + "," + ev.getY());
                if (ev.getAction() == MotionEvent.ACTION_UP) {     // 离开屏幕时
                    int[] location = new int[2];
                    calendarLayout.getLocationOnScreen(location);
                    int x = location[0];   // 横向屏幕位置
                    int y = location[1];   // 贴靠状态栏的上边框纵向屏幕位置
                    // 记录抬起时的坐标
                    touchX = (int) ev.getX() - DensityUtils.dpToPx(hostActivity, 3.0F);
                    touchY = y + (int) ev.getY() - DensityUtils.dpToPx(hostActivity, 80.0F);
                }
            }
        });

        noticesWrapperAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is used as an index into the adapter's current list, whose
                // item id opens the notice detail.
                IntentLauncher.openNoticeDetail(hostActivity, noticesAdapter.getDataList().get(position).getId());
            }
        });

        scheduleWrapperAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens a web page with the class id, the schedule item's id and its name as the
                // title.
                IntentLauncher.openWebPageWithTitle(hostActivity, String.valueOf(trainClassId), String.valueOf(scheduleAdapter.getDataList().get(position).getId()), scheduleAdapter.getDataList().get(position).getName());
            }
        });

        // 翻页时更新显示的年月并加载该月签到记录
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                monthPosition = position;
                calendars = calendarAdapter.getPagers();
                // The pager position is reduced modulo the number of pages the adapter keeps, so
                // position 7 with 3 pages uses page 1. The seed date of that page becomes
                // currentDate.
                if (calendars.get(position % calendars.size()) instanceof Calendar) {
                Calendar currentCalendar = calendars.get(position % calendars.size());
                CalendarDate seedDate = currentCalendar.getSeedDate();
                currentDate = seedDate;
                textViewYearDisplay.setText(seedDate.getYear() + "-");
                    String monthString;
                    if (seedDate.getMonth() >= 10) {
                        monthString = String.valueOf(seedDate.getMonth());
                    } else {
                        monthString = "0" + String.valueOf(seedDate.getMonth());
                    }
                    textViewMonthDisplay.setText(monthString);
                    // Each page change requests that month's sign history as yyyy-MM, which in
                    // turn refreshes the marks through code 163.
                    loadSignsForMonth(seedDate.getYear() + "-" + monthString);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 日历控件的动画效果
        monthPager.setPageTransformer(false,
                new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View view, float position) {
                        // Pages fade with distance from the centre: position 0 gives alpha 1,
                        // ±0.75 gives 0.5, and ±1 gives 0.
                        view.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
                    }
                });
    }

    private void showDate(CalendarDate date) {
        // Only currentDate and the header change here. No sign request is made for a tapped date.
        currentDate = date;
        textViewYearDisplay.setText(date.getYear() + "-");
        String monthString;
        if (date.getMonth() >= 10) {
            monthString = String.valueOf(date.getMonth());
        } else {
            monthString = "0" + String.valueOf(date.getMonth());
        }
        textViewMonthDisplay.setText(monthString);
    }

    private void applyCalendarAdapter() {
        // Marks are set before the adapter is attached, so the first drawing already uses the
        // current map. The pager then starts at CURRENT_DAY_INDEX.
        calendarAdapter.setMarkData(signDateMap);
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
    }

    // 点击返回今天按钮的点击后的事件
    public void goToToday() {
        // This is the public entry for the back-to-today button and only delegates.
        resetToToday();
    }

    // 重置到今天
    private void resetToToday() {
        CalendarDate date1 = new CalendarDate();
        // A no-argument CalendarDate is passed to the adapter. The header is set directly from it,
        // and no sign request is made here.
        calendarAdapter.notifyDataChanged(date1);
        textViewYearDisplay.setText(date1.getYear() + "-");
        String monthString;
        if (date1.getMonth() >= 10) {
            monthString = String.valueOf(date1.getMonth());
        } else {
            monthString = "0" + String.valueOf(date1.getMonth());
        }
        textViewMonthDisplay.setText(monthString);
    }

    // 点击切换主题的点击事件
    private void switchTheme() {
        ThemeDayView themeView = new ThemeDayView(getActivity(), R.layout.custom_day_focus);
        // Each click builds a new ThemeDayView from custom_day_focus, swaps it in as the day
        // renderer, and then refreshes the pages.
        calendarAdapter.setCustomDayRenderer(themeView);
        calendarAdapter.notifyDataSetChanged();
        calendarAdapter.notifyDataChanged(new CalendarDate());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated. Those fields stay null
        // until this has run.
        ButterKnife.bind(this, view);
        return view;
    }

    public void reloadSignData() {
        // Setting firstLoad again makes the coming response rewrite today's records. The month
        // requested is the current one, not the month on screen.
        firstLoad = true;
        loadSignsForMonth(TimeFormat.formatDate("yyyy-MM", System.currentTimeMillis()));
    }

    private void decreaseCatalogueCount(){
        // Each call lowers the count by one, with no lower limit.
        catalogueCount--;
        catalogueTv.setText("目录 " + catalogueCount + " ");
    }

    private void setSectionVisible(boolean isVisible, int requestCode){
        // The codes match the handler's request codes: 35 for notices and 66 for the schedule.
        // Showing a section restores only its block; each hiding call also hides the drawer entry
        // and lowers the catalogue count.
        switch (requestCode){
            case 35:
                if (isVisible) {
                    itemTrainNotice.setVisibility(View.VISIBLE);
                } else {
                    itemTrainNotice.setVisibility(View.GONE);
                    catalogueNoticeTv.setVisibility(View.GONE);
                    decreaseCatalogueCount();
                }
                break;
            case 66:
                if (isVisible) {
                    itemTrainSchedule.setVisibility(View.VISIBLE);
                } else {
                    itemTrainSchedule.setVisibility(View.GONE);
                    catalogueScheduleTv.setVisibility(View.GONE);
                    decreaseCatalogueCount();
                }
                break;
        }
    }

    public void scrollToCatalogueItem(int id){
        // Each drawer entry is mapped to its section block, and the page scrolls to that block's
        // top.
        switch (id){
            case R.id.catalogue_item1:
                nestedScrollView.smoothScrollTo(0, layoutItem1.getTop());
                break;
            case R.id.catalogue_item4:
                nestedScrollView.smoothScrollTo(0, layoutItem4.getTop());
                break;
            case R.id.catalogue_item5:
                nestedScrollView.smoothScrollTo(0, layoutItem5.getTop());
                break;
            case R.id.catalogue_item6:
                nestedScrollView.smoothScrollTo(0, layoutItem6.getTop());
                break;
            case R.id.catalogue_item7:
                nestedScrollView.smoothScrollTo(0, layoutItem7.getTop());
                break;
            case R.id.catalogue_item8:
                nestedScrollView.smoothScrollTo(0, layoutItem8.getTop());
                break;
            case R.id.catalogue_item9:
                nestedScrollView.smoothScrollTo(0, layoutItem9.getTop());
                break;
            case R.id.catalogue_item10:
                nestedScrollView.smoothScrollTo(0, layoutItem10.getTop());
                break;
            case R.id.catalogue_item11:
                nestedScrollView.smoothScrollTo(0, layoutItem11.getTop());
                break;
            case R.id.catalogue_train_notice:
                nestedScrollView.smoothScrollTo(0, itemTrainNotice.getTop());
                break;
            case R.id.catalogue_train_schedule:
                nestedScrollView.smoothScrollTo(0, itemTrainSchedule.getTop());
                break;
        }
        // The drawer is closed after every call, including one with an id not listed above.
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }
}
