/*
 * Shows the archive screen as three swipeable tabs for training classes, exams and courses, each
 * page backed by its own fragment. onLoad sets the title, fills the pagers list and then wires
 * that same list into both the ViewPager adapter and a MagicIndicator tab strip. Because both
 * adapters read pagers by position, page i and tab title i always come from the same entry. The
 * back button finishes the activity, and each page fragment loads its own data.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;

/**
 * 入档
 */

public class ArchiveActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;


    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.right_tv_icon)
    LinearLayout rightTvIcon;

    /**
     * Shared source for both adapters; the order of entries here is the order of pages and tab
     * titles on screen.
     */
    private List<PagerBean> pagers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Generic pager layout; the four bound fields above require it to contain view_pager,
        // magic_indicator, title_text and right_tv_icon.
        return R.layout.activity_base_pager;
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back button is handled; clicks from any other view id fall through the
            // switch and do nothing.
            case R.id.goBack:
                finish();
                break;

        }
    }

    /**
     * Intentionally empty here because each tab fragment fetches its own list.
     */
    @Override
    public void onLoadData() {

    }

    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.mine_archives);
        // Must run before initPagerAndIndicator, since both adapters' getCount read pagers and
        // would report zero pages if it were still empty.
        initPagers();
        initPagerAndIndicator();
    }

    private void initPagers() {
        // Clearing first means a second onLoad rebuilds three tabs rather than appending three
        // more.
        pagers.clear();

        // Added first, so it becomes index 0; the exam page becomes index 1 and the course page
        // index 2.
        PagerBean dimensionBean = new PagerBean();
        dimensionBean.setFragment(new ArchiveTrainFragment());
        dimensionBean.setTitleStr("培训班");
        pagers.add(dimensionBean);

        PagerBean dimensionBean2 = new PagerBean();
        dimensionBean2.setFragment(new ArchiveExamFragment());
        dimensionBean2.setTitleStr("考试");
        pagers.add(dimensionBean2);

        PagerBean dimensionBean3 = new PagerBean();
        dimensionBean3.setFragment(new ArchiveCourseFragment());
        dimensionBean3.setTitleStr("课程");
        pagers.add(dimensionBean3);
    }

    private void initPagerAndIndicator() {
        // Returns the fragments created in initPagers; a FragmentPagerAdapter keeps fragments it
        // has already added in the FragmentManager, so getItem runs only when a page is first
        // instantiated.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return pagers.size();
            }

            @Override
            public Fragment getItem(int arg0) {
                return pagers.get(arg0).getFragment();
            }
        });

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagers == null ? 0 : pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The color-transition title blends from gray to the red selected color as the
                // user swipes between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagers.get(index).getTitleStr());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                // index is final so each title's click listener switches to its own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the width of the selected title's text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });
        // Adjust mode spreads the three titles evenly across the strip instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline and
        // title colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // With three pages and a limit of 5, every page stays within the offscreen range of any
        // other, so once created no fragment's view is torn down while swiping and each list keeps
        // its loaded rows and filter state.
        mViewPager.setOffscreenPageLimit(5);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
}
