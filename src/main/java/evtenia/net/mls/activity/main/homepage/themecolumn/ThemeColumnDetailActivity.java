/*
 * Shows the detail of one zone handed over as a serialized "zone" extra: a header with title and
 * cover image, and a four-page tabbed pager of intro, courses, data and cases. onCreate wires the
 * views and the pager, then reloadDetail shows the loading view and, after a delay,
 * getMyClassDtlRequest sends one protobuf request. onFinish parses the reply, updates the zone,
 * rebuilds the course, data and case lists, and pushes each to its page's fragment through
 * transferData before revealing the content. Failed, cancelled or rejected requests end in
 * showLoadError, and tapping the error view retries through reloadDetail. Tab colours and the
 * underline follow the pager through onPageSelected.
 */
package evtenia.net.mls.activity.main.homepage.themecolumn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.lidroid.xutils.BitmapUtils;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.main.base.BaseFragmentActivity;
import evtenia.net.mls.activity.main.base.widget.UnderLineLayout;
import evtenia.net.mls.activity.main.learn.detailfragment.CaseFragment;
import evtenia.net.mls.activity.main.learn.detailfragment.CourseFragment;
import evtenia.net.mls.activity.main.learn.detailfragment.CourseFragment2;
import evtenia.net.mls.activity.main.learn.detailfragment.DescribeFragment;
import evtenia.net.mls.activity.main.learn.detailfragment.listener.DataTransferListener;
import evtenia.net.mls.activity.main.mine.mydownload.adapter.FragmentTabAdapter;
import evtenia.net.mls.activity.main.mine.mypost.DiscussActivity;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.model.learndata.LearnDataItem;
import evtenia.net.mls.model.zone.CourseItem;
import evtenia.net.mls.proto.message.request.TrainClassRequest;
import evtenia.net.mls.proto.message.response.CourseDetailResponse;
import evtenia.net.mls.proto.message.response.CourseListResponse4;
import evtenia.net.mls.proto.message.response.DataListResponse;
import evtenia.net.mls.utils.AppCacheManager;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;

/**
 * 专栏-->定制专题 -->专题详情
 */
