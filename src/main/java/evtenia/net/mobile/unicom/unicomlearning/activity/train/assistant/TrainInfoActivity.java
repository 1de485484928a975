/*
 * Requests go through ApiRequests with the handler, and replies come back to it as messages keyed
 * by what. Code 13 carries a TrainClassInfoBean for the detail texts. Code 88 carries a
 * StrategyFinishedBean for scores, periods and the conditions list. Code 0 is an error that shows
 * the empty layout, and any code above 900 shows its payload as a toast. The class-info and
 * strategy requests are separate, so the two halves of the screen refresh independently.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainCompletionAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.StrategyFinishedBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * Shows a training class's details and completion conditions. Data is requested through onLoadData,
 * the refresh button and the conditions refresh link, not by onLoad.
 */
public class TrainInfoActivity extends BaseActivity {

	@BindView(R.id.title_text)
	TextView titleTv;
	@BindView(R.id.comoletion_toptv)
	TextView comoletion_toptv;
	@BindView(R.id.comoletion_bottomtv)
	TextView comoletion_bottomtv;
	@BindView(R.id.sumPeriod)
	TextView sumPeriod;
	@BindView(R.id.sumAcquiredPeriod)
	TextView sumAcquiredPeriod;
	@BindView(R.id.completion_recycler)
	NestedRecyclerView completion_recycler;
	@BindView(R.id.course_content_name)
	TextView courseContentName;
	@BindView(R.id.course_start_time)
	TextView courseStartTime;
	@BindView(R.id.course_describe)
	TextView courseDescribe;
	@BindView(R.id.totalScore)
	TextView totalScore;
	@BindView(R.id.passScore)
	TextView passScore;
	@BindView(R.id.empty_layout)
	LinearLayout emptyLayout;
	@BindView(R.id.address)
	TextView address;
	@BindView(R.id.sponsorDeptName)
	TextView sponsorDeptName;
	@BindView(R.id.organizer)
	TextView organizer;
	private TrainCompletionAdapter completionAdapter;
	private LRecyclerViewAdapter recyclerAdapter;
	/**
	 * Read once from the tbcId extra. When the extra is absent, String.valueOf sends the text
	 * "null" as the id in both requests.
	 */
	private String classId;

	@Override
	public void onLoad() {
		readIntent();
		initTitle();
		initRecycler();
	}

	@Override
	public void onLoadData() {
		loadClassInfo();
	}

	private void loadClassInfo() {
		requestClassInfo();
	}

	private void initTitle() {
		titleTv.setText("班级信息");
	}

	private void readIntent() {
		Intent intent = getIntent();
		classId = intent.getStringExtra("tbcId");
	}

