/*
 * Shows the paged list of answers to one topic and lets the user post a new answer made of text,
 * emoticon image spans and uploaded pictures. onCreate reads the topic extras and builds the
 * views, and onResume starts the first load when the list is empty and no request is running.
 * getCommentListRequest sends a protobuf request through HttpTask with this activity as callback.
 * onFinish turns each returned item into an Attachment, appends it to answerList (the list handed
 * to the adapter) and advances pageIndex. The loading flag keeps list requests from overlapping;
 * submitComment uses its own callback and reloads the list on success. Album and camera results
 * reach onActivityResult, which decodes, thumbnails and uploads the picture on a worker thread and
 * reports back through main-thread Handlers.
 */
package evtenia.net.mls.activity.main.question;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.mine.mypost.util.PathResolveException;
import evtenia.net.mls.activity.main.mine.mypost.util.UriPathResolver;
import evtenia.net.mls.activity.main.question.adapter.CommentListAdapter;
import evtenia.net.mls.activity.main.question.interact.adapter.FacePagerAdapter;
import evtenia.net.mls.activity.main.question.interact.adapter.FaceGridAdapter;
import evtenia.net.mls.activity.main.question.interact.listener.FacePageChangeListener;
import evtenia.net.mls.proto.message.request.AnswerProto;
import evtenia.net.mls.model.bean.Attachment;
import evtenia.net.mls.protocol.message.request.SubmitCommentProto;
import evtenia.net.mls.protocol.message.response.AnswerItemProto;
import evtenia.net.mls.protocol.message.response.AnswerListResponseProto;
import evtenia.net.mls.proto.message.response.ResponseWrapper2;
import evtenia.net.mls.protocol.message.response.ResponseWrapper;
import evtenia.net.mls.utils.CryptoUtils;
import evtenia.net.mls.utils.FaceResources;
import evtenia.net.mls.utils.FileTypeUtils;
import evtenia.net.mls.utils.FileUtils2;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.ImageUploader;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.BitmapUtils;
import evtenia.net.mls.utils.StringUtils;

/**
 * List responses arrive through the RequestCallback methods onFinish, onError and onCancel;
 * comment submission uses a separate anonymous callback.
 */
public class QuestionAnswerListActivity extends BaseActivity implements RequestCallback {
	private Context context;
	private RelativeLayout listContainer;
	/**
	 * All three ids default to 0 when the intent lacks them; a trainId of 0 makes submitComment
	 * file the answer under the user id instead of the training id.
	 */
	long topicId, trainId,userId;
	String topicTitle;
	/**
	 * Both flags are forwarded to the reply screen; isAdopt also becomes true when that screen
	 * reports an adopted answer.
	 */
	boolean isAdopt, isMineTopic;
	private Date lastRefreshDate; // 最后更新列表的时间
	
	//加载等待
	private FrameLayout loadingView;
	private RelativeLayout errorView;
	private ImageView errorIcon;
	private TextView errorText;
	//列表区
	private XListView commentListView;
	private CommentListAdapter commentAdapter;
	/**
	 * A value of 1 means the next successful response replaces the list rather than appending to
	 * it; it is incremented after each non-empty response.
	 */
	private int pageIndex = 1;							//当前页码
	/**
	 * Server-reported total; when the adapter holds at least this many rows the list shows no more
	 * data and load-more restarts from page 1.
	 */
	private int totalCount = 0;							//总条数
	public boolean isRefresh = true;										//是否刷新
	/**
	 * True from the moment a request is built until its callback runs; refresh, load-more, the
	 * error-view retry and onResume all check it before starting another list request.
	 */
	private boolean loading = false;
	private CryptoUtils userHelper  = null;
	
	/**
	 * Rows already loaded; getCommentListRequest uses its size to compute the offset of the next
	 * page.
	 */
	private List<Attachment> answerList = new ArrayList<Attachment>();
	private HttpTask requestTask = null;
	private RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
			android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
	
	//左侧按钮
	private LinearLayout backLayout;
	private TextView backButton;
	//标题栏
	private TextView titleText,topicTitleText;
	//右侧按钮
	private ImageView rightButton;
	
	//输入框
	private EditText inputEditText;
	//提交按钮
	private TextView pubCommentButton;
	
