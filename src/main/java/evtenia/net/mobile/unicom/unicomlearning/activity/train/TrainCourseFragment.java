/*
 * Builds a training-class screen from a search bar, a one-page tab pager and a sort popup. init
 * pads the title bar, wires the search field and button, fills the pagers list with a single
 * TrainClassHomeFragment page, then binds the pager and the tab strip to that list. Each search
 * action hides the keyboard and calls searchByKeyword on homeFragment. Each of the popup's three
 * sort options is passed to the page now on screen, but only if that page implements
 * TrainClassCallback. homeFragment and pagers are written in initPages and read later by the
 * listeners and both adapters.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass.TrainClassHomeFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass.callback.TrainClassCallback;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseSpaceRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.AppUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;

/**
 * ButterKnife binds the annotated view fields from the layout returned by getLayoutId, so each id
 * below has to exist in that layout.
 */
public class TrainCourseFragment extends BaseFragment {
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_btn)
    ImageView searchBtn;

    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.right_text)
    TextView rightText;

    /**
     * Replaced with a new popup on every showFilterPopup call; the option listener dismisses
     * whichever popup is stored here at that moment.
     */
    private CustomPopupWindow popupWindow;

    /**
     * Left empty, so this fragment sends no request of its own when loading is triggered.
     */
    @Override
    public void onLoadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_train_course;
    }

    /**
     * Stays null until initPages runs. Both search listeners call it directly.
     */
    TrainClassHomeFragment homeFragment;

    @Override
    public void init(View view) {
        AppUtils.setStatusBarPadding(getActivity(), llTitleBar);

        // Only one page exists, so the tab strip stays hidden, though initTabs still binds it to
        // the pager.
        magicIndicator.setVisibility(View.GONE);
        initSearchBar();
        // initPages must fill pagers before initTabs builds adapters that read its size.
        initPages();
        initTabs();
    }


    private void initSearchBar() {
        // The sort popup is anchored below this text view, so the label also sets where the popup
        // appears.
        rightText.setText("排序");
        rightIcon.setImageResource(R.mipmap.icon_trainclass_filter);
        searchEdit.setHint("请输入培训班名称");
        // This hint replaces the one set on the line above.
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // homeFragment is assigned in initPages, after these listeners are registered but
                // before any user action can fire them.
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // The keyword is not passed here; the call has no arguments.
                homeFragment.searchByKeyword();
                // Returning true consumes every editor action, whatever key or IME action
                // triggered it.
                return true;
            }
        });
        // Runs the same two steps as the editor action: hide the keyboard, then search.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                homeFragment.searchByKeyword();
            }
        });
    }

    /**
     * The pager adapter and the navigator adapter both read this list. Its order sets the tab
     * order and the pager positions used by the sort options.
     */
    private List<PagerBean> pagers = new ArrayList<>();

    private void initPages() {
        // Clearing first keeps a repeated init from adding a second "已报名" page.
        pagers.clear();
        // Each page needs one bean, which pairs the page fragment with its tab title.
        PagerBean pagerBean = new PagerBean();


        homeFragment = new TrainClassHomeFragment();

        pagerBean.setFragment(homeFragment);
        pagerBean.setTitleStr("已报名");
        pagers.add(pagerBean);
    }

    private void initTabs() {
        // The child fragment manager is used because these pages live inside this fragment.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // With the single page from initPages this returns 1.
                return pagers.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the instance stored in pagers. FragmentPagerAdapter calls getItem only
                // when it has no fragment for that position yet.
                return pagers.get(position).getFragment();
            }

        });

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(hostActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts from the same list as the pager adapter, so the number of tabs matches
                // the number of pages.
                return pagers == null ? 0 : pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title's color changes gradually between the gray normal color and the red
                // selected color as the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagers.get(index).getTitleStr());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                // index is final so this listener keeps the tab's own position. Tapping a title
                // jumps to its page.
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
                // In wrap-content mode the underline is only as wide as the title text, not the
                // whole tab.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });
        // Adjust mode spreads the tab titles across the full width.
        commonNavigator.setAdjustMode(true); // 自适应模式
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selection events to the indicator, so the hidden
        // tab strip still tracks the current page.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Each tap on the right-hand button builds and shows a new popup; no earlier popup is reused.
     */
    @OnClick({R.id.right_btn_layout})
    public void onClick() {
        showFilterPopup();
    }

    /**
     * The View-taking override is left empty; taps on the right button reach the annotated method
     * above.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Every call re-inflates the layout and binds fresh listeners to the new option views.
     */
    private void showFilterPopup() {
        // The popup is inflated without a parent; its width is set explicitly below.
        View contentView = LayoutInflater.from(hostActivity).inflate(R.layout.popview_train_class_filter, null);
        // 设置按钮的点击事件
        bindFilterClicks(contentView);

        // Width is fixed at 90dp and height wraps content; the background is dimmed to 0.7 alpha
        // while the popup is open.
        popupWindow = new CustomPopupWindow.PopupBuilder(hostActivity)
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(DensityUtils.dp2px(hostActivity, 90.0F), LinearLayout.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create();
        // Shown below the sort label, with the last argument aligning it to the right.
        popupWindow.showAsDropDown(rightText, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
    }

    private void bindFilterClicks(View parent) {
        // A single listener serves all three options, and the clicked view's id selects the sort.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the chosen sort is dispatched to the page.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The first argument to onItemChosen is a sort expression and the second a code.
                // "project" sends an empty sort with "P", "name" sends an empty sort with "N", and
                // "start_time" sends "startDate,desc" with "T".
                switch (v.getId()) {
                    case R.id.project:
                        // Assumes the child fragment list is in the same order as the pager pages,
                        // with one entry per page.
                        BaseSpaceRecyclerListFragment current =
                                (BaseSpaceRecyclerListFragment) getChildFragmentManager().getFragments().get(mViewPager.getCurrentItem());
                        // The sort only reaches a page that implements TrainClassCallback; any
                        // other page ignores the choice.
                        if (current instanceof TrainClassCallback) {
                            ((TrainClassCallback) current).onItemChosen("","P");
                        }
                        break;
                    // Same lookup and type check as the project case; only the code differs.
                    case R.id.name:
                        BaseSpaceRecyclerListFragment current1 =
                                (BaseSpaceRecyclerListFragment) getChildFragmentManager().getFragments().get(mViewPager.getCurrentItem());
                        if (current1 instanceof TrainClassCallback) {
                            ((TrainClassCallback) current1).onItemChosen("","N");
                        }
                        break;
                    // The only option that sends a non-empty sort expression.
                    case R.id.start_time:
                        BaseSpaceRecyclerListFragment current3 =
                                (BaseSpaceRecyclerListFragment) getChildFragmentManager().getFragments().get(mViewPager.getCurrentItem());
                        if (current3 instanceof TrainClassCallback) {
                            ((TrainClassCallback) current3).onItemChosen("startDate,desc","T");
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // These ids are looked up in the popup's inflated view, not in the fragment's layout.
        ButterKnife.findById(parent, R.id.start_time).setOnClickListener(listener);
        ButterKnife.findById(parent, R.id.name).setOnClickListener(listener);
        ButterKnife.findById(parent, R.id.project).setOnClickListener(listener);
    }


}
