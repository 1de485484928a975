/*
 * Shows the area archive screen as two swipeable pages, a course list and an exam list, under a
 * tab indicator and a right-hand header action. onLoad fills pagerList first and then builds the
 * pager adapter and the indicator, which both read that list in the same order. Changing page
 * swaps the right-hand label, and tapping that action opens the course filter popup on page 0 and
 * the exam filter popup on any other page, so label and popup follow the current page.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.area;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;

public class AreaArchiveActivity extends BaseActivity {
    @BindView(R.id.right_tv_icon)
    LinearLayout rightTvIcon;
    @BindView(R.id.right_iv_icon_text)
    TextView rightIvIconText;
    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Index i holds both the fragment the ViewPager shows at position i and the title the
     * indicator draws there; onLoad fills it before either adapter reads it.
     */
    private List<PagerBean> pagerList = new ArrayList<>();

    @Override
    public void onLoad() {
        rightTvIcon.setVisibility(View.VISIBLE);
        // Label for the first page shown; onPageSelected keeps it in step when the page changes.
        rightIvIconText.setText("创新业务");
        setTextRes(titleText, R.string.area_archives);
        initPagers();
        initViewPagerAndIndicator();
    }

    @Override
    public void onLoadData() {

    }

    private void initPagers() {
        String[] titles = {"课程", "考试"};
        // Clearing first means a repeat call still leaves exactly two pages, course at 0 and exam
        // at 1.
        pagerList.clear();
        PagerBean pagerBean;

        pagerBean = new PagerBean();
        pagerBean.setFragment(new AreaArchiveCourseFragment());
        pagerBean.setTitleStr(titles[0]);
        pagerList.add(pagerBean);

        pagerBean = new PagerBean();
        pagerBean.setFragment(new AreaArchiveExamFragment());
        pagerBean.setTitleStr(titles[1]);
        pagerList.add(pagerBean);
    }

    private void initViewPagerAndIndicator() {
        //ViewPage
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pagerList.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Hands back the instances built in initPagers; FragmentPagerAdapter calls getItem
                // only when it holds no fragment for that position yet.
                return pagerList.get(position).getFragment();
            }
        });

        //Indicator
        magicIndicator.setBackgroundColor(Color.WHITE);
        // ViewPagerHelper.bind below moves the indicator with swipes, and each title's click
        // listener moves the pager, so tabs and pages track each other both ways.
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerList == null ? 0 : pagerList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagerList.get(position).getTitleStr());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured per title, so tapping the second title selects page
                        // 1.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the red underline to the title text rather than to the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 gets the exam label, matching the popup choice in
                // onClick.
                if (position == 0) {
                    rightIvIconText.setText("创新业务");
                } else {
                    rightIvIconText.setText("全部考试");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.right_tv_icon:
                // Checks the page at click time, so on page 1 the tap opens the exam filter.
                if (mViewPager.getCurrentItem() == 0){
                    showCourseFilterPopup();
                }else {
                    showExamFilterPopup();
                }
                break;
        }
    }

    private void showCourseFilterPopup() {
        // A fresh popup on each tap, 90dp converted to pixels wide, closed by outside touches and
        // shown 5 pixels below the header action.
        new CustomPopupWindow.PopupBuilder(activity)
                .setContentView(LayoutInflater.from(activity).inflate(R.layout.popwindow_area_course_filter, null))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setSize(DensityUtils.dip2px(activity, 90.0F), ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
                .showAsDropDown(rightTvIcon, 0, 5);
    }

    private void showExamFilterPopup() {
        // Same size and anchor as the course popup; only the inflated layout differs.
        new CustomPopupWindow.PopupBuilder(activity)
                .setContentView(LayoutInflater.from(activity).inflate(R.layout.popwindow_exam_filter, null))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setSize(DensityUtils.dip2px(activity, 90.0F), ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
                .showAsDropDown(rightTvIcon, 0, 5);
    }

    @Override
    protected int getLayoutId() {
        // The bound fields above must exist in this layout, since a required ButterKnife binding
        // throws when its view is missing.
        return R.layout.activity_base_pager;
    }

}
