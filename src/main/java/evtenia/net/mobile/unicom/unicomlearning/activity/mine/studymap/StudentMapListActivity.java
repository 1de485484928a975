/*
 * Builds a four-tab pager of study-map lists, each tab a StudentMapListFragment that differs only
 * in the "courseStatus" argument it is given. initPagers fills the shared pagers list first.
 * initIndicator then reads that list from both the ViewPager adapter and the MagicIndicator
 * navigator, so tab order and titles come from one place. onLoad runs the two in that order;
 * reversed, both adapters would see an empty list. The back button finishes the screen.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;

public class StudentMapListActivity extends BaseActivity {


    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Shared by both adapters; index i holds the fragment and title for tab i.
     */
    private List<PagerBean> pagers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_pager;
    }

    @Override
    public void onLoad() {
        setText(titleText, "学习地图");
        initPagers();
        initIndicator();
    }

    private void initPagers() {
        // Clearing first keeps a repeated call from stacking a second set of four tabs.
        pagers.clear();

        PagerBean bean1 = new PagerBean();//全部
        StudentMapListFragment fragment1 = new StudentMapListFragment();
        Bundle bundle1 = new Bundle();
        // An empty status is the unfiltered "all" tab; the other three pass a path-like suffix
        // that the fragment forwards unchanged to its list request.
        bundle1.putString("courseStatus", "");
        fragment1.setArguments(bundle1);
        bean1.setFragment(fragment1);
        bean1.setTitleStr("全部");
        pagers.add(bean1);

        PagerBean bean2 = new PagerBean();//未学习
        StudentMapListFragment fragment2 = new StudentMapListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("courseStatus", "/nostudy");
        fragment2.setArguments(bundle2);
        bean2.setFragment(fragment2);
        bean2.setTitleStr("未学习");
        pagers.add(bean2);

        PagerBean bean3 = new PagerBean();//未完成
        StudentMapListFragment fragment3 = new StudentMapListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("courseStatus", "/nocomplete");
        fragment3.setArguments(bundle3);
        bean3.setFragment(fragment3);
        bean3.setTitleStr("未完成");
        pagers.add(bean3);

        PagerBean bean4 = new PagerBean();//已完成
        StudentMapListFragment fragment4 = new StudentMapListFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("courseStatus", "/complete");
        fragment4.setArguments(bundle4);
        bean4.setFragment(fragment4);
        bean4.setTitleStr("已完成");
        pagers.add(bean4);
    }

    private void initIndicator() {
        // getItem returns the prebuilt instance, so each tab keeps the arguments set in
        // initPagers.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pagers.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pagers.get(position).getFragment();
            }
        });

        magicIndicator.setBackgroundColor(Color.WHITE);
        // Tab titles come from a navigator adapter separate from the pager adapter; both report
        // pagers.size(), which keeps title i in step with page i.
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagers == null ? 0 : pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                // ColorTransitionPagerTitleView blends from gray to the red selected color as the
                // pager scrolls; it is wrapped in a BadgePagerTitleView, which can overlay a badge
                // on the title.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagers.get(index).getTitleStr());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                // index is final, so each title's listener jumps to its own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });
        // Adjust mode lays the titles out evenly across the indicator's width instead of in a
        // scrolling strip.
        commonNavigator.setAdjustMode(true);

        magicIndicator.setNavigator(commonNavigator);
        // Links the two so that swiping moves the indicator and the scroll offset drives the title
        // colors.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        // With four pages, a limit of four keeps every tab's fragment alive once created, so
        // switching tabs does not rebuild a list or lose its position.
        mViewPager.setOffscreenPageLimit(pagers.size());
    }

    @Override
    public void onLoadData() {

    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Only the goBack view is handled; other ids fall through with no action.
        switch (view.getId()) {
            case R.id.goBack:
                //返回
                finish();
                break;
        }
    }
}
