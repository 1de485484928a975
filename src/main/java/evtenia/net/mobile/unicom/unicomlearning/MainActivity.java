/*
 * Hosts the main screen: a pager of four fragments switched by a bottom tab bar, plus a right-hand
 * drawer that builds course filters (category tree levels, course type, unit and sort order) and
 * hands them to the course fragment. Network helpers in ApiRequests report back by posting
 * numbered messages to the handlers below, and each handler chains the next step: version data
 * leads either to the update panel or to a further request, and a saved-record reply leads to
 * another record sync. When the server's version number is higher than the installed version code,
 * an in-layout panel offers an APK download. The download runs on a worker thread that reports
 * progress through downloadHandler, and installation is gated by an install-permission check and a
 * signature comparison. Two services are started at load and stopped in onDestroy.
 */
package evtenia.net.mobile.unicom.unicomlearning;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import evtenia.net.mobile.unicom.unicomlearning.activity.adapter.MainActivityPagerAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenSecondAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.WorkUnitPickerActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.MineFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.common.CommonBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlaySaveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlaySaveListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.model.version.OpenLearnerMobileBean;
import evtenia.net.mobile.unicom.unicomlearning.service.SaveOnlineStatusService;
import evtenia.net.mobile.unicom.unicomlearning.service.mp3.PlayService;
import evtenia.net.mobile.unicom.unicomlearning.utils.AppUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ApkInstallUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.HttpUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.PrefsUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.PreferenceStore;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.IndexViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;

