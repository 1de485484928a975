/*
 * Shows a two-column grid of activity courses under a header that holds a banner carousel, a
 * search box, a begin/end date range, a sort toggle, three tab buttons, a notices list and two
 * entry tiles. Each load method sends a request through ApiRequests with messageHandler, and each
 * reply comes back as a Message whose what code picks the branch that updates the matching views.
 * pageIndex and hasMore are shared between the course-reply branch and the load-more listener, and
 * reloadCourses resets paging to page 0. The tag on sortImage holds the sort direction, and
 * loadCourses reads it on every request. init builds the header before the listeners and date
 * pickers, so the views and date texts they read already exist.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseActivityAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.DiscountDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.ugc.UgcMicroActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.ugc.UgcTutorialActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainNotiesAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseSpaceRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivitesBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityCoursesListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.ImageCycleView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * 活动-课程
 */

public class CourseActivityFragment extends BaseSpaceRecyclerListFragment {
    /**
     * Next course page to request. The course-reply branch advances it, and reloadCourses sets it
     * back to 0.
     */
    private int pageIndex = 0;
    /**
     * The original comment above says these fields hold the filter values; setFilter writes both,
     * but only filterCategory is read when courses are requested.
     */
    private int pendingIndex = -1;
    private String defaultText = "";
    //和根据过滤条件过滤相关的成员变量
    private String filterCategory = "";
    private String filterSubCategory = "";
    /**
     * Backs the course grid. The reply branch replaces or appends its list, and item clicks index
     * into it by position.
     */
    private CourseActivityAdapter courseAdapter;
    private ActivityCoursesListBean coursesListBean;
    /**
     * Set in onAttach only when the host is a CourseActivity. The classification reply branch
     * passes its result to this host.
     */
    private CourseActivity courseActivity;
    private ImageCycleView bannerView;
    /**
     * Rebuilt by updateBanners on each banner reply. Its entries are wrapped as carousel items in
     * bannerItems, one item per banner, in the same order.
     */
    public List<ActivitesBannerBean.ContentBean> banners = new ArrayList<>();
    public List<ImageCycleView.ImageItem> bannerItems = new ArrayList<>();

