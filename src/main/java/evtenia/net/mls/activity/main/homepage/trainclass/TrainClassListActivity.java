/*
 * Shows a paged, pull-to-refresh list of training classes that it fetches over HTTP as protobuf,
 * and adds a keyword search mode. loadData guards on isLoading, then sendRequest builds the
 * request from pageIndex and the adapter's row count and hands it to HttpTask. The activity is the
 * callback: onFinish converts the response into trainClassList, or onError empties it, and either
 * one posts to the handler. The handler gives the list to the adapter, hides the spinner, updates
 * the footer and clears isLoading. Entering search mode stores pageIndex, totalCount and loadState
 * in the saved fields, and the back button puts them back.
 */
package evtenia.net.mls.activity.main.homepage.trainclass;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.homepage.trainclass.adapter.TrainClassListAdapter;
import evtenia.net.mls.entity.trainclass.TrainClassInfo;
import evtenia.net.mls.proto.message.request.TrainClassListRequestProtos;
import evtenia.net.mls.proto.message.response.TrainClassListResponseProtos;
import evtenia.net.mls.proto.message.response.TrainClassProtos;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.ToastUtils;

/**
 * 培训班列表
 * ---TrainClassListActivity
 */
@SuppressLint("HandlerLeak")
public class TrainClassListActivity extends BaseActivity implements RequestCallback{
	private XListView listView;// 课程列表xListView
	private LinearLayout backLayout;// 返回button
	private ImageView searchButton;// 搜索button
	private TextView backText;// 返回text
	private TextView titleText;// title text
	private TrainClassListAdapter adapter;// 课程列表适配器
	private EditText searchEditText;// 搜索etxt
	/**
	 * Holds only the rows of the latest response: onFinish and onError clear it before filling it,
	 * and the handler passes it to adapter.setData.
	 */
	private final ArrayList<TrainClassInfo> trainClassList = new ArrayList<TrainClassInfo>();// 课程数据集合
	private Date refreshDate;// 最近更新时间
	private RelativeLayout loadingView;// 加载进度
	/**
	 * Set in loadData and cleared by the handler, onCancel, sendRequest's catch block and
	 * onDestroy; while it is true, loadData and the search button only show a toast.
	 */
	private boolean isLoading = false;// 读取标记
	/**
	 * Value 1 makes sendRequest ask from index 1; onFinish increments it only after a non-empty
	 * page.
	 */
	private int pageIndex = 1;// 页码
	String fromModule;// 来源模块
	/**
	 * -1 means nothing is saved; enterSearchMode saves only into an empty slot, so entering search
	 * again keeps the first pre-search value until the back button restores it and resets the slot
	 * to -1.
	 */
	private int savedPageIndex = -1;// 暂存页码
	private int savedTotalCount = -1;// 暂存课程总数
	private HttpTask request;// 请求类
	private int totalCount;// 课程总数
	private InputMethodManager inputMethodManager;//隐藏软键盘
	private LinearLayout noCoursesLayout;//没有课程
	
