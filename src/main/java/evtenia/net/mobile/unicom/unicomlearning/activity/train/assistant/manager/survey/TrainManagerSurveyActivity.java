/*
 * Builds a two-page tab screen for one training class. onLoad reads trainClassId from the intent
 * and fills pagers with a survey fragment and an assessment fragment that share one argument
 * Bundle. It then hands that list to both the ViewPager adapter and the MagicIndicator navigator.
 * Because both adapters index the same list, a tab title's index and its page position always
 * agree. The back button finishes the activity, and onLoadData does nothing here.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey;

import android.content.Context;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey.fragment.TmAssessFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.survey.fragment.TmSurveyFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager;

/**
 * Hosts two tabs, survey and assessment, for one training class. Each tab's fragment reads
 * trainClassId from its arguments.
 */
public class TrainManagerSurveyActivity extends BaseActivity {

    /**
     * Read once from the intent in readIntentExtras. Its only use here is being copied into the
     * fragments' argument Bundle in initPagers.
     */
    private long trainClassId;

    @BindView(R.id.view_pager)
    IndexViewPager mViewPager;

    /**
     * 选项卡
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.right_text)
    TextView rightText;

    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Single source of tabs for both adapters in initTabs. It is created at declaration and never
     * reassigned in this class, so it is never null.
     */
    private List<PagerBean> pagers = new ArrayList<>();


    @Override
    public void onLoad() {
        // The order is required. The Bundle in initPagers copies trainClassId at the moment
        // putLong runs, so the id must be read first. initTabs reads pagers, so the list must be
        // filled before the adapters are set.
        readIntentExtras();
        setText(titleText, "调查评估");
        initPagers();
        initTabs();
    }

    @Override
    public void onLoadData() {

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the view_pager, magic_indicator, right_text, title_text and
        // goBack ids that the bindings and the click handler expect.
        return R.layout.activity_base_scroll_pager;
    }

    @Override
    @OnClick({ R.id.goBack})
    public void onClick(View v) {
        // Only goBack is bound by @OnClick, so any other id falls through the switch and does
        // nothing.
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
        }
    }

    private void readIntentExtras() {
        // Defaults to 0 when the extra is missing, and 0 is then passed on to both fragments.
        trainClassId = getIntent().getLongExtra("trainClassId", 0);
    }

    private void initPagers() {
        // Both fragments get this same Bundle instance as their arguments.
        Bundle bundle = new Bundle();
        bundle.putLong("trainClassId", trainClassId);
        // Clearing first keeps a repeated call from adding duplicate tabs.
        pagers.clear();
        //------------------------------------第一页
        PagerBean bean = new PagerBean();
        TmSurveyFragment fragment = new TmSurveyFragment();
        fragment.setArguments(bundle);
        bean.setFragment(fragment);
        bean.setTitleStr("调查");
        pagers.add(bean);
        //------------------------------------第二页
        bean = new PagerBean();
        TmAssessFragment fragment2 = new TmAssessFragment();
        fragment2.setArguments(bundle);
        bean.setFragment(fragment2);
        bean.setTitleStr("评估");
        pagers.add(bean);

    }

    private void initTabs() {
        // FragmentPagerAdapter calls getItem only for positions whose fragment is not already in
        // the fragment manager. Later changes to pagers therefore do not replace fragments that
        // have already been created.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pagers.size();
            }

            @Override
            public Fragment getItem(int position) {
                // This returns the instance built in initPagers, so the list order fixes which
                // page each tab index shows.
                return pagers.get(position).getFragment();
            }
        });
        magicIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Once initPagers has filled pagers, this returns 2, one title per page.
                return pagers == null ? 0 : pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagers.get(index).getTitleStr());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                // Titles blend from gray to the red main color as the page scrolls toward them.
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the position in pagers, and it matches the ViewPager page built
                        // from the same list.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is sized to the title's content width, not the full tab width, and
                // uses the same red as the selected title.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;

            }
        });
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with page changes and scrolling.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.setScanScroll(false);
    }

}
