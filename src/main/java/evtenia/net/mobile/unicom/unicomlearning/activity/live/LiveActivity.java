/*
 * Shows the live page: a list of live classrooms in liveAdapter, and above it a row of dated tabs
 * over a pager, each tab holding a LiveTabFragment for one day. Results arrive on the public
 * handler. What 50 carries the list of day timestamps and rebuilds the tabs, what 49 carries the
 * classroom data for the list, and what 0 signals failure. Pull-to-refresh and a tap on the
 * no-data view both reset tabCount, tabIndex and offset before calling initData. initViewPager
 * must run after liveBeans is filled, because the pager and navigator adapters both take their
 * count and pages from it.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter.LiveAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.live.AllLiveClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.LiveUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import evtenia.net.mobile.unicom.unicomlearning.view.WrapContentViewPager;

public class LiveActivity extends BaseRecyclerListActivity {
    /**
     * Holds one entry per day tab, pairing the tab's timestamp with its fragment. It is cleared
     * and refilled on each what 50 message.
     */
    private List<LiveBean> liveBeans = new ArrayList();
    private MagicIndicator indicator;
    private CommonNavigator navigator;
    private WrapContentViewPager viewPager;
    /**
     * Set to the number of day tabs in the what 50 case. On refresh it is zeroed together with
     * tabIndex and offset.
     */
    public int tabCount = 0;
    public int tabIndex = 0;
    public int offset = 0;
    private TextView hintText;
    private RelativeLayout contentLayout;
    private Button refreshButton;
    private AllLiveClassRoomBean roomData;
    private LiveAdapter liveAdapter;

    @Override
    protected void initViews() {
        applyLayoutStateWithTitle(2, "直播");
        refreshButton = ButterKnife.findById(this, R.id.Refresh_btn);
        liveAdapter = new LiveAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_10dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerViewWithDecoration(liveAdapter, null, null, divider);
        // Seeds the adapter with the list from createTestModels(0) before any response arrives.
        liveAdapter.setDataList(createTestModels(0));

        mLRecyclerView.setFocusable(false);
        mLRecyclerView.setNestedScrollingEnabled(false);

        mLRecyclerView.setOnRefreshListener(new com.github.jdsjlzx.interfaces.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tabCount = 0;
                tabIndex = 0;
                offset = 0;
                initData();
            }
        });
        nodataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabCount = 0;
                tabIndex = 0;
                offset = 0;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * true hides the no-data layout and shows the hint and content. false hides the hint and
     * content but leaves the no-data layout as it is.
     */
    public void showEmpty(boolean isShow) {
        if (isShow) {
            nodataLayout.setVisibility(View.GONE);
            hintText.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            hintText.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each string is parsed with Long.valueOf, so a non-numeric entry throws
                // NumberFormatException here. Tab i gets its index under "pager" and the timestamp
                // under "time" in its arguments. The same timestamp goes into its LiveBean for the
                // tab title.
                case 50:
                    List<String> timeList = (List<String>) msg.obj;
                    mLRecyclerView.refreshComplete(12);
                    // Cleared first so that a repeated refresh rebuilds the tabs instead of adding
                    // to them.
                    liveBeans.clear();
                    tabCount = timeList.size();
                    for (int i = 0; i < timeList.size(); i++) {
                        LiveTabFragment liveTabFragment = new LiveTabFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("pager", i);
                        bundle.putLong("time", Long.valueOf(timeList.get(i)));
                        liveTabFragment.setArguments(bundle);
                        LiveBean liveBean = new LiveBean();
                        liveBean.setTime(Long.valueOf(timeList.get(i)));
                        liveBean.setFragment(liveTabFragment);
                        liveBeans.add(liveBean);
                    }
                    initViewPager();
                    break;
                // An empty content list turns the empty state on, and any other list turns it off.
                // Either way the data goes to liveAdapter, loading more is switched off with
                // setNoMore, and the wrapping adapter redraws.
                case 49:
                    roomData = (AllLiveClassRoomBean) msg.obj;
                    mLRecyclerView.refreshComplete(12);
                    if (roomData.getContent().size() > 0) {
                        nodataLayout.setVisibility(View.GONE);
                        setEmptyStateWithReason(false, false);
                    } else {
                        setEmptyStateWithReason(true, false);
                    }
                    liveAdapter.setClassRoomBean(roomData);
                    mLRecyclerView.setNoMore(true, 0);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                // Failure shows the empty state with its reason flag set.
                case 0:
                    setEmptyStateWithReason(true, true);
                    break;
            }
        }
    };

    /**
     * 初始化日期标签页
     */
    private void initViewPager() {
        // Runs on each what 50 message and sets the pager's listener, adapter and navigator anew
        // each time.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Resizes the pager to the selected page, as is done for page 0 below before the
                // adapter is set.
                viewPager.resetHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        viewPager.resetHeight(0);
        // Keeps up to six pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return liveBeans.size();
            }

            @Override
            public Fragment getItem(int i) {
                // Returns the fragment built in the what 50 case rather than creating one, so each
                // tab keeps the arguments set there.
                return liveBeans.get(i).getFragment();
            }
        });
        indicator.setBackgroundColor(getResources().getColor(R.color.graywhite));
        navigator = new CommonNavigator(this);
        navigator.setSkimOver(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return liveBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView linkPagerTitleView = new SimplePagerTitleView(context);
                // The title is the date from stampToDate, a newline, then the weekday.
                // substring(5) drops the first five characters. A string shorter than that throws;
                // the exception is printed and the full text is kept.
                String time = LiveUtils.stampToDate(liveBeans.get(index).getTime()) + "\n" + CommonUtils.weekdayOfDate(DateUtils2.formatMillis(liveBeans.get(index).getTime()));
                try {
                    time = time.substring(5, time.length());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Replaces each literal backslash-n pair with a real newline.
                String str = time.replace("\\n", "\n");
                SpannableString spantext = new SpannableString(str);
                // Style1 covers [0, length-3) and style2 covers the last two characters. Example:
                // a 10-character string gets style1 on indexes 0 to 6, no style on 7, and style2
                // on 8 and 9.
                spantext.setSpan(new TextAppearanceSpan(activity, R.style.live_show_text_style1), 0,
                        str.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spantext.setSpan(new TextAppearanceSpan(activity, R.style.live_show_text_style2),
                        str.length() - 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                linkPagerTitleView.setText(spantext, TextView.BufferType.SPANNABLE);
                linkPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                linkPagerTitleView.setSelectedColor(getResources().getColor(R.color.red));
                linkPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title moves the pager to that tab.
                        viewPager.setCurrentItem(index);
                    }
                });
                return linkPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The later setLineHeight and setColors calls replace these values, so the line
                // drawn is 2dp high and red, 48dp down.
                indicator.setLineHeight(UIUtil.dip2px(context, 50.0));
                indicator.setColors(getResources().getColor(R.color.white));
                indicator.setYOffset(UIUtil.dip2px(context, 48));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.red));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // Binds the indicator to the pager so that scrolling the pager moves the indicator.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    public WrapContentViewPager getViewPager() {
        return viewPager;
    }

}
