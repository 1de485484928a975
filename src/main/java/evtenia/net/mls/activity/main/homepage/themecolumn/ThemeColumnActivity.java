/*
 * Shows a paged, pull-to-refresh list of course items fetched from a server, with loading, error
 * and empty placeholders layered over the list. onResume starts the first load when nothing is
 * loaded and no request is running. loadData sends one protobuf page request at a time, and the
 * loading flag keeps requests from overlapping. The result comes back through onFinish, onError or
 * onCancel. onFinish turns entries into CourseItem objects in dataList, which the adapter shows,
 * and pageIndex tracks whether the next response replaces or extends the list.
 */
package evtenia.net.mls.activity.main.homepage.themecolumn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.homepage.themecolumn.adapter.ThemeColumnAdapter;
import evtenia.net.mls.model.zone.CourseItem;
import evtenia.net.mls.proto.message.request.AnswerProto;
import evtenia.net.mls.proto.message.response.CourseItemInfo;
import evtenia.net.mls.proto.message.response.CourseListResponse2;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.ToastUtils;

public class ThemeColumnActivity extends BaseActivity implements
		RequestCallback {

	private LinearLayout backButton;

	private XListView listView;

	private ThemeColumnAdapter adapter;

	/**
	 * 1 means the next response replaces the list; onFinish raises it after each page that leaves
	 * dataList non-empty, so any higher value means append.
	 */
	private int pageIndex = 1;
	/**
	 * Server-reported total, compared with the adapter count to decide whether more pages exist.
	 */
	private int totalCount = 0;
	public boolean isRefresh = true;
	/**
	 * True while a request is in flight; every callback path and the loadData exception path set
	 * it back to false.
	 */
	private boolean loading = false;
	private List<CourseItem> dataList = new ArrayList<CourseItem>();

	private HttpTask netRequest = null;

	private FrameLayout loadingView;
	private RelativeLayout errorLayout;

	private ImageView refreshButton;
	private TextView hintText;

	private Date refreshTime;

	private RelativeLayout listContainer;
	private RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_theme_column);

		initLoadingViews();
		initBackButton();
		initListView();
	}

	private void initLoadingViews() {
		listContainer = (RelativeLayout) this.findViewById(R.id.xlist_layout);

		LayoutInflater inflater = LayoutInflater.from(this);
		loadingView = (FrameLayout) inflater.inflate(
				R.layout.clock_loading_layout, null);

		// -1 is RelativeLayout.TRUE, so this centres the loading view in the container.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		listContainer.addView(loadingView, layoutParams);
		errorLayout = (RelativeLayout) inflater.inflate(
				R.layout.error_hand_layout, null);
		refreshButton = (ImageView) errorLayout
				.findViewById(R.id.refresh_hand_btn);
		hintText = (TextView) errorLayout.findViewById(R.id.txt_loading);

		listContainer.addView(errorLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// showEmpty later turns off clickability, so only the error state retries when tapped.
		errorLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!loading) {
					errorLayout.setVisibility(View.GONE);
					loadingView.setVisibility(View.VISIBLE);
					pageIndex = 1;
					loadData();
				}
			}
		});
	}

	private void initBackButton() {
		backButton = (LinearLayout) this.findViewById(R.id.student_back_tv);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initListView() {
		listView = (XListView) this.findViewById(R.id.student_listview);
		adapter = new ThemeColumnAdapter(this, dataList);
		listView.setAdapter(adapter);

		listView.setClickRefreshEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);

		listView.setXListViewListener(new XListView.XListViewListener() {

			@Override
			public void onRefresh() {
				// 刷新
				pageIndex = 1;
				loadData();
			}

			@Override
			public void onUpdateRefreshTime() {
				refreshTime = new Date();
				listView.setRefreshTime(DateFormatUtil.format(refreshTime));
			}

			@Override
			public void onLoadMore() {
				// 加载更多
				if (!loading) {
					// Once every known item is shown, load-more restarts from the first page,
					// which replaces the list instead of appending.
					if (adapter.getCount() >= totalCount) {
						pageIndex = 1;
					}
					loadData();
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// The click position is one higher than the dataList index, so position 1 opens
				// the first item.
				intent.putExtra("zone",
						(Serializable) dataList.get(position - 1));
				intent.setClass(ThemeColumnActivity.this,
						ThemeColumnDetailActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Hides the list and clears all paging state before a fresh first-page load. The 300 ms delay
	 * lets the loading view show before the request starts.
	 */
	private void resetAndLoad() {
		errorLayout.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		adapter.clear();
		totalCount = 0;
		pageIndex = 1;
		dataList.clear();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				loadData();
			}
		}, 300);
	}

	private void showList() {
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		adapter.notifyDataSetChanged();
		// With totalCount 25 and 25 items in the adapter, the footer is switched to its
		// no-more-data state.
		listView.setNoMoreData(adapter.getCount() >= totalCount);

		refreshTime = new Date();
		listView.setRefreshTime(DateFormatUtil.format(refreshTime));
	}

	private void showError() {
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		errorLayout.setClickable(true);
		refreshButton.setBackgroundResource(R.drawable.error_hand);
		hintText.setText(R.string.error_hand_hint);
		errorLayout.setVisibility(View.VISIBLE);
	}

	private void showEmpty() {
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		errorLayout.setClickable(false);
		hintText.setText(R.string.not_found_search_data);
		refreshButton
				.setBackgroundResource(R.drawable.not_found_serach_data_img);
		errorLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * A second call while loading only shows a toast and sends nothing.
	 */
	private void loadData() {
		try {
			if (loading) {
				ToastUtils.showToast("正在读取数据请稍等...");
			} else {
				loading = true;
				AnswerProto.AnswerListRequest.Builder requestBuild = AnswerProto.AnswerListRequest
						.newBuilder();
				if (1 == pageIndex) {// 第一次加载
					requestBuild.setStartIndex(1);
				} else {
					// Start indexes are 1-based and follow what is already held: with 20 items
					// loaded, the next request starts at 21.
					requestBuild.setStartIndex(dataList.size() + 1);
				}

				requestBuild.setPageSize(Integer.parseInt(AppConfig.PAGE_SIZE));
				requestBuild.setKeyword("");
				AnswerProto.AnswerListRequest loginRequest = requestBuild.build();

				// This object receives the result through the RequestCallback methods below.
				mNet = new HttpTask(AppConfig.themeColumnListUrl, null);
				mNet.setRequestData(loginRequest.toByteArray());
				mNet.setCallback((RequestCallback) this);
				mNet.execute((Activity) this);
			}
		} catch (Exception e) {
			loading = false;
			e.printStackTrace();
		}
	}

	@Override
	public void onFinish(byte[] response) {
		loading = false;
		if (null != response) {
			try {
				CourseListResponse2.CourseListResponse builder = CourseListResponse2.CourseListResponse
						.parseFrom(response);

				if (builder.getResult().getCode() == 1) {
					// On a first-page response, the old items are dropped only now, after the new
					// data has parsed, so a failed refresh keeps the previous list.
					if (pageIndex == 1) {// 如果是刷新则清空数据列表
						dataList.clear();
						adapter.clear();
						totalCount = 0;
						adapter.notifyDataSetChanged();
					}

					// The total is overwritten by each response, so it always reflects the latest
					// server count.
					this.totalCount = builder.getTotal();
					List<CourseItemInfo.CourseItemInfoEntry> courses = builder.getCourseList();

					Logger.log("在学total：" + totalCount);

					for (CourseItemInfo.CourseItemInfoEntry entry : courses) {
						CourseItem data = new CourseItem();
						data.setId(entry.getId());
						data.setCode(entry.getCode());
						data.setName(entry.getName());
						data.setType(entry.getType());
						data.setCourseCount(entry.getCourseCount());
						data.setDescription(entry.getDescription());
						data.setCreateTime(entry.getCreateTime());
						// The server returns relative image and icon paths, and serverUrl is
						// prepended to make full URLs.
						data.setImageUrl(AppConfig.serverUrl + entry.getImagePath());
						data.setIconUrl(AppConfig.serverUrl + entry.getIconPath());
						data.setLearnerCount(entry.getLearnerCount());
						data.setCreator(entry.getCreator());
						dataList.add(data);
					}

					if (dataList != null && dataList.size() > 0) {
						if (pageIndex == 1)
							adapter.setList(dataList);
						pageIndex++;
					} else {
						// This state is reached when the response succeeded but dataList is still
						// empty, which includes a first page with no entries.
						showEmpty();
					}

					if (dataList.size() > 0) {
						showList();
					}
				} else {
					showError();
				}
				closeDialog();
			} catch (Exception e) {
				// A parse failure is shown the same way as a non-1 result code.
				showError();
				e.printStackTrace();
				closeDialog();
			}
		} else {
			// A null response only closes the dialog; the views stay as they are.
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
		// A cancelled request frees the loading flag but shows no error.
		loading = false;
		closeDialog();
	}

	@Override
	protected void onResume() {
		// Returning from a detail screen with items already loaded does not reload, and a request
		// still in flight is not restarted.
		if (!loading && dataList.size() == 0)
			resetAndLoad();
		super.onResume();
	}

}
