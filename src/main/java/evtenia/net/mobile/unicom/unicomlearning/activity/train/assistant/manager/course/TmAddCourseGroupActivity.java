/*
 * Hosts two course-picking fragments in a ViewPager under a MagicIndicator tab bar, titled "课程库"
 * and "共享课程库". Both fragments receive the same Bundle carrying trainClassId from the intent.
 * onLoad sets that value first, then fills pagers, and only then builds the adapters, because both
 * the pager adapter and the navigator adapter read the pagers list. Tab taps move the pager, and
 * ViewPagerHelper keeps the indicator following the pager's swipes.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course;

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

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.fragment.TmAddCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.fragment.TmAddShareCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;

public class TmAddCourseGroupActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;

    //导航栏
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    //ViewPager
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    //右边按钮
    @BindView(R.id.right_text)
    TextView rightText;

    /**
     * Each entry pairs a fragment with its tab title; its position is both the page index and the
     * tab index.
     */
    private List<PagerBean> pagers = new ArrayList<>();
    private long trainClassId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_pager;
    }

    @Override
    public void onLoad() {
        // The intent is read before initPagers so the Bundle carries the real trainClassId, which
        // is 0 when the extra is missing.
        initIntent();

        setText(titleText, "选择课程");
        initPagers();
        initIndicator();
    }

    /**
     * 初始化 意图参数
     */
    private void initIntent(){
        trainClassId = getIntent().getLongExtra("trainClassId", 0);
    }

    /**
     * 初始化滑动
     */
    private void initPagers(){
        Bundle bundle = new Bundle();
        // One Bundle instance is given to both fragments, so each sees the same trainClassId.
        bundle.putLong("trainClassId", trainClassId);

        // The list is cleared so that running onLoad again rebuilds exactly two pages instead of
        // appending more.
        pagers.clear();
        PagerBean pagerBean;
        pagerBean = new PagerBean();

        TmAddCourseFragment courseFragment = new TmAddCourseFragment();
        courseFragment.setArguments(bundle);

        pagerBean.setFragment(courseFragment);
        pagerBean.setTitleStr("课程库");
        pagers.add(pagerBean);

        pagerBean = new PagerBean();
        TmAddShareCourseFragment courseShareFragment = new TmAddShareCourseFragment();
        courseShareFragment.setArguments(bundle);
        pagerBean.setFragment(courseShareFragment);
        pagerBean.setTitleStr("共享课程库");
        pagers.add(pagerBean);

    }

    /**
     * 初始化导航
     */
    private void initIndicator(){
        // The adapter serves the fragment objects held in pagers, so the tab order matches the
        // list order.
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
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagers == null ? 0 : pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(pagers.get(index).getTitleStr());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so this listener can capture it; a tap switches the pager
                        // to the matching page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });
        // Adjust mode spreads the tab titles across the bar's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding links the indicator to the pager's scroll and selection events, so swiping moves
        // the highlight.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }



    @Override
    @OnClick(R.id.goBack)
    public void onClick(View v){
        // Only goBack reaches this method, through its click binding; it simply closes the screen.
        switch (v.getId()){
            case R.id.goBack:
                finish();
                break;
        }
    }

    /**
     * Public, so a holder of this activity can close it with RESULT_OK for the screen that
     * launched it.
     */
    public void finishWithResultOk() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoadData() {

    }
}
