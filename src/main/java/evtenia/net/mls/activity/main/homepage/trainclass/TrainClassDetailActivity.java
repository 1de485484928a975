/*
 * Displays a training class: its title, principal, a student-count badge and five pager tabs
 * (intro, courses, materials, exams, scoring strategy). onCreate wires the views in a fixed order
 * and calls loadData, which after 300 ms sends an AdoptRequest through HttpTask. onFinish parses
 * the ClassDetail reply, copies it into trainClass, builds the course and material lists and hands
 * each piece to its fragment through transferData. Fragments already held by the fragment manager
 * are reused, so data goes to whatever instances the pager holds. A failure shows the error panel,
 * and tapping it or the refresh button runs loadData again.
 */
package evtenia.net.mls.activity.main.homepage.trainclass;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.main.base.BaseFragmentActivity;
import evtenia.net.mls.activity.main.base.widget.UnderLineLayout;
import evtenia.net.mls.activity.main.learn.detailfragment.CourseFragment;
import evtenia.net.mls.activity.main.learn.detailfragment.CourseFragment2;
import evtenia.net.mls.activity.main.learn.detailfragment.DataFragment;
import evtenia.net.mls.activity.main.learn.detailfragment.listener.DataTransferListener;
import evtenia.net.mls.activity.main.learn.detailfragment.DescribeFragment;
import evtenia.net.mls.activity.main.learn.detailfragment.StrategyFragment;
import evtenia.net.mls.activity.main.mine.mydownload.adapter.FragmentTabAdapter;
import evtenia.net.mls.activity.main.mine.mypost.DiscussActivity;
import evtenia.net.mls.model.book.BookInfo;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.model.learndata.LearnDataItem;
import evtenia.net.mls.model.trainclass.TrainClass;
import evtenia.net.mls.proto.message.request.TrainClassRequest.AdoptRequest;
import evtenia.net.mls.proto.message.response.BookResponse.Book;
import evtenia.net.mls.proto.message.response.ClassDetailResponse.ClassDetail;
import evtenia.net.mls.proto.message.response.ClassInfoProto.ClassInfo;
import evtenia.net.mls.proto.message.response.CourseListResponse4.CourseItem;
import evtenia.net.mls.proto.message.response.DataListResponse.DataItemMessage;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseStatus;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.view.BadgeView;

/**
 * 我的班级详情
 * 
 */
