/*
 * Shows one training class: a one-page pager holding the class info fragment, a banner carousel
 * and a bottom enroll/cancel bar. The intent extras give the class id and an archive flag, and
 * both are forwarded to the fragment. Class info and banners are requested with the shared
 * handler, and handleMessage dispatches whatever reaches it by message code. The loaded bean is
 * kept in classInfo, which enroll, cancelEnroll, refreshButtons and the button click all read, so
 * a code-13 reply must have been handled before they run. enrollChanged records any enroll or
 * cancel reply, so leaving by the back button or back key returns RESULT_OK.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment.TrainAssistantInfoFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.ModuleBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.ImageCycleView;
import evtenia.net.mobile.unicom.unicomlearning.view.MySimplePagerTitleView;

public class TrainAssistantDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.view_pager)
    AdvViewPager mViewPager;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    @BindView(R.id.buy_now_btn)
    RelativeLayout buyNowBtn;
    @BindView(R.id.buy_now_btn_text)
    TextView buyNowBtnText;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.header_banner)
    ImageCycleView mImageCycleView;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Backs both the ViewPager adapter and the tab navigator. setupFragments fills it, so
     * setupTabs has to run after it.
     */
    private List<PagerBean> pagers = new ArrayList<>();
    /**
     * Kept so bindClassInfo can show or hide the fragment's case section once class info has
     * arrived.
     */
    private TrainAssistantInfoFragment infoFragment;
    /**
     * Read from the "trainclassId" extra, or 0 if the extra is absent. Every request sends it as a
     * string.
     */
    private long trainClassId;
    /**
     * Set by the code-29 and code-34 replies. Only when it is true does finishWithResult set
     * RESULT_OK.
     */
    private boolean enrollChanged;

    /**
     * Read from "trainFromArchive". It is passed to the fragment, and when true isPlayableHere
     * returns false.
     */
    private boolean fromArchive;
    /**
     * Null until a code-13 reply reaches bindClassInfo. The can* queries and the button handlers
     * dereference it.
     */
    private TrainClassInfoBean classInfo;

    @Override
    public void onLoad() {
        Intent data = getIntent();
        if (data != null) {
            // Without extras the id stays 0 and fromArchive stays false.
            trainClassId = data.getLongExtra("trainclassId", 0);
            fromArchive = data.getBooleanExtra("trainFromArchive", false);
        }
        titleTv.setText("培训班详情");
        // The container and the carousel both take the banner height held in
        // HomeFragment.bannerHeight.
        bannerLayout.getLayoutParams().height = HomeFragment.bannerHeight;
        mImageCycleView.getLayoutParams().height = HomeFragment.bannerHeight;
        titleRight.setVisibility(View.GONE);
        // Fragments are set up first, because the adapters built in setupTabs read pagers.
        setupFragments();
        setupTabs();
        setupBannerClick();
    }

    private void setupFragments() {
        // Cleared so that a repeat call still leaves exactly one page.
        pagers.clear();
        // The fragment receives the same two values under the same keys the intent used.
        Bundle bundle = new Bundle();
        bundle.putLong("trainclassId", trainClassId);
        bundle.putBoolean("trainFromArchive", fromArchive);
        PagerBean pagerBean = new PagerBean();
        infoFragment = new TrainAssistantInfoFragment();
        infoFragment.setArguments(bundle);
        pagerBean.setFragment(infoFragment);
        pagerBean.setTitleStr("培训班");
        pagers.add(pagerBean);
    }


    private void setupTabs() {
        // With the single page in pagers, the pager only ever shows the info fragment.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pagers.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return pagers.size();
            }
        });
        // The navigator is still built and bound to the pager below; only the indicator view is
        // hidden.
        magicIndicator.setVisibility(View.GONE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagers == null ? 0 : pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView commonPagerTitleView = new MySimplePagerTitleView(context);
                commonPagerTitleView.setText(pagers.get(index).getTitleStr());
                commonPagerTitleView.setWidth(UIUtil.dip2px(context, 70));
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.text_3b3b3b));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper keeps the indicator
                        // in step with it.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.main_color_red));
                return linePagerIndicator;
            }
        });
        commonNavigator.setSkimOver(false);
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Keeps every page alive; with one page the limit is 1.
        mViewPager.setOffscreenPageLimit(pagers.size());
    }

    private void setupBannerClick() {
        this.mImageCycleView.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {
            @Override
            public void onClick(View imageView, ImageCycleView.ImageItem imageItem) {
                // Case 131 builds each item with its ModuleBannerBean as the data argument, which
                // is what this cast reads back. The banner's name and link are then handed to
                // IntentLauncher.
                IntentLauncher.openByUrl(activity, ((ModuleBannerBean) imageItem.data).getName(), ((ModuleBannerBean) imageItem.data).getLink());
            }
        });
    }

    /**
     * Stores the bean and uses the default title when the name is blank. refreshButtons then sets
     * up the buttons, and the fragment's case section follows isIsAllowUploadCase.
     */
    private void bindClassInfo(final TrainClassInfoBean classInfo) {
        this.classInfo = classInfo;
        if (CommonUtils.isBlank(classInfo.getName())) {
            this.titleTv.setText("培训班详情");
        } else {
            this.titleTv.setText(classInfo.getName());
        }
        refreshButtons();
        infoFragment.setMyCaseVisible(classInfo.isIsAllowUploadCase());


    }

    private void requestClassInfo() {
        ApiRequests.loadClassInfo2(activity, handler, String.valueOf(trainClassId));
    }

    private void requestBanners() {
        ApiRequests.loadBanners2(activity, handler, String.valueOf(trainClassId));
    }

    /**
     * Applies a successful enroll locally without fetching again: a CLOSED class moves to APPLIED
     * and an OPEN class to ENROLLED. Any other enroll type leaves the status as it was, but the
     * buttons are still refreshed.
     */
    private void enroll() {
        if (CommonUtils.nullToEmpty(classInfo.getEnrollType()).equals("CLOSED")) {
            classInfo.setEnrollStatus("APPLIED");
            ToastUtils.showToast("已经提交报名申请！");
        } else if (CommonUtils.nullToEmpty(classInfo.getEnrollType()).equals("OPEN")) {
            classInfo.setEnrollStatus("ENROLLED");
            ToastUtils.showToast("培训班报名成功！");
        }
        refreshButtons();
    }

    /**
     * Applies a successful cancel locally by resetting the status to NOT_ENROLLED, then redraws
     * the buttons.
     */
    private void cancelEnroll() {
        classInfo.setEnrollStatus("NOT_ENROLLED");
        ToastUtils.showToast("取消报名成功！");
        refreshButtons();
    }

    /**
     * Calls the bean's InitCustomData before reading any of its button fields. Status changes made
     * in enroll and cancelEnroll reach the buttons only through this method.
     */
    private void refreshButtons() {
        classInfo.InitCustomData();
        if (classInfo.isCanClicked()) {
            enableBuyButton(classInfo.getBtnText());
        } else {
            disableBuyButton(classInfo.getBtnText());
        }
        if (classInfo.isShowCancelBt()) {
            cancelBtn.setVisibility(View.VISIBLE);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
    }

    /**
     * A disabled button turns gray but the bottom bar stays visible, so its label still shows.
     */
    private void disableBuyButton(String s) {
        buyNowBtn.setEnabled(false);
        buyNowBtnText.setText(s);
        buyNowBtn.setBackgroundColor(getResources().getColor(R.color.gray));
        bottomLayout.setVisibility(View.VISIBLE);
    }

    private void enableBuyButton(String s) {
        buyNowBtn.setEnabled(true);
        buyNowBtnText.setText(s);
        buyNowBtn.setBackgroundColor(getResources().getColor(R.color.red));
        // When the enabled label is the cancel text, the whole bottom bar is hidden; any other
        // label shows it.
        if (s.equals("取消报名")) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    public List<ModuleBannerBean> banners = new ArrayList<>();


    /**
     * Replaces banners with the reply's list, or with a fresh empty list when that is null. This
     * lets case 131 always read banners.size().
     */
    private void setBanners(List<ModuleBannerBean> contentList) {
        banners.clear();
        banners = new ArrayList<>();
        if (contentList == null) {
            return;
        }
        banners = contentList;
    }

    /**
     * True only when the class is playable now and has begun. Unlike canContinueLearning, it does
     * not look at isOver.
     */
    public boolean canStartLearning() {
        if (!classInfo.isCanPlayNow()) return false;
        if (!classInfo.isBegin()) return false;
        return true;
    }

    /**
     * Requires playable, not over and begun. A finished class can therefore still pass
     * canStartLearning but fail here.
     */
    public boolean canContinueLearning() {
        if (!classInfo.isCanPlayNow()) return false;
        if (classInfo.isOver()) return false;
        if (!classInfo.isBegin()) return false;
        return true;
    }

    public boolean canPlay() {
        if (!classInfo.isCanPlayNow()) return false;
        return true;
    }

    public String getCannotLearnReason() {
        // A null reason comes back as an empty string.
        return classInfo.getCantLearnReason() != null ? classInfo.getCantLearnReason() : "";
    }

    /**
     * An archive view is never playable here, whatever the class flag says.
     */
    public boolean isPlayableHere() {
        return classInfo.isCanPlayNow() && !fromArchive;
    }

    public List<ImageCycleView.ImageItem> bannerItems = new ArrayList<>();

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, here the
     * activity's thread, so the view updates below run on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 0 carries a message to show. The screen switches to the empty state, which
                // also hides the bottom bar.
                case 0:
                    showToast(msg.obj);
                    setEmptyState(true);
                    break;
                case 29://加入培训班
                    // Marks the result as changed before updating the local status.
                    enrollChanged = true;
                    enroll();
                    break;
                case 34://取消报名
                    enrollChanged = true;
                    cancelEnroll();
                    break;
                // Clearing the empty state also shows the bottom bar. If the bound class's button
                // is clickable, the bar is hidden again and enrollIfNotEnrolled may send an enroll
                // request at once.
                case 13:
                    setEmptyState(false);
                    TrainClassInfoBean bean = (TrainClassInfoBean) msg.obj;
                    bindClassInfo(bean);
                    if (classInfo.isCanClicked()) {
                        bottomLayout.setVisibility(View.GONE);
                        enrollIfNotEnrolled();
                    }
                    break;
                // The banner reply is always passed through setBanners first, so a null content
                // list becomes an empty list that hides the area.
                case 131:
                    TrainBannerBean bannerBean = (TrainBannerBean) msg.obj;
                    setBanners(bannerBean.getContent());
                    if (banners.size() > 0) {
                        bannerLayout.setVisibility(View.VISIBLE);
                        bannerItems.clear();
                        //包装
                        for (int i = 0; i < banners.size(); i++) {
                            // Each item carries the full image URL from toFullUrl, its position
                            // and the bean itself, which the click listener casts back.
                            bannerItems.add(new ImageCycleView.ImageItem(CommonUtils.toFullUrl(banners.get(i).getImageUrl()), "", i, banners.get(i)));
                        }

                        // A single banner stays still; two or more cycle automatically.
                        if (banners.size() == 1) {
                            mImageCycleView.setAutoCycle(false);
                        } else {
                            mImageCycleView.setAutoCycle(true);
                        }

                        mImageCycleView.setImageResources(bannerItems, new ImageCycleView.ImageViewFactory() {
                            @Override
                            public ImageView createImageView(ImageCycleView.ImageItem imageItem) {
                                // A fresh ImageView per item, showing the default_banner
                                // placeholder until the URL has loaded.
                                ImageView iv = new ImageView(activity);
                                String url = imageItem.url.toString();
                                ImageLoader.loadImageWithPlaceholder(activity, url, iv, R.mipmap.default_banner);
                                return iv;
                            }
                        });
                    } else {
                        bannerLayout.setVisibility(View.GONE);
                    }
                    break;
                // Shows the bottom bar again, since case 13 may have hidden it, along with the
                // message.
                case 948:
                    bottomLayout.setVisibility(View.VISIBLE);
                    showToast(msg.obj);
                    break;
            }
        }
    };

    /**
     * Issues both requests; their results are handled in handleMessage as codes 13 and 131.
     */
    @Override
    public void onLoadData() {
        requestClassInfo();
        requestBanners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_assistant_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back goes through finishWithResult. The buy button enrolls or unenrolls depending on the
     * status check, and the cancel button always unenrolls. Both buttons read classInfo, so class
     * info must be loaded first.
     */
    @Override
    @OnClick({R.id.back, R.id.buy_now_btn, R.id.cancel_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finishWithResult();
                break;
            case R.id.buy_now_btn:
                if ("NOT_ENROLLED".equals(com.zzhoujay.richtext.util.StringUtil.isStrEmpty(classInfo.getEnrollStatus()))) {
                    ApiRequests.enrollClass(activity, handler, String.valueOf(trainClassId));
                } else {
                    ApiRequests.unenrollClass(activity, handler, String.valueOf(trainClassId));
                }
                break;
            case R.id.cancel_btn:
                ApiRequests.unenrollClass(activity, handler, String.valueOf(trainClassId));
                break;
        }
    }

    /**
     * Sends the same enroll request as the buy button, but only when the same status check yields
     * NOT_ENROLLED.
     */
    private void enrollIfNotEnrolled() {
        if ("NOT_ENROLLED".equals(com.zzhoujay.richtext.util.StringUtil.isStrEmpty(classInfo.getEnrollStatus()))) {
            ApiRequests.enrollClass(activity, handler, String.valueOf(trainClassId));
        }

    }

    /**
     * Sets RESULT_OK only when an enroll or cancel reply was handled; otherwise no result is set
     * here.
     */
    private void finishWithResult() {
        if (enrollChanged) {
            setResult(Activity.RESULT_OK);
        }
        finish();

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is taken on its first down event, so it also goes through finishWithResult.
        // Repeats and other events fall through to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                finishWithResult();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The bottom bar and the empty layout are toggled as opposites: empty hides the bar, and not
     * empty shows it.
     */
    private void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            bottomLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @OnClick()
    public void onClick() {
        // Same requests as onLoadData.
        requestClassInfo();
        requestBanners();
    }
}
