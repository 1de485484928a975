/*
 * Shows a paged, searchable list of topics fetched from the server as protobuf messages, with
 * pull-to-refresh, load-more and tap-to-retry. Each load goes through loadTopics, which refuses to
 * start while the loading flag is set, then getTopicListRequest, which sends an AnswerListRequest
 * through HttpTask with this activity as callback. onFinish parses the CourseListResponse into
 * topicList, records a loadState that it mirrors into refreshView's tag, and messages the handler,
 * which pushes the list to the adapter and clears the loading flag. Entering search mode saves
 * pageNo, totalCount and loadState once into the saved fields, using -1 as "nothing saved", and
 * the back button restores them.
 */
package evtenia.net.mls.activity.main.mine.mysign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.mine.mysign.adapter.MySignAdapter;
import evtenia.net.mls.model.topic.Topic;
import evtenia.net.mls.proto.message.request.AnswerProto;
import evtenia.net.mls.proto.message.response.CourseListProto;
import evtenia.net.mls.proto.message.response.CourseProto;
import evtenia.net.mls.proto.message.response.ResponseWrapper2;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.StringUtils;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.utils.Logger;

/**
 * 我的报名
 */
public class MySignActivity extends BaseActivity implements RequestCallback {

	private LayoutInflater inflater;
	private ImageView searchButton;
	private RelativeLayout loadingView, refreshView;
	private XListView questionListView;
	private EditText searchEditText;
	/**
	 * Set before a request starts and cleared by the handler, by onCancel, by onDestroy or when
	 * building a request throws; while it is true, loadTopics and the search button only show a
	 * toast.
	 */
	private boolean loading = false;
	/**
	 * One-based number of the next page to request; it grows only after a non-empty page arrives.
	 */
	private int pageNo = 1;
	/**
	 * Copies of pageNo and totalCount taken on entering search mode, where -1 means no copy is
	 * held.
	 */
	private int savedPageNo = -1, savedTotalCount = -1;

	private MySignAdapter adapter;
	private Date refreshDate;
	private TextView titleView, backTextView;
	private LinearLayout addTopicHeadLayout;
	private HttpTask request;
	private String searchKeyword;
	/**
	 * Total number of items the server reports; refreshListState compares the adapter's count with
	 * it to decide whether more data exists.
	 */
	private int totalCount;
	/**
	 * Holds only the page from the latest response, because onFinish clears it before filling it.
	 */
	private ArrayList<Topic> topicList;
	private InputMethodManager inputMethodManager;