	private InputMethodManager inputMethodManager;
	//表情按钮
	private ImageView faceButton;
	//图片按钮
	private ImageView photoButton;
	//图片传输标志
	private ImageView pubImageView;
	//表情
	private LinearLayout pageSelectLayout;
	private ImageView page0Select, page1Select, page2Select, page3Select;
	private ViewPager facePager;
	private ArrayList<GridView> faceGridViews;
	/**
	 * Screen density, passed to each FaceGridAdapter.
	 */
	float density;
	
	//上传图片
	private String photoPath;
	private String thumbPath;
	private File uploadThumbFile;

	// 点击回复，提交回复
	private View.OnClickListener submitClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if ("".equals(inputEditText.getText().toString().trim())) {
				Toast.makeText(context, R.string.feedback_isNull,Toast.LENGTH_LONG).show();
			} else {
				showClockWaitDialog(R.string.submit_data);
				submitComment();
			}			
		}
	};
	
	// 表情输入
	private View.OnClickListener faceClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			toggleFacePanel();
		}
	};
	// 图片输入
	private View.OnClickListener photoClickListener = new View.OnClickListener() {
		// Closes the keyboard and the emoticon panel so the pick dialog is the only open input.
		public void onClick(View source) {
			inputMethodManager.hideSoftInputFromWindow(source.getWindowToken(), 0);
			hideFacePanel();
			showPhotoPickDialog();
		}
	};
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_answer_list);
		
		this.context = this;
		if (userHelper == null) {
			userHelper = CryptoUtils.getInstance(this.getApplicationContext());
		}
		// The encoded user id becomes userKey, which ImageUploader.upload receives with every
		// picture upload.
		userId = ((MlsApplication) this.getApplication()).getUserInfo().getUserId();
		userKey = userHelper.encode(String.valueOf(userId));
		topicId = getIntent().getLongExtra("topicid", 0);  
		trainId = getIntent().getLongExtra("trainid", 0);  //培训ID
		topicTitle = getIntent().getStringExtra("topictitle");  //当前话题标题
		isAdopt = getIntent().getBooleanExtra("isadopt", false);
		isMineTopic = getIntent().getBooleanExtra("isminetopic", false);
		
		DisplayMetrics dm = new DisplayMetrics();
		density = getResources().getDisplayMetrics().density;
		// initFacePanel runs last because setupFaceGrid needs context and density, and the face
		// toggles need the footer views set up by initFooter.
		initLoadingViews();
		initHeader();
		initFooter();
		initCommentList();
		initFacePanel();
	}

	private void initLoadingViews() {
		listContainer = (RelativeLayout) findViewById(R.id.xlist_layout);
		LayoutInflater inflate = LayoutInflater.from(this);
		loadingView = (FrameLayout) inflate.inflate(R.layout.clock_loading_layout, null);
		// The loading overlay is centered in the list container and is visible until the first
		// response hides it.
		loadingParams.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT,android.widget.RelativeLayout.TRUE);
		listContainer.addView(loadingView, loadingParams);
		errorView = (RelativeLayout) inflate.inflate(R.layout.error_hand_layout,null);
		errorIcon = (ImageView) errorView.findViewById(R.id.refresh_hand_btn);
		errorText = (TextView) errorView.findViewById(R.id.txt_loading);
		// The same full-size view serves both as the error screen and, with different text and
		// icon, as the empty screen.
		listContainer.addView(errorView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		errorView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Retry on tap only when no request is running; showEmptyView makes the view
				// unclickable, so this fires only in the error state.
				if (!loading) {
					errorView.setVisibility(View.GONE);
					loadingView.setVisibility(View.VISIBLE);
					pageIndex = 1;
					getCommentListRequest(String.valueOf(pageIndex), AppConfig.COMMENT_LIST_PAGE_SIZE,"");
				}
			}
		});
	}

	private void initHeader() {
		backButton = (TextView) findViewById(R.id.main_head_back);
		rightButton = (ImageView) findViewById(R.id.main_head_right_btn);
		rightButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Full reload: clears the list and fetches page 1 again.
				if (!loading)
					refreshCommentList();
			}
		});
		backLayout = (LinearLayout) findViewById(R.id.main_head_back_lyt);
		backLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		titleText = (TextView) findViewById(R.id.main_head_title);
		titleText.setText("回复列表");
		
		
		topicTitleText = (TextView) findViewById(R.id.discuss_comment_topic_title);
		topicTitleText.setText(topicTitle);
	}

	private void initFooter() {
		faceButton = (ImageView) findViewById(R.id.topic_detail_foot_face);
		pubImageView = (ImageView) findViewById(R.id.topic_detail_pub_image);
		photoButton = (ImageView) findViewById(R.id.topic_detail_foot_photo);
		
		faceButton.setOnClickListener(faceClickListener);
		photoButton.setOnClickListener(photoClickListener);
		inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		pubCommentButton = (TextView) findViewById(R.id.topic_detail_foot_pubcomment);
		pubCommentButton.setOnClickListener(submitClickListener);
		inputEditText = (EditText) findViewById(R.id.topic_detail_foot_editer);
		// Tapping the text field sets the face button tag, so toggleFacePanel takes the keyboard
		// branch and hides the emoticon panel.
		inputEditText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View source) {
				toggleFacePanelOn();
			}
		});
	}

	private void initFacePanel() {
		pageSelectLayout = (LinearLayout) findViewById(R.id.page_select);
		page0Select = (ImageView) findViewById(R.id.page0_select);
		page1Select = (ImageView) findViewById(R.id.page1_select);
		page2Select = (ImageView) findViewById(R.id.page2_select);
		page3Select = (ImageView) findViewById(R.id.page3_select);
		facePager = (ViewPager) findViewById(R.id.viewpager);
		// A limit of 3 keeps all four emoticon grids alive, the current one plus three off-screen.
		facePager.setOffscreenPageLimit(3);
		LayoutInflater inflater = LayoutInflater.from(this);
		faceGridViews = new ArrayList<GridView>();
		// Builds four grid pages, each bound to its own icon and name arrays from FaceResources.
		for (int i = 1; i <= 4; i++) {
			GridView gridView = (GridView) inflater.inflate(R.layout.face_grid,null);
			if (i == 1) {
				setupFaceGrid(gridView, FaceResources.faceIcons1,FaceResources.faceNames1);
			} else if (i == 2) {
				setupFaceGrid(gridView, FaceResources.faceIcons2,FaceResources.faceNames2);
			} else if (i == 3) {
				setupFaceGrid(gridView, FaceResources.faceIcons3,FaceResources.faceNames3);
			} else {
				setupFaceGrid(gridView, FaceResources.faceIcons4,FaceResources.faceNames4);
			}
			faceGridViews.add(gridView);
		}

		FacePagerAdapter pagerAdapter = new FacePagerAdapter(faceGridViews);
		facePager.setAdapter(pagerAdapter);
		// The listener receives the four indicator views so it can mark the page currently shown.
		facePager.setOnPageChangeListener(new FacePageChangeListener(this,page0Select, page1Select, page2Select, page3Select));
	}

	private void setupFaceGrid(GridView gridView, final int[] faceIcons,
			final String[] faceNames) {
		FaceGridAdapter gridAdapter = new FaceGridAdapter(context, faceIcons,density);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("rawtypes")
			@Override
			public void onItemClick(AdapterView parent, View view,
					int position, long id) {
				// Cells past the icon array are extra slots; only position 20 acts, as a delete
				// key that sends a DEL key event to the field when it holds text, and other extra
				// slots do nothing.
				if (position >= faceIcons.length) {
					// 如果是最后一个位置，则是删除按钮
					if (position == 20) {
						if (!StringUtils.isEmpty(inputEditText.getText().toString())) {
							KeyEvent event = new KeyEvent(0, KeyEvent.KEYCODE_DEL);
							inputEditText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
						}
					}
				} else {
					// The face name text goes into the field, while a 35 by 35 pixel ImageSpan
					// over its whole length draws the icon in its place; the submitted text
					// therefore contains the name itself.
					Drawable faceDrawable = getResources().getDrawable(faceIcons[position % faceIcons.length]);
					faceDrawable.setBounds(0, 0, 35, 35);
					ImageSpan faceSpan = new ImageSpan(faceDrawable,ImageSpan.ALIGN_BOTTOM);
					SpannableString spannableString = new SpannableString(faceNames[position].substring(0,faceNames[position].length()));
					spannableString.setSpan(faceSpan, 0,faceNames[position].length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					inputEditText.append(spannableString);
					System.out.println("edit的内容 = " + spannableString);
				}
			}
		});
	
	}
	
	
	private void initCommentList(){
		commentListView = (XListView) findViewById(R.id.comment_listview);
		commentAdapter = new CommentListAdapter(this, answerList);
		commentListView.setAdapter(commentAdapter);
		commentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// The list reports the first answer at position 1, so answer i sits at position
				// i+1; row 0 and any rows past the data are ignored.
				if(position >= 1 && position-1 < answerList.size()){
					Intent intent =new Intent();
					Bundle extras = new Bundle();
					extras.putLong("topicid", topicId);   //主题Id 
					extras.putLong("trainid", trainId);    //培训Id
					extras.putBoolean("isadopt", isAdopt);    //标示
					extras.putBoolean("isminetopic", isMineTopic);    //标示
					extras.putLong("answerid",answerList.get(position-1).getId());  //回复id
					extras.putString("title",answerList.get(position-1).getTitle());  //回复标题
					extras.putString("content",answerList.get(position-1).getContent());  //回复内容
					extras.putString("createimg",answerList.get(position-1).getCreateImg());  //创建人头像
					extras.putString("createtime",answerList.get(position-1).getCreateTime()); //创建时间
					

					// Builds "引用 title(N楼)#summary", where N is the 1-based floor number; onFinish
					// splits refText at the first '#' into title and content in the same way.
					String quoteAnswer = "引用 " +  answerList.get(position-1).getTitle()+"("+position+"楼)#"+answerList.get(position-1).getSummary();
					
					extras.putString("refContent",quoteAnswer);  //引用回复内容
					intent.putExtras(extras);
					intent.setClass(QuestionAnswerListActivity.this, QuestionReplyAnswerActivity.class);
					// Request code 1 is shared with the camera; the reply screen is told apart in
					// onActivityResult by its result code of 1 instead of RESULT_OK.
					startActivityForResult(intent, 1);
				}
			}
		});
		commentListView.setClickRefreshEnable(true);
		commentListView.setPullRefreshEnable(true);
		commentListView.setPullLoadEnable(true);
		commentListView.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				if (!loading) {
					pageIndex = 1;
					getCommentListRequest(String.valueOf(pageIndex), AppConfig.COMMENT_LIST_PAGE_SIZE,"");
				}
			}
			
			@Override
			public void onUpdateRefreshTime() {
				lastRefreshDate = new Date();
				commentListView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
			}
			
			@Override
			public void onLoadMore() {
				if (!loading) {
					// Once every row is loaded, load-more resets to page 1, so the request reloads
					// the first page and onFinish replaces the list instead of appending.
					if (commentAdapter.getCount() >= totalCount) {
						pageIndex = 1;
					}
					getCommentListRequest(String.valueOf(pageIndex), AppConfig.COMMENT_LIST_PAGE_SIZE,"");
				}
			}
		});
	}
	
	/**
	 * 点击输入框时切换回键盘输入
	 */
	private void toggleFacePanelOn() {
		// Forcing a non-null tag makes toggleFacePanel show the keyboard and hide the panel.
		faceButton.setTag(1);
		toggleFacePanel();
	}
	/**
	 * 显示表情输入框
	 */
	private void showFacePanel() {
		// 设置按钮选中效果
		faceButton.setImageResource(R.drawable.widget_bar_keyboard);
		// A non-null tag marks the panel as open; toggleFacePanel and the text field tap read this
		// tag rather than the view visibility.
		faceButton.setTag(1);
		// 显示表情输入框
		facePager.setVisibility(View.VISIBLE);
		pageSelectLayout.setVisibility(View.VISIBLE);
	}
	private void hideFacePanel() {
		// 设置按钮未选中效果
		faceButton.setImageResource(R.drawable.widget_bar_face);
		faceButton.setTag(null);
		facePager.setVisibility(View.GONE);
		pageSelectLayout.setVisibility(View.GONE);
	}
	/**
	 * 切换输入法和表情输入框
	 */
	private void toggleFacePanel() {
		// Panel closed: hide the keyboard and open the panel. Panel open: show the keyboard and
		// close the panel.
		if (faceButton.getTag() == null) {
			inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(),0);//隐藏输入法
			showFacePanel();
			return;
		}
		//显示输入法
		inputMethodManager.showSoftInput(inputEditText, 0);
		hideFacePanel();
		
	}	
	/**
	 * 显示选择图片方式dialog
	 */
	private void showPhotoPickDialog(){
		 // 使用自定义layout
        View view = LayoutInflater.from(this).inflate(
                R.layout.photo_pick_dialog, null);
        
        TextView albumBtn = (TextView)view.findViewById(R.id.phone_album_btn);
        TextView pictureBtn = (TextView)view.findViewById(R.id.phone_picture_btn);
        final Dialog dialog = new Dialog(this, R.style.dialog);// 创建自定义样式dialog
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
		
		albumBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);  
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				// Request code 0 marks an album pick in onActivityResult.
				startActivityForResult(Intent.createChooser(intent,"选择图片"), 0);
			}
		});
		
		pictureBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
				String storageState = Environment.getExternalStorageState();
				String savePath = "";
				  // A save folder exists only when external storage is mounted; otherwise savePath
				  // stays empty and the camera is not started.
				  if(storageState.equals(Environment.MEDIA_MOUNTED)){
					  savePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/DemoStudyApp/cache/";
					  File savedir = new File(savePath);
					  if (!savedir.exists()) {
						  savedir.mkdirs();
					  }
				  }
				  
				  if (StringUtils.isEmpty(savePath)){
					  Toast.makeText(context,"无法保存照片，请检查SD卡是否挂载",Toast.LENGTH_SHORT).show();
					  return ;
				  }
				  
				    // Names the capture osc_ plus a timestamp to the second, so two shots within
				    // the same second share one file name.
				    String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
				    String imageFileName = "osc_" + timeStamp + ".jpg";
				    Uri imageUri = Uri.fromFile(new File(savePath, imageFileName)); 
				    photoPath = savePath+imageFileName;
				    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
				    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);  

				    // The camera writes to EXTRA_OUTPUT, so onActivityResult reads the photo from
				    // photoPath rather than from the returned intent.
				    startActivityForResult(openCameraIntent, 1);  
			}
		});
		
	}
	
	/**
	 * 刷新评论列表
	 */
	private void refreshCommentList(){
		errorView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		commentListView.setVisibility(View.GONE);
		// State is reset before the delayed request so that onFinish, seeing pageIndex 1, starts
		// from an empty list; the request itself runs 300 ms later on the main looper.
		commentAdapter.clear();
		totalCount = 0;
		pageIndex = 1;
		answerList.clear();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getCommentListRequest(String.valueOf(pageIndex), AppConfig.COMMENT_LIST_PAGE_SIZE,"");
			}
		}, 300);
	}
	
	
	/**
	 * 显示评论列表
	 */
	private void showCommentListView() {
		loadingView.setVisibility(View.GONE);
		commentListView.setVisibility(View.VISIBLE);
		commentAdapter.notifyDataSetChanged();
		// For example, with 20 rows in the adapter and totalCount 20, the footer reports no more
		// data.
		commentListView.setNoMoreData(commentAdapter.getCount() >= totalCount);
		lastRefreshDate = new Date();
		commentListView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
	}
	/**
	 * 显示错误加载视图
	 */
	private void showErrorView() {
		loadingView.setVisibility(View.GONE);
		commentListView.setVisibility(View.GONE);
		// Only the error state accepts a tap to retry.
		errorView.setClickable(true);
		errorIcon.setBackgroundResource(R.drawable.error_hand);
		errorText.setText(R.string.error_hand_hint);
		errorView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 显示空视图
	 */
	private void showEmptyView() {
		loadingView.setVisibility(View.GONE);
		commentListView.setVisibility(View.GONE);
		errorView.setClickable(false);
		errorText.setText(R.string.not_found_search_data);
		errorIcon.setBackgroundResource(R.drawable.not_found_serach_data_img);
		errorView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Back closes an open emoticon panel and consumes the key; otherwise it falls through to the
	 * normal handling, which leaves the screen.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& (facePager.getVisibility() == View.VISIBLE)) {// 如果表情控件显示则不结束该界面
			hideFacePanel();
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}
	
	/**
	 * 评论列表请求
	 */
	public void getCommentListRequest(String pageIndex, String pageSize,String curAnswerId) {
		try{
			loading = true;
			AnswerProto.AnswerListRequest.Builder requestBuilder = AnswerProto.AnswerListRequest.newBuilder();
			requestBuilder.setTopicId(topicId);
			if(1 == this.pageIndex){
				requestBuilder.setPageIndex(1);
			}else{
				requestBuilder.setPageIndex(answerList.size()+1);
			}
			requestBuilder.setPageSize(Integer.parseInt(pageSize));
			requestBuilder.setKeyword(curAnswerId);
			requestBuilder.setRequestType(0);
			AnswerProto.AnswerListRequest request = requestBuilder.build();
			requestTask = new HttpTask(AppConfig.ANSWER_LIST_URL,null);
			requestTask.setRequestData(request.toByteArray());
			requestTask.setCallback(this);
			requestTask.execute(this);
		} catch(Exception e) {
			loading = false;
			showErrorView();
		}
	}
	
	@Override
	public void onFinish(byte[] result) {
		loading = false;
		if (result != null) {
			try {
				AnswerListResponseProto.AnswerListResponse response = AnswerListResponseProto.AnswerListResponse.parseFrom(result);
				ResponseWrapper2.ResponseStatus responseStatus = response.getStatus();
				// Any status code other than 1 is treated as failure and shows the error view.
				if (responseStatus.getCode() != 1) {
					if (responseStatus.getCode() == 10) {
					}
					showErrorView();
				} else {
					// On a fresh load the old rows are dropped before the new page is appended.
					if (pageIndex == 1) {
						answerList.clear();
						commentAdapter.clear();
						totalCount = 0;
						commentAdapter.notifyDataSetChanged();
					}
					totalCount = response.getTotalCount();
					List<AnswerItemProto.AnswerItem> data = response.getItemsList();
					for (AnswerItemProto.AnswerItem item : data) {
						Attachment attachment = new Attachment();
						attachment.setId(item.getId());
						attachment.setRawContent(item.getContent());
						attachment.setPreview(StringUtils.stripHtml(item.getContent()));
						attachment.setContentEmpty(StringUtils.isEmpty(attachment.getRawContent()));
						attachment.setContent(StringUtils.extractContent(item.getContent()));
						// The preview that remains is the raw HTML with each self-closing img tag
						// replaced by a colored "[图片]" marker.
						attachment.setPreview(item.getContent().replaceAll("<img[^>]*/>","<font color='#a04807'>[图片]</font>"));//将评论中的图片替换为[图片]
						// The server time is in seconds and is multiplied by 1000 for the
						// millisecond formatter; a value of 0 is shown as "无".
						if (item.getCreateTime()== 0) {
							attachment.setCreateTime("无");
						} else {
							attachment.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.getCreateTime()*1000L));
						}
						attachment.setUserName(item.getUserName());
						// The avatar field is a path that is prefixed with the server URL.
						attachment.setAvatar(AppConfig.serverUrl
								+ item.getAvatar());
						
						attachment.setUserId(item.getUserId());
						attachment.setImage(item.getImage());
						attachment.setCreateImg(item.getCreateImg());
						
						//回复楼内容
						if(!StringUtils.isBlank(item.getRefText())){
							attachment.setRefTitle(item.getRefText().substring(0,item.getRefText().indexOf("#")));    //引用内容标题
							attachment.setRefContent(item.getRefText().substring(item.getRefText().indexOf("#")+1,item.getRefText().length()).replaceAll("<img[^>]*/>","<font color='#a04807'>[图片]</font>"));//剪切字符串得到内容,并将其中的图片替换掉
						}else{
							attachment.setRefTitle("");
							attachment.setRefContent("");
						}
						
						attachment.setAdopted(item.getIsAdopted());
						answerList.add(attachment);
					}

					// A non-empty list goes to the adapter on a fresh load and moves pageIndex
					// forward; an empty result on any page shows the empty view.
					if (answerList != null && answerList.size() > 0) {
						if (pageIndex == 1) {
							commentAdapter.setData(answerList);
						}
						pageIndex++;
					}else {
						showEmptyView();
					}
					if (answerList.size() > 0) {
						showCommentListView();
					}
				}
				
				// The wait dialog, opened for example by a submit, is closed on every path through
				// this method.
				closeDialog();
			} catch (Exception e) {
				showErrorView();
				e.printStackTrace();
				closeDialog();
			}
		} else {
			// A null result only closes the dialog and leaves every view as it was.
			closeDialog();
		}
	}

	@Override
	public void onError() {
		loading = false;
		showErrorView();
		closeDialog();
	}

	@Override
	public void onCancel() {
		closeDialog();
	}
	
	/**
	 * 提交话题的回复
	 */
	private void submitComment() {
		try {
			loading = true;
			SubmitCommentProto.CommentRequest.Builder requestBuilder = SubmitCommentProto.CommentRequest.newBuilder();
			requestBuilder.setTopicId(topicId);
			// Sends the field as plain text, so emoticons contribute their face names and uploaded
			// images contribute whatever text their span carries.
			requestBuilder.setContent(inputEditText.getText().toString());
			// Without a training id the answer is filed under the user with type 3; otherwise it
			// is filed under the training with type 2.
			if(0== trainId){
				requestBuilder.setOwnerId(userId);
				requestBuilder.setType(3);
			}else{
				requestBuilder.setOwnerId(trainId);
				requestBuilder.setType(2);
			}
			SubmitCommentProto.CommentRequest request = requestBuilder.build();
			requestTask = new HttpTask(AppConfig.SUBMIT_COMMENT_URL,null);
			requestTask.setRequestData(request.toByteArray());

			requestTask.setCallback(new RequestCallback() {
				@Override
				public void onFinish(byte[] result) {
					loading = false;
					closeDialog();
					if (result != null) {
						try {
							ResponseWrapper2.ResponseStatus responseStatus = ResponseWrapper.CommentResponse.parseFrom(result).getStatus();
							// Status 1 means success: the field is cleared and the list reloads
							// from page 1. Any other code or a parse failure shows the failure
							// toast.
							if (responseStatus.getCode() == 1) {
								inputEditText.setText("");					
								refreshCommentList();
								Toast.makeText(context, R.string.topic_submit_success,Toast.LENGTH_SHORT).show();
							} else if (responseStatus.getCode() == 0) {
								Toast.makeText(context, R.string.topic_submit_fail,Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(context, R.string.topic_submit_fail,Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							closeDialog();
							Toast.makeText(context, R.string.topic_submit_fail,Toast.LENGTH_SHORT).show();
						}
					}
					closeDialog();
				}

				@Override
				public void onError() {
					loading = false;
					Toast.makeText(context,R.string.network_error, Toast.LENGTH_SHORT).show();
					closeDialog();
				}

				@Override
				public void onCancel() {
					closeDialog();
				}
			});
			requestTask.execute(this);
		} catch (Exception e) {
			loading = false;
		}
	}
	

	@Override
	protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
		// RESULT_OK covers both the album pick (request 0) and the camera capture (request 1).
		if (resultCode == RESULT_OK) {// 选择或拍摄图片后上传

			// Both Handlers are created on the main thread, so their handleMessage runs on the UI
			// thread even though the worker thread sends the messages.
			final Handler toastHandler = new Handler()
			{
				@Override
				public void handleMessage(Message msg)
				{
					switch (msg.what)
					{
					case 0:
						closeDialog();
						Toast.makeText(context, "请选择图片文件！", Toast.LENGTH_SHORT).show();
						break;
						default:
							break;
					}
				}
			};

			final Handler resultHandler = new Handler()
			{
				@Override
				public void handleMessage(Message msg)
				{
					closeDialog();
					if (msg.what == 1 && msg.obj != null)
					{
						Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
						// A successful upload carries the returned URL under "path" and the
						// decoded bitmap in obj.
						String url = (String) msg.getData().get("path");
						appendUploadedImage(url, (Bitmap) msg.obj);
					}
					else if (msg.what == 0)
					{
						Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
					}
					else if (msg.what == 3)
					{
						Toast.makeText(context, "请选择图片文件！", Toast.LENGTH_SHORT).show();
					}
					else
					{
						// Any other code, including 2 from the uploader, is shown as "文件过大".
						Toast.makeText(context, "文件过大", Toast.LENGTH_SHORT).show();
					}
				}
			};

			showClockWaitDialog(R.string.topic_detail_uploading_wait);
			// Decoding, thumbnail creation and the upload all run off the main thread; results
			// return only through the two Handlers.
			new Thread(){
				public void run() {

					Bitmap bitmap = null;
					if (requestCode == 0) { // 相册
						if (data == null) {
							toastHandler.sendEmptyMessage(0);
							return;
						}
						// If path resolution throws, photoPath stays empty, the type check fails
						// and message 3 asks the user to pick a picture.
						photoPath="";
						try {
							photoPath = UriPathResolver.getPath(data.getData(), QuestionAnswerListActivity.this);
						} catch (PathResolveException e) {
							e.printStackTrace();
						}
						// Only files whose extension FileTypeUtils classifies as "photo" are
						// processed.
						if("photo".equals(FileTypeUtils.getFileType(FileUtils2.getExtension(photoPath)))){
						}else{
							Message msg = new Message();
							msg.what=3;
							resultHandler.sendMessage(msg);
							return;
						}
						// On API level 7 and above a thumbnail is first looked up by file name; if
						// none is found, the file is decoded at 100 by 100.
						if (MlsApplication.isMethodsCompat(android.os.Build.VERSION_CODES.ECLAIR_MR1)) { // 2.1
							String fileName = FileUtils2.getFileName(photoPath);
							bitmap = BitmapUtils.getThumbnail(QuestionAnswerListActivity.this, fileName, 3);
						} 
						if(bitmap==null&&!StringUtils.isEmpty(photoPath)){
							bitmap = BitmapUtils.decodeBitmap(photoPath, 100, 100);
						}
					}
					else if (requestCode == 1) { // 拍照
						// The camera branch relies on photoPath having been set when the camera
						// was launched.
						if(bitmap==null&&!StringUtils.isEmpty(photoPath)){
							bitmap = BitmapUtils.decodeBitmap(photoPath, 100, 100);
						}
					}

					if (bitmap != null) {
						// 创建略缩图
						
						String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/DemoStudyApp/cache/";
						File savedir = new File(savePath);
						if (!savedir.exists()) {
							savedir.mkdirs();
						}

						String fileName = FileUtils2.getFileName(photoPath);
						String newFilePath = savePath + fileName;
						
						// A file that is already a thumb_ file in the cache directory is uploaded
						// unchanged. For "a.jpg" the upload is named "thumb_a.jpg"; its cache file
						// also holds a hash of the full path, so a picture of the same name from
						// another folder gets its own. It is reused if present; otherwise it is
						// compressed once.
						if(fileName.startsWith("thumb_") && new File(newFilePath).exists())   //文件名有 thumb_ 且已存在，则表示该图片已经处理过
						{
							thumbPath = newFilePath;
							uploadThumbFile = new File(thumbPath);
						}else{
							fileName = "thumb_" + fileName;
							// The upload name is "thumb_" plus the original file name, while the
							// cached file uses FileUtils2.getCacheFileName so that equal names
							// from different folders do not collide.
							thumbPath = savePath + "thumb_" + FileUtils2.getCacheFileName(photoPath);
							if (new File(thumbPath).exists()) {
								uploadThumbFile = new File(thumbPath);
							} else {
								// 生成缩略图
								try
								{
									// On IOException the trace is printed and the upload is still
									// attempted with thumbPath.
									BitmapUtils.createThumbnail(context, photoPath, thumbPath, 800, 80);
									uploadThumbFile = new File(thumbPath);
								}
								catch (IOException e)
								{
									e.printStackTrace();
								}
							}
						}

						// The uploader returns "0" for failure and "2" for a separate error code;
						// any other string is taken as the uploaded image URL.
						String url = ImageUploader.upload(AppConfig.uploadUrl, fileName, thumbPath, userKey);
						Message msg = new Message();
						if ("0".equals(url))
						{
							msg.what = 0;
						}
						else if ("2".equals(url))
						{
							msg.what = 2;
						}
						else
						{
							msg.what = 1;
							msg.obj = bitmap;
							Bundle data = new Bundle();
							data.putString("path", url);
							msg.setData(data);
						}
						resultHandler.sendMessage(msg);
					}
					else {
						toastHandler.sendEmptyMessage(0);
					}
				}
			}.start();
		}else{//回复被采纳
			// The reply screen returns result code 1 with isadopt 1 when an answer was adopted;
			// the matching row is marked and isAdopt is set so later reply screens receive true.
			if(1== resultCode && null!= data && 1== data.getIntExtra("isadopt", 0)){
				long curAnswerId = data.getLongExtra("curanswerid", 0);
				isAdopt = true;
				for(Attachment att:answerList){
					if(att.getId()== curAnswerId){
						att.setAdopted(true);
						break;
					}
				}
				commentAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 追加上传过的图片到EditText
	 * @param url
	 * @param bitmap
	 */
	private void appendUploadedImage(String url, Bitmap bitmap)
	{
		// The span built by ImageUploader is appended at the end of the field, so its text is sent
		// with the next submitted answer.
		SpannableString ss = ImageUploader.createImageSpan(url, bitmap);
		inputEditText.append(ss);
	}

	@Override
	protected void onResume() {
		// The first onResume after onCreate finds the list empty and starts the initial load;
		// returning to the screen with rows already loaded does not reload.
		if(!loading && answerList.size() == 0) {
			refreshCommentList();
		}
		super.onResume();
	}
	
	/**
	 * Encoded user id set in onCreate and passed to every image upload.
	 */
	private String userKey;
}
