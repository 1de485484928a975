/*
 * Builds a points-detail screen with four tabs. Each tab is a separate IntegralDetailFragment,
 * shown in a ViewPager and paired with a MagicIndicator tab strip. onLoad sets the title and then
 * builds everything in initViewPager: it fills pagerBeans, attaches a FragmentPagerAdapter, builds
 * a CommonNavigator and binds indicator and pager together. Both adapters read the same pagerBeans
 * list, so its order sets both the page order and the tab labels. Tab taps move the pager, and
 * pager swipes move the indicator. onLoadData requests nothing.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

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
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.fragment.IntegralDetailFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;

public class IntegralDetailActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * This one list backs both the pager adapter and the navigator adapter. It must be filled
     * before either adapter is asked for its count.
     */
    private List<PagerBean> pagerBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integraldetail;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoad() {
        // The title is set before the pager is built. Both steps use @BindView fields, so the
        // views must already be bound when onLoad runs.
        title_tv.setText("积分明细");
        initViewPager();
    }

    private void initPagers() {
        // Clearing first means a repeated call rebuilds exactly four entries instead of growing to
        // eight.
        pagerBeans.clear();
        PagerBean pagerBean1 = new PagerBean();
        // Each tab gets its own new fragment instance with no arguments. In this code the four
        // pages differ only by their title.
        pagerBean1.setFragment(new IntegralDetailFragment());
        pagerBean1.setTitleStr("未完成兑换");
        pagerBeans.add(pagerBean1);

        PagerBean pagerBean2 = new PagerBean();
        pagerBean2.setFragment(new IntegralDetailFragment());
        pagerBean2.setTitleStr("已完成兑换");
        pagerBeans.add(pagerBean2);

        PagerBean pagerBean3 = new PagerBean();
        pagerBean3.setFragment(new IntegralDetailFragment());
        pagerBean3.setTitleStr("积分已使用");
        pagerBeans.add(pagerBean3);

        PagerBean pagerBean4 = new PagerBean();
        pagerBean4.setFragment(new IntegralDetailFragment());
        pagerBean4.setTitleStr("积分已获取");
        pagerBeans.add(pagerBean4);
    }

    private void initViewPager() {

        // The pages must exist before setAdapter, because the pager asks getCount right away.
        initPagers();

        // FragmentPagerAdapter calls getItem only when the fragment manager does not already hold
        // a fragment for that position. It then hands back the prebuilt instance from pagerBeans.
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
        // The navigator uses the activity field inherited from BaseActivity as its context.
        CommonNavigator commonNavigator = new CommonNavigator(this.activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard never triggers here, because the list is created at declaration
                // and never reassigned.
                return pagerBeans == null ? 0 : pagerBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal gray and the selected
                // red as the pager scrolls between tabs.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(pagerBeans.get(index).getTitleStr());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                // The tap changes only the pager. The indicator follows through the
                // ViewPagerHelper binding made below.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the tab's title text rather
                // than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });

        // Adjust mode spreads the four titles evenly across the full width instead of making a
        // scrolling strip.
        commonNavigator.setAdjustMode(true);

        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the indicator. This needs
        // setNavigator to have run first.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onLoadData() {

    }
}
