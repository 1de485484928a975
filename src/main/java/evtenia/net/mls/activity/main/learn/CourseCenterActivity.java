/*
 * Shows the course category grid and, after the search button is tapped, a paged keyword search
 * over courses. loadCourses is the single entry for requests: the loading flag lets one request
 * run at a time, and searchMode picks between the category request and the course list request.
 * Each response is parsed in its callback and written into courseItems or sortItems, along with
 * loadState and the refresh view's tag. It then goes to the handler, which pushes the list into
 * its adapter, updates the no-more-data state and clears loading. Entering search mode stores
 * pageIndex, totalCount and loadState once, and the back button restores the page index and load
 * state.
 */
package evtenia.net.mls.activity.main.learn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.learn.adapter.CourseListAdapter2;
import evtenia.net.mls.activity.main.learn.adapter.CourseSortAdapter;
import evtenia.net.mls.dao.CourseDao;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.model.course.CourseSort;
import evtenia.net.mls.protocol.proto.request.CourseApi;
import evtenia.net.mls.proto.message.request.TrainClassRequest;
import evtenia.net.mls.proto.message.response.CourseCategoryResponse;
import evtenia.net.mls.proto.message.response.CourseItemProto;
import evtenia.net.mls.proto.message.response.CourseListResponseProto;
import evtenia.net.mls.protocol.proto.response.CourseSortResponse;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.ToastUtils;

/**
 * 课程列表
 */
