/*
 * Shows a training session's sign-in records for one day: two pages in a ViewPager (signed-in list
 * and late list), a title bar that switches into search mode, and a date bar with previous/next
 * buttons and a year/month/day wheel picker. The shared calendar field holds the selected day;
 * every way of changing it ends in updateDate, which rewrites currentDate, followed by
 * refreshList, which asks the visible page for an empty-query search. Date and search actions are
 * ignored while the page is loading or refreshing, or while the inherited loading flag is set
 * during a swipe. onCreate must build the pages and date views before initToday writes today's
 * date into the date label.
 */
package evtenia.net.mls.activity.main.homepage.signin;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import evtenia.net.mls.R;
import evtenia.net.mls.activity.main.base.BaseFragmentActivity;
import evtenia.net.mls.activity.main.base.SearchableFragment;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.UnderLineLayout;
import evtenia.net.mls.activity.main.homepage.signin.adapter.SignInWheelAdapter;
import evtenia.net.mls.activity.main.homepage.signin.listener.RateDataListener;
import evtenia.net.mls.activity.main.mine.mydownload.adapter.FragmentTabAdapter;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.view.timepick.WheelScrollListener;
import evtenia.net.mls.view.timepick.WheelView;

/**
 * Also acts as the RateDataListener that receives the count text shown in the date bar.
 */
public class SignInFragmentActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, RateDataListener {
    private ImageView reachedIcon;
    private TextView reachedText;
    private ImageView notReachedIcon;
    private TextView notReachedText;
    private UnderLineLayout underLineLayout;
    private ViewPager viewPager;

    private int redColor;
    private int blackColor;
    private FragmentTabAdapter tabAdapter;
    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;
    private SignedListFragment signedFragment;
    private LateListFragment lateFragment;
    //标题栏区
    private EditText searchEdit;//搜索框
    private LinearLayout firstShowTitle;//主要显示文字栏
    private TextView middleTitle;//标题
    private TextView backText;//返回文字按钮
    private ImageButton pressSearchBtn;//搜索按钮
    private LinearLayout backLayout;//后退按钮
    private ImageButton moreBtn;//更多按钮
    private TextView conditionSelect;//条件选择

    //日期筛选栏区
    private Button prevDateBtn;
    private Button nextDateBtn;
    private TextView dateFilterTv;
    private TextView signinSizeText;
    /**
     * Selected day as year-month-day with padded month and day; initToday sets it first, then
     * updateDate rewrites it.
     */
    private String currentDate = "";
    /**
     * Set once in initToday and only compared against currentDate, so the next-day button hides on
     * the starting day.
     */
    private String today = "";
    /**
     * Shared mutable date: the previous/next buttons shift it by one day and the picker's confirm
     * button overwrites it, so it always matches currentDate after updateDate.
     */
    private final Calendar calendar = Calendar.getInstance();
    //滚轮选择应用到滚轮中的数据适配器
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private SignInWheelAdapter yearAdapter;
    private SignInWheelAdapter monthAdapter;
    private SignInWheelAdapter dayAdapter;

    //今天的时间
    private int baseYear;
    /**
     * Together with baseYear and baseDay this is the starting day; baseMonth is one-based (1-12)
     * and caps the picker's months and days.
     */
    private int baseMonth;
    private int baseDay;

    /**
     * Read from the launching Intent (0 if the extra is absent) and passed to both page fragments
     * as their "trainId" argument.
     */
    private long trainId;

