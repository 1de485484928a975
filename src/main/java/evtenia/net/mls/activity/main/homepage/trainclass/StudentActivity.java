/*
 * Shows a paged list of the people enrolled in the training class whose id arrives as the
 * "trainid" extra. Pages are fetched through HttpTask with the activity as callback. onFinish
 * parses the protobuf reply, turns each CourseItem into a Topic and appends it to dataList, which
 * the StudentAdapter displays. Every trigger (resume, pull refresh, load more, error-panel tap)
 * checks the shared loading flag so one request runs at a time, and pageIndex decides whether a
 * reply replaces or extends the list. The first load starts from onResume, not onCreate, because
 * dataList starts empty.
 */
package evtenia.net.mls.activity.main.homepage.trainclass;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.homepage.trainclass.adapter.StudentAdapter;
import evtenia.net.mls.model.topic.Topic;
import evtenia.net.mls.proto.message.request.AnswerProto;
import evtenia.net.mls.proto.message.response.CourseProto.CourseItem;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseStatus;
import evtenia.net.mls.proto.message.response.TopicListProto.TopicListResponse;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;

public class StudentActivity extends BaseActivity implements RequestCallback {

	/**
	 * One-based page counter: 1 means the next reply replaces the list, and it is incremented
	 * after each reply that leaves rows in the list.
	 */
	private int pageIndex = 1;
	/**
	 * Total reported by the server, compared with the adapter count to decide whether more pages
	 * remain.
	 */
	private int totalCount = 0;
	public boolean isRefresh = true;
	/**
	 * Set while a request is in flight; every trigger checks it so a second request is not started
	 * on top of the first.
	 */
	private boolean loading = false;

	private Date lastRefreshTime;

