/*
 * Hosts two swipeable pages, followed users first and fans second, in a ViewPager, with two custom
 * title labels above it that show which page is current. onLoad sets the screen title and fills
 * pagerItems before wiring the pager, because both adapters read pagerItems for their counts and
 * items. A MagicIndicator navigator with tab titles and an underline is built and bound to the
 * pager, but the indicator view is hidden. Switching happens by swiping or by tapping the
 * concern_lyt and fans_lyt views handled in onClick. Either way the selected page's label turns
 * red and the other grey.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.fans;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.fans.fragment.MyFansFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.fans.fragment.MyFollowerFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;

/**
 * 我的关注
 */
public class MyFansActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.fans_title)
    TextView fansTitle;
    @BindView(R.id.concern_title)
    TextView concernTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * One PagerBean per page in display order: index 0 holds the followed list, index 1 the fans
     * list. onPageSelected and onClick rely on this order.
     */
    private List<PagerBean> pagerItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.mine_fans);
        initPagers();
        setupPagerAndIndicator();
    }

    private void initPagers() {
        // Clearing first means a repeated onLoad rebuilds the two pages instead of appending two
        // more.
        pagerItems.clear();
        PagerBean pagerBean = new PagerBean();
        pagerBean.setFragment(new MyFollowerFragment());
        pagerBean.setTitleStr("关注");
        pagerItems.add(pagerBean);

        pagerBean = new PagerBean();
        pagerBean.setFragment(new MyFansFragment());
        pagerBean.setTitleStr("粉丝");
        pagerItems.add(pagerBean);
    }

    private void setupPagerAndIndicator() {
        // The indicator is hidden yet still fully configured and bound below, so it tracks the
        // pager even though it is not shown.
        magicIndicator.setVisibility(View.GONE);
        // getItem hands back the fragment instances created in initPagers rather than building new
        // ones.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pagerItems.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pagerItems.get(position).getFragment();
            }
        });

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator =
                new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerItems == null ? 0 : pagerItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                ColorTransitionPagerTitleView colorTransitionPagerTitleView =
                        new ColorTransitionPagerTitleView(context);

                colorTransitionPagerTitleView.setText(pagerItems.get(position).getTitleStr());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));

                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(position);
                    }
                });

                // The coloured title is wrapped in a badge view, which is what the navigator
                // receives.
                badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text instead of the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });

        // Adjust mode spreads the two titles evenly across the navigator width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator so the
        // underline follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // With only two pages, a limit of 3 keeps both fragments alive, so switching pages does
        // not rebuild their views.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the followed page, so concernTitle turns red; any other position,
                // which here is the fans page, turns fansTitle red instead.
                if (position == 0) {
                    concernTitle.setTextColor(getResources().getColor(R.color.main_color_red));
                    fansTitle.setTextColor(getResources().getColor(R.color.content_text_color_grey));
                } else {
                    concernTitle.setTextColor(getResources().getColor(R.color.content_text_color_grey));
                    fansTitle.setTextColor(getResources().getColor(R.color.main_color_red));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onLoadData() {

    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Each layout tap sets the label colours directly and then moves the pager; if the page
        // actually changes, onPageSelected applies the same colours again.
        switch (view.getId()) {
            case R.id.goBack: {
                finish();
            }
            break;
            case R.id.concern_lyt: {
                concernTitle.setTextColor(getResources().getColor(R.color.main_color_red));
                fansTitle.setTextColor(getResources().getColor(R.color.content_text_color_grey));
                mViewPager.setCurrentItem(0);
            }
            break;
            case R.id.fans_lyt: {
                concernTitle.setTextColor(getResources().getColor(R.color.content_text_color_grey));
                fansTitle.setTextColor(getResources().getColor(R.color.main_color_red));
                mViewPager.setCurrentItem(1);
            }
            break;
        }
    }

}
