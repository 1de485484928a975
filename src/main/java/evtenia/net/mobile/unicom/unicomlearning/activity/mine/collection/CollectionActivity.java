/*
 * Shows the user's collections as three swipeable tabs for courses, documents and cases: a
 * ViewPager of fragments under a MagicIndicator title bar. onLoad sets the title, fills pagerBeans
 * and then wires the pager and the indicator. Both adapters read the same pagerBeans list for
 * their counts, fragments and titles. onLoadData does nothing here, so all loading is left to the
 * tab fragments. The back button closes the screen.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.collection;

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
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;

public class CollectionActivity extends BaseActivity {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Ordered list of tabs shared by the pager adapter and the navigator adapter. Entry i supplies
     * both the fragment for page i and the title at index i, so a tab's title and its page stay
     * matched.
     */
    private List<PagerBean> pagerBeans = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_pager;
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.mine_collection);
        // initPagers has to run before setupViewPager, because both adapters read pagerBeans as
        // soon as they are attached; an empty list at that point would give zero pages and zero
        // titles.
        initPagers();
        setupViewPager();
    }
    private void initPagers() {
        // Clearing first keeps the list at exactly three entries if onLoad runs more than once.
        pagerBeans.clear();

        PagerBean firstPage = new PagerBean();
        firstPage.setFragment(new CollectionCourseFragment());
        firstPage.setTitleStr("课程");
        pagerBeans.add(firstPage);

        PagerBean secondPage = new PagerBean();
        secondPage.setFragment(new CollectionFileFragment());
        secondPage.setTitleStr("文档");
        pagerBeans.add(secondPage);

        PagerBean thirdPage = new PagerBean();
        thirdPage.setFragment(new CollectionCaseFragment());
        thirdPage.setTitleStr("案例");
        pagerBeans.add(thirdPage);
    }

    private void setupViewPager() {
        // getItem returns the fragment instance built in initPagers, not a new one; getCount
        // follows the size of pagerBeans, which is three.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pagerBeans.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return pagerBeans.size();
            }
        });

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list counts as zero titles, so the navigator draws an empty bar instead
                // of throwing.
                return pagerBeans == null ? 0 : pagerBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A ColorTransitionPagerTitleView blends its text between the gray normal colour
                // and the red selected colour as the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagerBeans.get(index).getTitleStr());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                // index is final so the listener can capture it; a tap on a title moves the pager
                // to the matching page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the full
                // tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });

        // Adjust mode spreads the three titles evenly across the bar's width, so the bar does not
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so swiping
        // moves the underline and the highlighted title.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // With a limit of 3 and only three tabs, the pager keeps every other tab's page around it,
        // so switching tabs does not tear down a tab.
        mViewPager.setOffscreenPageLimit(3);

    }
    @OnClick
    @Override
    public void onClick(View view) {
        // goBack is the only id handled; a click from any other view is ignored.
        switch (view.getId()){
            case R.id.goBack:
                finish();
                break;
        }
    }
}