	private List<Topic> dataList = new ArrayList<Topic>();
	private XListView listView;
	private StudentAdapter adapter;
	private FrameLayout loadingView;
	private RelativeLayout listLayout;
	private RelativeLayout errorLayout;
	private ImageView refreshButton;
	private TextView hintText;
	private RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);

	private long trainId;
	
	private LinearLayout backView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student);
		// Defaults to 0 when the extra is absent; the value is sent unchanged as the train id of
		// every page request.
		trainId = getIntent().getLongExtra("trainid", 0);
		
		initLoadingView();
		initBackButton();
		initListView();
	}

	private void initLoadingView() {
		listLayout = (RelativeLayout) findViewById(R.id.xlist_layout);

		LayoutInflater inflater = LayoutInflater.from(this);
		loadingView = (FrameLayout) inflater.inflate(
				R.layout.clock_loading_layout, null);

		// -1 is RelativeLayout.TRUE, so the spinner is centred in the list container.
		loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		listLayout.addView(loadingView, loadingLayoutParams);

		errorLayout = (RelativeLayout) inflater.inflate(
				R.layout.error_hand_layout, null);
		refreshButton = (ImageView) errorLayout
				.findViewById(R.id.refresh_hand_btn);
		hintText = (TextView) errorLayout.findViewById(R.id.txt_loading);
		listLayout.addView(errorLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Tapping retries from the first page; showEmpty makes the panel unclickable, so this only
		// fires in the error state.
		errorLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!loading) {
					errorLayout.setVisibility(View.GONE);
					loadingView.setVisibility(View.VISIBLE);
					pageIndex = 1;
					requestData();
				}
			}
		});
	}

	private void initBackButton() {
		backView = (LinearLayout) findViewById(R.id.student_back_tv);
		backView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initListView() {
		listView = (XListView) findViewById(R.id.student_listview);
		adapter = new StudentAdapter(this, dataList);
		listView.setAdapter(adapter);
		listView.setClickRefreshEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new XListView.XListViewListener() {

			@Override
			public void onRefresh() {
				if (!loading) {
					pageIndex = 1;
					requestData();
				}
			}

			@Override
			public void onUpdateRefreshTime() {
				lastRefreshTime = new Date();
				listView.setRefreshTime(DateFormatUtil
						.format(lastRefreshTime));
			}

			@Override
			public void onLoadMore() {
				if (!loading) {
					// When every item is already shown, load-more restarts at page 1, which makes
					// onFinish clear and refill the list instead of appending.
					if (adapter.getCount() >= totalCount) {
						pageIndex = 1;
					}
					requestData();
				}
			}
		});
	}

	/**
	 * Clears all paging state and shows the spinner, then requests the first page 300 ms later
	 * through a Handler on the main thread.
	 */
	private void resetAndReload() {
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
				requestData();

			}
		}, 300);
	}

	private void showList() {
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		adapter.notifyDataSetChanged();
		// Turns off further loading once the adapter holds the total, e.g. 45 of 45 rows.
		listView.setNoMoreData(adapter.getCount() >= totalCount);
		lastRefreshTime = new Date();
		listView.setRefreshTime(DateFormatUtil
				.format(lastRefreshTime));
	}

	private void showLoadError() {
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
		// The empty state is not clickable, so tapping it does not retry.
		errorLayout.setClickable(false);
		hintText.setText(R.string.not_found_search_data);
		refreshButton
				.setBackgroundResource(R.drawable.not_found_serach_data_img);
		errorLayout.setVisibility(View.VISIBLE);
	}

	private void requestData() {
		try {
			loading = true;
			AnswerProto.AnswerListRequest.Builder builder = AnswerProto.AnswerListRequest.newBuilder();
			builder.setTrainId(trainId);
			// Example: with 20 rows loaded and pageIndex 2, the request asks for start index 21;
			// page 1 always starts at 1.
			if (1==pageIndex) {
				builder.setStartIndex(1);
			} else {
				builder.setStartIndex(dataList.size() + 1);
			}
			// A non-numeric PAGE_SIZE throws here, and the catch below only clears the loading
			// flag, so no request is sent.
			builder.setPageSize(Integer.parseInt(AppConfig.PAGE_SIZE));
			AnswerProto.AnswerListRequest request = builder.build();
			requestTask = new HttpTask(AppConfig.studentListUrl, null);
			requestTask.setRequestData(request.toByteArray());
			requestTask.setCallback(this);
			requestTask.execute(StudentActivity.this);
		} catch (Exception e) {
			loading = false;
		}
	}

	private HttpTask requestTask = null;

	@Override
	public void onFinish(byte[] result) {
		loading = false;
		// A null result closes the dialog; with nothing loaded yet the error panel is shown.
		if (null!=result) {
			try {
				TopicListResponse topicListResponse = TopicListResponse
						.parseFrom(result);
				ResponseStatus status = topicListResponse.getStatus();
				if (status.getCode() == 1) {
					// A first-page reply discards the old rows before new ones are appended, so a
					// refresh does not duplicate entries.
					if (pageIndex == 1) {
						dataList.clear();
						adapter.clear();
						totalCount = 0;
						adapter.notifyDataSetChanged();
					}
					totalCount = topicListResponse.getTotalCount();
					List<CourseItem> list = topicListResponse.getItemsList();
					for (CourseItem countInfoModel : list) {
						Topic topicModel = new Topic();
						topicModel.setId(countInfoModel.getId());
						topicModel.setName(countInfoModel.getName());
						topicModel.setUserId(countInfoModel.getUserId());
						topicModel.setUserName(countInfoModel.getUserName());
						topicModel.setSex(countInfoModel.getSex());
						topicModel.setDepartment(countInfoModel.getDepartment());
						topicModel.setScore(countInfoModel.getScore());
						topicModel.setPosition(countInfoModel.getPosition());
						topicModel.setEmail(countInfoModel.getEmail());
						topicModel.setPhone(countInfoModel.getPhone());
						topicModel.setPhotoUrl(countInfoModel.getPhotoUrl());
						dataList.add(topicModel);
					}
					// Checks the whole list, not just this reply: an empty later page still
					// increments pageIndex, while an empty first page shows the empty state.
					if(null!=dataList&&dataList.size()>0){
						if (pageIndex == 1) {
							adapter.setData(dataList);
						}
						pageIndex++;
					}else{
						showEmpty();
					}
					if (dataList.size() > 0) {
						showList();
					}
				} else {
					if (status.getCode() == 10) {
					}
					showLoadError();
				}
				closeDialog();
			} catch (Exception e) {
				showLoadError();
				e.printStackTrace();
				closeDialog();
			}
		}else{
			if (dataList.size() == 0) {
				showLoadError();
			}
			closeDialog();
		}
	}

	@Override
	public void onError() {
		// A network failure shows the error panel even over rows that are already loaded.
		loading = false;
		showLoadError();
		closeDialog();
	}

	@Override
	public void onCancel() {
		closeDialog();
	}

	@Override
	protected void onResume() {
		// Reloads only when idle with nothing shown, so returning from another screen keeps the
		// loaded rows; this is also where the first load starts.
		if (!loading && dataList.size() == 0) {
			resetAndReload();
		}
		super.onResume();
	}

}
