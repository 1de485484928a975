/*
 * Shows a paged list of surveys for one offering, whose id comes from the host
 * LearningzoneActivity when the fragment attaches. onLoadData, refresh and load-more all end in
 * requestList, which asks ApiRequests for a page of 12. The reply arrives on the handler, which
 * records hasMore, advances pageIndex, and either replaces or extends the adapter rows. pageIndex
 * and hasMore carry the paging state from each reply to the next request.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.ldf.calendar.component.CalendarViewAdapter;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.LearningzoneActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.adapter.LearningAssessAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassSurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * Description :学习专区-问卷列表
 */

public class LearningAssessFragment extends BaseRecyclerListFragment {

	private LinearLayout headerContainer;
	private View placeholder;

	//网络请求参数
	private long offeringId = 0;
	private LearningAssessAdapter adapter;
	//页码
	private int pageIndex = 0;
	/**
	 * Goes false once a reply says it is the last page. From then on, load-more stops requesting
	 * and puts the list in its no-more state.
	 */
	private boolean hasMore = true;
	/**
	 * Sent as the search term of every request; nothing in this class changes it from empty.
	 */
	private String keyword = "";

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Any other host leaves offeringId at 0, which is then sent to the server as "0".
		if (activity instanceof LearningzoneActivity) {
			LearningzoneActivity learningzoneActivity = (LearningzoneActivity) activity;
			offeringId = learningzoneActivity.getPageId();
		}
	}

	@Override
	public void init(View view) {
		super.init(view);
		setToolbarStyle(-2);
		initRecyclerView();
		initListeners();
	}

	private void initRecyclerView() {
		adapter = new LearningAssessAdapter(hostActivity);
		DividerDecoration divider = new DividerDecoration.Builder(getActivity())
				.setHeight(R.dimen.dimen_10dp)
				.setColorResource(R.color.main_bg_color)
				.build();

		setupRecyclerView(adapter, createPlaceholderView(), null, new LinearLayoutManager(getActivity())
				, null);
		mLRecyclerView.addItemDecoration(divider);
		addTopView(createHeaderView());

		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				LogUtils.debug("onRefresh");
				pageIndex = 0;
				CalendarViewAdapter.loadSelectedDate();
			}
		});
		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				LogUtils.debug("onLoadMore");
				// If the last reply was the final page, no request is made.
				if (hasMore) {
					requestList();
				} else {
					mLRecyclerView.setNoMore(true);
				}
			}
		});
	}

	private void initListeners() {

		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {

				// A refresh starts again at page 0. The reply's isFirst flag then makes the
				// handler replace the rows instead of appending them.
				pageIndex = 0;
				requestList();

			}
		});

		mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {

			}
		});

	}

	private View createHeaderView() {
		View headerView = LayoutInflater.from(hostActivity).inflate
				(R.layout.header_tarindetail,
						(ViewGroup) hostActivity.findViewById(android.R.id.content), false);
		headerContainer = (LinearLayout) headerView.findViewById(R.id.top_container);

		return headerView;
	}

	private View createPlaceholderView() {
		View headerView = LayoutInflater.from(hostActivity).inflate
				(R.layout.top_coursedetail,
						(ViewGroup) hostActivity.findViewById(android.R.id.content), false);
		placeholder = headerView.findViewById(R.id.header_placeholder);
		return headerView;
	}

	@Override
	public void onLoadData() {
		super.onLoadData();
		requestList();
	}

	//请求问卷列表
	private void requestList() {
		// The page size is sent as "12", matching the 12 passed to refreshComplete and
		// updateLoadMore in the handler, so all three must change together.
		ApiRequests.loadSurveyList(hostActivity, handler, String.valueOf(offeringId)
				, "", String.valueOf(pageIndex), "12", "assess", keyword);
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				//获取问卷列表返回
				case 16:
					// refreshComplete runs first on both handler branches, so the refresh or
					// load-more indicator stops whether or not rows arrive.
					mLRecyclerView.refreshComplete(12);
					TrainClassSurveysBean bean = (TrainClassSurveysBean) msg.obj;
					List<TrainClassSurveysBean.ContentBean> data = bean.getContent();
					//设置是否加载更多
					hasMore = !bean.isLast();
					//下次请求的页码
					if (!bean.isLast()) {
						// pageIndex advances only while more pages exist. Example: replies for
						// pages 0 and 1 that are not last move it to 2, and a last page 2 leaves
						// it at 2 with hasMore false.
						pageIndex++;
					}
					//加载数据
					if (data.size() > 0) {
						// The first page replaces the rows and later pages append. An empty first
						// page shows the no-data view; an empty later page leaves the rows in place.
						if (bean.isFirst()) {
							adapter.setDataList(data);
							//设置指示器
							updateLoadMore(data.size(), 12);
						} else {
							adapter.addAll(data);
						}
					} else if (bean.isFirst()) {
						//没有数据
						setNoDataVisible(true,false);
					}
					break;

				//接口请求出错
				case 0:
					mLRecyclerView.refreshComplete(12);
					showMessage(msg.obj);
					// On error, the inherited loaded flag is reset and the no-data view is shown
					// with its second flag set.
					loaded = false;
					setNoDataVisible(true,true);
					break;
			}
		}
	};
}