	private void initRecycler() {
		final DividerDecoration divider = new DividerDecoration.Builder(activity).setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color)
				.build();
		completionAdapter = new TrainCompletionAdapter(activity);
		completion_recycler.setLayoutManager(new LinearLayoutManager(activity));
		recyclerAdapter = new LRecyclerViewAdapter(completionAdapter);
		completion_recycler.addItemDecoration(divider);
		completion_recycler.setAdapter(recyclerAdapter);
		completion_recycler.setLoadMoreEnabled(false);
		completion_recycler.setLoadMoreEnabled(false);
		completion_recycler.setLoadMoreEnabled(false);
		completion_recycler.setFocusable(false);
		// Nested scrolling and focus are off, so the list does not scroll on its own or take
		// focus. Load-more and pull-refresh are off, so it holds only what setDataList gives it.
		completion_recycler.setNestedScrollingEnabled(false);
		completion_recycler.setPullRefreshEnabled(false);
		completion_recycler.setFocusable(false);
	}

	/**
	 * 显示 班级详细信息
	 */
	private void showClassInfo(TrainClassInfoBean classInfoBean) {
		// A null bean leaves every text as it was, though the caller still hides the empty layout.
		if (classInfoBean != null) {
			courseContentName.setText(CommonUtils.nullToEmpty(classInfoBean.getName()));
			// Each date is formatted or replaced by a dash, then the two are joined as "start 至
			// end".
			courseStartTime.setText(CommonUtils.formatDateTimeOrDash(classInfoBean.getStartDate()) + " 至 "
					+ CommonUtils.formatDateTimeOrDash(classInfoBean.getEndDate()));
			// A blank description, address, host or co-organizer falls back to a "暂无" text rather
			// than an empty label.
			if (CommonUtils.isBlank(classInfoBean.getDescription())) {
				courseDescribe.setText("暂无简介内容");
			} else {
				courseDescribe.setText(CommonUtils.nullToEmpty(classInfoBean.getDescription()));
			}
			if (CommonUtils.isBlank(classInfoBean.getAddress())) {
				address.setText("培训地点：暂无");
			} else {
				address.setText("培训地点：" + CommonUtils.nullToEmpty(classInfoBean.getAddress()));
			}
			if (CommonUtils.isBlank(classInfoBean.getHostUnit())) {
				sponsorDeptName.setText("主办单位：暂无");
			} else {
				sponsorDeptName.setText("主办单位：" + CommonUtils.nullToEmpty(classInfoBean.getHostUnit()));
			}
			if (CommonUtils.isBlank(classInfoBean.getCoOrganizer())) {
				organizer.setText("协办单位：暂无");
			} else {
				organizer.setText("协办单位：" + CommonUtils.nullToEmpty(classInfoBean.getCoOrganizer()));
			}
		}
	}

	private void requestStrategy() {
		// Only the conditions refresh link triggers this; neither onLoadData nor the refresh
		// button does.
		ApiRequests.loadStrategyFinished(activity, handler, String.valueOf(classId));
	}

	private void requestClassInfo() {
		ApiRequests.loadClassInfo2(activity, handler, String.valueOf(classId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_train_info;
	}

	@Override
	@OnClick({ R.id.goBack, R.id.Refresh_btn, R.id.conditions_refresh_tv })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.goBack:
			finish();
			break;
		case R.id.Refresh_btn:
			// Reloads class info only, so the completion conditions keep their last values.
			loadClassInfo();
			break;
		case R.id.conditions_refresh_tv:
			requestStrategy();
			break;
		}
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Codes above 900 show the payload as a toast and clear isFlagged. The switch still
			// runs afterwards and falls to default.
			if (msg.what > 900 && msg.what != 0) {
				showToast(msg.obj);
				isFlagged = false;
			}
			switch (msg.what) {
			case 13:
				TrainClassInfoBean classInfoBean = (TrainClassInfoBean) msg.obj;
				showClassInfo(classInfoBean);
				setEmptyVisible(false);
				break;
			case 0:
				showToast(msg.obj);
				setEmptyVisible(true);
				isFlagged = false;
				break;
			case 88:
				StrategyFinishedBean beans = (StrategyFinishedBean) msg.obj;
				// A null real score is shown as "0" in the score string.
				if (beans.getRealScore() == null) {
					comoletion_bottomtv.setText(
							String.format(getResources().getString(R.string.train_strategy_real_score), "0"));
				} else {
					comoletion_bottomtv.setText(String.format(
							getResources().getString(R.string.train_strategy_real_score), beans.getRealScore()));
				}
				// A parse failure, such as a null or non-numeric period, fills the period
				// placeholder with "" instead of ending the handler. Example: "12.5" is parsed and
				// formatted through formatMoney, while "abc" yields the empty form.
				try {
					double coursePeriod = Double.parseDouble(beans.getCoursePeriod());
					sumPeriod.setText(String.format(getResources().getString(R.string.train_detail_sumPeriod),
							CommonUtils.formatMoney(coursePeriod)));
				} catch (Exception e) {
					sumPeriod.setText(
							String.format(getResources().getString(R.string.train_detail_sumPeriod), ""));
				}

				sumAcquiredPeriod.setText(
						String.format(getResources().getString(R.string.train_detail_sumAcquiredPeriod),
								CommonUtils.nullToEmpty(beans.getAchievePeriod())));
				comoletion_toptv.setText(
						"总分：" + beans.getTotalScore() + "    " + "合格分数线：" + beans.getPassScore());
				// The score and "分" are concatenated before String.valueOf runs, so the value
				// appears as-is with the unit appended.
				totalScore.setText("总分：" + String.valueOf(beans.getTotalScore() + "分"));
				passScore.setText("及格分：" + String.valueOf(beans.getPassScore() + "分"));
				// Passes the conditions to the completion adapter on every code-88 reply.
				completionAdapter.setDataList(beans.getConditions());
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Code 0 shows this layout and code 13 hides it.
	 */
	private void setEmptyVisible(boolean isEmpty) {
		if (isEmpty) {
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.GONE);
		}
	}
}
