/*
 * Shows a paged list of electronic books fetched from the server as protobuf, with a search mode
 * that temporarily replaces the list. Pull-to-refresh, load-more, the click-to-retry view and the
 * search button all go through startLoad, which checks the loading flag and then calls
 * requestBooks. The HttpTask then calls back onFinish, onError or onCancel on this activity.
 * onFinish and onError refill the shared items list and post to the handler, which hands items to
 * the adapter and clears loading. Entering search saves pageIndex, total and loadState, and the
 * back button restores them.
 */
package evtenia.net.mls.activity.main.homepage.electronicbook;

import android.content.Context;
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
import evtenia.net.mls.activity.main.homepage.electronicbook.adapter.ElectronicBookAdapter;
import evtenia.net.mls.model.trainclass.TrainClass;
import evtenia.net.mls.proto.message.request.ClassRequestProto.ClassRequest;
import evtenia.net.mls.proto.message.response.ClassInfoProto.ClassInfo;
import evtenia.net.mls.proto.message.response.ClassListResponseProto.ClassListResponse;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.utils.Logger;

/**
 * 电子图书
 */
public class ElectronicBookListActivity extends BaseActivity implements RequestCallback {

	private RelativeLayout loadingView;
	private RelativeLayout clickRefreshView;
	private LinearLayout goBackLayout;
	private ImageView searchButton;
	private EditText searchEditText;
	private XListView listView;
	private TextView subjectTitle;
	private TextView backText;
	private InputMethodManager inputMethodManager;
	
	private HttpTask currentRequest;
	
	private ElectronicBookAdapter adapter;
	/**
	 * Each time it changes it is also written into clickRefreshView's tag; that tag is -1 before
	 * any load.
	 */
	private int loadState; //加载状态 (0:正在加载中，1：加载失败，2：数据为空)
	private Date lastRefreshDate;
	/**
	 * Holds only the rows from the latest response: onFinish and onError clear it before
	 * refilling, and the handler passes it to the adapter.
	 */
	private final ArrayList<TrainClass> items = new ArrayList<TrainClass>();
	private int total;
	private boolean loading = false;
	/**
	 * Page to request next; 1 means start over, and any other value makes requestBooks send the
	 * adapter's row count plus one instead.
	 */
	private int pageIndex = 1; // 当前页码
	
	/**
	 * -1 means nothing is saved. enterSearchMode fills these three only when they are -1, so
	 * tapping search again keeps the pre-search values; the back button restores them and sets
	 * them back to -1.
	 */
	private int savedPageIndex = -1; // 搜索之前的pageIndex
	private int savedTotal = -1; // 搜索前的总数
	private String searchKeyword;
	private int savedLoadState = -1; // 搜索时前的加载状态
	
