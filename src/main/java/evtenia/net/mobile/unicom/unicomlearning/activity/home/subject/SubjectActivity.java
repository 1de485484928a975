/*
 * Builds a topic column screen whose scrolling list holds one header containing a banner carousel,
 * a notice list, a topic grid and a my-topics grid. initData and pull-to-refresh each send four
 * API requests. Each request reports back through the shared handler, which switches on the
 * message code to fill the matching section or put an error view into it. An error view carries a
 * tag string that its retry button reads, so only that one section is requested again. The nested
 * lists have their own refresh and paging turned off, and the outer list is marked as having no
 * more pages, so fuller lists are left to the separate "more" screens opened from each section.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.SubjectListAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.SubjectMineListAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.SubjectNoticeAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseSpaceRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectMineSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.ImageCycleView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * 主题专栏
 */
public class SubjectActivity extends BaseSpaceRecyclerListActivity {
	//公告列表
	private LinearLayout noticeLyt;
	private NestedRecyclerView noticeRecycler;
	//主题列表
	private NestedRecyclerView subjectRecycler;
	//我的主题列表
	private NestedRecyclerView mySubjectRecycler;
	//列表适配器
	private SubjectNoticeAdapter noticeAdapter;
	private SubjectListAdapter subjectAdapter ;
	private SubjectMineListAdapter mySubjectAdapter;
	/**
	 * Wrappers around the three data adapters. They hold the error header views and the item click
	 * listeners, while the inner adapters hold the data lists.
	 */
	private LRecyclerViewAdapter noticeLRecyclerAdapter;
	private LRecyclerViewAdapter subjectLRecyclerAdapter;
	private LRecyclerViewAdapter mySubjectLRecyclerAdapter;

	//banner部分
	private ImageCycleView bannerView;
	//适配图片所用集合
	private List<ImageCycleView.ImageItem> bannerItems = new ArrayList<>();
	//获取banner集合
	private List<SubjectBannerBean> banners = new ArrayList<>();

	//公告和主题更多部分
	private LinearLayout noticeMoreLyt;
	private LinearLayout subjectMoreLyt;
	private LinearLayout mySubjectMoreLyt;