	private int type;// 列表类型
	private String searchKeyword;// 搜索词
	private RelativeLayout clickRefreshView;// 获取失败页
	/**
	 * Every change is also written as the plain tag of clickRefreshView, so the view carries the
	 * same 0, 1 or 2.
	 */
	private int loadState;// 课程状态 0初始化 1请求失败 2没有课程
	private int savedLoadState = -1;// 暂存课程状态
	/**
	 * 处理器
	 */
	private final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Results from onFinish and onError both pass through here, so isLoading is cleared
			// only after the adapter has the new rows and the footer state is updated.
			adapter.setData(trainClassList);
			loadingView.setVisibility(View.INVISIBLE);
			refreshListState();
			isLoading = false;
		}
	};

	/**
	 * 创建时执行 设置布局
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trainclass_list);
		inputMethodManager=(InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		// Defaults to -1 when the extra is absent; sendRequest sends type 2 only for 2 and sends 0
		// for any other value.
		type=this.getIntent().getIntExtra("type", -1);// 列表类型
		initViews();
	}
	/**
	 * 初始化
	 */
	private void initViews() {
		// 无离线任务
		noCoursesLayout = (LinearLayout) findViewById(R.id.no_offline_courses);
		clickRefreshView = (RelativeLayout) findViewById(R.id.clickRefreshView);
		// -1 marks the state before any load; the child views are stored as keyed tags under their
		// own ids.
		clickRefreshView.setTag(-1);
		ImageView imageView = (ImageView) clickRefreshView.findViewById(R.id.refresh_hand_btn);
		clickRefreshView.setTag(R.id.refresh_hand_btn, imageView);
		TextView textView = (TextView) clickRefreshView.findViewById(R.id.txt_loading);
		clickRefreshView.setTag(R.id.txt_loading, textView);

		loadingView = (RelativeLayout) findViewById(R.id.loadingView);
		searchEditText = (EditText) findViewById(R.id.search_et);

		listView = (XListView) findViewById(R.id.learnningListView);

		listView.setXListViewListener(new XListView.XListViewListener() {
			public void onRefresh() {// 下拉刷新
				// Pull-down restarts from page 1; the stored keyword is reused only when search
				// mode is on and the keyword is non-empty, otherwise the full list is requested.
				adapter.loadMore=false;
				pageIndex = 1;
				if (!TextUtils.isEmpty(searchKeyword) && adapter.searchMode) {// 搜索模式
					loadData(searchKeyword);
				} else {
					loadData("");
				}
			}

			public void onLoadMore() {// 上拉加载
				// Once the adapter already shows totalCount rows or more, load-more starts over
				// from page 1. For example, with 20 shown and a total of 20, pageIndex becomes 1
				// and the request asks from index 1.
				if (adapter.getCount() >= totalCount) {// 以读完现有课程
					pageIndex = 1;
					adapter.loadMore=false;
				}
				if (!TextUtils.isEmpty(searchKeyword) && adapter.searchMode) {// 搜索模式
					loadData(searchKeyword);
				} else {
					loadData("");
				}
			}

			public void onUpdateRefreshTime() {// 更新刷新时间
				refreshDate = new Date();
				String time = DateFormatUtil.format(refreshDate);
				listView.setRefreshTime(time);
			}
		});

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			/**
			 * 滑动状态变化
			 */
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			/**
			 * 滚动时执行
			 */
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Fires when the first row is visible and every row but one is on screen, meaning
				// the list fits in view; the footer is then updated with the flags false and true.
				if ((firstVisibleItem == 0)
						&& (visibleItemCount == totalItemCount - 1)) {
					listView.updateFooter(false, true);
				}
			}
		});
		adapter = new TrainClassListAdapter(this);
		adapter.setType(type);
		listView.setAdapter(adapter);
		listView.setClickRefreshEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);

		listView.setClickRefreshView(clickRefreshView, new View.OnClickListener() {
			public void onClick(View view) {
				// Tapping the failure view shows the spinner, hides itself and reloads page 1,
				// using the same keyword rule as pull-down.
				loadingView.setVisibility(View.VISIBLE);
				clickRefreshView.setVisibility(View.INVISIBLE);
				pageIndex = 1;
				adapter.loadMore=false;
				// 刷新
				if (!TextUtils.isEmpty(searchKeyword) && adapter.searchMode) {// 搜索模式
					loadData(searchKeyword);
				} else {
					loadData("");
				}

			}
		});
	}

	/**
	 * 恢复时执行，列表为空时读取数据
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Loads only when the adapter is empty and no request is running, so returning to a filled
		// list does not fetch again.
		if ((adapter == null || adapter.getCount() <= 0) && !isLoading) {
			loadData("");// 第一次进入
		}
	}

	/**
	 * 读取数据
	 * 
	 * @param searchString
	 */
	private void loadData(String searchString) {
		if (isLoading) {
			ToastUtils.showToast("正在读取数据请稍等...");
		} else {
			// The flag is set before the request goes out so a second trigger is refused.
			// initBackButton runs before initSearchButton, which fills backLayout, titleText and
			// backText before the search listener can reach enterSearchMode.
			isLoading = true;
			sendRequest(searchString);
			initBackButton();
			initSearchButton();
		}
	}

	/**
	 * 读取数据构建请求
	 * 
	 * @param searchString
	 */
	private void sendRequest(String searchString) {
		try {
			TrainClassListRequestProtos.TrainClassListRequest.Builder builder = TrainClassListRequestProtos.TrainClassListRequest.newBuilder();
			// The start index is 1-based: the first page asks from 1, and later pages ask from the
			// current row count plus one. For example, 20 rows shown gives 21.
			if (1 == pageIndex)// 第一页
			{
				builder.setStartIndex(1);
			} else {
				builder.setStartIndex(adapter.getCount() + 1);
			}
		
			// AppConfig.PAGE_SIZE is text. If it does not parse, the exception goes to the catch
			// below.
			builder.setPageSize(Integer.parseInt(AppConfig.PAGE_SIZE));
			builder.setKeyword(searchString);
			if(type==2){
				builder.setType(2);
			}else{
				builder.setType(0);
			}
			
			TrainClassListRequestProtos.TrainClassListRequest requestProto = builder.build();
			request = new HttpTask(AppConfig.trainClassListUrl,
					null);
			request.setRequestData(requestProto.toByteArray());
			request.setCallback((RequestCallback) this);
			// The activity is the callback, so the reply arrives in onFinish, onError or onCancel.
			request.execute((Activity) this);
		} catch (Exception e) {
			// Only the flag is reset here and no handler message is sent, so the spinner and list
			// stay as they were.
			isLoading = false;
			e.printStackTrace();
		}
	}
	/**
	 * 请求完成回调
	 * 
	 * @param data
	 */
	@Override
	public void onFinish(byte[] data) {
		if (data == null) {
			Logger.log("课程读取失败！！！");
			onError();
		} else {
			// A parse failure leaves this null and is then handled like a missing body, through
			// onError.
			TrainClassListResponseProtos.TrainClassListResponse responseProto = null;
			try {
				responseProto = TrainClassListResponseProtos.TrainClassListResponse.parseFrom(data);
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
				Logger.log("课程读取失败！！！");
			}
			if (responseProto == null) {
				Logger.log("课程读取失败！！！");
				onError();
			} else {
				// Cleared before the result code is checked, so a response with no rows still
				// sends an empty list to the adapter.
				trainClassList.clear();
				// Only code 1 is treated as data; any other code takes the same path as an empty
				// page and sets state 2.
				if (responseProto.getResult().getCode() == 1) {
					// 有数据返回
					totalCount = responseProto.getTotal();
					List<TrainClassProtos.TrainClass> trainClass = responseProto.getTrainClassList();
					Logger.log("在学total："+totalCount);
					if ((trainClass != null) && (!trainClass.isEmpty())) {
						for (TrainClassProtos.TrainClass trainClassInfo : trainClass) {
							// An empty teacher name or progress string from the server is stored
							// as "无" so that the adapter never receives an empty value.
							TrainClassInfo trainClassData = new TrainClassInfo();
							//key
							trainClassData.setKey(trainClassInfo.getKey());
							// 图片地址
							trainClassData.setImageUrl(trainClassInfo.getImageUrl());
							// 班级名称
							trainClassData.setName(trainClassInfo.getName());
							// 开始时间
							trainClassData.setStartTime(trainClassInfo.getStartTime());
							// 结束时间
							trainClassData.setEndTime(trainClassInfo.getEndTime());
							// 开始报名
							trainClassData.setSignUpStartTime(trainClassInfo.getSignUpStartTime());
							// 结束报名
							trainClassData.setSignUpEndTime(trainClassInfo.getSignUpEndTime());
							//是否评价
							trainClassData.setEvaluated(trainClassInfo.getEvaluated());
							//是否报名
							trainClassData.setSignedUp(trainClassInfo.getSignedUp());
							//题库KEY
							trainClassData.setQuestionBankKey(trainClassInfo.getQuestionBankKey());
							//是否完成
							trainClassData.setFinished(trainClassInfo.getFinished());
							// 讲师名称
							trainClassData.setTeacherName("".equals(trainClassInfo.getTeacherName()) ? "无" : trainClassInfo.getTeacherName());
							// 学习进度
							trainClassData.setProgress("".equals(trainClassInfo.getProgress()) ? "无" : trainClassInfo.getProgress());
							trainClassList.add(trainClassData);
						}
						// Advances only after a non-empty page, so the next load-more asks from
						// the new row count plus one.
						pageIndex++;
						handler.sendEmptyMessage(0);
					} else {
						// An empty page records state 2 and stops load-more, but still posts to
						// the handler so the spinner hides and isLoading clears.
						loadState = 2;
						clickRefreshView.setTag(2);
						adapter.loadMore=false;
						handler.sendEmptyMessage(0);
					}
				} else {
					loadState = 2;
					clickRefreshView.setTag(2);
					adapter.loadMore=false;
					handler.sendEmptyMessage(0);
				}
			}
		}
	}

	/**
	 * 取消事件
	 */
	@Override
	public void onCancel() {
		// Sends no handler message: the adapter and spinner keep their state and only the flags
		// change.
		loadState = 1;
		isLoading = false;
	}

	/**
	 * error事件
	 */
	@Override
	public void onError() {
		// Empties the list and posts to the handler so the adapter is given no rows and the view
		// tag records the failure.
		loadState = 1;
		clickRefreshView.setTag(1);
		trainClassList.clear();
		handler.sendEmptyMessage(0);
	}

	/**
	 * 完成事件
	 */
	private void refreshListState() {
		// Counts as no more data once the adapter holds at least totalCount rows. For example,
		// after a search reset sets totalCount to 0, this is true even for an empty list.
		listView.setNoMoreData(adapter.getCount() >= totalCount);
		refreshDate = new Date();
		String time = DateFormatUtil.format(refreshDate);
		listView.setRefreshTime(time);
	}

	/**
	 * 进入搜索模式
	 */
	private void enterSearchMode() {
		// Cancels any running request before changing state so a late reply cannot fill the list
		// that search mode has just emptied.
		clickRefreshView.setTag(0);
		backLayout.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.GONE);
		backText.setVisibility(View.VISIBLE);
		if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.INVISIBLE);
		}

		if (request != null) {
			request.cancel();
			Logger.log("请求取消了");
		}
		// Each slot is filled only when empty, which keeps the pre-search values across repeated
		// entries into search mode.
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
		// When rows are shown, totalCount drops to 0 and the adapter is given an empty list, so
		// refreshListState then marks the list as having no more data.
		if (adapter.getCount() > 0) {
			totalCount = 0;
			adapter.loadMore=false;
			trainClassList.clear();
			adapter.setData(trainClassList);
		}
		refreshListState();
	}
	/**
	 * 搜索按钮
	 */
	private void initSearchButton() {
		searchButton = (ImageButton) findViewById(R.id.search_btn);
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isLoading) {
					ToastUtils.showToast("正在读取数据请稍等...");
				} else {
					// Focusability of the edit text decides the branch: the first tap makes it
					// visible and focusable and enters search mode, and the back button turns
					// focus off again.
					if (!searchEditText.isFocusable()) {// 进入搜索模式
						searchEditText.setVisibility(View.VISIBLE);
						searchEditText.setFocusable(true);
						searchEditText.setFocusableInTouchMode(true);
						if (!searchEditText.getText().toString().trim().isEmpty()) {
							searchEditText.setText("");
						}
						enterSearchMode();
					} else {// 执行搜索
						// A later tap runs the search: it hides the keyboard, cancels any request,
						// empties the list and restarts from page 1 with totalCount 0.
						inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
						if (loadingView.getVisibility() == View.INVISIBLE) {
							loadingView.setVisibility(View.VISIBLE);
						}
						clickRefreshView.setTag(0);
						if (request != null) {
							request.cancel();
							Logger.log("请求取消了");
						}
						adapter.loadMore=false;
						if (adapter.getCount() > 0) {
							trainClassList.clear();
							adapter.setData(trainClassList);
						}
						pageIndex = 1;
						totalCount = 0;
						refreshListState();
						loadingView.setVisibility(View.VISIBLE);
						// The trimmed keyword is kept so that pull-down, load-more and the failure
						// view repeat the same search.
						searchKeyword = searchEditText.getText().toString().trim();
						loadData(searchKeyword);
					}
				}
			}
		});
	}
	/**
	 * 返回上级
	 */
	private void initBackButton() {
		backText = (TextView) findViewById(R.id.back_text);
		titleText = (TextView) findViewById(R.id.subjectTitle_tv);
		backLayout = (LinearLayout) findViewById(R.id.goBack);
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaving search mode undoes enterSearchMode: it hides the search box, cancels the
				// request, clears the keyword and restores the saved paging, total and state.
				if (adapter.searchMode) {// 搜索模式返回
					inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
					searchEditText.setVisibility(View.INVISIBLE);
					titleText.setVisibility(View.VISIBLE);
					backText.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
						searchEditText.setText("");
					}
					if (searchEditText.isFocusable()) {
						searchEditText.setFocusable(false);
					}
					if (loadingView.getVisibility() == View.VISIBLE) {
						loadingView.setVisibility(View.INVISIBLE);
					}
					if (clickRefreshView.getVisibility() == View.VISIBLE) {
						clickRefreshView.setVisibility(View.INVISIBLE);
					}
					if (request != null) {
						request.cancel();
						Logger.log("请求取消了");
					}
					searchKeyword = "";
					adapter.searchMode = false;
					// Each saved value is copied back and its slot is set to -1 so that the next
					// entry into search mode saves afresh.
					pageIndex = savedPageIndex;
					savedPageIndex = -1;
					totalCount = savedTotalCount;
					savedTotalCount = -1;
					loadState = savedLoadState;
					savedLoadState = -1;
					
					// The adapter's restoreData is called and the list is redrawn before the
					// footer and the empty hint are worked out from its row count.
					adapter.restoreData();
					adapter.notifyDataSetChanged();
					noCoursesLayout.setVisibility(View.GONE);
					clickRefreshView.setTag(loadState);
					refreshListState();
					/**
					 * 列表为空时显示无课程提示
					 */
					if (adapter != null && adapter.getCount() != 0){
						noCoursesLayout.setVisibility(View.GONE);
					}else{
						noCoursesLayout.setVisibility(View.VISIBLE);
					}
				} else if ("offLine".equals(fromModule)){// 离线学习入口返回时弹出对话框
					showDialog(EXIT_OFFICE_DIALOG);
				}else{
					finish();
				}
			}
		});
	}
	/**
	 * 销毁
	 */
	@SuppressLint("Override")
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending handler messages are removed so handleMessage cannot touch the views after
		// destroy, and any running request is cancelled.
		totalCount = 0;
		handler.removeMessages(0);
		if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.INVISIBLE);
		}
		if (clickRefreshView.getVisibility() == View.VISIBLE) {
			clickRefreshView.setVisibility(View.INVISIBLE);
		}
		isLoading = false;
		if (request != null) {
			request.cancel();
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
		trainClassList.clear();
		loadState = 0;
	}
}
