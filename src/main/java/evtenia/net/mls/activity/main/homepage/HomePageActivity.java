package evtenia.net.mls.activity.main.homepage;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.cache.FileNameGenerator;
import com.lidroid.xutils.cache.MD5FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.homepage.adapter.CourseListAdapter;
import evtenia.net.mls.activity.main.homepage.apply.MoreApplyActivity;
import evtenia.net.mls.activity.main.homepage.apply.QimoocWebActivity;
import evtenia.net.mls.activity.main.homepage.coursegroup.CourseGroupActivity;
import evtenia.net.mls.activity.main.homepage.coursegroup.CourseGroupDetailActivity;
import evtenia.net.mls.activity.main.homepage.faceclass.FaceTrainClassActivity;
import evtenia.net.mls.activity.main.homepage.hotcourse.BestHotCourseActivity;
import evtenia.net.mls.activity.main.homepage.mycourse.MyCourseFragmentActivity;
import evtenia.net.mls.activity.main.homepage.myexam.MyExamFragmentActivity;
import evtenia.net.mls.activity.main.homepage.mymessage.MyMessageTypeActivity;
import evtenia.net.mls.activity.main.homepage.mysurvey.MySurveyFragmentActivity;
import evtenia.net.mls.activity.main.homepage.onlineclass.OnLineClassActivity;
import evtenia.net.mls.activity.main.homepage.provincerecommend.ProvinceRecommendActivity;
import evtenia.net.mls.activity.main.homepage.themecolumn.ThemeColumnActivity;
import evtenia.net.mls.activity.main.homepage.trainclass.TrainClassDetailActivity;
import evtenia.net.mls.activity.main.homepage.view.ConfirmDialog;
import evtenia.net.mls.activity.main.homepage.view.MoreMenu;
import evtenia.net.mls.activity.main.learn.CourseCenterDetailActivity;
import evtenia.net.mls.activity.main.learn.CourseDetailActivity;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.model.section.CourseSection;
import evtenia.net.mls.model.trainclass.TrainClass;
import evtenia.net.mls.proto.messages.request.CourseListRequestProtos.CourseListRequest;
import evtenia.net.mls.proto.messages.request.TrainClassRequestProtos.TrainClassRequest;
import evtenia.net.mls.proto.messages.response.CourseInfoProtos.CourseInfo;
import evtenia.net.mls.proto.messages.response.RecommendCourseResponseProtos.RecommendCourseResponse;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseStatus;
import evtenia.net.mls.proto.messages.response.SignInResponseProtos.SignInResponse;
import evtenia.net.mls.proto.messages.response.TrainClassDetailResponseProtos.TrainClassDetailResponse;
import evtenia.net.mls.proto.messages.response.TrainClassInfoProtos.TrainClassInfo;
import evtenia.net.mls.utils.AppCacheManager;
import evtenia.net.mls.utils.BadgeStore;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.StringUtils;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.view.BadgeView;
import evtenia.net.mls.view.ImageCycleView;
import evtenia.net.mls.zxing.activity.CaptureActivity;

/**
 * Home screen: a header grid of entry points, a banner carousel, a sectioned recommended-course
 * list, the unread-message badge, a share menu and the QR sign-in flow. The activity's own
 * RequestCallback methods serve only the recommend-course request; the train-class requests use
 * their own callbacks.
 */
public class HomePageActivity extends BaseActivity implements View.OnClickListener,RequestCallback {

	private LinearLayout moreButton;
	private MoreMenu moreMenu;
	private RelativeLayout loadingView;

	private BadgeView badgeView;
	private MsgUpdateReceiver msgReceiver;

	private Platform platform;
	private Wechat.ShareParams shareParams;

	private LinearLayout myExamLayout, gridOpenLayout, thirdLayout;
	private RelativeLayout cycleLayout;
	private ImageCycleView cycleView;

	private LinearLayout hotCourseLayout;
	private LinearLayout headerView;
	private LinearLayout myMessageLayout;
	private XListView listView;
	private ArrayList<Course> bannerCourses = new ArrayList<Course>();
	/**
	 * Guards against overlapping recommend requests. It is set in loadData and cleared in
	 * onFinish, onError, onCancel and by handler message 0.
	 */
	private boolean requesting = false;
	private CourseListAdapter adapter;
	private ArrayList<Course> recommendCourses = new ArrayList<Course>();
	private int readCount = 0;// 已读消息的条数
	/**
	 * 1 means the next request starts at index 1. It is reset by both refresh paths and advanced
	 * only after a response with status 1.
	 */
	private int pageIndex = 1;

	private Date lastRefreshTime;

	/**
	 * Static, so the bitmap utility is fetched once and then shared by every instance of this
	 * screen.
	 */
	protected static BitmapUtils imageLoader;
	private static String shareLogoPath;

	/**
	 * Written only by getCacheFileDirectory when its file exists; otherwise it keeps whatever
	 * value it had before.
	 */
	private static String cachedLogoPath;
	private static FileNameGenerator nameEncoder = new MD5FileNameGenerator();

