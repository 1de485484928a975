/*
 * Shows one course's detail screen. onLoad sizes the banner, reads the "Id" and "from" extras and
 * locks the drawer, and onLoadData then requests the course content. Every server call here is
 * given the same Handler, and the reply's what code picks the reaction. A content reply (18)
 * stores courseContent, derives offeringId and courseId, refreshes the bottom button and builds
 * the course, outline and discussion pages. When an outline item is chosen, onOutlineSelected
 * records its tracking type, id and title before requesting play info, and reply 199 opens the
 * matching player; most methods read courseContent, so they need the content reply to have arrived
 * first.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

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

import com.dou361.ijkplayer.bean.VideoijkBean;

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
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCollectBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseContentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.OutLineTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ScreenUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ShareUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.countdownview.CountDownView;

/**
 * 课程详情页：包含课程、大纲、讨论页签，处理选课、学习、收藏、点赞和分享。
 */
public class CourseDetailActivity extends BaseActivity {

	@BindView(R.id.ctlayout)
	CollapsingToolbarLayout ctlayout;
	@BindView(R.id.appbar)
	AppBarLayout appbar;
	@BindView(R.id.zan_btn)
	TextView zanBtn;
	@BindView(R.id.praise_count)
	TextView praiseCount;
	@BindView(R.id.enroll_count)
	TextView enrollCount;
	@BindView(R.id.collectors_count)
	TextView collectorsCount;
	@BindView(R.id.open_vip_btn)
	TextView openVipBtn;

	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.back)
	LinearLayout back;
	@BindView(R.id.title_right)
	TextView titleRight;
	@BindView(R.id.toolbar_tpye1)
	LinearLayout toolbarTpye1;
	@BindView(R.id.fav_btn)
	TextView favBtn;
	@BindView(R.id.course_img)
	ImageView courseImg;
	@BindView(R.id.hd_img)
	ImageView hdImg;
	@BindView(R.id.view_pager)
	AdvViewPager mViewPager;
	@BindView(R.id.magic_indicator1)
	MagicIndicator magicIndicator;
	@BindView(R.id.main_layout)
	LinearLayout mainLayout;

	@BindView(R.id.catalogue_layout)
	LinearLayout catalogueLayout;

	@BindView(R.id.buy_now_btn)
	Button buyNowBtn;
	@BindView(R.id.empty_layout)
	LinearLayout emptyLayout;
	@BindView(R.id.countDownview)
	CountDownView countDownview;
	@BindView(R.id.tight_text_layout)
	LinearLayout tightTextLayout;

	@BindView(R.id.player_content_layout)
	LinearLayout playerContentLayout;
	@BindView(R.id.bottom_layout)
	RelativeLayout bottomLayout;
	@BindView(R.id.right_main_layout)
	RelativeLayout rightMainLayout;
	@BindView(R.id.live_content_layout)
	LinearLayout liveContentLayout;
	@BindView(R.id.drawer_layout)
	DrawerLayout drawerLayout;
	@BindView(R.id.course_type_img)
	ImageView courseTypeImg;
	@BindView(R.id.screen_layout)
	LinearLayout screenLayout;
	@BindView(R.id.linearDrawer)
	LinearLayout linearDrawer;
	@BindView(R.id.course_bottom_tool_lyt)
	LinearLayout courseBottomToolLyt;
	@BindView(R.id.banner_layout)
	RelativeLayout bannerLayout;
	@BindView(R.id.player_img)
	ImageView playerImg;

	/**
	 * Replaced by a new instance each time setupPages runs, so a reload always gets a fresh
	 * fragment.
	 */
	CourseDetailFragment courseDetailFragment;
	/**
	 * Stays null when the course type is OFFLINE, because setupPages skips the outline page;
	 * refreshButtons and onActivityResult check for null before using it.
	 */
	CourseOutlineFragment outlineFragment;

	/**
	 * Set to true only at the end of bindCourseContent; like and collect clicks are ignored until
	 * then.
	 */
	private boolean courseLoaded = false;
	/**
	 * Holds the "from" extra and may become null if the extra is absent; "TRAIN".equals(from) in
	 * refreshButtons tolerates null.
	 */
	private String from = "";

	private String platform; // 课程支持的平台
	/**
	 * Fallback record id used by the collect click while collectId is still the empty string.
	 */
	private String courseCollectionId = null;

	private String courseName;

	@Override
	public void onLoad() {
		// The banner is 60% of the screen width tall, e.g. a 1080 px wide screen gives 648 px.
		float bannerHeight = ScreenUtils.getScreenWidth(activity) * 0.6f;
		bannerLayout.getLayoutParams().height = (int) bannerHeight;

		// Fills id, which every later content and collection request sends.
		readIntentExtras();

		titleTv.setText("课程详情");
		titleRight.setText("退课");
		// The withdraw entry stays hidden until refreshButtons decides from the enroll flags.
		titleRight.setVisibility(View.INVISIBLE);
		// Bottom tools stay hidden until content is bound, so no button can act on a missing
		// courseContent.
		courseBottomToolLyt.setVisibility(View.GONE);

		setupDrawer();
		initListeners();
	}

	private void initListeners() {

	}

	public void onCourseTitleChanged(String courseTitle) {
	}

	@Override
	public void onLoadData() {
		requestCourseDetail();
	}

	/**
	 * Created with no looper argument, so it runs on the looper of the thread that builds the
	 * activity; each ApiRequests call here passes this handler and its reply arrives as a message.
	 */
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 29: // 选课成功
				handleEnroll();
				break;

			case 23: // 点赞成功
				// Only the button changes; the praise count text keeps the number from the last
				// content load.
				zanBtn.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(R.mipmap.lcon_like), null, null);
				zanBtn.setText(getResources().getString(R.string.liked));
				ToastUtils.showToast("点赞成功");
				break;

			case 22: // 收藏成功
				// Stores the new record id so that the next collect click deletes this record
				// instead of loading again.
				CourseCollectBean courseCollect = (CourseCollectBean) msg.obj;
				collectId = courseCollect.getId();
				favBtn.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(R.mipmap.icon_iscollected), null, null);
				favBtn.setText(getResources().getString(R.string.collected));
				ToastUtils.showToast("收藏成功");
				break;

			case 25: // 取消收藏成功
				favBtn.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(R.mipmap.mstar), null, null);
				favBtn.setText(getResources().getString(R.string.collect));
				ToastUtils.showToast("取消收藏成功");
				break;

			case 34: // 退课成功
				handleWithdraw();
				break;

			case 18: // 课程详情加载成功
				// The field is set before binding because refreshButtons, the click checks and the
				// play branches all read the field rather than a parameter.
				courseContent = (CourseContentBean) msg.obj;
				bindCourseContent(courseContent);
				Log.v("", "");
				break;

			case 199: // 获取播放信息成功

				RocPlayInfoBean rocPlayInfoBean = (RocPlayInfoBean) msg.obj;
				// Default URL is the absolute startingUrl, used whenever no ORIGIN source exists.
				String playUrl = CommonUtils.toAbsoluteUrl(rocPlayInfoBean.getStartingUrl());

				if ("VIDEO".equals(trackingType) || "LIVE".equals(trackingType)) {

					// The loop keeps the last ORIGIN source; e.g. sources HD then ORIGIN give
					// ORIGIN's src, while sources with only HD leave startingUrl.
					if (rocPlayInfoBean.getSources() != null && rocPlayInfoBean.getSources().size() > 0) {
						// 优先使用原始分辨率的地址
						for (RocPlayInfoBean.SourcesBean sProfile : rocPlayInfoBean.getSources()) {
							if ("ORIGIN".equals(sProfile.getRes())) {
								playUrl = CommonUtils.toAbsoluteUrl(sProfile.getSrc());
							}
						}

						// Every source is turned into a VideoijkBean item and passed to the player
						// together with the chosen URL and the outline's play infos.
						ArrayList<VideoijkBean> multiVideos = WebContentHelper
								.toVideoItems(rocPlayInfoBean.getSources());
						MultiCoursePlayActivity.configure(activity).setCustomText("").setFullScreen(true)
								.startWithStreams(playUrl, offeringId, courseId, itemId, courseTitle, multiVideos,
										outlineFragment.getMultiPlayInfos());

					} else {
						MultiCoursePlayActivity.configure(activity).setCustomText("").setFullScreen(true)
								.startWithPlayInfo(playUrl, offeringId, courseId, itemId, courseTitle,
										outlineFragment.getMultiPlayInfos());
					}
				} else if ("DOC".equals(trackingType)) {

					// Documents receive the raw startingUrl, not the absolute form, plus the
					// current username.
					IntentLauncher.openWebPageWithUrlParamsWithStatus(activity, rocPlayInfoBean.getStartingUrl(), offeringId,
							courseId, itemId, "", courseTitle, getMlsApplication().getUsername());
				} else if ("MP3".equals(trackingType)) {

					// Audio also gets the course cover image, made a full URL.
					IntentLauncher.openMp3Player(activity,
							CommonUtils.toAbsoluteUrl(rocPlayInfoBean.getStartingUrl()),
							CommonUtils.toFullUrl(courseContent.getImageUrl()), courseTitle, offeringId, courseId,
							itemId);
				} else {
					// Any other tracking type falls back to a web page at playUrl.
					IntentLauncher.openCourseWebWithUrl(activity, playUrl, offeringId, courseId, itemId, "",
							courseTitle);
				}

				break;

			case 198: // 开始学习
				// Playing waits for the outline tree. While it is still loading, the user gets a
				// toast and nothing is played.
				if (!outlineFragment.treeLoaded) {
					ToastUtils.showToast("课程大纲加载中");
					return;
				}
				// With no children or no statuses in the tree, the message is dropped without
				// feedback.
				if (!(outlineFragment.outlineTree.getChildren() != null
						&& outlineFragment.outlineTree.getChildren().getStatuses() != null)) {
					return;
				}
				outlineFragment.autoPlay(outlineFragment.outlineTree.getChildren().getStatuses());
				break;

			case 0:
				showToast(msg.obj);
				break;

			case 948:
				showToast(msg.obj);
				break;

			// Switches to the empty layout; the no-argument onClick re-requests the content from
			// there.
			case 934: // 课程详情加载失败
				showToast(msg.obj);
				setEmptyState(true);
				break;
			}

		}

	};

	@Override
	@OnClick
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zan_btn: // 点赞
			// canPlayCourse runs last and shows the reason toast when it fails, so a like before
			// loading fails silently.
			if (courseLoaded && !CommonUtils.isBlank(courseId) && canPlayCourse()) {
				ApiRequests.likeCourse(activity, handler, courseId, offeringId);
			}
			break;

		case R.id.back:
			finish();
			break;

		case R.id.title_right: // 退课

			// Sent without confirmation; the reply 34 calls handleWithdraw.
			ApiRequests.unenrollClass(activity, handler, offeringId);

			break;
		case R.id.fav_btn:
			if (courseLoaded && canPlayCourse()) {
				// The button text serves as the collected state: e.g. after a load with
				// isCollected true and courseCollectionId "abc", collectId falls back to "abc" and
				// the text reads collected, so deleteCourse("abc") is sent.
				String collectId = this.collectId;
				if ("".equals(collectId)) { // 没有收藏记录ID时使用课程自带的courseCollectionId
					collectId = courseCollectionId;
				}
				// With no record id at all, a load of the collected courses is requested instead
				// of a delete.
				if (collectId == null) {
					ApiRequests.loadCollectedCourses(activity, handler, id);
				} else if (getResources().getString(R.string.collected).equals(favBtn.getText().toString())) {
					ApiRequests.deleteCourse(activity, handler, collectId);
				} else if (getResources().getString(R.string.collect).equals(favBtn.getText().toString())) {
					ApiRequests.loadCollectedCourses(activity, handler, id);
				}
			}
			break;

		case R.id.share_btn:
			if (!canPlayCourse()) {
				return;
			}
			// Sharing runs on a new thread and reads courseContent from it; the course's id builds
			// the share link.
			new Thread(new Runnable() {
				@Override
				public void run() {
					ShareUtils.share(context, CommonUtils.nullToEmpty(courseContent.getName()),
							CommonUtils.nullToEmpty(courseContent.getDescription()),
							CommonUtils.toFullUrl(courseContent.getImageUrl()),
							WebContentHelper.buildCourseShareUrl(courseContent.getId()), "default_course.png",
							R.mipmap.default_course1);
				}
			}).start();
			break;
		case R.id.catalogue_item1:
		case R.id.catalogue_course_materials:
		case R.id.catalogue_case_search:
		case R.id.catalogue_detail_course:
		case R.id.catalogue_course_teacher:
		case R.id.catalogue_item6:
		case R.id.catalogue_item7:
		case R.id.catalogue_item8:
		case R.id.catalogue_course_member:
		case R.id.catalogue_course_exam:
		case R.id.catalogue_item10:
		case R.id.catalogue_item22:
			// Each catalogue entry is forwarded by view id so the course fragment scrolls to the
			// matching section.
			if (courseDetailFragment != null) {
				courseDetailFragment.scrollToCatalogue(v.getId());
			}
			break;
		case R.id.buy_now_btn:
			// A course that can be played now starts learning; otherwise an enrollment is sent and
			// reply 29 runs handleEnroll.
			if (courseContent.isCanPlayNow()) {
				startLearning();
			} else {
				ApiRequests.enrollClass(activity, handler, offeringId);
			}

			break;
		}
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_coursedetail;
	}

	private String courseTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView fields and @OnClick methods to this activity's views.
		ButterKnife.bind(this);
	}

	public void readIntentExtras() {
		Intent intent = getIntent();
		// Missing extras yield null.
		id = intent.getStringExtra("Id");
		from = intent.getStringExtra("from");
		Log.v("", "");
	}

	/**
	 * Greys and disables the bottom button while showing the given text; refreshButtons uses it to
	 * override the server text.
	 */
	public void disableBuyButton(String buttonText) {
		buyNowBtn.setEnabled(false);
		buyNowBtn.setText(buttonText);
		buyNowBtn.setBackgroundColor(getResources().getColor(R.color.gray));
	}

	private void enableBuyButton(String buttonText) {
		buyNowBtn.setEnabled(true);
		buyNowBtn.setText(buttonText);
		buyNowBtn.setBackgroundColor(getResources().getColor(R.color.red));
	}

	private void bindCourseContent(CourseContentBean courseContent) {
		// refreshButtons runs before setupPages, so on the first load outlineFragment is still
		// null and its chapter check is skipped.
		setEmptyState(false);
		courseBottomToolLyt.setVisibility(View.VISIBLE);
		refreshButtons();
		evaluateBoxId = courseContent.getEvaluateBoxId();

		courseName = courseContent.getName();
		platform = courseContent.getPlatform();
		// The ids are turned into strings here and reused by every later request and fragment
		// argument.
		offeringId = String.valueOf(courseContent.getOfferingId());
		courseId = String.valueOf(courseContent.getCourseId());

		enrollCount.setText(courseContent.getLearners() + "人学过");
		praiseCount.setText(courseContent.getLikes() + "人点赞");
		collectorsCount.setText(courseContent.getCollectors() + "人收藏");

		if (courseContent.isIsLiked()) {
			zanBtn.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.mipmap.lcon_like), null, null);
			zanBtn.setText(getResources().getString(R.string.liked));
		} else {
			zanBtn.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.mipmap.lcon_dislike), null, null);
			zanBtn.setText(getResources().getString(R.string.like));
		}
		if (courseContent.isIsCollected()) {
			favBtn.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.mipmap.icon_iscollected), null, null);
			favBtn.setText(getResources().getString(R.string.collected));

		} else {
			favBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.mstar), null,
					null);
			favBtn.setText(getResources().getString(R.string.collect));
		}
		// Marked loaded only after buttons and icons match the server state.
		courseLoaded = true;
		courseCollectionId = courseContent.getCourseCollectionId();

		//设置条目
		setupPages(courseContent);
		// 绑定条目
		setupTabs();

		courseDetailFragment.bindCourseContent(courseContent);

	}

	//设置课程，大纲，讨论界面内容
	private void setupPages(CourseContentBean courseContent) {
		// Cleared so that a second content reply rebuilds the list instead of appending to it.
		pages.clear();

		PagerBean pb = new PagerBean();
		courseDetailFragment = new CourseDetailFragment();
		Bundle courseBundle = new Bundle();
		courseBundle.putString("Id", id);
		courseBundle.putString("CourseId", courseId);
		courseBundle.putString("OfferingId", offeringId);
		courseDetailFragment.setArguments(courseBundle);
		pb.setFragment(courseDetailFragment);
		pb.setTitleStr("课程");
		pages.add(pb);

		// nullToEmpty makes a null course type count as not OFFLINE, so the outline page is added.
		if (!CommonUtils.nullToEmpty(courseContent.getCourseType()).equals("OFFLINE")) {
			pb = new PagerBean();
			outlineFragment = new CourseOutlineFragment();
			Bundle outlineBundle = new Bundle();
			outlineBundle.putString("Id", id);
			outlineBundle.putString("CourseId", courseId);
			outlineBundle.putString("OfferingId", offeringId);
			outlineBundle.putString("platform", platform);
			// Reads the field this.courseContent, which the handler sets to the same object just
			// before binding.
			outlineBundle.putString("coverUrl", CommonUtils.toFullUrl(this.courseContent.getImageUrl()));
			outlineFragment.setArguments(outlineBundle);
			pb.setFragment(outlineFragment);
			pb.setTitleStr("大纲");
			pages.add(pb);
		}

		pb = new PagerBean();
		CourseDiscussFragment discussFragment = new CourseDiscussFragment();
		Bundle discussBundle = new Bundle();
		discussBundle.putString("Id", id);
		discussBundle.putString("CourseId", courseId);
		discussBundle.putString("OfferingId", offeringId);
		discussBundle.putString("name", courseName);
		discussFragment.setArguments(discussBundle);
		pb.setFragment(discussFragment);
		pb.setTitleStr("讨论");
		pages.add(pb);
	}

	// 绑定页签、指示器与ViewPager
	private void setupTabs() {
		// The limit equals the page count (3, or 2 without an outline), so no page fragment is
		// destroyed when swiping.
		mViewPager.setOffscreenPageLimit(pages.size());
		mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public Fragment getItem(int position) {
				return pages.get(position).getFragment();
			}
		});

		magicIndicator.setBackgroundColor(Color.WHITE);
		CommonNavigator commonNavigator = new CommonNavigator(activity);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {

			@Override
			public int getCount() {
				// Guards against a null list even though pages is initialised at declaration.
				return pages == null ? 0 : pages.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
				titleView.setText(pages.get(index).getTitleStr());
				titleView.setNormalColor(getResources().getColor(R.color.text_3b3b3b));
				titleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
				titleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						mViewPager.setCurrentItem(index);
					}
				});
				return titleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
				indicator.setColors(getResources().getColor(R.color.main_color_red));
				return indicator;
			}
		});
		// Adjust mode spreads the titles evenly across the indicator width.
		commonNavigator.setAdjustMode(true);
		magicIndicator.setNavigator(commonNavigator);
		// Links indicator and pager so swiping moves the indicator line and title colours.
		ViewPagerHelper.bind(magicIndicator, mViewPager);

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// 只有课程页签显示底部工具栏
				if (position == 0) {
					courseBottomToolLyt.setVisibility(View.VISIBLE);
				} else {
					courseBottomToolLyt.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
		});
	}

	private void setupDrawer() {
		// Locked closed so a swipe cannot open the drawer; unlocking once it is open lets it be
		// swiped shut, and closing locks it again.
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

	private void handleEnroll() {
		// CLOSED enrollment becomes APPLIED with a toast, OPEN becomes ENROLLED, and any other
		// type leaves the status unchanged.
		if (CommonUtils.nullToEmpty(courseContent.getEnrollType()).equals("CLOSED")) {
			courseContent.setEnrollStatus("APPLIED");//报名后，设置状态
			ToastUtils.showToast("已经提交选课申请！");
		} else if (CommonUtils.nullToEmpty(courseContent.getEnrollType()).equals("OPEN")) {
			courseContent.setEnrollStatus("ENROLLED");//报名后，设置状态
		}
		// 刷新开始学习／撤销选课按钮状态
		refreshButtons();
		// Only open enrollment goes straight on to startLearning after the buttons refresh.
		if (CommonUtils.nullToEmpty(courseContent.getEnrollType()).equals("OPEN")) {//如果是开放选课 
			startLearning();//则开始学习
		}
	}

	private void handleWithdraw() {
		courseContent.setEnrollStatus("NOT_ENROLLED");
		ToastUtils.showToast("退课成功！");
		// refreshButtons runs next and sets the withdraw entry to VISIBLE or INVISIBLE again from
		// the flags.
		titleRight.setVisibility(View.GONE);
		refreshButtons();
	}

	/**
	 * 刷新开始学习／撤销选课两个按钮的状态
	 */
	private void refreshButtons() {
		// InitCustomData runs before any flag or button text below is read; handleEnroll and
		// handleWithdraw change the status just before calling here.
		courseContent.InitCustomData();
		if (!courseContent.isCanClicked()) {
			disableBuyButton(courseContent.getBtnText());
		} else {
			enableBuyButton(courseContent.getBtnText());
		}

		if (courseContent.isShowCancelBt()
				&& !courseContent.isOfferingArchived()) {
			titleRight.setVisibility(View.VISIBLE);
		} else {
			titleRight.setVisibility(View.INVISIBLE);
		}

		// Later steps override earlier ones: a playable course whose loaded outline has no
		// chapters, or any OFFLINE course, shows "无法学习" even if the server text allowed a click.
		if ((courseContent.isCanPlayNow() && outlineFragment != null && !outlineFragment.hasChapters())
				|| "OFFLINE".equals(courseContent.getCourseType())) {
			this.disableBuyButton("无法学习");
		}

		// Courses opened with "TRAIN" never show withdraw and keep their button text but are
		// greyed when not playable.
		if ("TRAIN".equals(this.from)) {
			titleRight.setVisibility(View.INVISIBLE);

			if (!courseContent.isCanPlayNow()) {
				buyNowBtn.setEnabled(false);
				buyNowBtn.setBackgroundColor(getResources().getColor(R.color.gray));
			}
		}
	}

	//判断当前时间能否学习课程
	public boolean canLearnNow() {
		// Both failures show the same server reason; the time check makes this stricter than
		// canPlayCourse.
		if (!courseContent.isCanPlayNow()) {
			ToastUtils.showToast(courseContent.getCantLearnReason());
			return false;
		}
		if (!courseContent.isBegin() || courseContent.isOver()) {//未开始，或者已结束，即不能学习
			ToastUtils.showToast(courseContent.getCantLearnReason());
			return false;
		}
		return true;
	}

	//能否播放课程
	public boolean canPlayCourse() {
		if (!courseContent.isCanPlayNow()) {
			ToastUtils.showToast(courseContent.getCantLearnReason());
			return false;
		}
		return true;
	}

	public boolean canOpenOffering() {
		// Also rejects archived offerings, again with the server reason.
		if (!courseContent.isCanPlayNow() || courseContent.isOfferingArchived()) {
			ToastUtils.showToast(courseContent.getCantLearnReason());
			return false;
		}
		return true;
	}

	public String getFrom() {
		return from;
	}

	public String evaluateBoxId;
	public String sourceTag = "";
	CourseContentBean courseContent;

	/**
	 * The reply is 18 on success or 934 on failure.
	 */
	private void requestCourseDetail() {
		ApiRequests.loadCourseContent(activity, handler, id);
	}

	private void setEmptyState(boolean isEmptyState) {
		if (isEmptyState) {
			bottomLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);

		} else {
			bottomLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
	}

	@OnClick
	public void onClick() {
		// Resends the content request; a reply 18 rebuilds pages and buttons from scratch.
		requestCourseDetail();
	}

	private String trackingType = "";
	private String itemId = "";
	private List<PagerBean> pages = new ArrayList<>();
	private String offeringId = "";
	private String courseId = "";
	private String id = "";

	public void onOutlineSelected(OutLineTreeBean outLineTreeBean) {

		// These fields are read later by reply 199; a second selection before that reply
		// overwrites them.
		trackingType = outLineTreeBean.getTrackingType();
		itemId = String.valueOf(outLineTreeBean.getId());
		courseTitle = String.valueOf(outLineTreeBean.getTitle());

		ApiRequests.getRcoPlayInfo(activity, handler, String.valueOf(outLineTreeBean.getId()));
	}

	String collectId = "";

	private void startLearning() {
		// canLearnNow shows its own toast, so this return needs none.
		if (!canLearnNow()) {
			return;
		}

		// Only "ALL" or "MOBILE" passes; e.g. a null platform or "PC" gets the toast and no
		// request.
		if (!"ALL".equals(this.platform) && !"MOBILE".equals(this.platform)) {
			ToastUtils.showToast("非手机支持课程，无法学习！");
		} else {
			ApiRequests.checkCoursePlay(activity, handler, courseId, offeringId);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 999 with RESULT_OK reloads the outline; cancelled results and other
		// codes are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 999: {
				if (outlineFragment != null) {
					outlineFragment.reloadData();
				}
				break;
			}
			default:
				break;
			}
		}
	}
}