	long plateId;
	long userId;
	String plateTitle = "";
	private LinearLayout goBackLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_sign);
		// A missing extra gives 0, which initViews treats as the user's own sign-up list.
		plateId = getIntent().getLongExtra("plateid", 0);
		plateTitle = getIntent().getStringExtra("platetitle");
		inflater = LayoutInflater.from(this);
		userId = ((MlsApplication) MySignActivity.this.getApplication()).getUserInfo().getUserId();
		topicList = new ArrayList<Topic>();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		initViews();
	}

	private void initViews() {
		initBackButton();
		initSearchButton();

		titleView = (TextView) findViewById(R.id.subjectTitle_tv);
		titleView.setText("板块");

		addTopicHeadLayout = (LinearLayout) findViewById(R.id.add_topic_head_lyt);

		// With no plate the title comes from a string resource and the add-topic header is hidden;
		// otherwise a non-empty plate title replaces the placeholder text.
		if (0 == plateId) {
			titleView.setText(getResources().getText(R.string.info_mysign));
			addTopicHeadLayout.setVisibility(View.GONE);
		} else {
			if (plateTitle != null && !plateTitle.equals("")) {
				titleView.setText(plateTitle);
			}
		}

		refreshView = (RelativeLayout) findViewById(R.id.clickRefreshView);
		// The plain tag carries the load state, -1 before any load and then the same codes as
		// loadState; the keyed tags store the refresh view's icon and text so they can be fetched
		// without another lookup.
		refreshView.setTag(-1);
		ImageView iv = (ImageView) refreshView.findViewById(R.id.refresh_hand_btn);
		refreshView.setTag(R.id.refresh_hand_btn, iv);
		TextView textView = (TextView) refreshView.findViewById(R.id.txt_loading);
		refreshView.setTag(R.id.txt_loading, textView);
		loadingView = (RelativeLayout) findViewById(R.id.loadingView);
		searchEditText = (EditText) findViewById(R.id.search_et);

		questionListView = (XListView) findViewById(R.id.question_listview);
		questionListView.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onUpdateRefreshTime() {
				refreshDate = new Date();
				String str = DateFormatUtil.format(refreshDate);
				questionListView.setRefreshTime(str);
			}

			@Override
			public void onLoadMore() {
				// Once every reported item is shown, paging restarts at page 1 instead of asking
				// past the end.
				if (adapter.getCount() >= totalCount) {
					pageNo = 1;
					adapter.inLoading = false;
				}
				// The keyword is reused only while the adapter is still in search mode, so a
				// leftover keyword after leaving search is ignored.
				if (!TextUtils.isEmpty(searchKeyword) && adapter.inSearchMode) {
					loadTopics(searchKeyword);
				} else {
					loadTopics("");
				}
			}

			@Override
			public void onRefresh() {
				adapter.inLoading = false;
				pageNo = 1;
				if (!TextUtils.isEmpty(searchKeyword) && adapter.inSearchMode) {
					loadTopics(searchKeyword);
				} else {
					loadTopics("");
				}
			}
		});

		questionListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// When the list starts at the top and every row but one is visible, the footer is
				// updated with these two flags.
				if (firstVisibleItem == 0 && visibleItemCount == totalItemCount - 1) {
					questionListView.updateFooter(false, true);
				}
			}
		});

		adapter = new MySignAdapter(this);
		adapter.setPlateId(plateId);
		questionListView.setAdapter(adapter);
		questionListView.setClickRefreshEnable(true);
		questionListView.setPullRefreshEnable(true);
		questionListView.setPullLoadEnable(true);
		questionListView.setClickRefreshView(refreshView, new View.OnClickListener() {
			public void onClick(View paramView) {
				loadingView.setVisibility(View.VISIBLE);
				refreshView.setVisibility(View.INVISIBLE);
				pageNo = 1;
				adapter.inLoading = false;
				if (!TextUtils.isEmpty(searchKeyword) && adapter.inSearchMode) {
					loadTopics(searchKeyword);
				} else {
					loadTopics("");
				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs a first load only when the list is empty and no request is in flight, resetting the
		// page to 1 and the total to 0 before asking.
		if ((adapter == null || adapter.getCount() <= 0) && !loading) {
			refreshView.setTag(0);
			adapter.inLoading = false;
			if (adapter.getCount() > 0) {
				topicList.clear();
				adapter.setData(topicList);
			}
			pageNo = 1;
			totalCount = 0;
			refreshListState();
			loadTopics("");
		}
	}

	/**
	 * 加载Topic列表
	 */
	private void loadTopics(String courseName) {
		// A second call during a load is dropped with a toast rather than queued.
		if (loading) {
			ToastUtils.show("正在读取数据请稍等...");
			return;
		} else {
			loading = true;
			getTopicListRequest(courseName);
		}
	}

	public void getTopicListRequest(String courseName) {
		try {
			// Set again here because this method is public and can be called without loadTopics.
			loading = true;
			AnswerProto.AnswerListRequest.Builder builder = AnswerProto.AnswerListRequest.newBuilder();
			builder.setUserId(String.valueOf(userId));

			// The start index is 1-based. Later pages start after the pages already loaded, so
			// with a page size of 20 the second page starts at 21.
			if (1 == pageNo) {
				builder.setStartIndex(1);
			} else {
				// For example, with a page size of 10 and pageNo 3, the start index is 2 × 10 + 1
				// = 21.
				builder.setStartIndex((pageNo - 1) * Integer.parseInt(AppConfig.PAGE_SIZE) + 1);
			}

			builder.setPageSize(Integer.parseInt(AppConfig.PAGE_SIZE));
			builder.setKeyword(courseName);

			AnswerProto.AnswerListRequest listRequest = builder.build();
			request = new HttpTask(AppConfig.topicListUrl, null);
			request.setRequestData(listRequest.toByteArray());
			request.setCallback(this);
			request.execute(this);
		} catch (Exception localException) {
			// Any failure while building or sending, including a page size that does not parse as
			// a number, clears the flag so later loads are not blocked.
			loading = false;
		}
	}

	@Override
	public void onFinish(byte[] result) {
		if (result != null && result.length != 0) {
			CourseListProto.CourseListResponse localCourseListResponse = null;
			try {
				// A parse failure leaves the response null, so the null branch below also runs.
				localCourseListResponse = CourseListProto.CourseListResponse.parseFrom(result);
			} catch (InvalidProtocolBufferException e1) {
				e1.printStackTrace();
				Logger.log("课程读取失败！！！");
				loadState = 2;
				refreshView.setTag(2);
				adapter.inLoading = false;
				handler.sendEmptyMessage(0);
			}

			if (null == localCourseListResponse) {
				Logger.log("课程读取失败！！！");
				loadState = 2;
				refreshView.setTag(2);
				adapter.inLoading = false;
				handler.sendEmptyMessage(0);
			} else {
				// The previous page is discarded, so on a non-success status the handler receives
				// an empty list.
				topicList.clear();

				ResponseWrapper2.ResponseStatus localResponseStatus = localCourseListResponse.getStatus();
				// Status 1 is success; status 0 with a message sets state 3 and sends message 1;
				// any other case sets state 2.
				if (localResponseStatus.getCode() == 1) {

					totalCount = localCourseListResponse.getTotalCount();
					List<CourseProto.CourseItem> itemList = localCourseListResponse.getItemList();
					Logger.log("在学total：" + totalCount);

					if (itemList != null && !itemList.isEmpty()) {
						for (CourseProto.CourseItem item : itemList) {
							Topic topic = new Topic();
							topic.setId(item.getId());
							topic.setTitle(item.getTitle());
							topic.setState(item.getState());

							topicList.add(topic);
						}
						// The page counter advances only when items arrived, so an empty page is
						// asked for again on the next load.
						pageNo++;
						handler.sendEmptyMessage(0);
					} else {
						loadState = 2;
						refreshView.setTag(2);
						adapter.inLoading = false;
						handler.sendEmptyMessage(0);
					}
				} else if (localResponseStatus.getCode() == 0) {
					// Message 1 makes the handler hide the search button and the add-topic header
					// as well as showing the list.
					if (!StringUtils.isEmpty(localResponseStatus.getMessage())) {
						loadState = 3;
						refreshView.setTag(3);
						adapter.inLoading = false;
						handler.sendEmptyMessage(1);
					} else {
						loadState = 2;
						refreshView.setTag(2);
						adapter.inLoading = false;
						handler.sendEmptyMessage(0);
					}
				} else {
					loadState = 2;
					refreshView.setTag(2);
					adapter.inLoading = false;
					handler.sendEmptyMessage(0);
				}
			}
		} else {
			Logger.log("课程读取失败！！！");
			loadState = 2;
			refreshView.setTag(2);
			adapter.inLoading = false;
			handler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onError() {
		// An error records state 1 and shows an empty list; the loading flag is cleared when the
		// handler runs.
		loadState = 1;
		refreshView.setTag(1);
		topicList.clear();
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onCancel() {
		// A cancel records state 1, clears the loading flag and sends nothing to the handler.
		loadState = 1;
		loading = false;
	}

	private void refreshListState() {
		// The list is marked as having no more data when the adapter already holds at least the
		// reported total, which is true at once when both are 0.
		questionListView.setNoMoreData(adapter.getCount() >= totalCount);
		refreshDate = new Date();
		questionListView.setRefreshTime(DateFormatUtil.format(refreshDate));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		totalCount = 0;
		// Pending list updates are dropped so the handler does not touch views after the activity
		// is destroyed.
		handler.removeMessages(0);
		if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.INVISIBLE);
		}
		if (refreshView.getVisibility() == View.VISIBLE) {
			refreshView.setVisibility(View.INVISIBLE);
		}
		loading = false;
		if (request != null) {
			request.cancel();
		}

		adapter.inSearchMode = false;
		pageNo = 1;
		totalCount = 0;
		handler.removeMessages(0);
		searchKeyword = "";
		// After clearing the search state, the page and total are set from the saved copies, which
		// become -1 if no search was entered, and the saved markers are reset.
		pageNo = savedPageNo;
		savedPageNo = -1;
		totalCount = savedTotalCount;
		savedTotalCount = -1;
		topicList.clear();

		loadState = 0;
	}

	/**
	 * 空白页的加载状态
	 * 0 - 正在加载
	 * 1 - 读取出错
	 * 2 - 读取失败或结果为空
	 * 3 - 服务端返回提示信息
	 */
	private int loadState;

	/**
	 * Runs on the thread that created the activity, so network results touch views, the adapter
	 * and the loading flag only there.
	 */
	private final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Message 0 only shows the list; message 1 also hides the search controls.
			if (msg.what == 1) {
				searchButton.setVisibility(View.INVISIBLE);
				addTopicHeadLayout.setVisibility(View.INVISIBLE);
			}

			adapter.setData(topicList);
			loadingView.setVisibility(View.INVISIBLE);
			refreshListState();
			loading = false;

		}
	};

	private void enterSearchMode() {
		refreshView.setTag(0);
		goBackLayout.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.GONE);
		backTextView.setVisibility(View.VISIBLE);

		if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.INVISIBLE);
		}
		if (request != null) {
			request.cancel();
			Logger.log("请求取消了");
		}

		// Each value is saved only when no copy is held, so entering search twice keeps the state
		// from before the first search.
		if (savedPageNo == -1)
			savedPageNo = pageNo;

		if (savedTotalCount == -1)
			savedTotalCount = totalCount;

		if (savedLoadState == -1)
			savedLoadState = loadState;

		adapter.inSearchMode = true;
		// The normal list is emptied from the adapter and the total is set to 0 so the search
		// starts from a blank list.
		if (adapter.getCount() > 0) {
			totalCount = 0;
			adapter.inLoading = false;
			topicList.clear();
			adapter.setData(topicList);
		}

		refreshListState();
	}

	private void initSearchButton() {
		searchButton = (ImageButton) findViewById(R.id.search_btn);

		searchButton.setVisibility(View.INVISIBLE);

		searchButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View paramAnonymousView) {
				if (loading) {
					ToastUtils.show("正在读取数据请稍等...");
					return;
				}
				// The first tap makes the edit box visible and focusable and switches to search
				// mode; a tap while it is already focusable runs the search.
				if (!searchEditText.isFocusable()) {
					searchEditText.setVisibility(View.VISIBLE);
					searchEditText.setFocusable(true);
					searchEditText.setFocusableInTouchMode(true);
					if (!searchEditText.getText().toString().trim().isEmpty()) {
						searchEditText.setText("");
					}

					enterSearchMode();
					return;
				}

				// 搜索关键字
				inputMethodManager.hideSoftInputFromWindow(
						searchEditText.getWindowToken(), 0);

				// The keyboard is hidden, any running request is cancelled and paging is reset to
				// page 1 before the trimmed keyword is sent.
				if (loadingView.getVisibility() == View.INVISIBLE) {
					loadingView.setVisibility(View.VISIBLE);
				}

				refreshView.setTag(0);
				if (request != null) {
					request.cancel();
					Logger.log("请求取消了");
				}
				adapter.inLoading = false;
				if (adapter.getCount() > 0) {
					topicList.clear();
					adapter.setData(topicList);
				}

				pageNo = 1;
				totalCount = 0;
				refreshListState();

				loadingView.setVisibility(View.VISIBLE);
				searchKeyword = searchEditText.getText().toString().trim();
				loadTopics(searchKeyword);
			}
		});
	}

	private void initBackButton() {
		backTextView = (TextView) findViewById(R.id.back_text);
		goBackLayout = (LinearLayout) findViewById(R.id.goBack);
		goBackLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// In search mode the back button leaves search and restores the saved paging
				// state; otherwise it closes the activity.
				if (adapter.inSearchMode) {
					searchEditText.setVisibility(View.INVISIBLE);
					titleView.setVisibility(View.VISIBLE);
					backTextView.setVisibility(View.GONE);

					if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
						searchEditText.setText("");
					}
					if (searchEditText.isFocusable()) {
						searchEditText.setFocusable(false);
					}
					if (loadingView.getVisibility() == View.VISIBLE)
						loadingView.setVisibility(View.INVISIBLE);
					if (refreshView.getVisibility() == View.VISIBLE)
						refreshView.setVisibility(View.INVISIBLE);
					if (request != null) {
						request.cancel();
						Logger.log("请求取消了");
					}
					searchKeyword = "";
					adapter.inSearchMode = false;
					// The saved values are restored and their markers reset to -1, so the next
					// search saves a fresh copy.
					pageNo = savedPageNo;
					savedPageNo = -1;
					totalCount = savedTotalCount;
					savedTotalCount = -1;

					loadState = savedLoadState;
					savedLoadState = -1;
					// The adapter is asked to bring back its earlier list and redraw, and
					// refreshView's tag is set back to the restored state.
					adapter.restoreList();
					adapter.notifyDataSetChanged();
					refreshView.setTag(loadState);
					refreshListState();

				} else {
					MySignActivity.this.finish();
				}
			}
		});
	}

	/**
	 * Copy of loadState taken on entering search mode, with -1 meaning no copy is held.
	 */
	private int savedLoadState = -1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// A result code of 1 reloads from page 1, keeping the keyword only while search mode is
		// on.
		if (resultCode == 1) {
			adapter.inLoading = false;
			pageNo = 1;
			loadState = 0;
			refreshView.setTag(loadState);
			loadingView.setVisibility(View.INVISIBLE);
			refreshListState();
			if (!TextUtils.isEmpty(searchKeyword) && adapter.inSearchMode) {
				loadTopics(searchKeyword);
			} else {
				loadTopics("");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
