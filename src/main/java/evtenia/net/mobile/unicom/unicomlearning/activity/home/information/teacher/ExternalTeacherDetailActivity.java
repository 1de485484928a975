/*
 * Shows a teacher's details as three swipeable fragment pages under a tab strip inside a
 * collapsing app bar. onLoad sets the title, fills pagerBeans, builds the pager and the tab strip
 * from that list, then attaches the app bar listeners. The order matters because both pager
 * adapters read pagerBeans. As the app bar scrolls, the toolbar background fades from transparent
 * to white, and the back icon and title colour swap between a light style and a dark style.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.teacher;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.AppBarStateChangeListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.teacher.fragment.ExTeacherExperienceFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.teacher.fragment.ExTeacherInfoFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.teacher.fragment.ExTeacherMainCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.MySimplePagerTitleView;

public class ExternalTeacherDetailActivity extends BaseActivity {


    /**
     * Shared source of pages. Each entry holds a fragment and its tab title, and both the pager
     * adapter and the tab navigator read from it.
     */
    private List<PagerBean> pagerBeans = new ArrayList<>();
    @BindView(R.id.view_pager)
    AdvViewPager mViewPager;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;

    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.back  ) ImageView backImg;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_external_teacher_detail;
    }

    private void initPagers() {
        // The list is cleared first so that a second call rebuilds exactly three entries instead
        // of adding to the earlier ones.
        pagerBeans.clear();
        PagerBean pagerBean = new PagerBean();
        pagerBean.setFragment(new ExTeacherInfoFragment());
        pagerBean.setTitleStr("个人简介");
        pagerBeans.add(pagerBean);

        PagerBean pagerBean1 = new PagerBean();
        pagerBean1.setFragment(new ExTeacherExperienceFragment());
        pagerBean1.setTitleStr("授课经验");
        pagerBeans.add(pagerBean1);

        PagerBean pagerBean2 = new PagerBean();
        pagerBean2.setFragment(new ExTeacherMainCourseFragment());
        pagerBean2.setTitleStr("主讲课程");
        pagerBeans.add(pagerBean2);

    }

    /**
     * Must run after initPagers, because both adapters take their counts from pagerBeans.
     */
    private void initViewPager() {

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pagerBeans.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the fragment instance stored in pagerBeans, so each page keeps the same
                // fragment object instead of getting a new one per call.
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
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(pagerBeans.get(position).getTitleStr());
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_3b3b3b));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to its page. ViewPagerHelper.bind below
                        // carries pager scrolls back to the tab strip.
                        mViewPager.setCurrentItem(position);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // With three pages, a limit of 5 keeps every fragment alive while the user swipes between
        // tabs.
        mViewPager.setOffscreenPageLimit(5);

    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Only the back view closes the screen; all other clicks are ignored.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onLoad() {
        titleTv.setText("讲师详情");
        titleRight.setVisibility(View.GONE);
        initPagers();
        initViewPager();
        setupAppBarListeners();
    }

    /**
     * Light style for an expanded or mostly transparent toolbar: this icon resource with white
     * title text.
     */
    private void applyExpandedStyle() {
        backImg.setImageResource(R.mipmap.lecturerzone_icon01);
        titleTv.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Dark style for a collapsed or mostly white toolbar: the back icon with a dark title colour.
     */
    private void applyCollapsedStyle() {
        backImg.setImageResource(R.mipmap.back);
        titleTv.setTextColor(getResources().getColor(R.color.title_4b414a));
    }

    private void setupAppBarListeners() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                Log.v("verticalOffset", "verticalOffset:" + verticalOffset + ",appBarLayout:" + appBarLayout.getMeasuredHeight());

                // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
                // collapses. Negating it gives the scrolled distance in pixels, which is used
                // directly as the alpha.
                int alpha = -verticalOffset;
                // Applies only while the distance is below both the bar's height and 255. Example:
                // offset -100 gives alpha 100, a white background at 100 of 255 opacity, and the
                // light style. Offset -200 gives the dark style.
                if ((alpha >= 0) && (alpha < appBarLayout.getMeasuredHeight()) && (alpha < 255)) {
                    toolbarTpye1.setBackgroundColor(Color.argb(alpha, 255, 255, 255));

                    // 125 is the switch point between the light and the dark style, near the
                    // middle of the 0–255 alpha range.
                    if (alpha<125){
                        applyExpandedStyle();
                    }else {
                        applyCollapsedStyle();
                    }

                } else if (alpha >= 255) {
                    // At 255 pixels or more, the toolbar is fully white with the dark style. A
                    // distance at or above the bar height but below 255 matches neither branch and
                    // leaves the last style in place.
                    applyCollapsedStyle();
                    toolbarTpye1.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        });

        // This second listener reacts only to the fully expanded and fully collapsed states. It
        // sets the styles at the two ends even when the offset listener's range conditions skip
        // them.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {

                Log.d("STATE", state.name());
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    //展开状态
                    applyExpandedStyle();

                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    //折叠状态
                    applyCollapsedStyle();
                    // Fully collapsed always ends opaque white, whatever alpha the offset listener
                    // last set.
                    toolbarTpye1.setBackgroundColor(Color.argb(255, 255, 255, 255));

                }
            }
        });
    }

    @Override
    public void onLoadData() {

    }
}
