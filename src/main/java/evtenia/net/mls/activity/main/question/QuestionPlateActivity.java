/*
 * Shows question plates fetched from the server as an expandable list grouped by category name,
 * and opens a plate's question list when a child row is tapped. onResume calls refresh when
 * nothing is held and no request is pending. refresh resets paging and, after a short delay,
 * requestPage sends a protobuf request through HttpTask with this activity as the callback.
 * onFinish turns the reply into QuestionPlate items, rebuilds the groups and children, and
 * switches between the loading, list, error and empty views. The loading flag, set by requestPage
 * and cleared by every callback, gates the refresh calls made from the click handlers and
 * onResume.
 */
package evtenia.net.mls.activity.main.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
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
import evtenia.net.mls.activity.main.mine.myquestion.QuestionActivity;
import evtenia.net.mls.activity.main.question.adapter.QuestionGroupAdapter;
import evtenia.net.mls.entity.question.QuestionPlate;
import evtenia.net.mls.proto.message.request.AnswerProto.AnswerListRequest;
import evtenia.net.mls.proto.message.response.PlateListProto.PlateListResponse;
import evtenia.net.mls.proto.message.response.PlateListProto.PlateListResponse.PlateItem;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseStatus;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;

/**
 * 问答首页
 */
public class QuestionPlateActivity extends BaseActivity implements RequestCallback {

