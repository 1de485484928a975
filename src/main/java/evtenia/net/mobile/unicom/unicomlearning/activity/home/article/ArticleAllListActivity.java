package evtenia.net.mobile.unicom.unicomlearning.activity.home.article;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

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
import evtenia.net.mobile.unicom.unicomlearning.activity.home.article.fragment.ArticleFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.article.NewsGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 全部资讯：每个资讯分组一页 ArticleFragment（参数 newsGroupId）。
 */
public class ArticleAllListActivity extends BaseActivity {

    private TextView titleText;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    private List<PagerBean> pagers = new ArrayList<>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showToast(msg.obj);
                    break;
                case 266:
                    showGroups((List<NewsGroupBean>) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_pager;
    }

    @Override
    public void onLoad() {
        titleText = (TextView) findViewById(R.id.title_text);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        findViewById(R.id.goBack).setOnClickListener(this);
        setText(titleText, "资讯");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.goBack) {
            finish();
        }
    }

    @Override
    public void onLoadData() {
        ApiRequests.getNewsGroups(activity, handler);
    }

    private void showGroups(List<NewsGroupBean> groups) {
        pagers.clear();
        for (NewsGroupBean group : groups) {
            ArticleFragment fragment = new ArticleFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("newsGroupId", group.getId());
            fragment.setArguments(bundle);
            PagerBean pagerBean = new PagerBean();
            pagerBean.setFragment(fragment);
            pagerBean.setTitleStr(CommonUtils.nullToEmpty(group.getName()));
            pagers.add(pagerBean);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(pagers.get(index).getTitleStr());
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(pagers.size() <= 4);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
