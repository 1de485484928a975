/*
 * Shows the detail screen for one case: a header with title, author, category, star rating and two
 * collapsible text blocks, above a list of attached data files. onCreate reads a dataId from the
 * intent, builds the header and list, then sends a protobuf request. onFinish parses the
 * CourseDetailMessage reply into caseInfo and entries and posts to handler, which fills the
 * adapter and header on the handler's thread. The isLoading flag allows one request at a time and
 * is cleared when a reply is shown or an error view appears, and the error view retries on tap.
 * Tapping a file row opens it in a web view or opens or downloads it into a temp folder under
 * external storage.
 */
package evtenia.net.mls.activity.main.learn.detailfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.learn.detailfragment.adapter.CaseDetailAdapter;
import evtenia.net.mls.activity.main.mine.setting.DataWebViewAcitvity;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.proto.message.request.TrainClassRequest.AdoptRequest;
import evtenia.net.mls.proto.message.response.CourseDetailResponse.CourseDetailMessage;
import evtenia.net.mls.proto.message.response.CourseListResponse4.CourseItem;
import evtenia.net.mls.proto.message.response.DataListResponse.DataItemMessage;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseStatus;
import evtenia.net.mls.model.learndata.LearnDataItem;
import evtenia.net.mls.utils.FileDownloader;
import evtenia.net.mls.utils.FileUtils2;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.StringUtils;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.view.CustomRatingBar;
import evtenia.net.mls.view.CustomTextView;

/**
 * 案例
 */
public class CaseDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RequestCallback {

	/**
	 * Id of the case to load, taken from the "dataId" intent extra; it is 0 when the extra is
	 * absent.
	 */
	private long dataId;
	/**
	 * Built from the first course in a successful reply; it stays null until then, and together
	 * with an empty entries list that makes handleMessage show the error view.
	 */
	private Course caseInfo;

	private ListView listView;
	private CaseDetailAdapter adapter;

	private LinearLayout goBackButton;
	private ImageView refreshImage;

	/**
	 * Set by the refresh button so bindHeader skips re-measuring line counts on that bind.
	 */
	private boolean forceRefresh = false;

	private RelativeLayout errorView;
	private RelativeLayout loadingView;
	private LinearLayout headerView;
	private TextView titleView;
	private TextView authorView;
	private TextView classifyView;
	private TextView backgroundMoreView;
	private TextView describeMoreView;
	private CustomTextView backgroundText;
	private CustomTextView describeText;
	private CustomRatingBar ratingBar;

	/**
	 * True here means the text is clamped to two lines and the label offers to show more; clicks
	 * flip it.
	 */
	private boolean backgroundExpanded = true;
	private boolean describeExpanded = true;
	/**
	 * Wrapped line counts measured on the first bind; more than 2 makes the "more" toggle visible.
	 */
	private int backgroundLineCount;
	private int describeLineCount;

	private FileDownloader downloader;