	private ExpandableListView expandableList;
	private QuestionGroupAdapter adapter;
	private Date lastRefreshTime;
	private LinearLayout refreshLayout;
	private RelativeLayout listLayout;
	private FrameLayout loadingView;
	private RelativeLayout errorView;
	private ImageView refreshButton;
	private TextView hintText;
	/**
	 * Page counter where 1 means the first page; onFinish advances it only after a successful
	 * reply that leaves items non-empty.
	 */
	private int pageNum = 1;
	private int totalCount = 0;
	public boolean isRefresh = true;
	/**
	 * Set to true when a request is built, and cleared on build failure and in each of onFinish,
	 * onError and onCancel.
	 */
	private boolean loading = false;
	/**
	 * Index i of groups and index i of children belong together: groups holds the first plate seen
	 * for each category name, and children holds that plate followed by the other plates of the
	 * same category.
	 */
	private final List<QuestionPlate> groups = new ArrayList<QuestionPlate>();
	private final List<List<QuestionPlate>> children = new ArrayList<List<QuestionPlate>>();
	/**
	 * Flat list of every plate received since the last refresh; buildGroups derives groups and
	 * children from it.
	 */
	private final List<QuestionPlate> items = new ArrayList<QuestionPlate>();
	private HttpTask request = null;
	private final RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_plate);
		initViews();
		initRefreshLayout();
		initList();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		Logger.debug("onRestoreInstanceState---------------");
		// perform the super call last
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Logger.debug("onSaveInstanceState---------------");
		super.onSaveInstanceState(outState);
	}

	private void initViews() {
		 
		listLayout = (RelativeLayout) findViewById(R.id.xlist_layout);
		// loading组件
		LayoutInflater inflater = LayoutInflater.from(this);
		// The loading and error views are added as overlays inside listLayout, and the show
		// methods switch between them by visibility instead of swapping views.
		loadingView = (FrameLayout) inflater.inflate(
				R.layout.clock_loading_layout, null);
		loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		listLayout.addView(loadingView, loadingParams);
		// 错误提示组件
		errorView = (RelativeLayout) inflater.inflate(
				R.layout.error_hand_layout, null);
		refreshButton = (ImageView) errorView
				.findViewById(R.id.refresh_hand_btn);
		hintText = (TextView) errorView.findViewById(R.id.txt_loading);
		listLayout.addView(errorView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The error view retries only while it is clickable; showEmpty turns clicks off, so an
		// empty result cannot be retried from here.
		errorView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!loading) {
					refresh();
				}
			}
		});
	}

	private void initRefreshLayout() {
		refreshLayout = (LinearLayout) findViewById(R.id.refresh_layout_question);
		refreshLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!loading) {
					refresh();
				}
			}
		});
	}

	private void initList() {
		expandableList = (ExpandableListView) findViewById(R.id.questionlist);
		adapter = new QuestionGroupAdapter(this, groups, children);
		expandableList.setAdapter(adapter);
		// 不要使用系统自带的ExpandableListView的展开指示器,由于系统指示器点击无法切换选中状态
		expandableList.setGroupIndicator(null);
		// 从父控件往下面消费事件，首先分组的点击事件权限最大，会先执行
		expandableList
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						// Returning true below tells ExpandableListView the click is handled, so
						// its built-in toggle does not run as well; the plate's own expanded flag
						// is kept in step with the list by hand.
						QuestionPlate group = groups.get(groupPosition);
						if (group.isExpanded()) {
							// 设置展开状态为false
							group.setExpanded(false);
							// 关闭展开分组
							expandableList.collapseGroup(groupPosition);
						} else {
							group.setExpanded(true);
							// 展开分组
							expandableList.expandGroup(groupPosition);
						}
						// 这样处理是突出group收取事件的优先级，否则展开时，会调用childClick
						return true;
					}
				});
		// 然后是子项的点击事件
		expandableList
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

					@Override
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						// Passes the tapped plate's id and name to QuestionActivity. Returning
						// false leaves the click unconsumed.
						Intent intent = new Intent();
						intent.putExtra("plateid",
								children.get(groupPosition).get(childPosition)
										.getId());
						intent.putExtra("platetitle",
								children.get(groupPosition).get(childPosition)
										.getName());
						intent.setClass(QuestionPlateActivity.this,
								QuestionActivity.class);
						startActivity(intent);
						return false;
					}
				});
	}

	/**
	 * For each item whose category name has no group yet, the item becomes the group and the head
	 * of a new child list, followed by every other item with that name. For example, A(X), B(Y),
	 * C(X) gives groups [A, B] and children [[A, C], [B]]. A category that already has a group
	 * keeps its existing child list.
	 */
	private void buildGroups(List<QuestionPlate> lstitems) {
		for (QuestionPlate item : lstitems) {
			boolean isgroup = false;
			for (QuestionPlate group : groups) {
				if (item.getCategoryName().equals(group.getCategoryName())) {
					isgroup = true;
					break;
				}
			}
			if (!isgroup) {
				groups.add(item);
				List<QuestionPlate> lst = new ArrayList<QuestionPlate>();
				lst.add(item);
				for (QuestionPlate citem : lstitems) {
					// The item is already first in lst, so the id check keeps it from being added
					// a second time.
					if (item.getId() != citem.getId()
							&& item.getCategoryName().equals(citem.getCategoryName())) {
						lst.add(citem);
					}
				}
				children.add(lst);
			}

		}
	}
	
 
	/**
	 * Clears the page counter and held items, shows only the loading view, and requests page 1
	 * with an empty user id after 300 ms.
	 */
	private void refresh() {
		errorView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		expandableList.setVisibility(View.GONE);
		totalCount = 0;
		pageNum = 1;
		items.clear();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
					requestPage(String.valueOf(pageNum), AppConfig.PAGE_SIZE,
							"");
			}
		}, 300);
	}

	private void showList() {
		loadingView.setVisibility(View.GONE);
		expandableList.setVisibility(View.VISIBLE);
		adapter.notifyDataSetChanged();
		lastRefreshTime = new Date();

	}

	private void showError() {
		loadingView.setVisibility(View.GONE);
		expandableList.setVisibility(View.GONE);
		errorView.setClickable(true);
		refreshButton.setBackgroundResource(R.drawable.error_hand);
		hintText.setText(R.string.error_hand_hint);
		errorView.setVisibility(View.VISIBLE);
	}

	private void showEmpty() {
		loadingView.setVisibility(View.GONE);
		expandableList.setVisibility(View.GONE);
		errorView.setClickable(false);
		hintText.setText(R.string.not_found_search_data);
		refreshButton
				.setBackgroundResource(R.drawable.not_found_serach_data_img);
		errorView.setVisibility(View.VISIBLE);
	}

	/**
	 * start is 1 on the first page and otherwise the number of held items plus one, so with 20
	 * plates held the next start is 21. A pageSize that does not parse as an int throws, and the
	 * catch below shows the error view.
	 */
	private void requestPage(String page, String pageSize, String userId) {
		try {
			loading = true;
			AnswerListRequest.Builder builder = AnswerListRequest.newBuilder();
			if (1 == pageNum) {
				builder.setStart(1);
			} else {
				builder.setStart(items.size() + 1);
			}
			builder.setPageSize(Integer.parseInt(pageSize));
			builder.setUserId(userId);
			builder.setType(1);
			AnswerListRequest alr = builder.build();
			request = new HttpTask(AppConfig.PLATE_LIST_URL, null);
			request.setRequestData(alr.toByteArray());
			request.setCallback((RequestCallback) this);
			// The reply comes back through onFinish, onError or onCancel on this activity.
			request.execute((Activity) this);
		} catch (Exception e) {
			loading = false;
			showError();
		}
	}

	@Override
	public void onFinish(byte[] bArray) {
		loading = false;
		if (bArray != null) {
			try {
				PlateListResponse response = PlateListResponse.parseFrom(bArray);
				ResponseStatus rs = response.getStatus();
				if (rs.getCode() == 1) {
					// On the first page all held data is cleared before the new plates are added,
					// so a refresh replaces the list instead of appending to it.
					if (pageNum == 1) {
						// 清除原有数据
						items.clear();
						children.clear();
						groups.clear();
						totalCount = 0;
						adapter.notifyDataSetChanged();
					}
					totalCount = response.getTotal();
					List<PlateItem> plates = response.getItemList();
					for (PlateItem pt : plates) {
						QuestionPlate plateItem = new QuestionPlate();
						plateItem.setId(Long.valueOf(pt.getId()));
						plateItem.setName(pt.getName());
						plateItem.setType(pt.getType());
						plateItem.setDescription(pt.getDescription());
						plateItem.setQuestionCount(pt.getQuestionCount());
						plateItem.setCategoryName(pt.getCategoryName());
						plateItem.setCategoryId(Long.valueOf(pt.getCategoryId()));
						plateItem.setSortOrder(pt.getSortOrder());
						plateItem.setImageUrl(AppConfig.serverUrl + pt.getImageUrl());
						// Every plate starts expanded, which matches the expandGroup loop below.
						plateItem.setExpanded(true);
						Logger.debug("getName:" + pt.getName());
						items.add(plateItem);
					}

					// buildGroups is given the whole accumulated list, not only the plates from
					// this reply.
					buildGroups(items);

					// items is a final, non-null list, so the empty view shows only when no plates
					// are held after this reply.
					if (items == null || items.size() <= 0) {
							showEmpty();

					} else {
						// On the first page the adapter receives the lists and every group is
						// expanded.
						if (pageNum == 1) {
							adapter.setData(groups, children);
							for (int i = 0; i < groups.size(); i++) {
								expandableList.expandGroup(i);
							}
						}
						pageNum++;
					}

					if (items.size() > 0) {
						showList();
					} 
				} else {
					showError();
				}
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
		loading = false;
		closeDialog();
	}

	@Override
	protected void onResume() {
		// Runs on first display and again on return after an empty or failed load, because items
		// is still empty in both cases.
		if (!loading && items.size() == 0) {
			refresh();
		}
		super.onResume();
	}

}