public class TrainClassDetailActivity extends BaseFragmentActivity implements
		ViewPager.OnPageChangeListener, DataTransferListener, RequestCallback {
	public static String tempSavePath = "";
	/**
	 * Underline under the selected tab label; its width comes from the measured intro label text.
	 */
	private UnderLineLayout underLineLayout;// 下划线
	private TextView introText;// 简介
	private TextView courseText;// 课程
	private TextView dataText;// 资料
	private TextView testContentText;// 考试
	private TextView strategyContentText;// 积分策略

	private ViewPager viewPager;
	private ArrayList<Fragment> fragments;
	private FragmentTabAdapter pagerAdapter;

	private List<View> tabViews;

	public FragmentManager supportFragmentManager;
	private DescribeFragment infoFragment;// 简介
	private CourseFragment courseFragment;// 课程
	private CourseFragment2 dataFragment;// 资料
	private DataFragment examFragment;// 考试
	private StrategyFragment strategyFragment;// 积分策略

	private BadgeView badgeView;
	private LinearLayout contentLayout;

	private RelativeLayout loadingView;
	private RelativeLayout errorLayout;
	private boolean firstLoad = true;
	/**
	 * True while the detail request is in flight; every callback clears it, and so does a failure
	 * while building the request.
	 */
	private boolean loadingFlag = false;
	public Course detailInfo;
	public String onLineFlag;
	/**
	 * Holds the latest detail request; each load replaces it.
	 */
	private HttpTask requestTask = null;

	/**
	 * Replaced in onCreate by the "trainClass" extra, then overwritten field by field by onFinish.
	 */
	private TrainClass trainClass = new TrainClass();
	private List<Course> courseList = new ArrayList<Course>();
	private List<LearnDataItem> dataList = new ArrayList<LearnDataItem>();
	private BookInfo strategy;

	/**
	 * Shows the name from the intent at first, then the name from the reply.
	 */
	private TextView titleText;
	private TextView principalText;

	private ImageView studentButton;
	/**
	 * Read from the "type" extra (0 if absent) and sent with the detail request.
	 */
	private int type;
	private LinearLayout backView ;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_trainclass_detail);
		// The serialized extra supplies the id used for the request and the title shown before the
		// reply arrives.
		trainClass = (TrainClass) getIntent().getSerializableExtra("trainClass");
		type = getIntent().getExtras().getInt("type", 0);
		canClick = getIntent().getBooleanExtra("canClick", true);
		contentLayout = (LinearLayout) findViewById(R.id.detailLL);
		// Kept invisible, not gone, until a successful reply calls showContent.
		contentLayout.setVisibility(View.INVISIBLE);
		// Order matters: initBadge fills tabViews and the tab labels that initErrorView reads, and
		// initTabs finds the loading and error views that loadData toggles.
		initBackButton();
		initBadge();
		initTabs();
		initErrorView();
		loadData();
	}

	/**
	 * 初始化返回按钮
	 */
	private void initBackButton() {
		backView = (LinearLayout) findViewById(R.id.mycourse_detail_back_tv);
		backView.setOnClickListener(this);
	}

	private void initBadge() {
		studentButton = (ImageView) findViewById(R.id.trainclass_detail_student_img);
		ImageView discussButton = (ImageView) findViewById(R.id.trainclass_detail_discuss_img);
		ImageView refreshButton = (ImageView) findViewById(R.id.trainclass_detail_refresh_img);
		// With discussion disabled in AppConfig the discuss button is hidden, so its case in
		// onClick never fires.
		if(!AppConfig.discussEnabled){
			discussButton.setVisibility(View.GONE);
		}
		
		studentButton.setOnClickListener(this);
		discussButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.myclass_detail_title);
		titleText.setText(trainClass.getName());
		principalText = (TextView) findViewById(R.id.myclass_detail_principal);

		introText = (TextView) findViewById(R.id.introduct_content_tv);// 简介
		courseText = (TextView) findViewById(R.id.course_content_tv);// 课程
		dataText = (TextView) findViewById(R.id.data_content_tv);// 资料
		testContentText = (TextView) findViewById(R.id.test_content_tv);// 考试
		strategyContentText = (TextView) findViewById(R.id.strategy_content_tv);// 积分策略

		// The order of tabViews matches pager positions 0 to 4.
		tabViews = new ArrayList<View>();
		tabViews.add(introText);
		tabViews.add(courseText);
		tabViews.add(dataText);
		tabViews.add(testContentText);
		tabViews.add(strategyContentText);
	}

	private void initTabs() {
		loadingView = (RelativeLayout) findViewById(R.id.loadingView);
		errorLayout = (RelativeLayout) findViewById(R.id.error_hand_lyt);
		// A tap on the error panel runs the whole load cycle again.
		errorLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadData();
			}
		});
	}

	/**
	 * Builds the five tab fragments and the pager, binds the tab labels and sizes the underline.
	 */
	private void initErrorView() {
		bindViews(tabViews);

		// The underline width equals the pixel width of the intro label text at that label's own
		// font size.
		Paint paint = new Paint();
		paint.setTextSize(introText.getTextSize());
		initUnderLine((int) paint.measureText(introText.getText().toString()));

		fragments = new ArrayList<Fragment>();

		supportFragmentManager = getSupportFragmentManager();
		// 简介
		infoFragment = (DescribeFragment) supportFragmentManager
				.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":0");
		// An instance already registered under the pager tag for this position, as after
		// recreation, is reused; otherwise a new fragment fills the slot. The same rule applies to
		// all five positions.
		if (null != infoFragment) {
			fragments.add(infoFragment);
		} else {
			fragments.add(new DescribeFragment());
		}
		// 课程
		courseFragment = (CourseFragment) supportFragmentManager
				.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":1");
		if (null != courseFragment) {
			fragments.add(courseFragment);
		} else {
			fragments.add(new CourseFragment());
		}
		// 资料
		dataFragment = (CourseFragment2) supportFragmentManager
				.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":2");
		if (null != dataFragment) {
			fragments.add(dataFragment);
		} else {
			fragments.add(new CourseFragment2());
		}
		// 考试
		examFragment = (DataFragment) supportFragmentManager
				.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":3");
		if (null != examFragment) {
			fragments.add(examFragment);
		} else {
			// Only a newly created exam fragment gets arguments here, the class id and examType 1;
			// a restored one keeps the arguments it was created with.
			DataFragment dataFragment = new DataFragment();
			Bundle bundle = new Bundle();
			bundle.putLong("trainId", trainClass.getId());
			bundle.putInt("examType", 1);
			dataFragment.setArguments(bundle);
			fragments.add(dataFragment);
		}
		// 积分策略
		strategyFragment = (StrategyFragment) supportFragmentManager
				.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":4");
		if (null != strategyFragment) {
			fragments.add(strategyFragment);
		} else {
			fragments.add(new StrategyFragment());
		}

		viewPager = (ViewPager) findViewById(R.id.viewPager_vp);
		pagerAdapter = new FragmentTabAdapter(supportFragmentManager,
				fragments);
		viewPager.setAdapter(pagerAdapter);
		// Opens on position 1, the course tab, colouring its label and moving the underline before
		// the page listener is attached.
		selectTab(1);
		viewPager.setCurrentItem(1);
		viewPager.setOnPageChangeListener(this);
		setViewPager(viewPager);
	}

	/**
	 * 下划线初始化
	 */
	private void initUnderLine(int number) {
		underLineLayout = (UnderLineLayout) findViewById(R.id.underLiveLL);
		underLineLayout.setUnderLine(number);
	}

	/**
	 * 选择当前选中的
	 */
	private void selectTab(int position) {
		updateTabColors(position);
		underLineLayout.setUnderLinePosition(position);
	}

	/**
	 * 初始化每个控件颜色，选中和未选中
	 */
	private void updateTabColors(int selectedPosition) {
		// The selected label turns red and the others black; a position outside 0 to 4 leaves the
		// colours unchanged.
		if (selectedPosition == 0) {
			introText
					.setTextColor(getResources().getColor(R.color.red));
			courseText.setTextColor(getResources()
					.getColor(R.color.black));
			dataText.setTextColor(getResources().getColor(R.color.black));
			testContentText.setTextColor(getResources().getColor(
					R.color.black));
			strategyContentText.setTextColor(getResources().getColor(
					R.color.black));
		} else if (selectedPosition == 1) {
			introText.setTextColor(getResources().getColor(R.color.black));
			courseText.setTextColor(getResources().getColor(R.color.red));
			dataText.setTextColor(getResources().getColor(R.color.black));
			testContentText.setTextColor(getResources()
					.getColor(R.color.black));
			strategyContentText.setTextColor(getResources().getColor(
					R.color.black));
		} else if (selectedPosition == 2) {
			introText.setTextColor(getResources().getColor(R.color.black));
			courseText.setTextColor(getResources().getColor(R.color.black));
			dataText.setTextColor(getResources().getColor(R.color.red));
			testContentText.setTextColor(getResources().getColor(
					R.color.black));
			strategyContentText.setTextColor(getResources().getColor(
					R.color.black));
		} else if (selectedPosition == 3) {
			introText.setTextColor(getResources().getColor(R.color.black));
			courseText.setTextColor(getResources().getColor(R.color.black));
			dataText.setTextColor(getResources().getColor(R.color.black));
			testContentText.setTextColor(getResources()
					.getColor(R.color.red));
			strategyContentText.setTextColor(getResources().getColor(
					R.color.black));
		} else if (selectedPosition == 4) {
			introText.setTextColor(getResources().getColor(R.color.black));
			courseText.setTextColor(getResources().getColor(R.color.black));
			dataText.setTextColor(getResources().getColor(R.color.black));
			testContentText.setTextColor(getResources().getColor(
					R.color.black));
			strategyContentText.setTextColor(getResources().getColor(
					R.color.red));
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Keeps the label colours and the underline in step with swipes.
	 */
	@Override
	public void onPageSelected(int arg0) {
		selectTab(arg0);
	}

	/**
	 * Sends the class id and the type extra; the reply arrives in onFinish, onError or onCancel.
	 */
	public void getMyClassDtlRequest(long trainID) {
		try {
			loadingFlag = true;
			AdoptRequest.Builder builder = AdoptRequest.newBuilder();
			builder.setTrainId(trainID);
			builder.setType(type);
			AdoptRequest request = builder.build();
			requestTask = new HttpTask(AppConfig.trainClassDetailUrl, null);
			requestTask.setRequestData(request.toByteArray());
			requestTask.setCallback(this);
			requestTask.execute(TrainClassDetailActivity.this);
		} catch (Exception e) {
			loadingFlag = false;
		}
	}

	/**
	 * Parses the reply and, on success, pushes description, courses, materials and strategy to
	 * their tabs before revealing the content.
	 */
	@Override
	public void onFinish(byte[] result) {
		loadingFlag = false;
		if (null != result) {
			try {
				ClassDetail classDetail = ClassDetail
						.parseFrom(result);
				ResponseStatus status = classDetail.getStatus();
				// Status code 1 is success; any other code shows the error panel.
				if (status.getCode() == 1) {
					ClassInfo myClassDetail = classDetail.getClassInfo();
					// The intent's copy is overwritten field by field, so the id used by later
					// reloads and by the student and discuss screens comes from the server.
					trainClass.setId(myClassDetail.getId());
					trainClass.setName(myClassDetail.getName());
					trainClass.setStartTime(myClassDetail.getStartTime());
					trainClass.setEndTime(myClassDetail.getEndTime());
					trainClass.setClassStatus(myClassDetail.getClassStatus());
					trainClass.setAddress(myClassDetail.getAddress());
					trainClass.setPrincipal(myClassDetail.getPrincipal());
					trainClass.setDescribe(myClassDetail.getDescribe());
					trainClass.setCourseCount(myClassDetail.getCourseCount());
					trainClass.setStudentCount(myClassDetail.getStudentCount());
					trainClass.setExamCount(myClassDetail.getExamCount());
					trainClass.setCreator(myClassDetail.getCreator());
					trainClass.setDataCount(myClassDetail.getDataCount());

					// Index 0 routes the description to DescribeFragment under the key "decribe".
					Bundle bundle = new Bundle();
					bundle.putString("decribe", trainClass.getDescribe());
					transferData(bundle, 0, 0);

					titleText.setText(myClassDetail.getName());
					// An empty principal is replaced by a fixed placeholder text.
					if (!"".equals(trainClass.getPrincipal())) {
						principalText.setText(trainClass.getPrincipal());
					} else {
						principalText.setText("无");
					}
					// Cleared before refilling so that a reload replaces the course list sent to
					// the tab instead of extending it.
					courseList.clear();
					for (CourseItem courseBean : classDetail.getCoursesList()) {
						Course course = new Course();
						course.setTitle(courseBean.getTitle());
						course.setCategory(courseBean.getCategory());
						course.setRequired(courseBean.getIsRequired() ? 1 : 0);
						course.setDescription(courseBean.getDescription());
						// The image URL is the server base URL with the relative image path
						// appended.
						course.setImageUrl("" + AppConfig.serverUrl
								+ courseBean.getImagePath());
						course.setId(Long.valueOf(courseBean.getId()));
						course.setCourseCode(courseBean.getCourseCode());
						// Defaults to the class id and is replaced below by the course's own class
						// id when that is non-empty.
						course.setClassId("" + trainClass.getId()); // 班级id
						course.setCourseType("" + courseBean.getCourseType());// 课程类型
						course.setCredit(courseBean.getCredit());
						course.setDuration(courseBean.getDuration());
						course.setProgress(courseBean.getProgress());

						// The learn count falls back to "0" when the reply field is empty.
						String learncount = "0";
						if (!"".equals(courseBean.getLearnCount())) {
							learncount = "" + courseBean.getLearnCount();
						}
						if (!"".equals(courseBean.getClassId())) {
							course.setClassId("" + courseBean.getClassId());
						}
						course.setLearnCount(learncount);
						// Boolean flags become "1" or "0" strings here, while the required flag
						// above becomes the int 1 or 0.
						course.setFinished((courseBean.getIsFinished() ? "1" : "0"));
						course.setUpdateTime(courseBean.getUpdateTime());
						course.setPraiseCount("" + courseBean.getPraiseCount());
						course.setCommentCount("" + courseBean.getCommentCount());
						course.setCollected((courseBean.getIsCollected() ? "1" : "0"));
						course.setDefaultImageRes(R.drawable.my_course_default);
						course.setProvider(courseBean.getProvider());
						course.setStudyTime(courseBean.getStudyTime());
						course.setStudyTimeText("" + courseBean.getStudyTime());
						course.setStartDate(courseBean.getStartDate());
						course.setEndDate(courseBean.getEndDate());

						course.setContentUrl(courseBean.getContentUrl());
						courseList.add(course);
					}
					Bundle bundle1 = new Bundle();
					bundle1.putSerializable("courselist",
							(Serializable) courseList);
					// Index 1 routes the list to every CourseFragment in the pager list.
					transferData(bundle1, 1, 0);

					// Rebuilt from scratch on each successful reply, like the course list.
					dataList.clear();
					for (DataItemMessage dataItem : classDetail.getDataItemsList()) {
						String resType = dataItem.getResType();
						// Materials whose resType is "5" are left out of the list sent to the
						// materials tab.
						if (null != resType && resType.equals("5")) {
							continue;
						}
						LearnDataItem dataItemBean = new LearnDataItem();
						dataItemBean.setId(dataItem.getId());
						dataItemBean.setName(dataItem.getName());
						dataItemBean.setTitle(dataItem.getFileName());
						dataItemBean.setFileName(dataItem.getFileName());
						dataItemBean.setFileSize(dataItem.getFileSize());
						dataItemBean.setResType(dataItem.getResType());
						dataItemBean.setUrl(dataItem.getUrl());
						dataItemBean.setCreateTime(dataItem.getCreateTime());

						dataList.add(dataItemBean);
					}
					Bundle bundle2 = new Bundle();
					bundle2.putSerializable("datalist", (Serializable) dataList);
					// Index 2 routes the list to CourseFragment2, the materials tab at pager
					// position 2.
					transferData(bundle2, 2, 0);

					Book bookResponse = classDetail.getStrategy();
					// The strategy is forwarded only when it has items, otherwise the strategy tab
					// keeps what it had; index 3 reaches StrategyFragment even though it sits at
					// pager position 4.
					if (null != bookResponse
							&& bookResponse.getItemsList().size() != 0) {
						strategy = new BookInfo();

						strategy.setItems(bookResponse.getItemsList());
						strategy.setName(bookResponse.getName());
						strategy.setTotalPoints(bookResponse.getTotalPoints());
						strategy.setCoursePoints(bookResponse.getCoursePoints());
						strategy.setExamPoints(bookResponse.getExamPoints());
						strategy.setDataPoints(bookResponse.getDataPoints());
						strategy.setDiscussPoints(bookResponse.getDiscussPoints());
						strategy.setRemark(bookResponse.getRemark());

						Bundle bundle3 = new Bundle();
						bundle3.putSerializable("strategy", strategy);
						transferData(bundle3, 3, 0);
					}

					// Runs on every successful load. The badge on the student button is created once
					// and updated on each reload.
					showContent();
				} else {
					showLoadError();
				}
			} catch (Exception e) {
				// A failure partway through leaves the tabs already filled as they are and shows
				// the error panel.
				showLoadError();
				e.printStackTrace();
			}
		} else {
			showLoadError();
		}
	}

	@Override
	public void onError() {
		loadingFlag = false;
		showLoadError();
	}

	/**
	 * Cancellation is handled the same way as a failure: the flag is cleared and the error panel
	 * appears.
	 */
	@Override
	public void onCancel() {
		loadingFlag = false;
		showLoadError();
	}

	/**
	 * Reveals the tabs and refreshes the student-count badge.
	 */
	private void showContent() {
		contentLayout.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
		initViewPager();
	}

	/**
	 * Content visibility is left alone, and it is already invisible here because onCreate and
	 * loadData both hide it.
	 */
	private void showLoadError() {
		loadingView.setVisibility(View.GONE);
		errorLayout.setClickable(true);
		errorLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides the error panel, shows the spinner and hides the content, then after 300 ms on the
	 * main thread requests the detail; with an id of 0 only a short failure toast appears.
	 */
	private void loadData() {
		errorLayout.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.INVISIBLE);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (0 != trainClass.getId()) {
					getMyClassDtlRequest(trainClass.getId());
				} else {
					Toast.makeText(TrainClassDetailActivity.this, "加载失败", Toast.LENGTH_SHORT)
							.show();
				}
			}
		}, 300);
	}

	/**
	 * The index chooses the receiving fragment class, not the pager position, and the bundle goes
	 * to every matching fragment in the list; type is passed through unchanged, and the callers
	 * here pass 0.
	 */
	@Override
	public void transferData(Bundle bundle, int index, int type) {
		switch (index) {
		case 0:
			if (null != fragments && fragments.size() > 0) {
				for (Fragment f : fragments) {
					if (f instanceof DescribeFragment) {
						((DescribeFragment) f).transferData(bundle, index,
								type);
					}
				}
			}
			break;
		case 1:
			if (null != fragments && fragments.size() > 0) {
				for (Fragment f : fragments) {
					if (f instanceof CourseFragment) {
						((CourseFragment) f).transferData(bundle, index,
								type);
					}
				}
			}

			break;
		case 2:
			if (null != fragments && fragments.size() > 0) {
				for (Fragment f : fragments) {
					if (f instanceof CourseFragment2) {
						((CourseFragment2) f).transferData(bundle, index,
								type);
					}
				}
			}

			if (null != dataFragment) {
				dataFragment.transferData(bundle, index, type);
			}
			break;
		case 3:
			if (null != fragments && fragments.size() > 0) {
				for (Fragment f : fragments) {
					if (f instanceof StrategyFragment) {
						((StrategyFragment) f).transferData(bundle, index, type);
					}
				}
			}

			break;
		}
	}

	/**
	 * Shared by the back, student, discuss and refresh views registered with this listener; other
	 * ids go to the base class.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mycourse_detail_back_tv:
			finish();
			break;
		case R.id.trainclass_detail_student_img:
			Intent intent = new Intent();
			// StudentActivity reads this same "trainid" key as a long.
			intent.putExtra("trainid", trainClass.getId());
			intent.setClass(this, StudentActivity.class);
			startActivity(intent);
			break;
		case R.id.trainclass_detail_discuss_img:
			intent = new Intent();
			intent.putExtra("trainid",trainClass.getId());
			intent.setClass(this, DiscussActivity.class);
			startActivity(intent);
			break;
		case R.id.trainclass_detail_refresh_img:
			loadData();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Results go only to the fragment on the current page, then to the base class.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (fragments != null) {
			Fragment item = fragments.get(viewPager.getCurrentItem());
			item.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initViewPager() {
		// The badge is attached to the student button; it shows the student count and is hidden
		// when that value equals the empty string.
		if (null == badgeView) {
			badgeView = new BadgeView(this, studentButton);
		}
		badgeView.setBackgroundResource(R.drawable.widget_count_bg);
		badgeView.setIncludeFontPadding(false);
		badgeView.setGravity(Gravity.CENTER);
		badgeView.setTextSize(8);
		badgeView.setTextColor(Color.WHITE);
		badgeView.setBadgeMargin(0, 0);
		if (!"".equals(trainClass.getStudentCount())) {
			badgeView.setText(trainClass.getStudentCount() + "");
			badgeView.show();
		} else {
			badgeView.hide();
		}
	}
}