	/**
	 * Shared with the adapter and read by onItemClick, where list position p maps to entries index
	 * p - 1 because the header occupies position 0.
	 */
	private List<LearnDataItem> entries;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_case_detail);
		// entries must exist before initViews, which hands this same list to the adapter.
		entries = new ArrayList<LearnDataItem>();
		dataId = getIntent().getLongExtra("dataId", 0);
		// initHeader must run before initViews, because initViews adds headerView to the list;
		// reversed, the header would be null.
		initHeader();
		initViews();
		requestData();
	}

	/**
	 * A Handler built with no Looper binds to the thread creating the activity, so handleMessage
	 * updates views there even when onFinish posts from elsewhere.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			loadingView.setVisibility(View.INVISIBLE);
			errorView.setVisibility(View.GONE);
			// The adapter gets the same entries list that onFinish just cleared and refilled.
			adapter.setData(entries);
			if (caseInfo != null) {
				headerView.setVisibility(View.VISIBLE);
				bindHeader();
			}
			// The error view is shown only when there is neither a header nor any file row to
			// display.
			if (entries.isEmpty() && caseInfo == null) {
				showErrorView();
			}
			isLoading = false;
		}
	};

	private void initViews() {
		loadingView = (RelativeLayout) findViewById(R.id.loadingView);
		errorView = (RelativeLayout) findViewById(R.id.error_hand_lyt);
		errorView.setOnClickListener(this);
		goBackButton = (LinearLayout) findViewById(R.id.go_back);
		goBackButton.setOnClickListener(this);
		refreshImage = (ImageView) findViewById(R.id.case_detail_refresh_img);
		refreshImage.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.case_detail_listview);
		// The header is added before setAdapter, so the list's first row is the header and file
		// rows start at position 1.
		listView.addHeaderView(headerView);
		adapter = new CaseDetailAdapter(this, entries);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	private void initHeader() {
		// Inflated with no parent and hidden until a reply supplies caseInfo.
		headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.case_detail_header_rl, null);
		headerView.setVisibility(View.GONE);
		titleView = (TextView) headerView.findViewById(R.id.case_detail_header_title);
		authorView = (TextView) headerView.findViewById(R.id.cese_header_author);
		classifyView = (TextView) headerView.findViewById(R.id.cese_header_classify);
		backgroundMoreView = (TextView) headerView.findViewById(R.id.case_header_background_more);
		describeMoreView = (TextView) headerView.findViewById(R.id.case_header_decribe_more);
		backgroundText = (CustomTextView) headerView.findViewById(R.id.case_header_background);
		describeText = (CustomTextView) headerView.findViewById(R.id.case_header_decribe);
		ratingBar = (CustomRatingBar) headerView.findViewById(R.id.case_detail_header_ratingbar);
		// The rating bar is display-only; all three calls turn off touch and focus on it.
		ratingBar.setmClickable(false);
		ratingBar.setClickable(false);
		ratingBar.setFocusable(false);
		backgroundMoreView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Expanding removes the ellipsis and line limit; collapsing sets an END ellipsis
				// and exactly two lines, and the label text follows the state.
				if (backgroundExpanded) {
					backgroundExpanded = false;
					backgroundText.setEllipsize(null);
					backgroundText.setSingleLine(false);
					backgroundText.setIsSpread(true);
					backgroundMoreView.setText("收起");
				} else {
					backgroundExpanded = true;
					backgroundText.setEllipsize(TextUtils.TruncateAt.END);
					backgroundText.setLines(2);
					backgroundText.setIsSpread(false);
					backgroundMoreView.setText("查看更多");
				}
			}
		});
		describeMoreView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (describeExpanded) {
					describeExpanded = false;
					describeText.setEllipsize(null);
					describeText.setSingleLine(false);
					describeText.setIsSpread(true);
					describeMoreView.setText("收起");
				} else {
					describeExpanded = true;
					describeText.setEllipsize(TextUtils.TruncateAt.END);
					describeText.setLines(2);
					describeText.setIsSpread(false);
					describeMoreView.setText("查看更多");
				}
			}
		});
	}

	private void bindHeader() {
		titleView.setText(caseInfo.getTitle());
		authorView.setText(caseInfo.getAuthor());
		classifyView.setText(caseInfo.getClassify());
		// Score is halved onto a five-star scale and capped at 5: a score of "8" gives 4.0 stars,
		// "12" gives 6.0, which is capped to 5.
		float rating = Float.parseFloat(caseInfo.getScore()) / 2;
		if (rating < 5) {
			ratingBar.setStar(rating);
		} else {
			ratingBar.setStar(5);
		}
		// Empty background or content falls back to the placeholder text so the block is never
		// blank.
		if (!StringUtils.isEmpty(caseInfo.getBackground())) {
			backgroundText.setText(caseInfo.getBackground());
		} else {
			backgroundText.setText("暂无简介");
		}
		if (!StringUtils.isEmpty(caseInfo.getContent())) {
			describeText.setText(caseInfo.getContent());
		} else {
			describeText.setText("暂无内容");
		}

		// Line counts are measured only when this is not a refresh. A refresh reuses the counts
		// from the first bind, because the text may already be clamped to 2 lines by then. The
		// header is measured at the list's width first, since it has not been laid out yet.
		if (!forceRefresh) {
			// Width is EXACTLY the list's width and height UNSPECIFIED, so getLineCount reports
			// how many lines the full text wraps to at that width.
			headerView.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			backgroundLineCount = backgroundText.getLineCount();
			describeLineCount = describeText.getLineCount();
			backgroundText.setTextLine(backgroundLineCount);
			describeText.setTextLine(describeLineCount);
			forceRefresh = false;
		}
		// Text longer than two lines starts collapsed with an ellipsis and the toggle shown; two
		// lines or fewer hides the toggle.
		if (backgroundLineCount > 2) {
			backgroundText.setMaxLines(2);
			backgroundExpanded = true;
			backgroundText.setIsSpread(false);
			backgroundText.setEllipsize(TextUtils.TruncateAt.END);
			backgroundMoreView.setVisibility(View.VISIBLE);
		} else {
			backgroundMoreView.setVisibility(View.GONE);
		}
		if (describeLineCount > 2) {
			describeText.setMaxLines(2);
			describeExpanded = true;
			describeText.setIsSpread(false);
			describeText.setEllipsize(TextUtils.TruncateAt.END);
			describeMoreView.setVisibility(View.VISIBLE);
		} else {
			describeMoreView.setVisibility(View.GONE);
		}
	}

	private void requestData() {
		// A second tap while a request is in flight only shows a wait message and sends nothing.
		if (isLoading) {
			ToastUtils.showToast("正在读取数据请稍等...");
		} else {
			isLoading = true;
			sendRequest();
		}
	}

	private void sendRequest() {
		try {
			// The request carries only dataId, serialized as protobuf bytes and posted to
			// CASE_DETAIL_URL with this activity as the callback.
			AdoptRequest.Builder adoptRequest = AdoptRequest.newBuilder();
			adoptRequest.setDataId(dataId);
			mNet = new HttpTask(AppConfig.CASE_DETAIL_URL, null);
			mNet.setRequestData(adoptRequest.build().toByteArray());
			mNet.setCallback((RequestCallback) this);
			mNet.execute((Activity) this);
		} catch (Exception e) {
			// Clearing the flag on a setup failure lets a later tap send a new request.
			isLoading = false;
			e.printStackTrace();
		}
	}

	@Override
	public void onFinish(byte[] data) {
		// A null body and an unparsable body both end in onError, which shows the error view and a
		// network-error toast.
		if (data == null) {
			Logger.info("课程读取失败！！！");
			onError();
			return;
		}

		CourseDetailMessage detailMessage = null;
		try {
			detailMessage = CourseDetailMessage.parseFrom(data);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
			Logger.info("课程读取失败！！！");
		}
		if (detailMessage == null) {
			Logger.info("课程读取失败！！！");
			onError();
			return;
		}

		ResponseStatus status = detailMessage.getStatus();
		String msg = status.getMessage();
		int code = status.getCode();
		// Code 1 is success, code 0 is a server-side failure with an optional message, and any
		// other code is treated as a network error.
		if (code == 1) {
			// Clearing first makes a refresh replace the old rows instead of appending to them.
			entries.clear();
			List<CourseItem> courseList = detailMessage.getCourseList();
			Logger.info("在学total：" + total);
			// Only the first course in the reply is used; when the list is empty, caseInfo keeps
			// whatever an earlier reply set.
			if (courseList != null && (!courseList.isEmpty())) {
				caseInfo = new Course();
				CourseItem courseItem = detailMessage.getCourse(0);
				caseInfo.setCourseCode(courseItem.getCourseCode());
				caseInfo.setCourseType(courseItem.getCourseType());
				caseInfo.setElective(courseItem.getIsElective() ? 1 : 0);
				Logger.debug("iselectives-------------------" + courseItem.getIsElective());
				caseInfo.setName(courseItem.getName());
				// Image, play and thumbnail paths are relative, so the server URL is prefixed;
				// thumbnail reuses the image path.
				caseInfo.setImageUrl(AppConfig.serverUrl + courseItem.getImagePath());
				caseInfo.setPlayUrl(AppConfig.serverUrl + courseItem.getPlayPath());
				caseInfo.setThumbnailUrl(AppConfig.serverUrl + courseItem.getImagePath());
				caseInfo.setId(Long.valueOf(courseItem.getId()));
				caseInfo.setLearnerCount("" + courseItem.getLearnerCount());
				caseInfo.setScore("" + courseItem.getScore());
				caseInfo.setDescription(courseItem.getDescription());
				caseInfo.setCredit(courseItem.getCredit() + "");
				caseInfo.setStartTime(courseItem.getStartTime());
				caseInfo.setEndTime(courseItem.getEndTime());
				caseInfo.setStatus(courseItem.getStatus());
				String hasComed = "" + courseItem.getHasCome();
				if (hasComed.isEmpty()) {
					hasComed = "0";
				}
				caseInfo.setHasCome(hasComed);
				String classHour = "" + courseItem.getClassHour();
				if (!classHour.isEmpty()) {
					caseInfo.setClassHour(classHour);
				}
				caseInfo.setCollected(courseItem.getIsCollected() ? "1" : "0");
				caseInfo.setProgress(courseItem.getProgress());
				caseInfo.setRequired(courseItem.getIsRequired() ? "1" : "0");
				caseInfo.setDefaultImage(R.drawable.my_course_default);
				caseInfo.setLearnTime(courseItem.getLearnTime());
				caseInfo.setLearnTimeText("" + courseItem.getLearnTime());
				caseInfo.setCategoryId(courseItem.getCategoryId());
				caseInfo.setCategoryName(courseItem.getCategoryName());
				caseInfo.setTeacher(courseItem.getTeacher());
				caseInfo.setPublishDate(courseItem.getPublishDate());
				caseInfo.setSummary(courseItem.getSummary());
			}
			List<DataItemMessage> itemList = detailMessage.getDataList();
			if (itemList != null && (!itemList.isEmpty())) {
				for (DataItemMessage itemMessage : itemList) {
					LearnDataItem item = new LearnDataItem();
					item.setName(itemMessage.getName());
					item.setFileType(itemMessage.getFileType());
					item.setCreateDate(itemMessage.getCreateDate());
					item.setId(itemMessage.getId());
					item.setFileSize(itemMessage.getFileSize());
					item.setFileName(itemMessage.getFileName());
					item.setUrl(itemMessage.getUrl());
					item.setDescription(itemMessage.getDescription());
					entries.add(item);
				}
			}
			// View updates are deferred to handler rather than done here.
			handler.sendEmptyMessage(0);
		} else if (code == 0) {
			// The server's message is shown when present, otherwise the generic network-error
			// string.
			if (!StringUtils.isEmpty(msg)) {
				ToastUtils.showToast(msg);
			} else {
				ToastUtils.showToast(R.string.network_error);
			}
			showErrorView();
		} else {
			showErrorView();
			ToastUtils.showToast(R.string.network_error);
		}
	}

	@Override
	public void onError() {
		showErrorView();
		ToastUtils.showToast(R.string.network_error);
	}

	@Override
	public void onCancel() {
		showErrorView();
	}

	/**
	 * Resetting isLoading here lets a tap on the error view or the refresh button start a new
	 * request.
	 */
	private void showErrorView() {
		isLoading = false;
		loadingView.setVisibility(View.GONE);
		errorView.setClickable(true);
		errorView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_back:
			finish();
			break;
		case R.id.case_detail_refresh_img:
			// Marks the next bind as a refresh so the line counts from the first bind are kept.
			forceRefresh = true;
			requestData();
			break;
		case R.id.error_hand_lyt:
			// The loading view comes back before the retry so the screen does not sit blank while
			// it runs.
			loadingView.setVisibility(View.VISIBLE);
			errorView.setVisibility(View.GONE);
			requestData();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the header and is ignored; position 3, for example, opens entries.get(2).
		if (position != 0) {
			LearnDataItem item = entries.get(position - 1);
			if (!"".equals(item.getUrl())) {
				if (item.getFileName().indexOf(".") != -1) {
					// The extension runs from the last dot and is lowercased: "report.v2.PDF"
					// gives ".pdf". A name with no dot shows the unsupported toast.
					String ext = item.getFileName().substring(item.getFileName().lastIndexOf(".")).toLowerCase();
					// These text-like types are opened by URL in DataWebViewAcitvity without
					// downloading.
					if (".html".equals(ext) || ".htm".equals(ext) || ".txt".equals(ext)) {
						Intent intent = new Intent();
						intent.putExtra("url", item.getUrl());
						intent.setClass(this, DataWebViewAcitvity.class);
						startActivity(intent);
					} else if (FileUtils2.isSupportedType(ext)) {
						String baseUrl = Environment.getExternalStorageDirectory() + "/LearnBox/download/";
						// 本地路径
						String localPath = baseUrl + "temp/" + item.getFileName(); // 完整路径
						// A file name such as "../x.pdf" would resolve outside temp/ and is
						// refused with the unsupported toast.
						if (!isInsideFolder(baseUrl + "temp/", localPath)) {
							Toast.makeText(this, R.string.data_nonsupport_hint, Toast.LENGTH_SHORT).show();
						} else if (FileUtils2.exists(localPath)){
							downloader = new FileDownloader(this);
							downloader.openFile(localPath);
						}else {
							downloader=new FileDownloader(this, item.getUrl(), localPath);
						}
					} else {
						Toast.makeText(this, R.string.data_nonsupport_hint, Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this, R.string.data_nonsupport_hint, Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, R.string.data_nonsupport_hint, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Returns true only when path, after resolving "." and ".." and links, lies under folder. The
	 * trailing separator stops a sibling such as "temp2" from matching "temp". Any IOException
	 * while resolving counts as outside.
	 */
	private static boolean isInsideFolder(String folder, String path) {
		try {
			String base = new File(folder).getCanonicalPath() + File.separator;
			return new File(path).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
}