	/**
	 * Runs the UI side of each completed or failed load and is the normal place where loading
	 * returns to false. Every path in onFinish and onError must post a message here, or startLoad
	 * keeps refusing with a toast.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			adapter.setData(items);
			loadingView.setVisibility(View.INVISIBLE);
			refreshListState();
			loading = false;
		}
    };
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_book_list);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews();
    }
	
    /**
     * 初始操作
     */
    private void initViews() {
    	setupBackButton();
        setupSearchButton();
        
        // 容错刷新
		clickRefreshView = (RelativeLayout) findViewById(R.id.clickRefreshView);
		// The tag is -1 before any load and later holds loadState, while the refresh button and
		// its text view are stored under their own id keys.
		clickRefreshView.setTag(-1);
		ImageView refresh_hand_btn = (ImageView) clickRefreshView.findViewById(R.id.refresh_hand_btn);
		clickRefreshView.setTag(R.id.refresh_hand_btn, refresh_hand_btn);
		TextView txt_loading = (TextView) clickRefreshView.findViewById(R.id.txt_loading);
		clickRefreshView.setTag(R.id.txt_loading, txt_loading);
        
        loadingView = (RelativeLayout) findViewById(R.id.loadingView);
    	searchEditText = (EditText) findViewById(R.id.search_et);
    	
        listView = (XListView) findViewById(R.id.learnningListView);
        
        listView.setXListViewListener(new XListView.XListViewListener() {

			@Override
			public void onRefresh() {
				// Pull-to-refresh restarts from page 1 and reuses the search keyword only while
				// the adapter is in search mode.
				adapter.hasMore = false;
				pageIndex = 1;
				if (!TextUtils.isEmpty(searchKeyword) && adapter.searchMode) {
					startLoad(searchKeyword);
				}else {
					startLoad("");
				}
			}

			@Override
			public void onLoadMore() {
				// Once the shown rows reach total, the next request starts again at page 1 instead
				// of asking past the end.
				if (adapter.getCount() >= total) {
					pageIndex = 1;
					adapter.hasMore = false;
				}
				if (!TextUtils.isEmpty(searchKeyword) && adapter.searchMode) {
					startLoad(searchKeyword);
				}else {
					startLoad("");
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
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Matches a list that fits on screen with one row to spare, e.g. 5 visible of 6 in
				// total, and then updates the footer.
				if (firstVisibleItem == 0 && visibleItemCount == totalItemCount - 1) {
					listView.updateFooter(false, true);
				}
			}
		});
        
        adapter = new ElectronicBookAdapter(ElectronicBookListActivity.this);
        listView.setAdapter(adapter);
        
        listView.setClickRefreshEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        
        // 置容错刷新页面
		listView.setClickRefreshView(clickRefreshView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retry shows the spinner, hides the error view and restarts at page 1, using the
				// current keyword only while searching.
				loadingView.setVisibility(View.VISIBLE);
				clickRefreshView.setVisibility(View.INVISIBLE);
				pageIndex = 1;
				adapter.hasMore = false;
				if (!TextUtils.isEmpty(searchKeyword) && adapter.searchMode) {
					startLoad(searchKeyword); //刷新取搜索框里面的数据
				}else {
					startLoad("");
				}
			}
		});
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	// Loads only when nothing is shown and no request is running, so returning to a filled
    	// list does not fetch it again.
    	if ((adapter == null || adapter.getCount() <= 0) && !loading) {
    		startLoad("");
		}
    }
    
    /**
     * 加载数据
     */
    private void startLoad(String keyword) {
		// Allows one request at a time: a second call while loading only shows a toast. loading is
		// reset by the handler, by onCancel, or by a failure inside requestBooks.
		if (loading) {
			ToastUtils.show("正在读取数据请稍等...");
			return;
		}
		
		loading = true;
		requestBooks(keyword);
		
	}
    
    /**
     * 请求电子图书数据
     */
    private void requestBooks(String keyword) {
    	try {
    		ClassRequest.Builder  requestBuilder = ClassRequest.newBuilder();
    		// The page index sent is 1 for a fresh load, otherwise the shown row count plus one;
    		// e.g. 20 rows shown sends 21.
    		if (1 == pageIndex) {
    			requestBuilder.setPageIndex(1);
			}else {
	    		requestBuilder.setPageIndex(adapter.getCount()+1);
			}
    		// A non-numeric classId throws here, and the catch clears loading so later loads are
    		// not blocked.
    		requestBuilder.setClassId(Integer.parseInt(AppConfig.classId));
			requestBuilder.setKeyword(keyword);
			requestBuilder.setType(3);
			ClassRequest request = requestBuilder.build();
			
			currentRequest = new HttpTask(AppConfig.serverUrl, null);
			currentRequest.setRequestData(request.toByteArray());
			currentRequest.setCallback(this);
			currentRequest.execute(this);
			
		} catch (Exception e) {
			loading =false;
			e.printStackTrace();
		}
	} 
	
	@Override
	public void onFinish(byte[] response) {
		if (response == null) {
			Logger.log("课程读取失败！！！");
			onError();
			return;
		}
		ClassListResponse classListResponse = null;
		// A parse failure leaves classListResponse null, which is then handled below as an error.
		try {
			classListResponse = ClassListResponse.parseFrom(response);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
			Logger.log("课程读取失败！！！");
		}
		if (classListResponse == null) {
			Logger.log("课程读取失败！！！");
			onError();
			return;
		}
		items.clear();
		
		// Result code 1 means success; any other code is treated like an empty page (state 2) and
		// shows no error.
		if (classListResponse.getResult().getCode() == 1) {
			total = classListResponse.getTotal();
			List<ClassInfo> infos = classListResponse.getClassesList();
			Logger.log("在学total："+total);
    		if (infos == null || infos.isEmpty()) {
    			// 已加全部数据
    			loadState = 2;
    			clickRefreshView.setTag(loadState);
    			adapter.hasMore = false;
    			handler.sendEmptyMessage(0);
			}else {
				for (ClassInfo classInfo : infos) {
					TrainClass trainClass = new TrainClass();
					trainClass.setId(classInfo.getId());
					trainClass.setName(classInfo.getName());
					trainClass.setDescription(classInfo.getDescription());
					trainClass.setStartTime(classInfo.getStartTime());
					trainClass.setEndTime(classInfo.getEndTime());
					trainClass.setTeacher(classInfo.getTeacher());
					trainClass.setStudentCount(classInfo.getStudentCount());
					trainClass.setProgress(classInfo.getProgress());
					trainClass.setStatus(classInfo.getStatus());
					trainClass.setCreateTime(classInfo.getCreateTime());
					trainClass.setCredit(classInfo.getCredit());
					// An empty cover URL or summary is replaced by the placeholder text 无, so
					// neither field is left empty.
					trainClass.setCoverUrl("".equals(classInfo.getCoverUrl()) ? "无" : classInfo.getCoverUrl());
					trainClass.setSummary("".equals(classInfo.getSummary()) ? "无" : classInfo.getSummary());
					
					items.add(trainClass);
				}
				// pageIndex advances only when rows arrive, so after the first filled page later
				// requests switch to the row-count index.
				pageIndex++;
				handler.sendEmptyMessage(0);
			}
		}else {
			// 已加载全部数据
			loadState = 2;
			clickRefreshView.setTag(loadState);
			adapter.hasMore = false;
			handler.sendEmptyMessage(0);
		}
	}
	
	@Override
	public void onError() {
		// Sets failure state 1 with an empty list, and the handler then clears loading.
		loadState = 1;
		clickRefreshView.setTag(loadState);
		items.clear();
		handler.sendEmptyMessage(0);
	}
	
	@Override
	public void onCancel() {
		// Cancellation posts nothing to the handler, so loading is cleared here directly and the
		// list is left as it is.
		loadState = 1;
		loading = false;
	}
	
	/**
	 * 更新列表中状态（点击刷新或下拉刷新等）
	 */
	private void refreshListState() {
		// With total 0, as right after entering search, any row count passes this check and the
		// list is marked as having no more data.
		listView.setNoMoreData(adapter.getCount() >= total);
		
		lastRefreshDate = new Date();
		listView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
	}
	
	
	/**
     * 进入搜索模式
     */
    private void enterSearchMode() {
    	// Cancels the running request, saves the pre-search paging state once, then empties the
    	// list and total so that results start from nothing.
    	clickRefreshView.setTag(0);
    	
    	goBackLayout.setVisibility(View.VISIBLE);
    	subjectTitle.setVisibility(View.GONE);
    	backText.setVisibility(View.VISIBLE);
    	
    	if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.INVISIBLE);
		}
    	if (null != currentRequest) {
    		currentRequest.cancel();
    		Logger.log("请求取消了");
		}
    	// 保存搜索之前的数据加载状态
    	if (savedPageIndex == -1) {
    		savedPageIndex = pageIndex;
		}
    	
        if (savedTotal == -1) {
			savedTotal = total;
		}
        if (savedLoadState == -1) {
			savedLoadState = loadState;
		}
		
    	adapter.searchMode = true;
    	if (adapter.getCount() > 0) {
    		total = 0;
			adapter.hasMore = false;
    		items.clear();
    		adapter.setData(items);
		}
    	refreshListState();
    }
    
    /**
	 * 搜索按钮的点击事件
	 */
    private void setupSearchButton() {
    	searchButton = (ImageButton) findViewById(R.id.search_btn);
    	searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (loading) {
					ToastUtils.show("正在读取数据请稍等...");
					return;
				}
				// The field's focusability doubles as the state. When it is not focusable, this is
				// the first tap, which opens the field and enters search mode. When it is
				// focusable, the tap runs the search.
				if (!searchEditText.isFocusable()) {
					searchEditText.setVisibility(View.VISIBLE);
					searchEditText.setFocusable(true);
					searchEditText.setFocusableInTouchMode(true);
					if (!searchEditText.getText().toString().trim().isEmpty()) {
						searchEditText.setText("");
					}
					enterSearchMode();
				}else {
					inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
					// 此处要重置.
					if (loadingView.getVisibility() == View.INVISIBLE) {
						loadingView.setVisibility(View.VISIBLE);
					}
					// 重置 clickRefreshView 的 tag 为0
					clickRefreshView.setTag(0);
					if (null != currentRequest) {
						currentRequest.cancel();
						Logger.log("请求取消了");
					}
					adapter.hasMore = false;
					if (adapter.getCount() > 0) {
						items.clear();
						adapter.setData(items);
					}
					pageIndex = 1;
					total = 0;
					refreshListState();
					loadingView.setVisibility(View.VISIBLE);
					
					// The keyword is trimmed; an empty one still starts a load, the same way as a
					// normal list load.
					searchKeyword = searchEditText.getText().toString().trim();
					startLoad(searchKeyword);
				}
			}
		});
    }

    /**
	 * 返回按钮的点击事件
	 */
    private void setupBackButton() {
    	backText = (TextView) findViewById(R.id.back_text);
    	subjectTitle = (TextView) findViewById(R.id.subjectTitle_tv);
        goBackLayout = (LinearLayout) findViewById(R.id.goBack);
        goBackLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 搜索模式下恢复搜索前的状态
				if (adapter.searchMode) {
					inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
					searchEditText.setVisibility(View.INVISIBLE);
					subjectTitle.setVisibility(View.VISIBLE);
					backText.setVisibility(View.GONE);
					// 清空输入框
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
					if (null != currentRequest) {
						currentRequest.cancel();
						Logger.log("请求取消了");
					}
					searchKeyword = "";
					adapter.searchMode = false;
					pageIndex = savedPageIndex;
					savedPageIndex = -1;
					
					total = savedTotal;
					savedTotal = -1;
					
					loadState = savedLoadState;
					savedLoadState = -1;
					
					adapter.reset();
					adapter.notifyDataSetChanged();
					clickRefreshView.setTag(loadState);
					
					refreshListState();
				}else {
					// Outside search mode, back closes the activity.
					finish();
				}
			}
		});
    }
    

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// 清除数据
    	total = 0;
    	// Removing pending messages keeps the handler from touching the adapter or views after
    	// destruction; the running request is also cancelled below.
    	handler.removeMessages(0);
    	if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.INVISIBLE);
		}
    	if (clickRefreshView.getVisibility() == View.VISIBLE) {
			clickRefreshView.setVisibility(View.INVISIBLE);
		}
    	loading = false;
    	if (null != currentRequest) {
    		currentRequest.cancel();
		}
    	adapter.searchMode = false;
		pageIndex = 1;
		total = 0;
		handler.removeMessages(0);
		// 清除搜索前的数据
		searchKeyword = "";
		
		pageIndex = savedPageIndex;
		savedPageIndex = -1;
		
		total = savedTotal;
		savedTotal = -1;
		items.clear();
		loadState = 0;
    }
}
