/*
 * Shows one question topic fetched from the server by the "topicid" extra and lets the user vote
 * on it and post a comment made of text, face icons and uploaded pictures. onCreate wires the
 * views, then loadDetailDelayed and loadDetailData fetch the topic as protobuf bytes through
 * HttpTask, fill topicInfo and render its HTML body in a WebView via showDetail. The footer editor
 * shares commentEditText between the face pager, the soft keyboard and onActivityResult, which
 * uploads a picked or captured image on a worker thread and posts the result back through
 * Handlers. voteTopic and submitComment reuse the netTask field and set needRefresh, which makes
 * the back paths finish with result code 1.
 */
package evtenia.net.mls.activity.main.question;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.lidroid.xutils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.mine.mypost.util.PathResolveException;
import evtenia.net.mls.activity.main.mine.mypost.util.UriPathResolver;
import evtenia.net.mls.activity.main.question.interact.adapter.FaceGridAdapter;
import evtenia.net.mls.activity.main.question.interact.adapter.FacePagerAdapter;
import evtenia.net.mls.activity.main.question.interact.listener.FacePageChangeListener;
import evtenia.net.mls.model.bean.Attachment;
import evtenia.net.mls.model.topic.Topic;
import evtenia.net.mls.proto.model.request.comment.CommentRequest;
import evtenia.net.mls.proto.model.request.topic.AdoptRequest;
import evtenia.net.mls.proto.message.response.ResponseWrapper2;
import evtenia.net.mls.proto.message.response.SignInResponse;
import evtenia.net.mls.proto.model.response.TopicDetailBody;
import evtenia.net.mls.proto.model.response.TopicDetailResponse;
import evtenia.net.mls.utils.AppCacheManager;
import evtenia.net.mls.utils.CryptoUtils;
import evtenia.net.mls.utils.FaceResources;
import evtenia.net.mls.utils.FileTypeUtils;
import evtenia.net.mls.utils.FileUtils2;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.ImageUploader;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.StringUtils;
import evtenia.net.mls.utils.ToastUtils;

/**
 * 问题详情
 */
public class QuestionDetailActivity extends BaseActivity {
	/**
	 * Request code passed with the camera intent and checked again in onActivityResult to take the
	 * camera branch.
	 */
	private final static int CAMERA_WITH_DATA = 1; // camera返回值
	/**
	 * Request code for the gallery chooser; its branch in onActivityResult is the only one that
	 * reads the returned Intent.
	 */
	private final static int PHOTO_PICKED_WITH_DATA = 0; // 相册返回值
	private BitmapUtils imageLoader;

	// 公共包含的头部元素
	private View headerView;
	private LinearLayout backLayout;
	private TextView titleText;
	private ImageView rightButton;

	/**
	 * 1 while the detail page is shown and 2 for the comment list; switchTab keeps it in step with
	 * contentSwitcher, and the header refresh button only acts on 1.
	 */
	private int currentTab = 1;

	// 加载
	private RelativeLayout loadingView;
	private LinearLayout detailLayout;
	private RelativeLayout errorLayout;

	private Context context;

	private ImageView topicImageView;

	private TextView titleView;
	private TextView authorNameView;
	private TextView timeView;
	private WebView contentWebView;
	private LinearLayout commentButton;
	private TextView commentCountView;
	private TextView upCountView;
	private TextView downCountView;

	private int currentMode = 1;

	// 底部工具条
	private ViewSwitcher contentSwitcher;
	private ImageView detailTabButton;
	private ImageView commentTabButton;
	private ImageView upButton;
	private ImageView downButton;
	private ImageView faceButton;
	private ImageView photoButton;
	private TextView publishCommentView;
	private int pendingCount = 0;
	private ViewSwitcher commentSwitcher;
	private EditText commentEditText;
	private TextView editHintView;
	private RelativeLayout footEditBox;
	private InputMethodManager inputMethodManager;

	private float density;
	private boolean enabledFlag = true;
	private boolean loading = false;
	/**
	 * Set after a successful vote or comment; both the back button and the back key then call
	 * setResult(1) before finishing.
	 */
	private boolean needRefresh;

	private List<Attachment> attachments = new ArrayList<Attachment>();

	/**
	 * Shared by loadDetailData, voteTopic and submitComment; each call replaces it with a new
	 * task.
	 */
	HttpTask netTask = null;
	HttpTask netTaskAux = null;
	long topicId;
	long trainId;
	Topic topicInfo = new Topic();

	private ViewPager facePager;// 表情选择picker
	private ArrayList<GridView> faceGridViews;// 表情列表
	private ImageView pageIndicator0;
	private ImageView pageIndicator1;
	private ImageView pageIndicator2;
	private ImageView pageIndicator3;

