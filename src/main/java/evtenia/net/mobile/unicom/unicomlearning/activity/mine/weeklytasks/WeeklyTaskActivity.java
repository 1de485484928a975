/*
 * Shows the user's weekly task packages in a pull-to-refresh list, with a header holding the first
 * package's title and a reward button. initData requests the packages, and the reply stores the
 * first package's id and requests that package's point status. The status reply restyles the
 * button. When the status allows it, a tap on the button submits a claim, and a successful claim
 * re-requests the status. Every network reply arrives as a Message code on the single handler,
 * which is the only place list data and pointCount change.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.weeklytasks;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.zzhoujay.richtext.util.StringUtil;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.weeklytasks.adapter.WeeklyTaskAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.course.PointCountBean;
import evtenia.net.mobile.unicom.unicomlearning.model.weeklytask.ClassroomPackageBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class WeeklyTaskActivity extends BaseRecyclerListActivity {

    private int pageIndex = 0;

	private boolean hasMore = true;

	private WeeklyTaskAdapter adapter;

	private TextView titleView;
	private TextView getPointButton;

	/**
	 * Id of the first package in the latest non-empty list, used for claiming and for reloading
	 * the status. An empty reply leaves the previous value in place.
	 */
	private int packageId;

	/**
	 * Latest point status. It stays null until the first status reply, and while it is null a tap
	 * on the button does nothing.
	 */
	private PointCountBean pointCount;

	@Override
	protected void initViews() {
		applyLayoutStateWithTitle(2, "每周任务");
		initRecyclerView();
	}

	private void initRecyclerView() {

		adapter = new WeeklyTaskAdapter(activity);
		mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));

		DividerDecoration itemDecoration = new DividerDecoration.Builder(this).setHeight(R.dimen.dimen_1dp)
				.setColorResource(R.color.main_bg_color).build();
		setupRecyclerViewWithDecoration(adapter, null, null, itemDecoration);

		//add divider
		mLRecyclerView.addItemDecoration(itemDecoration);

		//add header view
		addTopView(createHeaderView());
	}

	@Override
	protected void bindClickListeners() {
		super.bindClickListeners();

		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				LogUtils.debug("onRefresh");
				pageIndex = 0;
				refreshTasks();
			}
		});

		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				LogUtils.debug("onLoadMore");
				// hasMore starts true. Loading more calls refreshTasks, which requests the whole
				// package list again; setDataList then replaces the rows rather than appending to
				// them.
				if (hasMore) {
					refreshTasks();
				} else {
					mLRecyclerView.setNoMore(true);
				}

			}
		});

		lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
			}
		});
	}

	private View createHeaderView() {
		View headerView = LayoutInflater.from(activity).inflate(R.layout.header_weekly_task,
				(ViewGroup) activity.findViewById(android.R.id.content), false);
		titleView = ButterKnife.findById(headerView, R.id.packageTitle);
		getPointButton = ButterKnife.findById(headerView, R.id.get_point_btn);
		getPointButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tap outcomes: complete 0 shows a hint; complete 1 with result 0 claims the
				// reward; complete 1 with any other result does nothing, and neither does any
				// other complete value.
				if (pointCount != null) {
					// 如果未完成则提示任务中所有课程的学习状态为“已完成”才可领取
					if (pointCount.getComplete() == 0) {
						ToastUtils.showToast("任务中所有课程的学习状态为“已完成”才可领取");
					} else {
						// 已完成且未领取奖励，点击“领取任务金币”，提交积分领取任务请求
						if (pointCount.getResult() == 0 && pointCount.getComplete() == 1) {
							receivePoints();
						}
					}
				}
			}
		});
		return headerView;
	}

	private void bindPackage(ClassroomPackageBean bean) {
		titleView.setText(StringUtil.isStrEmpty(bean.getPackageTitle()));
		loadPackageCourses(String.valueOf(bean.getPackageId()));
	}

	/**
	 * Three looks. Complete 0 is grey but stays enabled, so a tap can show the hint. Any non-zero
	 * complete with result 0 is red and enabled. Any non-zero complete with another result is
	 * grey, disabled and reads 已领取.
	 */
	private void updatePointButton(PointCountBean bean) {
		if (bean.getComplete() == 0) {
			getPointButton.setEnabled(true);
			getPointButton.setText("领取任务金币");
			getPointButton.setTextColor(getResources().getColor(R.color.text_3b3b3b));
			getPointButton.setBackground(getResources().getDrawable(R.drawable.corner_solid_grey));
		} else {
			if (bean.getResult() == 0) {
				// 已完成, 未获取金币
				getPointButton.setEnabled(true);
				getPointButton.setText("领取任务金币");
				getPointButton.setTextColor(getResources().getColor(R.color.white));
				getPointButton.setBackground(getResources().getDrawable(R.drawable.corner_solid_red));
			} else { // 已完成, 已获取金币
				getPointButton.setEnabled(false);
				getPointButton.setText("已领取");
				getPointButton.setTextColor(getResources().getColor(R.color.text_3b3b3b));
				getPointButton.setBackground(getResources().getDrawable(R.drawable.corner_solid_grey));
			}
		}
	}

	@Override
	protected void initData() {
		refreshTasks();
	}

	private void loadWeeklyTasks() {
		ApiRequests.fetchClassroomPackages(activity, handler);
	}

	private void loadPackageCourses(String packageId) {
		ApiRequests.fetchPointCount(activity, handler, packageId, "CLASSROOM_PACKAGE");
	}

	private void receivePoints() {
		ApiRequests.submitClassroomPackage(activity, handler, String.valueOf(packageId));
	}

	/**
	 * Turns the empty state off before requesting, so the handler decides it again from the reply.
	 */
	private void refreshTasks() {
		setEmptyState(false);
		loadWeeklyTasks();
	}
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// By code: 221 carries the package list, 0 an error message, 220 the point status, 940
			// and 941 a message to toast, and 222 marks a successful claim.
			switch (msg.what) {
				case 221:
					mLRecyclerView.refreshComplete(20);
					List<ClassroomPackageBean> list = (List<ClassroomPackageBean>) msg.obj;

					// Only the first package drives the header title, packageId and the point
					// request. The whole list still goes to the adapter.
					if (list.size() > 0) {

						getPointButton.setVisibility(View.VISIBLE);
						packageId = list.get(0).getPackageId();

						bindPackage(list.get(0));

						adapter.setDataList(list);
						updateLoadMoreState(list.size(), 12);
						lRecyclerViewAdapter.notifyDataSetChanged();
					} else {

						// An empty list hides the button and clears the rows, but pointCount is
						// kept.
						getPointButton.setVisibility(View.GONE);

						adapter.clear();

						setEmptyStateWithReason(true, false);
					}
					break;
				case 0:
					mLRecyclerView.refreshComplete(20);
					showToast(msg.obj);
					setEmptyStateWithReason(true, true);
					break;

				case 220:
					pointCount = (PointCountBean) msg.obj;
					updatePointButton(pointCount);
					break;
				case 940:
				case 941:
					showToast(msg.obj);
					break;
				case 222:
					ToastUtils.showToast("金币领取成功");
					// The 220 reply to this request is what moves the button to its claimed look.
					loadPackageCourses(String.valueOf(packageId));
					break;
			}
		}
	};

	@Override
	public void onClick(View v) {

	}
}
