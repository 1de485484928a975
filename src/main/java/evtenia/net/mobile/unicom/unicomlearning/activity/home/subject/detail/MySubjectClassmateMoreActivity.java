/*
 * Shows the members of one subject in a four-column grid, fetched 48 per page through
 * ApiRequests.searchSubjectMembers with replies delivered to the handler. Pull-to-refresh sets
 * pageIndex to 0. Load-more requests the next page only while hasMore holds, and the handler
 * updates both values from each reply's last flag. A first page replaces the grid and later pages
 * are appended. A failure shows a toast and an error empty state.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.detail;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.MySubjectClassmatesAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectMemberBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.GridItemDecoration;

/**
 * 显示更多
 */
public class MySubjectClassmateMoreActivity extends BaseRecyclerListActivity {

	private MySubjectClassmatesAdapter adapter;

	/**
	 * Read from the "subjectId" long extra. It stays 0 when there is no intent or no extra, and it
	 * is sent as a string with every request.
	 */
	private long subjectId;

	/**
	 * Zero-based page to request next. Refresh sets it to 0, and the handler increments it only
	 * after a reply that is not the last page.
	 */
	private int pageIndex = 0;
	private boolean hasMore = true;

	@Override
	protected void initViews() {
		Intent intent = getIntent();
		if (intent != null) {
			subjectId = intent.getLongExtra("subjectId", 0);
		}
		applyLayoutStateWithTitle(2, "同学录");
		initRecyclerView();
	}

	private void initRecyclerView() {
		adapter = new MySubjectClassmatesAdapter(activity);
		mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
		int recyclerViewPadding = DensityUtils.dip2px(activity, 8);
		mLRecyclerView.setPadding(recyclerViewPadding, recyclerViewPadding, recyclerViewPadding, recyclerViewPadding);
		GridItemDecoration dividerDecoration =
				new GridItemDecoration.Builder(activity)
						.setVertical(R.dimen.dimen_8dp)
						.setHorizontal(R.dimen.dimen_8dp)
						.setColorResource(R.color.white).build();
		// The grid has four columns. The GridItemDecoration built above adds 8dp white gaps and is
		// added after setupRecyclerView.
		setupRecyclerView(adapter, null, null, new GridLayoutManager(activity, 4), null);
		mLRecyclerView.addItemDecoration(dividerDecoration);
	}

	@Override
	protected void bindClickListeners() {
		super.bindClickListeners();

		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				LogUtils.log("onRefresh");
				pageIndex = 0;
				requestMembers();
			}
		});

		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				LogUtils.log("onLoadMore");
				if (hasMore) {
					requestMembers();
				} else {
					mLRecyclerView.setNoMore(true);
				}
			}
		});
	}

	@Override
	protected void initData() {
		requestMembers();
	}

	@Override
	public void onClick(View v) {

	}

	private void requestMembers() {
		setEmptyState(false);
		// Requests page pageIndex with a page size of 48, the same size the handler passes to
		// updateLoadMoreState.
		ApiRequests.searchSubjectMembers(activity, handler, String.valueOf(subjectId), String.valueOf(pageIndex), "48", "");
	}

	/**
	 * Created with no Looper argument, so it is bound to the thread that builds the activity, and
	 * replies are dispatched there by their what code.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 186:

					mLRecyclerView.refreshComplete(20);
					LearnSubjectMemberBean learnSubjectMemberBean = (LearnSubjectMemberBean) msg.obj;
					List<LearnSubjectMemberBean.ContentBean> list = learnSubjectMemberBean.getContent();

					// Example: a reply to page 0 with isLast false gives hasMore true and
					// pageIndex 1, so the next load-more asks for page 1. Once isLast is true,
					// load-more only calls setNoMore.
					hasMore = !learnSubjectMemberBean.isLast();
					if (!learnSubjectMemberBean.isLast()) {
						pageIndex++;
					}

					// An empty first page clears the adapter and shows the no-data state; an empty
					// later page keeps it.
					if (list.size() > 0) {
						if (learnSubjectMemberBean.isFirst()) {
							adapter.setDataList(list);
							updateLoadMoreState(list.size(), 48);
						} else {
							adapter.addAll(list);
						}
					} else if (learnSubjectMemberBean.isFirst()) {
						adapter.clear();
						setEmptyStateWithReason(true, false);
					}
					break;
				// what 0 is the failure reply: it stops the refresh indicator, shows msg.obj as a
				// toast and shows the empty state with its second flag true, unlike the false used
				// for an empty first page.
				case 0:
					mLRecyclerView.refreshComplete(20);
					showToast(msg.obj);
					setEmptyStateWithReason(true, true);
					break;
			}
		}
	};
}