	private LinearLayout pageSelectLayout;
	private CryptoUtils preferenceHelper = null;
	/**
	 * The encrypted form of userId, computed once in onCreate and sent with every image upload.
	 */
	String userKey;
	long userId;
	private File thumbFile;
	/**
	 * Full path of the picture being uploaded; the camera branch sets it before launching the
	 * camera because the camera result only reports success, and the gallery branch sets it from
	 * the resolved Uri.
	 */
	private String photoPath;
	/**
	 * Path of the scaled copy in the cache folder that is actually sent by ImageUploader.upload.
	 */
	private String thumbPath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_question_detail);
		// Both ids default to 0 when the extra is missing; trainId 0 later makes submitComment
		// file the comment under the user rather than a train.
		topicId = getIntent().getLongExtra("topicid", 0);
		trainId = getIntent().getLongExtra("trainid", 0);

		imageLoader = AppCacheManager.getInstance(this).getBitmapUtils();
		context = this;
		if (preferenceHelper == null) {
			preferenceHelper = CryptoUtils.getInstance(getApplicationContext());
		}
		userId = ((MlsApplication) getApplication()).getUserInfo().getUserId();
		userKey = preferenceHelper.encrypt(String.valueOf(userId));

		// 获取屏幕尺寸,供webview调用
		DisplayMetrics metric = new DisplayMetrics();
		// Screen density, used by FaceGridAdapter for cell sizes and by showDetail to turn the
		// header width from pixels into WebView CSS pixels.
		this.density = getResources().getDisplayMetrics().density;

		// 初始化视图
		initLoadingViews();// 加载
		// The init calls must run before loadDetailDelayed, because it and the load callback touch
		// errorLayout, loadingView, headerView and the detail views these methods look up.
		initHeader();// 头部
		initContent();// 列表内容
		initFooter();// 底部
		initFaceGrid();// 表情
		loadDetailDelayed();// 加载详情数据
	}

	/**
	 * 初始化加载视图
	 */
	private void initLoadingViews() {
		// 加载视图
		loadingView = (RelativeLayout) findViewById(R.id.loadingView);

		// 详情布局
		detailLayout = (LinearLayout) findViewById(R.id.detailRl);

		errorLayout = (RelativeLayout) findViewById(R.id.error_hand_lyt);
		// Tapping the error panel restarts the same delayed load that onCreate starts.
		errorLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 当加载错误数据时允许重新加载
				loadDetailDelayed();
			}
		});
	}

	/**
	 * 初始化头部
	 */
	private void initHeader() {
		headerView = findViewById(R.id.topic_detail_header);
		// 返回
		backLayout = (LinearLayout) findViewById(R.id.main_head_back_lyt);
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Result code 1 tells the caller the topic changed (vote or new comment); without
				// a change the activity finishes with no result set.
				if (needRefresh) {
					QuestionDetailActivity.this.setResult(1);
					QuestionDetailActivity.this.finish();
				} else {
					QuestionDetailActivity.this.finish();
				}
			}
		});
		// 标题
		titleText = (TextView) findViewById(R.id.main_head_title);
		titleText.setText(getResources().getText(R.string.question_title_text));
		// 头部右边按钮
		rightButton = (ImageView) findViewById(R.id.main_head_right_btn);
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Refresh acts only while the detail tab is shown; on the comment tab the click
				// does nothing.
				if (currentTab == 1) {
					// 隐藏内容显示加载动画
					detailLayout.setVisibility(View.GONE);
					loadingView.setVisibility(View.VISIBLE);
					// 重新加载内容
					loadDetailData();
				}
			}
		});
	}

	/**
	 * 初始化详情内容
	 */
	private void initContent() {
		topicImageView = (ImageView) findViewById(R.id.topic_detail_imgs);
		titleView = (TextView) findViewById(R.id.topic_detail_title);
		authorNameView = (TextView) findViewById(R.id.topic_detail_name);
		timeView = (TextView) findViewById(R.id.topic_detail_dtime);
		contentWebView = (WebView) findViewById(R.id.topic_detail_content);

		commentCountView = (TextView) findViewById(R.id.discuss_topic_detail_comment_size);
		upCountView = (TextView) findViewById(R.id.topic_detail_footbar_upcount_size);
		downCountView = (TextView) findViewById(R.id.topic_detail_footbar_downcount_size);

		commentButton = (LinearLayout) findViewById(R.id.discuss_topic_detail_comment_btn);
		// Opens the answer list with the topic ids and flags read from topicInfo; before the first
		// load succeeds these come from the empty Topic created with the field.
		commentButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("topicid", topicId);
				intent.putExtra("trainid", trainId);
				intent.putExtra("topictitle", topicInfo.getTitle());
				intent.putExtra("isadopt", topicInfo.isAdopt());
				intent.putExtra("isminetopic", topicInfo.isMineTopic());

				intent.setClass(context, QuestionAnswerListActivity.class);
				startActivity(intent);
			}
		});

		contentWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler,
					SslError error) {
				// Cancelling the handler makes the WebView stop loading any resource whose
				// certificate fails, instead of showing it.
				handler.cancel();
			}
		});
		contentWebView.getSettings().setJavaScriptEnabled(true);
		// A fully transparent background lets the layout behind the WebView show through the HTML
		// page.
		contentWebView.setBackgroundColor(0x00000000);
	}

	/**
	 * 初始语脚部选项
	 */
	private void initFooter() {

		// 详情和评论条目
		contentSwitcher = (ViewSwitcher) findViewById(R.id.topic_detail_viewswitcher);
		detailTabButton = (ImageView) findViewById(R.id.topic_detail_footbar_detail);
		// The detail tab starts disabled because it is the tab on show; switchTab flips the
		// enabled state of the two tab buttons.
		detailTabButton.setEnabled(false);
		commentTabButton = (ImageView) findViewById(R.id.topic_detail_footbar_commentlist);
		upButton = (ImageView) findViewById(R.id.topic_detail_footbar_up);
		downButton = (ImageView) findViewById(R.id.topic_detail_footbar_down);
		faceButton = (ImageView) findViewById(R.id.topic_detail_foot_face);
		photoButton = (ImageView) findViewById(R.id.topic_detail_foot_photo);
		detailTabButton.setOnClickListener(detailTabClick);
		commentTabButton.setOnClickListener(commentTabClick);
		upButton.setOnClickListener(upClick);
		downButton.setOnClickListener(downClick);
		faceButton.setOnClickListener(faceClick);
		photoButton.setOnClickListener(photoClick);

		inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// 编辑条目
		commentSwitcher = (ViewSwitcher) findViewById(R.id.topic_detail_foot_viewswitcher);
		publishCommentView = (TextView) findViewById(R.id.topic_detail_foot_pubcomment);
		publishCommentView.setOnClickListener(publishClick);

		footEditBox = (RelativeLayout) findViewById(R.id.topic_detail_footbar_editebox);
		footEditBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Switches the footer from the hint box to the edit view, then focuses the field
				// and raises the keyboard so typing can start at once.
				commentSwitcher.showNext();
				commentEditText.setVisibility(View.VISIBLE);
				commentEditText.requestFocus();
				commentEditText.requestFocusFromTouch();
				inputMethodManager.showSoftInput(commentEditText, 0);
			}
		});
		commentEditText = (EditText) findViewById(R.id.topic_detail_foot_editer);
		commentEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// onEditClick marks the face panel as open before toggling, so a tap on the text
				// always closes the face panel and brings the keyboard back.
				onEditClick();

			}
		});
		editHintView = (TextView) findViewById(R.id.detail_footbar_edit_hint);
		editHintView.setText(getResources().getText(
				R.string.question_detail_edit_hint));
	}

	/**
	 * 显示详情视图
	 */
	private void showDetailView() {
		// Only the loading view is hidden here; the error panel keeps whatever state
		// loadDetailDelayed last set.
		loadingView.setVisibility(View.GONE);
		detailLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示错误提示视图
	 */
	private void showErrorView() {
		loadingView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 延迟加载详情数据
	 */
	private void loadDetailDelayed() {
		// 显示加载动画
		errorLayout.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the detail layout's space while it is hidden.
		detailLayout.setVisibility(View.INVISIBLE);
		Handler handler = new Handler();
		// The load starts 300 ms after the loading view is made visible.
		handler.postDelayed(new Runnable() {
			public void run() {
				loadDetailData();
			}
		}, 300);
	}

	/**
	 * 初始化表情面板内容
	 */
	private void initFaceGrid() {
		pageSelectLayout = (LinearLayout) findViewById(R.id.page_select);
		pageIndicator0 = (ImageView) findViewById(R.id.page0_select);
		pageIndicator1 = (ImageView) findViewById(R.id.page1_select);
		pageIndicator2 = (ImageView) findViewById(R.id.page2_select);
		pageIndicator3 = (ImageView) findViewById(R.id.page3_select);
		facePager = (ViewPager) findViewById(R.id.viewpager);
		// 设置预加载的页面个数
		facePager.setOffscreenPageLimit(3);
		// 填充表情页面
		LayoutInflater inflater = LayoutInflater.from(this);
		faceGridViews = new ArrayList<GridView>();
		// Builds four grids, page i taking the i-th icon and name arrays from FaceResources, in
		// the order the pager shows them.
		for (int i = 1; i <= 4; i++) {
			GridView view = (GridView) inflater.inflate(R.layout.face_grid,
					null);
			if (i == 1) {
				bindFaceGrid(view, FaceResources.faceIcons1, FaceResources.faceNames1);
			} else if (i == 2) {
				bindFaceGrid(view, FaceResources.faceIcons2, FaceResources.faceNames2);
			} else if (i == 3) {
				bindFaceGrid(view, FaceResources.faceIcons3, FaceResources.faceNames3);
			} else {
				bindFaceGrid(view, FaceResources.faceIcons4, FaceResources.faceNames4);
			}
			faceGridViews.add(view);
		}
		FacePagerAdapter pagerAdapter = new FacePagerAdapter(faceGridViews);
		facePager.setAdapter(pagerAdapter);
		// FacePageChangeListener receives the four dot images so it can mark the selected page.
		facePager.setOnPageChangeListener(new FacePageChangeListener(this,
				pageIndicator0, pageIndicator1, pageIndicator2, pageIndicator3));
	}

	/** 绑定表情gridview */
	private void bindFaceGrid(final GridView view, final int[] drawableIds,
			final String[] labels) {
		view.setAdapter(new FaceGridAdapter(context, drawableIds, density));
		view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// 点击时事件
			@SuppressWarnings("deprecation")
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				// Cells at or past the icon array length hold no face; of these only position 20
				// acts, as a delete key.
				if (position >= drawableIds.length) {
					// 删除键
					if (position == 20) {
						// A DEL key event goes to the field only when it has text, so the delete
						// cell does nothing on an empty field.
						if (!StringUtils.isEmpty(commentEditText.getText()
								.toString())) {
							KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
									KeyEvent.KEYCODE_DEL);
							commentEditText.onKeyDown(KeyEvent.KEYCODE_DEL,
									event);
						}
					}
				} else {
					// position is below drawableIds.length in this branch, so the modulo leaves it
					// unchanged.
					Drawable drawable = getResources().getDrawable(
							drawableIds[position % drawableIds.length]);
					// Fixes the inline icon at 35 by 35 pixels whatever the density.
					drawable.setBounds(0, 0, 35, 35);// 这里设置图片的大小
					ImageSpan span = new ImageSpan(drawable,
							ImageSpan.ALIGN_BOTTOM);
					// The span covers the whole label, so the field holds the label text while it
					// draws the icon; the label is what gets sent when the comment is posted.
					SpannableString str = new SpannableString(labels[position]
							.substring(0, labels[position].length()));
					str.setSpan(span, 0, labels[position].length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					commentEditText.append(str);
					System.out.println("edit的内容 = " + str);
				}
			}
		});
	}

	/**
	 * Tab切换监听
	 */
	private void switchTab(int tab) {
		// Any tab other than 1 or 2 is ignored and leaves currentTab unchanged.
		switch (tab) {
		case 1:
			this.detailTabButton.setEnabled(false);
			this.commentTabButton.setEnabled(true);
			titleText.setText("话题详情");
			this.contentSwitcher.setDisplayedChild(0);
			this.currentTab = 1;
			break;
		case 2:
			this.detailTabButton.setEnabled(true);
			this.commentTabButton.setEnabled(false);
			titleText.setText("评论列表");
			this.contentSwitcher.setDisplayedChild(1);
			this.currentTab = 2;
			break;
		default:
			break;
		}
	}

	/**
	 * 显示表情窗
	 */
	private void onEditClick() {
		// faceButton's tag records the face panel state: null while hidden, 1 while shown;
		// toggleFacePanel reads it to choose the direction.
		faceButton.setTag(1);
		toggleFacePanel();
	}

	/**
	 * 显示表情面板
	 */
	private void showFacePanel() {
		// While the panel is open the button shows a keyboard icon, since pressing it again brings
		// the keyboard back.
		faceButton.setImageResource(R.drawable.widget_bar_keyboard);
		faceButton.setTag(1);
		facePager.setVisibility(View.VISIBLE);
		pageSelectLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏表情面板
	 */
	private void hideFacePanel() {
		faceButton.setImageResource(R.drawable.widget_bar_face);
		faceButton.setTag(null);
		facePager.setVisibility(View.GONE);
		pageSelectLayout.setVisibility(View.GONE);

	}

	/**
	 * 切换表情面包
	 */
	private void toggleFacePanel() {
		// A null tag means the panel is hidden, so the keyboard is dismissed and the panel opened;
		// otherwise the reverse.
		if (faceButton.getTag() == null) {
			inputMethodManager.hideSoftInputFromWindow(
					commentEditText.getWindowToken(), 0); // 隐藏软键盘
			showFacePanel();
		} else {
			inputMethodManager.showSoftInput(commentEditText, 0); // 显示软键盘
			hideFacePanel();
		}
	}

	/**
	 * 弹出选项视图
	 */
	private void showPhotoPickDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.photo_pick_dialog, null);
		TextView phoneAlbumBtn = (TextView) view
				.findViewById(R.id.phone_album_btn);
		TextView phonePictureBtn = (TextView) view
				.findViewById(R.id.phone_picture_btn);
		// The dialog is closed before either choice launches its activity.
		final Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.setContentView(view);
		dialog.setCancelable(true);
		dialog.show();

		// 选取图库图片
		phoneAlbumBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				// 激活系统图库，选择一张图片
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				/* 启动手机相册 */
				startActivityForResult(
						Intent.createChooser(intent, "选择图片"),
						PHOTO_PICKED_WITH_DATA);
			}
		});

		// 选取照片图片
		phonePictureBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				// Android 判断SD卡工具方法
				String fileRoot = "";
				// fileRoot stays empty unless external storage is mounted, and the empty value
				// then stops the capture with a toast.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) { // 验证存储卡是否存在
					fileRoot = Environment.getExternalStorageDirectory()
							.getAbsolutePath() + "/UnicomMobileLearning/cache/";
					File file = new File(fileRoot);
					if (!file.exists()) {
						file.mkdirs();
					}
				}
				if (StringUtils.isEmpty(fileRoot)) {
					Toast.makeText(QuestionDetailActivity.this.context,
							"无法保存照片，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
					return;
				}
				// 拍照目录
				String saveDir = fileRoot;

				// 原图文件名称
				SimpleDateFormat timeStampFormat = new SimpleDateFormat(
						"yyyyMMddHHmmss");
				// The name is "osc_" plus a yyyyMMddHHmmss timestamp and ".jpg", so two photos
				// taken in the same second get the same name.
				String fileName = "osc_" + timeStampFormat.format(new Date())
						+ ".jpg";

				Uri uri = Uri.fromFile(new File(saveDir, fileName));

				// Stored in the field because the camera writes to EXTRA_OUTPUT and the result
				// Intent carries no path; onActivityResult decodes from photoPath.
				photoPath = saveDir + fileName;
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // "android.media.action.IMAGE_CAPTURE"
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				startActivityForResult(intent, CAMERA_WITH_DATA);
			}
		});
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			Intent data) {
		// A cancelled or failed pick or capture returns here without opening the wait dialog.
		if (resultCode != RESULT_OK) {
			return;
		}
		final Intent finalData = data;
		// Both Handlers are created on the main thread, so messages posted by the worker thread
		// run their toasts and view updates on the UI thread.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// This handler only reports "no image" (what 0), sent when the gallery returned no
				// data or no bitmap could be decoded.
				case 0:
					closeDialog();
					Toast.makeText(context, "请选择图片文件！", Toast.LENGTH_SHORT)
							.show();
					break;
				default:
					break;
				}
			}
		};
		final Handler h = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Every upload outcome closes the wait dialog first; what 1 with a bitmap is
				// success, 0 failure, 3 not an image, and any other code (the uploader's "2") is
				// shown as file too large.
				closeDialog();
				if (msg.what == 1 && msg.obj != null) {
					Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
					// The "path" extra holds the string returned by the upload, which appendImage
					// turns into an image span.
					appendImage((String) msg.getData().get("path"),
							(Bitmap) msg.obj);
				} else if (msg.what == 0) {

					Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
				} else if (msg.what == 3) {

					Toast.makeText(context, "请选择图片文件！", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(context, "文件过大", Toast.LENGTH_SHORT).show();
				}
			}
		};

		// The dialog shown here is closed by whichever Handler receives the thread's message.
		showClockWaitDialog(R.string.topic_detail_uploading_wait);

		new Thread() {

			public void run() {
				Bitmap bmp = null;

				if (requestCode == PHOTO_PICKED_WITH_DATA) {

					if (finalData == null) {
						handler.sendEmptyMessage(0);
						return;
					}
					// 从图库选择图片后回调

					// 得到图片的全路径
					String path = "";
					// On a resolve failure the exception is only printed and path stays the empty
					// string.
					try {
						path = UriPathResolver.getPath(finalData.getData(),
								QuestionDetailActivity.this);
					} catch (PathResolveException e) {
						e.printStackTrace();
					}
					photoPath = path;
					String fileType = FileTypeUtils.getFileType(FileUtils2
							.getExtension(photoPath));
					// Only a file that FileTypeUtils classes as "photo" by its extension
					// continues; anything else posts what 3.
					if (!"photo".equals(fileType)) {
						// 提示请摄取一个图片文件！！！
						Message msg = new Message();
						msg.what = 3;
						h.sendMessage(msg);
						return;
					}
					// On platforms where isMethodsCompat accepts ECLAIR_MR1, a scaled thumbnail is
					// first sought by file name; if that yields nothing, the full file is decoded
					// next.
					if (MlsApplication.isMethodsCompat(android.os.Build.VERSION_CODES.ECLAIR_MR1)) {
						String imageName = FileUtils2
								.getFileName(photoPath);

						// 对图片进行抽样，生成小的bitmap以供显示
						bmp = evtenia.net.mls.utils.BitmapUtils.getThumbnail(
								QuestionDetailActivity.this, imageName, 3);
					}

					// 小图造不成，用原图尝试一下
					if (bmp == null && !StringUtils.isEmpty(photoPath)) {
						// Fallback decode of the file at photoPath, bounded by the 100 and 100
						// arguments.
						bmp = evtenia.net.mls.utils.BitmapUtils.decodeBitmap(photoPath, 100, 100);
					}
				} else if (requestCode == CAMERA_WITH_DATA) {
					// 对图片进行抽样，生成小的bitmap以供显示
					if (bmp == null && !StringUtils.isEmpty(photoPath)) {
						// The camera branch has no thumbnail lookup and decodes the saved photo
						// straight away; bmp is always null at this point.
						bmp = evtenia.net.mls.utils.BitmapUtils.decodeBitmap(photoPath, 100, 100);
					}
				}
				// 图片压缩处理，图片全路径=photoPath
				if (bmp != null) {
					// The bitmap decoded above is only the preview handed to appendImage; what
					// gets uploaded is the file at thumbPath made below.
					String fileRoot = Environment.getExternalStorageDirectory()
							.getAbsolutePath() + "/UnicomMobileLearning/cache/";
					File file = new File(fileRoot);
					if (!file.exists()) {
						file.mkdirs();
					}
					// 原图文件名称
					String origineFileName = FileUtils2
							.getFileName(photoPath);
					String smallPath = "";

					// 已是缩略图且存在时直接使用
					if (origineFileName.startsWith("thumb_")
							&& new File(fileRoot + origineFileName)
									.exists()) {

						smallPath = fileRoot + origineFileName;
						thumbPath = smallPath;
						thumbFile = new File(thumbPath);

					} else {
						// 小图
						origineFileName = "thumb_"
								+ origineFileName;
						// The cache name comes from FileUtils2.getCacheFileName, not from the
						// plain file name, while the upload name is the plain name with "thumb_"
						// in front.
						smallPath = fileRoot + "thumb_" + FileUtils2.getCacheFileName(photoPath);
						thumbPath = smallPath;
						// An existing thumbnail at smallPath is reused; otherwise createThumbnail
						// writes one from photoPath with the arguments 800 and 80.
						if (new File(smallPath).exists()) {
							thumbFile = new File(thumbPath);

						}
						// 如果不存在，裁剪
						else {
							try {
								evtenia.net.mls.utils.BitmapUtils.createThumbnail(
										QuestionDetailActivity.this,
										photoPath, smallPath, 800, 80);
								thumbFile = new File(thumbPath);

							} catch (IOException e) {
								// If the thumbnail cannot be written the exception is printed and
								// the upload below still runs with thumbPath.
								e.printStackTrace();
							}
						}
					}

					/**
					 * 下面是上传图片
					 * */
					String mns = "";
					mns = ImageUploader.upload(
							AppConfig.uploadUrl,

							origineFileName, thumbPath, userKey);

					Message msg = new Message();
					// The uploader's string result is mapped to message codes: "0" means failure,
					// "2" too large, and any other value is taken as the stored image path.
					if ("0".equals(mns)) {
						msg.what = 0;
					} else if ("2".equals(mns)) {
						msg.what = 2;
					} else {
						msg.what = 1;
						msg.obj = bmp;
						Bundle bundle = new Bundle();

						bundle.putString("path", mns);
						msg.setData(bundle);
					}
					h.sendMessage(msg);

				} else {
					// No bitmap could be decoded for either source, so the user is asked to pick
					// an image file.
					handler.sendEmptyMessage(0);
				}
			}
		}.start();
	}

	private void appendImage(String path, Bitmap bmp) {
		// The span pairs the uploaded path with the preview bitmap, so the comment text carries
		// the image reference while the field shows the picture.
		SpannableString ss = ImageUploader.createImageSpan(path, bmp);
		commentEditText.append(ss);
	}

	public void showDetail(String commentContet) {
		// 内容信息字符串
		String temp = "";

		// Target image width in CSS pixels: header width minus a 20 dp margin, divided by density,
		// rounded, minus 16; for example a 1080 px header at density 3 gives (1080-60)/3 = 340,
		// +0.5 = 340.5, cast to 340, minus 16 = 324.
		int imgwidth = (int) (((headerView.getWidth() - (int) (20 * this.density)) / getResources()
				.getDisplayMetrics().density) + 0.5f) - 16;
		// The page script shrinks each img proportionally to fit imgwidth when the body loads;
		// refreshImg reloads the images whose src contains a given name and resizes them; a
		// maxHeight of 0 means only the width limits the scale.
		temp = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"><html> <head><meta name=\"viewport\" "
				+ "content=\"width=device-width,initial-scale=1.0,maximum-scale=3\">"
				+ "<script type=\"text/javascript\">function refreshImg(name){ var images=document.getElementsByTagName(\"img\");  "
				+ " if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){if(images[i].src.indexOf(name)>-1){ images[i].src=images[i].src;AutoResizeImage("
				+ imgwidth
				+ ",0,images[i]); } }}}"
				+ "function setImageAutoWith(){ var images=document.getElementsByTagName(\"img\"); "
				+ "if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){ AutoResizeImage("
				+ imgwidth
				+ ",0,images[i]); } }}function AutoResizeImage(maxWidth,maxHeight,objImg){ "
				+ "var img = new Image(); "
				+ "img = objImg; var hRatio; var wRatio;var Ratio = 1; "
				+ "var w = img.width; var h = img.height; wRatio = maxWidth / w; hRatio = maxHeight / h; "
				+ "if (maxWidth ==0 && maxHeight==0){Ratio = 1; "
				+ "}else if (maxWidth==0){ if (hRatio<1) Ratio = hRatio; }else if (maxHeight==0){ if (wRatio<1) Ratio = wRatio;"
				+ "}else if (wRatio<1 || hRatio<1){ Ratio = (wRatio<=hRatio?wRatio:hRatio); } if (Ratio<1){ w = w * Ratio; h = h * Ratio; "
				+ "}  objImg.height = h; objImg.width = w; }</script></head>"
				+ "<body onload=\"setImageAutoWith()\">";
		String tmpCommentContet = temp + commentContet;
		commentContet = tmpCommentContet + "</body></html>";

		// The base URL uses the scheme chosen by AppConfig.isHttp, so relative image links in the
		// topic body resolve against the server host.
		if (AppConfig.isHttp) {
			contentWebView.loadDataWithBaseURL("http://" + AppConfig.serverHost,
					commentContet, "text/html", "utf-8", null);
		} else {
			contentWebView.loadDataWithBaseURL("https://" + AppConfig.serverHost,
					commentContet, "text/html", "utf-8", null);
		}
	}

	/**
	 * 监听详情Tab按钮
	 */
	private View.OnClickListener detailTabClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switchTab(1);
		}
	};

	/**
	 * 监听评论Tab按钮
	 */
	private View.OnClickListener commentTabClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switchTab(2);
		}
	};

	/**
	 * 发表评论按钮
	 */
	private View.OnClickListener publishClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The trim only decides whether the field is blank; submitComment sends the untrimmed
			// text.
			String content = commentEditText.getText().toString().trim();
			if ("".equals(content)) {
				Toast.makeText(context, R.string.feedback_isNull,
						Toast.LENGTH_LONG).show();
			} else {
				showClockWaitDialog(R.string.submit_data);
				submitComment();
			}
		}
	};

	/**
	 * 表情面板事件
	 */
	private View.OnClickListener faceClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			toggleFacePanel();
		}
	};

	/**
	 * 图片选择事件
	 */
	private View.OnClickListener photoClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0); // 隐藏软键盘
			hideFacePanel();
			showPhotoPickDialog();
		}
	};
	private View.OnClickListener upClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// A topic already voted on, up or down, blocks both buttons; voteType "1" votes up.
			if (topicInfo.isVoted()) {
				Toast.makeText(context, R.string.topic_detail_is_up_down,
						Toast.LENGTH_SHORT).show();
			} else {
				showClockWaitDialog(R.string.submit_data);
				voteTopic("1");
			}
		}
	};

	/**
	 * 踩按钮
	 */
	private View.OnClickListener downClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// voteType "0" is the down vote; the server call is the same as for up.
			if (topicInfo.isVoted()) {
				Toast.makeText(context, R.string.topic_detail_is_up_down,
						Toast.LENGTH_SHORT).show();
			} else {
				showClockWaitDialog(R.string.submit_data);
				voteTopic("0");
			}
		}
	};

	/**
	 * 监听键盘响应事件
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first back key down acts: it closes the face panel if open, otherwise collapses
		// the comment editor, and each of these consumes the key.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			if (facePager.getVisibility() == View.VISIBLE) {
				hideFacePanel();
				return true;
			} else if (this.commentSwitcher.getDisplayedChild() == 1) {
				this.commentSwitcher.setDisplayedChild(0);
				this.commentEditText.clearFocus();
				this.commentEditText.setVisibility(View.GONE);
				return true;
			} else if (needRefresh) {
				QuestionDetailActivity.this.setResult(1);
				QuestionDetailActivity.this.finish();
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * 加载列表详情
	 */
	private void loadDetailData() {
		try {
			loading = true;
			// 话题ID和请求类型
			AdoptRequest.Builder builder = AdoptRequest.newBuilder();
			builder.setTopicId(topicId);
			builder.setRequestType(1);
			AdoptRequest request = builder.build();

			netTask = new HttpTask(AppConfig.topicDetailUrl, null);
			netTask.setRequestData(request.toByteArray());
			netTask.setCallback(new RequestCallback() {
				/**
				 * 回调函数:界面更新结果处理
				 */
				public void onFinish(byte[] result) {
					loading = false;
					closeDialog();
					if (result != null) {
						try {
							TopicDetailResponse.DetailResponse responseParser = TopicDetailResponse.DetailResponse
									.parseFrom(result);
							// Status code 1 is the only success; any other code shows the error
							// panel.
							if (responseParser.getStatus().getCode() == 1) {
								TopicDetailBody.DetailBody info = responseParser.getBody();
								// 设置话题信息内容
								topicInfo = new Topic();
								topicInfo.setTopicId(info.getTopicId());
								topicInfo.setTitle(info.getTitle());
								topicInfo.setTopicType(info.getTopicType());
								topicInfo.setUserName(info.getUserName());
								// createTime is in seconds, hence the ×1000 before formatting; 0
								// is shown as "无".
								if (info.getCreateTime() == 0L) {
									topicInfo.setCreateTime("无");
								} else {
									topicInfo
											.setCreateTime(new SimpleDateFormat(
													"yyyy-MM-dd HH:mm")
													.format(info.getCreateTime() * 1000L));
								}
								topicInfo.setContent(info.getContent());
								topicInfo.setUpCount(info.getUpCount());
								topicInfo.setAnswerCount(info.getAnswerCount());
								// The image path from the server is relative and is prefixed with
								// AppConfig.serverUrl.
								topicInfo.setImageUrl(AppConfig.serverUrl
										+ info.getImagePath());
								topicInfo.setDownCount(info.getDownCount());
								topicInfo.setPreview(info.getPreview());
								topicInfo.setVoted(info.getIsVoted());
								topicInfo.setAdopt(info.getIsAdopt());
								topicInfo.setMineTopic(info.getIsMineTopic());
								Logger.debug("MineTopic-----------------------"
										+ info.getIsMineTopic());
								imageLoader.display(topicImageView, topicInfo.getImageUrl());
								titleView.setText(topicInfo.getTitle());
								authorNameView.setText(topicInfo.getUserName());
								timeView.setText(topicInfo.getCreateTime());
								// 显示详情内容
								showDetailView();
								// showDetail runs after showDetailView, so the header it measures
								// for the image width is on screen.
								showDetail(topicInfo.getContent());

								commentCountView.setText(String
										.valueOf(topicInfo.getAnswerCount()));
								upCountView
										.setText(StringUtils.toText(topicInfo
												.getUpCount()));
								downCountView.setText(StringUtils
										.toText(topicInfo.getDownCount()));

							} else {
								showErrorView();// 显示错误信息
							}

							closeDialog();

						} catch (Exception e) {
							e.printStackTrace();
							closeDialog();
							showErrorView();
						}
					} else {
						closeDialog();
						showErrorView();
					}

				}

				@Override
				public void onError() {
					closeDialog();
					showErrorView();
				}

				@Override
				public void onCancel() {
					closeDialog();
					showErrorView();
				}
			});
			netTask.execute(this);

		} catch (Exception e) {
			loading = false;
			closeDialog();
			// A failure while building or starting the request shows the detail layout rather than
			// the error panel.
			showDetailView();// 显示内容
		}
	}

	/**
	 * 顶踩
	 */
	private void voteTopic(final String voteType) {
		try {
			loading = true;
			// 话题ID、请求类型和顶踩类型
			AdoptRequest.Builder builder = AdoptRequest.newBuilder();
			builder.setTopicId(topicId);
			builder.setRequestType(1);
			// The vote request is the detail request with the vote type added.
			builder.setVoteType(voteType);
			AdoptRequest request = builder.build();
			netTask = new HttpTask(AppConfig.TOPIC_VOTE_URL, null);
			netTask.setRequestData(request.toByteArray());
			netTask.setCallback(new RequestCallback() {
				/**
				 * 回调函数:界面更新结果处理
				 */
				public void onFinish(byte[] result) {
					loading = false;
					closeDialog();
					if (result != null) {
						try {
							// 响应值
							ResponseWrapper2.ResponseStatus status = SignInResponse.SignInResult
									.parseFrom(result).getStatus();
							// 根据操作结果提示信息
							if (status.getCode() == 1) {

								Toast.makeText(QuestionDetailActivity.this.context, R.string.topic_updown_submit_success, Toast.LENGTH_SHORT).show();
								needRefresh = true;
								topicInfo.setVoted(true);
								// Only the displayed count is bumped; topicInfo's up and down
								// counts stay at the loaded values, so the label shows loaded
								// count + 1 until a reload.
								if ("1".equals(voteType)) {
									upCountView.setText(String
											.valueOf(topicInfo.getUpCount() + 1));
								} else {
									downCountView.setText(String
											.valueOf(topicInfo.getDownCount() + 1));
								}

							} else if (status.getCode() == 0) {
								// On code 0 the server's message is shown when it has one,
								// otherwise the default failure text.
								if ("".equals(status.getMessage())) {
									ToastUtils.showResource(R.string.topic_updown_submit_fail);
								} else {
									ToastUtils.showText(status.getMessage());
								}
							} else {
								Toast.makeText(
										QuestionDetailActivity.this.context,
										R.string.topic_updown_submit_fail,
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							closeDialog();
							Toast.makeText(QuestionDetailActivity.this.context, R.string.topic_updown_submit_fail, Toast.LENGTH_SHORT).show();
						}

					}
					closeDialog();
				}

				@Override
				public void onError() {
					Toast.makeText(QuestionDetailActivity.this.context,
							R.string.network_error, Toast.LENGTH_SHORT).show();
					closeDialog();
				}

				@Override
				public void onCancel() {
					closeDialog();
				}
			});
			netTask.execute(this);

		} catch (Exception e) {
			loading = false;
		}
	}

	/**
	 * 发表评论
	 */
	private void submitComment() {
		try {
			loading = true;
			// 主题id，content,类型
			CommentRequest.Builder builder = CommentRequest.newBuilder();
			builder.setTopicId(topicId);
			builder.setContent(commentEditText.getText().toString());
			// Comment owner: with a train id the train is the owner with type 1; with trainId 0
			// the user is the owner with type 3.
			builder.setOwnerId(trainId == 0 ? userId : trainId);
			builder.setOwnerType(trainId == 0 ? 3 : 1);
			CommentRequest request = builder.build();
			netTask = new HttpTask(AppConfig.SUBMIT_COMMENT_URL, null);
			netTask.setRequestData(request.toByteArray());
			netTask.setCallback(new RequestCallback() {
				/**
				 * 回调函数:界面更新结果处理
				 */
				public void onFinish(byte[] result) {
					loading = false;
					closeDialog();
					if (result != null) {
						try {
							// 响应值
							ResponseWrapper2.ResponseStatus status = SignInResponse.SignInResult
									.parseFrom(result).getStatus();
							// 根据操作结果提示信息
							if (status.getCode() == 1) {
								// On success the field is cleared and the count in topicInfo and
								// on screen grows by one, so repeated comments keep counting up.
								needRefresh = true;
								// 清空编辑区域
								commentEditText.setText("");
								// 话题评论数目增加
								topicInfo.setAnswerCount(topicInfo.getAnswerCount() + 1);
								// 更新界面评论数
								commentCountView.setText(String.valueOf(topicInfo
										.getAnswerCount()));
								Toast.makeText(QuestionDetailActivity.this.context, R.string.topic_submit_success, Toast.LENGTH_SHORT).show();
							} else if (status.getCode() == 0) {
								// Code 0 and any other non-success code show the same failure
								// toast.
								Toast.makeText(QuestionDetailActivity.this.context, R.string.topic_submit_fail, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(QuestionDetailActivity.this.context, R.string.topic_submit_fail, Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							closeDialog();
							Toast.makeText(QuestionDetailActivity.this.context, R.string.topic_submit_fail, Toast.LENGTH_SHORT).show();
						}

					}
					closeDialog();
				}

				@Override
				public void onError() {
					Toast.makeText(QuestionDetailActivity.this.context,
							R.string.network_error, Toast.LENGTH_SHORT).show();
					closeDialog();
				}

				@Override
				public void onCancel() {
					closeDialog();
				}
			});
			netTask.execute(this);

		} catch (Exception e) {
			// If building or starting the request throws, only the loading flag is reset; the wait
			// dialog opened by publishClick stays open.
			loading = false;
		}
	}

}
