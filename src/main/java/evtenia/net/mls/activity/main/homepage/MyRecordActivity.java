/*
 * Lists the user's records for one chosen year, optionally filtered by a keyword, fetched page by
 * page from the server through HttpTask with a protobuf request and received through the
 * RequestCallback methods. onResume triggers the first load when nothing is held, and search,
 * pull-to-refresh, load-more and error-view taps all end in requestRecords. The loading flag is
 * set when a request starts and checked by those handlers, so they ignore input while a reply is
 * pending. onFinish parses the reply, appends its entries to the records list shared with the
 * adapter, advances pageIndex, and shows the list, the empty view or the error view.
 */
package evtenia.net.mls.activity.main.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.homepage.adapter.RecordAdapter;
import evtenia.net.mls.model.record.RecordItem;
import evtenia.net.mls.protocol.message.request.record.RecordRequest;
import evtenia.net.mls.protocol.message.response.RecordResponse;
import evtenia.net.mls.proto.message.response.ResponseWrapper2;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.view.timepick.WheelView;
import evtenia.net.mls.view.timepick.YearWheelAdapter;

public class MyRecordActivity extends BaseActivity implements RequestCallback {
	private XListView listView;
	private RecordAdapter adapter;
	private LinearLayout backButton;
	private RelativeLayout listContainer;
	private RelativeLayout errorView;
	private ImageView refreshIcon;
	private TextView errorHintText;
	private FrameLayout loadingView;

	private Date lastRefreshTime;

	/**
	 * A value of 1 makes the next reply replace the list. Each successful non-empty reply
	 * increments it, and any other value makes the request continue after the records already
	 * held.
	 */
	private int pageIndex = 1;
	/**
	 * Total reported by the server; comparing it with the adapter count decides whether more pages
	 * remain.
	 */
	private int totalCount = 0;

	public boolean isRefresh = true;
	/**
	 * Set while a request is pending and cleared in onFinish and onError.
	 */
	private boolean loading = false;

	/**
	 * The same list object is given to the adapter, and onFinish appends to it.
	 */
	private List<RecordItem> records = new ArrayList<RecordItem>();

	private HttpTask currentTask = null;

