/*
 * Shows a paged, searchable and filterable list of exams for one offering, and opens the exam a
 * user taps. An ExamFilterBean holds the query: the search button and filterByStatus change its
 * name and status and then call refreshData, while refresh and load-more go through reload to
 * requestList. The handler receives both the list pages and the enter-exam reply. It pages the
 * list through pageIndex and hasMore, and it forwards the reply's uceId to ExamInfoActivity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.LearningzoneActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.adapter.LearningExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamInfoActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamEnterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class LearningExamFragment extends BaseRecyclerListFragment {
	private LinearLayout headerContainer;
	private View placeholder;
	private EditText searchEdit;
	/**
	 * Found in the host activity by id at the end of init, after the header is built. The header's
	 * filter button reads it only when clicked, and by then it is set.
	 */
	private DrawerLayout drawer;

	//网络请求参数
	private long offeringId = 0;
	private LearningExamAdapter adapter;
	//页码
	private int pageIndex = 0;
	private boolean hasMore = true;
	//筛选条件
	private ExamFilterBean filter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof LearningzoneActivity) {
			LearningzoneActivity trainClassDetailActivity = (LearningzoneActivity) activity;
			offeringId = trainClassDetailActivity.getPageId();
		}
	}

	@Override
	public void init(View view) {
		super.init(view);
		setToolbarStyle(-2);
		// initFilter runs before the header exists, so the filter is ready before the search
		// button can be pressed. It copies offeringId as onAttach left it, which is 0 for any host
		// other than LearningzoneActivity.
		initFilter();
		initRecyclerView();
		initListeners();
		drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
	}

	private void initRecyclerView() {
		adapter = new LearningExamAdapter(hostActivity);
		DividerDecoration divider = new DividerDecoration.Builder(getActivity())
				.setHeight(R.dimen.dimen_10dp)
				.setColorResource(R.color.main_bg_color)
				.build();
		setupRecyclerView(adapter, createPlaceholderView(), null, new LinearLayoutManager(getActivity())
				, null);
		mLRecyclerView.addItemDecoration(divider);
		addTopView(createHeaderView());
	}

	private void initListeners() {
		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				LogUtils.debug("onRefresh");
				pageIndex = 0;
				// A refresh resets pageIndex to 0, so the reply comes back as the first page and
				// replaces the rows.
				reload();
			}
		});


		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				LogUtils.debug("onLoadMore");
				if (hasMore) {
					reload();
				} else {
					mLRecyclerView.setNoMore(true);
				}
			}
		});
		mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Opening an exam needs its uceId, so the click sends the exam id through
				// enterExam, and the handler's enter branch starts the exam page.
				enterExam(adapter.getDataList().get(position).getExamId());
			}
		});
	}

	private View createHeaderView() {
		View headerView = LayoutInflater.from(hostActivity).inflate
				(R.layout.header_tarindetail,
						(ViewGroup) hostActivity.findViewById(android.R.id.content), false);
		headerContainer = (LinearLayout) headerView.findViewById(R.id.top_container);
		searchEdit = (EditText) headerView.findViewById(R.id.course_market_search_edit);
		ImageView searchBtn = (ImageView) headerView.findViewById(R.id.course_market_search_btn);
		LinearLayout screen_layout = (LinearLayout) headerView.findViewById(R.id.screen_layout);

		//展开右边的筛选抽屉
		screen_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (drawer.isDrawerOpen(Gravity.RIGHT)) {
					drawer.closeDrawer(Gravity.RIGHT);
				} else {
					drawer.openDrawer(Gravity.RIGHT);
				}
			}
		});
		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//设置关键字，进行请求
				filter.setExamName(searchEdit.getText().toString());
				// The keyword stays for the later pages until the next search.
				refreshData();
			}
		});
		return headerView;
	}

	private View createPlaceholderView() {
		View headerView = LayoutInflater.from(hostActivity).inflate
				(R.layout.top_coursedetail,
						(ViewGroup) hostActivity.findViewById(android.R.id.content), false);
		placeholder = headerView.findViewById(R.id.header_placeholder);
		return headerView;
	}

	private void initFilter() {
		// The query starts with enroll type REQUIRED, scope TRAININGCLASS, empty status and name,
		// ep type MB, and sort start_time,desc. Searches and status filters later overwrite only
		// the name and the status.
		filter = new ExamFilterBean();
		filter.setEnrollType("REQUIRED");
		filter.setOrderType("");
		filter.setExamWh("TRAININGCLASS");
		filter.setExamSatus("");
		filter.setExamName("");
		filter.setOfferingId(String.valueOf(offeringId));
		filter.setEpType("MB");
		filter.setSort("start_time,desc");
	}

	@Override
	public void onLoadData() {
		super.onLoadData();
		reload();
	}

	private void reload() {
		// The no-data view is hidden before each request, so an earlier empty or error state does
		// not stay over the fresh rows.
		setNoDataVisible(false);
		requestList();
	}

	private void requestList() {
		// The page index and page size "12" go with the filter. The size must match the 12 given
		// to refreshComplete and updateLoadMore in the handler.
		ApiRequests.getExamList(hostActivity, handler, filter, String.valueOf(pageIndex), "12");
	}


	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				//考试列表返回
				case 27:
					mLRecyclerView.refreshComplete(12);
					ExamListBean bean = (ExamListBean) msg.obj;
					List<ExamListBean.ContentBean> data = bean.getContent();
					//设置是否加载更多
					hasMore = !bean.isLast();
					//下次请求的页码
					if (!bean.isLast()) {
						// Example: a page 0 reply that is not last moves pageIndex to 1, which the
						// next load-more requests.
						pageIndex++;
					}
					//加载数据
					if (data.size() > 0) {
						// The first page replaces the rows and later pages append. An empty first page
						// clears the adapter before showing the no-data view.
						if (bean.isFirst()) {
							adapter.setDataList(data);
							//设置指示器
							updateLoadMore(data.size(), 12);

						} else {
							adapter.addAll(data);
						}
					} else if (bean.isFirst()) {
						//没有数据
						adapter.clear();
						setNoDataVisible(true, false);
					}
					break;

				//根据考试ID返回UCEID，跳转考试
				case 31:
					ExamEnterBean beanUceId = (ExamEnterBean) msg.obj;
					Bundle bundle = new Bundle();
					// The reply's uceId is the only extra handed to ExamInfoActivity, under the
					// key "uceId".
					bundle.putInt("uceId", beanUceId.getUceId());
					IntentLauncher.launchWithExtras(hostActivity, ExamInfoActivity.class, bundle);
					break;

				case 907:
					mLRecyclerView.refreshComplete(12);
					// This branch also shows the no-data view with its second flag set, unlike
					// case 0, which only shows the message. Both branches reset loaded.
					setNoDataVisible(true, true);
					showMessage(msg.obj);
					loaded = false;
					break;

				//接口请求出错
				case 0:
					mLRecyclerView.refreshComplete(12);
					showMessage(msg.obj);
					loaded = false;
					break;

			}
		}
	};

	/*通过状态筛选*/
	public void filterByStatus(String status) {
		// Only the status field changes; the keyword and the other filter fields stay as they were
		// when refreshData runs.
		this.filter.setExamSatus(status);
		refreshData();
	}

	/**
	 * 获取考试的UCEID,进入考试
	 *
	 * @param examId
	 */
	private void enterExam(int examId) {
		// The exam id goes out as a string, and the answer comes back through this fragment's
		// handler.
		ApiRequests.enterExam(hostActivity,
				handler, String.valueOf(examId));
	}

}
