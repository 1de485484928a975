/*
 * Shows an exam result screen whose pager holds two tabs, each backed by its own new
 * TmExamResultFragment, with a MagicIndicator tab strip above it. onLoad sets the title, shows the
 * right-hand text view, fills pagerBeans and only then builds both adapters, because the pager and
 * the tab strip both read their page count, fragments and titles from that one list. Tapping a tab
 * title moves the pager, and ViewPagerHelper.bind makes swipes move the tab highlight. Tapping
 * goBack closes the activity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.exam;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.exam.fragment.TmExamResultFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;

public class TmExamResultActivity extends BaseActivity{
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Shared by the pager adapter and the tab adapter, so index i is both page i and tab i; it has
     * to be filled before either adapter is set.
     */
    private List<PagerBean> pagerBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // The layout has to supply every view id bound by the fields above, or ButterKnife cannot
        // bind them.
        return R.layout.activity_base_pager;
    }

    @Override
    public void onLoad() {
        setText(titleText, "考试结果");

        rightText.setVisibility(View.VISIBLE);
        rightText.setText("筛选");

        // Must run before initPagerAndIndicator: the adapters take their counts from pagerBeans,
        // so with the order reversed the pager and the strip would start with zero pages.
        initPagers();

        initPagerAndIndicator();
    }

    private void initPagers() {
        // Clearing first keeps a repeated call from doubling the tabs, for example four pages
        // instead of two.
        pagerBeans.clear();
        PagerBean bean = new PagerBean();
        // Each tab gets a separate fragment instance, built without arguments, so both pages start
        // out alike.
        bean.setFragment(new TmExamResultFragment());
        bean.setTitleStr("已参加");
        pagerBeans.add(bean);

        PagerBean bean1 = new PagerBean();
        bean1.setFragment(new TmExamResultFragment());
        bean1.setTitleStr("未参加");
        pagerBeans.add(bean1);
    }

    private void initPagerAndIndicator() {
        // FragmentPagerAdapter asks getItem only for a position whose fragment the fragment
        // manager does not already hold; after that it reuses the stored fragment.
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
            public IPagerTitleView getTitleView(Context context, final int position) {
                // ColorTransitionPagerTitleView blends the title between the gray normal colour
                // and the red selected colour as the pager scrolls between tabs.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagerBeans.get(position).getTitleStr());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured as final, so each title's listener jumps to its own
                        // page: tapping the second title selects page 1.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the selected title's text
                // rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });
        // Adjust mode divides the strip width evenly among the titles, so with two tabs each takes
        // half the width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Without this binding the strip would not follow swipes, and a swiped page would leave
        // the old tab highlighted.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @OnClick({R.id.right_text, R.id.goBack})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goBack:
                finish();

                break;
        }
    }

    @Override
    public void onLoadData() {

    }
}
