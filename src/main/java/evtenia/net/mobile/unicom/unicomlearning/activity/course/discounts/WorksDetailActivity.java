/*
 * Shows one submitted work of an activity, with a vote button, a like toggle, sharing and three
 * tabs (details, outline, comments). Intent extras supply the activity and item ids, and
 * onLoadData uses them to request the work's content. Every server reply comes back on
 * messageHandler and is routed by its message code: code 18 fills the screen through
 * showWorksContent, and the like, vote and permission codes update the buttons. The shared flags
 * liked and voted, together with likedId, optionId and workId, decide which request a click sends.
 * showWorksContent must build the pager list before it binds the ViewPager and before it hands the
 * content to the details fragment.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseCommentsFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment.WorkDetailsFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment.WorkOutlineFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.PopleJudgeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.WorkLikeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.WorksContentBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.ShareUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.ScreenUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.countdownview.CountDownView;

/**
 * Screen for one work. Layout views are bound by ButterKnife, and network results are applied on
 * the handler's thread.
 */
public class WorksDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;

    @BindView(R.id.course_img)
    ImageView courseImg;

    @BindView(R.id.buy_now_btn)
    Button buyNowBtn;

    @BindView(R.id.buy_now_layout)
    LinearLayout buy_now_layout;

    @BindView(R.id.tight_text_layout)
    LinearLayout tightTextLayout;

    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.title_right)
    TextView titleRight;

    @BindView(R.id.player_img)
    ImageView playerImg;

    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;

    @BindView(R.id.player_content_layout)
    LinearLayout playerContentLayout;

    @BindView(R.id.catalogue_layout)
    LinearLayout catalogueLayout;

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.live_content_layout)
    LinearLayout liveContentLayout;

    @BindView(R.id.course_type_img)
    ImageView courseTypeImg;

    @BindView(R.id.collectors_count)
    TextView collectorsCount;

    @BindView(R.id.praise_count)
    TextView praiseCount;

    @BindView(R.id.enroll_count)
    TextView enrollCount;

    @BindView(R.id.open_vip_btn)
    TextView openVipBtn;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.ctlayout)
    CollapsingToolbarLayout ctlayout;

    @BindView(R.id.fav_btn)
    TextView favBtn;

    @BindView(R.id.zan_btn)
    TextView zanBtn;

    @BindView(R.id.course_bottom_tool_lyt)
    LinearLayout courseBottomToolLyt;

    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    AdvViewPager mViewPager;
    @BindView(R.id.right_main_layout)
    RelativeLayout rightMainLayout;

    @BindView(R.id.linearDrawer)
    LinearLayout linearDrawer;

    @BindView(R.id.hd_img)
    ImageView hdImg;
    @BindView(R.id.countDownview)
    CountDownView countDownview;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    /**
     * Shows the vote count as a number followed by the vote suffix; the same view is reset on each
     * content load and after a vote.
     */
    @BindView(R.id.votes_btn)
    Button votes_btn;
    String unusedText = "";
    private boolean unusedFlag = false;

    /**
     * Id of the current like record, sent with an unlike request; it is replaced when a like
     * succeeds so the next unlike targets the new record.
     */
    private String likedId = "";
    /**
     * Option id sent with the vote request.
     */
    private String optionId = "";
    private int unusedIndex = -1;
    private String unusedValue = "";
    private String from ="";
    /**
     * Passed to the comments tab under the key "OfferingId".
     */
    private String commentAgentId = "";

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that constructs the activity. ApiRequests callers post results here and msg.what selects the
     * case.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Code 0 carries a message object to show as a toast.
                    showToast(msg.obj);
                    break;
                case 18: // works content loaded
                    // Kept in a field because the share click later reads it; sharing is ignored
                    // until this has been set.
                    worksContent = (WorksContentBean) msg.obj;
                    showWorksContent(worksContent);

                    Log.v("","");
                    break;
                case 181: // like succeeded
                    // The reply object carries the id of the new like record.
                    WorkLikeBean vo = (WorkLikeBean) msg.obj;
                    zanBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.lcon_like), null, null);
                    zanBtn.setText(getResources().getString(R.string.liked));
                    liked = true;
                    likedId = vo.getId();

                    break;
                case 180: // unlike succeeded
                    // likedId is left as it was; the next successful like overwrites it.
                    zanBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.lcon_dislike), null, null);
                    zanBtn.setText(getResources().getString(R.string.like));

                    liked = false;

                    break;
                case 23:
                    // Shows the liked look without touching the liked flag.
                    zanBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.lcon_like), null, null);
                    zanBtn.setText(getResources().getString(R.string.liked));

                    break;
                case 182: // vote succeeded
                    // Displays the stored count plus one and leaves votes itself unchanged. For
                    // example, with votes at 12 the button reads "13票".
                    votes_btn.setText((votes+1)+"票");
                    disableBuyButton("已投");
                    voted = true;
                    break;
                case 190: // voting permission result
                    // Reply to the vote-permission query sent from showWorksContent.
                    PopleJudgeBean popleJudgeBean = (PopleJudgeBean) msg.obj;
                    // A result of 0 hides the whole vote layout; any other result leaves it as it
                    // is.
                    if (popleJudgeBean.getResult() == 0) {
                        buy_now_layout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * Replaced with a new instance each time setupPagers runs.
     */
    WorkDetailsFragment detailsFragment;

    /**
     * The list order is the tab order. Index 0 must stay the details tab, because onPageSelected
     * shows the bottom toolbar only for position 0.
     */
    private List<PagerBean> pagers = new ArrayList<PagerBean>();

    private String offeringId = "";
    private String itemId = "";
    private String activityId = "";
    private boolean liked = false;
    /**
     * Set from the server content and after a successful vote; onClick uses it to block a second
     * vote request.
     */
    private boolean voted = false;
    private String workId = "";
    private String courseId = "";

    WorksContentBean worksContent;

    /**
     * Applies a freshly loaded work. It stores the ids that later requests need, sets the like
     * button, rebuilds the tabs and sets the vote button from the work's status.
     */
    private void showWorksContent(WorksContentBean vo) {

        buy_now_layout.setVisibility(View.VISIBLE);
        // The permission reply comes back as message 190 and can hide the layout that was just
        // shown.
        ApiRequests.loadPeopleJudge(activity, messageHandler, activityId, "VOTE");
        // workId is sent by a like request, courseId goes to the outline tab; both must be set
        // before setupPagers runs below.
        workId = String.valueOf(vo.getId());
        courseId = String.valueOf(vo.getCourseId());
        if (vo.isIsLiked()) {
            zanBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.lcon_like), null, null);
            zanBtn.setText(getResources().getString(R.string.liked));
            liked = true;
        } else {
            zanBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.lcon_dislike), null, null);
            zanBtn.setText(getResources().getString(R.string.like));
            liked = false;
        }

        likedId = String.valueOf(vo.getLikedId());
        optionId = String.valueOf(vo.getOptionId());
        commentAgentId = String.valueOf( vo.getCommentAgentId());

        ImageLoader.loadImageWithPlaceholder(activity, CommonUtils.toFullUrl(vo.getCourseImageUrl()), courseImg, R.mipmap.default_course_active);

        // Order matters: setupPagers creates detailsFragment, so calling setWorksContent before it
        // would hit a null fragment on the first load.
        setupPagers();
        setupViewPager();
        detailsFragment.setWorksContent(vo);

        votes = vo.getVotes();
        votes_btn.setText(votes+"票");
        voted = vo.isIsVoted();

        // status must be non-null, because a switch on a null String throws NullPointerException.
        String status = vo.getStatus();
        switch (status) {
            // Only an enrolled work can be voted on. The button is greyed out with the voted label
            // if this user already voted, and enabled with the vote label otherwise.
            case "ENROLLED":
                showBuyButton();
                if(voted) {
                    disableBuyButton("已投");
                } else {
                    enableBuyButton("投票");
                }
                break;
            // Works in these states show no vote button at all.
            case "APPLIED":
            case "REFUSED": // 被拒绝
                hideBuyButton();
                break;
            default:
                // Shows the layout but leaves the button's text and enabled state as they were.
                showBuyButton();
                break;
        }
    }

    private void hideBuyButton() {
        buy_now_layout.setVisibility(View.GONE);
    }

    private void showBuyButton() {
        buy_now_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Disabling the button stops click events, and the grey background marks that.
     */
    private void disableBuyButton(String text) {
        buyNowBtn.setEnabled(false);
        buyNowBtn.setText(text);
        buyNowBtn.setBackgroundColor(getResources().getColor(R.color.gray));
    }

    private void enableBuyButton(String text) {
        buyNowBtn.setEnabled(true);
        buyNowBtn.setText(text);
        buyNowBtn.setBackgroundColor(getResources().getColor(R.color.orange_ed7219));
    }


    /**
     * Rebuilds the three tabs as details, outline and comments. The list is cleared first so a
     * repeated content load does not append duplicate tabs.
     */
    private void setupPagers() {
        pagers.clear();
        PagerBean gaishuItem = new PagerBean();
        detailsFragment = new WorkDetailsFragment();
        Bundle gaishuBundle = new Bundle();

        // The details tab gets an empty bundle; its data arrives later through setWorksContent.
        detailsFragment.setArguments(gaishuBundle);
        gaishuItem.setFragment(detailsFragment);
        gaishuItem.setTitleStr("概述");
        pagers.add(gaishuItem);

        PagerBean dagangItem = new PagerBean();
        WorkOutlineFragment analysisFragment = new WorkOutlineFragment();
        Bundle pageBundle = new Bundle();
        // The outline tab is keyed by the item id from the intent and by the course id taken from
        // the loaded content.
        pageBundle.putString("Id", itemId);
        pageBundle.putString("courseId", courseId);
        pageBundle.putString("OfferingId", offeringId);
        pageBundle.putString("platform", "");
        analysisFragment.setArguments(pageBundle);
        dagangItem.setFragment(analysisFragment);
        dagangItem.setTitleStr("大纲");
        pagers.add(dagangItem);

        PagerBean discussionItem = new PagerBean();
        CourseCommentsFragment discussionFragment = new CourseCommentsFragment();
        Bundle discussionBundle = new Bundle();
        discussionBundle.putString("Id", itemId);
        // The comments tab uses the comment agent id, not the offering id, under the "OfferingId"
        // key.
        discussionBundle.putString("OfferingId", commentAgentId);
        discussionBundle.putString("name", "");
        discussionFragment.setArguments(discussionBundle);
        discussionItem.setFragment(discussionFragment);
        discussionItem.setTitleStr("评论");
        pagers.add(discussionItem);

    }

    /**
     * Keeps the drawer from opening by a swipe. It is unlocked only while open, so the user can
     * swipe it shut, and it is locked again once closed.
     */
    private void setupDrawer() {

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    private void setupViewPager() {
        // Using the list size (three tabs) as the offscreen limit keeps every tab's fragment
        // alive, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(pagers.size());
        // FragmentPagerAdapter serves the prebuilt fragments from pagers by position.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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

        // Titles come from the same pagers list, so the tab labels line up with the pages.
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
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_3b3b3b));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is final so each title's click jumps to its own page.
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
        // Adjust mode spreads the titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and line in step with page swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        // The bottom toolbar with like and share is shown only on the details tab (position 0) and
        // hidden on the others.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    courseBottomToolLyt.setVisibility(View.VISIBLE);
                } else {
                    courseBottomToolLyt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    @OnClick
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Replies to the requests sent here come back on
        // messageHandler.
        switch (v.getId()) {
            case R.id.buy_now_btn:
                // Ignores clicks once a vote has been recorded, even if the button were still
                // enabled.
                if (voted) {
                    return;
                }

                ApiRequests.voteWork(activity, messageHandler, activityId, optionId);

                break;
            case R.id.zan_btn:
                // Toggles by the current flag: an unlike sends the like record id, while a like
                // sends the work id.
                if (liked) {
                    ApiRequests.unlikeWork(activity, messageHandler, activityId, likedId);
                } else {
                    ApiRequests.likeWork(activity, messageHandler, activityId, workId);
                }
                break;
            case R.id.share_btn:
                // worksContent stays null until message 18 arrives, so sharing before the load
                // does nothing.
                if (worksContent == null) {
                    break;
                }
                // The share call runs on a new background thread and reads the content fields from
                // there.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtils.share(context,
                                CommonUtils.nullToEmpty(worksContent.getCourseName()),
                                CommonUtils.nullToEmpty(worksContent.getCourseIntro()),
                                CommonUtils.toFullUrl(worksContent.getCourseImageUrl()),
                                WebContentHelper.buildWorksUrl(activityId, itemId),
                                "default_course_active.png",
                                R.mipmap.default_course_active);
                    }
                }).start();


                break;
            case R.id.back:

                finish();
                break;
            // Catalogue item clicks are accepted but do nothing.
            case R.id.catalogue_item1:
            case R.id.catalogue_item2:
            case R.id.catalogue_item3:
            case R.id.catalogue_item4:
            case R.id.catalogue_item5:
            case R.id.catalogue_item6:
            case R.id.catalogue_item7:
            case R.id.catalogue_item8:
            case R.id.catalogue_item9:
            case R.id.catalogue_item10:
                break;
        }
    }

    /**
     * Sets up the static parts of the screen and reads the ids that onLoadData sends.
     */
    @Override
    public void onLoad() {

        // The banner is 60% of the screen width in height, e.g. 1080 px wide gives 648 px.
        float screenWidth = ScreenUtils.getScreenWidth(activity);

        // Writes the height straight into the existing layout params, with the width-based ratio
        // described above.
        bannerLayout.getLayoutParams().height = (int) (screenWidth * 0.6F);
        // activityId and itemId come from the intent here; the content request in onLoadData uses
        // both.
        readIntentExtras();
        titleTv.setText("作品详情");

        titleRight.setText("退课");
        // The right title gets its text but stays invisible, still taking up its space.
        titleRight.setVisibility(View.INVISIBLE);

        courseBottomToolLyt.setVisibility(View.VISIBLE);

        setupDrawer();

        reserved();

    }



    @Override
    public void onLoadData() {
        // The reply is handled as message 18, which calls showWorksContent.
        ApiRequests.getWorksContent(activity, messageHandler, activityId, itemId);
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields; any of them used before this call would
        // still be null.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * getStringExtra returns null for a missing key, so absent extras replace the empty-string
     * defaults with null.
     */
    public void readIntentExtras() {

        Intent intent = getIntent();
        activityId = intent.getStringExtra("activityId");
        itemId = intent.getStringExtra("Id");
        from = intent.getStringExtra("from");

        Log.v("","");
    }
    /**
     * Vote count from the last content load; a successful vote displays this value plus one.
     */
    private int votes;
    private void reserved() {
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds every view bound above.
        return R.layout.activity_worksdetail;
    }
}
