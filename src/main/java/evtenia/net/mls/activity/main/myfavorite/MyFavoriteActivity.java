/*
 * Shows a paged, searchable list of courses fetched from the server as a protobuf request with
 * query type 1, and hands each parsed page to a FavoriteAdapter inside an XListView.
 * Pull-to-refresh, load-more, the click-refresh view, onResume and the search button all go
 * through loadCourses, which lets one request run at a time through the isLoading flag. HttpTask
 * calls back into onFinish, onError or onCancel; the first two fill or clear courseList and post
 * message 0, and the handler redraws the list and clears isLoading. Entering search mode saves the
 * paging state, and the back button restores it.
 */
package evtenia.net.mls.activity.main.myfavorite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.dao.CourseDao;
import evtenia.net.mls.AppConfig;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.myfavorite.adapter.FavoriteAdapter;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.proto.message.request.CourseApi2;
import evtenia.net.mls.proto.message.response.CourseListResponse3;
import evtenia.net.mls.proto.message.response.CourseListResponse4;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.utils.Logger;

/**
 * 我的收藏列表
 */
public class MyFavoriteActivity extends BaseActivity implements
		RequestCallback {
	/**
	 * Holds only the most recently parsed page, because onFinish clears it before filling it and
	 * onError clears it too; it is handed to the adapter whole on each redraw.
	 */
	private ArrayList<Course> courseList;
	private XListView courseListView;
	private FavoriteAdapter adapter;
	private TextView titleText;
	private LinearLayout backLayout;
	private RelativeLayout refreshLayout;
	private RelativeLayout loadingLayout;

	private ImageView searchButton;
	private EditText searchInput;
	private TextView backText;
	/**
	 * Set by loadCourses and cleared by the handler, onCancel or onDestroy; while it is true,
	 * every load path and the search button show a toast instead of sending a request.
	 */
	private boolean isLoading = false;
	private HttpTask requestTask;
	private Date lastRefreshDate;
	/**
	 * A value of 1 makes requestCourses start at item 1; any other value makes it start after the
	 * items the adapter already shows. It goes up by one after each non-empty page.
	 */
	private int pageIndex = 1;
	private String searchKeyword;
	/**
	 * The total reported by the server; updateListState compares the adapter count against it to
	 * decide whether more data exists.
	 */
	private int totalCount;
	/**
	 * Mirrored into refreshLayout's plain tag. The code here sets 1 after a failure, a cancel or a
	 * non-success status, 2 after an empty successful page, and 0 in onDestroy.
	 */
	private int loadState;
	String accessMode;
	/**
	 * A value of -1 means nothing is saved. enterSearchMode fills these slots only while they are
	 * -1, so entering search twice keeps the state from before the first search; the back button
	 * restores them and resets them to -1.
	 */
	private int savedPageIndex = -1;
	private int savedTotalCount = -1;
	private int savedLoadState = -1;
	public CourseDao infoDao;
	private InputMethodManager inputMethodManager;

	/**
	 * Built during activity construction, so it runs on the main looper; the network callbacks
	 * post message 0 so that all view updates happen there.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (null == courseList) {
				courseListView.setVisibility(View.INVISIBLE);
			}
			adapter.setData(courseList);
			loadingLayout.setVisibility(View.INVISIBLE);
			updateListState();
			// isLoading is cleared here once the list is redrawn; a cancelled request clears it in
			// onCancel.
			isLoading = false;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfavorite);
		courseList = new ArrayList<Course>();
		inputMethodManager = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		initViews();
	}

	private void initViews() {

		initBackButton();
		initSearchButton();
		titleText = (TextView) findViewById(R.id.subjectTitle_tv);
		titleText.setText("我的收藏");

		refreshLayout = (RelativeLayout) findViewById(R.id.clickRefreshView);
		// The plain tag carries loadState (-1 until the first result arrives), and the keyed tags
		// carry the hand button and loading text found inside the layout.
		refreshLayout.setTag(-1);
		ImageView handButton = (ImageView) refreshLayout
				.findViewById(R.id.refresh_hand_btn);
		refreshLayout.setTag(R.id.refresh_hand_btn, handButton);

		TextView textView = (TextView) refreshLayout
				.findViewById(R.id.txt_loading);
		refreshLayout.setTag(R.id.txt_loading, textView);

		loadingLayout = (RelativeLayout) findViewById(R.id.loadingView);
		searchInput = (EditText) findViewById(R.id.search_et);
		courseListView = (XListView) findViewById(R.id.learnningListView);
		courseListView.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				// A refresh restarts at page 1 with appending off, so the reply replaces the list;
				// the keyword is sent only while the adapter is in search mode.
				adapter.appendMode = false;
				pageIndex = 1;
				if (TextUtils.isEmpty(searchKeyword) || !adapter.searchMode) {
					loadCourses("");
				} else {
					loadCourses(searchKeyword);
				}
			}

			@Override
			public void onLoadMore() {
				// Once the adapter holds every item, the next request restarts from item 1 and
				// replaces the list. For example, with totalCount 20 and 20 rows shown, the next
				// request starts at 1.
				if (adapter.getCount() >= totalCount) {
					pageIndex = 1;
					adapter.appendMode = false;
				}

				if (TextUtils.isEmpty(searchKeyword) || !adapter.searchMode) {
					loadCourses("");
				} else {
					loadCourses(searchKeyword);
				}

			}

			@Override
			public void onUpdateRefreshTime() {
				lastRefreshDate = new Date();
				courseListView.setRefreshTime(DateFormatUtil
						.format(lastRefreshDate));

			}
		});
		courseListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// When the list is at the top and all but one row is visible, the footer is
				// updated with these flags.
				if ((firstVisibleItem == 0)
						&& (visibleItemCount == totalItemCount - 1)) {
					courseListView.updateFooter(false, true);
				}
			}
		});

		adapter = new FavoriteAdapter(this);
		courseListView.setAdapter(adapter);

		courseListView.setClickRefreshEnable(true);
		courseListView.setPullRefreshEnable(true);
		courseListView.setPullLoadEnable(true);
		courseListView.setClickRefreshView(refreshLayout, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows the loading view, hides the refresh prompt and restarts at page 1 before
				// loading.
				loadingLayout.setVisibility(View.VISIBLE);
				refreshLayout.setVisibility(View.INVISIBLE);
				pageIndex = 1;
				adapter.appendMode = false;
				if (TextUtils.isEmpty(searchKeyword) || !adapter.searchMode) {
					loadCourses("");
				} else {
					loadCourses(searchKeyword);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads only when the list is empty and no request is running, so returning from another
		// screen keeps the rows already shown; this load is always unfiltered.
		if (adapter == null || adapter.getCount() <= 0) {
			if (!isLoading) {
				loadCourses("");
			}
		}
	}

	/**
	 * This is the only place isLoading is set, so every request path is serialized here.
	 */
	private void loadCourses(String searchKeyword) {
		if (isLoading) {
			ToastUtils.show("正在读取数据请稍等...");
		} else {
			isLoading = true;
			requestCourses(searchKeyword);
		}
	}

	private void requestCourses(String searchKeyword) {
		CourseApi2.CourseRequest.Builder builder = CourseApi2.CourseRequest
				.newBuilder();
		// Start indexes count from 1. Page 1 asks from item 1; otherwise, with 10 rows shown, the
		// request starts at item 11.
		if (1 == pageIndex) {
			builder.setStartIndex(1);
		} else {
			builder.setStartIndex(adapter.getCount() + 1);
		}
		// AppConfig.PAGE_SIZE is a string, so a non-numeric value throws NumberFormatException
		// here.
		builder.setPageSize(Integer.parseInt(AppConfig.PAGE_SIZE));
		builder.setKeyword(searchKeyword);
		builder.setQueryType(1);

		// A new task is created for each request, and requestTask keeps only the latest one, so
		// the cancel calls reach only that request.
		requestTask = new HttpTask(AppConfig.courseListUrl, null);

		byte[] content = builder.build().toByteArray();

		requestTask.setRequestData(content);
		requestTask.setCallback(this);
		requestTask.execute();
	}

	@Override
	public void onFinish(byte[] message) {
		// A null body is handled as a failure, which posts an empty list and clears isLoading
		// through the handler.
		if (message == null) {
			Logger.info("课程读取失败！！！");
			onError();
			return;
		}
		CourseListResponse3.CourseListResponse response = null;
		try {
			response = CourseListResponse3.CourseListResponse.parseFrom(message);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
			Logger.info("课程读取失败！！！");
		}
		if (response == null) {
			Logger.info("课程读取失败！！！");
			onError();
			return;
		}

		// The list is cleared only after the reply parses, so a parse failure goes through
		// onError, which clears it there instead.
		courseList.clear();

		// Only status code 1 is taken as success; any other code takes the final branch with
		// loadState 1.
		if (response.getStatus().getCode() == 1) {
			this.totalCount = response.getTotal();
			List<CourseListResponse4.CourseItem> items = response.getItemsList();
			Logger.info("在学total：" + totalCount);
			if (items != null && !items.isEmpty()) {
				for (CourseListResponse4.CourseItem item : items) {
					Course course = new Course();
					course.setName(item.getName());
					course.setCourseType(item.getCourseType());
					course.setElective(item.getIsElective() ? 1 : 0);
					Logger.debug("iselectives-------------------" + item.getIsElective());
					course.setCourseCode(item.getCourseCode());
					// The item paths are relative and are prefixed with serverUrl; the image and
					// thumbnail URLs use the same path.
					course.setImageUrl(AppConfig.serverUrl + item.getImagePath());
					course.setFileUrl(AppConfig.serverUrl + item.getFilePath());
					course.setThumbnailUrl(AppConfig.serverUrl + item.getImagePath());
					course.setId(Long.valueOf(item.getId()));
					course.setStartDate("" + item.getStartDate());
					course.setEndDate("" + item.getEndDate());
					course.setDescription(item.getDescription());
					course.setCredit(String.valueOf(item.getCredit()));
					course.setCategoryId(item.getCategoryId());
					course.setCreateTime(item.getCreateTime());
					course.setProgress(item.getProgress());
					String lNum = "" + item.getLearnerCount();
					if (lNum.isEmpty()) {
						lNum = "0";
					}
					course.setLearnerCount(lNum);
					String ratescore = "" + item.getRateScore();
					if (!ratescore.isEmpty()) {
						course.setRateScore(ratescore);
					}
					course.setRequired(item.getIsRequired() ? "1" : "0");
					course.setTeacher(item.getTeacher());
					course.setFavoriteFlag(item.getIsFavorite() ? "1" : "0");
					course.setDefaultImage(R.drawable.my_course_default);

					course.setTrialFlag(item.getTrialFlag());
					course.setTrialFlagText("" + item.getTrialFlag());
					course.setHidden(item.getHidden());
					course.setDisplayOrder(item.getDisplayOrder());

					courseList.add(course);
				}
				// The page index advances only when the page had items, so an empty reply leaves
				// the next request at the same start index.
				pageIndex++;
				handler.sendEmptyMessage(0);
			} else {
				// An empty successful page still posts message 0, so the list is redrawn and
				// isLoading is cleared.
				this.loadState = 2;
				refreshLayout.setTag(this.loadState);
				adapter.appendMode = false;
				handler.sendEmptyMessage(0);
			}
		} else {
			this.loadState = 1;
			refreshLayout.setTag(this.loadState);
			adapter.appendMode = false;
			handler.sendEmptyMessage(0);
		}

	}

	@Override
	public void onError() {
		this.loadState = 1;
		refreshLayout.setTag(this.loadState);
		courseList.clear();
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onCancel() {
		this.loadState = 1;
		isLoading = false;
	}

	private void updateListState() {
		// "No more data" is shown once the count reaches the total. After a search reset sets
		// totalCount to 0, even an empty list counts as finished.
		boolean isFinish = adapter.getCount() >= totalCount;
		courseListView.setNoMoreData(isFinish);

		lastRefreshDate = new Date();
		courseListView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
	}

	/**
	 * Cancels any running request, saves the paging state, and empties the shown list so search
	 * results start from a blank list.
	 */
	private void enterSearchMode() {
		refreshLayout.setTag(0);
		backLayout.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.GONE);
		backText.setVisibility(View.VISIBLE);

		if (loadingLayout.getVisibility() == View.VISIBLE) {
			loadingLayout.setVisibility(View.INVISIBLE);
		}

		if (requestTask != null) {
			requestTask.cancel();
			Logger.info("请求取消了");
		}

		if (savedPageIndex == -1) {
			savedPageIndex = pageIndex;
		}
		if (savedTotalCount == -1) {
			savedTotalCount = totalCount;
		}
		if (savedLoadState == -1) {
			savedLoadState = loadState;
		}

		adapter.searchMode = true;
		// The list is reset only when rows are shown; totalCount is set to 0 so that
		// updateListState marks the list as finished until search results arrive.
		if (adapter.getCount() > 0) {
			totalCount = 0;
			adapter.appendMode = false;
			courseList.clear();
			adapter.setData(courseList);
		}
		updateListState();
	}

	private void initSearchButton() {
		searchButton = (ImageButton) findViewById(R.id.search_btn);
		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isLoading) {
					ToastUtils.show("正在读取数据请稍等...");
					return;
				}

				// 进入搜索状态
				if (!searchInput.isFocusable()) {
					searchInput.setVisibility(View.VISIBLE);
					searchInput.setFocusable(true);
					searchInput.setFocusableInTouchMode(true);
					if (!searchInput.getText().toString().trim().isEmpty()) {
						searchInput.setText("");
					}
					enterSearchMode();
				} else {
					// Runs the search: hides the keyboard, cancels any request, clears the rows,
					// resets to page 1 with a total of 0, then loads with the trimmed text, which
					// is empty if the box is blank.
					inputMethodManager.hideSoftInputFromWindow(
							searchInput.getWindowToken(), 0);

					if (loadingLayout.getVisibility() == View.INVISIBLE) {
						loadingLayout.setVisibility(View.VISIBLE);
					}
					refreshLayout.setTag(0);
					if (requestTask != null) {
						requestTask.cancel();
						Logger.info("请求取消了");
					}
					adapter.appendMode = false;
					if (adapter.getCount() > 0) {
						courseList.clear();
						adapter.setData(courseList);
					}
					pageIndex = 1;
					totalCount = 0;
					updateListState();
					loadingLayout.setVisibility(View.VISIBLE);
					searchKeyword = searchInput.getText().toString().trim();
					loadCourses(searchKeyword);
				}
			}
		});
	}

	private void initBackButton() {
		backText = (TextView) findViewById(R.id.back_text);
		backLayout = (LinearLayout) findViewById(R.id.goBack);
		backLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// In search mode, back closes the search instead of leaving. It puts back the
				// pageIndex, totalCount and loadState saved by enterSearchMode, resets the slots
				// to -1, and asks the adapter to restore its data.
				if (adapter.searchMode) {
					inputMethodManager.hideSoftInputFromWindow(
							searchInput.getWindowToken(), 0);
					searchInput.setVisibility(View.INVISIBLE);
					titleText.setVisibility(View.VISIBLE);
					backText.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(searchInput.getText().toString())) {
						searchInput.setText("");
					}
					if (searchInput.isFocusable()) {
						searchInput.setFocusable(false);
					}

					if (loadingLayout.getVisibility() == View.VISIBLE) {
						loadingLayout.setVisibility(View.INVISIBLE);
					}
					if (refreshLayout.getVisibility() == View.VISIBLE) {
						refreshLayout.setVisibility(View.INVISIBLE);
					}

					if (requestTask != null) {
						requestTask.cancel();
						Logger.info("请求取消了");
					}
					searchKeyword = "";
					adapter.searchMode = false;
					pageIndex = savedPageIndex;
					savedPageIndex = -1;
					totalCount = savedTotalCount;
					savedTotalCount = -1;
					loadState = savedLoadState;
					savedLoadState = -1;
					adapter.restoreData();
					adapter.notifyDataSetChanged();
					refreshLayout.setTag(loadState);
					updateListState();
				} else if ("offLine".equals(accessMode)) {
					showDialog(EXIT_OFFICE_DIALOG);
				} else {

					finish();
				}
			}

		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		totalCount = 0;
		// Pending redraw messages are removed so that the handler does not update views after
		// destroy.
		handler.removeMessages(0);
		if (loadingLayout.getVisibility() == View.VISIBLE) {
			loadingLayout.setVisibility(View.INVISIBLE);
		}
		if (refreshLayout.getVisibility() == View.VISIBLE) {
			refreshLayout.setVisibility(View.INVISIBLE);
		}

		isLoading = false;
		if (requestTask != null) {
			requestTask.cancel();
		}
		adapter.searchMode = false;
		pageIndex = 1;
		totalCount = 0;
		handler.removeMessages(0);
		searchKeyword = "";
		pageIndex = savedPageIndex;
		savedPageIndex = -1;
		totalCount = savedTotalCount;
		savedTotalCount = -1;
		courseList.clear();
		loadState = 0;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Runs only when a result Intent is present and the app is not offline. The adapter
		// updates its own copy, and then any row in courseList with the same course code takes the
		// returned favorite flag.
		if (data != null && !MlsApplication.isOffline) {
			Course cur = (Course) data.getSerializableExtra("currentCourse");
			adapter.updateCourse(cur);
			if (cur != null) {
				for (Course c : courseList) {
					if (cur.getCourseCode().equals(c.getCourseCode()) && c.getFavoriteFlag() != null
							&& !cur.getFavoriteFlag().equals(c.getFavoriteFlag())) {
						c.setFavoriteFlag(cur.getFavoriteFlag());
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
