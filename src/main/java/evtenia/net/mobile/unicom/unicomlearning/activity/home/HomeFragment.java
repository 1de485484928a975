/*
 * Drives the home tab of the learning app: it loads the current user group's portal template, then
 * that template's modules, and fills the header (banner, notice marquees, tool-button pager) and a
 * list of course, teacher and article sections. Every request goes through ApiRequests with
 * mHandler, and the answer comes back as a Message whose what code picks the handleMessage case.
 * The chain is strictly ordered: the default-template result sets portalTemplateId, that triggers
 * the module request, and handleModules then fires one request per module whose answers are
 * matched back by module id. init must run first, because the handler cases write to header views
 * created in initRecyclerView.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.Space;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.adapter.HomeHeaderViewPagerAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.access.AccessUnAnswerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.adapter.HomeAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.InformationCenterActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.LearningzoneActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.WorkUnitPickerActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.notice.NoticeHomeMoreActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.notice.NoticeMarqueeAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.ResourcesCenterActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.search.SearchListActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.SubjectActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.live.LiveListActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.weeklytasks.WeeklyTaskActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.qrcode.QrCodeActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseSkinRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.AnswerCountBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.model.template.ModuleBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.PortalTemplateDefaultBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateDefaultBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateModuleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateNoticeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.SignBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.PrefsUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ScreenUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.ImageCycleView;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ConfirmDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.navigator.ScaleCircleNavigator;

public class HomeFragment extends BaseSkinRecyclerListFragment {
    /**
     * Filled once by the banner's first global layout in initBanner and left at 0 until then;
     * static, so the last measured size is shared by every instance.
     */
    public static int bannerHeight;
    public static int bannerWidth;
    public static boolean hasLoaded = false;
    /**
     * Set by updateGroupAndCity and consumed by setUserVisibleHint, which turns a unit change into
     * a single refreshData call.
     */
    private boolean needReload = false;
    /**
     * ImageCycleView entries rebuilt from bannerList on each banner result; index i in this list
     * matches index i in bannerList.
     */
    public List<ImageCycleView.ImageItem> items = new ArrayList();
    /**
     * Id of the BANNER module found in the last handleModules pass; loadBannerModules reads it
     * right after it is assigned.
     */
    private int bannerModuleId;
    private HomeAdapter homeAdapter;
    /**
     * User group whose portal is shown; 0 until loadUserInfo or a unit pick sets it, and sent with
     * the template, notice, banner and course requests.
     */
    private int groupId;
    private List<TemplateModuleBean> moduleModelList = new ArrayList();
    /**
     * Toolbar title used when there is no current user; loadUserInfo replaces it with the user's
     * group name.
     */
    private String groupName = "总部";
    private MarqueeView<RelativeLayout, TemplateNoticeBean.ContentBean>
            marqueeViewFirst;
    private MarqueeView<RelativeLayout, TemplateNoticeBean.ContentBean>
            marqueeViewTwo;
    private LinearLayout messageLayout;
    private LinearLayout messageLayoutSecond;
    private Space spaceView;
    /**
     * Notices split across the two marquees by setUpNotices; their sizes also decide whether
     * flipping starts or stops on resume and pause.
     */
    private List<TemplateNoticeBean.ContentBean> noticeModelFirst = new
            ArrayList();
    private List<TemplateNoticeBean.ContentBean> noticeModelSecond = new
            ArrayList();
    private View headerView;
    private ImageCycleView bannerView;
    private LinearLayout noticeLlyt;
    /**
     * Template id from the default-template result; loadTemplateModules needs it, so module
     * loading cannot begin before case 128 runs.
     */
    private int portalTemplateId;
    private LinearLayout woAnswerLayout;
    private RelativeLayout toolBtnLayout;
    /**
     * Banner beans behind the current items; setBannerList may replace the reference with the list
     * from the message instead of filling it.
     */
    public List<ModuleBannerBean> bannerList = new ArrayList();
    /**
     * Every response lands here on the thread that created the handler. Each case casts msg.obj to
     * the type that request returns, so a case must only ever receive its own result type.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    // A failed or message-only response: end the pull-to-refresh spinner, show
                    // msg.obj, and clear the inherited loaded flag.
                    mLRecyclerView.refreshComplete(20);
                    showMessage(msg.obj);
                    loaded = false;
                    break;
                case 128://通过用户信息的id请求门户模版(组织默认门户)
                    mLRecyclerView.refreshComplete(20);
                    TemplateDefaultBean templateDefaultBean = (TemplateDefaultBean) msg.obj;
                    // Keeping the id in a field lets loadTemplateModules build its request without
                    // extra arguments.
                    portalTemplateId = templateDefaultBean.getId();
                    //通过门户的id自动返回模块列表
                    loadTemplateModules();
                    break;
                case 129://返回模块列表异步加载所有内嵌的课程,教师
                    //轮播图处理
                    //获取模块列表
                    List<TemplateModuleBean> modules = (List<TemplateModuleBean>) msg
                            .obj;
                    handleModules(modules);
                    break;
                case 131:
                    mLRecyclerView.refreshComplete(20);
                    List<ModuleBannerBean> modelList = (List<ModuleBannerBean>) msg.obj;
                    setBannerList(modelList);
                    // With an empty result nothing below runs, so the previous items and images
                    // stay on screen.
                    if (bannerList.size() > 0) {
                        items.clear();
                        for (int i = 0; i < bannerList.size(); i++) {
                            ImageCycleView.ImageItem imageItem = new ImageCycleView.ImageItem(CommonUtils.toFullUrl
                                    (bannerList.get
                                            (i).getImageUrl()), "", i, bannerList.get(i));
                            items.add(imageItem);
                        }
                        // One image gets no auto-cycling, since cycling a single page would only
                        // reload the same picture.
                        if (bannerList.size() == 1) {
                            bannerView.setAutoCycle(false);
                        } else {
                            bannerView.setAutoCycle(true);
                        }
                        // The factory builds one ImageView per item and loads the full URL into
                        // it, showing default_banner until the image arrives.
                        bannerView.setImageResources(items, new ImageCycleView.ImageViewFactory() {
                            @Override
                            public ImageView createImageView(ImageCycleView.ImageItem imageItem) {
                                ImageView imageView = new ImageView(hostActivity);
                                String path = imageItem.image.toString();
                                ImageLoader.loadImageWithPlaceholder(getActivity(), path,
                                        imageView, R
                                                .mipmap.default_banner);
                                return imageView;
                            }
                        });
                    }
                    break;
                case 130:
                    List<TemplateCourseBean> moduleCourseList = (List<TemplateCourseBean>) msg.obj;
                    //设置各个课程列表
                    String moduleCourseId = (String) msg.getData().get("moduleCourseId");
                    if (!CommonUtils.isEmpty(moduleCourseId)) {
                        setCourseList(moduleCourseId, moduleCourseList);
                    }
                    break;
                case 133:
                    TemplateArticleBean templateArticleBean = (TemplateArticleBean)
                            msg.obj;
                    // Same id-matching as the course case, using the bundle key moduleArticleId;
                    // the articles themselves are the content list inside the bean.
                    String moduleArticleId = (String) msg.getData().get("moduleArticleId");
                    List<TemplateArticleBean.ContentBean> articleLists = templateArticleBean
                            .getContent();
                    if (!CommonUtils.isEmpty(moduleArticleId)) {
                        setArticleList(moduleArticleId, articleLists);
                    }
                    break;
                case 132:
                    List<TemplateTeacherBean> moduleTeacherList = (List<TemplateTeacherBean>)
                            msg.obj;
                    // Teachers are matched to their module through the bundle key moduleTeacherId,
                    // as courses and articles are.
                    String moduleTeacherId = (String) msg.getData().get
                            ("moduleTeacherId");
                    if (!CommonUtils.isEmpty(moduleTeacherId)) {
                        setTeacherList(moduleTeacherId, moduleTeacherList);
                    }
                    break;
                case 202:
                    TemplateNoticeBean templateNoticeBean = (TemplateNoticeBean) msg.obj;
                    // The notice bean's content list must not be null, because setUpNotices reads
                    // its size right away.
                    setUpNotices(templateNoticeBean.getContent());
                    break;
                case 158:
                    PortalTemplateDefaultBean portalTemplateDefaultBean =
                            (PortalTemplateDefaultBean) msg.obj;
                    // When the bean carries a user group, its id is stored as a string in
                    // WorkUnitPickerActivity.HEADQUARTERS_ID; without a group the static value
                    // stays as it was.
                    if (portalTemplateDefaultBean.getUserGroup() != null) {
                        WorkUnitPickerActivity.HEADQUARTERS_ID =
                                String.valueOf(portalTemplateDefaultBean.getUserGroup().getId());

                    }
                    break;
                case 381:
                    AnswerCountBean answerCount = (AnswerCountBean) msg.obj;
                    // The exam tool shows if either count is non-zero. For example, mission 0 and
                    // train 2 gives true, so the answer button appears on the first pager page and
                    // the message button moves to the second.
                    if (answerCount.getMission() == 0 && answerCount.getTrain() == 0) {
                        setupToolViews(headerView, false);
                    } else {
                        setupToolViews(headerView, true);
                    }
                    break;
                case 932:
                    // Hides the whole notice strip, the same as an empty notice list in
                    // setUpNotices.
                    noticeLlyt.setVisibility(View.GONE);
                    break;
                case 952:
                    // Received but deliberately left without any effect.
                    break;
                case 51:
                    LiveDetailBean liveDetailBean = (LiveDetailBean) msg.obj;
                    String liveType = liveDetailBean.getLiveType();
                    // Only a live whose type is exactly "Common" opens its detail page; other
                    // types and an empty type do nothing. The id is read from the message bundle,
                    // not from the bean.
                    if (!CommonUtils.isEmpty(liveType) && liveType.equals("Common")) {
                        String liveId = msg.getData().getString("liveId");
                        IntentLauncher.openLiveDetail(hostActivity, liveId);
                    }
                    break;
                case -2:
                    // Shows the toolbar again if something hid it or made it invisible.
                    if (toolbar_main.getVisibility() != View.VISIBLE) {
                        toolbar_main.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * Order matters. loadUserInfo sets groupName before it becomes the toolbar title.
     * initRecyclerView creates the adapter and header views that the handler cases write to.
     */
    @Override
    public void init(View view) {
        super.init(view);
        // The status bar has to be set up before any content is laid out, because it changes
        // whether the content draws under the bar.
        setupStatusBar();
        loadUserInfo();
        setToolbarStyle(0, groupName);
        initClickListeners();
        initRecyclerView();
        initRefresh();

    }

    /**
     * From Lollipop on, the translucent flags are cleared and the layout goes fullscreen and
     * stable, so content runs under a fully transparent, system-drawn status bar. KitKat only
     * supports the translucent flag; earlier versions are left alone.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Without a current user, groupName and groupId keep their defaults, so the portal for group 0
     * is requested.
     */
    private void loadUserInfo() {
        User user = getMlsApplication().getCurrentUser();
        if (user != null) {
            groupName = user.getUserGroupName();
            groupId = user.getUserGroupId();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is checked on every call to this method, whether the fragment is being shown or
        // hidden; the adapter check postpones the reload until initRecyclerView has run.
        if (needReload) {
            if (homeAdapter != null) {
                needReload = false;
                refreshData();
            }
        }
    }

    @Override
    public void onLoadData() {
        // The four requests go out one after another without waiting, so their answers can come
        // back to the handler in any order.
        super.onLoadData();
        loadUserGroupData();
        loadPortalTemplate();
        loadModuleList();
        loadNoticeList();
    }

    private void initClickListeners() {
        //toolbar顶部标题栏点击
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // FROM 0 is passed to the picker, which is started through the host activity, so
                // its result reaches the activity first; a result arriving here with a code other
                // than 2 is handled as a unit change in onActivityResult.
                intent.setClass(hostActivity, WorkUnitPickerActivity.class);
                intent.putExtra("FROM", 0);
                hostActivity.startActivityForResult(intent, 0);
            }
        });
        //toolbar顶部右侧标题栏点击
        toolbarScreenRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentLauncher.startActivity(hostActivity, SearchListActivity.class);
            }
        });
        //toolbar顶部右侧标题栏二维码点击
        toolbarScreenRightFirstIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQrScanner();
            }
        });
    }


    /**
     * The old list is emptied first. A null result leaves an empty list; otherwise the message's
     * list itself becomes bannerList, and it is not copied.
     */
    private void setBannerList(List<ModuleBannerBean> modelList) {
        bannerList.clear();
        bannerList = new ArrayList<>();
        if (modelList == null) {
            return;
        }
        this.bannerList = modelList;
    }

    /**
     * Notices alternate between the two marquees by index: even indexes go to the first, odd ones
     * to the second. For five notices, 0, 2 and 4 go to the first and 1 and 3 to the second, and
     * the second then gets a blank-title padding entry so both have three rows.
     */
    private void setUpNotices(List<TemplateNoticeBean.ContentBean> noticeList) {
        if (noticeList.size() > 0) {
            noticeLlyt.setVisibility(View.VISIBLE);
        } else {
            noticeLlyt.setVisibility(View.GONE);
        }
        // New lists are built on each call so a refresh never adds to the previous notices; both
        // marquees also get new adapters.
        noticeModelFirst = new ArrayList<>();
        noticeModelSecond = new ArrayList<>();
        for (int i = 0; i < noticeList.size(); i++) {
            if (i % 2 == 1) {
                noticeModelSecond.add(noticeList.get(i));
            } else {
                noticeModelFirst.add(noticeList.get(i));
            }
        }
        // The first list can only be ahead by one, so a single padding notice is enough to keep
        // the two rows the same length.
        if (noticeModelFirst.size() > noticeModelSecond.size()) {
            TemplateNoticeBean.ContentBean notice = new TemplateNoticeBean
                    .ContentBean();
            notice.setTitle("");
            noticeModelSecond.add(notice);
        }
        NoticeMarqueeAdapter noticeMarqueeAdapter = new NoticeMarqueeAdapter(hostActivity);
        noticeMarqueeAdapter.setData(noticeModelFirst);
        marqueeViewFirst.setMarqueeFactory(noticeMarqueeAdapter);
        marqueeViewFirst.setOnItemClickListener(new OnItemClickListener<RelativeLayout,
                TemplateNoticeBean.ContentBean>() {
            @Override
            public void onItemClick(RelativeLayout relativeLayout, TemplateNoticeBean
                    .ContentBean contentBean, int position) {
                // The blank-title padding notice has no id worth opening, so clicks on entries
                // with an empty title are ignored.
                if (!CommonUtils.isEmpty(contentBean.getTitle())) {
                    IntentLauncher.openNoticeDetail(hostActivity, contentBean.getId());
                }
            }
        });
        NoticeMarqueeAdapter noticeMarqueeAdapterSecond = new NoticeMarqueeAdapter
                (hostActivity);
        noticeMarqueeAdapterSecond.setData(noticeModelSecond);
        marqueeViewTwo.setMarqueeFactory(noticeMarqueeAdapterSecond);
        marqueeViewTwo.setOnItemClickListener(new OnItemClickListener<RelativeLayout,
                TemplateNoticeBean.ContentBean>() {
            @Override
            public void onItemClick(RelativeLayout relativeLayout, TemplateNoticeBean.ContentBean
                    contentBean, int position) {
                if (!CommonUtils.isEmpty(contentBean
                        .getTitle())) {
                    IntentLauncher.openNoticeDetail(hostActivity, contentBean.getId());
                }
            }
        });
        // A marquee with one row or none stays still; startNoticeFlipping and stopNoticeFlipping
        // use the same size rule.
        if (noticeModelFirst.size() > 1) {
            marqueeViewFirst.startFlipping();
        }
        if (noticeModelSecond.size() > 1) {
            marqueeViewTwo.startFlipping();
        }
    }


    /**
     * Clearing moduleModelList first keeps a refresh from adding sections twice; the adapter gets
     * the list right away with empty sublists, which the later id-matched results fill in.
     */
    private void handleModules(List<TemplateModuleBean> modules) {
        //模块分类 banner/课程/教师/资讯
        moduleModelList.clear();
        //将模块列表进行排序(按照显示的排序数字)
        Collections.sort(modules, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareDisplayOrder((TemplateModuleBean) o1, (TemplateModuleBean)
                        o2);
            }

            public int compareDisplayOrder(TemplateModuleBean o1, TemplateModuleBean
                    o2) {
                return Integer.valueOf(o1.getDisplayOrder()).compareTo(Integer.valueOf(o2
                        .getDisplayOrder()));
            }
        });

        // Modules with an empty or unknown type are dropped. COURSE, TEACHER and ARTICLE modules
        // get an empty list so the adapter can draw them before their content arrives.
        for (TemplateModuleBean templateModuleBean : modules) {
            //遍历获取所有模块列表
            if (!CommonUtils.isEmpty(templateModuleBean
                    .getModuleType())) {
                if (templateModuleBean.getModuleType().equals("COURSE")) {
                    List<TemplateCourseBean> templateCourseBeenList = new ArrayList<>();
                    templateModuleBean.setCourseBeanList(templateCourseBeenList);
                    moduleModelList.add(templateModuleBean);
                } else if (templateModuleBean.getModuleType().equals("BANNER")) {
                    // A BANNER module is not added to the list; its banners are requested at once.
                    // If several come back, each sends a request and the last id stays in
                    // bannerModuleId.
                    bannerModuleId = templateModuleBean.getId();
                    loadBannerModules();
                } else if (templateModuleBean.getModuleType().equals("TEACHER")) {
                    List<TemplateTeacherBean> templateTeacherBeanList = new ArrayList<>();
                    templateModuleBean.setTeacherBeanList(templateTeacherBeanList);
                    moduleModelList.add(templateModuleBean);
                }
                // A separate if instead of another else-if, but the types cannot overlap, so each
                // module is still added at most once.
                if (templateModuleBean.getModuleType().equals("ARTICLE")) {
                    List<TemplateArticleBean.ContentBean> templateArticleBeanList = new
                            ArrayList<>();
                    templateModuleBean.setArticleBeanList(templateArticleBeanList);
                    moduleModelList.add(templateModuleBean);
                }
            }
        }

        //调用API根据各个模块ID查询详细信息
        for (TemplateModuleBean templateModuleBean : moduleModelList) {
            // A second pass, so all sections exist in moduleModelList before any detail request
            // goes out and any answer can be matched.
            String moduleType = CommonUtils.nullToEmpty(templateModuleBean.getModuleType());

            if (moduleType.equals("COURSE")) {
                loadModuleCourses(templateModuleBean.getId());

            } else if (moduleType.equals("TEACHER")) {
                loadModuleTeachers(templateModuleBean.getId());

            } else if (moduleType.equals("ARTICLE")) {
                loadModuleArticles(templateModuleBean.getId());
            }
        }

        //将模块数据设置到第一层
        homeAdapter.setDataList(moduleModelList);
    }

    /**
     * A linear search for the first module whose id equals the parsed string; the whole adapter is
     * refreshed. If no module matches, for example because a refresh cleared the list, the result
     * is dropped.
     */
    private void setCourseList(String moduleCourseId, List<TemplateCourseBean>
            templateCourseBeanList) {
        for (TemplateModuleBean templateModuleBean : moduleModelList) {
            if (templateModuleBean.getId() == (Integer.parseInt(moduleCourseId))) {
                templateModuleBean.setCourseBeanList(templateCourseBeanList);
                homeAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void setTeacherList(String moduleTeacherId, List<TemplateTeacherBean>
            teacherModelList) {
        for (TemplateModuleBean templateModuleBean : moduleModelList) {
            // Same id match as setCourseList; the first matching module takes the teacher list and
            // the rest are not checked.
            if (templateModuleBean.getId() == (Integer.parseInt(moduleTeacherId))) {
                templateModuleBean.setTeacherBeanList(teacherModelList);
                homeAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void setArticleList(String moduleTeacherId, List<TemplateArticleBean
            .ContentBean> articleModelList) {
        for (TemplateModuleBean templateModuleBean : moduleModelList) {
            // Despite the parameter's name, this matches the article module id; the first matching
            // module takes the article list.
            if (templateModuleBean.getId() == (Integer.parseInt(moduleTeacherId))) {
                templateModuleBean.setArticleBeanList(articleModelList);
                homeAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    // 初始化列表适配器、分割线和头部视图
    public void initRecyclerView() {
        homeAdapter = new HomeAdapter(getActivity());
        // A 10dp transparent divider spaces the module sections apart without drawing a line.
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_10dp).setColorResource(R.color.transparent).build();

        setupRecyclerView(homeAdapter, createHeaderView(), null, divider);
        // Load-more is switched off because the home list is complete after the module request;
        // pull-to-refresh is its only reload.
        mLRecyclerView.setLoadMoreEnabled(false);

    }

    // 创建recyclerview头部的header视图
    private View createHeaderView() {
        // The content root is passed only so layout params are created correctly; attachToRoot is
        // false because setupRecyclerView places the header.
        headerView = LayoutInflater.from(hostActivity).inflate(R.layout
                .home_header_view, (ViewGroup) hostActivity.findViewById
                (android.R.id.content), false);
        toolBtnLayout = ButterKnife.findById(headerView, R.id.home_tool_btn_lyt);
        // initBanner and bindNoticeViews must run here, because the banner and notice cases in the
        // handler use the views they assign.
        initBanner(headerView);
        bindNoticeViews(headerView);
        setupWeeklyTaskButton(headerView);
        return headerView;
    }

    //周任务按钮设置
    private void setupWeeklyTaskButton(View headerView) {

        ImageView weeklyTaskBtn = ButterKnife.findById(headerView, R.id.weekly_tast_btn);
        weeklyTaskBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentLauncher.startActivity(hostActivity, WeeklyTaskActivity.class);
            }
        });
        // The button is 17.3% of the screen width tall, so a 1080px-wide screen gives 186.84, cut
        // to 186px. The header is not laid out yet, so changing the params in place is enough.
        float bin = ScreenUtils.getScreenWidth(hostActivity) * 0.173f;
        int imgHeight = (int) bin;
        ViewGroup.LayoutParams layoutParams = weeklyTaskBtn.getLayoutParams();
        layoutParams.height = imgHeight;
    }

    //绑定通知控件
    private void bindNoticeViews(View headerView) {
        marqueeViewFirst = ButterKnife.findById(headerView, R.id.first_notice);
        marqueeViewTwo = ButterKnife.findById(headerView, R.id.second_notice);
        noticeLlyt = ButterKnife.findById(headerView, R.id.notice_lyt);
        ImageView homeNoticeBtn = ButterKnife.findById(headerView, R.id.home_notice_btn);
        //查看更多通知
        homeNoticeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // groupId is read when the button is clicked, so the notice list follows the most
                // recently picked unit.
                bundle.putInt("groupId", groupId);
                IntentLauncher.launchWithExtras(hostActivity, NoticeHomeMoreActivity.class, bundle);
            }
        });
    }

    /**
     * The answer button and the first page's message button take turns: when one is visible the
     * other is gone, and the second page shows either its own message button or a spacer. The four
     * views must already be assigned by setupToolViews.
     */
    private void setToolsVisible(boolean visible) {
        if (visible) {
            woAnswerLayout.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.GONE);
            messageLayoutSecond.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.GONE);
        } else {
            woAnswerLayout.setVisibility(View.GONE);
            messageLayout.setVisibility(View.VISIBLE);
            messageLayoutSecond.setVisibility(View.GONE);
            spaceView.setVisibility(View.VISIBLE);
        }
    }

    //配置首页上方的按钮
    private void setupToolViews(final View headerView, boolean showFirst) {
        //首页常用工具按钮
        toolBtnLayout.setVisibility(View.VISIBLE);
        // Each call inflates both pager pages again and gives the pager a new adapter, so the
        // answer-count result always replaces the previous tool layout.
        ViewPager viewPager = ButterKnife.findById(headerView, R.id.header_viewpager);

        MagicIndicator mIndicator = ButterKnife.findById(headerView, R.id.magic_indicator);
        // One listener serves every tool button and chooses the destination by view id; both
        // message-center ids open the same screen.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.home_lecture_center:
                        IntentLauncher.openLecturerCenter(hostActivity);
                        break;
                    case R.id.home_woanswer_center:
                        IntentLauncher.openExam(hostActivity);
                        break;
                    case R.id.home_learn_area:
                        IntentLauncher.startActivity(hostActivity, LearningzoneActivity.class);
                        break;
                    case R.id.home_activities_center:
                        IntentLauncher.startActivity(hostActivity, CourseActivity.class);
                        break;
                    case R.id.home_subject_center:
                        IntentLauncher.startActivity(hostActivity, SubjectActivity.class);
                        break;
                    case R.id.home_job_discrimination_center:
                        IntentLauncher.openCertCenter(hostActivity);
                        break;
                    case R.id.home_resource_center:
                        IntentLauncher.startActivity(hostActivity, ResourcesCenterActivity.class);
                        break;
                    case R.id.home_message_center:
                        IntentLauncher.startActivity(hostActivity, InformationCenterActivity.class);//资讯中心
                        break;
                    case R.id.home_message_center_second:
                        IntentLauncher.startActivity(hostActivity, InformationCenterActivity.class);//资讯中心
                        break;
                    case R.id.home_live_center:
                        IntentLauncher.startActivity(hostActivity, LiveListActivity.class);
                        break;
                }
            }
        };
        // Page 0 holds message, resource, live, subject and answer buttons; page 1 holds course,
        // certificate, second message, lecturer and learning-area buttons.
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View header;
            if (i == 0) {
                header = LayoutInflater.from(hostActivity).inflate(R.layout
                        .header_home_tool_view_first, (ViewGroup) hostActivity
                        .findViewById(android.R.id.content), false);
                ButterKnife.findById(header, R.id.home_message_center).setOnClickListener(onClickListener);
                ButterKnife.findById(header, R.id.home_resource_center).setOnClickListener
                        (onClickListener);
                ButterKnife.findById(header, R.id.home_live_center).setOnClickListener(onClickListener);
                ButterKnife.findById(header, R.id.home_subject_center).setOnClickListener
                        (onClickListener);
                ButterKnife.findById(header, R.id.home_woanswer_center).setOnClickListener
                        (onClickListener);
                woAnswerLayout = ButterKnife.findById(header, R.id.home_woanswer_center);
                messageLayout = ButterKnife.findById(header, R.id.home_message_center);
                viewList.add(header);
            } else {// 第二个界面的显示

                header = LayoutInflater.from(hostActivity).inflate(R.layout
                        .header_home_tool_view_second, (ViewGroup) hostActivity
                        .findViewById(android.R.id.content), false);
                ButterKnife.findById(header, R.id.home_activities_center).setOnClickListener
                        (onClickListener);
                ButterKnife.findById(header, R.id.home_job_discrimination_center)
                        .setOnClickListener(onClickListener);
                ButterKnife.findById(header, R.id.home_message_center_second)
                        .setOnClickListener(onClickListener);
                ButterKnife.findById(header, R.id.home_lecture_center).setOnClickListener(onClickListener);
                ButterKnife.findById(header, R.id.home_learn_area).setOnClickListener(onClickListener);

                spaceView = ButterKnife.findById(header, R.id.message_space);
                messageLayoutSecond = ButterKnife.findById(header, R.id.home_message_center_second);

                viewList.add(header);
            }
        }
        // This must follow the loop, because the visibility toggle uses the four views assigned
        // while the pages were inflated.
        setToolsVisible(showFirst);
        HomeHeaderViewPagerAdapter homeHeaderViewPagerAdapter = new
                HomeHeaderViewPagerAdapter(viewList);
        viewPager.setAdapter(homeHeaderViewPagerAdapter);
        //初始化指示器的样式
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator
                (hostActivity);
        // The indicator draws one circle per page, so two here.
        scaleCircleNavigator.setCircleCount(viewList.size());
        String skinType = PrefsUtils.getString(hostActivity, "skin_checked_type", "");

        // The skin chosen in preferences picks the indicator colours; "L", "G" and "D" have their
        // own pairs, and an empty or unknown value uses the default pair.
        switch (skinType) {
            case "L":
                scaleCircleNavigator.setNormalCircleColor(getResources().getColor(R.color.home_normal_circle_color_laodong));
                scaleCircleNavigator.setSelectedCircleColor(getResources().getColor(R.color.home_selected_circle_color_laodong));
                break;
            case "G":
                scaleCircleNavigator.setNormalCircleColor(getResources().getColor(R.color.home_normal_circle_color_guoqing));
                scaleCircleNavigator.setSelectedCircleColor(getResources().getColor(R.color.home_selected_circle_color_guoqing));
                break;
            case "D":
                scaleCircleNavigator.setNormalCircleColor(getResources().getColor(R.color.home_normal_circle_color_duanwu));
                scaleCircleNavigator.setSelectedCircleColor(getResources().getColor(R.color.home_selected_circle_color_duanwu));
                break;
            default:
                scaleCircleNavigator.setNormalCircleColor(getResources().getColor(R.color.home_normal_circle_color));
                scaleCircleNavigator.setSelectedCircleColor(getResources().getColor(R.color.home_selected_circle_color));
                break;
        }

        mIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(mIndicator, viewPager);


    }

    private void initBanner(View headerView) {
        bannerView = ButterKnife.findById(headerView, R.id.header_banner);

        ViewTreeObserver vto = bannerView.getViewTreeObserver();
        // The width is known only after layout, so the height is set on the first global layout
        // pass and the listener removes itself so it runs once. A 1080px width gives a height of
        // 356px (0.33 × 1080 = 356.4, cut to 356).
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bannerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                bannerWidth = bannerView.getWidth();
                bannerHeight = (int) (0.33f * bannerWidth);
                bannerView.getLayoutParams().height = bannerHeight;
            }
        });

        bannerView.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {
            @Override
            public void onClick(View imageView, ImageCycleView.ImageItem imageItem) {
                // Live-centre links are not opened directly: their live id is taken and the detail
                // is fetched, and case 51 in the handler opens it only for a "Common" live.
                if (WebContentHelper.isLiveCenterDetail(((ModuleBannerBean) imageItem.data)
                        .getLink())) {
                    try {
                        // The id is the text after the last slash, so a link ending in "/live/123"
                        // gives "123". Any exception here is only printed, so the click does
                        // nothing.
                        String liveId = ((ModuleBannerBean) imageItem.data).getLink()
                                .substring(((ModuleBannerBean) imageItem.data).getLink().lastIndexOf("/") + 1);
                        loadBannerDetail(liveId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // All other banners open their link, with the banner's name passed along as
                    // the page title.
                    IntentLauncher.openByUrl(hostActivity, ((ModuleBannerBean)
                            imageItem.data).getName(), ((ModuleBannerBean) imageItem.data).getLink());
                }
            }
        });
    }

    private void initRefresh() {
        // Pull-to-refresh reloads the group template, notices and answer counts, but not
        // loadPortalTemplate, which only runs in onLoadData.
        mLRecyclerView.scrollTo(0, 0);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUserGroupData();
                loadModuleList();
                loadNoticeList();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Code 2 is the request code openQrScanner uses; the result is used only when
            // QrCodeActivity reports itself as the sender and a url is present.
            if (requestCode == 2) {//等于2表示扫二维码
                String from = data.getStringExtra("from");
                final String qrCodeUrl = data.getStringExtra("url");
                final String type = data.getStringExtra("type");
                if ("QrCodeActivity".equals(from) && qrCodeUrl != null) {
                    // The scanned text is split on ";" into "key:value" pairs. For example,
                    // "classid:12;signid:34" sets classid 12 and signid 34. Unknown keys are
                    // ignored, as is a pair with no colon. The value is all text after the first
                    // colon, so "createDate:12:30" stores "12:30".
                    List<String> list = Arrays.asList(qrCodeUrl.split(";"));
                    SignBean bean = new SignBean();
                    //设置二维码类型,在设置classId
                    bean.setType(type);
                    for (String string : list) {
                        String[] arr = string.split(":", 2);
                        if (arr.length < 2) {
                            continue;
                        }
                        List<String> elments = Arrays.asList(arr);
                        switch (CommonUtils.nullToEmpty(elments.get(0))) {
                            case "classid":
                                bean.setClassid(elments.get(1));
                                break;
                            case "signid":
                                bean.setSignid(elments.get(1));
                                break;
                            case "createDate":
                                bean.setCreateDate(elments.get(1));
                                break;
                        }
                    }
                    // A scan with no classid is not sent to the server; the user gets a toast
                    // asking for a class sign-in code instead.
                    if (CommonUtils.isEmpty(bean.getClassid())) {
                        ToastUtils.showToast("请扫描培训班签到二维码");
                    } else {
                        // The SignBean is serialised to JSON with fastjson, and that string is the
                        // request body for the sign-in call.
                        String jsonStr = JSON.toJSONString(bean);
                        LogUtils.log("jsonStr::" + jsonStr);
                        submitClassSign(jsonStr);
                    }
                }
            } else { //切换单位后刷新
                // Any other request code with data is treated as a unit pick: groupId defaults to
                // 0 when picked_Id is missing, and the picked city becomes the title before
                // everything reloads.
                groupId = data.getIntExtra("picked_Id", 0);
                setTitle(data.getStringExtra("picked_city"));
                refreshData();
            }
        }
    }


    private void loadPortalTemplate() {
        // Its result type is the PortalTemplateDefaultBean cast in case 158.
        ApiRequests.loadPortalTemplate(hostActivity, mHandler);

    }

    private void loadUserGroupData() {
        //调用接口加载用户所在分组首页
        ApiRequests.loadTemplateDefault(hostActivity, mHandler, String
                .valueOf(groupId));
    }

    private void loadTemplateModules() {
        //通过已有模版的ID查询模版模块
        ApiRequests.loadTemplateModules(hostActivity, mHandler, String.valueOf
                (portalTemplateId));
    }


    private void loadModuleList() {
        //获取消息通知列表
        ApiRequests.fetchTemplateNotices(hostActivity, mHandler, "0",
                "8", String.valueOf(groupId));
    }

    private void loadBannerModules() {
        //获取模块中Banner列表
        ApiRequests.loadLearnBanners(hostActivity, mHandler, String.valueOf(bannerModuleId),
                groupId);

    }

    private void loadModuleCourses(int moduleId) {
        //获取模块中课程列表
        ApiRequests.loadModuleCourses(hostActivity, mHandler, String.valueOf(moduleId),
                String.valueOf(groupId), "ALL,MOBILE");
    }

    private void loadModuleTeachers(int moduleId) {
        //获取模块中教师列表
        ApiRequests.loadModuleTeacher(hostActivity, mHandler, String.valueOf(moduleId));
    }

    private void loadModuleArticles(int moduleId) {
        //获取模块中资讯列表
        ApiRequests.loadModuleArticle(hostActivity, mHandler, String.valueOf(moduleId));

    }

    //培训班签到
    private void submitClassSign(String jsonStr) {
        // The sign-in answer also returns through mHandler, where one of the generic cases must
        // handle it.
        ApiRequests.signIn(hostActivity, mHandler, jsonStr);
    }

    private void loadNoticeList() {
        // Despite the method name, this fetches answer counts, whose result decides the tool
        // layout in case 381.
        ApiRequests.loadAnswerCount(hostActivity, mHandler); //检查是否显示"我的考试"
    }

    private void loadBannerDetail(String liveId) {
        // The empty last argument is passed through as it stands; the handler's case 51 reads
        // liveId from the message bundle.
        ApiRequests.loadLiveDetail(hostActivity, mHandler, liveId, "");
    }

    /**
     * Only records the new group and title; the reload is deferred until setUserVisibleHint sees
     * needReload.
     */
    public void updateGroupAndCity(int groupId, String cityName) {
        this.groupId = groupId;
        setTitle(cityName);
        needReload = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The marquees stop while the fragment is paused, and start again in onResume.
        stopNoticeFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        startNoticeFlipping();
    }

    private void startNoticeFlipping() {
        // Before notices load, both lists are empty, so resuming starts nothing.
        if (noticeModelFirst.size() > 1) {
            marqueeViewFirst.startFlipping();
        }
        if (noticeModelSecond.size() > 1) {
            marqueeViewTwo.startFlipping();
        }
    }

    private void stopNoticeFlipping() {
        // Uses the same more-than-one rule as starting, so a marquee that never started is never
        // stopped.
        if (noticeModelFirst.size() > 1) {
            marqueeViewFirst.stopFlipping();
        }
        if (noticeModelSecond.size() > 1) {
            marqueeViewTwo.stopFlipping();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void openQrScanner() {
        Intent intent = new Intent(hostActivity, QrCodeActivity.class);
        // Started from the fragment, not the host activity, so the result returns to this
        // fragment's onActivityResult with request code 2.
        startActivityForResult(intent, 2, null);

    }

    public void showAssessmentDialog() {

        // The confirm button opens the list of unanswered assessments and closes the dialog; the
        // cancel button only closes it.
        final ConfirmDialog dialog = new ConfirmDialog(hostActivity);
        dialog.setTitleText("您有未完成评估");
        dialog.setYesText("立即查看");
        dialog.setNoText("忽略");
        dialog.show();
        dialog.setYesOnclickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                IntentLauncher.startActivity(hostActivity, AccessUnAnswerListActivity.class);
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


}