    private LinearLayout headerTopContainer;
    /**
     * Copied from the last course reply as the inverse of isLast. The load-more listener checks it
     * before asking for another page.
     */
    private boolean hasMore;
    private EditText searchEdit;
    private String searchKeyword = "";
    private TextView beginDateText, endDateText; // 选择开始和结束时间日期
    private RadioGroup classifyGroup; // 活动筛选的tab标签
    private RadioButton classifyRadio1,classifyRadio2,classifyRadio3; // 活动筛选的tab标签
    private RelativeLayout sampleLeftLayout,sampleRightLayout; // 短视频和微课模块
    private LinearLayout noticeLayout; // 培训公告模块
    private TextView sortToggle;
    private ImageView sortImage;
    private NestedRecyclerView courseNoticesRecycler; // 培训公告recyclerView
    private TrainNotiesAdapter trainNoticesAdapter; // 培训公告adapter
    private LRecyclerViewAdapter noticesLRecyclerAdapter; // 培训公告recyclerView设置adapter
    private LinearLayout noticeMoreLayout; // 培训公告更多模块

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host of any other type leaves courseActivity null.
        if (activity instanceof CourseActivity) {
            courseActivity = (CourseActivity) activity;
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates the fragment. Each case below handles one kind of reply posted by ApiRequests, and
     * cases can run in any mix since the requests are separate.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Ends the list's refresh state so the pull indicator stops, then shows the
                    // payload as a message.
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    break;
                //请求分类信息
                case 7:
                    // This is the reply to the "ugc" classification request sent from
                    // loadClassification. It is handed to the host activity.
                    ClassificationBean classification = (ClassificationBean) msg.obj;
                    courseActivity.setClassification(classification);
                    break;
                //请求课程列表
                case 92:
                    //先复位状态
                    mLRecyclerView.refreshComplete(12);
                    //获取课程列表信息
                    coursesListBean = (ActivityCoursesListBean) msg.obj;
                    // Example: a first page with 12 items and isLast false sets hasMore true,
                    // moves pageIndex from 0 to 1, and replaces the list. The next load-more then
                    // asks for page 1, and that reply is appended.
                    hasMore = !coursesListBean.isLast();
                    if (!coursesListBean.isLast())
                        //如果后面还要加载数据就把index+1
                        pageIndex += 1;
                    // An empty first page clears the whole course list. An empty later page
                    // leaves the list as it is.
                    if (coursesListBean.getContent().size() == 0 && coursesListBean.isFirst()) {
                        courseAdapter.clear();
                    } else {
                        // A first page replaces the adapter's whole list, while any later page is
                        // appended to it.
                        if (coursesListBean.isFirst()) {
                            courseAdapter.setDataList(coursesListBean.getContent());
                            updateLoadMore(coursesListBean.getContent().size(), 12);
                        } else {
                            courseAdapter.addAll(coursesListBean.getContent());
                        }
                    }
                    break;
                case 165:
                    mLRecyclerView.refreshComplete(20);
                    //轮播图
                    ActivitesBannerBean bannersBean = (ActivitesBannerBean) msg.obj;
                    // A null content list leaves banners empty, and then the carousel is not
                    // reloaded.
                    updateBanners(bannersBean.getContent());
                    if (banners.size() > 0) {
                        bannerItems.clear();
                        for (int i = 0; i < banners.size(); i++) {
                            // Each item keeps its index and the banner bean as its value. The
                            // page-click listener in initBanner casts that value back to read the
                            // banner's name and link.
                            bannerItems.add(new ImageCycleView.ImageItem(CommonUtils.toFullUrl(banners.get(i).getImageUrl()), "",
                                    i, banners.get(i)));
                        }
                        // With a single banner the carousel does not auto-cycle; with two or more
                        // it does.
                        if (banners.size() == 1) {
                            bannerView.setAutoCycle(false);
                        } else {
                            bannerView.setAutoCycle(true);
                        }
                        bannerView.loadData(bannerItems, new ImageCycleView.ImageViewFactory() {
                            @Override
                            public ImageView createImageView(ImageCycleView.ImageItem item) {
                                // Each carousel page is a new ImageView that shows the default
                                // banner image until the URL finishes loading.
                                ImageView iv = new ImageView(hostActivity);
                                String url = item.image.toString();
                                ImageLoader.loadImageWithPlaceholder(getActivity(), url, iv, R.mipmap.default_banner);
                                return iv;
                            }
                        });
                    }
                    break;
                case 184:
                    //获取培训公告信息
                    TrainNoticesBean trainNoticesList = (TrainNoticesBean) msg.obj;
                    List<TrainNoticesBean.ContentBean> trainList = trainNoticesList.getContent();
                    if (trainList.size() == 0){
                        // Removing the header first clears any empty-state view that the 905
                        // branch may have added earlier.
                        noticesLRecyclerAdapter.removeHeaderView();
                        noticesLRecyclerAdapter.notifyDataSetChanged();
                        trainNoticesAdapter.clear();
                        noticeLayout.setVisibility(View.GONE);
                    } else {
                        noticeLayout.setVisibility(View.VISIBLE);
                        noticesLRecyclerAdapter.removeHeaderView();
                        noticesLRecyclerAdapter.notifyDataSetChanged();
                        // Example: with five notices, indices 0 to 2 go into contentList and the
                        // other two are not shown. Those extra notices stay reachable through the
                        // "more" entry.
                        if (trainNoticesList.getContent().size() <= 3){
                            noticeMoreLayout.setVisibility(View.GONE);
                            trainNoticesAdapter.setDataList(trainList);
                        } else {
                            noticeMoreLayout.setVisibility(View.VISIBLE);
                            List<TrainNoticesBean.ContentBean> contentList = new ArrayList<>();
                            for (int i = 0; i < 3; i++) {
                                contentList.add(trainList.get(i));
                            }
                            trainNoticesAdapter.setDataList(contentList);
                        }
                    }
                    // This check runs after the block above and decides the final visibility of
                    // the "more" entry. With three notices or fewer it ends up hidden, and with
                    // more than three it ends up visible.
                    if (trainNoticesList.getContent().size() <= 3){
                        noticeMoreLayout.setVisibility(View.GONE);
                    } else {
                        noticeMoreLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 905:
                    // Clears the notices and puts the no-network view in as the notices list
                    // header. That view's button requests the notices again through its
                    // "mainNoticesAdapter" tag.
                    noticesLRecyclerAdapter.removeHeaderView();
                    noticeMoreLayout.setVisibility(View.GONE);
                    noticesLRecyclerAdapter.addHeaderView(createEmptyView("mainNoticesAdapter", true));
                    noticesLRecyclerAdapter.notifyDataSetChanged();
                    trainNoticesAdapter.clear();
                    break;
                case 907:
                    showMessage(msg.obj);
                    break;
            }
        }
    };

    private void initBanner(View headerView) {
        bannerView = (ImageCycleView) ButterKnife.findById(headerView, R.id.header_banner);
        // Uses the banner height held by HomeFragment.
        bannerView.getLayoutParams().height = HomeFragment.bannerHeight;
        bannerView.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {
            @Override
            public void onClick(View imageView, ImageCycleView.ImageItem imageItem) {
                // The cast to ActivitesBannerBean.ContentBean depends on the 165 branch storing
                // that bean as each item's value.
                IntentLauncher.openByUrl(hostActivity, ((ActivitesBannerBean.ContentBean) imageItem.value).getName(),
                        ((ActivitesBannerBean.ContentBean) imageItem.value).getLink());
            }
        });
    }

    private void updateBanners(List<ActivitesBannerBean.ContentBean> confBannersBean) {
        // The field is then pointed at a new list, so the old list is left empty. The new list
        // gets a copy of each incoming entry in order.
        banners.clear();
        banners = new ArrayList<>();
        if (confBannersBean == null) {
            return;
        }
        for (ActivitesBannerBean.ContentBean banner : confBannersBean) {
            banners.add(banner);
        }
    }

    @Override
    public void init(View contentView) {
        // Order matters here. initRecyclerView creates the header and its views, initListeners
        // needs the adapters set up by then, and initDatePickers reads the date texts the header
        // has just filled in.
        super.init(contentView);
        setToolbarStyle(-2);
        initRecyclerView();
        initListeners();
        //活动时间查询-DatePicker
        initDatePickers();
    }

    private void initRecyclerView() {
        //配置课程
        courseAdapter = new CourseActivityAdapter(hostActivity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // The returned pixel value is not stored, and the padding on the next line is set to zero.
        DensityUtils.dip2px(hostActivity, 8.0f);
        mLRecyclerView.setPadding(0, 0, 0, 0);
        mLRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // Two columns, with the header from createHeaderView placed above the course items.
        setupRecyclerView(courseAdapter, createHeaderView(), null, new GridLayoutManager(getActivity(), 2), null);
    }

    private void initListeners() {
        // A pull-to-refresh starts the courses again from page 0 and fetches notices and banners
        // again. Classification is not requested again here.
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadCourses(pageIndex, "", "");
                loadTrainNotices();
                loadBanners();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasMore comes from the last course reply. When it is false the footer shows
                // no-more and no request is sent.
                if (hasMore) {
                    loadCourses(pageIndex, "", "");
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle extras = new Bundle();
                // The position indexes courseAdapter's list directly, and the course id is passed
                // as a string extra named "id".
                extras.putString("id", String.valueOf(courseAdapter.getDataList().get(position).getId()));
                IntentLauncher.launchWithExtras(hostActivity, DiscountDetailsActivity.class, extras);
            }
        });
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(hostActivity).inflate(
                R.layout.header_courseactivity,
                (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        initBanner(headerView);
        headerTopContainer = (LinearLayout) headerView.findViewById(R.id.top_container);
        searchEdit = (EditText) headerView.findViewById(R.id.course_market_search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        ImageView searchButton = (ImageView) headerView.findViewById(R.id.course_market_search_btn);
        beginDateText = ButterKnife.findById(headerView, R.id.begin_date);
        classifyGroup = ButterKnife.findById(headerView, R.id.classify_rg);
        classifyRadio1 = ButterKnife.findById(headerView, R.id.classify_rb1);
        classifyRadio2 = ButterKnife.findById(headerView, R.id.classify_rb2);
        classifyRadio3 = ButterKnife.findById(headerView, R.id.classify_rb3);
        sampleLeftLayout = ButterKnife.findById(headerView, R.id.sample_left_rl);
        sampleRightLayout = ButterKnife.findById(headerView, R.id.sample_right_rl);
        noticeLayout = ButterKnife.findById(headerView, R.id.notice_layout);
        courseNoticesRecycler = ButterKnife.findById(headerView, R.id.course_notices_recycler);
        noticeMoreLayout = ButterKnife.findById(headerView, R.id.notice_more_lyt);
        // The begin date starts one year before today and the end date one year after. Both are
        // formatted by DateUtils.formatDay.
        beginDateText.setText(CommonUtils.subtractYear(DateUtils.formatDay(System.currentTimeMillis())));
        beginDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDatePicker();
            }
        });
        endDateText = ButterKnife.findById(headerView, R.id.end_date);
        sortImage = ButterKnife.findById(headerView, R.id.sort_img);
        sortImage.setImageResource(R.mipmap.discount_icon05);
        // The tag mirrors the image resource and is what loadCourses checks. It starts on icon05,
        // which gives a descending sort by start date.
        sortImage.setTag(R.mipmap.discount_icon05);
        sortToggle = ButterKnife.findById(headerView, R.id.rb2);
        endDateText.setText(CommonUtils.addYears(DateUtils.formatDay(System.currentTimeMillis()),1));
        endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDatePicker();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trims the typed text before it is stored. refreshData then reloads using the
                // current filters.
                searchKeyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(hostActivity.INPUT_METHOD_SERVICE);
                // Hides the keyboard and returns true, which consumes the editor action whatever
                // actionId it carries.
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                searchKeyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        sortToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the image and tag together between icon04 and icon05. It then reloads from
                // page 0, so the new sort order applies from the first page.
                if ((int) sortImage.getTag() == R.mipmap.discount_icon04) {
                    sortImage.setImageResource(R.mipmap.discount_icon05);
                    sortImage.setTag(R.mipmap.discount_icon05);
                } else {
                    sortImage.setImageResource(R.mipmap.discount_icon04);
                    sortImage.setTag(R.mipmap.discount_icon04);
                }
                reloadCourses(pageIndex, "", "");
            }
        });
        final Drawable redBg = getResources().getDrawable(R.drawable.badge_roc_red_bg);
        // The bounds are set here because setCompoundDrawables draws a drawable only within the
        // bounds it already has.
        redBg.setBounds(0, 0, redBg.getMinimumWidth(), redBg.getMinimumHeight());
        final Drawable whiteBg = getResources().getDrawable(R.drawable.badge_roc_white_bg);
        whiteBg.setBounds(0, 0, redBg.getMinimumWidth(), redBg.getMinimumHeight());
        classifyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The checked tab gets the red drawable at its bottom edge and the other two get
                // the white one. Only the drawables change here, and no course request is made.
                switch (checkedId){
                    case R.id.classify_rb1:
                        classifyRadio1.setCompoundDrawables(null, null, null, redBg);
                        classifyRadio2.setCompoundDrawables(null, null, null, whiteBg);
                        classifyRadio3.setCompoundDrawables(null, null, null, whiteBg);
                        break;
                    case R.id.classify_rb2:
                        classifyRadio1.setCompoundDrawables(null, null, null, whiteBg);
                        classifyRadio2.setCompoundDrawables(null, null, null, redBg);
                        classifyRadio3.setCompoundDrawables(null, null, null, whiteBg);
                        break;
                    case R.id.classify_rb3:
                        classifyRadio1.setCompoundDrawables(null, null, null, whiteBg);
                        classifyRadio2.setCompoundDrawables(null, null, null, whiteBg);
                        classifyRadio3.setCompoundDrawables(null, null, null, redBg);
                        break;
                }
            }
        });

        // 培训公告adapter
        trainNoticesAdapter = new TrainNotiesAdapter(hostActivity);
        courseNoticesRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        noticesLRecyclerAdapter = new LRecyclerViewAdapter(trainNoticesAdapter);
        courseNoticesRecycler.setAdapter(noticesLRecyclerAdapter);
        // Load-more is turned off for the notices list.
        courseNoticesRecycler.setLoadMoreEnabled(false);
        noticesLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes trainNoticesAdapter's list, which holds only the notices
                // being shown, at most three.
                IntentLauncher.openNoticeDetail(hostActivity, trainNoticesAdapter.getDataList().get(position).getId());
            }
        });
        noticeMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle extras = new Bundle();
                // Opens the full notices screen with an empty extras bundle.
                IntentLauncher.launchWithExtras(hostActivity, ActiveNocieActivity.class, extras);
            }
        });
        // The left tile opens UgcMicroActivity and the right tile opens UgcTutorialActivity.
        sampleLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentLauncher.startActivity(hostActivity, UgcMicroActivity.class);
            }
        });
        sampleRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentLauncher.startActivity(hostActivity, UgcTutorialActivity.class);
            }
        });

        return headerView;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The first load sends four separate requests, and each reply is handled by its own branch
        // in messageHandler. Only this first load asks for the classification.
        loadCourses(pageIndex, "", "");
        loadTrainNotices();
        loadBanners();
        loadClassification();
    }

    private void loadClassification() {
        ApiRequests.getClassification(hostActivity, messageHandler, "ugc");
    }

    private void loadTrainNotices() {
        // Whatever comes back, the 184 branch shows at most three notices and uses the count to
        // decide whether the "more" entry appears.
        ApiRequests.loadTrainNotices(hostActivity, messageHandler, "0", "4");
    }

    private void loadBanners() {
        ApiRequests.getActivityBanners(hostActivity, messageHandler);
    }

    private void loadCourses(int pageIndex, String category, String subCategory) {
        String sortStr = "";
        // A tag of icon04 sends "start_date,asc", and any other tag sends "start_date,desc".
        if ((int) sortImage.getTag() == R.mipmap.discount_icon04) {
            sortStr = "start_date,asc";
        } else {
            sortStr = "start_date,desc";
        }
        // The page size "12" matches the 12 passed to updateLoadMore for the first page. The
        // begin and end dates and the keyword are read straight from their fields each time.
        ApiRequests.searchCourses(hostActivity, messageHandler, String.valueOf(pageIndex),
                "12", beginDateText.getText().toString(), endDateText.getText().toString(),
                sortStr, searchEdit.getText().toString().trim(), filterCategory);
    }

    private void reloadCourses(int pageIndex, String category, String subCategory) {
        // Always requests page 0 and clears the no-more footer first. The reply replaces the list
        // when the server marks it as the first page.
        this.pageIndex = 0;
        mLRecyclerView.setNoMore(false);
        loadCourses(this.pageIndex, category, subCategory);
    }

    /**
     * 根据过滤条件过滤
     *
     * @param category
     * @param subCategory
     */
    public void setFilter(String category, String subCategory) {
        // Stores the filter values, clears the no-more footer and then calls refreshData.
        // filterCategory is sent with each later course request.
        this.filterSubCategory = subCategory;
        this.filterCategory = category;
        mLRecyclerView.setNoMore(false);
        refreshData();

    }

    /**
     * 活动时间查询-DatePicker
     **/
    private cn.qqtheme.framework.picker.DatePicker startDatePicker; // 选择开始时间日期
    private cn.qqtheme.framework.picker.DatePicker endDatePicker; // 选择结束时间日期

    /**
     * Each picker is built once and starts on the date text shown at that moment. It must run
     * after createHeaderView has filled in both date texts.
     */
    private void initDatePickers() {
        this.startDatePicker = this.createDatePicker(beginDateText.getText().toString());
        this.endDatePicker = this.createDatePicker(endDateText.getText().toString());
    }

    private void showStartDatePicker() {
        this.startDatePicker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The begin date only updates the text, and no reload follows. The next course
                // request reads the new value from beginDateText.
                beginDateText.setText(year + "-" + month + "-" + day);
            }
        });
        this.startDatePicker.show();
    }

    private void showEndDatePicker() {
        // The begin text is parsed by fixed positions, so it must be in YYYY-MM-DD form with
        // two-digit month and day. The parsed date becomes the earliest date the end picker
        // allows.
        String str = beginDateText.getText().toString();
        int year = Integer.valueOf(str.substring(0,4));
        int month = Integer.valueOf(str.substring(5,7));
        int day = Integer.valueOf(str.substring(8,10));
        this.endDatePicker.setRangeStart(year,month,day);
        this.endDatePicker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                endDateText.setText(year + "-" + month + "-" + day);
                // Choosing an end date reloads courses from page 0 with the current begin and end
                // texts.
                reloadCourses(pageIndex, "", "");
            }
        });
        this.endDatePicker.show();
    }

    private cn.qqtheme.framework.picker.DatePicker createDatePicker(String currentDate) {
        cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(hostActivity);
        picker.setGravity(Gravity.CENTER);
        // Every picker shares this fixed selectable range. showEndDatePicker later raises the
        // start of the end picker's range.
        picker.setRangeStart(2016, 10, 14);
        picker.setRangeEnd(2050, 12, 31);
        // A text of ten characters or more is parsed by the same fixed positions. Any other text
        // falls back to a fixed default selection.
        if (!"".equals(currentDate) && currentDate.length() >= 10) {
            int year = Integer.valueOf(currentDate.substring(0, 4));
            int month = Integer.valueOf(currentDate.substring(5, 7));
            int day = Integer.valueOf(currentDate.substring(8, 10));
            picker.setSelectedItem(year, month, day);
        } else {
            picker.setSelectedItem(2018, 1, 1);
        }
        // Both pickers get this same title text.
        picker.setTitleText("请选择开始日期");
        picker.setSubmitImage(R.mipmap.picker_dialog_submit); //设置确认按钮的背景图
        picker.setCancelImage(R.mipmap.picker_dialog_cancel);    //设置取消按钮的背景图
        return picker;
    }

    /**
     * 无网络/无数据的提示view，点击按钮按tag重新请求
     */
    private View createEmptyView(String tag,boolean niNetWork) {
        final View emptyView;
        // true inflates the no-network layout and false the no-data layout. Both layouts must
        // contain a nodata_btn button.
        if(niNetWork){
             emptyView = LayoutInflater.from(hostActivity)
                    .inflate(R.layout.error_nonetwork_view,
                            (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        }else{
             emptyView = LayoutInflater.from(hostActivity)
                    .inflate(R.layout.error_nodate_view,
                            (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        }

        Button bt = (Button) emptyView.findViewById(R.id.nodata_btn);
        // The tag stored here is read back inside the click listener below.
        emptyView.setTag(tag);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read back from the view at click time. Only "mainNoticesAdapter" is
                // handled, and it requests the notices. Any other tag makes the button do nothing.
                String tag = (String) emptyView.getTag();
                switch (tag) {
                    case "mainNoticesAdapter":
                        loadTrainNotices();
                        break;
                }
            }
        });

        return emptyView;
    }
}
