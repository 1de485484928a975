/*
 * Displays one course group: a header with the group's title, description and cover image, above a
 * pull-to-refresh list of its courses, plus a button that elects every remaining elective course
 * at once. A load goes through loadCourses, which sets the loading flag and has requestCourses
 * post a protobuf request carrying the zone id. onFinish parses the reply into courseList, and
 * messageHandler then pushes that list into the adapter, refreshes the header, footer and submit
 * button, and clears the flag. hasNoSelectableCourse both answers whether anything is left to
 * elect and fills selectedIds, which selectCourseRequest sends, so it must run before each
 * election request. Leaving search mode through the back control restores page, total and load
 * state from the saved fields.
 */
package evtenia.net.mls.activity.main.homepage.coursegroup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.ChoiceDialog;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.homepage.coursegroup.adapter.CourseGroupAdapter2;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.proto.message.request.TrainClassRequest;
import evtenia.net.mls.proto.message.response.CourseDetailResponse;
import evtenia.net.mls.proto.message.response.CourseListResponse4.CourseItem;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseParser;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseStatus;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.AppCacheManager;
import evtenia.net.mls.view.CustomTextView;

/**
 * 
 * 课程列表界面
 * 
 */
public class CourseGroupDetailActivity extends BaseActivity implements
		RequestCallback {
	private InputMethodManager inputMethodManager;
	/**
	 * Group id read from the launching intent's extras under "zoneId"; it is the only field set on
	 * each course-list request.
	 */
	private long zoneId;
	private String zoneTitle;
	private CourseGroupAdapter2 adapter;
	private boolean loading;
	/**
	 * Set to 1 after a failed or cancelled request and to 2 after a reply with a status other than
	 * 1 or with no courses; it is copied into the plain tag of clickRefreshView.
	 */
	private int loadState;
	/**
	 * Next page to request; starts at 1, goes back to 1 on refresh or click-to-refresh, and goes
	 * up by one after each reply that holds courses.
	 */
	private int page;
	/**
	 * Compared with the adapter's row count to decide whether the footer reports no more data and
	 * whether load-more restarts from page 1.
	 */
	private int totalCount;
	/**
	 * These three saved copies are restored when search mode is left; -1 marks that nothing is
	 * saved.
	 */
	private int savedPage;
	private int savedTotal;
	private int savedLoadState;
	/**
	 * Comma-separated course ids with a trailing comma, rebuilt on every call to
	 * hasNoSelectableCourse and sent as is by selectCourseRequest.
	 */
	private String selectedIds = "";
	private Date lastRefreshDate;

	private TextView headerTitle;
	private CustomTextView headerDescribe;
	private ImageView headerImage;
	private String coverUrl;

	private int screenWidth;

	private ImageView headerMoreImage;
	private RelativeLayout headerView;
	/**
	 * True while the description is clamped to two lines with the unfold icon; a click on
	 * topMoreLayout flips it.
	 */
	private boolean descExpanded = true;
	private RelativeLayout.LayoutParams headerLayoutParams = null;
	/**
	 * Description line count measured by updateHeader; kept unchanged across a pull refresh.
	 */
	private int descLines;
	/**
	 * Set by pull-to-refresh so that the next updateHeader keeps the earlier descLines instead of
	 * measuring again.
	 */
	private boolean refreshing = false;
	private RelativeLayout topMoreLayout;

	private String courseGroupDesc;
	private ImageView submitButton;//// 提交选修

	private BitmapUtils imageLoader;

	/**
	 * The list is created here, before any view exists, so onFinish and hasNoSelectableCourse can
	 * always work on it; the saved fields start at the -1 marker.
	 */
	public CourseGroupDetailActivity() {
		courseList = new ArrayList<Course>();
		loading = false;
		page = 1;
		savedPage = -1;
		savedTotal = -1;
		savedLoadState = -1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_group_detail_layout);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// getExtras returns null when the intent carries no extras, so the reads below need a
		// launching intent that supplies the id and title.
		Bundle bundle = this.getIntent().getExtras();
		zoneId = bundle.getLong("zoneId");
		zoneTitle = bundle.getString("zoneTitle");

		imageLoader = AppCacheManager.getInstance(this).getBitmapUtils();
		// 获取屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// screenWidth must be set before initView runs, because initHeader sizes the cover image
		// from it; run earlier, the image would get zero width and height.
		screenWidth = dm.widthPixels;
		// 初始化控件及事件
		initView();
	}

	// 初始化控件，事件
	private void initView() {
		// initHeader runs first so headerView already exists when it is added to the list below.
		initHeader();
		// 点击返回回到Activity层
		initBackButton();

		// 用于结果为空时，点击刷新
		clickRefreshView = (RelativeLayout) findViewById(R.id.clickRefreshView);
		// The plain tag starts at -1 and is later overwritten with loadState; the refresh button
		// and loading text are also stored on this view as tags keyed by their own ids.
		clickRefreshView.setTag(-1);
		ImageView refreshBtn = (ImageView) clickRefreshView
				.findViewById(R.id.refresh_hand_btn);
		clickRefreshView.setTag(R.id.refresh_hand_btn, refreshBtn);
		TextView textView = (TextView) clickRefreshView
				.findViewById(R.id.txt_loading);
		clickRefreshView.setTag(R.id.txt_loading, textView);

		// 加载数据的View
		loadingView = (RelativeLayout) findViewById(R.id.loadingView);

		searchEdit = (EditText) findViewById(R.id.search_et);
		listView = (XListView) findViewById(R.id.learnningListView);
		listView.addHeaderView(headerView);
		listView.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				adapter.allLoaded = false;
				page = 1;
				refreshing = true;
				if (!TextUtils.isEmpty(searchKeyword) && adapter.searching) {
					loadCourses(searchKeyword);
				} else {
					loadCourses("");
				}

			}

			@Override
			public void onLoadMore() {
				// 已加载数量达到总数时，从第一页重新加载
				if (adapter.getCount() >= totalCount) {
					// Once every row is loaded, load-more starts over. Example: with totalCount 20
					// and 20 rows in the adapter, page goes back to 1 instead of asking for the
					// next page.
					page = 1;
					adapter.allLoaded = false;
				}
				if (!TextUtils.isEmpty(searchKeyword) && adapter.searching) {
					loadCourses(searchKeyword);
				} else {
					loadCourses("");
				}
			}

			@Override
			public void onUpdateRefreshTime() {
				lastRefreshDate = new Date();
				listView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
			}
		});

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// True when the first row is on screen and all rows but one are visible, that is,
				// when the list does not fill the screen; the footer is then updated with false
				// and true.
				if (firstVisibleItem == 0
						&& visibleItemCount == totalItemCount - 1) {
					listView.updateFooter(false, true);
				}
			}
		});

		adapter = new CourseGroupAdapter2(this);
		listView.setAdapter(adapter);
		listView.setClickRefreshEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setClickRefreshView(clickRefreshView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Click-to-refresh shows the loading view, hides itself and reloads from page 1,
				// using the search keyword only in search mode.
				loadingView.setVisibility(View.VISIBLE);
				clickRefreshView.setVisibility(View.INVISIBLE);
				page = 1;
				adapter.allLoaded = false;
				if (!TextUtils.isEmpty(searchKeyword) && adapter.searching) {
					loadCourses(searchKeyword);
				} else {
					loadCourses("");
				}
			}
		});
		listView.resetState();

		// ===========提交选修================
		submitButton = (ImageView) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// This check also rebuilds selectedIds, so the list of ids always reflects the
				// current courses.
				if (hasNoSelectableCourse()) {
					ToastUtils.show("您已经全选过了！");
				} else {
					showSelectCourseDialog();
				}

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads only when nothing is shown yet and no request is running, so coming back to a
		// filled list does not fetch it again.
		if ((adapter == null || adapter.getCount() <= 0) && !loading) {
			loadCourses("");
		}
	}

	/**
	 * The loading flag is the only guard against overlapping requests. A second call while one is
	 * running only shows a toast. The flag is cleared again by messageHandler, by onCancel, or
	 * when requestCourses fails to start.
	 */
	private void loadCourses(final String query) {
		if (loading) {
			ToastUtils.show("正在读取数据请稍等...");
		} else {
			loading = true;
			requestCourses(query);
		}
	}

	/**
	 * Owned by this activity and handed to the adapter on every handler pass; a parsed reply
	 * clears it before the courses are added.
	 */
	private ArrayList<Course> courseList;
	/*************** 请求课程列表 **************/
	private HttpTask httpTask;

	/**
	 * Builds the request with only the zone id set and posts it to the course list URL with this
	 * activity as the callback, so the result comes back through onFinish, onError or onCancel. An
	 * exception while building or starting the request clears loading, so a later call can retry.
	 */
	private void requestCourses(String keyword) {
		TrainClassRequest.AdoptRequest.Builder builder = null;
		try {
			builder = TrainClassRequest.AdoptRequest.newBuilder();
			builder.setZoneId(zoneId);
			httpTask = new HttpTask(AppConfig.courseListUrl, null);
			httpTask.setRequestData(builder.build().toByteArray());
			httpTask.setCallback(this);
			httpTask.execute(this);
		} catch (Exception e) {
			loading = false;
			e.printStackTrace();
		}
	}

	/**
	 * Every path sends message 0, so messageHandler always runs afterward and clears loading. A
	 * null or unparsable reply leaves courseList as it was, while a parsed reply clears it first,
	 * so a rejected status or an empty course list shows as an empty list.
	 */
	@Override
	public void onFinish(byte[] results) {
		// 判断若果解析返回的byte[]nullOR数据解析完成后是空，则返回空则认为此次读取失败
		if (results == null) {
			Logger.show("课程读取失败！！！");
			messageHandler.sendEmptyMessage(0);
		} else {
			CourseDetailResponse.CourseDetailMessage cdm = null;

			try {
				// 解析byte[]为Message,里面包含了请求的相关消息和部分课程信息 和一个status(Status)
				cdm = CourseDetailResponse.CourseDetailMessage.parseFrom(results);
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
				Logger.show("课程读取失败！！！");
			}
			// 如果没有解析到的结果
			if (cdm == null) {
				Logger.show("课程读取失败！！！");
				messageHandler.sendEmptyMessage(0);
			} else {
				// 清除掉当前集合中的数据
				courseList.clear();
				/*
				 * 判断如果返回码结果为1那么说明返回的数据和状态都正常否则则失败
				 */
				if (cdm.getStatus().getCode() == 1) {

					List<CourseItem> ci = null;
					ci = cdm.getCoursesList();
					courseGroupDesc = cdm.getGroupDesc();
					// Server paths for the cover and media are joined to serverUrl by plain string
					// concatenation.
					coverUrl = AppConfig.serverUrl + cdm.getCoverPath();
					Logger.show("在学total：" + totalCount);
					if (ci != null && !ci.isEmpty()) {
						for (CourseItem temp : ci) {
							Course course = new Course();
							course.setTitle(temp.getTitle());
							course.setCategory(temp.getCategory());
							// Booleans from the reply become 1 or 0 for elective, and "1" or "0"
							// strings for required and passed; hasNoSelectableCourse compares
							// against exactly these values.
							course.setElective(temp.getIsElective() ? 1 : 0);
							Logger.debug("iselectives-------------------"
									+ temp.getIsElective());
							course.setId(temp.getId());
							course.setCoverUrl(AppConfig.serverUrl
									+ temp.getCoverPath());
							course.setPlayUrl(AppConfig.serverUrl
									+ temp.getPlayPath());
							course.setThumbUrl(AppConfig.serverUrl
									+ temp.getCoverPath());

							// The list's sort id is taken from the item's dbId.
							course.setSortId(temp.getDbId());
							course.setStudyCount("" + temp.getStudyCount());
							course.setTotalTime("" + temp.getTotalTime());
							course.setTrainNo(temp.getTrainNo());

							course.setScore(String.valueOf(temp.getScore()));
							course.setProgressRate(temp.getProgressRate());
							course.setLastStudy(temp.getLastStudy());
							course.setPrice(temp.getPrice());
							String completeCount = "" + temp.getCompleteCount();
							if (completeCount.isEmpty()) {
								completeCount = "0";
							}
							course.setFinishedCount(completeCount);
							String rank = "" + temp.getRank();
							if (!rank.isEmpty()) {
								course.setRank(rank);
							}

							course.setRequired(temp.getIsRequired() ? "1" : "0");

							course.setOrderNo(temp.getOrderNo());
							course.setPassed(temp.getIsPassed() ? "1" : "0");

							// Local drawable shown until the remote cover image is loaded.
							course.setPlaceholder(R.drawable.my_course_default);

							course.setCreditHours(temp.getCreditHours());

							course.setCreditHoursText("" + temp.getCreditHours());
							course.setStartTime(temp.getStartTime());
							course.setEndTime(temp.getEndTime());

							courseList.add(course);
						}

						// page moves on only when the reply held courses, so after an empty reply
						// the same page is asked for again.
						page++;
						messageHandler.sendEmptyMessage(0);
					} else {
						// 没有网络数据
						loadState = 2;
						clickRefreshView.setTag(loadState);
						adapter.allLoaded = false;
						messageHandler.sendEmptyMessage(0);
					}
				} else {
					// A status code other than 1 is treated the same as an empty reply.
					loadState = 2;
					clickRefreshView.setTag(loadState);
					adapter.allLoaded = false;
					messageHandler.sendEmptyMessage(0);
				}
			}
		}
	}

	// handler 数据处理完成
	private final Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// A Handler built without a looper runs on the thread that created the activity, so
			// these view updates happen there whatever thread delivered the reply. An empty
			// courseList clears the list on screen.
			adapter.setData(courseList);
			updateHeader();
			loadingView.setVisibility(View.INVISIBLE);
			closeDialog();
			// The submit button's background shows whether any elective course is left to elect;
			// the same call also refreshes selectedIds.
			if (hasNoSelectableCourse()) {
				submitButton.setBackgroundResource(R.drawable.submit_select_course);
			} else {
				submitButton.setBackgroundResource(R.drawable.no_submit_select_course);
			}
			updateListFooter();
			// loading is cleared only after the views are updated.
			loading = false;
		}

	};

	@Override
	public void onError() {
		// A failed request sets load state 1, empties the list and still goes through
		// messageHandler, which clears the loading flag.
		loadState = 1;
		clickRefreshView.setTag(loadState);
		courseList.clear();
		messageHandler.sendEmptyMessage(0);
	}

	@Override
	public void onCancel() {
		// A cancellation only resets the flags; no message is sent, so the list and views stay as
		// they were.
		loadState = 1;
		loading = false;
	}

	private void updateListFooter() {
		// The footer reports no more data once the adapter holds at least totalCount rows; when
		// totalCount is 0, this is always true.
		listView.setNoMoreData(adapter.getCount() >= totalCount);
		lastRefreshDate = new Date();
		listView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
	}

	private LinearLayout backLayout;
	private TextView backText;
	private TextView subjectTitle;
	private EditText searchEdit;
	private String searchKeyword;
	/** 数据信息的View */
	private RelativeLayout loadingView;

	private XListView listView;
	private RelativeLayout clickRefreshView;

	// 点击返回回到Activity层
	private void initBackButton() {
		backText = (TextView) findViewById(R.id.back_text);
		subjectTitle = (TextView) findViewById(R.id.subjectTitle_tv);
		backLayout = (LinearLayout) findViewById(R.id.goBack);
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/**
				 * 判断返回键是作为在搜索状态下：取消搜索状态和请求数据，数据置为加载之前的结果,searching=false
				 */
				if (adapter.searching) {
					// In search mode, the back control leaves search instead of closing. It hides
					// the search box, cancels any running request, and restores page, total and
					// load state from the saved fields, setting each one back to -1.
					searchEdit.setVisibility(View.INVISIBLE);
					subjectTitle.setVisibility(View.VISIBLE);
					backText.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
						searchEdit.setText("");
					}
					if (searchEdit.isFocusable())
						searchEdit.setFocusable(false);
					if (loadingView.getVisibility() == View.VISIBLE)
						loadingView.setVisibility(View.INVISIBLE);
					if (clickRefreshView.getVisibility() == View.VISIBLE)
						clickRefreshView.setVisibility(View.INVISIBLE);
					if (httpTask != null) {
						httpTask.cancel();
						Logger.show("请求取消了");
					}
					searchKeyword = "";
					adapter.searching = false;
					page = savedPage;
					savedPage = -1;
					totalCount = savedTotal;
					savedTotal = -1;
					loadState = savedLoadState;
					savedLoadState = -1;
					// The adapter is emptied here, and this handler does not fill it again.
					adapter.clear();
					adapter.notifyDataSetChanged();
					clickRefreshView.setTag(loadState);
					updateListFooter();
				} else {
					// Outside search mode, the back control closes the activity.
					CourseGroupDetailActivity.this.finish();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// A pending message 0 is removed so handleMessage cannot touch views after destruction,
		// and the list request is cancelled. After the later assignments, page and totalCount hold
		// the saved values.
		super.onDestroy();
		totalCount = 0;
		messageHandler.removeMessages(0);
		if (loadingView.getVisibility() == View.VISIBLE)
			loadingView.setVisibility(View.INVISIBLE);
		if (clickRefreshView.getVisibility() == View.VISIBLE)
			clickRefreshView.setVisibility(View.INVISIBLE);
		loading = false;
		if (httpTask != null) {
			httpTask.cancel();
		}
		adapter.searching = false;
		page = 1;
		totalCount = 0;
		messageHandler.removeMessages(0);
		searchKeyword = "";
		page = savedPage;
		savedPage = -1;
		totalCount = savedTotal;
		savedTotal = -1;
		courseList.clear();
		loadState = 0;
	}

	/**
	 * 初始化头部
	 */
	private void initHeader() {
		// Inflated with no parent, since the list attaches it as its header.
		headerView = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.course_group_detail_header, null);
		headerTitle = (TextView) headerView
				.findViewById(R.id.course_group_detail_title);
		headerDescribe = (CustomTextView) headerView
				.findViewById(R.id.course_group_detail_decribe);
		// The cover spans the screen width at a 2.2 to 1 ratio. For a width of 1080 pixels, the
		// height is (int)(1080 / 2.2) = 490.
		headerLayoutParams = new RelativeLayout.LayoutParams(screenWidth,
				(int) (screenWidth / 2.2));
		headerImage = (ImageView) headerView
				.findViewById(R.id.course_group_detail_image);
		headerImage.setLayoutParams(headerLayoutParams);
		topMoreLayout = (RelativeLayout) headerView
				.findViewById(R.id.specoal_top_more_layout);
		headerMoreImage = (ImageView) headerView
				.findViewById(R.id.course_group_top_more_image);

		topMoreLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// 处理描述的收缩
				if (descExpanded) {
					// When clamped, a click lifts the line limit and shows the retract icon;
					// otherwise it clamps back to two lines with an end ellipsis and the unfold
					// icon.
					descExpanded = false;
					headerDescribe.setEllipsize(null);
					headerDescribe.setSingleLine(false);
					headerDescribe.setIsSpread(true);
					headerMoreImage.setBackgroundResource(R.drawable.retract);
				} else {
					descExpanded = true;
					headerDescribe.setEllipsize(TextUtils.TruncateAt.END);
					headerDescribe.setLines(2);
					headerDescribe.setIsSpread(false);
					headerMoreImage.setBackgroundResource(R.drawable.unfold);
				}
			}
		});
	}

	private void updateHeader() {
		headerTitle.setText(zoneTitle);
		// An empty description from the reply is replaced by a placeholder text.
		if ("".equals(courseGroupDesc)) {
			headerDescribe.setText("暂无简介内容！");
		} else {
			headerDescribe.setText(courseGroupDesc);
		}
		imageLoader.display(headerImage, coverUrl);

		// Line count is measured only when this update did not come from a pull refresh; the flag
		// is reset right after, so only one update skips measuring.
		if (refreshing == false) {
			descLines = headerDescribe.getLineCount();
		}
		refreshing = false;

		headerDescribe.setTextLine(descLines);
		// A description longer than two lines is clamped to two, the state is reset to collapsed,
		// and the toggle is shown; otherwise the toggle is hidden.
		if (descLines > 2) {
			headerDescribe.setMaxLines(2);

			descExpanded = true;
			headerDescribe.setIsSpread(false);
			headerDescribe.setEllipsize(TextUtils.TruncateAt.END);
			headerMoreImage.setBackgroundResource(R.drawable.unfold);

			topMoreLayout.setVisibility(View.VISIBLE);
		} else {
			topMoreLayout.setVisibility(View.GONE);
		}

	}

	// 处理选课的相关请求;
	public void selectCourseRequest() {
		// Sends selectedIds, as filled by the last hasNoSelectableCourse call, to the course
		// selection URL while a wait dialog shows. Status 1 reloads the list, and the reload's
		// handler pass closes the dialog. Status 0 or any other code shows a toast and runs
		// messageHandler to refresh the views and close the dialog.
		try {
			showClockWaitDialog(R.string.pull_to_loading_tap_label);
			TrainClassRequest.AdoptRequest.Builder builder = TrainClassRequest.AdoptRequest
					.newBuilder();
			builder.setSelectedIds(selectedIds);
			TrainClassRequest.AdoptRequest adoptRequest = builder.build();

			HttpTask task = new HttpTask(AppConfig.selectCourseUrl, null);
			task.setRequestData(adoptRequest.toByteArray());
			task.setCallback(new RequestCallback() {
				@Override
				public void onFinish(byte[] results) {

					if (loadingView.getVisibility() == View.VISIBLE) {
						loadingView.setVisibility(View.INVISIBLE);
					}
					if (results != null) {
						try {
							ResponseStatus status = null;
							status = ResponseParser.parseFrom(results).getStatus();
							if (status.getCode() == 1) {
								Toast.makeText(CourseGroupDetailActivity.this,
										"" + "选课成功!",
										Toast.LENGTH_LONG).show();
								adapter.allLoaded = false;
								loadCourses("");
							} else if (status.getCode() == 0) {
								Toast.makeText(CourseGroupDetailActivity.this,
										"" + "选课失败!",
										Toast.LENGTH_LONG).show();
								messageHandler.sendEmptyMessage(0);
							} else {
								Toast.makeText(CourseGroupDetailActivity.this,
										"连接超时,请重新登录!", Toast.LENGTH_LONG)
										.show();
								messageHandler.sendEmptyMessage(0);
							}

						} catch (Exception e) {
							// A reply that cannot be parsed closes the dialog and reports failure.
							e.printStackTrace();
							closeDialog();
							Toast.makeText(CourseGroupDetailActivity.this,
									"" + "选课失败!",
									Toast.LENGTH_LONG).show();
						}
					}
					loadingView.setVisibility(View.INVISIBLE);
				}

				@Override
				public void onError() {
					// An error or a cancel only closes the dialog and hides the loading view.
					closeDialog();
					if (loadingView.getVisibility() == View.VISIBLE) {
						loadingView.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void onCancel() {
					closeDialog();
					if (loadingView.getVisibility() == View.VISIBLE) {
						loadingView.setVisibility(View.INVISIBLE);
					}
				}
			});
			task.execute(this);
		} catch (Exception e) {
			if (loadingView.getVisibility() == View.VISIBLE) {
				loadingView.setVisibility(View.INVISIBLE);
			}
			e.printStackTrace();
		}
	}

	// 从课程详情返回后同步课程状态和选课按钮
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			// A nonzero trainId in the result data starts a full reload under a wait dialog.
			long trainId = data.getLongExtra("trainId", 0);
			if (trainId != 0) {
				showWaitDialog(R.string.course_loading_wait);
				loadCourses("");
			}

			// A returned course updates the passed value of the entry with the same id, but only
			// when that entry already has a passed value that differs.
			Course course = (Course) data.getSerializableExtra("currentCourse");
			if (course != null) {
				for (Course course2 : courseList) {
					if (course.getId().equals(course2.getId())) {
						if (course2.getPassed() != null
								&& !course.getPassed().equals(
										course2.getPassed())) {
							course2.setPassed(course.getPassed());
						}
					}
				}

				adapter.allLoaded = false;
				adapter.notifyDataSetChanged();
			}

			// 再次判定是否全部选修
			if (hasNoSelectableCourse()) {// 全部选修了
				submitButton.setBackgroundResource(R.drawable.submit_select_course);
			} else {
				submitButton.setBackgroundResource(R.drawable.no_submit_select_course);
			}

		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	// 选课对话框显示
	public void showSelectCourseDialog() {
		// Confirming checks again for selectable courses just before sending, which also refreshes
		// selectedIds; both buttons dismiss the dialog.
		final ChoiceDialog dialog = new ChoiceDialog(
				CourseGroupDetailActivity.this, R.layout.select_course_dialog);
		((TextView) dialog.findViewById(R.id.select_course_dialog_content))
				.setText("您确定要全部选修吗？");
		dialog.setButtonClickListener(R.id.submit_btn,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!hasNoSelectableCourse()) {
							selectCourseRequest();
						} else {
							ToastUtils.show("您已经全选过了！");
						}
						dialog.cancel();
					}
				});
		dialog.setButtonClickListener(R.id.cancel_btn,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
		dialog.show();
	}

	/**
	 * 收集可选修课程的Id到selectedIds，若没有可选修的课程则返回true，否则返回false
	 */
	private boolean hasNoSelectableCourse() {
		// A course counts when elective is 1, passed is "0" and required is not "A". Example: if
		// ids 5 and 9 qualify and 7 has passed "1", selectedIds becomes "5,9," and the method
		// returns false; if no course qualifies, it stays empty and the method returns true.
		selectedIds = "";
		for (int i = 0; i < courseList.size(); i++) {
			Course course = courseList.get(i);
			if ("1".equals(String.valueOf(course.getElective()))
					&& "0".equals(course.getPassed())
					&& !(course.getRequired() != null && "A".equals(course
							.getRequired()))) {
				selectedIds += course.getId() + ",";
			}
		}
		return "".equals(selectedIds);
	}
}
