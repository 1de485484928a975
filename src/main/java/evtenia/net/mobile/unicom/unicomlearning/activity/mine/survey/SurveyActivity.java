/*
 * Screen that lists the user's surveys. It uses the shared base pager layout with one page, a
 * SurveyJoinedFragment titled "已报名" (signed up). onLoad builds the page list and then wires a
 * FragmentPagerAdapter and a MagicIndicator navigator to it, although the indicator itself is
 * hidden. The right-hand title text opens a small drop-down with three filters. Each choice
 * dismisses the popup and passes a filter code straight to the fragment, which reloads its list.
 * The filter button is visible only while page 0 is selected.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.survey;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;

public class SurveyActivity extends BaseActivity {

    @BindView(R.id.right_text)
    TextView rightText;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Every pager adapter and navigator callback reads this list, so it must be filled by
     * initPagers before initViewPager attaches the adapters.
     */
    private List<PagerBean> pagers = new ArrayList<>();
    private CustomPopupWindow popupWindow;
    /**
     * A direct reference is kept so the filter popup can call setFilter on the same fragment
     * instance the ViewPager shows.
     */
    private SurveyJoinedFragment joinedFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_pager;
    }

    @Override
    public void onLoad() {
        // The filter button starts visible because page 0 is the initial page.
        rightText.setVisibility(View.VISIBLE);
        setTextRes(titleText, R.string.mine_survey);
        initPagers();
        initViewPager();
    }

    private void initPagers() {

        // With only one page, a tab strip would add nothing, so the indicator is hidden. It is
        // still configured below so more pages would only need adding to pagers.
        magicIndicator.setVisibility(View.GONE);
        // The list is cleared before adding so that another call to onLoad does not leave
        // duplicate pages.
        pagers.clear();
        PagerBean pagerBean = new PagerBean();
        joinedFragment=new SurveyJoinedFragment();
        pagerBean.setFragment(joinedFragment);
        pagerBean.setTitleStr("已报名");
        pagers.add(pagerBean);
    }

    private void initViewPager() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pagers.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the instance built in initPagers instead of creating a new one.
                return pagers.get(position).getFragment();
            }
        });

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // pagers is initialised at declaration, so the null guard only matters if the
                // field is later set to null.
                return pagers == null ? 0 : pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagers.get(position).getTitleStr());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        // Adjust mode spreads the titles evenly across the indicator width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // This binding keeps the indicator's selection and scroll in step with the ViewPager in
        // both directions.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The filters apply only to the joined-surveys fragment at position 0. The button
                // is shown there and hidden on any other page.
                if(position==0){
                    rightText.setVisibility(View.VISIBLE);
                }else{
                    rightText.setVisibility(View.GONE);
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

    /**
     * Butter Knife routes both the back button and the filter text to this handler. Ids not listed
     * fall through and are ignored.
     */
    @OnClick({
            R.id.goBack, R.id.right_text})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.right_text:
                showFilterPopup();
                break;
            default:
                break;
        }
    }

    private void showFilterPopup() {
        // A new content view and a new popup are built on every tap. The listeners are attached
        // before the build so each option is ready as soon as the popup shows.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_survet_filter, null);
       setFilterListeners(contentView);
        // The popup is 90dp wide, converted to pixels for the device density, and as tall as its
        // content. Because it is focusable and outside-touchable, a tap outside it dismisses it.
        popupWindow = new CustomPopupWindow.PopupBuilder(activity)
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setSize(DensityUtils.dip2px(activity, 90f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        // The popup drops below the filter text, shifted down by 5 pixels.
        popupWindow.showAsDropDown(rightText, 0, 5);
    }

    private void setFilterListeners( View contentView){
        View.OnClickListener optionListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss reads the field at click time, so it closes the popup most recently
                // built.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                switch(v.getId()){
                    // The three options map to the filter codes "" (all), "Y" (answered) and "N"
                    // (unanswered). These codes become filterType in SurveyJoinedFragment and are
                    // sent as-is in its survey request.
                    case R.id.all:
                        if (joinedFragment != null) {
                            joinedFragment.setFilter("");
                        }
                        break;
                    case R.id.isAnswer:
                        if (joinedFragment != null) {
                            joinedFragment.setFilter("Y");
                        }
                        break;
                    case R.id.unAnswer:
                        if (joinedFragment != null) {
                            joinedFragment.setFilter("N");
                        }
                        break;

                }
            }
        };
        ButterKnife.findById(contentView, R.id.all).setOnClickListener(optionListener);
        ButterKnife.findById(contentView, R.id.isAnswer).setOnClickListener(optionListener);
        ButterKnife.findById(contentView, R.id.unAnswer).setOnClickListener(optionListener);
    }
}
