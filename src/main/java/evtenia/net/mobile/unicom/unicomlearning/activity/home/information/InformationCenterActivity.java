/*
 * Hosts a two-tab screen: a pager with an information fragment and an external-resources fragment,
 * and a tab strip above it that both follows and drives the pager. onLoad() sets the title, then
 * builds the page list, then the pager and the strip. initViewPager() must run after initPagers(),
 * because the pager adapter and the strip adapter both read their count and contents from the
 * shared pagers list. A tab tap moves the pager to that tab's index. ViewPagerHelper feeds the
 * pager's scroll events back into the strip, so the highlighted title and indicator line track
 * swipes.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.UiUtils;

/**
 * 信息中心 页
 */
public class InformationCenterActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;


    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Ordered page list; a page's index here is both its pager position and its tab index.
     */
    private List<PagerBean> pagers = new ArrayList<>();
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_text)
    TextView rightText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_center;
    }

    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.home_message_center);
        initPagers();
        initViewPager();
    }

    /**
     * 配置下 默认切换的类别- 信息/外部资源
     */
    private void initPagers() {
        // The list is cleared first so a repeat call rebuilds two pages instead of appending two
        // more.
        pagers.clear();

        PagerBean pagerBean = new PagerBean();
        // The information fragment is also kept in a field; the external-resources fragment lives
        // only in the list.
        informationFragment = new InformationFragment();
        pagerBean.setFragment(informationFragment);
        pagerBean.setTitleStr("信息");
        pagers.add(pagerBean);

        //外部资源
        pagerBean = new PagerBean();
        pagerBean.setFragment(new ExternalResourcesFragment());
        pagerBean.setTitleStr("外部资源");
        pagers.add(pagerBean);

    }

    private InformationFragment informationFragment;

    private void initViewPager() {
        // The adapter hands out the fragment instances stored in pagers. FragmentPagerAdapter asks
        // for a position only when that page's fragment is not already in the fragment manager.
        mViewPager.setAdapter(new FragmentPagerAdapter(this
                .getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pagers.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pagers.get(position).getFragment();
            }
        });

        // ----magicIndicator
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this.activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagers == null ? 0 : pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a colour-changing text view wrapped in a badge container, so the
                // library can show a badge next to the title.
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagers.get(index).getTitleStr());
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.course_tab_text_grey));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.course_tab_text_red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per tab, so tapping the second title selects page 1.
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return UiUtils.createLinePagerIndicator(context);
            }

        });
        // Adjust mode spreads the titles evenly across the strip's width instead of laying them
        // out in a scrolling row.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // A limit of 3 is more than the one neighbouring page here, so both fragments stay created
        // while the user swipes between them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @OnClick
    @Override
    public void onClick(View v) {
        // Only the back button is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;

        }

    }

    @Override
    public void onLoadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the @BindView fields stay null until this line
        // runs.
        ButterKnife.bind(this);

    }

}
