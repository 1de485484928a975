/*
 * Shows a two-page editor for an existing course in a view pager with a tab strip. The first page
 * is the course information form and the second is the teacher list. Both fragments are built with
 * one shared Bundle carrying the class and course ids from the intent. onLoad reads those ids
 * before building the pages and then attaches the pager, so the pages have their arguments before
 * the adapter hands them out. Activity results arrive here and are forwarded to the course
 * information page, which owns the cover image flow.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.fragment.TmAddFaceCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.fragment.TmFaceCourseTeacherFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager;

public class TmAddFaceCourseEditActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    IndexViewPager mViewPager;
    @BindView(R.id.right_text)
    TextView rightText;

    private List<PagerBean> pagerBeans = new ArrayList<>();
    private long trainClassId;
    private long courseId;


    @Override
    public void onLoad() {
        // The ids must be read before setupPages, because they are copied into the fragment
        // arguments there.
        readIntentExtras();
        setText(titleText, "编辑课程");
        setupPages();
        setupViewPager();
    }

    /**
     * A missing extra becomes 0, which the fragments then receive as their id.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        trainClassId = intent.getLongExtra("trainClassId", 0);
        courseId = intent.getLongExtra("courseId", 0);
    }

    /**
     * Both fragments get the same Bundle instance. Clearing first means a second call replaces the
     * two pages instead of adding duplicates. The list order decides the page positions: course
     * information is 0 and teachers is 1.
     */
    private void setupPages() {
        Bundle data = new Bundle();
        data.putLong("trainClassId", trainClassId);
        data.putLong("courseId", courseId);

        pagerBeans.clear();
        PagerBean pagerBean = new PagerBean();
        TmAddFaceCourseFragment fragment = new TmAddFaceCourseFragment();
        fragment.setArguments(data);
        pagerBean.setFragment(fragment);
        pagerBean.setTitleStr("课程信息");
        pagerBeans.add(pagerBean);


        PagerBean pagerBean2 = new PagerBean();
        TmFaceCourseTeacherFragment teacherFragment = new TmFaceCourseTeacherFragment();
        teacherFragment.setArguments(data);
        pagerBean2.setFragment(teacherFragment);
        pagerBean2.setTitleStr("授课讲师");
        pagerBeans.add(pagerBean2);
    }

    private void setupViewPager() {
        // FragmentPagerAdapter asks getItem only for positions that have no fragment under its tag
        // yet, so after recreation the restored fragments are shown instead of the ones in
        // pagerBeans.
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
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(pagerBeans.get(index).getTitleStr());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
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
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab highlight and the line indicator in step with the pager's scrolling and
        // selected page.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.setScanScroll(false);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    @OnClick({R.id.goBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_scroll_pager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cover's album picker and cropper answer this activity; the course form takes them.
        // After recreation the displayed form is the one the fragment manager restored under the
        // pager's tag, not the instance built in setupPages.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        // Falls back to the instance from setupPages when nothing is registered under the tag yet,
        // for example if page 0 has not been created.
        if (fragment == null) {
            fragment = pagerBeans.get(0).getFragment();
        }
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