public class ThemeColumnDetailActivity extends BaseFragmentActivity implements
		ViewPager.OnPageChangeListener, DataTransferListener, RequestCallback {

	public Course detailInfo;
	private boolean firstLoad = true;
	/**
	 * Set just before the detail request is built, and cleared in onFinish, onError, onCancel and
	 * when building or sending throws.
	 */
	private boolean requesting = false;
	public String onLineFlag;

	/**
	 * Holds the task of the latest detail request. Each call to getMyClassDtlRequest replaces it
	 * with a new HttpTask.
	 */
	private HttpTask netRequest = null;

	private Long userId;// 登录用户的id

	private ImageView coverImage;
	private TextView titleText;

	/**
	 * onCreate replaces this default with the intent extra, which is null when the extra is
	 * absent. onFinish later overwrites its image URL and description with server values.
	 */
	private CourseItem zoneInfo = new CourseItem();

	private RelativeLayout loadingView;
	private RelativeLayout errorView;
	private RelativeLayout rootLayout;
	private ImageView refreshButton;
	private LinearLayout backButton;
	private ImageView discussButton;
	private BitmapUtils bitmapUtils;

	/**
	 * The course, data and case lists are cleared and refilled on each successful response, then
	 * handed to their fragments inside Bundles.
	 */
	private List<Course> courseList = new ArrayList<Course>();
	private List<LearnDataItem> dataList = new ArrayList<LearnDataItem>();
	private List<LearnDataItem> caseList = new ArrayList<LearnDataItem>();

	private FragmentTabAdapter pagerAdapter;
	private ViewPager viewPager;
	private DescribeFragment describeFragment;
	private CourseFragment courseFragment;
	private CourseFragment2 dataFragment;
	private CaseFragment caseFragment;
	public FragmentManager supportFragmentManager;
	/**
	 * Page position, tab index and transferData type all index this list, so its order must match
	 * tabTextViews.
	 */
	private ArrayList<Fragment> fragments;
	private TextView introTextView;
	private TextView courseTextView;
	private TextView dataTextView;
	private TextView caseTextView;

	/**
	 * Filled in page order (intro, courses, data, cases) so that a page position picks the
	 * matching tab view.
	 */
	private List<View> tabTextViews;
	private UnderLineLayout underLine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_theme_column_detail);
		// getSerializableExtra returns null when the extra is missing. The cast also throws if the
		// extra holds some other type.
		zoneInfo = (CourseItem) this.getIntent().getSerializableExtra("zone");
		// Without a "zone" extra, nothing is wired up and no request is sent, leaving the bare
		// layout.
		if (zoneInfo != null) {
			this.userId = ((MlsApplication) this.getApplication()).getUserInfo()
					.getUserId();
			bitmapUtils = AppCacheManager.getInstance(ThemeColumnDetailActivity.this)
					.getBitmapUtils();
			rootLayout = (RelativeLayout) findViewById(R.id.detailLL);
			// The content stays hidden until a successful response reaches showContent.
			rootLayout.setVisibility(View.INVISIBLE);
			initButtons();
			initHeaderViews();
			initStateViews();
			initViewPager();
			// Runs last because reloadDetail changes errorView, loadingView and rootLayout, which
			// only exist after initStateViews and the rootLayout lookup above.
			reloadDetail();
		}
	}

	/**
	 * The refresh image and the error view both restart the load through reloadDetail. The back
	 * button only closes the screen.
	 */
	private void initButtons() {

		refreshButton = (ImageView) this
				.findViewById(R.id.mycourse_detail_refresh_img);
		backButton = (LinearLayout) this.findViewById(R.id.mycourse_detail_back_tv);

		refreshButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				reloadDetail();
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		discussButton = (ImageView) this
				.findViewById(R.id.theme_detail_discuss_img);
		discussButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The discussion screen receives the zone's id and raw type string under "trainid"
				// and "traintype".
				intent.putExtra("trainid", zoneInfo.getId());
				intent.putExtra("traintype", zoneInfo.getType());
				intent.setClass(ThemeColumnDetailActivity.this,
						DiscussActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * The title comes straight from the extra. The cover image stays empty until onFinish has the
	 * server's image path.
	 */
	private void initHeaderViews() {
		titleText = (TextView) findViewById(R.id.theme_column_detail_title);
		titleText.setText(zoneInfo.getName());
		coverImage = (ImageView) findViewById(R.id.theme_column_detail_img);

		introTextView = (TextView) findViewById(R.id.introduct_content_tv);
		courseTextView = (TextView) findViewById(R.id.course_content_tv);
		dataTextView = (TextView) findViewById(R.id.data_content_tv);
		caseTextView = (TextView) findViewById(R.id.data_case_tv);

		tabTextViews = new ArrayList<View>();
		tabTextViews.add(introTextView);
		tabTextViews.add(courseTextView);
		tabTextViews.add(dataTextView);
		tabTextViews.add(caseTextView);
	}

	private void initStateViews() {
		loadingView = (RelativeLayout) findViewById(R.id.loadingView);
		errorView = (RelativeLayout) findViewById(R.id.error_hand_lyt);

		errorView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				reloadDetail();
			}
		});
	}

	private void initViewPager() {

		bindViews(tabTextViews);

		// The underline width is the pixel width of the intro tab's text at its own text size.
		// That one width is used for every tab.
		Paint p = new Paint();
		p.setTextSize(introTextView.getTextSize());
		// measureText gives a float pixel width, and the cast truncates it. A width of 47.8 px
		// gives an underline of 47.
		int size = (int) p.measureText(introTextView.getText().toString());
		setUnderLine(size);

		// Order matters here. The list index is the page position, the tab index and the
		// transferData type: 0 intro, 1 courses, 2 data, 3 cases.
		fragments = new ArrayList<Fragment>();
		supportFragmentManager = this.getSupportFragmentManager();

		// Fragments the FragmentManager restored after recreation carry the
		// "android:switcher:<pager id>:<position>" tags that FragmentPagerAdapter uses. Reusing
		// them keeps one instance per page, and the data pushed through transferData reaches the
		// instance the pager shows.
		describeFragment = (DescribeFragment) supportFragmentManager
				.findFragmentByTag("android:switcher:" + R.id.viewPager_vp
						+ ":" + 0);
		if (describeFragment != null)
			fragments.add(describeFragment);
		else
			fragments.add(new DescribeFragment());
		courseFragment = (CourseFragment) supportFragmentManager
				.findFragmentByTag("android:switcher:" + R.id.viewPager_vp
						+ ":" + 1);
		if (courseFragment != null)
			fragments.add(courseFragment);
		else
			fragments.add(new CourseFragment());
		dataFragment = (CourseFragment2) supportFragmentManager
				.findFragmentByTag("android:switcher:" + R.id.viewPager_vp
						+ ":" + 2);
		if (dataFragment != null)
			fragments.add(dataFragment);
		else
			fragments.add(new CourseFragment2());
		
		caseFragment = (CaseFragment) supportFragmentManager
				.findFragmentByTag("android:switcher:" + R.id.viewPager_vp
						+ ":" + 3);

		if (caseFragment != null)
			fragments.add(caseFragment);
		else
			fragments.add(new CaseFragment());


		this.viewPager = (ViewPager) this.findViewById(R.id.viewPager_vp);
		pagerAdapter = new FragmentTabAdapter(supportFragmentManager, fragments);
		// The adapter receives the fragments list as built above, so page n shows
		// fragments.get(n).
		viewPager.setAdapter(pagerAdapter);
		// The tab is highlighted by hand because the page-change listener is registered only after
		// setCurrentItem, so selecting page 1 here raises no onPageSelected. The screen opens on
		// the course tab.
		this.selectTab(1);
		viewPager.setCurrentItem(1);
		// 注册回调
		viewPager.setOnPageChangeListener(this);
		setViewPager(viewPager);
	}

	/**
	 * 设置tab下划线的宽度
	 */
	private void setUnderLine(int size) {
		underLine = (UnderLineLayout) this.findViewById(R.id.underLiveLL);
		underLine.setUnderLine(size);
	}

	/**
	 * Colours the tabs first, then moves the underline to the same index. Both onPageSelected and
	 * the initial setup in initViewPager go through here.
	 */
	private void selectTab(int mIndex) {
		highlightTab(mIndex);
		underLine.setUnderLinePosition(mIndex);
	}

	/**
	 * Exactly one tab is red and the rest are black. An index outside 0 to 3 changes no colour.
	 */
	private void highlightTab(int mIndex) {

		if (mIndex == 0) {
			introTextView.setTextColor(this.getResources().getColor(
					R.color.red));
			courseTextView.setTextColor(this.getResources().getColor(
					R.color.black));
			dataTextView.setTextColor(this.getResources().getColor(
					R.color.black));
			caseTextView.setTextColor(this.getResources().getColor(
					R.color.black));
		} else if (mIndex == 1) {
			introTextView.setTextColor(this.getResources().getColor(
					R.color.black));
			courseTextView.setTextColor(this.getResources().getColor(
					R.color.red));
			dataTextView.setTextColor(this.getResources().getColor(
					R.color.black));
			caseTextView.setTextColor(this.getResources().getColor(
					R.color.black));
		} else if (mIndex == 2) {
			introTextView.setTextColor(this.getResources().getColor(
					R.color.black));
			courseTextView.setTextColor(this.getResources().getColor(
					R.color.black));
			dataTextView.setTextColor(this.getResources()
					.getColor(R.color.red));
			caseTextView.setTextColor(this.getResources().getColor(
					R.color.black));
		} else if (mIndex == 3) {
			introTextView.setTextColor(this.getResources().getColor(
					R.color.black));
			courseTextView.setTextColor(this.getResources().getColor(
					R.color.black));
			dataTextView.setTextColor(this.getResources().getColor(
					R.color.black));
			caseTextView.setTextColor(this.getResources()
					.getColor(R.color.red));
		}
	}

	/**
	 * Required by ViewPager.OnPageChangeListener. Only page selection is acted on.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Keeps the tab colours and underline in step when the user swipes between pages.
	 */
	@Override
	public void onPageSelected(int arg0) {
		this.selectTab(arg0);
	}

	/**
	 * 获取培训班详情
	 */
	public void getMyClassDtlRequest(long parentId) {
		try {
			requesting = true;
			TrainClassRequest.AdoptRequest.Builder builder = TrainClassRequest.AdoptRequest
					.newBuilder();
			// parentId is the zone id that reloadDetail passes in after checking it is not 0.
			builder.setZoneId(parentId);
			// Zone type "S" is sent as 0; any other type is sent as 1.
			if (zoneInfo.getType().equals("S")) {
				builder.setZoneType(0);
			} else {
				builder.setZoneType(1);
			}

			// The request bytes are the serialized protobuf. The reply reaches this activity
			// through onFinish, onError or onCancel.
			TrainClassRequest.AdoptRequest req = builder.build();
			netRequest = new HttpTask(AppConfig.themeColumnDetailUrl, null);
			netRequest.setRequestData(req.toByteArray());
			netRequest.setCallback((RequestCallback) this);
			netRequest.execute((Activity) this);

		} catch (Exception e) {
			requesting = false;
			showLoadError();
		}
	}

	@Override
	public void onFinish(byte[] response) {
		// Cleared before anything else, so a reply that fails to parse still leaves the flag off.
		requesting = false;
		// A null reply counts as a failure here and shows the error view.
		if (null != response) {
			try {
				// parseFrom throws on malformed bytes. The catch below turns that into the error
				// view.
				CourseDetailResponse.CourseDetailMessage builder = CourseDetailResponse.CourseDetailMessage
						.parseFrom(response);
				// 专题数据

				if (builder.getResult().getCode() == 1) {
					
					// Image paths from the response are prefixed with the image server base URL.
					zoneInfo.setImageUrl(AppConfig.serverUrl
							 	+ builder.getImagePath());
					zoneInfo.setDescription(builder.getDescription());
					
					// The cover is loaded through the app's shared BitmapUtils, which comes from
					// AppCacheManager.
					bitmapUtils.display(coverImage, zoneInfo.getImageUrl());
					// 简介
					Bundle introduceData = new Bundle();
					 // The Bundle key is used exactly as spelled here, so whatever reads it must
					 // use the same string.
					 introduceData.putString("decribe",
					 zoneInfo.getDescription());
					 // Type 0 sends the intro text to the DescribeFragment page. The value
					 // argument is 0 for every call in this method.
					 transferData(introduceData,
					 0, 0);
					//课程
					courseList.clear();
					// Each protobuf course entry is copied field by field into a Course model for
					// the course tab.
					for (CourseListResponse4.CourseItem courseEntry : builder.getCourseList()) {
						Course tempCourse = new Course();
						tempCourse.setCourseCode(courseEntry.getCourseCode());
						tempCourse.setCourseType(courseEntry.getCourseType());
						// The required flag is stored as 1 or 0.
						tempCourse.setRequired(courseEntry.getIsRequired()?1:0);
						tempCourse.setName(courseEntry.getName());
						tempCourse.setImageUrl(AppConfig.serverUrl
							 	+ courseEntry.getImagePath());
						// The protobuf id is boxed into a Long for the model.
						tempCourse.setId(Long.valueOf(courseEntry.getId()));
						tempCourse.setDescription(courseEntry.getDescription());
						tempCourse.setCredit(String.valueOf(courseEntry.getCredit()));
						tempCourse.setStartDate(courseEntry.getStartDate());
						tempCourse.setEndDate(courseEntry.getEndDate());
						tempCourse.setStatus(courseEntry.getStatus());
						String strength = "0";
						// An empty strength string becomes "0". An empty period leaves the
						// course's period unset.
						if (!"".equals(courseEntry.getStrength())) {
							strength = String.valueOf(courseEntry.getStrength());
						}
						if (!"".equals(courseEntry.getPeriod())) {
							tempCourse.setPeriod(String
									.valueOf(courseEntry.getPeriod()));
						}

						tempCourse.setStrength(strength);
						// Favorite and downloadable are stored as the strings "1" and "0", while
						// required is stored as an int.
						tempCourse.setFavorite(courseEntry.getIsFavorite() ? "1" : "0");
						tempCourse.setTeacher(courseEntry.getTeacher());
						tempCourse.setLearnerCount(String.valueOf(courseEntry.getLearnerCount()));
						tempCourse.setCommentCount(String.valueOf(courseEntry.getCommentCount()));
						tempCourse.setDownloadable(courseEntry.getIsDownloadable() ? "1" : "0");
						tempCourse.setDefaultImageRes(R.drawable.my_course_default);
						tempCourse.setCategory(courseEntry.getCategory());
						// The score, the learner count and the comment count are all turned into
						// strings for the model.
						tempCourse.setScore(courseEntry.getScore() + "");

						tempCourse.setCreateTime(courseEntry.getCreateTime());
						tempCourse.setUpdateTime(courseEntry.getUpdateTime());
						tempCourse.setCourseUrl(courseEntry.getCourseUrl());
						this.courseList.add(tempCourse);
					}
					
					Bundle courseData = new Bundle();
					courseData.putSerializable("courselist",
							(Serializable) courseList);
					// Type 1 sends the rebuilt course list to the CourseFragment page.
					this.transferData(courseData, 1, 0);
					//数据
					this.dataList.clear();
					// Both lists are cleared before filling, so a reload replaces items instead of
					// appending.
					this.caseList.clear();
					// Every data entry lands in exactly one of the two lists, chosen by its type.
					for (DataListResponse.DataItemMessage dataItem : builder.getDataList()) {
						LearnDataItem tempDataItem = new LearnDataItem();
						tempDataItem.setId(dataItem.getId());
						tempDataItem.setName(dataItem.getName());
						tempDataItem.setTitle(dataItem.getTitle());
						tempDataItem.setDisplayName(dataItem.getTitle());
						tempDataItem.setFileUrl(dataItem.getFileUrl());
						tempDataItem.setType(dataItem.getType());
						tempDataItem.setFileSize(dataItem.getFileSize());
						tempDataItem.setCreateTime(dataItem.getCreateTime());
						// Items of type "6" go to the case tab. Every other type, including null,
						// goes to the data tab.
						if(dataItem.getType()!= null && "6".equals(dataItem.getType())){
							this.caseList.add(tempDataItem);
						}else{
							this.dataList.add(tempDataItem);
						}
					}
					
					Bundle dataData = new Bundle();
					dataData.putSerializable("datalist",
							(Serializable) dataList);
					// Types 2 and 3 send the split lists to the data and case pages.
					this.transferData(dataData, 2, 0);
					
					Bundle caseData = new Bundle();
					caseData.putSerializable("caselist",
							(Serializable) caseList);
					this.transferData(caseData, 3, 0);

					// Reached only after a result code of 1 and a full parse. It leaves the error
					// view alone, which reloadDetail has already hidden.
					showContent();
				} else {
					showLoadError();
				}

			} catch (Exception e) {
				showLoadError();
				e.printStackTrace();
			}
		} else {
			showLoadError();
		}
	}

	@Override
	public void onError() {
		requesting = false;
		showLoadError();
	}

	@Override
	public void onCancel() {
		// A cancelled request shows the error view, whose tap handler retries.
		requesting = false;
		showLoadError();
	}

	/**
	 * Reveals the content and hides the loading view. rootLayout was left INVISIBLE by
	 * reloadDetail until this point.
	 */
	private void showContent() {
		rootLayout.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * The error view becomes visible and clickable. rootLayout stays INVISIBLE, so only the error
	 * view shows.
	 */
	private void showLoadError() {
		loadingView.setVisibility(View.GONE);
		errorView.setClickable(true);
		errorView.setVisibility(View.VISIBLE);
	}

	/**
	 * Single entry point for the first load, the refresh button and the error view. Each call
	 * resets the three views before the delayed request.
	 */
	private void reloadDetail() {

		errorView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		rootLayout.setVisibility(View.INVISIBLE);
		// The request is sent 300 ms after the loading view is shown.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// A zone id of 0 counts as missing: only a toast is shown and no request is sent.
				if (zoneInfo.getId() != 0) {
					getMyClassDtlRequest(zoneInfo.getId());
				} else {
					// Only the toast appears in this branch, so the loading view that was just
					// made visible stays on screen.
					Toast.makeText(ThemeColumnDetailActivity.this, "加载失败",
							Toast.LENGTH_SHORT).show();
				}
			}
		}, 300);

	}

	/**
	 * Also serves as the DataTransferListener callback. type picks the target page and value is
	 * passed through unchanged.
	 */
	@Override
	public void transferData(Bundle mBundle, int type, int value) {
		// Each type targets the fragment of one page and does nothing if that fragment is not in
		// the list.
		switch (type) {
		case 0:
			if (this.fragments != null && this.fragments.size() > 0) {
				for (Fragment it : this.fragments) {
					if (it instanceof DescribeFragment) {
						((DescribeFragment) it).transferData(mBundle,
								type, value);
					}
				}
			}
			break;
		case 1:
			if (this.fragments != null && this.fragments.size() > 0) {
				for (Fragment it : this.fragments) {
					if (it instanceof CourseFragment) {
						((CourseFragment) it).transferData(mBundle,
								type, value);
					}
				}
			}
			break;
		case 2:
			if (this.fragments != null && this.fragments.size() > 0) {
				for (Fragment it : this.fragments) {
					if (it instanceof CourseFragment2) {
						((CourseFragment2) it).transferData(mBundle,
								type, value);
					}
				}
			}
			// dataFragment is non-null only when it was restored from the FragmentManager. In that
			// case it is also in the list, so it receives this bundle a second time.
			if (dataFragment != null)
				dataFragment.transferData(mBundle, type, value);
			break;
		case 3:
			if (this.fragments != null && this.fragments.size() > 0) {
				for (Fragment it : this.fragments) {
					if (it instanceof CaseFragment) {
						((CaseFragment) it).transferData(mBundle,
								type, value);
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// getCurrentItem is a page position, and that position indexes the fragments list
		// directly.
		super.onActivityResult(requestCode, resultCode, data);
		// Results go only to the fragment on the current page, found by page position in the
		// fragments list.
		if(this.fragments!=null)
			this.fragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Returns the same zone id that the detail request sends as its zone id.
	 */
	public long getZoneId(){
		return zoneInfo.getId();
	}

}