	private List<CourseSection> courseSections = new ArrayList<CourseSection>();
	/**
	 * Five colours. The rotation in onFinish wraps after index 4, so adding entries here also
	 * needs that bound changed.
	 */
	private int[] courseColors = { R.color.homepage_course_one_color,
			R.color.homepage_course_two_color,
			R.color.homepage_course_three_color,
			R.color.homepage_course_four_color,
			R.color.homepage_course_five_color, };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homepage);
		// Must run before configureShare, which reads shareLogoPath.
		saveShareLogo(HomePageActivity.this);

		ShareSDK.initSDK(this);
		platform = ShareSDK.getPlatform(this, Wechat.NAME);
		shareParams = new Wechat.ShareParams();
		configureShare(platform, shareParams);

		if (null == imageLoader) {
			imageLoader = AppCacheManager.getInstance(this).getBitmapUtils();
		}

		initHeader();
		initListView();
		initBadge();

		loadData();
		// Registered here and unregistered only in onDestroy.
		IntentFilter filter = new IntentFilter("evtenia.net.mls.msgpush.MsgReceiver");
		msgReceiver = new MsgUpdateReceiver();
		registerReceiver(msgReceiver, filter);
	}

	private void initHeader() {
		headerView = (LinearLayout) LayoutInflater
				.from(HomePageActivity.this).inflate(
						R.layout.activity_home_header_layout, null);

		myMessageLayout = (LinearLayout) headerView
				.findViewById(R.id.home_mymessage_lyt);// 我的消息

		LinearLayout noteLayout = (LinearLayout) headerView
				.findViewById(R.id.home_electronic_note_lyt);
		LinearLayout trainClassLayout = (LinearLayout) headerView
				.findViewById(R.id.home_train_class_lyt);
		LinearLayout myCourseLayout = (LinearLayout) headerView
				.findViewById(R.id.home_mycourse_lyt);// 我的课程
		LinearLayout themeLayout = (LinearLayout) headerView
				.findViewById(R.id.home_theme_programa_lyt);// 专题栏目
		LinearLayout localRecommendLayout = (LinearLayout) headerView
				.findViewById(R.id.home_local_recommend_lyt);// 本地推荐
		hotCourseLayout = (LinearLayout) headerView
				.findViewById(R.id.home_hot_course_lyt);
		LinearLayout surveyLayout = (LinearLayout) headerView
				.findViewById(R.id.home_survey_lyt);// 我的调查
		LinearLayout gridCloseLayout = (LinearLayout) headerView
				.findViewById(R.id.home_grid_close_lyt);
		LinearLayout moreApplyLayout = (LinearLayout) headerView
				.findViewById(R.id.home_more_apply_lyt);
		LinearLayout courseProgramLayout = (LinearLayout) headerView
				.findViewById(R.id.home_course_programa_lyt);
		myExamLayout = (LinearLayout) headerView
				.findViewById(R.id.home_myexam_lyt);
		gridOpenLayout = (LinearLayout) headerView
				.findViewById(R.id.home_grid_open_lyt);
		thirdLayout = (LinearLayout) headerView
				.findViewById(R.id.home_third_layout);
		cycleLayout = (RelativeLayout) headerView
				.findViewById(R.id.homePage_vp_layout);
		cycleView = (ImageCycleView) headerView
				.findViewById(R.id.viewPager_homepage);

		// Banner height is screen width / 2.2. For example, 1080 px wide gives round(490.9) = 491
		// px.
		int cycleHeight = (int) Math.round(HomePageActivity.this.getResources()
				.getDisplayMetrics().widthPixels / 2.2);
		ViewGroup.LayoutParams cycleParams = cycleView.getLayoutParams();
		cycleParams.height = cycleHeight;
		cycleView.setLayoutParams(cycleParams);

		myMessageLayout.setOnClickListener(this);
		noteLayout.setOnClickListener(this);
		trainClassLayout.setOnClickListener(this);
		myCourseLayout.setOnClickListener(this);
		themeLayout.setOnClickListener(this);
		localRecommendLayout.setOnClickListener(this);
		hotCourseLayout.setOnClickListener(this);
		myExamLayout.setOnClickListener(this);
		surveyLayout.setOnClickListener(this);
		gridOpenLayout.setOnClickListener(this);
		gridCloseLayout.setOnClickListener(this);
		courseProgramLayout.setOnClickListener(this);
		moreApplyLayout.setOnClickListener(this);

		cycleView
				.setOnPageClickListener(new ImageCycleView.OnBannerClickListener() {
					@Override
					public void onBannerClick(View view, ImageCycleView.BannerItem item) {
						// position is the index i given to the BannerItem in the handler, so the
						// modulo keeps it inside bannerCourses. For example, position 7 with 3
						// courses selects index 1.
						if (bannerCourses.isEmpty()) {
							return;
						}
						int sourcePosition = (Integer) item.position;
						int currentListSize = sourcePosition
								% bannerCourses.size();
						Course currentCourse = bannerCourses.get(currentListSize);
						String describe = currentCourse.getDescribe();

						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putSerializable("currentCourse", currentCourse);
						bundle.putInt("type", 0);
						intent.putExtras(bundle);
						Logger.debug("decribe:" + describe);
						// describe picks the target. "W" or "B" opens a course group, "T" a
						// face-to-face class and "D" a course-center category. Anything else opens
						// course detail, but only when clickable is 1.
						if ("W".equals(describe)
								|| "B".equals(describe)) {
							intent.putExtra("zoneId", currentCourse.getObjectId());
							intent.putExtra("zoneTitle", currentCourse.getTitle());

							intent.setClass(HomePageActivity.this,
									CourseGroupDetailActivity.class);
							HomePageActivity.this.startActivityForResult(intent,
									1);

						} else if ("T".equals(describe)) {// 面授班
							String name = currentCourse.getName();
							String state = currentCourse.getEnrollState();
							String classType = currentCourse.getClassType();// 班级类型
							String trainType = currentCourse.getTrainType();// 培训类型
							String enrollable = currentCourse.getEnrollable();
							openTrainClass(name, state, classType, trainType,
									enrollable, intent, currentCourse);
						} else if("D".equals(describe)){
							intent.putExtra("sortId", currentCourse.getObjectId());
							intent.putExtra("sortTitle", currentCourse.getTitle());
							intent.putExtra("sortType", 1);
							intent.setClass(HomePageActivity.this,CourseCenterDetailActivity.class);
							startActivityForResult(intent, 1);
						} else {
							if (currentCourse.getClickable() == 1) {

								intent.setClass(getApplicationContext(),
										CourseDetailActivity.class);
								HomePageActivity.this.startActivityForResult(
										intent, 1);
							} else {
								ToastUtils.show(R.string.course_clicked);
							}
						}
					}
				});
	}

	private void configureShare(Platform platform,
			Wechat.ShareParams shareParams) {
		shareParams.setShareType(Platform.SHARE_WEBPAGE);
		shareParams.setTitle("沃学堂");
		shareParams.setText("沃学堂学习APP，一起来吧！");
		shareParams.setUrl("http://" + AppConfig.serverHost
				+ "/ilearn/mls/jsp/mobile.jsp");

		shareParams.setImageUrl("" + shareLogoPath);
		shareParams.setImageData(null);
		shareParams.setImagePath(null);

		// If the cache folder holds a file named by the MD5 generator for "logo_share.png" with
		// extension ".0", it wins over the logo written by saveShareLogo.
		if (getCacheFileDirectory("logo_share.png", 0)) {
			shareParams.setImagePath(cachedLogoPath);
		} else {
			shareParams.setImagePath(shareLogoPath);
		}
	}

	/**
	 * Looks for generate(imageUri) + "." + filetype in the external-storage cache folder. For
	 * example, ("logo_share.png", 0) looks for "<hash>.0". Returns true and stores the full path
	 * in cachedLogoPath only when the file exists.
	 */
	public static boolean getCacheFileDirectory(String imageUri, int filetype) {
		boolean isfind = false;
		String fileName = nameEncoder.generate(imageUri);
		File file = new File(Environment.getExternalStorageDirectory()
				+ "/SampleMobileLearning/cache/", fileName + "." + filetype);

		if (file.exists()) {
			isfind = true;
			cachedLogoPath = Environment.getExternalStorageDirectory()
					+ "/SampleMobileLearning/cache/" + fileName + "."
					+ filetype;
		}
		return isfind;
	}

	private void updateRefreshTime() {
		// This list only ever loads a single page, so after each refresh it is marked as having no
		// more data.
		listView.setNoMoreData(true);
		lastRefreshTime = new Date();
		listView.setRefreshTime(DateFormatUtil.format(lastRefreshTime));
	}

	private void initListView() {
		loadingView = (RelativeLayout) findViewById(R.id.loadingView);
		loadingView.setVisibility(View.VISIBLE);
		listView = (XListView) findViewById(R.id.home_xlistView);
		listView.addHeaderView(headerView);
		listView.setXListViewListener(new XListView.XListViewListener() {

			@Override
			public void onRefresh() {
				// Restart from the first page so requestCourses asks for start index 1.
				pageIndex = 1;
				loadData();
			}

			@Override
			public void onLoadMore() {
			}

			@Override
			public void onUpdateRefreshTime() {
				lastRefreshTime = new Date();
				listView.setRefreshTime(DateFormatUtil
						.format(lastRefreshTime));

			}
		});

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// Example: with 6 items in total, the first visible item 0 and 5 items visible, 0
				// + 5 == 6 - 1, so updateFooter(false, false) is called when all but one row fits
				// on screen.
				if (firstVisibleItem == 0
						&& firstVisibleItem + visibleItemCount == totalItemCount - 1) {
					listView.updateFooter(false, false);
				}

			}
		});
		adapter = new CourseListAdapter(this);
		listView.setAdapter(adapter);
		listView.setClickRefreshEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.resetState();

		moreButton = (LinearLayout) findViewById(R.id.homepage_more_btn);
		moreButton.setOnClickListener(this);

	}

	private void initBadge() {
		badgeView = new BadgeView(this, this.myMessageLayout);
		badgeView.setBackgroundResource(R.drawable.widget_count_bg);
		badgeView.setIncludeFontPadding(false);
		badgeView.setGravity(Gravity.CENTER);
		badgeView.setTextSize(8f);
		badgeView.setTextColor(Color.WHITE);
		badgeView.setBadgeMargin(20, 0);
	}

	private void updateBadge() {
		int newMsgCount = ((MlsApplication) getApplication()).getUserInfo()
				.getUnreadCount();
		// Example: 7 unread and readCount 3 gives a badge of 4. BadgeStore keeps the same count. A
		// result of 0 clears the store and hides the badge.
		if (readCount != 0) {
			newMsgCount = newMsgCount - readCount;
		}

		if (newMsgCount != 0) {
			badgeView.setText(StringUtils.valueOf(newMsgCount));
			BadgeStore.setCount(getApplicationContext(), newMsgCount);
			badgeView.show();
		} else {
			BadgeStore.clear(getApplicationContext());
			badgeView.hide();
		}
	}

	/**
	 * 請求輪播推薦課程
	 */
	private void loadData() {
		// Calls made while a request is pending are dropped, not queued.
		if (requesting)
			return;
		requesting = true;

		requestCourses();

	}

	private void requestCourses() {

		CourseListRequest.Builder answerListRequestBuilder = CourseListRequest
				.newBuilder();
		// The first page starts at 1. Later pages continue after the rows already in the adapter,
		// e.g. 20 rows gives start index 21.
		if (1 == pageIndex)
			answerListRequestBuilder.setStartIndex(1);
		else
			answerListRequestBuilder.setStartIndex(adapter.getCount() + 1);

		// PAGE_SIZE must be decimal text, or Integer.parseInt throws NumberFormatException.
		answerListRequestBuilder
				.setPageSize(Integer.parseInt(AppConfig.PAGE_SIZE));
		answerListRequestBuilder.setType(0);

		mNet = new HttpTask(AppConfig.RECOMMEND_COURSE_URL, null);

		mNet.setRequestData(answerListRequestBuilder.build().toByteArray());
		mNet.setCallback(this);
		mNet.execute();
	}

	/**
	 * 打开培训班详情或者培训班报名
	 */
	private void openTrainClass(String name, String state, String classType,
			String trainType, String enrollable, Intent intent,
			Course currentCourse) {
		// classType "1" opens the detail screen without any enrollment check. Other classes need
		// enrollable "Y" and a state other than S, R or N. In both cases trainType must be integer
		// text for Integer.valueOf.
		if ("1".equals(classType)) {
			TrainClass trainClass = new TrainClass();
			trainClass.setId(currentCourse.getObjectId().longValue());
			intent.putExtra("trainClass", trainClass);
			intent.putExtra("type", Integer.valueOf(trainType));
			intent.setClass(this, TrainClassDetailActivity.class);
			startActivityForResult(intent, 1);
		} else if ("Y".equals(enrollable)) {
			if ("S".equals(state)) {
				ToastUtils.show("报名成功，正在等待审批！");
			} else if ("R".equals(state)) {
				ToastUtils.show("报名未通过！");
			} else if ("N".equals(state)) {
				ToastUtils.show("请到pc端进行报名！");
			} else {
				TrainClass trainClass = new TrainClass();
				trainClass.setId(currentCourse.getObjectId().longValue());
				intent.putExtra("trainClass", trainClass);
				intent.putExtra("type", Integer.valueOf(trainType));
				intent.setClass(this, TrainClassDetailActivity.class);
				startActivityForResult(intent, 1);
			}
		} else {
			ToastUtils.show("您没有权限或报名已结束！");
		}
	}

	@Override
	public void onFinish(byte[] bytes) {
		// Cleared first, so a new refresh can start even if this response turns out empty or
		// unparsable.
		requesting = false;
		RecommendCourseResponse response = null;
		// An empty or unparsable response is logged, shows a network-error toast and posts message
		// 0, which redraws the current list and hides the loading view.
		if (bytes.length == 0) {
			Logger.error("推荐课程读取失败！！！");
			ToastUtils.show(R.string.network_error);
			handler.sendEmptyMessage(0);
		} else {
			try {
				response = RecommendCourseResponse.parseFrom(bytes);
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
				Logger.error("推荐课程读取失败！！！");
			}
			if (response == null) {
				Logger.error("推荐课程读取失败！！！");
				ToastUtils.show(R.string.network_error);
				handler.sendEmptyMessage(0);
			} else {
				// Once a response parses, the lists are cleared even when the status is not 1.
				// Message 0 is still posted, so the sections then show empty.
				bannerCourses.clear();
				recommendCourses.clear();
				courseSections.clear();
				if (response.getStatus().getCode() == 1) {
					// Only a response with status 1 advances pageIndex.
					pageIndex++;
					List<CourseInfo> resCourseList = response.getCourseList();
					if (null != resCourseList && !resCourseList.isEmpty()) {
						for (CourseInfo resCourse : resCourseList) {
							Course course = new Course();
							course.setDisplayDate(resCourse.getCreateDate());
							course.setCourseCode(resCourse.getCourseCode());
							course.setIsFree(resCourse.getIsFree() ? 1 : 0);
							course.setObjectId(resCourse.getObjectId());
							course.setImageUrl(AppConfig.serverUrl
									+ resCourse.getImagePath());
							course.setLargeImageUrl(AppConfig.serverUrl
									+ resCourse.getLargeImagePath());
							course.setThumbnailUrl(AppConfig.serverUrl
									+ resCourse.getImagePath());
							course.setId(resCourse.getId());
							course.setIntroduction(resCourse.getIntroduction());
							course.setStudyCount(String.valueOf(resCourse.getStudyCount()));
							course.setDuration(resCourse.getDuration());
							course.setRating(resCourse.getRating());
							course.setLessonCount(resCourse.getLessonCount());
							course.setCommentCount(String.valueOf(resCourse.getCommentCount()));
							course.setTeacher(resCourse.getTeacher());
							String studied_duration = resCourse.getStudiedDuration() + "";
							if (studied_duration.isEmpty())
								studied_duration = "0";
							course.setStudiedDuration(studied_duration);
							String studiedRate = resCourse.getStudiedRate() + "";
							if (!studiedRate.isEmpty())
								course.setStudiedRate(studiedRate);
							course.setHasSopc(resCourse.getHasSopc() ? "1"
									: "0");
							course.setLearnStatus(resCourse.getLearnStatus());
							course.setStartTime(resCourse.getStartTime() + "");
							course.setEndTime(resCourse.getEndTime() + "");
							course.setFavorite(resCourse.getIsFavorite() ? "1"
									: "0");
							course.setCategory(resCourse.getCategory());
							course.setDefaultImage(R.drawable.my_course_default);
							course.setApplyStatus(resCourse.getApplyStatus());
							course.setApplyType(resCourse.getApplyType());
							course.setObjectId(resCourse.getObjectId());
							course.setOpenType(resCourse.getOpenType());
							course.setClassFlag(resCourse.getClassFlag());
							course.setLinkType(resCourse.getLinkType());
							course.setName(resCourse.getName());
							course.setDescribe(resCourse.getDescribe());
							course.setTitle(resCourse.getTitle());
							course.setClickable(resCourse.getClickable());
							course.setClassType(resCourse.getClassType());
							course.setTrainType(resCourse.getTrainType());
							course.setEnrollState(resCourse.getEnrollState());
							course.setEnrollable(resCourse.getEnrollable());
							bannerCourses.add(course);
						}

					}

					List<RecommendCourseResponse.Section> sectionList = response.getSectionList();
					if (null != sectionList && !sectionList.isEmpty()) {
						int courseColor = 0;
						for (RecommendCourseResponse.Section sectionResponse : sectionList) {
							CourseSection section = new CourseSection();
							section.setType(sectionResponse.getType());
							section.setId(sectionResponse.getId());
							section.setDescription(sectionResponse.getDescription());
							section.setTitle(sectionResponse.getTitle());

							// Only "F" sections take a colour. The index cycles 0..4 and restarts
							// with each response, e.g. the sixth "F" section gets the first colour
							// again.
							if (sectionResponse.getType().equals("F")) {
								section.setColorRes(courseColors[courseColor]);
								courseColor += 1;
								if (courseColor > 4) {
									courseColor = 0;
								}
							}

							List<CourseInfo> courseList = sectionResponse
									.getCourseList();
							List<Course> courseItemList = new ArrayList<Course>();
							if (null != courseList && !courseList.isEmpty()) {
								for (CourseInfo resCourse : courseList) {
									Course course = new Course();
									// Section courses format createTime through DateFormatUtil,
									// while banner courses take createDate as it comes.
									course.setDisplayDate(DateFormatUtil
											.formatDate(resCourse.getCreateTime()));
									course.setCourseCode(resCourse.getCourseCode());
									course.setIsFree(resCourse.getIsFree() ? 1
											: 0);
									course.setObjectId(resCourse.getObjectId());
									course.setImageUrl(AppConfig.serverUrl
											+ resCourse.getImagePath());
									course.setLargeImageUrl(AppConfig.serverUrl
											+ resCourse.getLargeImagePath());
									course.setThumbnailUrl(AppConfig.serverUrl
											+ resCourse.getImagePath());
									course.setId(resCourse.getId());
									course.setIntroduction(resCourse.getIntroduction());
									course.setStudyCount(String.valueOf(resCourse.getStudyCount()));
									course.setDuration(resCourse.getDuration());
									course.setRating(resCourse.getRating());
									course.setLessonCount(resCourse.getLessonCount());
									course.setCommentCount(String.valueOf(resCourse.getCommentCount()));
									course.setTeacher(resCourse.getTeacher());
									String study_duration = resCourse.getStudiedDuration()
											+ "";
									if (study_duration.isEmpty())
										study_duration = "0";
									course.setStudiedDuration(study_duration);
									String studiedRate = resCourse.getStudiedRate() + "";
									if (!studiedRate.isEmpty())
										course.setStudiedRate(studiedRate);
									course.setHasSopc(resCourse.getHasSopc() ? "1"
											: "0");
									course.setLearnStatus(resCourse.getLearnStatus());
									course.setStartTime(resCourse.getStartTime() + "");
									course.setEndTime(resCourse.getEndTime() + "");
									course.setFavorite(resCourse.getIsFavorite() ? "1"
											: "0");
									course.setCategory(resCourse.getCategory());
									course.setDefaultImage(R.drawable.my_course_default);
									course.setCreateDate(resCourse.getCreateDate());
									course.setCategoryText(resCourse.getCategory() + "");
									courseItemList.add(course);
								}
							}
							section.setCourseList(courseItemList);
							courseSections.add(section);
						}

						// Every parsed response ends by posting message 0, with or without
						// sections.
						handler.sendEmptyMessage(0);
					} else {
						handler.sendEmptyMessage(0);
					}

				} else {
					handler.sendEmptyMessage(0);
				}
			}

		}

	}

	@Override
	public void onError() {
		requesting = false;
		ToastUtils.show(R.string.network_error);
	}

	@Override
	public void onCancel() {
		requesting = false;
		ToastUtils.show("请求取消");
	}

	@Override
	protected void onResume() {
		updateBadge();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (msgReceiver != null) {
			unregisterReceiver(msgReceiver);
		}
	}

	/**
	 * Built without a Looper argument, so it runs on the thread that constructs the activity.
	 * Results from onFinish and from the broadcast receiver reach the views through it. Message 3
	 * refreshes the badge; message 0 rebuilds the banners and sections.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 3) {
				updateBadge();
			}

			if (msg.what == 0) {
				// With no banner courses only bannerItems is emptied; the cycle view is not given
				// new images.
				bannerItems.clear();
				if (bannerCourses.size() > 0) {
					for (int i = 0; i < bannerCourses.size(); i++) {
						bannerItems.add(new ImageCycleView.BannerItem(bannerCourses.get(i).getLargeImageUrl(),
								bannerCourses.get(i).getTitle(), i));
					}

					// A single banner is not auto-cycled.
					if (bannerCourses.size() == 1) {
						cycleView.setAutoCycle(false);
					} else {
						cycleView.setAutoCycle(true);
					}
					cycleView.setImageResources(bannerItems, bannerCourses,
							new ImageCycleView.BannerImageFactory() {

								@Override
								public ImageView createImageView(ImageCycleView.BannerItem param) {
									ImageView imageView = new ImageView(
											HomePageActivity.this);
									imageLoader.display(imageView, param.imageUrl
											.toString());
									return imageView;
								}
							});
				}

				adapter.setSections(courseSections);
				loadingView.setVisibility(View.GONE);
				updateRefreshTime();
				// Also cleared here, after the list has been redrawn.
				requesting = false;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.homepage_more_btn:
			moreMenu = new MoreMenu(this, menuClickListener);
			moreMenu.showAsDropDown(moreButton);
			break;
		case R.id.qimooc_layout:
			startActivity(QimoocWebActivity.class);
			break;
		case R.id.zhiniao_layout:

			PackageManager packageManager = getPackageManager();
			Intent intent = packageManager
					.getLaunchIntentForPackage("com.pingan.xueyuan");
			if (intent != null) {
				startActivity(intent);
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("未安装知鸟APP客户端")
						.setCancelable(false)
						.setPositiveButton(R.string.download,
								new DialogInterface.OnClickListener() {

									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
										Intent intentData = new Intent(
												Intent.ACTION_VIEW);
										intentData
												.setData(Uri
														.parse("market://details?id=com.pingan.xueyuan"));
										startActivity(intentData);
									}
								})
						.setNegativeButton(R.string.cencel,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
				builder.create();
				builder.show();
			}

			break;
		case R.id.home_mymessage_lyt:// 我的消息
			Intent intentMsg = new Intent();
			intentMsg.setClass(HomePageActivity.this,
					MyMessageTypeActivity.class);
			HomePageActivity.this.startActivityForResult(intentMsg, 1);
			break;
		case R.id.home_electronic_note_lyt:// 面授培训班
			startActivity(FaceTrainClassActivity.class);
			break;
		case R.id.home_train_class_lyt:// 培训班
			startActivity(OnLineClassActivity.class);
			break;
		case R.id.home_mycourse_lyt: // 我的课程
			startActivity(MyCourseFragmentActivity.class);
			break;
		case R.id.home_course_programa_lyt: // 课程中心
			startActivity(CourseGroupActivity.class);
			break;
		case R.id.home_theme_programa_lyt: // 专题栏目
			startActivity(ThemeColumnActivity.class);
			break;
		case R.id.home_myexam_lyt:
			startActivity(MyExamFragmentActivity.class);
			break;
		case R.id.home_survey_lyt:
			startActivity(MySurveyFragmentActivity.class);
			break;
		case R.id.home_local_recommend_lyt:
			startActivity(ProvinceRecommendActivity.class);
			break;
		case R.id.home_hot_course_lyt:
			startActivity(BestHotCourseActivity.class);
			break;
		case R.id.home_grid_open_lyt:// 更多

			// Expanding hides the open button and shows the exam entry, the third row and the
			// hot-course entry.
			gridOpenLayout.setVisibility(View.GONE);
			myExamLayout.setVisibility(View.VISIBLE);
			thirdLayout.setVisibility(View.VISIBLE);
			hotCourseLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.home_more_apply_lyt: // 应用中心
			startActivity(MoreApplyActivity.class);
			break;
		case R.id.home_grid_close_lyt:
			// Collapsing hides only the hot-course entry and the third row; myExamLayout keeps the
			// visibility it has.
			gridOpenLayout.setVisibility(View.VISIBLE);
			hotCourseLayout.setVisibility(View.GONE);
			thirdLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	private void dismissMoreMenu() {
		if (moreMenu != null)
			moreMenu.dismiss();
	}

	/** 分享回调监听 */
	private void setShareListener(Platform platform) {
		platform.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int arg1, Throwable arg2) {
				arg2.printStackTrace();
				String str = arg2.toString();
				// A missing WeChat client is detected by the exception text containing the class
				// name, not by the exception type.
				if (str != null && str.contains("WechatClientNotExistException")) {
					ToastUtils.show( "未安装微信客户端");
				} else {
					ToastUtils.show( "分享失败");
				}

			}

			@Override
			public void onComplete(Platform platform, int arg1,
					HashMap<String, Object> arg2) {
			}

			@Override
			public void onCancel(Platform platform, int arg1) {

			}
		});
	}

	private View.OnClickListener menuClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.option_signin_layout:
				Intent scanIntent = new Intent();
				scanIntent.setClass(HomePageActivity.this,
						CaptureActivity.class);
				HomePageActivity.this.startActivityForResult(scanIntent, 1);
				dismissMoreMenu();
				break;
			case R.id.option_refresh_layout:
				// Same reset as pull-to-refresh, plus scrolling back to the top and showing the
				// loading view.
				pageIndex = 1;
				listView.setSelection(0);
				loadingView.setVisibility(View.VISIBLE);
				loadData();
				dismissMoreMenu();
				break;
			case R.id.option_weather_layout:
				platform.share(shareParams);
				setShareListener(platform);
				dismissMoreMenu();
				break;
			default:
				break;
			}
		}
	};

	// 扫描二维码签到成功，返回的参数
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result that carries data is handled the same way, whatever the requestCode. A
		// result without data resets readCount to 0.
		if (data != null) {
			long trianid = data.getLongExtra("trainId", 0);
			readCount = data.getIntExtra("isReadCount", 0);
			Course currentCourse = (Course) data
					.getSerializableExtra("currentCourse");// 返回是否收藏
			if (currentCourse != null) {

				// Copies the favourite flag from the returned course onto every section entry with
				// the same objectId.
				for (int m = 0; m < courseSections.size(); m++) {
					List<Course> courseList = courseSections.get(m).getCourseList();
					for (int n = 0; n < courseList.size(); n++) {
						if (courseList.get(n).getObjectId().longValue() == currentCourse
								.getObjectId().longValue()) {
							courseSections.get(m).getCourseList().get(n)
									.setFavorite(currentCourse.getFavorite());// isFav
						}
					}

				}
				adapter.setSections(courseSections);
			}
			if (readCount != 0) {
				updateBadge();
			}

			// A nonzero trainId starts the sign-in chain: queryTrainClass, then the confirm
			// dialog, then signIn.
			if (trianid != 0) {
				showWaitDialog(R.string.course_loading_wait);
				queryTrainClass(trianid);
			}
		} else {
			readCount = 0;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 培训班签到二维码确认框
	private void showJoinDialog(TrainClass trainclass) {
		final ConfirmDialog dialog = new ConfirmDialog(HomePageActivity.this,
				trainclass);
		dialog.setButtonClickListener(R.id.confirm, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				showWaitDialog(R.string.course_loading_wait);
				{
					signIn(trainclass.getId());
				}
			}
		});
		dialog.setButtonClickListener(R.id.cancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.show();
	}

	/**
	 * 面授班签到(通过二维码签到)
	 * 
	 * @param trianid
	 */
	private void queryTrainClass(long trianid) {
		try {
			TrainClassRequest.Builder signInRequestBuilder = TrainClassRequest.newBuilder();
			signInRequestBuilder.setClassId(trianid);

			TrainClassRequest bindCloudRequest = signInRequestBuilder.build();

			HttpTask net = new HttpTask(AppConfig.trainClassInfoUrl, null);
			net.setRequestData(bindCloudRequest.toByteArray());
			net.setCallback(new RequestCallback() {
				@Override
				public void onFinish(byte[] bytes) {
					// The wait dialog is closed on every outcome. With null bytes nothing further
					// is shown.
					closeDialog();
					if (bytes != null) {
						try {
							TrainClassDetailResponse classResponse = TrainClassDetailResponse.parseFrom(bytes);

							ResponseStatus resReceipt = classResponse.getStatus();
							// Code 1 opens the confirm dialog. Code 0 shows the server message, or
							// a fixed fallback when that message is empty. Any other code is shown
							// as a network error.
							if (resReceipt.getCode() == 1) {
								TrainClassInfo classInfo = classResponse.getTrainClass();

								TrainClass trainClass = new TrainClass();
								trainClass.setId(classInfo.getId());
								trainClass.setName(classInfo.getName());
								trainClass.setStartTime(classInfo.getStartTime());
								trainClass.setEndTime(classInfo.getEndTime());
								trainClass.setAddress(classInfo.getAddress());
								trainClass.setTeacher(classInfo.getTeacher());

								showJoinDialog(trainClass);
							} else if (resReceipt.getCode() == 0) {
								if (!StringUtils.isEmpty(resReceipt.getMessage())) {
									Toast.makeText(HomePageActivity.this,
											resReceipt.getMessage(), Toast.LENGTH_SHORT)
											.show();
								} else {
									Toast.makeText(HomePageActivity.this,
											"信息校验失败", Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(HomePageActivity.this,
										R.string.network_error,
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(HomePageActivity.this,
									R.string.network_error, Toast.LENGTH_SHORT)
									.show();
						}

					}
				}

				@Override
				public void onError() {
					Toast.makeText(HomePageActivity.this,
							R.string.network_error, Toast.LENGTH_SHORT).show();
					closeDialog();
				}

				@Override
				public void onCancel() {
					closeDialog();
				}
			});
			net.execute(this);
		} catch (Exception e) {
			isLoading = false;
			e.printStackTrace();
			closeDialog();
		}
	}

	/**
	 * 面授班签到(通过二维码签到)
	 * 
	 * @param classId
	 */
	private void signIn(long classId) {
		try {
			TrainClassRequest.Builder signInRequestBuilder = TrainClassRequest.newBuilder();
			signInRequestBuilder.setClassId(classId);

			TrainClassRequest bindCloudRequest = signInRequestBuilder.build();

			HttpTask net = new HttpTask(AppConfig.trainClassSignInUrl,
					null);
			net.setRequestData(bindCloudRequest.toByteArray());
			net.setCallback(new RequestCallback() {
				@Override
				public void onFinish(byte[] bytes) {
					closeDialog();
					if (bytes != null) {
						try {
							SignInResponse classResponse = SignInResponse
									.parseFrom(bytes);
							// Any status other than 1, and any parse failure, shows the generic
							// network-error toast.
							if (classResponse.getStatus().getCode() == 1) {
								Toast.makeText(HomePageActivity.this, "签到成功",
										Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(HomePageActivity.this,
										R.string.network_error,
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(HomePageActivity.this,
									R.string.network_error, Toast.LENGTH_SHORT)
									.show();
						}

					}
				}

				@Override
				public void onError() {
					closeDialog();
					Toast.makeText(HomePageActivity.this,
							R.string.network_error, Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onCancel() {
					closeDialog();
				}
			});
			net.execute(this);
		} catch (Exception e) {
			closeDialog();
			isLoading = false;
			e.printStackTrace();
		}
	}

	// 监听接收推送到达消息的广播
	public class MsgUpdateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context arg0, Intent arg1) {

			Logger.debug("MsgUpdateReceiver");

			// 发送更新BadgeView的消息，更新未读消息条数
			((MlsApplication) getApplication()).getUserInfo().loadUnreadCount();
			handler.sendEmptyMessage(3);
		}
	}

	List<ImageCycleView.BannerItem> bannerItems = new ArrayList<ImageCycleView.BannerItem>();

	/**
	 * 把分享的logo保存在本地
	 */
	private static void saveShareLogo(Context context) {
		// Writes the bundled logo only when the file is missing; an existing file is kept as is.
		// The bitmap is encoded as JPEG at quality 100. Any Throwable sets shareLogoPath to null,
		// e.g. createNewFile throws an IOException when the cache folder does not exist.
		try {
			shareLogoPath = Environment.getExternalStorageDirectory()
					+ "/SampleMobileLearning/cache/logo_share.png";
			File shareLogoFile = new File(shareLogoPath);
			if (!shareLogoFile.exists()) {
				shareLogoFile.createNewFile();

				Bitmap logo = BitmapFactory.decodeResource(context
						.getResources(), R.drawable.logo_share);

				FileOutputStream fos = new FileOutputStream(shareLogoFile);
				logo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			}
		} catch (Throwable t) {
			t.printStackTrace();
			shareLogoPath = null;
		}
	}

}
