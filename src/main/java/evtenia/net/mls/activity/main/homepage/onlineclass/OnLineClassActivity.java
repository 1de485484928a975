/*
 * Shows two swipeable pages of courses, the joined list at position 0 and the unjoined list at
 * position 1, under a title bar that switches between a title with tabs and a search field.
 * onCreate resolves the tab colours and builds the views and fragments. Title bar clicks go
 * through clickListener to startSearch, which drives whichever page is visible through the
 * SearchableFragment returned by currentPage. The visibility and focusability of searchEditText,
 * together with the loading flag, hold the search state: opening a search, pressing back and
 * changing page all read or reset them. Course counts arrive through updateTotalSize and are drawn
 * by countHandler.
 */
package evtenia.net.mls.activity.main.homepage.onlineclass;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.R;
import evtenia.net.mls.activity.main.base.BaseFragmentActivity;
import evtenia.net.mls.activity.main.base.SearchableFragment;
import evtenia.net.mls.activity.main.homepage.onlineclass.fragment.JoinedCourseFragment;
import evtenia.net.mls.activity.main.homepage.onlineclass.fragment.UnjoinedCourseFragment;
import evtenia.net.mls.activity.main.mine.mydownload.adapter.FragmentTabAdapter;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.view.CustomViewPager;

public class OnLineClassActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

    /**
     * Holds the search state. INVISIBLE means no search is open. Once visible and focusable, the
     * next search icon press runs the query instead of opening the bar.
     */
    private EditText searchEditText;

    private LinearLayout goBackLayout;
    private TextView backText;// 搜索出现点击放回按钮
    private ImageButton searchButton; // 弹出搜索view

    private TextView middleTitle;

    private CustomViewPager viewPager;
    /**
     * Shown while no search is open and hidden when the search bar opens.
     */
    private LinearLayout firstShowTitle;
    /**
     * Hidden by startSearch when it opens the field. Only the back button shows it again.
     */
    private LinearLayout tabLayout;

    /**
     * Index equals pager position, so fragments.get(viewPager.getCurrentItem()) is the visible
     * page.
     */
    private ArrayList<Fragment> fragments;
    private JoinedCourseFragment joinedFragment;
    private UnjoinedCourseFragment unjoinedFragment;

    private LinearLayout joinedLayout, unjoinedLayout;
    private TextView joinedExamTv, joinedExamNum, unjoinedExamTv, unjoinedExamNum;
    private View joinedUnderline, unjoinedUnderline;//下划线
    /**
     * Resolved once in onCreate, before initViews, and used by updateTabColors to mark one tab as
     * selected.
     */
    private int activeColor, normalColor;
    private FragmentTabAdapter pagerAdapter;

    private FragmentManager fragmentManager;

    /**
     * Created with no looper argument while the activity is being constructed, so it binds to the
     * main thread's looper and its text updates run there, whichever thread calls updateTotalSize.
     */
    @SuppressLint("HandlerLeak")
    private final Handler countHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // updateTotalSize sends a new Message whose what field keeps its default of 0, so
                // it lands here. Other values are ignored.
                case 0:
                    Bundle bundle = msg.getData();
                    // For example joinedSize 3 shows "(3)". A missing key would read as 0, shown
                    // as "(0)".
                    joinedExamNum.setText("(" + bundle.getInt("joinedSize") + ")");
                    unjoinedExamNum.setText("(" + bundle.getInt("unjoinedSize") + ")");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the colours are read and before initViews looks up its
        // views.
        setContentView(R.layout.activity_online_class_layout);
        // 设置已报名和未报名颜色
        this.activeColor = this.getResources().getColor(R.color.red);
        this.normalColor = this.getResources().getColor(R.color.black);
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fragments != null) {
            // Forward the result to the fragment on the visible page before calling super. Nothing
            // is forwarded if the list was never built.
            Fragment currentFragment = fragments.get(viewPager.getCurrentItem());
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initViews() {
        // 搜索
        RelativeLayout topTitleBar = (RelativeLayout) findViewById(R.id.condition_title);
        searchEditText = (EditText) topTitleBar.findViewById(R.id.search_et); // 搜索文本框

        // 第一次进来显示的标题
        firstShowTitle = (LinearLayout) topTitleBar.findViewById(R.id.first_show_title);

        backText = (TextView) topTitleBar.findViewById(R.id.back_text_tv);

        middleTitle = (TextView) topTitleBar.findViewById(R.id.middle_title);
        // The same title view is hidden while a search is open and shown again on back or on a
        // page change.
        middleTitle.setText(R.string.home_train_class);

        searchButton = (ImageButton) topTitleBar.findViewById(R.id.press_subjectSearch_btn);
        ImageButton normalSearchButton = (ImageButton) topTitleBar.findViewById(R.id.normal_subjectSearch_btn);
        // clickListener is a field set when the activity is constructed, so it is already set here
        // even though it is declared below.
        normalSearchButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);

        goBackLayout = (LinearLayout) topTitleBar.findViewById(R.id.goBack);
        goBackLayout.setOnClickListener(clickListener);

        unjoinedUnderline = findViewById(R.id.unjoined_exam_underlayout);
        joinedUnderline = findViewById(R.id.joined_exam_underlayout);

        unjoinedLayout = (LinearLayout) findViewById(R.id.unjoined_exam_lyt);
        joinedLayout = (LinearLayout) findViewById(R.id.joined_exam_Lyt);
        joinedExamTv = (TextView) findViewById(R.id.joinedexamTv);
        unjoinedExamTv = (TextView) findViewById(R.id.unjoinedexamTv);
        unjoinedExamNum = (TextView) findViewById(R.id.unjoined_exam_num);
        joinedExamNum = (TextView) findViewById(R.id.joined_exam_num);

        // The joined layout is added first so the list order matches the page order, 0 joined and
        // 1 unjoined.
        List<View> views = new ArrayList<View>(2);
        views.add(joinedLayout);
        views.add(unjoinedLayout);

        this.bindViews(views);

        Paint paint = new Paint();
        paint.setTextSize(joinedExamTv.getTextSize());

        tabLayout = (LinearLayout) findViewById(R.id.myexam_fragment_tab_lyt);

        fragments = new ArrayList<Fragment>();
        fragmentManager = getSupportFragmentManager();
        // Reuse a fragment the FragmentManager already holds under this tag, so a recreated
        // activity does not create a second copy. Position 0 is always the joined list and
        // position 1 the unjoined list.
        joinedFragment = (JoinedCourseFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":0");
        if (joinedFragment != null) {
            fragments.add(joinedFragment);
        } else {
            fragments.add(new JoinedCourseFragment());
        }
        unjoinedFragment = (UnjoinedCourseFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":1");
        if (unjoinedFragment != null) {
            fragments.add(unjoinedFragment);
        } else {
            fragments.add(new UnjoinedCourseFragment());
        }

        viewPager = (CustomViewPager) findViewById(R.id.viewPager_vp);
        // The adapter gets the same list that currentPage and onActivityResult index, so the
        // lookups stay in step with the pages.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Registering this activity routes page changes to onPageSelected and drag states to
        // onPageScrollStateChanged.
        viewPager.setOnPageChangeListener(this);

        setViewPager(viewPager);
    }

    /**
     * 顶部点击事件
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.goBack:
                    // Hide the keyboard before either leaving or collapsing the search bar.
                    OnLineClassActivity.this.inputMethod.hideSoftInputFromWindow(
                            searchEditText.getWindowToken(), 0); // 强制隐藏键盘
                    // 搜索文本框不可编辑
                    if (searchEditText.getVisibility() == View.INVISIBLE) {
                        // The field is INVISIBLE whenever no search is open, so in that case back
                        // leaves the activity.
                        finish();
                    } else {
                        // A search is open: swiping is allowed again and the bar goes back to the
                        // title view. The text is cleared and focusability removed, so the next
                        // press on the normal search icon starts at the first step.
                        viewPager.setScrollble(true);

                        BaseFragmentActivity.ActivityCallback fragment = currentPage();
                        if (null != fragment) {

                            searchEditText.setVisibility(View.INVISIBLE);
                            if (!TextUtils.isEmpty(searchEditText.getText()
                                    .toString())) {
                                searchEditText.setText("");
                            }
                            if (searchEditText.isFocusable()) {
                                searchEditText.setFocusable(false);
                            }
                            firstShowTitle.setVisibility(View.VISIBLE);
                            searchButton.setVisibility(View.GONE);
                            backText.setVisibility(View.GONE);
                            middleTitle.setVisibility(View.VISIBLE);
                            tabLayout.setVisibility(View.VISIBLE);
                            //通知Fragment顶部搜索栏恢复到原状
                            fragment.onConfirm();
                        }
                    }
                    break;
                case R.id.normal_subjectSearch_btn:
                    // The page is the one visible now, for example position 1 gives the unjoined
                    // fragment.
                    SearchableFragment fragment = currentPage();
                    // Refuse to open the search bar while the current page is still loading.
                    if (fragment.isLoading()) {
                        ToastUtils.show("正在读取数据请稍等...");
                    } else {
                        //显示顶部搜索栏
                        firstShowTitle.setVisibility(View.GONE);
                        // Only the title parts are switched here. startSearch then shows the field
                        // and hides the tabs, unless the page or the pager is busy.
                        searchButton.setVisibility(View.VISIBLE);
                        backText.setVisibility(View.VISIBLE);
                        middleTitle.setVisibility(View.GONE);
                        startSearch();
                    }
                    break;
                case R.id.press_subjectSearch_btn:
                    startSearch();
                    break;
            }
        }
    };

    /**
     * Clicking the search icon twice drives a two-step flow: the first call finds the field not
     * focusable, so it opens the bar and asks the fragment to show hints. The next call finds it
     * focusable and runs the search with the trimmed text.
     */
    private void startSearch() {
        // setSearchMode(true) is called before the busy check below, so it reaches the fragment
        // even when the bar stays closed.
        SearchableFragment fragment = currentPage();
        //编辑栏、搜索结果列表可用
        fragment.setSearchMode(true);

        // 加载中、翻页中或忙碌时不打开搜索框
        if (fragment.isLoading() || loading || fragment.isRefreshing()) {
        } else {
            // Swiping is blocked while searching so the query stays tied to one page. The back
            // branch and onPageSelected reset the bar.
            viewPager.setScrollble(false);
            goBackLayout.setVisibility(View.VISIBLE);
            // 文本框可以编辑和出现
            searchEditText.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);

            if (!searchEditText.isFocusable()) {
                searchEditText.setFocusable(true);
                searchEditText.setFocusableInTouchMode(true);
                // Leftover text is cleared on the first step, so the hints start from an empty
                // field.
                if (!searchEditText.getText().toString().trim().isEmpty()) {
                    searchEditText.setText("");
                }
                //Fragment 改变搜索栏，显示搜索提示并呼出键盘
                fragment.onSearchShown();
            } else {
                // 输完调用搜索
                // 隐藏软键盘
                inputMethod.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                // The text is trimmed, so "  java " searches "java", and a field of only spaces
                // passes an empty string to the fragment.
                String searchString = searchEditText.getText().toString().trim();
                fragment.search(searchString);
            }
        }

    }


    private SearchableFragment currentPage() {
        if (fragments != null) {
            // The cast comes before the instanceof check, so an element that is not a
            // SearchableFragment would throw ClassCastException here.
            SearchableFragment item = (SearchableFragment) fragments.get(viewPager.getCurrentItem());
            // Returns null when the visible fragment does not implement ActivityCallback. The
            // goBack branch checks for this.
            if (item instanceof BaseFragmentActivity.ActivityCallback) {
                return item;
            }
        }
        return null;
    }

    /**
     * Exactly one tab gets activeColor and the active underline, the other gets normalColor.
     * Position 0 highlights the joined views.
     */
    private void updateTabColors(int position) {
        // Any position other than 0 highlights the unjoined tab, so only the values 0 and 1 from
        // this two-page pager are expected.
        if (position == 0) {
            joinedExamTv.setTextColor(activeColor);
            joinedExamNum.setTextColor(activeColor);
            unjoinedExamTv.setTextColor(normalColor);
            unjoinedExamNum.setTextColor(normalColor);
            joinedUnderline
                    .setBackgroundResource(R.drawable.mycourse_table_bg_active);
            unjoinedUnderline
                    .setBackgroundResource(R.drawable.mycourse_table_bg_normal);
        } else {
            joinedExamTv.setTextColor(normalColor);
            joinedExamNum.setTextColor(normalColor);
            unjoinedExamTv.setTextColor(activeColor);
            unjoinedExamNum.setTextColor(activeColor);
            joinedUnderline
                    .setBackgroundResource(R.drawable.mycourse_table_bg_normal);
            unjoinedUnderline
                    .setBackgroundResource(R.drawable.mycourse_table_bg_active);
        }
    }

    @Override
    public void onPageScrollStateChanged(int paramInt) {
        // The flag stays set until onPageSelected or the return to the idle state clears it.
        if (ViewPager.SCROLL_STATE_DRAGGING == paramInt) {
            // startSearch counts this flag as busy, so the search bar will not open in the middle
            // of a swipe. A settling state leaves the flag as it is.
            loading = true;
        } else if (ViewPager.SCROLL_STATE_IDLE == paramInt) {
            loading = false;
        }
    }

    @Override
    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Switching pages drops any open search, clears its text and removes focus, so the next
        // search icon press starts at the first step again.
        loading = false;
        // Unlike the back button, this leaves tabLayout and swiping as they are, since the user
        // can only reach a page change with the tabs in view.
        searchEditText.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
            searchEditText.setText("");
        }
        if (searchEditText.isFocusable()) {
            searchEditText.setFocusable(false);
        }
        firstShowTitle.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.GONE);
        middleTitle.setVisibility(View.VISIBLE);
        backText.setVisibility(View.GONE);
        // Colours follow the newly selected page, for example swiping to position 1 turns the
        // unjoined text and underline red.
        this.updateTabColors(position);
        this.viewPager.setCurrentItem(position);

    }

    /**
     * Counts are shown in parentheses, for example 3 and 5 become "(3)" and "(5)".
     */
    public void updateTotalSize(int joinedSize, int unjoinedSize) {
        // A fresh Message keeps what at 0, the one case countHandler handles. The counts travel in
        // the Bundle under the keys it reads.
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putInt("joinedSize", joinedSize);
        data.putInt("unjoinedSize", unjoinedSize);
        msg.setData(data);
        countHandler.sendMessage(msg);
    }

}
