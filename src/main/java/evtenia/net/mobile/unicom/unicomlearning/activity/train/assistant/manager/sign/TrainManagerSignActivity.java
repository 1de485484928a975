/*
 * Shows a training class's sign-in records in two tabs, signed and unsigned, each a fragment given
 * the class id and a signStatus argument, with a MagicIndicator tab strip bound to the ViewPager.
 * onLoad reads the id from the intent, sets the title and the "通知" (notify) button, builds the tab
 * list, then wires the pager and strip; both adapters read that list, so it must be built first.
 * The notify button is hidden when the first tab is selected and shown for the other. After
 * confirmation it takes a start and end time from the unsigned fragment and sends a request whose
 * result reaches the handler, which shows a toast. updateTitleCounts appends counts to the tab
 * titles.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.sign;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.sign.fragment.TmSignFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.sign.fragment.TmUnSignFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;

public class TrainManagerSignActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.right_text)
    TextView rightText;

    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Kept as a field so updateTitleCounts can refresh the tab titles after changing them.
     */
    private CommonNavigatorAdapter navigatorAdapter;

    /**
     * Index 0 is the signed tab and index 1 the unsigned tab; updateTitleCounts depends on this
     * order.
     */
    private List<PagerBean> pagerBeans = new ArrayList<>();

    private long trainClassId;

    /**
     * Held so sendNotice can read the time range from it; null until initPagerBeans runs.
     */
    private TmUnSignFragment unSignFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the goBack click handler; those fields are null before
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoad() {
        // The id must be read before initPagerBeans copies it into the fragment bundles.
        initIntentData();
        setText(titleText, "签到记录");
        rightText.setText("通知");
        setupNoticeButton();
        initPagerBeans();
        setupViewPager();
    }

    @Override
    public void onLoadData() {

    }

    /**
     * 获取传递的参数
     */
    private void initIntentData() {
        // Falls back to 0 when the intent carries no such extra.
        trainClassId = getIntent().getLongExtra("trainClassId", 0);
    }

    /**
     * 设置通知按钮
     */
    private void setupNoticeButton() {
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared final so the confirm and cancel listeners can dismiss it.
                final ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setTitleText("确认要对当前时间段未签到人员发送通知吗？");
                dialog.show();
                dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The dialog is dismissed whether sendNotice sends the request or only
                        // shows a validation toast.
                        sendNotice();
                        dialog.dismiss();
                    }
                });
                dialog.setNoOnclickListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 发送通知
     */
    private void sendNotice() {
        // The start time is checked first, so with both blank only the start message appears; the
        // request goes out only when both are non-blank.
        if (unSignFragment != null) {
            String startTime = unSignFragment.getStartTimeParam();
            String endTime = unSignFragment.getEndTimeParam();
            if (CommonUtils.isBlank(startTime)) {
                ToastUtils.showToast("请填写开始时间");
            } else if (CommonUtils.isBlank(endTime)) {
                ToastUtils.showToast("请填写结束时间");
            } else {
                sendNoticeRequest(startTime, endTime);
            }
        } else {
            ToastUtils.showToast("请填写开始结束时间");
        }
    }

    /**
     * 初始化ViewPagerBeans
     */
    private void initPagerBeans() {
        // Clearing keeps a repeated call from adding a second pair of tabs.
        pagerBeans.clear();
        Bundle bundle0 = new Bundle();
        bundle0.putLong("trainClassId", trainClassId);
        bundle0.putString("signStatus", "sign");
        PagerBean pagerBean0 = new PagerBean();
        TmSignFragment fragment0 = new TmSignFragment();
        fragment0.setArguments(bundle0);
        pagerBean0.setFragment(fragment0);
        pagerBean0.setTitleStr("已签");
        pagerBeans.add(pagerBean0);

        Bundle bundle1 = new Bundle();
        bundle1.putLong("trainClassId", trainClassId);
        bundle1.putString("signStatus", "unSign");
        PagerBean pagerBean1 = new PagerBean();
        unSignFragment = new TmUnSignFragment();
        unSignFragment.setArguments(bundle1);
        pagerBean1.setFragment(unSignFragment);
        pagerBean1.setTitleStr("未签");
        pagerBeans.add(pagerBean1);
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        // Hands back the fragment instances built in initPagerBeans, so unSignFragment is the one
        // actually on screen.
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
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerBeans == null ? 0 : pagerBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The badge view wraps the colored title; tapping a title moves the pager to that
                // tab.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagerBeans.get(index).getTitleStr());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        // Adjust mode spreads the two titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // A limit of 3 is above the page count of 2, so neither fragment is torn down while the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the signed tab hides the notify button; any other position shows it.
                if (position == 0) {
                    rightText.setVisibility(View.GONE);
                } else {
                    rightText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A zero count leaves that title unchanged: for (5, 0) the first tab becomes "已签 (5)" and the
     * second keeps its previous text. Calling this requires setupViewPager to have run, because
     * navigatorAdapter is created there, and the list to hold both tabs.
     */
    public void updateTitleCounts(int signCount, int unSignCount) {
        if(signCount != 0) {
            pagerBeans.get(0).setTitleStr("已签 (" + signCount + ")");
            navigatorAdapter.notifyDataSetChanged();
        }
        if(unSignCount != 0) {
            pagerBeans.get(1).setTitleStr("未签 (" + unSignCount + ")");
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the goBack view is handled; clicks from any other id fall through.
     */
    @OnClick(R.id.goBack)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
        }
    }


    /**
     * Created during construction, so it posts to the thread that built the activity. A message
     * with what 265 shows a fixed success toast, what 0 shows msg.obj, and any other value is
     * ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 265:
                    ToastUtils.showToast("通知发送成功，请勿点击多次，避免对用户产生困扰");
                    break;
                case 0:
                    showToast(msg.obj);
                    break;
            }
        }
    };

    /**
     * 发送通知
     */
    private void sendNoticeRequest(String start, String end) {
        // The class id is sent as a decimal string and the time strings are passed exactly as the
        // fragment returned them.
        ApiRequests.sendUnsignedMessages(activity, handler, start, end, String.valueOf(trainClassId));
    }
}
