/*
 * Shows a training class's sign-in record on a month calendar and starts QR sign-in. Loading
 * begins with the class-info request. Its reply in the shared handler seeds the calendar at the
 * class start date, builds the adapter and requests that month's sign history. Each history reply
 * rebuilds the signedDates marks, and on first load or after a sign-in it also lists today's sign
 * times; paging to another month requests that month's history. Tapping the sign button either
 * opens the scanner at once or first asks the server about unfinished assessments, and the scan
 * result is parsed into a SignBean, posted, and followed by a reload of the current month.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.qrcode.QrCodeActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.HistorySignListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.common.CommonBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LocalDateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.SignBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.PrefsUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.TimeFormat;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.MyLinearLayout;
import evtenia.net.mobile.unicom.unicomlearning.view.calendar.CustomDayView;
import evtenia.net.mobile.unicom.unicomlearning.view.calendar.ThemeDayView;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;

public class TrainSignActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleTv;

    private LayoutInflater layoutInflater;

    @BindView(R.id.calendar_layout)
    MyLinearLayout calendarLayout;

    @BindView(R.id.next_month)
    ImageView nextMonthBtn;
    @BindView(R.id.last_month)
    ImageView lastMonthBtn;

    /**
     * show month
     */
    @BindView(R.id.calendar_view)
    MonthPager monthPager;

    /**
     * show month number
     */
    @BindView(R.id.show_month_view)
    TextView textViewMonthDisplay;

    @BindView(R.id.show_year_view)
    TextView textViewYearDisplay;

    @BindView(R.id.choose_date_view)
    LinearLayout chooseDateView;

    @BindView(R.id.calendar_text)
    TextView calendarText;

    /**
     * back to today
     */
    @BindView(R.id.back_today_button)
    TextView backToday;
    @BindView(R.id.scroll_switch)
    TextView scrollSwitch;
    /**
     * switch the theme
     */
    @BindView(R.id.theme_switch)
    TextView themeSwitch;

    /**
     * day carlendar adapter
     */
    private CalendarViewAdapter calendarAdapter;

    /**
     * call back
     */
    private OnSelectDateListener calendarCallback;

    /**
     * day view theme style
     */
    private CustomDayView dayView;

    /**
     * 已签到日期的标记，key 为 yyyy-MM-dd
     */
    private HashMap<String, String> signedDates = new HashMap<>();

    /**
     * Date the adapter is seeded with and the header shows; replaced by setDisplayDate,
     * onDateChanged and each page selection.
     */
    private CalendarDate currentDate;

    @BindView(R.id.right_text)
    TextView rightText;

    @BindView(R.id.calendar_lyt_title)
    TextView calendarLytTitle;

    /**
     * Snapshot of the adapter's page views, refreshed on each page selection and indexed by
     * position modulo its size.
     */
    private ArrayList<Calendar> calendars = new ArrayList<>();

    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;

    private boolean scrollFlag = false;

    private int touchX;
    private int touchY;

    /**
     * Class id from the launching intent; sent with every request here and passed on to the
     * assessment screen.
     */
    private String tbcId;

    /**
     * Read from the intent before initTitle runs; initTitle shows the sign button only when this
     * is true.
     */
    private boolean canSign;

    /**
     * true：刷新签到记录，并展示当天记录
     */
    private boolean refreshSignText = true;

    /**
     * Copied from class info in the class-info reply; until then it is false, so taps on the sign
     * button go straight to the scanner.
     */
    private boolean assessReminder;

    /**
     * Set by the class-info reply; canPlayNow and getCantLearnReason dereference it, so they must
     * not run before that reply.
     */
    private TrainClassInfoBean classInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_sign;
    }

    @Override
    public void onLoad() {
        readIntent();
        initTitle();
        setListeners();
        calendarLytTitle.setVisibility(View.GONE);
    }

    @Override
    public void onLoadData() {
        // The class-info reply (handler case 13) is what builds the calendar and adapter, so
        // nothing calendar-related exists until it arrives.
        loadClassInfo();
    }

    private void initTitle() {
        titleTv.setText("签到记录");
        if (canSign) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText("签到");
        } else {
            rightText.setVisibility(View.GONE);
        }
    }

    private List<HistorySignListBean> signHistory = new ArrayList<>();

    /**
     * The start date is formatted and split on '-' into year, month and day, so header and adapter
     * open on the class's start month; initCalendar must run before initAdapter because the
     * adapter is built from the currentDate it sets.
     */
    private void applyClassInfo(TrainClassInfoBean bean){
        LocalDateBean date = DateUtils2.parseYearMonthDay(CommonUtils.formatDate(bean.getStartDate()), "-");
        initCalendar(date.getYear(), date.getMonth(), date.getDay());
        // 初始化日历
        initAdapter();

        // History is fetched per month as a yyyy-MM string, the same form onPageSelected sends
        // when the user pages.
        loadSignHistory(TimeFormat.formatDate("yyyy-MM", bean.getStartDate()));
    }

    /**
     * Rebuilds the mark map from signHistory: each sign date is reparsed and reformatted to
     * yyyy-MM-dd, so several records on one day collapse to one key; records with no date are
     * skipped, and an unparsable one is logged and skipped without stopping the loop.
     */
    private void loadSignedDates(){
        signedDates.clear();
        for (HistorySignListBean b : signHistory) {
            try {
                if(b.getSignDate() != null){
                    String dayKey = TimeFormat.formatDate("yyyy-MM-dd", TimeFormat.parseDate(b.getSignDate()));
                    signedDates.put(dayKey, "1");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private void initCalendar(int year, int month, int day) {
        layoutInflater = LayoutInflater.from(activity);

        // Fixes the pager height at 270 dp converted to pixels for this device.
        monthPager.setViewheight(DensityUtils.dpToPx(activity, 270.0F));

        setDisplayDate(year, month, day);

        setClickListeners();
    }

    private void setClickListeners() {
        backToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToToday();
            }
        });

        themeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTheme();
            }
        });

        nextMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one page forward; the resulting onPageSelected updates the header and
                // loads that month's history.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
            }
        });

        lastMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
            }
        });
    }

    /**
     * The year is shown with a trailing dash and the month zero-padded to two digits, e.g. month 3
     * shows 03 and 11 shows 11, so the two views read like yyyy-MM.
     */
    private void setDisplayDate(int year, int month, int day) {
        currentDate = new CalendarDate(year, month, day);

        textViewYearDisplay.setText(currentDate.getYear() + "-");
        String _month = currentDate.getMonth() >= 10 ? String.valueOf(currentDate.getMonth()) : "0" + String.valueOf(currentDate.getMonth());
        textViewMonthDisplay.setText(_month);
    }

    /**
     * init calendarAdapter,include dayView and click callback.
     */
    private void initAdapter() {

        // click callback
        calendarCallback = new OnSelectDateListener() {
            // Selecting a day updates the header, then gathers that day's sign times from
            // signHistory, which holds only the month last loaded.
            @Override
            public void onSelectDate(CalendarDate date) {
                onDateChanged(date);

                // This key must equal the yyyy-MM-dd string produced from a record's sign date for
                // that record to match.
                String dateKey = date.toString();
                // 更新所选日期的签到记录展示区域，无记录时提示
                String text = "";
                for (HistorySignListBean b : signHistory) {
                    try {
                        if(b.getSignDate() != null && dateKey.equals(TimeFormat.formatDate("yyyy-MM-dd", TimeFormat.parseDate(b.getSignDate())))){
                            // One line per entry in the day's list, so three entries give three
                            // lines, each ending in a newline.
                            for (HistorySignListBean.SighHistoryByDayBean signTimes : b.getSighHistoryByDay()) {
                                text += "您于" + signTimes.getSignDate() + "签到成功\n";
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // With no match the text stays empty, the toast shows, and setting the empty
                // string clears the record area.
                if(CommonUtils.isBlank(text)){
                    ToastUtils.showToast("所选日期没有签到记录");
                }
                calendarText.setText(text);
            }

            @Override
            public void onSelectOtherMonth(int page) {
                // Forwarded to the pager so choosing a day from an adjacent month switches pages.
                monthPager.selectOtherMonth(page);
            }
        };
        // Each day cell is drawn by CustomDayView from custom_day; toggleTheme later swaps this
        // renderer.
        dayView = new CustomDayView(activity, R.layout.custom_day);

        // The adapter is seeded with currentDate, which applyClassInfo set to the class start
        // date.
        calendarAdapter = new CalendarViewAdapter(activity, calendarCallback, com.ldf.calendar.component.CalendarAttr.CalendarType.MONTH, dayView, currentDate);

        bindAdapter();
    }

    private void setListeners() {
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 需要评估提醒时先检查评估状态，否则直接打开扫码签到
                if(assessReminder) {
                    checkUnAnswered();
                }else {
                    openQrScanner();
                }
            }
        });

        calendarLayout.setOnInterceptTouchListener(new MyLinearLayout.InterceptTouchListener() {

            @Override
            public void onInterceptTouch(MotionEvent event) {
                Log.v("", "结束位置：(" + event.getX() + "," + event.getY());
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    int[] location = new int[2];
                    calendarLayout.getLocationOnScreen(location);
                    int mw = location[0];
                    int mh = location[1];

                    int sw = (int) event.getX();
                    int sh = (int) event.getY();

                    touchX = sw - DensityUtils.dpToPx(TrainSignActivity.this.activity, 3.0F);
                    touchY = mh + sh - DensityUtils.dpToPx(TrainSignActivity.this.activity, 80.0F);
                }
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;

                // Pages are reused views, so the adapter's list is indexed by position modulo its
                // size; e.g. with 3 views, position 7 maps to index 1.
                calendars = calendarAdapter.getPagers();

                if (calendars.get(position % calendars.size()) instanceof Calendar) {

                    // The page's seed date becomes currentDate and drives the header, with the
                    // same zero-padding as setDisplayDate.
                    CalendarDate date = calendars.get(position % calendars.size()).getSeedDate();
                    currentDate = date;
                    textViewYearDisplay.setText(date.getYear() + "-");
                    String _month = date.getMonth() >= 10 ? String.valueOf(date.getMonth()) : "0" + String.valueOf(date.getMonth());
                    textViewMonthDisplay.setText(_month);

                    // Each page change requests that month's history; refreshSignText is false by
                    // then, so the reply refreshes marks but leaves the record text unchanged.
                    loadSignHistory(date.getYear() + "-" + _month);
                }
            }
        });

        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {

            @Override
            public void transformPage(View view, float position) {
                // Fades pages by distance from centre: offset 0 gives alpha 1, offset 0.75 gives
                // sqrt(0.25) = 0.5, and offset ±1 gives 0.
                view.setAlpha((float) Math.sqrt(1.0F - Math.abs(position)));
            }
        });
    }

    /**
     * Same header formatting as setDisplayDate, applied to the tapped date; it does not reload
     * history.
     */
    private void onDateChanged(CalendarDate date) {
        currentDate = date;
        textViewYearDisplay.setText(date.getYear() + "-");
        String _month = date.getMonth() >= 10 ? String.valueOf(date.getMonth()) : "0" + String.valueOf(date.getMonth());
        textViewMonthDisplay.setText(_month);
    }

    private void bindAdapter() {
        // Marks are handed over before the adapter is attached, so the first month drawn already
        // shows them; the map object is the same one loadSignedDates later refills.
        calendarAdapter.setMarkData(signedDates);
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
    }

    public void goToToday() {
        showToday();
    }

    /**
     * Moves the adapter to a fresh CalendarDate and sets the header from it, using the same zero-padding as
     * setDisplayDate.
     */
    private void showToday() {
        CalendarDate date = new CalendarDate();
        calendarAdapter.notifyDataChanged(date);
        textViewYearDisplay.setText(date.getYear() + "-");
        String _month = date.getMonth() >= 10 ? String.valueOf(date.getMonth()) : "0" + String.valueOf(date.getMonth());
        textViewMonthDisplay.setText(_month);
    }

    /**
     * Swaps the day renderer for ThemeDayView from custom_day_focus, redraws all pages, then moves
     * the adapter to a new CalendarDate as showToday does, but leaves the header text as it was.
     */
    private void toggleTheme() {

        ThemeDayView themeDayView = new ThemeDayView(activity, R.layout.custom_day_focus);

        calendarAdapter.setCustomDayRenderer(themeDayView);

        calendarAdapter.notifyDataSetChanged();

        calendarAdapter.notifyDataChanged(new CalendarDate());
    }


    private void readIntent() {
        Intent intent = getIntent();
        tbcId = intent.getStringExtra("tbcId");
        // A missing isCanSign extra defaults to false, which hides the sign button.
        canSign = intent.getBooleanExtra("isCanSign", false);
    }

    @OnClick(R.id.goBack)
    public void onClick() {
        finish();
    }

    /**
     * Asks for one month (yyyy-MM) of the current user's records in this class; the reply arrives
     * in handler case 163, which replaces signHistory.
     */
    private void loadSignHistory(String date) {
        User user = getMlsApplication().getCurrentUser();
        ApiRequests.getHistorySignList(
                activity,
                handler,
                String.valueOf(user.getUserId()),
                date,
                String.valueOf(tbcId)
        );
    }

    private void openQrScanner() {
        Intent intent = new Intent(activity, QrCodeActivity.class);
        // Request code 0; onActivityResult identifies the scanner result by its from extra rather
        // than by this code.
        startActivityForResult(intent, 0, null);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Single callback for every ApiRequests call made here; msg.what selects the branch and
     * msg.obj carries the reply.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 159:
                    ToastUtils.showToast("签到成功");
                    // 刷新当月签到统计
                    reloadSignHistory();
                    break;
                case 163:
                    // The old list is emptied before the field is pointed at the reply's list.
                    signHistory.clear();
                    signHistory = (List<HistorySignListBean>) msg.obj;

                    loadSignedDates();
                    calendarAdapter.setMarkData(signedDates);
                    // Redraws the month with the rebuilt marks.
                    calendarAdapter.notifyMonthDataChanged();

                    // 刷新并显示当天
                    if (refreshSignText) {
                        String text = "";
                        // Only today's records are listed, using the same yyyy-MM-dd key the day
                        // picker uses.
                        String todayDate = TimeFormat.formatDate("yyyy-MM-dd", System.currentTimeMillis());
                        for (HistorySignListBean b : signHistory) {
                            try {
                                if(b.getSignDate() != null && TimeFormat.formatDate("yyyy-MM-dd", TimeFormat.parseDate(b.getSignDate())).equals(todayDate)){
                                    for (HistorySignListBean.SighHistoryByDayBean signTimes : b.getSighHistoryByDay()) {
                                        text += "您于" + signTimes.getSignDate() + "签到成功\n";
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        calendarText.setText(text);
                    }
                    // Reset on every history reply, so later month loads leave the text alone
                    // until the next sign-in sets it again.
                    refreshSignText = false;
                    break;
                case 13:
                    classInfo = (TrainClassInfoBean) msg.obj;
                    applyClassInfo(classInfo);
                    // assessReminder stays false until this branch runs, so sign taps before the
                    // class-info reply skip the assessment check.
                    assessReminder = classInfo.isAssessReminder();
                    break;

                // 评估检查结果：有未完成评估时按间隔提示，否则直接签到
                case 386:
                    // An unfinished-assessment reply prompts at most once per 30 minutes, measured
                    // in whole minutes by integer division: 29 min 59 s since the stored time
                    // gives 29 and goes straight to the scanner, while the stored default 0 gives
                    // a huge value and prompts.
                    if (((CommonBean) msg.obj).isData()) {
                        // 距离上次提示超过30分钟则再次提示
                        final long lastHintTime = PrefsUtils.getLong(TrainSignActivity.this.activity, "access_sign_hint_time", 0L);
                        long currentTime = System.currentTimeMillis();
                        long stime = (currentTime-lastHintTime)/60000L;
                        LogUtils.log("stime::"+stime);
                        if(stime >= 30L) {
                            // The time is stored before the dialog shows, so the 30-minute
                            // interval restarts whichever dialog button is then chosen.
                            PrefsUtils.putLong(TrainSignActivity.this.activity, "access_sign_hint_time", currentTime);
                            showAssessPrompt();
                        }else {
                            // direct sign
                            openQrScanner();
                        }
                    } else {
                        openQrScanner();
                    }
                    break;

                case 0:
                    // 显示错误提示信息
                    showToast(msg.obj);
                    isFlagged = false;
                    break;
            }
        }
    };

    /**
     * Reloads the current month of the device clock, not the month shown in the pager, and flags
     * the reply to rewrite today's record text.
     */
    private void reloadSignHistory() {
        refreshSignText = true;
        loadSignHistory(
                TimeFormat.formatDate("yyyy-MM", System.currentTimeMillis())
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored; only those whose from extra is QrCodeActivity are
        // treated as a scan, and a null url sends nothing.
        if (data != null) {
            String from = data.getStringExtra("from");
            String url = data.getStringExtra("url");
            String type = data.getStringExtra("type");
            if ("QrCodeActivity".equals(from)) {
                if (url != null) {
                    // Scanned text is a ';'-separated list of key:value pairs, e.g.
                    // classid:12;signid:7;note gives classid 12 and signid 7, and note is dropped.
                    List<String> arr = Arrays.asList(url.split(";"));

                    SignBean signBean = new SignBean();
                    signBean.setMobileClassId(String.valueOf(tbcId));
                    signBean.setType(type);
                    for (String s : arr) {
                        // A value is all text after the first colon. A pair with no colon is
                        // ignored.
                        List<String> couple = Arrays.asList(s.split(":", 2));
                        if (couple.size() < 2) {
                            continue;
                        }
                        // Keys other than the three below are ignored; a repeated key keeps its
                        // last value.
                        switch (CommonUtils.nullToEmpty(couple.get(0))) {
                            case "classid":
                                signBean.setClassid(couple.get(1));
                                break;
                            case "signid":
                                signBean.setSignid(couple.get(1));
                                break;
                            case "createDate":
                                signBean.setCreateDate(couple.get(1));
                                break;
                        }
                    }
                    // Without a classid nothing is sent and the user is asked to scan a class
                    // sign-in code.
                    if (CommonUtils.isBlank(signBean.getClassid())) {
                        ToastUtils.showToast("请扫描培训班签到二维码");
                    } else {
                        // The bean, holding tbcId as mobileClassId and the scanner's type, is
                        // posted as JSON, and the reply is handled by the shared handler.
                        String jsonStr = com.alibaba.fastjson.JSON.toJSONString(signBean);
                        LogUtils.log("jsonStr::" + jsonStr);
                        ApiRequests.signIn(activity, handler, jsonStr);
                    }
                }

            }

        }
    }

    /**
     * get whether or not the leaned is canlearn.
     */
    public boolean canPlayNow() {

        if (!classInfo.isCanPlayNow()) {
            return false;
        }
        return true;
    }

    /**
     * get the cant learn reason
     */
    public String getCantLearnReason() {

        // A null reason becomes an empty string, so the assessment bundle always carries a string.
        if (classInfo.getCantLearnReason() != null) {
            return classInfo.getCantLearnReason();
        }
        return "";
    }

    private void loadClassInfo(){
        ApiRequests.loadClassInfo2(activity, handler, String.valueOf(tbcId));
    }

    /**
     * check whether there are unfinished assessments before signing in
     */
    private void checkUnAnswered() {
        // The reply is handled in case 386, which chooses between the assessment prompt and the
        // scanner.
        ApiRequests.checkUnAnsweredById(activity, handler, String.valueOf(tbcId));
    }

    // 提示是否要签到
    private void showAssessPrompt() {
        // Yes opens TrainSurveyActivity in assess mode for this class; no dismisses the dialog and
        // opens the scanner, so ignoring the reminder still leads to sign-in.
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText("您有未完成评估");
        dialog.setYesText("立即查看");
        dialog.setNoText("忽略并签到");
        dialog.show();

        dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // 跳转评估界面
                Bundle bundle = new Bundle();
                bundle.putString("tbcId", String.valueOf(tbcId));
                // These getters read classInfo, which is set here because this dialog is reached
                // only after the class-info reply turned on assessReminder.
                bundle.putBoolean("trainIsCanClick", canPlayNow());
                bundle.putString("trainCanLearnReason", getCantLearnReason());
                bundle.putString("type", "assess");
                IntentLauncher.launchWithExtras(activity, TrainSurveyActivity.class, bundle);
            }
        });
        dialog.setNoOnclickListener(new ConfirmDialog.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                openQrScanner();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the goBack click through
        // TrainSignActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