	private RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);

	private EditText searchInput;// 搜索框
	int endYear = 2014;
	int startYear = 0;
	YearWheelAdapter yearAdapter;
	int selectedYear = 2014;
	private String searchKeyword;
	private LinearLayout pickTimeButton;
	private TextView pickTimeText;
	private Button searchButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myrecord);
		// Years are derived from the current time: for a current year Y, the picker offers Y-5
		// through Y, with Y preselected.
		long mTimeStamp = System.currentTimeMillis();
		Calendar selectedDate = Calendar.getInstance();
		selectedDate.setTimeInMillis(mTimeStamp);
		selectedYear = selectedDate.get(Calendar.YEAR);
		startYear = selectedYear - 5;
		this.endYear = selectedYear;

		initSearchViews();
		initLoadingViews();
		initBackButton();
		initListView();
	}

	private void initLoadingViews() {
		listContainer = (RelativeLayout) findViewById(R.id.xlist_layout);
		LayoutInflater inflater = LayoutInflater.from(this);

		loadingView = (FrameLayout) inflater.inflate(
				R.layout.clock_loading_layout, null);
		// The spinner is centred in the container. The error view is added afterwards over the
		// full area, so it overlays the list when shown.
		centerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		listContainer.addView(loadingView, centerParams);

		errorView = (RelativeLayout) inflater.inflate(
				R.layout.error_hand_layout, null);

		refreshIcon = (ImageView) errorView.findViewById(R.id.refresh_hand_btn);
		errorHintText = (TextView) errorView.findViewById(R.id.txt_loading);

		listContainer.addView(errorView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// Tapping to retry restarts from the first page. showEmpty makes this view non-clickable,
		// so an empty result cannot trigger a retry.
		errorView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (loading) {
					return;
				}
				errorView.setVisibility(View.GONE);
				loadingView.setVisibility(View.VISIBLE);
				pageIndex = 1;
				// A keyword that is null (before any search) or empty is sent as "", meaning no
				// filter.
				if (TextUtils.isEmpty(searchKeyword)) {
					requestRecords("");
				} else {
					requestRecords(searchKeyword);
				}
			}
		});
	}

	/**
	 * 初始化后退按钮
	 */
	private void initBackButton() {
		backButton = (LinearLayout) findViewById(R.id.myrecord_back_tv);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 初始化记录列表
	 */
	private void initListView() {
		listView = (XListView) findViewById(R.id.myrecord_listview);
		adapter = new RecordAdapter(this, records);
		listView.setAdapter(adapter);
		listView.setClickRefreshEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				if (loading) {
					return;
				}
				pageIndex = 1;
				if (TextUtils.isEmpty(searchKeyword)) {
					requestRecords("");
				} else {
					requestRecords(searchKeyword);
				}
			}

			@Override
			public void onUpdateRefreshTime() {
				lastRefreshTime = new Date();
				listView.setRefreshTime(DateFormatUtil.format(lastRefreshTime));
			}

			@Override
			public void onLoadMore() {
				if (loading) {
					return;
				}
				// Once every record is loaded, load-more resets to page 1, so the reply replaces
				// the list instead of appending repeats.
				if (adapter.getCount() >= totalCount) {
					pageIndex = 1;
				}
				if (TextUtils.isEmpty(searchKeyword)) {
					requestRecords("");
				} else {
					requestRecords(searchKeyword);
				}
			}
		});
	}

	/**
	 * loading is set before the 300 ms delay, so the handlers ignore input until the delayed
	 * request runs and its reply arrives.
	 */
	private void reloadRecords() {
		loading = true;
		errorView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);

		adapter.clear();
		totalCount = 0;
		pageIndex = 1;
		records.clear();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(searchKeyword)) {
					requestRecords("");
				} else {
					requestRecords(searchKeyword);
				}
			}
		}, 300);
	}

	private void showRecordList() {
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		adapter.notifyDataSetChanged();
		// For example, 20 items shown against a total of 20 disables further loading.
		listView.setNoMoreData(adapter.getCount() >= totalCount);
		lastRefreshTime = new Date();
		listView.setRefreshTime(DateFormatUtil.format(lastRefreshTime));
	}

	private void showError() {
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		errorView.setClickable(true);
		refreshIcon.setBackgroundResource(R.drawable.error_hand);
		errorHintText.setText(R.string.error_hand_hint);
		errorView.setVisibility(View.VISIBLE);
	}

	private void showEmpty() {
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		errorView.setClickable(false);
		errorHintText.setText(R.string.not_found_search_data);
		refreshIcon.setBackgroundResource(R.drawable.not_found_serach_data_img);
		errorView.setVisibility(View.VISIBLE);
	}

	/**
	 * 请求记录列表
	 */
	private void requestRecords(String keyword) {
		try {
			loading = true;
			RecordRequest.Builder builder = RecordRequest.newBuilder();
			// Start indexes are 1-based. The first page starts at 1, and later pages continue
			// after the items held: with 20 records the next start is 21.
			if (1 == pageIndex) {
				builder.setStartIndex(1);
			} else {
				builder.setStartIndex(records.size() + 1);
			}
			builder.setYear(String.valueOf(selectedYear));
			builder.setSiteId(Integer.parseInt(AppConfig.siteId));
			builder.setKeyword(keyword);
			builder.setQueryType(3);
			RecordRequest request = builder.build();

			currentTask = new HttpTask(AppConfig.recordUrl, null);
			currentTask.setRequestData(request.toByteArray());
			currentTask.setCallback((RequestCallback) this);
			currentTask.execute((Activity) this);
		} catch (Exception e) {
			loading = false;
			showError();
		}
	}

	@Override
	public void onFinish(byte[] response) {
		// loading is cleared before parsing, so a retry is allowed whatever the outcome.
		loading = false;

		if (response != null) {
			try {
				RecordResponse.RecordList recordList = RecordResponse.RecordList.parseFrom(response);
				ResponseWrapper2.ResponseStatus status = recordList.getStatus();
				// Only status code 1 counts as success; any other code shows the error view.
				if (status.getCode() == 1) {
					// A first-page reply discards the old list before appending, so a refresh does
					// not duplicate entries.
					if (pageIndex == 1) {
						records.clear();
						adapter.clear();
						totalCount = 0;
						adapter.notifyDataSetChanged();
					}
					totalCount = recordList.getTotalCount();
					for (RecordResponse.RecordList.RecordEntry entity : recordList.getRecordsList()) {
						RecordItem item = new RecordItem();
						item.setTitle(entity.getTitle());
						item.setStartTime(entity.getStartTime());
						item.setEndTime(entity.getEndTime());
						item.setScore(entity.getScore());
						item.setHours(entity.getHours());
						records.add(item);
					}
					// An empty list here means the first page returned nothing. pageIndex is then
					// not advanced, so the next request starts from page 1 again.
					if (records == null || records.size() <= 0) {
						showEmpty();
					} else {
						if (pageIndex == 1) {
							// Only the first page hands the list to the adapter. Later pages are
							// appended to the same list and appear when showRecordList calls
							// notifyDataSetChanged.
							adapter.setRecords(records);
						}
						pageIndex++;
					}
					if (records.size() > 0) {
						showRecordList();
					}
				} else {
					if (status.getCode() == 10) {
					}
					showError();
				}
				// Each path through onFinish closes the dialog, including the parse-failure path.
				closeDialog();
			} catch (Exception e) {
				showError();
				e.printStackTrace();
				closeDialog();
			}
		} else {
			showError();
			closeDialog();
		}
	}

	@Override
	public void onError() {
		loading = false;
		showError();
		closeDialog();
	}

	@Override
	public void onCancel() {
		closeDialog();
	}

	@Override
	protected void onResume() {
		// Loads only when nothing is held and no request is pending, so returning to this screen
		// keeps the current list.
		if (!loading && records.size() == 0) {
			reloadRecords();
		}
		super.onResume();
	}

	private void initSearchViews() {
		searchInput = (EditText) findViewById(R.id.search_et);
		pickTimeButton = (LinearLayout) findViewById(R.id.record_picktime_btn);
		pickTimeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTimePicker();
			}
		});
		pickTimeText = (TextView) findViewById(R.id.record_pick_text);
		pickTimeText.setText(selectedYear + "年");
		searchButton = (Button) findViewById(R.id.record_search_btn);
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (loading) {
					return;
				}
				// Trimming makes a whitespace-only entry empty, which searches without a keyword.
				searchKeyword = searchInput.getText().toString().trim();
				reloadRecords();
			}
		});
	}

	private void showTimePicker() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View dateTimePickerView = inflater.inflate(
				R.layout.myrecord_time_pick_dialog, null);
		TextView confirmButton = (TextView) dateTimePickerView
				.findViewById(R.id.confirm_btn);
		TextView cancelButton = (TextView) dateTimePickerView
				.findViewById(R.id.cancel_btn);
		final WheelView wheelView = (WheelView) dateTimePickerView
				.findViewById(R.id.timeVerticalScrollPager);
		// The wheel is indexed from startYear: if selectedYear equals startYear+5, item 5 (the
		// last one) is selected.
		yearAdapter = new YearWheelAdapter(this, startYear, endYear);
		wheelView.setAdapter(yearAdapter);
		wheelView.setCurrentItem(selectedYear - startYear);
		final Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.setContentView(dateTimePickerView);
		dialog.setCancelable(true);
		dialog.show();

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				// The chosen year only updates the label and the field; it is used by the next
				// search, refresh or load-more, not applied immediately.
				MyRecordActivity.this.selectedYear = Integer
						.parseInt(yearAdapter.getItem(
								wheelView.getCurrentItem()).toString());
				pickTimeText.setText(selectedYear + "年");
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}

}
