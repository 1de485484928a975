/*
 * Builds a tabbed message screen whose tabs come from the server. onLoadData requests the message
 * types, and the reply arrives on the handler. The handler fills pagers with an "all messages" tab
 * followed by one MessageFragment per type, then attaches the pager adapter and the MagicIndicator
 * tab bar. Both adapters read the shared pagers list, so it must be filled before initViewPager
 * runs.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageTypeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager;

/**
 * 消息
 */

public class MessageActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    IndexViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Ordered tab list in which index i is both pager page i and tab title i.
     */
    private List<PagerBean> pagers = new ArrayList<>();

    /**
     * Created on the activity's thread, so replies are handled there. Code 0 shows msg.obj as a
     * toast, and code 10 carries the message-type list.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showToast(msg.obj);
                    break;
                case 10:
                    // Assumes msg.obj for code 10 is a List<MessageTypeBean>; any other object
                    // would throw ClassCastException here.
                    List<MessageTypeBean> list = (List<MessageTypeBean>) msg.obj;
                    // setupPagers must come first, because the pager and navigator adapters read
                    // pagers as soon as initViewPager attaches them.
                    setupPagers(list);
                    initViewPager();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_scroll_pager;
    }

    @Override
    public void onLoad() {
        setTextRes(titleText,R.string.mine_message);
        mViewPager.setScanScroll(false);
    }

    @Override
    public void onLoadData() {
        // Only starts the request; no tabs exist until the handler receives code 10.
        loadMessageTypes();
    }

    private void setupPagers(List<MessageTypeBean> list) {
        // Clearing first keeps a second reply from appending duplicate tabs.
        pagers.clear();

        // The first tab gets no arguments, so its MessageFragment keeps its default empty type
        // identifier.
        PagerBean bean = new PagerBean();
        bean.setFragment(new MessageFragment());
        bean.setTitleStr("全部消息");
        pagers.add(bean);

        // For types [A, B] this produces three tabs in order: all messages, A, B.
        for (MessageTypeBean messageType : list) {
            PagerBean pagerBean = new PagerBean();
            MessageFragment fragment = new MessageFragment();
            Bundle bundle = new Bundle();
            // The key must match the one MessageFragment.init reads from its arguments.
            bundle.putString("messageTypeIdentifier", messageType.getIdentifier());
            fragment.setArguments(bundle);
            pagerBean.setFragment(fragment);
            pagerBean.setTitleStr(messageType.getName());
            pagers.add(pagerBean);
        }
    }

    private void initViewPager() {
        // Pages are the fragment instances created in setupPagers, looked up by position.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return pagers.size();
            }

            @Override
            public Fragment getItem(int arg0) {
                return pagers.get(arg0).getFragment();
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
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagers.get(position).getTitleStr());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the tab at the same index.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline width follows the title text width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the tab bar's selection and scroll in step with the pager's page changes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    @OnClick({R.id.goBack})
    public void onClick(View v) {
        // goBack is the only view handled; it closes the activity.
        switch (v.getId()) {
            case R.id.goBack:
                MessageActivity.this.finish();
                break;
        }
    }

    /**
     * 加载消息类型
     */
    private void loadMessageTypes() {
        // The result returns through the handler as code 0 or code 10.
        ApiRequests.loadMessageTypes(activity, handler);
    }
}