	@Override
	protected void initViews() {
		applyLayoutStateWithTitle(2, "主题专栏");
		initRecyclerView();

	}


	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		//获取banner
		requestBanner();
		//获取公告
		requestNotices();
		//获取主题列表
		requestSubjects();
		//获取我的主题列表
		requestMySubjects();
	}

	private void initRecyclerView() {
		// This adapter is only handed to the outer list and is never filled, so the outer list
		// shows just the header built below.
		SubjectListAdapter adapter = new SubjectListAdapter(activity);
		mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
		//recyclerview头部
		setupRecyclerView(adapter, createHeaderView(), null, new GridLayoutManager(activity, 2), null);
		// All content lives in the header, so the outer list starts with no further pages; the
		// load-more listener sets this again.
		mLRecyclerView.setNoMore(true, 0);
	}

	/**
	 * 创建头布局
	 *
	 * @return 头布局
	 */
	private View createHeaderView() {
		//header
		View headerView = LayoutInflater.from(activity).inflate(R.layout.header_subject, (ViewGroup) activity.findViewById(android.R.id.content), false);
		//公告列表
		noticeLyt = ButterKnife.findById(headerView, R.id.notice_lyt);
		noticeRecycler = ButterKnife.findById(headerView, R.id.notice_recycler);
		//主题列表
		subjectRecycler = ButterKnife.findById(headerView, R.id.subject_recycler);
		//我的主题列表
		mySubjectRecycler = ButterKnife.findById(headerView, R.id.my_subject_recycler);
		bannerView = ButterKnife.findById(headerView, R.id.banner);
		RelativeLayout bannerLayout = ButterKnife.findById(headerView, R.id.banner_layout);
		// The banner and its container both take the height stored in HomeFragment.bannerHeight,
		// so this banner matches the one on the home screen.
		bannerLayout.getLayoutParams().height = HomeFragment.bannerHeight;
		bannerView.getLayoutParams().height = HomeFragment.bannerHeight;

		//间距
		int subjectPadding = DensityUtils.dp2px(activity, 8.0F);

		//公告
		noticeAdapter = new SubjectNoticeAdapter(activity);
		noticeLRecyclerAdapter = new LRecyclerViewAdapter(noticeAdapter);
		noticeRecycler.setLayoutManager(new LinearLayoutManager(activity));
		noticeRecycler.setAdapter(noticeLRecyclerAdapter);
		// Each nested list shows one fixed first page, so its own pull and paging are switched off
		// and scrolling is left to the outer list.
		noticeRecycler.setPullRefreshEnabled(false);
		noticeRecycler.setLoadMoreEnabled(false);
		//主题
		subjectRecycler.setPadding(subjectPadding, 0, 0, subjectPadding);
		subjectAdapter = new SubjectListAdapter(activity);
		subjectLRecyclerAdapter = new LRecyclerViewAdapter(subjectAdapter);
		subjectRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
		subjectRecycler.setAdapter(subjectLRecyclerAdapter);
		subjectRecycler.setPullRefreshEnabled(false);
		subjectRecycler.setLoadMoreEnabled(false);


		//我的主题
		mySubjectRecycler.setPadding(subjectPadding, 0, 0, subjectPadding);
		mySubjectAdapter = new SubjectMineListAdapter(activity);
		mySubjectLRecyclerAdapter = new LRecyclerViewAdapter(mySubjectAdapter);
		mySubjectRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
		mySubjectRecycler.setAdapter(mySubjectLRecyclerAdapter);
		mySubjectRecycler.setPullRefreshEnabled(false);
		mySubjectRecycler.setLoadMoreEnabled(false);

		//获取列表更多布局，并设置点击事件
		noticeMoreLyt = ButterKnife.findById(headerView, R.id.notice_more_lyt);
		subjectMoreLyt = ButterKnife.findById(headerView, R.id.subject_more_lyt);
		mySubjectMoreLyt = ButterKnife.findById(headerView, R.id.my_subject_more_lyt);
		// Each "more" row opens a separate full-list screen. The handler shows or hides the notice
		// and topic rows according to the total element count.
		noticeMoreLyt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				IntentLauncher.startActivity(activity, SubjectNoticeMoreActivity.class);
			}
		});
		subjectMoreLyt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				IntentLauncher.startActivity(activity, SubjectMoreActivity.class);
			}
		});
		mySubjectMoreLyt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				IntentLauncher.startActivity(activity, MySubjectMoreActivity.class);
			}
		});
		bannerView.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {
			@Override
			public void onClick(View imageView, ImageCycleView.ImageItem imageItem) {
				// The item's value is the SubjectBannerBean stored when the handler builds the
				// items, so this cast holds for every page; the banner's name and link are passed
				// on to open the link.
				IntentLauncher.openByUrl(activity, ((SubjectBannerBean) imageItem.value).getName(),
						((SubjectBannerBean) imageItem.value).getLink());
			}
		});
		return headerView;
	}

	private void showNoticeError(boolean isNonetwork) {
		// Removes any previous header before adding the error view, then empties the data so stale
		// notices are not left under the error.
		noticeLRecyclerAdapter.removeHeaderView();
		noticeLRecyclerAdapter.addHeaderView(createErrorView("subjectNoticeError", isNonetwork));
		noticeLRecyclerAdapter.notifyDataSetChanged();
		noticeAdapter.clear();
	}

	/**
	 * Same steps as showNoticeError, but for the topic grid. The handler also calls it with false
	 * when a successful response has no topics, which gives the no-data view.
	 */
	private void showSubjectError(boolean isNonetwork) {
		subjectLRecyclerAdapter.removeHeaderView();
		subjectLRecyclerAdapter.addHeaderView(createErrorView("subjectListError", isNonetwork));
		subjectLRecyclerAdapter.notifyDataSetChanged();
		subjectAdapter.clear();
	}


	/**
	 * Same steps again, for the my-topics grid, tagged so that retry requests only my topics.
	 */
	private void showMySubjectError(boolean isNonetwork) {
		mySubjectLRecyclerAdapter.removeHeaderView();
		mySubjectLRecyclerAdapter.addHeaderView(createErrorView("subjectMyListError", isNonetwork));
		mySubjectLRecyclerAdapter.notifyDataSetChanged();
		mySubjectAdapter.clear();
	}


	/**
	 * 创建错误视图
	 *
	 * @param errorType 错误类型
	 * @return 错误视图
	 */
	private View createErrorView(final String errorType, boolean isNonetwork) {
		//加载错误视图
		final View errorView;
		//判断是否为无网络
		if (isNonetwork) {
			// isNonetwork picks the no-network layout, otherwise the no-data layout. Both are read
			// for a button with id nodata_btn.
			errorView = LayoutInflater.from(activity).inflate(R.layout.error_nonetwork_view, (ViewGroup) activity.findViewById(android.R.id.content), false);
		} else {
			errorView = LayoutInflater.from(activity).inflate(R.layout.error_nodate_view, (ViewGroup) activity.findViewById(android.R.id.content), false);
		}
		final Button errorBtn = (Button) errorView.findViewById(R.id.nodata_btn);
		// The type is stored as the view tag and read back on click to choose which section to
		// request again; a tag that matches no case does nothing.
		errorView.setTag(errorType);
		errorBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch ((String) errorView.getTag()) {
					case "subjectNoticeError"://公告错误
						requestNotices();
						break;
					case "subjectListError"://主题列表错误
						requestSubjects();
						break;
					case "subjectMyListError"://我的主题列表错误
						requestMySubjects();
						break;
				}
			}
		});
		return errorView;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void bindClickListeners() {
		// Runs the base class bindings first, then adds this screen's list listeners.
		super.bindClickListeners();
		//下拉与加载事件
		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Clears the base class empty state before reloading. Each list response later
				// ends the refresh indicator with refreshComplete.
				setEmptyState(false);
				//重新获取数据
				requestBanner();
				requestNotices();
				requestSubjects();
				requestMySubjects();
			}
		});
		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// The outer list has nothing to page, so any load-more attempt is at once marked
				// as the end.
				mLRecyclerView.setNoMore(true);
			}
		});
		//公告
		noticeLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				//进入公告详情，传递id
				IntentLauncher.openNoticeDetail(activity, noticeAdapter.getDataList().get(position).getId());
			}
		});
		//主题
		subjectLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				//进入主题
				int id = subjectAdapter.getDataList().get(position).getId();
				String subjectType = subjectAdapter.getDataList().get(position).getSubjectType();
				String from = subjectAdapter.getDataList().get(position).getInnerOuter();
				String webUrl = subjectAdapter.getDataList().get(position).getLink();
				// The item's id, type, inner/outer value and link are all passed, so
				// openSubjectDetail receives everything it needs to open this topic.
				IntentLauncher.openSubjectDetail(activity, id, subjectType, from, webUrl);

			}
		});
		//我的主题
		mySubjectLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				//进入我的主题
				int id = mySubjectAdapter.getDataList().get(position).getId();
				String subjectType = mySubjectAdapter.getDataList().get(position).getSubjectType();
				String from = mySubjectAdapter.getDataList().get(position).getInnerOuter();
				String webUrl = mySubjectAdapter.getDataList().get(position).getLink();
				// Same as the topic grid click, but read from the my-topics data list.
				IntentLauncher.openSubjectDetail(activity, id, subjectType, from, webUrl);
			}
		});
	}


	/**
	 * Receives every API result, keyed by msg.what. It is built with the no-argument Handler
	 * constructor, so messages run on the thread that created the activity, which lets the cases
	 * below touch views directly.
	 */
	public Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				//错误信息
				case 0:
					//错误信息
					showToast(msg.obj);
					break;
				// An empty banner list changes nothing, so the previous images stay. Example:
				// three banners give items with indexes 0 to 2 and auto cycling on, while a single
				// banner is shown still.
				case 166://获取banner
					//获取banners
					banners = (List<SubjectBannerBean>) msg.obj;
					if (banners.size() > 0) {
						//清除原始所有图片
						bannerItems.clear();
						//遍历添加图片
						for (int i = 0; i < banners.size(); i++) {
							// Each item keeps the full image URL and the bean itself as its value,
							// which the page click listener casts back.
							bannerItems.add(new ImageCycleView.ImageItem(CommonUtils.toFullUrl(banners.get(i).getImageUrl()), "", i, banners.get(i)));
						}
						//判断长度，是否自动播放
						if (banners.size() == 1) {
							//自动播放 false
							bannerView.setAutoCycle(false);
						} else {
							//自动播放 true
							bannerView.setAutoCycle(true);
						}
						//设置图片
						bannerView.setImageResources(bannerItems, new ImageCycleView.ImageViewFactory() {
							@Override
							public ImageView createImageView(ImageCycleView.ImageItem imageInfo) {
								ImageView imageView = new ImageView(activity);
								String urlString = imageInfo.image.toString();
								// The default banner image shows until the remote image loads.
								ImageLoader.loadImageWithPlaceholder(activity, urlString, imageView, R.mipmap.default_banner);
								return imageView;
							}
						});
					}
					break;
				case 167://公告部分
					// Every list response, success or failure, ends the pull-to-refresh indicator;
					// the banner response does not.
					mLRecyclerView.refreshComplete(20);
					SubjectNoticesBean subjectNoticesBean = (SubjectNoticesBean) msg.obj;
					// Five notices are requested per load, so the more row appears only when the
					// server holds more than that. Example: a total of 7 shows the row, a total of
					// 5 hides it.
					if (subjectNoticesBean.getTotalElements() > 5) {
						noticeMoreLyt.setVisibility(View.VISIBLE);
					} else {
						noticeMoreLyt.setVisibility(View.GONE);
					}
					List<SubjectNoticesBean.ContentBean> noticesList = subjectNoticesBean.getContent();
					// Unlike the two topic grids, an empty notice result hides the whole notice
					// section instead of showing a no-data view.
					if (noticesList.size() > 0) {
						noticeAdapter.setDataList(noticesList);
						noticeLRecyclerAdapter.notifyDataSetChanged();
						// Removing the header after the data is set drops any error view left by
						// an earlier failure.
						noticeLRecyclerAdapter.removeHeaderView();
						//公告显示
						noticeLyt.setVisibility(View.VISIBLE);
					} else {
						noticeLRecyclerAdapter.removeHeaderView();
						noticeLRecyclerAdapter.notifyDataSetChanged();
						//清空列表
						noticeAdapter.clear();
						//公告隐藏
						noticeLyt.setVisibility(View.GONE);
					}
					break;
				case 944://公告无网络
					mLRecyclerView.refreshComplete(20);
					// No network: shows the no-network view with a retry button for notices only.
					showNoticeError(true);
					break;
				case 168://主题部分
					//重置加载更多数据
					mLRecyclerView.refreshComplete(20);
					SubjectSubjectsBean subjectSubjectsBean = (SubjectSubjectsBean) msg.obj;
					//判断长度，是否完全展示
					if (subjectSubjectsBean.getTotalElements() > 10) {
						subjectMoreLyt.setVisibility(View.VISIBLE);
					} else {
						subjectMoreLyt.setVisibility(View.GONE);
					}
					List<SubjectSubjectsBean.ContentBean> subjectsList = subjectSubjectsBean.getContent();
					if (subjectsList.size() > 0) {
						subjectAdapter.setDataList(subjectsList);
						subjectLRecyclerAdapter.notifyDataSetChanged();
						subjectLRecyclerAdapter.removeHeaderView();
					} else {
						// An empty but successful result shows the no-data view, whose retry
						// requests topics again.
						showSubjectError(false);
					}
					break;
				case 945://主题无网络
					mLRecyclerView.refreshComplete(20);
					showSubjectError(true);
					break;
				case 169://我的主题
					//重置加载更多数据
					mLRecyclerView.refreshComplete(20);
					SubjectMineSubjectsBean subjectMineSubjectsBean = (SubjectMineSubjectsBean) msg.obj;
					// This case leaves the visibility of mySubjectMoreLyt as the layout sets it.
					List<SubjectMineSubjectsBean.ContentBean> mySubjectList = subjectMineSubjectsBean.getContent();
					if (mySubjectList.size() > 0) {
						mySubjectAdapter.setDataList(mySubjectList);
						mySubjectLRecyclerAdapter.notifyDataSetChanged();
						mySubjectLRecyclerAdapter.removeHeaderView();
					} else {
						// No topics of my own gives the no-data view with retry, as for the topic
						// grid.
						showMySubjectError(false);
					}
					break;
				case 946://我的主题无网络
					mLRecyclerView.refreshComplete(20);
					showMySubjectError(true);
					break;
			}

		}

	};


	//=============================API=======================================
	//获取banner
	private void requestBanner() {
		// The result arrives in the handler as message code 166; failures are not handled by a
		// banner case.
		ApiRequests.getSubjectBanners(activity, handler);
	}

	//请求公告列表
	private void requestNotices() {
		String type = "";
		int page = 0;
		int noticeSize = 5;
		// Always asks for the first page of five, matching the threshold of five used for the
		// notice more row.
		ApiRequests.getNoticeList(activity, handler, String.valueOf(page), String.valueOf(noticeSize), type);
	}

	//请求主题列表
	private void requestSubjects() {
		String type = "";
		int page = 0;
		int subjectSize = 10;
		// First page of ten topics, matching the threshold of ten used for the topic more row;
		// results arrive as code 168 or 945.
		ApiRequests.searchSubjects(activity, handler, String.valueOf(page), String.valueOf(subjectSize), type);
	}

	//请求我的主题列表
	private void requestMySubjects() {
		String memberId = "";
		String enterpriceId = "";
		String status = "";
		int page = 0;
		int subjectSize = 10;
		// First page of ten of my topics; results arrive as code 169 or 946.
		ApiRequests.getMineSubjects(activity, handler, memberId, enterpriceId, String.valueOf(page), String.valueOf(subjectSize), status);
	}
}
