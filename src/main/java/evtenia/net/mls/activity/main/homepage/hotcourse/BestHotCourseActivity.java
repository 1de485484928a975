/*
 * Shows a pull-to-refresh, paged list of hot courses fetched as protobuf through an HttpTask, with
 * loading, error and empty views laid over the list. loadCourses builds a request whose start
 * index depends on pageIndex, and the loading flag keeps at most one request in flight. onFinish
 * turns each CourseItem into a Course, appends it to the shared courses list and chooses which
 * view to show. The first load runs from onResume, and results returned from the course detail
 * screen are merged back into the list.
 */
package evtenia.net.mls.activity.main.homepage.hotcourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.homepage.hotcourse.adapter.HotCourseAdapter;
import evtenia.net.mls.activity.main.learn.CourseDetailActivity;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.proto.message.request.CourseListRequestProto.CourseListRequest;
import evtenia.net.mls.proto.message.response.CourseListResponse3.CourseListResponse;
import evtenia.net.mls.proto.message.response.CourseListResponse4.CourseItem;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseStatus;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.ToastUtils;

/**
 * 精品热点
 */
public class BestHotCourseActivity extends BaseActivity implements
		RequestCallback {

	private XListView listView;
	private HotCourseAdapter adapter;
	private LinearLayout backLayout;
	private RelativeLayout listLayout;
	private FrameLayout loadingView;
	private RelativeLayout errorLayout;
	private ImageView errorImage;
	private TextView errorText;
	/**
	 * A value of 1 means the next request starts from the beginning and its response replaces the
	 * list; the value is incremented after each non-empty successful response.
	 */
	private int pageIndex = 1;
	/**
	 * Total reported by the server, compared with the adapter count to decide whether more pages
	 * remain.
	 */
	private int totalCount = 0;
	public boolean isRefresh = true;
	private Date lastRefreshDate;
	private List<Course> courses = new ArrayList<Course>();
	/**
	 * Set from the start of a request until onFinish, onError or onCancel, or until an exception
	 * while building it; while it is set, new loads are refused.
	 */
	private boolean loading = false;
	private RelativeLayout.LayoutParams listLayoutParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_best_hot_course);
		initLoadingViews();
		initBackButton();
		initListView();
	}

	private void initLoadingViews() {
		listLayout = (RelativeLayout) findViewById(R.id.xlist_layout);
		LayoutInflater inflater = LayoutInflater.from(this);
		// 绑定View布局
		loadingView = (FrameLayout) inflater.inflate(
				R.layout.clock_loading_layout, null);
		// 设置居中
		listLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		// The centred spinner and the full-size error layout are both added over the list inside
		// the same container, so visibility alone decides which one shows.
		listLayout.addView(loadingView, listLayoutParams);
		// 绑定View布局
		errorLayout = (RelativeLayout) inflater.inflate(
				R.layout.error_hand_layout, null);
		errorImage = (ImageView) errorLayout.findViewById(R.id.refresh_hand_btn);
		errorText = (TextView) errorLayout.findViewById(R.id.txt_loading);
		// 设置全屏
		listLayout.addView(errorLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// 出错页面点击事件
		errorLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap while a request is running is ignored; otherwise loading restarts from the
				// first page.
				if (!loading) {
					errorLayout.setVisibility(View.GONE);
					loadingView.setVisibility(View.VISIBLE);
					pageIndex = 1;
					loadCourses();
				}
			}
		});
	}

	/** 初始化返回按钮 */
	private void initBackButton() {
		backLayout = (LinearLayout) findViewById(R.id.student_back_tv);
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BestHotCourseActivity.this.finish();
			}
		});
	}

	/** 初始化列表视图 */
	private void initListView() {
		listView = (XListView) findViewById(R.id.student_listview);
		adapter = new HotCourseAdapter(this, courses);
		listView.setAdapter(adapter);
		listView.setClickRefreshEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				// pageIndex is reset only when idle; if a request is running, loadCourses shows
				// the wait toast and returns.
				if (!loading) {
					pageIndex = 1;
				}
				loadCourses();
			}

			@Override
			public void onUpdateRefreshTime() {
				lastRefreshDate = new Date();
				listView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
			}

			@Override
			public void onLoadMore() {
				if (!loading) {
					int currentCount = adapter.getCount();
					// Once every known item is loaded, load more falls back to the first page.
					// With totalCount 20 and 20 rows shown, pageIndex becomes 1, the request
					// starts at 1 and onFinish replaces the list.
					if (currentCount >= totalCount) {
						pageIndex = 1;
					}
					loadCourses();
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The offset by one skips the list's first row, so position 1 maps to courses[0].
				// Only courses with access state 1 open the detail screen, using request code 1 so
				// that onActivityResult can merge changes back.
				Course course = courses.get(position - 1);
				if (course.getAccessState() == 1) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("currentCourse", course);
					bundle.putInt("type", 0);
					intent.putExtras(bundle);
					intent.setClass(getApplicationContext(),
							CourseDetailActivity.class);
					startActivityForResult(intent, 1);
				} else {
					ToastUtils.showResource(R.string.course_clicked);
				}
			}
		});
	}

	/** 显示加载等待界面并重新加载课程数据 */
	private void reload() {
		// Adapter, counts and list are cleared before loading, so the first-page response starts
		// from an empty state; the list stays hidden until showList.
		errorLayout.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		adapter.clear();
		totalCount = 0;
		pageIndex = 1;
		courses.clear();
		loadCourses();
	}

	/** 显示课程列表 */
	private void showList() {
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		adapter.notifyDataSetChanged();
		// Marks the end of data when every item is shown: with 20 of 45 loaded, load more stays
		// enabled, and with 45 of 45 it is turned off.
		listView.setNoMoreData(adapter.getCount() >= totalCount);
		lastRefreshDate = new Date();
		listView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
	}

	/** 显示错误界面 */
	private void showError() {
		// Reuses the shared error layout with the error image and hint; making it clickable lets a
		// tap retry from page 1.
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		errorLayout.setClickable(true);
		errorImage.setBackgroundResource(R.drawable.error_hand);
		errorText.setText(R.string.error_hand_hint);
		errorLayout.setVisibility(View.VISIBLE);
	}

	/** 显示数据为空界面 */
	private void showEmpty() {
		// Uses the same layout as showError with the not-found image and text, so a tap here also
		// retries.
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		errorLayout.setClickable(true);
		errorText.setText(R.string.not_found_search_data);
		errorImage.setBackgroundResource(R.drawable.not_found_serach_data_img);
		errorLayout.setVisibility(View.VISIBLE);
	}

	/** 通过Http加载课程数据 */
	private void loadCourses() {
		try {
			if (loading) {
				// 数据正在加载
				ToastUtils.showText("正在读取数据请稍等...");
				return;
			} else {
				loading = true;
			}
			CourseListRequest.Builder builder = CourseListRequest
					.newBuilder();
			// Page 1 starts at index 1, and later pages start right after the rows already in the
			// adapter. With 20 rows loaded, the next request starts at 21.
			if (1 == pageIndex) {
				builder.setStartIndex(1);
			} else {
				int currentCount = adapter.getCount();
				builder.setStartIndex(currentCount + 1);
			}

			// The page size is parsed from the string constant AppConfig.PAGE_SIZE. A non-numeric
			// value throws, and the catch then returns to idle without sending a request.
			builder.setPageSize(Integer.parseInt(AppConfig.PAGE_SIZE));
			builder.setType(1);

			mNet = new HttpTask(AppConfig.courseListUrl, null);
			mNet.setRequestData(builder.build().toByteArray());
			mNet.setCallback((RequestCallback) this);
			// The response arrives in onFinish, onError or onCancel on this activity, and each of
			// these clears the loading flag.
			mNet.execute((Activity) this);
		} catch (Exception e) {
			// Without this reset the flag would stay set and block every later load, because no
			// callback arrives for a request that was never sent.
			loading = false;
			e.printStackTrace();
		}
	}

	@Override
	public void onFinish(byte[] obj) {
		// The flag is cleared first, so every branch below, including the error paths, leaves the
		// screen ready for another load.
		loading = false;
		if (obj != null) {
			try {
				CourseListResponse response = CourseListResponse
						.parseFrom(obj);
				ResponseStatus status = response.getStatus();
				// 服务器端处理成功
				if (status.getCode() == 1) {
					if (pageIndex == 1) {
						courses.clear();
						adapter.clear();
						totalCount = 0;
						adapter.notifyDataSetChanged();
					}
					// totalCount is overwritten with the total from each successful response.
					totalCount = response.getTotal();
					List<CourseItem> courseItems = response.getCourseList();
					Logger.info("在学total：" + totalCount);
					for (CourseItem courseItem : courseItems) {
						Course courseBean = new Course();
						courseBean.setName(courseItem.getName());
						courseBean.setDescription(courseItem.getDescription());
						// The boolean elective flag is stored as 1 or 0, and image paths are made
						// absolute by prefixing AppConfig.serverUrl.
						courseBean.setElective(courseItem.getIsElective() ? 1 : 0);
						Logger.debug("iselectives-------------------"+courseItem.getIsElective());
						// 设置课程详情URL
						courseBean.setDetailUrl(courseItem.getDetailUrl());
						// 课程简介图片
						courseBean
								.setIntroImageUrl(AppConfig.serverUrl + courseItem.getImagePath());
						courseBean.setThumbnailUrl(AppConfig.serverUrl + courseItem.getThumbnailPath());
						courseBean
								.setImageUrl(AppConfig.serverUrl + courseItem.getImagePath());
						courseBean.setId(courseItem.getId());
						// 类型
						courseBean.setType(courseItem.getType() + "");
						// 课程是否是新课程
						courseBean.setIsNew(courseItem.getIsNew() + "");
						courseBean.setCategory(courseItem.getCategory());
						courseBean.setStudyCount(String.valueOf(courseItem.getStudyCount()));
						// 是否收藏
						courseBean.setFavorite(courseItem.getFavorite());
						// 文字教材存在的标志
						courseBean.setTextbookFlag(courseItem.getTextbookFlag());
						// 相关课程
						courseBean.setRelatedCourses(courseItem.getRelatedCourses());
						String coursePrice = "" + courseItem.getPoints();// 课程积分
						if (coursePrice.isEmpty()) {
							coursePrice = "0";
						}
						// 设置所需积分数
						courseBean.setPoints(coursePrice);
						String price = "" + courseItem.getPrice();// 课程价格
						if (!price.isEmpty()) {
							courseBean.setPrice(price);
						}
						// 课程单位
						courseBean.setUnit(courseItem.getUnit() + "");
						// 所需学分/积分
						courseBean.setRequiredCredit(courseItem.getRequiredCredit());
						// 是否有证书
						if (courseItem.getHasCertificate()) {
							// Stored as the string 1 or 0, the same form onActivityResult compares
							// against the detail screen's result.
							courseBean.setCertificate("1");
						} else {
							courseBean.setCertificate("0");
						}
						// 设置默认课程图片
						courseBean.setDefaultImage(R.drawable.my_course_default);
						// 是否允许在线考试
						courseBean.setOnlineExam(courseItem.getExamFlag());
						// 没有试题但是学完之后是否进行考试
						courseBean.setExamAfterStudy(courseItem.getExamFlag() + "");
						courseBean.setVersion(courseItem.getVersion());
						courseBean.setVersionInfo(courseItem.getVersionInfo());
						courses.add(courseBean);
					}
					// An empty list after a successful response shows the empty view. Otherwise
					// pageIndex advances so the next load requests the following slice.
					if (null != courses && courses.size() > 0) {
						if (pageIndex == 1)
							adapter.setCourses(courses);
						pageIndex++;
					} else {
						showEmpty();
					}
					// The list is shown, and its end-of-data state updated, whenever it holds at
					// least one course.
					if (courses.size() > 0) {
						showList();
					}
				} else {
					if (status.getCode() == 10) {
					}
					// Any status code other than 1 shows the error view.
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
		// onCreate does not load data, so the first load happens here. It also reloads on each
		// return while the list is still empty and no request is running.
		if (!loading && courses.size() == 0) {
			reload();
		}
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// Only when online, the returned course is matched to list entries by detail URL. Its
			// certificate value replaces theirs when it differs, so the row reflects the detail
			// screen's change without a reload.
			if (!MlsApplication.isOffline) {
				Course updateCourse = (Course) data
						.getSerializableExtra("currentCourse");
				// 将修改结果同步到列表中
				for (Course course : courses) {
					if (updateCourse.getDetailUrl().equals(course.getDetailUrl())
							&& course.getCertificate() != null) {
						if (!updateCourse.getCertificate().equals(course.getCertificate()))
							course.setCertificate(updateCourse.getCertificate());
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
	}
}
