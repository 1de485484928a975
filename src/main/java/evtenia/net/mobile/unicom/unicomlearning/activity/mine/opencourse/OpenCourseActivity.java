/*
 * Shows open courses in four swipeable tabs, each an OpenCourseFragment told its course status
 * through the courseStatus argument. onLoad builds the tab list and then wires a
 * FragmentPagerAdapter and a MagicIndicator title strip to the same pagerBeans list. The filter
 * row opens a popup with three options. Picking one records filterType and filterValue, updates
 * the filter label, and passes the value to all four fragments through setKeyword. The fragments
 * are kept in fields so that call can reach each of them directly.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.opencourse;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.UiUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.MySimplePagerTitleView;

public class OpenCourseActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.filter_text)
    TextView filterText;
    @BindView(R.id.filter_lyt)
    RelativeLayout filterLyt;

    /**
     * These are the same instances stored in pagerBeans. refreshFragments uses the fields to reach
     * each one without going through the pager.
     */
    private OpenCourseFragment allFragment, notStartedFragment, unfinishedFragment, completedFragment;
    /**
     * List order is both the pager order and the tab title order. Both adapters read this list.
     */
    private List<PagerBean> pagerBeans = new ArrayList<>();
    /**
     * Always changed together with filterValue and the label. 0 goes with "", 1 with REQUIRED and
     * 2 with OPEN, and it decides which popup option is shown red.
     */
    private int filterType = 0;
    private String filterValue = "";
    /**
     * A new popup is built each time the filter row is tapped. The option listener dismisses
     * whichever popup was built last.
     */
    private CustomPopupWindow filterPopup;

    /**
     * initPagerBeans must run before initTabs, because both pager adapters read pagerBeans for
     * their counts and items.
     */
    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.mine_open_class);
        initPagerBeans();
        initTabs();
    }

    /**
     * Clears the list first so a second onLoad does not double the tabs. It then creates four
     * fragments in a fixed order and gives each a courseStatus argument. Each status string is
     * passed unchanged to OpenCourseFragment, which sends it with every course request.
     */
    private void initPagerBeans() {
        pagerBeans.clear();
        PagerBean pagerBean = new PagerBean();
        allFragment = new OpenCourseFragment();
        Bundle bundle = new Bundle();
        // The first tab sends an empty status string.
        bundle.putString("courseStatus", "");
        allFragment.setArguments(bundle);
        pagerBean.setFragment(allFragment);
        pagerBean.setTitleStr("所有课程");
        pagerBeans.add(pagerBean);

        PagerBean pagerBean1 = new PagerBean();
        notStartedFragment = new OpenCourseFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("courseStatus", "N");
        notStartedFragment.setArguments(bundle1);
        pagerBean1.setFragment(notStartedFragment);
        pagerBean1.setTitleStr("未学习");
        pagerBeans.add(pagerBean1);

        PagerBean pagerBean2 = new PagerBean();
        unfinishedFragment = new OpenCourseFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("courseStatus", "I");
        unfinishedFragment.setArguments(bundle2);
        pagerBean2.setFragment(unfinishedFragment);
        pagerBean2.setTitleStr("未完成");
        pagerBeans.add(pagerBean2);

        PagerBean pagerBean3 = new PagerBean();
        completedFragment = new OpenCourseFragment();
        Bundle bundle3 = new Bundle();
        // Two codes go in one comma-joined string. The fragment passes it as-is to
        // ApiRequests.loadClassRooms.
        bundle3.putString("courseStatus", "C,P");
        completedFragment.setArguments(bundle3);
        pagerBean3.setFragment(completedFragment);
        pagerBean3.setTitleStr("已完成");
        pagerBeans.add(pagerBean3);
    }

    private void initTabs() {
        // getItem hands back the fragment already built for that position rather than creating a
        // new one.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pagerBeans.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pagerBeans.get(position).getFragment();
            }
        });

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerBeans == null ? 0 : pagerBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(pagerBeans.get(index).getTitleStr());
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.course_tab_text_grey));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.course_tab_text_red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title jumps the pager to that page. ViewPagerHelper.bind
                        // below keeps the indicator in step when the user swipes instead.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return UiUtils.createLinePagerIndicator(context);
            }
        });

        // Adjust mode spreads the four titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // With four pages, a limit of 3 keeps every page within reach of the current one. From
        // page 0, pages 1 to 3 stay alive, and likewise from any other page. Once created, no
        // fragment's view is torn down by swiping.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onLoadData() {
    }

    /**
     * ButterKnife routes taps on both the back button and the filter row to this method.
     */
    @OnClick({R.id.goBack, R.id.filter_lyt})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.filter_lyt:
                showFilterPopup();
                break;
        }
    }

    private void showFilterPopup() {
        // A fresh view is inflated for each popup with no parent. Its option colours therefore
        // start from the layout and are set again below.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.popview_open_course_filter, null);
        bindFilterOptions(rootView);
        filterPopup = new CustomPopupWindow.PopupBuilder(activity)
                .setView(rootView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(DensityUtils.dip2px(activity, 90), ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create();
        // Shown under the filter row with an x offset of 0 and a y offset of 5.
        filterPopup.showAsDropDown(filterLyt, 0, 5);
    }

    /**
     * Only the option matching the current filterType is turned red. The others keep the layout's
     * colour.
     */
    private void bindFilterOptions(View ppwView) {
        TextView all = ButterKnife.findById(ppwView, R.id.all);
        TextView required = ButterKnife.findById(ppwView, R.id.required);
        TextView open = ButterKnife.findById(ppwView, R.id.open);
        switch (filterType) {
            case 0:
                all.setTextColor(getResources().getColor(R.color.red));
                break;
            case 1:
                required.setTextColor(getResources().getColor(R.color.red));
                break;
            case 2:
                open.setTextColor(getResources().getColor(R.color.red));
                break;
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the choice is applied. filterPopup is assigned only
                // after bindFilterOptions returns, hence the null check.
                if (null != filterPopup) {
                    filterPopup.dismiss();
                }
                // Each branch sets filterType, filterValue and the label together, then refreshes.
                // Picking the option that is already selected still refreshes all four fragments.
                switch (v.getId()) {
                    case R.id.all:
                        filterType = 0;
                        filterValue = "";
                        filterText.setText("全部");
                        refreshFragments();
                        break;
                    case R.id.required:
                        filterType = 1;
                        filterValue = "REQUIRED";
                        filterText.setText("必修");
                        refreshFragments();
                        break;
                    case R.id.open:
                        filterType = 2;
                        filterValue = "OPEN";
                        filterText.setText("选修");
                        refreshFragments();
                        break;
                }
            }
        };
        all.setOnClickListener(onClickListener);
        required.setOnClickListener(onClickListener);
        open.setOnClickListener(onClickListener);
    }

    /**
     * Sends filterValue to the four fragments in tab order, and each setKeyword call triggers that
     * fragment's refreshData. An exception from one call skips the calls after it. It is caught
     * and printed, so the stored filter choice still stands.
     */
    private void refreshFragments() {
        try {
            allFragment.setKeyword(filterValue);
            notStartedFragment.setKeyword(filterValue);
            unfinishedFragment.setKeyword(filterValue);
            completedFragment.setKeyword(filterValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_course;
    }
}