public class CourseCenterActivity extends BaseActivity implements
		RequestCallback {
	/**
	 * 课程列表布局
	 */
	private XListView courseListView;
	/**
	 * RelativeLayout_refresh 刷新view
	 */
	private RelativeLayout refreshView;
	/**
	 * 全局数据库访问类
	 */
	public CourseDao infoDao;
	/**
	 * 上一次刷新时间
	 */
	private Date lastRefreshDate;
	/**
	 * 请求任务
	 */
	private HttpTask requestTask;
	/**
	 * 加载中进度条
	 */
	private RelativeLayout loadingView;
	/**
	 * 课程总数
	 */
	private int totalCount;

	/**
	 * The list callbacks read and set its isLoadMore and isSearchResult flags, and its row count
	 * drives paging and the no-more-data check.
	 */
	private CourseListAdapter2 courseAdapter;
	/**
	 * 加载状态 1==加载失败 2==没有数据
	 */
	private int loadState;
	/**
	 * Holds only the most recent course page: onFinish and onError clear it before filling, and
	 * the handler passes it to courseAdapter.
	 */
	private final List<Course> courseItems = new ArrayList<Course>();
	/**
	 * Shared by reference with sortAdapter, which is built on this same list. The category
	 * callback refills it, and the handler calls setData with it.
	 */
	private final List<CourseSort> sortItems = new ArrayList<CourseSort>();

	/**
	 * Allows one request at a time; handleMessage sets it back to false, and so does a cancel.
	 */
	private boolean loading = false;
	/**
	 * 1 means the next course request starts at index 1. Any other value makes requestCourseList
	 * start after the rows the adapter already holds. It grows by one after each non-empty page.
	 */
	private int pageIndex = 1;

	private RelativeLayout searchLayout;
	private LinearLayout goBackView;
	private ImageView searchButton;

	private EditText searchEdit;

	private InputMethodManager inputMethodManager;

	/**
	 * The last trimmed search text, set when a search runs and cleared by the back button. Refresh
	 * and load-more reuse it.
	 */
	private String keyword;
	/**
	 * False shows categories and true shows course search. loadCourses and the handler both branch
	 * on it.
	 */
	private boolean searchMode;

	private GridView sortGrid;

	private CourseSortAdapter sortAdapter;

	/**
	 * -1 means nothing is saved. enterSearchMode fills these only while they are -1, so repeated
	 * entries keep the values from before the first entry; the back button restores and resets
	 * them.
	 */
	private int savedPageIndex = -1;

	private int savedTotalCount = -1;

	private int savedLoadState = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_center);
		inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

		initHeaderViews();// 初始化头部视图

		initCourseList();
		
		this.initSortGrid();

		// searchMode is still false here, so the first load requests the category list and the
		// empty keyword is not used.
		loadCourses("");
	}

	/**
	 * 加载头部视图
	 */
	private void initHeaderViews() {
		initBackButton();
		initSearchButton();
		// 刷新视图
		refreshView = (RelativeLayout) findViewById(R.id.clickRefreshView);
		// The plain tag carries the load state: -1 before any load, 0 loaded or reset, 1 failed, 2
		// no data. The child views are kept as keyed tags so they can be reached through
		// refreshView.
		refreshView.setTag(Integer.valueOf(-1));
		ImageView refreshHandBtn = (ImageView) refreshView
				.findViewById(R.id.refresh_hand_btn);
		refreshView.setTag(R.id.refresh_hand_btn, refreshHandBtn);
		TextView txtloading = (TextView) refreshView.findViewById(R.id.txt_loading);
		refreshView.setTag(R.id.txt_loading, txtloading);

		loadingView = (RelativeLayout) findViewById(R.id.loadingView);
		searchEdit = (EditText) findViewById(R.id.search_et);
	}
	
	private void initSortGrid(){
		sortGrid = (GridView) findViewById(R.id.course_center_grid);
		sortAdapter = new CourseSortAdapter(this,sortItems);
		sortGrid.setAdapter(sortAdapter);
		sortGrid.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("sortId", sortItems.get(position).getId());
				intent.putExtra("sortTitle", sortItems.get(position).getName());
				
				// sortType is put only for type code "D", with value 1. Other codes and null send
				// no sortType extra.
				String sortTypeCode = sortItems.get(position).getType();
				if (sortTypeCode != null) {
					if (sortTypeCode.equals("D")) {
						intent.putExtra("sortType", 1);
					} 
				}
				
				intent.setClass(CourseCenterActivity.this, CourseCenterDetailActivity.class);
				startActivity(intent);
			}
			
		});
	}

	/**
	 * 初始化课程列表
	 */
	private void initCourseList() {
		searchLayout = (RelativeLayout) findViewById(R.id.course_center_search_lyt);
		courseListView = (XListView) findViewById(R.id.learnningListView);
		courseListView.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh restarts at page 1. It repeats the keyword only when the adapter
				// is showing search results, and otherwise sends an empty keyword.
				courseAdapter.isLoadMore = false;
				pageIndex = 1;
				if (!TextUtils.isEmpty(keyword) && courseAdapter.isSearchResult) {
					loadCourses(keyword);
				} else {
					loadCourses("");
				}
			}

			@Override
			public void onLoadMore() {
				// Once the adapter holds totalCount rows or more, paging wraps to page 1, so this
				// load-more asks again from start index 1. Example: totalCount 20 with 20 rows
				// shown sends start index 1.
				if (courseAdapter.getCount() >= totalCount) {
					pageIndex = 1;
					courseAdapter.isLoadMore = false;
				}
				loadCourses(keyword);
			}

			@Override
			public void onUpdateRefreshTime() {
				lastRefreshDate = new Date();
				courseListView.setRefreshTime(DateFormatUtil
						.format(lastRefreshDate));
			}
		});

		// 课程列表滚动监听
		courseListView
				.setOnScrollListener(new android.widget.AbsListView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
					}

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem,
							int visibleItemCount, int totalItemCount) {
						// True when the list is at its top and every row but one is on screen.
						if (firstVisibleItem == 0
								&& visibleItemCount == totalItemCount - 1) {
							courseListView.updateFooter(false, true);
						}
					}
				});
		courseAdapter = new CourseListAdapter2(this);
		courseListView.setAdapter(courseAdapter);
		courseListView.setClickRefreshEnable(true);
		courseListView.setPullRefreshEnable(true);
		courseListView.setPullLoadEnable(true);
		courseListView.setClickRefreshView(refreshView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the refresh view shows the spinner, tags state 0 and reloads from page 1
				// with the current keyword.
				loadingView.setVisibility(View.VISIBLE);
				refreshView.setVisibility(View.INVISIBLE);
				pageIndex = 1;
				courseAdapter.isLoadMore = false;
				refreshView.setTag(Integer.valueOf(0));
				loadCourses(keyword);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void loadCourses(String keyword) {

		// While a request is in flight, a second call only shows a toast and is dropped. loading
		// is cleared by the handler after a response, or by the activity's onCancel.
		if (loading) {
			ToastUtils.show("正在读取数据请稍等...");
		} else {
			loading = true;
			if (this.searchMode) {
				this.requestCourseList(keyword);
			} else {
				this.requestSortList();
			}
		}
	}
	
	private void requestCourseList(String keyword){
		final CourseApi.CourseListRequest.Builder requestBuilder = CourseApi.CourseListRequest
				.newBuilder();
		int index;
		// The start index is 1-based: with 20 rows already shown, the next page asks from 21.
		if (1 == pageIndex) {
			requestBuilder.setStartIndex(1);
		} else {
			index = courseAdapter.getCount() + 1;
			requestBuilder.setStartIndex(index);
		}
		// Integer.parseInt throws NumberFormatException if AppConfig.userId is not a decimal
		// integer.
		requestBuilder.setUserId(Integer.parseInt(AppConfig.userId));
		requestBuilder.setKeyword(keyword);
		requestBuilder.setCategoryId("");
		requestBuilder.setCourseType(-1);
		// Kept in requestTask so that search mode, the back button and onDestroy can cancel it.
		// Its results come back to this activity's onFinish, onError and onCancel.
		this.requestTask = new HttpTask(AppConfig.courseListUrl, null);
		this.requestTask.setRequestData(requestBuilder.build().toByteArray());
		this.requestTask.setCallback(this);
		this.requestTask.execute(CourseCenterActivity.this);
	}

	private void requestSortList(){
		// Asks for categories of type "C". The task is held only locally, so the requestTask
		// cancels elsewhere do not reach it, and its callbacks are the anonymous ones below.
		TrainClassRequest.AdoptRequestBuilder.Builder requestBuilder = TrainClassRequest.AdoptRequestBuilder.newBuilder();
		requestBuilder.setType("C");
		HttpTask task = new HttpTask(AppConfig.sortListUrl,null);
		task.setRequestData(requestBuilder.build().toByteArray());
		task.setCallback(new RequestCallback(){

			@Override
			public void onFinish(byte[] data) {
				// A null body and a parse failure both end in onError. The parse exception is only
				// logged and leaves sortResponse null.
				if (data == null) {
					Logger.debug("分类读取失败！！！");
					onError();
				} else {
					CourseSortResponse.CourseSortResponseData sortResponse = null;
					try {
						sortResponse = CourseSortResponse.CourseSortResponseData.parseFrom(data);
					} catch (InvalidProtocolBufferException ex) {
						ex.printStackTrace();
						Logger.debug("分类读取失败！！！");
					}
					if (sortResponse == null) {
						Logger.debug("分类读取失败！！！");
						onError();
					} else {
						// Result code 1 with at least one category fills sortItems and reports
						// state 0. An empty list or any other code reports state 2 (no data).
						// Every path here sends message 0, which shows the grid.
						sortItems.clear();
						if (sortResponse.getResult().getCode() == 1) {
							List<CourseCategoryResponse.CourseCategory> categories = sortResponse.getCategoryList();
							Logger.debug("在学total：" + totalCount);
							if (categories != null&& !categories.isEmpty()) {
								for (CourseCategoryResponse.CourseCategory courseCategory : categories) {
									CourseSort info = new CourseSort();
									info.setId(courseCategory.getId());//类目id 
									info.setName(courseCategory.getName()+"");//类目名称
									// Icon paths are made absolute by prefixing the server URL.
									info.setIconUrl(AppConfig.serverUrl+courseCategory.getIconPath());//类目圖標
									info.setLabel(courseCategory.getLabel()+"");//类目标签
									info.setRootId(courseCategory.getRootId());//该节点所属的类目根节点id
									info.setType(courseCategory.getType());//分类类型
									sortItems.add(info);
								}
								loadState = 0;
								refreshView.setTag(Integer.valueOf(loadState));
								handler.sendEmptyMessage(0);
							} else {
								loadState = 2;
								refreshView.setTag(Integer.valueOf(loadState));
								courseAdapter.isLoadMore = false;
								handler.sendEmptyMessage(0);
							}

						} else {
							loadState = 2;
							refreshView.setTag(Integer.valueOf(loadState));
							courseAdapter.isLoadMore = false;
							handler.sendEmptyMessage(0);
						}
					}
				}
				
			}

			@Override
			public void onError() {
				loadState = 1;
				refreshView.setTag(Integer.valueOf(loadState));
				courseItems.clear();
				handler.sendEmptyMessage(1);
			}

			@Override
			public void onCancel() {
				loadState = 1;
			}
			
		});
		task.execute(CourseCenterActivity.this);
	}
	
	@Override
	public void onFinish(byte[] data) {
		if (data == null) {
			Logger.debug("课程读取失败！！！");
			onError();
		} else {
			CourseListResponseProto.CourseListResponse response = null;
			try {
				response = CourseListResponseProto.CourseListResponse.parseFrom(data);
			} catch (InvalidProtocolBufferException ex) {
				ex.printStackTrace();
				Logger.debug("课程读取失败！！！");
			}
			if (response == null) {
				Logger.debug("课程读取失败！！！");
				onError();
			} else {
				courseItems.clear();
				// On code 1, totalCount takes the server total, which updateListState compares
				// with the adapter count. An empty page or any other code gives state 2 and does
				// not advance pageIndex.
				if (response.getResult().getCode() == 1) {
					totalCount = response.getTotal();
					List<CourseItemProto.CourseItem> list = response.getCourseList();
					Logger.debug("在学total：" + totalCount);
					if (list != null && !list.isEmpty()) {
						for (CourseItemProto.CourseItem courseItem : list) {
							Course course = new Course();
							course.setCatalogId(courseItem.getCatalogId());
							course.setCourseCode(courseItem.getCourseCode());
							// Booleans become 1/0 here, and "1"/"0" strings for the required and
							// favourite flags.
							course.setIsElective((courseItem.getIsElective() ? 1 : 0));
							Logger.info("iselectives-------------------"+courseItem.getIsElective());
							course.setDescription(courseItem.getDescription());
							// Image paths are prefixed with the server URL. The small image path
							// feeds both imageUrl and picUrl.
							course.setImageUrl((AppConfig.serverUrl + courseItem.getImagePath()));
							course.setBigImageUrl((AppConfig.serverUrl + courseItem.getBigImagePath()));
							course.setPicUrl((AppConfig.serverUrl + courseItem.getImagePath()));
							course.setId((courseItem.getId()));
							course.setStartDate("" + courseItem.getStartDate());
							course.setEndDate("" + courseItem.getEndDate());
							course.setTitle(courseItem.getTitle());
							course.setCredit(String.valueOf(courseItem.getCredit()));
							course.setLearnStatus(courseItem.getLearnStatus());
							course.setProgress(courseItem.getProgress());
							course.setRequiredPoints(courseItem.getRequiredPoints()); //设置需要积分

							String examPeopleCount = "" + courseItem.getExamPeopleCount();
							if (examPeopleCount.isEmpty()) {
								examPeopleCount = "0";
							}
							course.setExamPeopleCount(examPeopleCount);

							String staffId = "" + courseItem.getStaffId();
							if (!staffId.isEmpty()) {
								course.setStaffId(staffId);
							}

							course.setIsRequired(courseItem.getIsRequired() ? "1" : "0");
							course.setCategoryName(courseItem.getCategoryName());
							course.setIsFavorite(courseItem.getIsFavorite() ? "1" : "0");
							course.setDefaultImageRes(R.drawable.my_course_default);
							course.setScore(courseItem.getScore());
							course.setScoreText("" + courseItem.getScore());
							course.setTeacherName(courseItem.getTeacherName());
							course.setTeacherTitle(courseItem.getTeacherTitle());
							courseItems.add(course);
						}
						// Moving pageIndex past 1 makes the next request start after the rows the
						// adapter holds.
						pageIndex++;
						handler.sendEmptyMessage(0);
					} else {
						loadState = 2;
						refreshView.setTag(Integer.valueOf(loadState));
						courseAdapter.isLoadMore = false;
						handler.sendEmptyMessage(0);
					}

				} else {
					loadState = 2;
					refreshView.setTag(Integer.valueOf(loadState));
					courseAdapter.isLoadMore = false;
					handler.sendEmptyMessage(0);
				}
			}
		}
	}

	@Override
	public void onError() {
		loadState = 1;
		refreshView.setTag(Integer.valueOf(loadState));
		courseItems.clear();
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onCancel() {
		loadState = 1;
		loading = false;
	}

	/**
	 * Created with the activity, so it runs on the main thread, and the callbacks reach the views
	 * through it. The list it applies depends on searchMode when the message is handled, not when
	 * it was sent. In category mode, message 1 hides the grid and any other value shows it.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(searchMode){
				courseAdapter.setData(courseItems);
				loadingView.setVisibility(View.INVISIBLE);
				updateListState();
				loading = false;
			}else{
				sortAdapter.setData(sortItems);
				loadingView.setVisibility(View.INVISIBLE);
				if(msg.what ==1){
					sortGrid.setVisibility(View.INVISIBLE);
				} else {
					sortGrid.setVisibility(View.VISIBLE);
				}
				updateListState();
				loading = false;
			}
		}
	};

	private void updateListState() {
		// There is no more data once the adapter holds at least totalCount rows. With totalCount
		// 0, as after entering or leaving search, this is always true.
		courseListView.setNoMoreData(courseAdapter.getCount() >= totalCount);
		lastRefreshDate = new Date();
		courseListView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
	}

	/**
	 * Switches the screen to search, cancels any course request and stores the category-mode
	 * values once. It then empties the result list and sets totalCount to 0, so the list shows no
	 * more data until a search runs.
	 */
	private void enterSearchMode() {
		searchMode = true;
		sortGrid.setVisibility(View.INVISIBLE);
		searchLayout.setVisibility(View.VISIBLE);
		refreshView.setTag(Integer.valueOf(0));
		goBackView.setVisibility(View.VISIBLE);

		if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.INVISIBLE);
		}

		if (requestTask != null) {
			requestTask.cancel();
			Logger.debug("请求取消了");
		}
		
		
		
		if (savedPageIndex == -1) {
			savedPageIndex = pageIndex;
		}
		if(savedTotalCount==-1){
			savedTotalCount = totalCount;
		}
		if (savedLoadState == -1) {
			savedLoadState = loadState;
		}
		if (courseAdapter.getCount() > 0) {
			totalCount = 0;
			courseAdapter.isLoadMore = false;
			courseItems.clear();
			courseAdapter.setData(courseItems);
		}
		totalCount = 0;
		updateListState();
	}

	private void initSearchButton() {
		searchButton = (ImageButton) findViewById(R.id.search_btn);
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first tap, while the edit box is not focusable, reveals it and enters search
				// mode; later taps run the search. The back button sets focusable to false again,
				// which restarts this cycle.
				if (loading) {
					ToastUtils.show("正在读取数据请稍等...");
				} else {
					if (!searchEdit.isFocusable()) {
						searchEdit.setVisibility(View.VISIBLE);
						searchEdit.setFocusable(true);
						searchEdit.setFocusableInTouchMode(true);

						if (!searchEdit.getText().toString().trim().isEmpty()) {
							searchEdit.setText("");
						}

						enterSearchMode();
					} else {
						inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

						if (loadingView.getVisibility() == View.INVISIBLE)
							loadingView.setVisibility(View.VISIBLE);

						refreshView.setTag(Integer.valueOf(0));

						// Any running course request is cancelled before the list is reset to page
						// 1 and the new keyword is loaded.
						if (requestTask != null) {
							requestTask.cancel();
							Logger.debug("请求取消了");
						}
						courseAdapter.isLoadMore = false;
						if (courseAdapter.getCount() > 0) {
							courseItems.clear();
							courseAdapter.setData(courseItems);
						}

						pageIndex = 1;
						totalCount = 0;
						updateListState();
						loadingView.setVisibility(View.VISIBLE);
						keyword = searchEdit.getText().toString().trim();

						loadCourses(keyword);
					}
				}
			}
		});
	}

	private void initBackButton() {
		goBackView = (LinearLayout) findViewById(R.id.goBack);
		goBackView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves search: hides the search widgets, cancels the course request, and
				// restores the pageIndex and loadState saved by enterSearchMode, resetting their
				// -1 sentinels. totalCount is set to 0 rather than restored. The grid is redrawn
				// from the sortItems it already has, with no new request.
				inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
				searchMode = false;
				sortGrid.setVisibility(View.VISIBLE);
				searchLayout.setVisibility(View.INVISIBLE);
				goBackView.setVisibility(View.INVISIBLE);
				searchEdit.setVisibility(View.INVISIBLE);

				if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
					searchEdit.setText("");
				}

				if (searchEdit.isFocusable()) {
					searchEdit.setFocusable(false);
				}
				if (loadingView.getVisibility() == View.VISIBLE) {
					loadingView.setVisibility(View.INVISIBLE);
				}
				if (refreshView.getVisibility() == View.VISIBLE) {
					refreshView.setVisibility(View.INVISIBLE);
				}
				if (requestTask != null) {
					requestTask.cancel();
					Logger.debug("请求取消了");
				}
				
				keyword = "";
				pageIndex = savedPageIndex;
				savedPageIndex = -1;
				totalCount = 0;
				savedTotalCount = -1;
				loadState = savedLoadState;
				savedLoadState = -1;
				refreshView.setTag(Integer.valueOf(loadState));

				courseItems.clear();
				sortAdapter.notifyDataSetChanged();
				updateListState();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Cancels the course request and resets loading, keyword, the course list and the load
		// state. pageIndex and totalCount end with the saved values, which are -1 when search mode
		// was not active.
		super.onDestroy();
		totalCount = 0;
		handler.removeMessages(0);
		if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.INVISIBLE);
		}
		if (refreshView.getVisibility() == View.VISIBLE) {
			refreshView.setVisibility(View.INVISIBLE);
		}
		loading=false;
		if (requestTask != null) {
			requestTask.cancel();
		}
		pageIndex = 1;
		totalCount = 0;
		handler.removeMessages(0);
		keyword = "";
		pageIndex = savedPageIndex;
		savedPageIndex = -1;
		totalCount = savedTotalCount;
		savedTotalCount = -1;
		
		courseItems.clear();
		loadState = 0;
	}
}
