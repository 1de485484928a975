/*
 * Shows one lecturer's personal space: a header with their photo, name and phone, a five-tab pager
 * of course and history pages, and a popup menu that swaps the tabs for a single full-page
 * fragment. onLoad sets up the title bar and menu, reads teacherId from the launching intent, then
 * builds the dialogs, the tab list, the pager with its indicator, and the listeners. onLoadData
 * asks ApiRequests for the teacher's details, and the result comes back through messageHandler.
 * That handler fills the header, the edit dialog and the trainer tab. teacherId is the shared key:
 * it goes into every fragment's Bundle and into the request.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment.DocumentFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment.InternalTrainerFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment.LeaveMessageFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment.LectureZoneFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment.LectureZoneLevelFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment.LectureZoneTrainFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment.MyProductionFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment.PersonalDetailsFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment.RecordFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ScrollHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.MySimplePagerTitleView;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.LectureApplyDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.LectureInfoDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ZonePopupWindow;

public class MyLectureZoneActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.info_head_img)
    CircleImageView infoHeadImg;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.main_layout_rl)
    RelativeLayout main_layout_rl;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.ctlayout)
    CollapsingToolbarLayout ctlayout;
    @BindView(R.id.mine_phone_num)
    CustomTextView minePhoneNum;
    @BindView(R.id.mine_name)
    CustomTextView mineName;
    @BindView(R.id.mine_vip_img)
    ImageView mineVipImg;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.tight_text_layout)
    LinearLayout tightTextLayout;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    /**
     * Hosts the five tab fragments built by initPagers; it sits inside tpye1_layout, so it
     * disappears whenever a menu page is shown.
     */
    @BindView(R.id.view_pager)
    AdvViewPager mViewPager;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    private long zoneId;
    /**
     * Created in onLoad and shown by both edit_img and edit_tv; showTeacher binds the fetched
     * details into it, so it must exist before the details message arrives.
     */
    private LectureInfoDialog editDialog;
    /**
     * Created in onLoad and shown only from particulars_img.
     */
    private LectureApplyDialog particularsDialog;
    /**
     * Read from the intent extra "teacherId" in onLoad; if the extra is absent it stays null, and
     * that null is what every fragment Bundle and the details request receive.
     */
    public String teacherId;
    private LectureZoneLevelFragment levelFragment;
    /**
     * Kept in a field, unlike the other tabs, so the details message can be forwarded to this tab
     * directly.
     */
    private InternalTrainerFragment internalTrainerFragment;
    /**
     * Container that each menu page is placed into with replace; it is visible only while a menu
     * page other than main_tv is showing.
     */
    @BindView(R.id.tpye2_layout)
    FrameLayout tpye2_layout;
    /**
     * Holds the tabbed content; the menu hides it for any page except main_tv, which brings it
     * back.
     */
    @BindView(R.id.tpye1_layout)
    LinearLayout tpye1_layout;
    @BindView(R.id.reply_et)
    EditText reply_et;
    /**
     * The reply bar is shown only for the leave-message page; every other menu choice and onLoad
     * hide it.
     */
    @BindView(R.id.reply_ll)
    LinearLayout reply_ll;
    /**
     * Public flag that setLeaveMessageEnabled sets; the keyboard listener sets it back to true
     * whenever it reports n of zero or less.
     */
    public boolean leaveMessageEnabled = true;
    private ZonePopupWindow typeMenu;
    /**
     * Each of these transaction fields keeps the last transaction used for its menu page; a
     * non-null value marks that the page was shown before, and that gates the remove step in the
     * menu listener.
     */
    private FragmentTransaction leaveTransaction;
    private FragmentTransaction documentTransaction;
    private FragmentTransaction personalTransaction;
    private FragmentTransaction recordTransaction;
    private FragmentManager fragmentManager;
    private FragmentTransaction productionTransaction;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * activity, so the header and dialog updates below run on that thread.
     */
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 108 is handled; any other message code is ignored.
            switch (msg.what) {
                // teacher details loaded
                case 108:
                    // The cast assumes obj carries a TeacherDetailsBean for this code; any other
                    // type would throw ClassCastException here.
                    TeacherDetailsBean teacherMessage = (TeacherDetailsBean) msg.obj;
                    showTeacher(teacherMessage);
                    // Relies on initPagers having already run, since that is where
                    // internalTrainerFragment is assigned; initPagers builds a new instance on
                    // each call, so only the latest one receives the details.
                    internalTrainerFragment.showTeacherDetails(teacherMessage);
                    break;
            }
        }

    };

    /**
     * Builds the photo address with CommonUtils.toFullUrl and loads it into the round head image,
     * passing R.mipmap.defult_head_img as the placeholder. It then copies phone and name into the
     * header and hands the same bean to editDialog, so the dialog opens pre-filled. editDialog
     * must already exist, or this throws.
     */
    private void showTeacher(TeacherDetailsBean info) {
        ImageLoader.loadImageWithPlaceholder(activity, CommonUtils.toFullUrl(info.getPhoto()),
                infoHeadImg, R.mipmap.defult_head_img);
        minePhoneNum.setText(info.getPhone());
        mineName.setText(info.getName());
        editDialog.bindDetails(info);
    }

    /**
     * The ordered tab list read by both the pager adapter and the title adapter; an index in this
     * list is the tab position in both.
     */
    private List<PagerBean> pagerBeans = new ArrayList<>();
    /**
     * These five fields start with default instances, but the menu listener replaces the matching
     * one with a fresh instance on every selection.
     */
    private MyProductionFragment productionFragment = new MyProductionFragment();
    private LeaveMessageFragment leaveMessageFragment = new LeaveMessageFragment();
    private DocumentFragment documentFragment = new DocumentFragment();
    private PersonalDetailsFragment personalDetailsFragment = new PersonalDetailsFragment();
    private RecordFragment recordFragment = new RecordFragment();

    /**
     * Fills pagerBeans with five tabs in a fixed order: online courses, face-to-face courses,
     * training history, internal trainer history and certification level. For example, after a
     * call, position 3 is internalTrainerFragment and position 4 is levelFragment. Each call
     * creates new fragment instances.
     */
    private void initPagers() {
        // Clearing first keeps a repeat call from appending a second set of five tabs.
        pagerBeans.clear();

        PagerBean sdBean = new PagerBean();
        LectureZoneFragment sdFragment = new LectureZoneFragment();
        Bundle sdBundle = new Bundle();
        // The two LectureZoneFragment tabs differ only by this "type" argument, "ONLINE" here and
        // "OFFLINE" below.
        sdBundle.putString("type", "ONLINE");
        sdFragment.setArguments(sdBundle);
        sdBean.setFragment(sdFragment);
        sdBean.setTitleStr("在线课程");
        pagerBeans.add(sdBean);


        PagerBean pcBean = new PagerBean();
        LectureZoneFragment pcFragment = new LectureZoneFragment();
        Bundle pcBundle = new Bundle();
        pcBundle.putString("type", "OFFLINE");
        pcFragment.setArguments(pcBundle);
        pcBean.setFragment(pcFragment);
        pcBean.setTitleStr("面授课程");
        pagerBeans.add(pcBean);


        PagerBean trainBean = new PagerBean();
        trainBean.setFragment(new LectureZoneTrainFragment());
        trainBean.setTitleStr("培训经历");
        pagerBeans.add(trainBean);


        PagerBean trainerBean = new PagerBean();
        // Reassigned on each call, so the details handler always writes to the instance from the
        // latest call.
        internalTrainerFragment =new InternalTrainerFragment();
        trainerBean.setFragment(internalTrainerFragment);
        trainerBean.setTitleStr("内训师经历");
        pagerBeans.add(trainerBean);

        PagerBean levelBean = new PagerBean();
        levelFragment = new LectureZoneLevelFragment();
        Bundle levelBundle = new Bundle();
        // Copies teacherId as it is at this moment; the value has to be read from the intent
        // before this runs, or the level tab gets null.
        levelBundle.putString("teacherId", teacherId);
        levelFragment.setArguments(levelBundle);
        levelBean.setFragment(levelFragment);
        levelBean.setTitleStr("认证级别");
        pagerBeans.add(levelBean);

    }


    /**
     * ButterKnife routes clicks on these five ids here. edit_img and edit_tv open the same dialog,
     * and title_right opens the menu anchored under itself. The dialogs and typeMenu come from
     * onLoad, so a click before onLoad has run would hit null.
     */
    @OnClick({R.id.back, R.id.edit_img, R.id.edit_tv, R.id.particulars_img, R.id.title_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit_img:
                editDialog.show();
                break;
            case R.id.edit_tv:
                editDialog.show();
                break;
            case R.id.particulars_img:
                particularsDialog.show();
                break;
            case R.id.title_right:
                typeMenu.toggleDropDown(title_right);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields; everything after this may use
        // them.
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected int getLayoutId() {
        // The layout resource holding every view id bound above.
        return R.layout.activity_mylecturezone;
    }


    /**
     * Both adapters read pagerBeans on each call, so initPagers has to fill the list before
     * this runs.
     */
    private void initViewPagerAndIndicator() {
        //Viewpager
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

        //MagicIndicator
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero tabs if the list is null; the pager adapter above has no such
                // check.
                return pagerBeans == null ? 0 : pagerBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                // Each title view takes its text from the bean at the same position, so titles and
                // pages stay paired by list order.
                simplePagerTitleView.setText(pagerBeans.get(position).getTitleStr());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_3b3b3b));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));

                // Tapping a title moves the pager to that position; the final position captured
                // here fixes which page each title opens.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_WRAP_CONTENT the red underline is as wide as the selected title's
                // content, not the full tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_red));
                return indicator;
            }
        });
        // Adjust mode splits the indicator's width evenly across the titles instead of laying them
        // out in a scrolling row.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and underline in step with pager swipes and page
        // changes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // A limit of 5 with five pages covers every page from any position, since the farthest
        // page is four away. The pager keeps all tabs alive instead of recreating them on swipe.
        mViewPager.setOffscreenPageLimit(5);
    }


    /**
     * Order matters here. The fragment manager and typeMenu must exist before setListeners.
     * teacherId must be read before initPagers passes it on. The dialogs must exist before
     * showTeacher can run.
     */
    @Override
    public void onLoad() {
        // Starts with the reply bar hidden because the tabbed main page shows first.
        setReplyBarVisible(false);

        titleTv.setText("讲师空间");
        zoneId = 166009;
        typeMenu = new ZonePopupWindow(activity);
        title_right.setText("菜单 ");
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the arrow icon would not appear.
        Drawable mCerView = getResources().getDrawable(R.mipmap.discount_icon07);
        mCerView.setBounds(0, 0, mCerView.getMinimumWidth(), mCerView.getMinimumHeight());
        title_right.setCompoundDrawables(null, null, mCerView, null);
        title_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);


        initFragmentManager();

        // getStringExtra returns null when the extra is missing, so teacherId can still be null
        // after this block.
        Intent intent = getIntent();
        if (intent != null) {
            teacherId = intent.getStringExtra("teacherId");
        }


        setTitleColor();
        // Alpha 255 with full RGB makes the toolbar an opaque white; setListeners sets the same
        // colour and title colour again.
        toolbarTpye1.setBackgroundColor(Color.argb(255, 255, 255, 255));
        editDialog = new LectureInfoDialog(activity);
        particularsDialog = new LectureApplyDialog(activity);
        initPagers();
        initViewPagerAndIndicator();
        setListeners();
    }

    private void setTitleColor() {
        titleTv.setTextColor(getResources().getColor(R.color.title_4b414a));
    }


    /**
     * Every fragment the menu shows is pushed here in the order it was opened.
     */
    private Stack<Fragment> fragmentStack = new Stack<Fragment>();

    /**
     * Wires the menu's item clicks and the keyboard scroll listener; typeMenu must already be
     * built, which onLoad does before calling this.
     */
    private void setListeners() {

        setTitleColor();

        toolbarTpye1.setBackgroundColor(Color.argb(255, 255, 255, 255));


        typeMenu.setOnItemClickListener(new
                                                ZonePopupWindow.ItemClickListener() {
                                                    @Override
                                                    public void onItemClick(int id) {
                                                        // Default for any id: hide the tabs and show the
                                                        // frame. main_tv reverses this below; an id matching
                                                        // no case leaves the frame showing whatever it last
                                                        // held.
                                                        tpye1_layout.setVisibility(View.GONE);
                                                        tpye2_layout.setVisibility(View.VISIBLE);
                                                        switch (id) {
                                                            case R.id.main_tv:
                                                                setReplyBarVisible(false);
                                                                title_right.setText("首页 ");
                                                                tpye1_layout.setVisibility(View.VISIBLE);
                                                                tpye2_layout.setVisibility(View.GONE);
                                                                break;
                                                            case R.id.article_tv:
                                                                setReplyBarVisible(false);
                                                                title_right.setText("文章 ");
                                                                // The remove step runs only when this page was
                                                                // opened before, because productionTransaction is
                                                                // null until the first selection. On a repeat
                                                                // selection, for example, the old instance is
                                                                // removed in one transaction, and a new one replaces
                                                                // the container contents in a second.
                                                                if (productionFragment != null && productionTransaction != null) {
                                                                    productionTransaction = fragmentManager.beginTransaction();
                                                                    productionTransaction.remove(productionFragment).commit();
                                                                    productionFragment = null;
                                                                }
                                                                // A new instance on every selection, so reopening
                                                                // this page builds it again with the current
                                                                // teacherId.
                                                                productionFragment = new MyProductionFragment();
                                                                Bundle produceBundle = new Bundle();
                                                                produceBundle.putString("teacherId", teacherId);
                                                                productionFragment.setArguments(produceBundle);
                                                                fragmentStack.push(productionFragment);
                                                                productionTransaction = null;
                                                                productionTransaction = fragmentManager.beginTransaction();
                                                                // commit only schedules the transaction on the main
                                                                // thread; the fragment is attached afterwards.
                                                                // Committing after the activity has saved its state
                                                                // throws IllegalStateException.
                                                                productionTransaction.replace(R.id.tpye2_layout, productionFragment).commit();
                                                                break;
                                                            case R.id.personal_tv:
                                                                setReplyBarVisible(false);
                                                                title_right.setText("个人信息 ");
                                                                // Same pattern as the article page: remove the old
                                                                // instance only when it was shown before, then
                                                                // replace the frame contents with a fresh one
                                                                // carrying teacherId.
                                                                if (personalDetailsFragment != null && personalTransaction != null) {
                                                                    personalTransaction = fragmentManager.beginTransaction();
                                                                    personalTransaction.remove(personalDetailsFragment).commit();
                                                                    personalDetailsFragment = null;
                                                                }
                                                                personalDetailsFragment = new PersonalDetailsFragment();
                                                                Bundle personalBundle = new Bundle();
                                                                personalBundle.putString("teacherId", teacherId);
                                                                personalDetailsFragment.setArguments(personalBundle);
                                                                fragmentStack.push(personalDetailsFragment);
                                                                personalTransaction = null;
                                                                personalTransaction = fragmentManager.beginTransaction();
                                                                personalTransaction.replace(R.id.tpye2_layout, personalDetailsFragment).commit();
                                                                break;
                                                            case R.id.document_tv:
                                                                setReplyBarVisible(false);
                                                                title_right.setText("文档 ");
                                                                // Same pattern for the document page;
                                                                // documentTransaction stays null until the first
                                                                // selection, so that first selection skips the
                                                                // remove.
                                                                if (documentFragment != null && documentTransaction != null) {
                                                                    documentTransaction = fragmentManager.beginTransaction();
                                                                    documentTransaction.remove(documentFragment).commit();
                                                                    documentFragment = null;
                                                                }
                                                                documentFragment = new DocumentFragment();
                                                                Bundle docuBundle = new Bundle();
                                                                docuBundle.putString("teacherId", teacherId);
                                                                documentFragment.setArguments(docuBundle);
                                                                fragmentStack.push(documentFragment);
                                                                documentTransaction = null;
                                                                documentTransaction = fragmentManager.beginTransaction();
                                                                documentTransaction.replace(R.id.tpye2_layout, documentFragment).commit();
                                                                break;
                                                            case R.id.record_tv:
                                                                setReplyBarVisible(false);
                                                                title_right.setText("申请记录 ");
                                                                // Same pattern for the application-record page,
                                                                // keyed on recordTransaction.
                                                                if (recordFragment != null && recordTransaction != null) {
                                                                    recordTransaction = fragmentManager.beginTransaction();
                                                                    recordTransaction.remove(recordFragment).commit();
                                                                    recordFragment = null;
                                                                }
                                                                recordFragment = new RecordFragment();
                                                                Bundle recordBundle = new Bundle();
                                                                recordBundle.putString("teacherId", teacherId);
                                                                recordFragment.setArguments(recordBundle);
                                                                fragmentStack.push(recordFragment);
                                                                recordTransaction = null;
                                                                recordTransaction = fragmentManager.beginTransaction();
                                                                recordTransaction.replace(R.id.tpye2_layout, recordFragment).commit();
                                                                break;
                                                            case R.id.Leave_message_tv:
                                                                // The only menu page that shows the reply bar, since
                                                                // its EditText is used for leaving messages.
                                                                setReplyBarVisible(true);
                                                                title_right.setText("留言 ");
                                                                // Same remove-then-replace pattern for the
                                                                // leave-message page, keyed on leaveTransaction.
                                                                if (leaveMessageFragment != null && leaveTransaction != null) {
                                                                    leaveTransaction = fragmentManager.beginTransaction();
                                                                    leaveTransaction.remove(leaveMessageFragment).commit();
                                                                    leaveMessageFragment = null;
                                                                }
                                                                leaveMessageFragment = new LeaveMessageFragment();
                                                                Bundle leaveBundle = new Bundle();
                                                                leaveBundle.putString("teacherId", teacherId);
                                                                leaveMessageFragment.setArguments(leaveBundle);
                                                                fragmentStack.push(leaveMessageFragment);
                                                                leaveTransaction = null;
                                                                leaveTransaction = fragmentManager.beginTransaction();
                                                                leaveTransaction.replace(R.id.tpye2_layout, leaveMessageFragment).commit();
                                                                break;
                                                        }
                                                    }
                                                });

        // The callback's n is compared with zero. At zero or below, leaving messages is switched
        // back on and the hint is reset; positive values change nothing.
        setKeyboardListener(main_layout_rl, new ScrollHelper.OnScrollListener() {
            @Override
            public void onScroll(int n) {
                if (n <= 0) {
                    setLeaveMessageEnabled(true);
                }
            }
        });
    }

    /**
     * Enabling sets the flag and also resets the reply hint to the fixed prompt. Disabling only
     * clears the flag, so any hint set elsewhere stays in place.
     */
    public void setLeaveMessageEnabled(boolean enabled) {
        if (enabled) {
            leaveMessageEnabled = true;
            reply_et.setHint("给个留言!");
        } else {
            leaveMessageEnabled = false;
        }

    }

    /**
     * Takes a boxed Boolean, so passing null throws NullPointerException on the unboxing in the
     * if.
     */
    public void setReplyBarVisible(Boolean visible) {
        if (visible) {
            reply_ll.setVisibility(View.VISIBLE);
        } else {
            reply_ll.setVisibility(View.GONE);
        }
    }

    private void initFragmentManager() {

        // Kept in a field so the menu listener can begin transactions on the support manager;
        // onLoad calls this before setListeners.
        fragmentManager = getSupportFragmentManager();
    }


    @Override
    public void onLoadData() {

        // Passes messageHandler so the details come back through its 108 case. teacherId is sent
        // as onLoad left it, which may be null if the intent lacked the extra.
        ApiRequests.getTeacherDetails(activity, messageHandler, teacherId);

    }

}