/**
 * The fields activity, context and app are inherited, and onLoad and onLoadData override hooks
 * declared by BaseActivity, so their call timing is set there.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.home_tab)
    LinearLayout homeTab;
    @BindView(R.id.home_tab_tv)
    TextView homeTabTv;
    @BindView(R.id.course_tab)
    LinearLayout courseTab;
    @BindView(R.id.course_tab_tv)
    TextView courseTabTv;
    @BindView(R.id.train_course_tab)
    LinearLayout trainCourseTab;
    @BindView(R.id.train_course_tab_tv)
    TextView trainCourseTabTv;
    @BindView(R.id.mine_tab)
    LinearLayout mineTab;
    @BindView(R.id.mine_tab_tv)
    TextView mineTabTv;
    /**
     * Page indices are 0 home, 1 course, 2 training and 3 mine. They match currentTab, the order
     * of the fragments list and the cases in updateTabs.
     */
    @BindView(R.id.main_contain)
    IndexViewPager mViewPager;
    /**
     * Kept locked closed except while it is open, so the user cannot swipe it open and it has to
     * be opened from code.
     */
    @BindView(R.id.drawerLayout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.screen_recycler)
    NestedRecyclerView screenRecycler;
    @BindView(R.id.reset_btn)
    Button resetBtn;
    /**
     * The update prompt is a panel inside the layout, not a real Dialog. onCreateDialog fills in
     * these views and toggles the visibility of updataApkLayout.
     */
    @BindView(R.id.yes)
    public Button updateyes;
    @BindView(R.id.no)
    public Button updateNo;
    @BindView(R.id.cache_webview)
    Html5Webview cacheWebview;
    @BindView(R.id.logout_text)
    public TextView updateText;
    @BindView(R.id.updata_apk_layout)
    public RelativeLayout updataApkLayout;

    /**
     * Set only when a download finishes, and read by installApk. It is null before then, and
     * hasSameSignature returns false for null, so no install starts without a finished download.
     */
    private String apkPath;
    /**
     * Filled by message 178. It is null until that reply arrives, so checkUpdateOnResume and
     * checkVersionUpdate do nothing before it.
     */
    private OpenLearnerMobileBean versionBean;
    /**
     * Created once storage permission is granted. checkVersionUpdate will not bring the panel back
     * while this dialog is showing.
     */
    private ProgressDialog progressDialog;

    private MainActivityPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    private HomeFragment homeFragment;
    private CourseFragment courseFragment;
    private MineFragment mineFragment;
    /**
     * True for two seconds after the first back press. A Timer thread clears it, not the main
     * thread.
     */
    private boolean backPressed = false;
    /**
     * Assigned in the permission-granted callback before downloadApk starts its thread, so the
     * worker always finds a handler to post to.
     */
    private Handler downloadHandler;
    private PackageInfo packageInfo = null;

    /**
     * Index of the selected page. updateTabs styles the tab bar from this value, so it must be set
     * before that call.
     */
    private int currentTab = 0;

    private CourseScreenAdapter screenAdapter;
    private CourseScreenSecondAdapter courseTypeAdapter;
    private NestedRecyclerView courseTypeRecycler;
    private LRecyclerViewAdapter courseTypeLRAdapter;
    private List<CategoryTreeBean> courseTypeList;
    private CourseScreenSecondAdapter sortAdapter;
    private NestedRecyclerView sortRecycler;
    private LRecyclerViewAdapter sortLRAdapter;
    private List<CategoryTreeBean> sortList;
    private TextView sortRightText;
    private CourseScreenSecondAdapter cityAdapter;
    private NestedRecyclerView cityRecycler;
    private LRecyclerViewAdapter cityLRAdapter;
    private List<CategoryTreeBean> cityList;
    private TextView cityRightText;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private User user;
    /**
     * Display name of the fixed default unit entry in the unit list. setCityName replaces it, and
     * initCityList compares a stored pick against it to avoid a duplicate entry.
     */
    private String cityName = "示例单位";
    /**
     * Id given to the default unit entry. initCityList and resetFilters compare it with the user's
     * group id and the stored pick id to decide which entry exists and which is checked.
     */
    private int defaultCityId = 23011386;
    /**
     * Public so that ApiRequests can post to it. It receives version data (178) and the reply that
     * decides whether the assessment dialog shows (384).
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case 178:
                    versionBean = (OpenLearnerMobileBean) msg.obj;
                    int versionCode = AppUtils.getVersionCode(activity);
                    int newVersionNum = versionBean.getVersionNum();
                    // A newer server version posts what 0 to updateHandler, which lands in its
                    // default branch and calls checkVersionUpdate. Otherwise the checkUnAnswered
                    // request is sent, also reporting to this handler.
                    if (versionCode < newVersionNum) {
                        updateHandler.sendEmptyMessage(0);
                    } else {
                        registerMessageHandler();
                    }
                    break;
                case 384:
                    CommonBean commonBean = (CommonBean) msg.obj;
                    if (commonBean.isData()) {
                        long lastHintTime = PrefsUtils.getLong(activity, "access_home_hint_time", 0l);
                        long now = System.currentTimeMillis();
                        // Converts elapsed milliseconds to whole minutes, truncating. For example,
                        // 1,800,000 ms gives 1800 s and then 30 min, so the dialog shows, while 29
                        // min 59 s gives 29 and it does not. With the default 0 the first check
                        // always passes.
                        long stime = (now - lastHintTime) / 1000 / 60;
                        LogUtils.debug("stime::" + stime);
                        // The timestamp is written only when the dialog is actually shown, so a
                        // null homeFragment skips it without starting a new 30-minute window.
                        if (null != homeFragment && stime >= 30) {
                            PrefsUtils.putLong(activity, "access_home_hint_time", now);
                            homeFragment.showAssessmentDialog();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Brings the update panel back when an update is still needed and the panel is hidden. This
     * runs on every resume and after a failed download, so cancelling an optional update hides the
     * panel only until the next resume.
     */
    private void checkUpdateOnResume() {
        if (null != versionBean && updataApkLayout.getVisibility() != View.VISIBLE
                && AppUtils.getVersionCode(activity) < versionBean.getVersionNum()) {
            updateHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Only what 201, the same value as INSTALL_PERMISS_CODE, triggers a record sync. Every other
     * code, including the 0 sent by messageHandler and checkUpdateOnResume, runs
     * checkVersionUpdate.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case INSTALL_PERMISS_CODE:
                    syncLearningRecord();
                    break;
                default:
                    checkVersionUpdate();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers against the activity's views. Every
        // view access in this class depends on it having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The resume check does nothing until versionBean has been loaded.
        checkUpdateOnResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives -1. That value and any value outside 0 to 3 leave the current page
        // as it is. setCurrentItem(int) scrolls smoothly, unlike the tab clicks.
        int what = intent.getIntExtra("MAIN_CURRENT", -1);
        switch (what) {
            case 0:
                currentTab = 0;
                updateTabs();
                mViewPager.setCurrentItem(currentTab);
                break;
            case 1:
                currentTab = 1;
                updateTabs();
                mViewPager.setCurrentItem(currentTab);
                break;
            case 2:
                currentTab = 2;
                updateTabs();
                mViewPager.setCurrentItem(currentTab);
                break;
            case 3:
                currentTab = 3;
                updateTabs();
                mViewPager.setCurrentItem(currentTab);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.debug("onDestroy");
        // Stops the status service with stopService. The play service is stopped by sending it a
        // stop action through PlayService.sendAction.
        toggleSaveStatusService(false);
        togglePlayService(false);
    }

    @Override
    public void onLoad() {
        // user must be set before initScreenRecycler, because initCityList reads its group name,
        // group id and course flag immediately.
        user = getMlsApplication().getCurrentUser();
        initFragments();
        initScreenRecycler();
        toggleSaveStatusService(true);
        togglePlayService(true);
        // The listener's body is empty. Setting it makes the panel clickable, so taps on it are
        // consumed instead of reaching the views behind it.
        updataApkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Matches the initial currentTab of 0 without calling updateTabs, so the text colours keep
        // their layout defaults.
        homeTab.setSelected(true);
    }

    /**
     * Message 201 from saveRocPlayRecord runs another sync pass.
     */
    Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 201) {
                syncLearningRecord();
            }
        }
    };

    /**
     * The drawer list shows category levels from categoryLevels as its rows. The course type and
     * sort section is added as a footer and the unit section as a header.
     */
    private void initScreenRecycler() {
        screenAdapter = new CourseScreenAdapter(activity);
        screenRecycler.setLayoutManager(new LinearLayoutManager(activity));
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(screenAdapter);
        screenRecycler.setAdapter(lRecyclerViewAdapter);
        // Building this footer creates courseTypeAdapter and sortAdapter, which onClick and
        // resetFilters use. Both must exist before either runs.
        lRecyclerViewAdapter.addFooterView(createCourseTypeFooter());
        lRecyclerViewAdapter.addHeaderView(createCityFooter());
        screenRecycler.setPullRefreshEnabled(false);
    }

    private View createCourseTypeFooter() {
        // Inflates against the content view for layout parameters but with attachToRoot false,
        // because LRecyclerViewAdapter attaches the view itself.
        View view = LayoutInflater.from(this).inflate(R.layout.screen_footerview_coursecenter, (ViewGroup) findViewById(android.R.id.content), false);
        courseTypeRecycler = (NestedRecyclerView) view.findViewById(R.id.child_recycler);
        courseTypeAdapter = new CourseScreenSecondAdapter(context);
        courseTypeRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        courseTypeLRAdapter = new LRecyclerViewAdapter(courseTypeAdapter);
        courseTypeRecycler.setAdapter(courseTypeLRAdapter);
        courseTypeRecycler.setLoadMoreEnabled(false);
        // Each course type option keeps its request value in courseType. The confirm button joins
        // the checked values.
        courseTypeList = new ArrayList<>();
        //        ONLINE//在线学习 OFFLINE//面授培训 LIVE//直播
        CategoryTreeBean bean = new CategoryTreeBean();
        bean.setName("在线学习");
        bean.setCourseType("ONLINE");
        CategoryTreeBean bean1 = new CategoryTreeBean();
        bean1.setName("面授培训");
        bean1.setCourseType("OFFLINE");
        CategoryTreeBean bean2 = new CategoryTreeBean();
        bean2.setName("直播");
        bean2.setCourseType("LIVE");
        courseTypeList.add(bean);
        courseTypeList.add(bean1);
        courseTypeList.add(bean2);
        courseTypeAdapter.setDataList(courseTypeList);
        courseTypeLRAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the tapped item is toggled and the others keep their state, so course types
                // are multi-select. The sort and unit lists clear their other items instead.
                for (int i = 0; i < courseTypeAdapter.getDataList().size(); i++) {
                    if (i == position) {
                        if (courseTypeAdapter.getDataList().get(position).isCheck()) {
                            courseTypeAdapter.getDataList().get(position).setCheck(false);
                        } else {
                            courseTypeAdapter.getDataList().get(position).setCheck(true);
                        }
                    }
                }
                courseTypeLRAdapter.notifyDataSetChanged();
            }
        });
        sortRecycler = (NestedRecyclerView) ButterKnife.findById(view, R.id.sort_recycler);
        sortRightText = (TextView) ButterKnife.findById(view, R.id.sort_right_text);
        sortAdapter = new CourseScreenSecondAdapter(context);
        sortRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        sortLRAdapter = new LRecyclerViewAdapter(sortAdapter);
        sortRecycler.setAdapter(sortLRAdapter);
        sortRecycler.setLoadMoreEnabled(false);
        // Each sort option stores a field and direction string in courseType, and confirm passes
        // it unchanged as the sort argument.
        sortList = new ArrayList<>();
        CategoryTreeBean bean3 = new CategoryTreeBean();
        bean3.setName("创建时间");
        bean3.setCourseType("mostId,desc");
        CategoryTreeBean bean4 = new CategoryTreeBean();
        bean4.setName("访问数量");
        bean4.setCourseType("views,desc");
        CategoryTreeBean bean5 = new CategoryTreeBean();
        bean5.setName("名称排序");
        bean5.setCourseType("name,asc");
        CategoryTreeBean bean6 = new CategoryTreeBean();
        bean6.setName("点赞数量");
        bean6.setCourseType("likes,desc");
        CategoryTreeBean bean7 = new CategoryTreeBean();
        bean7.setName("评分成绩");
        bean7.setCourseType("avgScore,desc");
        // The first option starts checked with matching right-hand text, and resetFilters restores
        // this same state.
        bean3.setCheck(true);
        sortRightText.setText("创建时间");
        sortList.add(bean3);
        sortList.add(bean4);
        sortList.add(bean5);
        sortList.add(bean6);
        sortList.add(bean7);
        sortAdapter.setDataList(sortList);
        sortLRAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single-select: the tapped item toggles and every other item is unchecked.
                // Tapping the checked item leaves no sort, and confirm then sends an empty string.
                for (int i = 0; i < sortAdapter.getDataList().size(); i++) {
                    if (i == position) {
                        if (sortAdapter.getDataList().get(position).isCheck()) {
                            sortAdapter.getDataList().get(position).setCheck(false);
                            sortRightText.setText("");
                        } else {
                            sortAdapter.getDataList().get(position).setCheck(true);
                            sortRightText.setText(sortAdapter.getDataList().get(position).getName());
                        }
                    } else {
                        sortAdapter.getDataList().get(i).setCheck(false);
                    }
                }
                sortLRAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    private View createCityFooter() {
        // Inflated without attaching, like the course type footer. The result is added as the list
        // header despite this method's name.
        View view = LayoutInflater.from(this).inflate(R.layout.screen_footerview, (ViewGroup) findViewById(android.R.id.content), false);
        TextView leftTv = (TextView) view.findViewById(R.id.tb_text);
        leftTv.setText("常用单位");
        cityRecycler = (NestedRecyclerView) view.findViewById(R.id.child_recycler);
        cityRightText = (TextView) view.findViewById(R.id.tb_right_text);
        cityAdapter = new CourseScreenSecondAdapter(context);
        cityRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        cityLRAdapter = new LRecyclerViewAdapter(cityAdapter);
        cityRecycler.setAdapter(cityLRAdapter);
        cityRecycler.setLoadMoreEnabled(false);
        // Must come after cityRightText is assigned, because init mode writes the chosen entry's
        // name into it.
        initCityList(true);
        cityLRAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // initCityList always adds the change-unit entry last. Tapping it closes the
                // drawer and opens the picker with FROM 1 and request code 1, and the result is
                // handled in case 1 of onActivityResult.
                if (position == (cityAdapter.getDataList().size() - 1)) {
                    Intent intent = new Intent();
                    intent.putExtra("FROM", 1);
                    intent.setClass(activity, WorkUnitPickerActivity.class);
                    mDrawerLayout.closeDrawer(Gravity.RIGHT);
                    startActivityForResult(intent, 1);
                    return;
                }
                for (int i = 0; i < cityAdapter.getDataList().size(); i++) {
                    if (i == position) {
                        if (cityAdapter.getDataList().get(position).isCheck()) {
                            cityAdapter.getDataList().get(position).setCheck(false);
                            cityRightText.setText("");
                        } else {
                            cityAdapter.getDataList().get(position).setCheck(true);
                            cityRightText.setText(cityAdapter.getDataList().get(position).getName());
                            // Checking a unit starts a search for its id right away, without
                            // waiting for confirm. Unchecking only clears the text and does not
                            // search.
                            String picked_id = String.valueOf(cityAdapter.getDataList().get(position).getId());
                            courseFragment.searchCourses(picked_id);
                        }
                    } else {
                        cityAdapter.getDataList().get(i).setCheck(false);
                    }
                }
                cityLRAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Builds the unit list in this order: all (id 0), the default unit, the user's group, a stored
     * pick, and change-unit (id -1). The group is added only when it has a name and differs from
     * the default, and the pick only when it differs from both. Init mode checks the group if the
     * user has courses, otherwise the default. Non-init mode checks the entry matching the stored
     * pick id. Example: group 5 named X, courses present, stored pick 7 named Y, init mode gives
     * [all, default, X checked, Y, change] and right text X.
     */
    private void initCityList(boolean isInit) {
        cityAdapter.clear();
        cityList = new ArrayList<>();
        CategoryTreeBean defaultUnitCity = new CategoryTreeBean();//默认
        defaultUnitCity.setName(cityName);
        defaultUnitCity.setId(defaultCityId);
        CategoryTreeBean userGroup = new CategoryTreeBean();//用户组织
        userGroup.setName(CommonUtils.nullToEmpty(user.getUserGroupName()));
        userGroup.setId(user.getUserGroupId());
        String pickedCity = PrefsUtils.getString(activity, "picked_city", "");
        int pickId = PrefsUtils.getInt(activity, "picked_Id", 0);
        int userGroupId = user.getUserGroupId();
        // In init mode these lines set false on beans that are already unchecked. The choice made
        // below decides the check instead.
        if (pickId == defaultCityId) {
            defaultUnitCity.setCheck(!isInit);
        } else if (pickId == userGroupId) {
            userGroup.setCheck(!isInit);
        }
        if (isInit) {
            if (user.isHaveCourses() && !CommonUtils.isBlank(user.getUserGroupName()) && defaultCityId != user.getUserGroupId()) {
                userGroup.setCheck(true);
                cityRightText.setText(CommonUtils.nullToEmpty(userGroup.getName()));
            } else {
                defaultUnitCity.setCheck(true);
                cityRightText.setText(CommonUtils.nullToEmpty(defaultUnitCity.getName()));
            }
        }

        CategoryTreeBean publicUnitCity = new CategoryTreeBean();//公共权限
        publicUnitCity.setName("全部");
        publicUnitCity.setId(0);
        cityList.add(publicUnitCity);
        cityList.add(defaultUnitCity);
        // The index-2 entry that resetFilters checks exists only when this condition holds.
        if (!CommonUtils.isBlank(user.getUserGroupName()) && defaultCityId != user.getUserGroupId()) {
            cityList.add(userGroup);
        }
        // Filters by name against cityName and by id against the user's group, so a pick equal to
        // either does not appear twice.
        if (!CommonUtils.isBlank(pickedCity) && !pickedCity.equals(cityName) && pickId != user.getUserGroupId()) {
            CategoryTreeBean pickUnitCity = new CategoryTreeBean();//选中单位
            pickUnitCity.setName(pickedCity);
            pickUnitCity.setId(pickId);
            pickUnitCity.setCheck(!isInit);
            cityList.add(pickUnitCity);
        }
        // The id -1 keeps this entry apart from real units, and its position as the last item is
        // what the click handler tests.
        CategoryTreeBean changeBean = new CategoryTreeBean();
        changeBean.setName("切换单位");
        changeBean.setId(-1);
        cityList.add(changeBean);
        cityAdapter.setDataList(cityList);

    }

    /**
     * Tab clicks switch pages without animation, and the drawer buttons reset or apply the
     * filters.
     */
    @OnClick({R.id.home_tab, R.id.course_tab, R.id.train_course_tab, R.id.mine_tab, R.id.reset_btn, R.id.confirm_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_tab:
                currentTab = 0;
                updateTabs();
                mViewPager.setCurrentItem(currentTab, false);
                break;
            case R.id.course_tab:
                currentTab = 1;
                updateTabs();
                mViewPager.setCurrentItem(currentTab, false);
                break;
            case R.id.train_course_tab:
                currentTab = 2;
                updateTabs();
                mViewPager.setCurrentItem(currentTab, false);
                break;
            case R.id.mine_tab:
                currentTab = 3;
                updateTabs();
                mViewPager.setCurrentItem(currentTab, false);
                break;
            case R.id.reset_btn:
                resetFilters();
                break;
            case R.id.confirm_btn:
                // Checked course types are joined with a trailing comma. For example, the first
                // and third options checked give "ONLINE,LIVE,", and none checked gives "".
                String categoryId = "";
                for (CategoryTreeBean bean : courseTypeAdapter.getDataList()) {
                    if (bean.isCheck()) {
                        categoryId = categoryId + bean.getCourseType() + ",";
                    }
                }
                String cityId = "";
                // Takes the id of the last checked unit, or "" when none is checked. In the
                // single-select list at most one is normally checked.
                for (CategoryTreeBean bean : cityAdapter.getDataList()) {
                    if (bean.isCheck()) {
                        cityId = String.valueOf(bean.getId());
                    }
                }
                String sort = "";
                for (CategoryTreeBean bean : sortAdapter.getDataList()) {
                    if (bean.isCheck()) {
                        sort = bean.getCourseType();
                    }
                }
                // Replaces the id remembered by the category selection listener with one derived
                // from the whole level list by WebContentHelper.
                selectedFilter = WebContentHelper.getLastCheckedId(categoryLevels);
                courseFragment.filterCourses(selectedFilter, categoryId, sort, cityId, false);
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                break;
        }
    }

    /**
     * Selects one tab and colours its label. Any value other than 0 to 3 leaves the bar unchanged.
     */
    private void updateTabs() {
        switch (currentTab) {
            case 0:
                homeTab.setSelected(true);
                courseTab.setSelected(false);
                trainCourseTab.setSelected(false);
                mineTab.setSelected(false);
                homeTabTv.setTextColor(getResources().getColor(R.color.home_txt_color));
                courseTabTv.setTextColor(getResources().getColor(R.color.home_txt_color_unpress));
                trainCourseTabTv.setTextColor(getResources().getColor(R.color.home_txt_color_unpress));
                mineTabTv.setTextColor(getResources().getColor(R.color.home_txt_color_unpress));
                break;
            case 1:
                homeTab.setSelected(false);
                courseTab.setSelected(true);
                trainCourseTab.setSelected(false);
                mineTab.setSelected(false);
                homeTabTv.setTextColor(getResources().getColor(R.color.home_txt_color_unpress));
                courseTabTv.setTextColor(getResources().getColor(R.color.home_txt_color));
                trainCourseTabTv.setTextColor(getResources().getColor(R.color.home_txt_color_unpress));
                mineTabTv.setTextColor(getResources().getColor(R.color.home_txt_color_unpress));
                break;
            case 2:
                homeTab.setSelected(false);
                courseTab.setSelected(false);
                trainCourseTab.setSelected(true);
                mineTab.setSelected(false);
                homeTabTv.setTextColor(getResources().getColor(R.color.home_txt_color_unpress));
                courseTabTv.setTextColor(getResources().getColor(R.color.home_txt_color_unpress));
                trainCourseTabTv.setTextColor(getResources().getColor(R.color.home_txt_color));
                mineTabTv.setTextColor(getResources().getColor(R.color.home_txt_color_unpress));
                break;
            case 3:
                homeTab.setSelected(false);
                courseTab.setSelected(false);
                trainCourseTab.setSelected(false);
                mineTab.setSelected(true);
                homeTabTv.setTextColor(getResources().getColor(R.color.home_txt_color_unpress));
                courseTabTv.setTextColor(getResources().getColor(R.color.home_txt_color_unpress));
                trainCourseTabTv.setTextColor(getResources().getColor(R.color.home_txt_color_unpress));
                mineTabTv.setTextColor(getResources().getColor(R.color.home_txt_color));
                break;
        }
    }

    /**
     * Renames the default unit and rebuilds the list in init mode, so the checked entry and the
     * right-hand text return to their defaults.
     */
    public void setCityName(String s) {
        cityName = s;
        initCityList(true);
    }

    /**
     * Id of the chosen category, or empty for none. The selection listener, resetFilters and
     * confirm all set it.
     */
    private String selectedFilter = "";

    private void resetFilters() {
        try {
            // Everything runs in one try block: a short list stops the reset partway, and the
            // exception is only printed.
            if (categoryStatuses != null) {
                for (CategoryTreeBean bean : categoryStatuses) {
                    bean.setCheck(false);
                }
            }
            // Course types end with none checked, while unit and sort get the defaults below.
            for (CategoryTreeBean bean : courseTypeAdapter.getDataList()) {
                bean.setCheck(false);
            }
            for (CategoryTreeBean bean : cityAdapter.getDataList()) {
                bean.setCheck(false);
            }
            for (CategoryTreeBean bean : sortAdapter.getDataList()) {
                bean.setCheck(false);
            }
            // Uses the same test as init mode in initCityList. When it holds, index 2 is the
            // user's group and index 1 is the default unit.
            if (user.isHaveCourses() && !CommonUtils.isBlank(user.getUserGroupName())
                    && defaultCityId != user.getUserGroupId()) {
                cityAdapter.getDataList().get(2).setCheck(true);
                cityRightText.setText(cityAdapter.getDataList().get(2).getName());
            } else {
                cityAdapter.getDataList().get(1).setCheck(true);
                cityRightText.setText(cityAdapter.getDataList().get(1).getName());
            }
            selectedFilter = "";
            // Rebuilds categoryLevels with only the top level, which drops the child levels opened
            // by earlier selections. If classification data has not loaded, that level has null
            // statuses.
            categoryLevels.clear();
            final CategoryTreeListBean treeListBean = new CategoryTreeListBean();
            treeListBean.setStatuses(categoryStatuses);
            treeListBean.setLeftString("分类");
            categoryLevels.add(treeListBean);
            screenAdapter.setDataList(categoryLevels);
            courseTypeLRAdapter.notifyDataSetChanged();
            cityLRAdapter.notifyDataSetChanged();
            sortAdapter.getDataList().get(0).setCheck(true);
            sortRightText.setText("创建时间");
            sortLRAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole category tree with the new data and leaves a single top level. The
     * listener registered here keeps the levels in step with the user's selections.
     */
    public void onClassificationLoaded(ClassificationBean bean) {
        categoryLevels.clear();
        selectedFilter = "";
        if (categoryStatuses != null) {
            // Empties the old list object in place before the field is pointed at the new one.
            categoryStatuses.clear();
        }
        categoryStatuses = bean.getStatuses();
        final CategoryTreeListBean treeListBean = new CategoryTreeListBean();
        treeListBean.setStatuses(categoryStatuses);
        treeListBean.setLeftString("分类");
        categoryLevels.add(treeListBean);
        screenAdapter.setDataList(categoryLevels);
        screenAdapter.setOnItemSelectListener(new CourseScreenAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean checked, int position, int id) {
                // Selecting or clearing an item at a level first removes every deeper level. A
                // check then appends the chosen node's children. Example: levels [top, A's
                // children], and checking B at position 0 gives [top, B's children].
                removeCategoryLevelsAfter(position);
                if (checked) {
                    addChildCategoryLevel(categoryStatuses, id);
                    selectedFilter = String.valueOf(id);
                } else {
                    selectedFilter = "";
                }
                screenAdapter.setDataList(categoryLevels);
                Log.v("", "");
            }
        });
    }

    /**
     * Removes every level with an index above position. After each removal the method restarts
     * itself, and the outer loop then ends because the size has shrunk. Example: size 4 and
     * position 1 remove index 2 twice, leaving size 2.
     */
    private void removeCategoryLevelsAfter(int position) {
        for (int i = 0; i < categoryLevels.size(); i++) {
            if (i > position) {
                categoryLevels.remove(i);
                removeCategoryLevelsAfter(position);
            }
        }
    }

    private ArrayList<CategoryTreeBean> categoryStatuses;

    /**
     * Searches the tree depth-first for the node with this id, looking only at nodes that have
     * children. A match appends its children, all unchecked, as a new level named after it. A leaf
     * id adds nothing, and neither do null child statuses.
     */
    private void addChildCategoryLevel(List<CategoryTreeBean> statuses, int id) {
        if (statuses == null) {
            return;
        }
        for (int i = 0; i < statuses.size(); i++) {
            CategoryTreeBean bean = statuses.get(i);
            if (!bean.isHasChildren()) {
                continue;
            }
            if (id == bean.getId()) {
                if (bean.isHasChildren()) {
                    if (null == bean.getChildren().getStatuses()) return;
                    CategoryTreeListBean childTreelist = new CategoryTreeListBean();
                    childTreelist.setStatuses(bean.getChildren().getStatuses());
                    childTreelist.setLeftString(bean.getName());
                    for (CategoryTreeBean statusesBean : childTreelist.getStatuses()) {
                        statusesBean.setCheck(false);
                    }
                    categoryLevels.add(childTreelist);
                }
                return;
            }
            // A return inside the recursive call ends only that call, so this loop goes on
            // searching later siblings. A duplicated id would add one level per match.
            addChildCategoryLevel(bean.getChildren().getStatuses(), id);
        }
    }

    @Override
    public void onLoadData() {
        registerStatusHandler();
        syncLearningRecord();
    }

    /**
     * Unlocking on open lets the user swipe the drawer shut. Relocking on close stops it being
     * swiped open again.
     */
    private void setupDrawerListener() {
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private void checkVersionUpdate() {
        LogUtils.debug("verUpdate");
        int versionCode = AppUtils.getVersionCode(activity);
        if (null != versionBean && versionCode < versionBean.getVersionNum()) {
            LogUtils.debug("verUpdateShowDialog");
            // The panel is not shown again while a download's progress dialog is visible.
            if (null == progressDialog || !progressDialog.isShowing()) {
                // onCreateDialog returns null, so the framework caches no dialog and every
                // showDialog(1) runs the panel setup again.
                showDialog(1);
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        super.onCreateDialog(id);
        switch (id) {
            case 1:
                // For a forced update the second button reads exit and closes the app. Otherwise
                // it cancels and only hides the panel.
                int buttonString = versionBean.isIsUpdate() ? R.string.exit : R.string.cancel;
                updateNo.setText(buttonString);
                updataApkLayout.setVisibility(View.VISIBLE);
                updateyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storage permission comes first. On grant, the handler and progress
                        // dialog are created, the download starts and the panel hides. On denial
                        // nothing happens and the panel stays open.
                        AndPermission.with(activity)
                                .runtime()
                                .permission(Permission.Group.STORAGE)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        downloadHandler = new Handler() {
                                            @Override
                                            public void handleMessage(Message msg) {
                                                // Codes from the download thread: 100 is failure, 0
                                                // is the total size in KB, 1 is the running total in
                                                // KB, and any other code, 10 in practice, means
                                                // done, with the file path.
                                                if (msg.what == 100) {
                                                    progressDialog.cancel();
                                                    Toast.makeText(activity, "更新失败，网络连接异常", Toast.LENGTH_SHORT).show();
                                                    // The panel was hidden when the download began, so
                                                    // this brings it back for another try.
                                                    checkUpdateOnResume();
                                                } else if (msg.what == 0) {
                                                    progressDialog.setMax(msg.getData().getInt("fileLen"));
                                                } else if (msg.what == 1) {
                                                    progressDialog.setProgress(msg.getData().getInt("sum"));
                                                } else {
                                                    progressDialog.setProgress(progressDialog.getMax());
                                                    progressDialog.cancel();
                                                    File f = new File(msg.getData().getString("path"));
                                                    apkPath = msg.getData().getString("path");
                                                    // If no file exists at the path, installation stops
                                                    // here without a message.
                                                    if (!f.exists()) {
                                                        return;
                                                    }
                                                    checkInstallPermission();
                                                }
                                                super.handleMessage(msg);
                                            }
                                        };
                                        progressDialog = new ProgressDialog(activity);
                                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                        progressDialog.setTitle("版本更新");
                                        // The maximum is 100 until message 0 replaces it with the
                                        // size in KB.
                                        progressDialog.setMax(100);
                                        progressDialog.setCancelable(false);
                                        progressDialog.show();
                                        downloadApk();
                                        updataApkLayout.setVisibility(View.GONE);
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                    }
                                }).start();

                    }
                });
                updateNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A forced update cannot be declined. The app finishes its activities
                        // through finishAll and then ends the process with System.exit(0).
                        if (versionBean.isIsUpdate()) {
                            finish();
                            app.getUpdateInfo().finishAll();
                            System.exit(0);
                        } else {
                            updataApkLayout.setVisibility(View.GONE);
                        }
                    }
                });
                // The release notes text is shown only when the content is not an empty string.
                if (!"".equals(versionBean.getContent())) {
                    updateText.setVisibility(View.VISIBLE);
                    updateText.setText(versionBean.getContent());
                }
                break;
            default:
                break;
        }
        return null;
    }

    private void downloadApk() {
        new Thread() {
            @Override
            public void run() {
                // Runs off the main thread because it does network and file I/O. Every result
                // reaches the UI through downloadHandler messages.
                HttpURLConnection conn = null;
                InputStream is = null;
                BufferedOutputStream bos = null;
                try {
                    conn = HttpUtils.openConnection(versionBean.getPListSavePath());
                    conn.setConnectTimeout(30000);
                    // Takes the URL's last path segment and drops its final three characters, and
                    // "apk" is appended below. For example, ".../app-release.apk" gives
                    // "app-release." and then the file "app-release.apk".
                    String apkName = versionBean.getPListSavePath().substring(versionBean.getPListSavePath().lastIndexOf("/") + 1, versionBean.getPListSavePath().length() - 3);
                    if (conn.getResponseCode() == 200) {
                        // Content length in whole KB. An unknown length of -1 gives 0 through
                        // integer division.
                        int fileLen = conn.getContentLength() / 1024;
                        Message m = new Message();
                        m.what = 0;
                        m.getData().putInt("fileLen", fileLen);
                        downloadHandler.sendMessage(m);
                        // The APK is written under external storage. A stale file with the same
                        // name is deleted and the parent directory is created if missing.
                        String path = Environment.getExternalStorageDirectory().getPath()
                                + "/ExampleApp/vertemp/" + apkName + "apk";
                        File apkFile = new File(path);
                        if (FileUtils.exists(path)) {
                            FileUtils.delete(path);
                        }
                        if (!FileUtils.exists(apkFile.getParent())) {
                            FileUtils.makeDirs(apkFile.getParent());
                        }
                        is = conn.getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        bos = new BufferedOutputStream(new FileOutputStream(apkFile));
                        // Uses a 100 KB buffer. Each read posts the running total in KB, for
                        // example reads of 102400 and 51200 bytes post 100 and then 150.
                        byte[] buffer = new byte[1024 * 100];
                        int count = -1;
                        // 读取网络流并写入文件
                        int sum = 0;
                        // read returns -1 only at end of stream, so a zero-byte read just loops
                        // again.
                        while ((count = bis.read(buffer)) > -1) {
                            Message m1 = new Message();
                            sum += count;
                            bos.write(buffer, 0, count);
                            m1.what = 1;
                            m1.getData().putInt("sum", sum / 1024);
                            downloadHandler.sendMessage(m1);
                        }
                        // Closing before the completion message flushes the buffered output, so
                        // the file is complete when the installer reads it. The finally block
                        // closes again only for exits partway through.
                        is.close();
                        bis.close();
                        bos.close();
                        Message m1 = new Message();
                        m1.what = 10;
                        m1.getData().putString("path", apkFile.getPath());
                        downloadHandler.sendMessage(m1);
                    } else {
                        Message m = new Message();
                        m.what = 100;
                        downloadHandler.sendMessage(m);
                        Log.d("Downloader", "更新失败，网络连接异常");
                    }
                } catch (Exception e) {
                    Message m = new Message();
                    m.what = 100;
                    downloadHandler.sendMessage(m);
                    Log.d("downloader", "文件下载失败，网络连接异常");
                    e.printStackTrace();
                } finally {
                    closeQuietly(bos);
                    closeQuietly(is);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    /**
     * Null streams are skipped and errors on close are ignored, so cleanup in finally cannot
     * throw.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The first back press goes to handleBackPress and is consumed, so the default back behaviour
     * never runs. Repeats from a held key and all other events go to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if (KeyEvent.ACTION_DOWN == event.getAction()
                            && event.getRepeatCount() == 0) {
                        handleBackPress();
                        return true;
                    }
                }
                return super.dispatchKeyEvent(event);
            default:
        }
        // Events that are not ACTION_DOWN are passed to super.
        return super.dispatchKeyEvent(event);
    }

    /**
     * A second press within two seconds exits the app. Otherwise a toast appears and a Timer
     * resets the flag after 2000 ms.
     */
    private void handleBackPress() {
        if (!backPressed) {
            backPressed = true;
            Toast.makeText(this, "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();

            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 2000);
        } else {
            // Before finishing, it sends the fetchDcResource request with updateHandler, sets
            // AppConfig.isFirstLaunch, and closes every activity through finishAll.
            unregisterUpdateHandler();
            finish();
            AppConfig.isFirstLaunch = true;
            LogUtils.debug("appexit");
            app.getUpdateInfo().finishAll();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mineFragment receives every result before the checks below, whatever the request code.
        mineFragment.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            int fromWhere = data.getIntExtra("FROM", -1);
            String pickedCity = data.getStringExtra("picked_city");
            switch (fromWhere) {
                // FROM 0 comes from the home page's unit picker, and the chosen id and name go to
                // homeFragment.
                case 0://首页切换城市
                    int pickId = data.getIntExtra("picked_Id", 0);
                    homeFragment.updateGroupAndCity(pickId, pickedCity);
                    homeFragment.onActivityResult(requestCode, resultCode, data);
                    break;
                case 1://课程中心切换城市
                    courseFragment.onActivityResult(requestCode, resultCode, data);
                    // Non-init mode checks the entry matching the stored pick. initCityList reads
                    // picked_city and picked_Id from preferences, not from this intent.
                    initCityList(false);
                    cityLRAdapter.notifyDataSetChanged();
                    if (!CommonUtils.isBlank(pickedCity)) {
                        cityRightText.setText(pickedCity);
                    } else {
                        cityRightText.setText("");
                    }
                    break;
            }
        }
        switch (requestCode) {
            // Code 202 is the return from the unknown-sources settings screen, so the install
            // permission is checked again.
            case 202:
                checkInstallPermission();
                break;
        }
    }

    /**
     * The creation order here does not matter. The order in which fragments are added to the list
     * must match the page indices used by the tabs.
     */
    private void initFragments() {
        homeFragment = (HomeFragment) restoredTab(0, new HomeFragment());//首页
        mineFragment = (MineFragment) restoredTab(3, new MineFragment());//我的
        courseFragment = (CourseFragment) restoredTab(1, new CourseFragment());//课程中心
        Fragment trainCourseFragment = restoredTab(2, new TrainCourseFragment());//培训中心

        fragments.add(homeFragment);
        fragments.add(courseFragment);
        fragments.add(trainCourseFragment);
        fragments.add(mineFragment);

        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new MainActivityPagerAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(currentTab);
        // A limit of 4 keeps all four pages alive, so switching tabs never destroys a fragment.
        mViewPager.setOffscreenPageLimit(4);
        setupDrawerListener();
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * After a restore the pager's fragment manager already holds the tab's fragment, and the pager
     * shows that one, so it is used instead of the new one.
     */
    private Fragment restoredTab(int position, Fragment created) {
        // Looks the fragment up by a tag built from the pager's view id and the page index. With
        // no match, as on a first launch, the new fragment is returned.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
        return restored != null ? restored : created;
    }

    private void registerStatusHandler() {
        // The reply is expected as message 178 on messageHandler.
        ApiRequests.loadOpenLearner(activity, messageHandler, "A");
    }

    /**
     * Also used as the message code that makes updateHandler run a record sync.
     */
    private static final int INSTALL_PERMISS_CODE = 201;

    private void checkInstallPermission() {
        // From API 26 the app itself must be allowed to install packages. Older versions install
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                installApk();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("安装应用需要打开未知来源权限，请去设置中开启应用权限，以允许安装来自此来源的应用");
                builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //注意这个是8.0新API
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The result comes back in onRequestPermissionsResult under this code.
                            // The dialog has no other button, so dismissing it leaves the APK
                            // uninstalled.
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PERMISS_CODE);
                        }
                    }
                });
                builder.show();
            }
        } else {
            installApk();
        }
    }

    private void installApk() {
        // The downloaded APK is installed only when its package name and signatures match this
        // app's. Otherwise a toast is shown.
        if (!hasSameSignature(apkPath)) {
            Toast.makeText(activity, "更新失败，安装包校验未通过", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(ApkInstallUtils.getInstallIntent(activity, apkPath));
    }

    private boolean hasSameSignature(String path) {
        if (path == null) {
            return false;
        }
        PackageManager pm = getPackageManager();
        // Returns false when the archive cannot be parsed or carries no signatures.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo ownInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signatures element by element in order, so both the count
            // and the order must match.
            return getPackageName().equals(archiveInfo.packageName)
                    && Arrays.equals(ownInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case INSTALL_PERMISS_CODE:
                // An empty grantResults, as when the request is interrupted, falls through to the
                // settings screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    installApk();
                } else {
                    Intent intent2 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    // Opens the unknown-sources settings with request code 202, so returning from
                    // it runs the install check again.
                    startActivityForResult(intent2, 202);
                }
                break;
        }
    }

    private void syncLearningRecord() {
        try {
            // Stored records are kept as JSON in PreferenceStore. A missing, empty or unparsable
            // list ends the sync, and parse errors are printed and swallowed.
            RocPlaySaveListBean rocPlaySaveListBean = JSON.parseObject(
                    PreferenceStore.getRocPlay(activity), RocPlaySaveListBean.class);
            if (rocPlaySaveListBean == null || rocPlaySaveListBean.getRocPlaySaveBeanList() == null
                    || rocPlaySaveListBean.getRocPlaySaveBeanList().size() <= 0) {
                return;
            }
            // Only the first stored record is sent on each call. A 201 reply to recordHandler
            // starts the next call.
            RocPlaySaveBean bean = rocPlaySaveListBean.getRocPlaySaveBeanList().get(0);
            ApiRequests.saveRocPlayRecord(activity, recordHandler,
                    bean.getCourseId(), bean.getRocid(), bean.getOffid(),
                    bean.getAttemptToken(), bean.getLearnerAttemptId(), bean.getLocation(),
                    bean.getStatusStr(), bean.getSessionTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Level 0 is the top category list, and each later level holds the children of the item
     * selected in the level before it.
     */
    private List<CategoryTreeListBean> categoryLevels = new ArrayList<>();

    public void showCourseTab() {
        currentTab = 1;
        updateTabs();
        // Unlike the tab clicks, this scrolls smoothly.
        mViewPager.setCurrentItem(currentTab);
    }

    private void toggleSaveStatusService(boolean shouldStart) {
        Intent saveStatusIntent = new Intent(MainActivity.this, SaveOnlineStatusService.class);
        if (shouldStart) {
            startService(saveStatusIntent);
        } else {
            stopService(saveStatusIntent);
        }
    }

    private void togglePlayService(boolean shouldStart) {
        Intent playIntent = new Intent(MainActivity.this, PlayService.class);
        if (shouldStart) {
            startService(playIntent);
        } else {
            // The play service is stopped by sending it an action through PlayService.sendAction,
            // not by stopService.
            PlayService.sendAction(activity, "me.wcy.music.ACTION_STOP");
        }
    }

    private void unregisterUpdateHandler() {
        // Sends the fetchDcResource request and passes updateHandler to receive its reply.
        ApiRequests.fetchDcResource(activity, updateHandler);
    }

    private void registerMessageHandler() {
        // Passes messageHandler, whose 384 branch reads a CommonBean and may show the assessment
        // dialog.
        ApiRequests.checkUnAnswered(activity, messageHandler);
    }
}
