/*
 * Lists the cases of one subject 12 per page, with keyword search in the list header and a
 * right-hand drawer of group filters. initData asks for the first page and for the groups. The
 * handler turns the group reply into drawer entries led by "全部", and turns each case reply into
 * list updates that advance pageIndex and hasMore. Picking an entry sets filterValue, which
 * requestCases sends with keyword and pageIndex. Search and the drawer's confirm button call
 * refreshData. Tapping a case opens it as a web page unless the host activity's canLearnNow
 * returns false.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.MySubjectCaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.adapter.CommonFilterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.FilterLocalType;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public class MySubjectCaseFragment extends BaseRecyclerLazyFragment {

	private MySubjectDetailActivity detailActivity;

	/**
	 * The drawer, its filter grid and the selected-group label are looked up from the host
	 * activity in initViews, so the host layout must contain these ids.
	 */
	private DrawerLayout drawerLayout;
	private MyLRecyclerView caseGroupRecyclerView;
	private TextView caseGroupRightText;

	private CommonFilterAdapter filterAdapter;
	/**
	 * Wraps filterAdapter for caseGroupRecyclerView; item clicks are registered on this wrapper.
	 */
	private LRecyclerViewAdapter filterWrapperAdapter;

	private int subjectId;

	private int pageIndex = 0;
	private boolean hasMore = true;

	private String keyword = "";

	private EditText searchEdit;
	private MySubjectCaseAdapter adapter;

	/**
	 * Drawer entries. After setFilterTypes, index 0 is the "全部" entry with value "0", followed by
	 * one entry per group.
	 */
	private List<FilterLocalType> filterTypes = new ArrayList<>();
	/**
	 * Group id sent with every case request. "0" is the value of the "全部" entry, and it is also
	 * what deselecting or resetting sets.
	 */
	private String filterValue = "0";

	@Override
	public void init(View v) {
		super.init(v);
		applyLayoutState(-2);
		Bundle bundle = getArguments();
		if (bundle != null) {
			subjectId = bundle.getInt("subjectId", 0);
		}
		initRecyclerView();
		// Runs after initRecyclerView. The header's filter click reads drawerLayout, which is
		// assigned only here, and that click can only fire later.
		initViews();

		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				LogUtils.log("onRefresh");
				// Refresh restarts from page 0 but keeps the current keyword and filterValue.
				pageIndex = 0;
				loadCases();
			}
		});

		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				LogUtils.log("onLoadMore");
				if (hasMore) {
					loadCases();
				} else {
					mLRecyclerView.setNoMore(true);
				}
			}
		});

		lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// This needs the host to be MySubjectDetailActivity, because onAttach sets
				// detailActivity only in that case. If canLearnNow returns false, the case is
				// not opened.
				if (!detailActivity.canLearnNow()) {
					return;
				}
				// Opens the case by its id, with subjectId as a string and the case name as the
				// title. The item is read from the adapter's data list at the clicked position.
				IntentLauncher.openWebPageByIdAndTitle(activity, adapter.getDataList().get(position).getId(), String.valueOf(subjectId), adapter.getDataList().get(position).getCaseInfo().getName());
			}
		});
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		if (activity instanceof MySubjectDetailActivity) {
			detailActivity = (MySubjectDetailActivity) activity;
		}
	}

	private void initRecyclerView() {
		adapter = new MySubjectCaseAdapter(activity);
		mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
		setupRecyclerView(adapter, null, null, new LinearLayoutManager(activity), null);
		addTopView(createHeaderView());
	}


	private View createHeaderView() {
		// Inflated with the activity's content view as parent but not attached; addTopView adds it
		// to the list.
		View view = LayoutInflater.from(activity).inflate(R.layout.header_tarindetail, ((ViewGroup) activity.findViewById(android.R.id.content)), false);
		LinearLayout screenLayout = (LinearLayout) view.findViewById(R.id.screen_layout);
		screenLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The filter header toggles the right-hand drawer: it closes the drawer when open
				// and opens it otherwise.
				if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
					drawerLayout.closeDrawer(Gravity.RIGHT);
				} else {
					drawerLayout.openDrawer(Gravity.RIGHT);
				}
			}
		});
		searchEdit = (EditText) view.findViewById(R.id.course_market_search_edit);
		searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
				keyword = searchEdit.getText().toString().trim();
				// actionId is not checked, so any editor action hides the keyboard, stores the
				// trimmed keyword and calls refreshData. Returning true consumes the action.
				refreshData();
				return true;
			}
		});
		ImageView searchBtn = (ImageView) view.findViewById(R.id.course_market_search_btn);
		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
				keyword = searchEdit.getText().toString().trim();
				refreshData();
			}
		});
		return view;
	}

	private void initViews() {
		drawerLayout = ButterKnife.findById(activity, R.id.course_center_child_layout);
		caseGroupRecyclerView = ButterKnife.findById(activity, R.id.case_group_recycler_view);

		caseGroupRightText = ButterKnife.findById(activity, R.id.case_group_right_text);

		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
					case R.id.case_reset_btn: {
						resetFilter();
					}
					break;
					case R.id.case_confirm_btn: {
						// Confirming closes the drawer and refreshes. Choosing or resetting a
						// filter alone changes filterValue without reloading.
						drawerLayout.closeDrawer(Gravity.RIGHT);
						refreshData();
					}
					break;
				}
			}
		};
		ButterKnife.findById(activity, R.id.case_reset_btn).setOnClickListener(onClickListener);
		ButterKnife.findById(activity, R.id.case_confirm_btn).setOnClickListener(onClickListener);
		initFilterList();
	}

	private void initFilterList() {
		caseGroupRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
		// The filter grid has pull-to-refresh and load-more turned off, so every group comes from
		// the single group reply.
		caseGroupRecyclerView.setPullRefreshEnabled(false);
		filterAdapter = new CommonFilterAdapter(activity);
		filterWrapperAdapter = new LRecyclerViewAdapter(filterAdapter);
		caseGroupRecyclerView.setAdapter(filterWrapperAdapter);
		caseGroupRecyclerView.setLoadMoreEnabled(false);

		filterWrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Single choice with toggle. Example with entries 全部, A and B: tapping unchecked B
				// checks it, shows its title, sets filterValue to B's id and unchecks 全部 and A.
				// Tapping B again unchecks it, clears the label and sets filterValue "0", leaving
				// no entry checked.
				for (int i = 0; i < filterTypes.size(); i++) {
					if (i == position) {
						if (filterTypes.get(position).isChecked()) {
							filterTypes.get(position).setChecked(false);
							caseGroupRightText.setText("");
							filterValue = "0";
						} else {
							filterTypes.get(position).setChecked(true);
							caseGroupRightText.setText(CommonUtils.nullToEmpty(filterTypes.get(position).getFilterTitle()));
							filterValue = filterTypes.get(position).getFilterValue();
						}
					} else {
						filterTypes.get(i).setChecked(false);
					}
				}
				// Redraws through the wrapper so the changed checked flags show.
				filterWrapperAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Rebuilds the drawer from a group reply. It clears filterTypes, adds "全部" checked with value
	 * "0", then adds one unchecked entry per group whose value is the group id as a string. An
	 * empty group list leaves only "全部", and filterValue and the label are not touched here.
	 */
	private void setFilterTypes(List<USubjectGroupBean> groups) {
		filterTypes.clear();

		// 全部
		FilterLocalType allFilter = new FilterLocalType();
		allFilter.setFilterTitle("全部");
		allFilter.setFilterValue("0");
		allFilter.setChecked(true);
		filterTypes.add(allFilter);

		for (USubjectGroupBean subjectGroupBean : groups) {
			FilterLocalType filterLocalType = new FilterLocalType();
			filterLocalType.setFilterTitle(subjectGroupBean.getName());
			filterLocalType.setFilterValue(String.valueOf(subjectGroupBean.getId()));
			filterTypes.add(filterLocalType);
		}
		filterAdapter.setDataList(filterTypes);
	}

	/**
	 * Unchecks every entry, "全部" included, clears the label and sets filterValue to "0". The list
	 * reloads only when confirm is pressed.
	 */
	private void resetFilter() {
		for (FilterLocalType item : filterTypes) {
			item.setChecked(false);
		}
		caseGroupRightText.setText("");
		filterValue = "0";
		filterAdapter.notifyDataSetChanged();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				case 188:
					// what 188 is the reply to requestGroups; msg.obj is cast unchecked to a list
					// of groups.
					List<USubjectGroupBean> groups = (List<USubjectGroupBean>) msg.obj;
					setFilterTypes(groups);
					break;

				case 177:

					mLRecyclerView.refreshComplete(12);
					USubjectCaseBean subjectCaseBean = (USubjectCaseBean) msg.obj;
					List<USubjectCaseBean.ContentBean> list = subjectCaseBean.getContent();

					// Example: page 0 with isLast false gives hasMore true and pageIndex 1. A
					// reply with isLast true leaves pageIndex as it is, so later load-more only
					// calls setNoMore.
					hasMore = !subjectCaseBean.isLast();
					if (!subjectCaseBean.isLast()) {
						pageIndex++;
					}

					// A non-empty first page replaces the list and later pages are appended. An
					// empty first page clears the list and shows the no-data state.
					if (list.size() > 0) {
						if (subjectCaseBean.isFirst()) {
							adapter.setDataList(list);
							// 12 matches the page size sent by requestCases.
							updateLoadMoreState(list.size(), 12);
						} else {
							adapter.addAll(list);
						}
					} else if (subjectCaseBean.isFirst()) {
						adapter.clear();
						setEmptyStateWithReason(true, false);
					}
					break;
				// what 930 is only logged and changes no list state.
				case 930:
					logObject(msg.obj);
					break;
				// Failure stops the refresh indicator, logs msg.obj, shows the empty state with
				// its second flag true and clears the inherited destroyed flag.
				case 0:
					mLRecyclerView.refreshComplete(12);
					logObject(msg.obj);
					setEmptyStateWithReason(true, true);
					destroyed = false;
					break;
			}
		}
	};

	@Override
	public void initData() {
		super.initData();
		// Cases are requested first, with filterValue still "0". The group list that fills the
		// drawer is requested after that.
		loadCases();
		requestGroups();
	}


	private void requestCases() {
		// Sends filterValue, subjectId, pageIndex, a page size of 12 and keyword, so each page
		// request uses the filter and keyword in effect at that moment.
		ApiRequests.loadSubjectCases(activity, handler, filterValue, String.valueOf(subjectId), String.valueOf(pageIndex), "12", keyword);
	}

	private void requestGroups() {
		ApiRequests.loadSubjectGroups(activity, handler, String.valueOf(subjectId), "CASE");
	}

	private void loadCases() {
		// Hides the empty state before each case request.
		setEmptyState(false);
		requestCases();
	}
}
