/*
 * Shows a resource centre as four swipeable fragment pages under a tab strip. A filter drawer
 * holds a separate filter panel for each of the first three pages. onLoad sets the title, fills
 * pagerBeans, locks the drawer and then wires the pager. The ViewPager adapter and the tab
 * navigator adapter both read the shared pagerBeans list, so it must be filled before
 * initViewPager runs. Changing the page swaps which filter panel is visible in the drawer.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.UiUtils;

public class ResourcesCenterActivity extends BaseActivity {


    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.resources_mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.resource_file_docScreen)
    RelativeLayout docScreen;
    @BindView(R.id.resource_case_caseScreen)
    RelativeLayout caseScreen;
    @BindView(R.id.resource_public_specialScreen)
    RelativeLayout publicScreen;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.resource_magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * The list order is the tab order. Indexes 0 to 2 are matched by position to docScreen,
     * caseScreen and publicScreen in onPageSelected, so reordering entries means updating that
     * switch too.
     */
    private List<PagerBean> pagerBeans = new ArrayList<>();

    /**
     * The order matters. Both adapters and setOffscreenPageLimit read pagerBeans.size(), so
     * initPagerData must run before initViewPager or the pager would be created with zero pages.
     */
    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.home_resource_center);
        initPagerData();
        initDrawer();
        initViewPager();
    }

    /**
     * Only the back button is bound here; any other view id falls through the switch and does
     * nothing.
     */
    @Override
    @OnClick(R.id.goBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goBack:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. They are null until this call, so nothing may touch them
        // before it.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadData() {

    }

    // The drawer can only be used while open; otherwise it stays locked closed
    private void initDrawer() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Sets the starting state. The listener only changes the lock mode after an open or close
        // event, so without this line users could swipe the drawer open from the edge.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void initPagerData() {
        // Clearing first keeps a repeat call from appending duplicate tabs. Each call also creates
        // new fragment instances.
        pagerBeans.clear();
        ResourcesFileFragment fileFragment = new ResourcesFileFragment();
        PagerBean fileBean = new PagerBean();
        fileBean.setFragment(fileFragment);
        fileBean.setTitleStr("文档");
        pagerBeans.add(fileBean);

        ResourcesCaseFragment caseFragment = new ResourcesCaseFragment();
        PagerBean caseBean = new PagerBean();
        caseBean.setFragment(caseFragment);
        caseBean.setTitleStr("案例");
        pagerBeans.add(caseBean);

        ResourcesPublicFragment publicFragment = new ResourcesPublicFragment();
        PagerBean publicBean = new PagerBean();
        publicBean.setFragment(publicFragment);
        publicBean.setTitleStr("论文公示");
        pagerBeans.add(publicBean);

        // This fourth page has no matching filter panel, so selecting it hides all three panels.
        ClassDemeanorFragment demeanorFragment = new ClassDemeanorFragment();
        PagerBean demeanorBean = new PagerBean();
        demeanorBean.setFragment(demeanorFragment);
        demeanorBean.setTitleStr("班级风采");
        pagerBeans.add(demeanorBean);
    }

    private void initViewPager() {
        //初始化ViewPager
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

        //初始化顶部tab
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when the list is null, so the navigator draws no tabs instead of
                // throwing.
                return pagerBeans == null ? 0 : pagerBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagerBeans.get(position).getTitleStr());
                // The text size is a fixed value rather than a dimension resource.
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.course_tab_text_grey));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.course_tab_text_red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return UiUtils.createLinePagerIndicator(context);
            }
        });
        // Adjust mode spreads the titles evenly across the full width instead of letting them
        // scroll. This suits a small, fixed tab count such as four.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        // Keeps the tab highlight and underline following the pager's scroll and selection.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // With four pages the limit is 4, so every page stays alive after it is first shown.
        // Switching tabs therefore never rebuilds a fragment or loses its state.
        mViewPager.setOffscreenPageLimit(pagerBeans.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Hides all three panels before showing one, so only one panel is visible at a
                // time. ViewPager reports only changes in selection, not the starting page, so the
                // layout file decides which panel shows before the first swipe.
                docScreen.setVisibility(View.GONE);
                caseScreen.setVisibility(View.GONE);
                publicScreen.setVisibility(View.GONE);
                switch (position) {
                    case 0:
                        docScreen.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        caseScreen.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        publicScreen.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }
}