    /**
     * Dispatches every title-bar and date-bar click; the date cases change calendar only when
     * neither the page nor the activity is busy.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.goBack:

                    /** 点击后退按钮时首先判断输入法是否可见，如果可见，则关闭输入法 */
                    inputMethod.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    // An invisible search box means the title is not in search mode, so back
                    // leaves the screen; otherwise back only exits search mode.
                    if (searchEdit.getVisibility() == View.INVISIBLE) {
                        finish();
                    } else {
                        // Exiting search clears and unfocuses the box so the next search() call
                        // treats it as a fresh entry, restores the normal title, then lets the
                        // page reload through onConfirm.
                        ActivityCallback callback = currentFragment();
                        if (callback != null) {
                            searchEdit.setVisibility(View.INVISIBLE);
                            if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                                searchEdit.setText("");
                            }
                            if (searchEdit.isFocusable()) {
                                searchEdit.setFocusable(false);
                            }
                            firstShowTitle.setVisibility(View.VISIBLE);
                            pressSearchBtn.setVisibility(View.GONE);
                            backText.setVisibility(View.GONE);
                            middleTitle.setVisibility(View.VISIBLE);
                            callback.onConfirm();
                        }
                    }
                    break;

                /** 日期掉转前一天的按钮 */
                case R.id.date_previous_btn:
                    // Blocks a second date change while a load, refresh or swipe is still running,
                    // which would otherwise stack requests for different days.
                    if (!currentFragment().isLoading() && !loading && !currentFragment().isRefreshing()) {
                        // Calendar.add rolls across month and year ends, e.g. one day before
                        // 2015-03-01 gives 2015-02-28.
                        calendar.add(Calendar.DATE, -1);
                        updateDate(calendar);
                        refreshList();
                    }
                    break;

                /** 日期筛选按钮 */
                case R.id.signin_filter_time_tv:
                    if (!currentFragment().isLoading() && !loading && !currentFragment().isRefreshing()) {
                        showTimePicker(calendar);
                    }
                    break;
                /** 日期掉转后一天 按钮*/
                case R.id.date_next_btn:
                    if (!currentFragment().isLoading() && !loading && !currentFragment().isRefreshing()) {
                        calendar.add(Calendar.DATE, 1);
                        updateDate(calendar);
                        refreshList();
                    }
                    break;
                /** 第一次点击现实搜索文字标题 */
                case R.id.normal_subjectSearch_btn:
                    // The first search tap swaps in the search title; search() then makes the box
                    // focusable, and a tap on the second search button actually runs the query.
                    if (currentFragment().isLoading()) {
                        // 正在读取数据，点击搜索按钮无效
                        ToastUtils.show("正在读取数据请稍等...");
                    } else {
                        firstShowTitle.setVisibility(View.GONE);
                        pressSearchBtn.setVisibility(View.VISIBLE);
                        backText.setVisibility(View.VISIBLE);
                        middleTitle.setVisibility(View.GONE);
                        search();
                    }
                    break;
                /** 第二次点击现实搜索框 */
                case R.id.press_subjectSearch_btn:
                    search();
                    break;
            }
        }
    };

    /**
     * Two-step search: while the box is not focusable it is shown, emptied and made focusable, and
     * the page is told via onSearchShown; once focusable, a call hides the keyboard and searches
     * the trimmed text. Search mode is switched on even when the busy check stops the rest.
     */
    private void search() {
        SearchableFragment actCallback = currentFragment();
        actCallback.setSearchMode(true);
        if (!actCallback.isLoading() && !loading && !actCallback.isRefreshing()) {

            backLayout.setVisibility(View.VISIBLE);
            searchEdit.setVisibility(View.VISIBLE);
            moreBtn.setVisibility(View.INVISIBLE);
            // Focusability is the marker for the search stage; goBack and onPageSelected clear it,
            // so the next call starts over at the first stage.
            if (!searchEdit.isFocusable()) {
                searchEdit.setFocusable(true);
                searchEdit.setFocusableInTouchMode(true);
                if (!searchEdit.getText().toString().trim().isEmpty()) {
                    searchEdit.setText("");
                }
                actCallback.onSearchShown();
            } else {
                inputMethod.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                actCallback.search(searchEdit.getText().toString().trim());
            }
        }
    }

    /**
     * Picks the fragment at the pager's current index from the same list the adapter was built
     * with; returns null when the list is not built yet or the page is not an ActivityCallback.
     */
    private SearchableFragment currentFragment() {

        if (fragments != null) {
            SearchableFragment fragment = (SearchableFragment) fragments.get(viewPager.getCurrentItem());
            if (fragment instanceof ActivityCallback) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Reloads the visible page with an empty query after the date changed; does nothing while a
     * load, refresh or swipe is in progress.
     */
    private void refreshList() {
        SearchableFragment actCallback = currentFragment();
        if (actCallback.isLoading() || loading || actCallback.isRefreshing()) {
            return;
        }
        actCallback.search("");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_signin);
        // Must be read before initTitleBar, which copies it into the fragments' arguments.
        trainId = getIntent().getLongExtra("trainId", 0);
        redColor = getResources().getColor(R.color.red);
        blackColor = getResources().getColor(R.color.black);
        // Order matters: initToday writes into dateFilterTv, which initDateViews looks up.
        initTitleBar();
        initDateViews();
        initToday();
    }

    private void initTitleBar() {
        RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.condition_title);
        searchEdit = (EditText) titleBar.findViewById(R.id.search_et);
        firstShowTitle = (LinearLayout) titleBar.findViewById(R.id.first_show_title);
        middleTitle = (TextView) titleBar.findViewById(R.id.middle_title);
        backText = (TextView) titleBar.findViewById(R.id.back_text_tv);
        middleTitle.setText(R.string.signin_list); //标题
        pressSearchBtn = (ImageButton) titleBar.findViewById(R.id.press_subjectSearch_btn);
        ImageButton searchBtn = (ImageButton) titleBar.findViewById(R.id.normal_subjectSearch_btn);
        LinearLayout clickFiltate = (LinearLayout) titleBar.findViewById(R.id.ly_selected_content);
        conditionSelect = (TextView) titleBar.findViewById(R.id.condition_select);
        clickFiltate.setOnClickListener(clickListener);
        searchBtn.setOnClickListener(clickListener);
        moreBtn = (ImageButton) titleBar.findViewById(R.id.main_top_more_btn);
        moreBtn.setOnClickListener(clickListener);
        pressSearchBtn.setOnClickListener(clickListener);
        backLayout = (LinearLayout) titleBar.findViewById(R.id.goBack);
        backLayout.setOnClickListener(clickListener);

        reachedText = (TextView) findViewById(R.id.reachedpersonTv);
        notReachedText = (TextView) findViewById(R.id.notreachedpersonTv);
        reachedIcon = (ImageView) findViewById(R.id.reached_icon);
        notReachedIcon = (ImageView) findViewById(R.id.notreached_icon);

        // The two tab labels are handed to bindViews; their count also splits the screen width,
        // e.g. 1080 px / 2 tabs gives 540 px for the underline.
        List<View> views = new ArrayList<View>(2);
        views.add(reachedText);
        views.add(notReachedText);
        bindViews(views);
        Paint paint = new Paint();
        paint.setTextSize(notReachedText.getTextSize());

        int marginBottom = screenWidth / views.size();

        initUnderLine(marginBottom);
        fragments = new ArrayList<Fragment>();
        fragmentManager = getSupportFragmentManager();
        // Looks up fragments under the pager's "android:switcher:<pager id>:<index>" tags so that
        // fragments the FragmentManager restored after recreation are reused; a new fragment is
        // created with the trainId argument only when none is found.
        signedFragment = (SignedListFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":0");
        if (signedFragment != null) {
            fragments.add(signedFragment);
        } else {
            SignedListFragment fragment = new SignedListFragment();
            Bundle args = new Bundle();
            args.putLong("trainId", trainId);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        lateFragment = (LateListFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":1");
        if (lateFragment != null) {

            fragments.add(lateFragment);
        } else {
            LateListFragment fragment = new LateListFragment();
            Bundle args = new Bundle();
            args.putLong("trainId", trainId);
            fragment.setArguments(args);
            fragments.add(fragment);
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager_vp);
        tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);
        viewPager.setCurrentItem(0);
        // Registering this activity lets swipes drive the loading flag, the tab colours and the
        // underline.
        viewPager.setOnPageChangeListener(this);

        setViewPager(viewPager);
    }

    private void initDateViews() {
        prevDateBtn = (Button) findViewById(R.id.date_previous_btn);
        nextDateBtn = (Button) findViewById(R.id.date_next_btn);
        dateFilterTv = (TextView) findViewById(R.id.signin_filter_time_tv);
        signinSizeText = (TextView) findViewById(R.id.signin_size_text);
        prevDateBtn.setOnClickListener(clickListener);
        nextDateBtn.setOnClickListener(clickListener);
        dateFilterTv.setOnClickListener(clickListener);
    }

    /**
     * 初始化今日时间
     */
    private void initToday() {
        baseYear = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so March (2) becomes 3 before padding.
        baseMonth = calendar.get(Calendar.MONTH)+1;
        baseDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentDate=baseYear + "-" + DateFormatUtil.padZero(baseMonth) + "-" + DateFormatUtil.padZero(baseDay);
        today = currentDate;
        dateFilterTv.setText(currentDate);
    }

    /**
     * Formats the calendar the same way initToday does, so a plain string comparison with today
     * can tell whether the selected day is the starting day.
     */
    private void updateDate(Calendar calendar) {
        currentDate = calendar.get(Calendar.YEAR) + "-"
                + DateFormatUtil.padZero(calendar.get(Calendar.MONTH) + 1) + "-"
                + DateFormatUtil.padZero(calendar.get(Calendar.DAY_OF_MONTH));

        /** 选择的日期等于今天时隐藏向后一天按钮*/
        if (currentDate.equals(today)) {
            // Hiding the next button on the starting day keeps stepping from going past it; any
            // other day shows it again.
            nextDateBtn.setVisibility(View.GONE);
        } else {
            if (nextDateBtn.getVisibility()==View.GONE) {
                nextDateBtn.setVisibility(View.VISIBLE);
            }
        }
        dateFilterTv.setText(currentDate);

    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        // A drag sets the inherited loading flag so date and search clicks are ignored mid-swipe;
        // only the idle state clears it, and settling leaves it as it is.
        if (ViewPager.SCROLL_STATE_DRAGGING == state) {
            loading = true;
        } else if (ViewPager.SCROLL_STATE_IDLE == state) {
            loading = false;
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int
            positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Switching pages always leaves search mode: the flag is cleared, the box is emptied and
        // unfocused, and the normal title comes back.
        loading = false;
        searchEdit.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
            searchEdit.setText("");
        }
        if (searchEdit.isFocusable()) {
            searchEdit.setFocusable(false);
        }
        firstShowTitle.setVisibility(View.VISIBLE);
        pressSearchBtn.setVisibility(View.GONE);
        middleTitle.setVisibility(View.VISIBLE);
        backText.setVisibility(View.GONE);
        updateTabColors(position);
        viewPager.setCurrentItem(position);
        updateUnderLine(position);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent
            data) {
        // Results go to the page currently shown, before the base class handles them.
        if (fragments != null) {
            //刷新回退的页面
            Fragment fragment = fragments.get(viewPager.getCurrentItem());
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateTabColors(int position) {
        // Page 0 is the signed-in tab; any other position highlights the late tab in red.
        if (0 == position) {
            reachedText.setTextColor(redColor);
            reachedIcon.setImageResource(R.drawable.sign_in_active);
            notReachedText.setTextColor(blackColor);
            notReachedIcon.setImageResource(R.drawable.late_normal);

        } else {
            reachedText.setTextColor(blackColor);
            reachedIcon.setImageResource(R.drawable.sign_in_normal);
            notReachedText.setTextColor(redColor);
            notReachedIcon.setImageResource(R.drawable.late_active);

        }
    }

    /**
     * The width argument is the per-tab width computed in initTitleBar.
     */
    private void initUnderLine(int marginBottom) {
        underLineLayout = (UnderLineLayout) findViewById(R.id.underLiveLL);
        underLineLayout.setUnderLine(marginBottom);
    }

    private void updateUnderLine(int position) {
        underLineLayout.setUnderLinePosition(position);
    }

    /**
     * 点击筛选时间按钮时弹出时间滚轮
     */
    private void showTimePicker(final Calendar calendar) {

        //滚轮弹出布局
        View wheelView = LayoutInflater.from(SignInFragmentActivity.this).inflate(R.layout.signin_time_pick_dialog, null);
        //取消确认按钮
        TextView confirmBtn = (TextView) wheelView.findViewById(R.id.confirm_btn);
        TextView cancelBtn = (TextView) wheelView.findViewById(R.id.cancel_btn);

        //滚轮数据选择
        yearWheel = (WheelView) wheelView.findViewById(R.id.year_wheelview);
        monthWheel = (WheelView) wheelView.findViewById(R.id.mouth_wheelview);
        dayWheel = (WheelView) wheelView.findViewById(R.id.day_wheelview);

        //为时间的每个滚轮添加滚动监听事项
        monthWheel.addScrollListener(wheelListener);
        yearWheel.addScrollListener(wheelListener);
        dayWheel.addScrollListener(wheelListener);


        // Values from the calendar to preselect; the month goes through padZero and back to int,
        // which gives the plain month number 1-12.
        int drawalbeYear = calendar.get(Calendar.YEAR);
        //收到的月份是零开始，所以必须加上一
        int drawalbeMonth = Integer.parseInt(DateFormatUtil.padZero(calendar.get(Calendar.MONTH) + 1));
        int drawalbeDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Years run from 2000 up to baseYear, so a wheel index equals year minus 2000, e.g. 2015
        // is index 15; months and days start at 1, so their indexes are value minus 1.
        yearAdapter = new SignInWheelAdapter(this, 2000, baseYear, drawalbeYear);
        monthAdapter = new SignInWheelAdapter(this, 1, 12, drawalbeMonth);
        dayAdapter = new SignInWheelAdapter(this, 1, 31, drawalbeDay);
        yearWheel.setAdapter(yearAdapter);
        monthWheel.setAdapter(monthAdapter);
        dayWheel.setAdapter(dayAdapter);
        yearWheel.setCurrentItem(drawalbeYear - 2000);
        monthWheel.setCurrentItem(drawalbeMonth - 1);
        dayWheel.setCurrentItem(drawalbeDay - 1);
        //创建Dialog
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(wheelView);
        dialog.setCancelable(true);
        dialog.show();
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // The month wheel index is already the zero-based month Calendar.set expects,
                // while the day index needs +1; e.g. indexes 15, 3, 29 give 2015-04-30.
                int selectedYear = Integer.parseInt(yearAdapter.getItem(yearWheel.getCurrentItem()).toString());
                int selectedMonth = monthWheel.getCurrentItem();
                int selectedDay = dayWheel.getCurrentItem() + 1;
                calendar.set(selectedYear, selectedMonth, selectedDay);
                updateDate(calendar);
                // refreshList does its own busy check, so the date label can change even if the
                // reload is skipped.
                refreshList();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * 滚轮数据改变时，更新年、月、日滚轮上的数据
     */
    WheelScrollListener wheelListener = new WheelScrollListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Any wheel moving re-limits the others, so a year, month or day the wheels allow
            // never goes past the starting day or the month's length.
            updateWheels(yearWheel, monthWheel, dayWheel);
        }
    };

    /**
     * 当滚轮数据改变时，触发监听事件，调用updateWheels的方法，来处理日期的改变
     * 如：2015年3月31号改成2015年4月31号就不能存在
     *
     * @param yearWheel  年份滚轮
     * @param monthWheel 月份滚轮
     * @param dayWheel   本月天数滚轮
     */
    private void updateWheels(WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
        // The year comes from the adapter's item text, not from the index, because years start at
        // 2000.
        int year = Integer.parseInt(yearAdapter.getItem(yearWheel.getCurrentItem()).toString());
        int month = monthWheel.getCurrentItem() + 1;
        int day = dayWheel.getCurrentItem() + 1;
        //如果筛选过后的时间是基本时间，则月份天数不可以超过本月时间
        if (year == baseYear) {
            // In the starting year only months up to baseMonth are offered, and a later month is
            // moved back to baseMonth.
            monthAdapter = new SignInWheelAdapter(this, 1, baseMonth, baseMonth);
            monthWheel.setAdapter(monthAdapter);
            if (month > baseMonth) {
                monthWheel.setCurrentItem(baseMonth - 1, true);
            }
            // Uses the month read before any clamping; in the starting month days stop at baseDay,
            // e.g. with baseDay 12 a day of 20 becomes 12.
            if (month == baseMonth) {
                dayAdapter = new SignInWheelAdapter(this, 1, baseDay, baseDay);
                dayWheel.setAdapter(dayAdapter);
                if (day > baseDay) {
                    day = baseDay;
                    dayWheel.setCurrentItem(day - 1, true);
                }
            } else {
                Calendar calendar = Calendar.getInstance();
                // Day 1 is set before year and month so the date cannot roll over, e.g. a 31st
                // moved into April would otherwise become May 1.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
                // Actual month length, including leap years: 28 for 2015-02, 29 for 2016-02, 30
                // for April.
                int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                dayAdapter = new SignInWheelAdapter(this, 1, maxDays, calendar.get(Calendar.DAY_OF_MONTH) - 1);
                dayWheel.setAdapter(dayAdapter);
                // Keeps the chosen day when it fits and otherwise takes the month's last day, e.g.
                // March 31 changed to April becomes April 30 (index 29).
                dayWheel.setCurrentItem(Math.min(maxDays, day) - 1, true);
            }

        } else {

            // In any year other than the starting year all twelve months are offered, and the day
            // wheel is rebuilt for the selected month's length as in the branch above.
            monthAdapter = new SignInWheelAdapter(this, 1, 12, month);
            monthWheel.setAdapter(monthAdapter);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
            int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            dayAdapter = new SignInWheelAdapter(this, 1, maxDays, calendar.get(Calendar.DAY_OF_MONTH) - 1);
            dayWheel.setAdapter(dayAdapter);
            dayWheel.setCurrentItem(Math.min(maxDays, day) - 1, true);
        }
    }

    /**
     * Returns the date string last written by initToday or updateDate.
     */
    public String getCurrentDate() {
        return currentDate;
    }


    /**
     * Shows the rate text passed through RateDataListener in the date bar.
     */
    @Override
    public void updateRateData(String rate) {
        signinSizeText.setText(rate);
    }
}
