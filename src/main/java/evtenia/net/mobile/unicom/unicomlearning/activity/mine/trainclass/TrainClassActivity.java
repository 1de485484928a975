/*
 * Hosts an enrolled-class list in a ViewPager, with a sort popup opened from the title bar's right
 * text. initPagers fills pagers with a single page. initIndicator wires both the pager adapter and
 * a tab navigator to that list, although the tab strip is hidden. Choosing a sort option dismisses
 * the popup and forwards a (sortOrder, sortType) pair to the fragment at the current pager
 * position, but only if that fragment implements TrainClassCallback.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass.callback.TrainClassCallback;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;

public class TrainClassActivity extends BaseActivity {
    /**
     * Ordered list of pages; the pager adapter and the tab navigator both read their count,
     * fragments and titles from it.
     */
    private List<PagerBean> pagers = new ArrayList<>();

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.title_text)
    TextView titleText;

    private CustomPopupWindow filterPopup;

    @Override
    public void onLoad() {
        setTextRes(titleText,R.string.mine_train_class);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("排序");
        // The strip is hidden, yet initIndicator still configures it and binds it to the pager.
        magicIndicator.setVisibility(View.GONE);
        initPagers();
        initIndicator();
    }

    private void initPagers() {
        // Cleared first so that a repeated call rebuilds the list instead of adding a duplicate
        // page.
        pagers.clear();
        PagerBean pagerBean1 = new PagerBean();
        pagerBean1.setFragment(new TrainClassSelectedFragment());
        pagerBean1.setTitleStr("已报名");
        pagers.add(pagerBean1);
    }
    private void initIndicator() {
        // FragmentPagerAdapter hands out the fragment instances stored in pagers, by position.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pagers.size();
            }

            @Override
            public Fragment getItem(int pos) {
                return pagers.get(pos).getFragment();
            }
        });
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero titles when pagers is null.
                return pagers == null ? 0 : pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the grey normal color and the red
                // selected color as the pager scrolls; tapping a title jumps the pager to that
                // index.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagers.get(index).getTitleStr());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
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
                // MODE_WRAP_CONTENT sizes the underline to the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }

        };
        commonNavigator.setAdapter(adapter);
        // Adjust mode spreads the titles evenly across the navigator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and scroll position in step with the ViewPager.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // goBack closes the screen; right_text, labelled 排序 in onLoad, opens the sort popup.
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.right_text://排序
                showFilterPopup();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Shared pager layout, which must provide the bound ids magic_indicator, view_pager,
        // right_text and title_text.
        return R.layout.activity_base_pager;
    }
    @Override
    public void onLoadData() {

    }
    private void showFilterPopup() {
        // A new popup is built each time it opens, without a background dim. filterPopup keeps the
        // latest one so the option listener can dismiss it.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.popview_train_class_filter, null);
        bindFilterClicks(popupView);
        filterPopup = new CustomPopupWindow.PopupBuilder(activity).setView(popupView).setFocusable(true).setOutsideTouchable(true).
                setSize(DensityUtils.dpToPx(activity, 90f), ViewGroup.LayoutParams.WRAP_CONTENT).
                build();
        filterPopup.showAsDropDown(rightText, 0, 5);
    }

    /**
     * Maps each option to the (sortOrder, sortType) pair passed to onItemChosen: name gives ("",
     * "N"), start_time gives ("startDate,desc", "T") and project gives ("", "P").
     */
    private void bindFilterClicks(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterPopup != null)
                    filterPopup.dismiss();
                switch (v.getId()) {
                    case R.id.name:
                        // The fragment is found by indexing FragmentManager.getFragments() with
                        // the pager's current position; with the single page that position is 0.
                        // The fragment is notified only when it implements TrainClassCallback.
                        BaseLazyFragment fg = (BaseLazyFragment) getSupportFragmentManager().getFragments().
                                get(mViewPager.getCurrentItem());
                        if (fg instanceof TrainClassCallback) {
                            ((TrainClassCallback) fg).onItemChosen("", "N");
                        }
                        break;
                    case R.id.start_time:
                        BaseLazyFragment fg1 = (BaseLazyFragment) getSupportFragmentManager().getFragments().
                                get(mViewPager.getCurrentItem());
                        if (fg1 instanceof TrainClassCallback) {
                            ((TrainClassCallback) fg1).onItemChosen("startDate,desc", "T");
                        }
                        break;
                    case R.id.project:
                        BaseLazyFragment fg2 = (BaseLazyFragment) getSupportFragmentManager().getFragments()
                                .get(mViewPager.getCurrentItem());
                        if (fg2 instanceof TrainClassCallback) {
                            ((TrainClassCallback) fg2).onItemChosen("", "P");
                        }
                        break;
                }
            }
        };

        // All three ids share one listener, whose switch tells them apart.
        ButterKnife.findById(contentView, R.id.start_time).setOnClickListener(listener);
        ButterKnife.findById(contentView, R.id.name).setOnClickListener(listener);
        ButterKnife.findById(contentView, R.id.project).setOnClickListener(listener);
    }
}
