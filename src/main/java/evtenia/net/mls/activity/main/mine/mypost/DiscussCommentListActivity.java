/*
 * Shows a paged list of comments on one discussion topic and lets the user write a new comment
 * with emoji faces and uploaded images, then submits it. onCreate reads the user and the topic and
 * train ids, then builds the views. onResume starts the first load through reloadComments, which
 * posts getCommentListRequest. onFinish parses the protobuf reply, appends items to the shared
 * comments list that backs the adapter, and advances page. The loading flag keeps refresh,
 * load-more, header and error taps from starting a second list request while one is in flight. A
 * picked or captured photo goes to onActivityResult, which makes a thumbnail and uploads it on a
 * worker thread, then appends an image span to the editor through a main-thread Handler.
 */
package evtenia.net.mls.activity.main.mine.mypost;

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
import android.text.Spannable;
import android.text.SpannableString;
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
import evtenia.net.mls.activity.main.question.interact.adapter.CommentListAdapter;
import evtenia.net.mls.activity.main.question.interact.adapter.FaceGridAdapter;
import evtenia.net.mls.activity.main.question.interact.adapter.FacePagerAdapter;
import evtenia.net.mls.activity.main.question.interact.listener.FacePageChangeListener;
import evtenia.net.mls.model.bean.Attachment;
import evtenia.net.mls.proto.message.request.AnswerProto;
import evtenia.net.mls.protocol.message.request.SubmitCommentProto;
import evtenia.net.mls.protocol.message.response.AnswerItemProto;
import evtenia.net.mls.protocol.message.response.ResponseWrapper;
import evtenia.net.mls.proto.message.response.ResponseWrapper2;
import evtenia.net.mls.proto.message.response.SignInResponse;
import evtenia.net.mls.utils.BitmapUtils;
import evtenia.net.mls.utils.CryptoUtils;
import evtenia.net.mls.utils.FaceResources;
import evtenia.net.mls.utils.FileTypeUtils;
import evtenia.net.mls.utils.FileUtils2;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.ImageUploader;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.StringUtils;

public class DiscussCommentListActivity extends BaseActivity implements RequestCallback {
	private Context context;
	private RelativeLayout xlistLayout;
	private FrameLayout loadingView;
	private RelativeLayout errorLayout;
	private ImageView refreshBtn;
	private TextView loadingText;
	/**
	 * Read from the "topicid" extra and 0 when absent; sent as the topic id in both the list and
	 * the submit request, and passed on to the reply screen.
	 */
	long topicId;
	/**
	 * Zero makes submitComment use the user id as owner with type 3; any other value is sent as
	 * the owner with type 2.
	 */
	long trainId = 0;
	String topicTitle;
	long userId;
	/**
	 * Encrypted form of userId, passed to ImageUploader with every image upload.
	 */
	String userToken;
	
	/**
	 * Screen density, handed to each FaceGridAdapter.
	 */
	float density;
	private XListView commentList;
	
	private Date refreshDate; //下拉刷新时间
	private CommentListAdapter commentAdapter;
	private LinearLayout headBackLayout;
	private TextView headBack;
	private ImageView headRightBtn;
	private TextView headTitle;
	private TextView topicTitleText;
	private EditText contentEdit;
	private TextView submitText;
	private InputMethodManager inputMethodManager;
	private ImageView photoBtn;
	private ImageView pubImage;
	private ImageView faceBtn;
	//表情画板
	private ViewPager facePager;
	private ArrayList<GridView> faceGrids;
	private LinearLayout pageSelect;
	private ImageView pageDot0;
	private ImageView pageDot1;
	private ImageView pageDot2;
	private ImageView pageDot3;

	/**
	 * While 1, the next successful response replaces the list instead of appending; it also picks
	 * the request's start index and is incremented after each non-empty success.
	 */
	private int page = 1; //评论列表当前请求页数
	/**
	 * Server-reported total, overwritten by each response and compared with the adapter count to
	 * set the list's no-more-data state and to steer onLoadMore.
	 */
	private int totalCount = 0; //评论总数
	public boolean isRefresh = true;
	/**
	 * Set true before a request is sent and false in its callbacks or when building it throws;
	 * refresh, load-more, header and error-tap handlers do nothing while it is true.
	 */
	private boolean loading = false;

	
	private CryptoUtils cryptoUtils = null;
	
	/**
	 * Shared by the adapter, the item-click handler (which indexes it) and getCommentListRequest
	 * (which uses its size as the next start index).
	 */
	private List<Attachment> comments = new ArrayList<Attachment>();
	/**
	 * Holds only the most recent request; each list or submit call replaces it.
	 */
	private HttpTask httpTask = null;
	/**
	 * Centres the loading view inside xlistLayout; the rule is added in initLoadingViews.
	 */
	private RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discuss_comment_list);
		context = this;
		// The field starts as null, so the instance is fetched here before userToken needs it.
		if(cryptoUtils == null)
		{
			cryptoUtils = CryptoUtils.getInstance(getApplicationContext());
		}
		// Requires the application to already hold a signed-in user; the id is encrypted straight
		// away into userToken.
		userId = ((MlsApplication)getApplication()).getUserInfo().getUserId();
		userToken = cryptoUtils.encrypt(String.valueOf(userId));
		topicId = getIntent().getLongExtra("topicid", 0);
		trainId = getIntent().getLongExtra("trainid", 0);
		topicTitle = getIntent().getStringExtra("topictitle");
		DisplayMetrics dm = new DisplayMetrics();
		density = getResources().getDisplayMetrics().density;
		
		// No list request is sent here; onResume finds comments empty and calls reloadComments, so
		// every view used by that path must be built by the end of onCreate.
		initLoadingViews();
		initHeaderViews();
		initInputViews();
		initCommentList();
		initFacePager();
	}
	
	/**
	 * Stacks a centred loading spinner and a full-size error/empty overlay on top of the list
	 * container; the show* methods switch between them by visibility.
	 */
	private void initLoadingViews(){
		xlistLayout = (RelativeLayout) findViewById(R.id.xlist_layout);
		LayoutInflater inflater = LayoutInflater.from(this);
		loadingView = (FrameLayout)inflater.inflate(R.layout.clock_loading_layout, null);
		//添加 loadingView
		loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		xlistLayout.addView(loadingView, loadingParams);
		
		errorLayout = (RelativeLayout) inflater.inflate(R.layout.error_hand_layout, null);
		refreshBtn = (ImageView) errorLayout.findViewById(R.id.refresh_hand_btn);
		loadingText = (TextView) errorLayout.findViewById(R.id.txt_loading);
		//添加error_hand_layout
    	xlistLayout.addView(errorLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    	// The same overlay serves as the empty view, but showEmptyView makes it non-clickable, so
    	// only the error state retries here. A retry restarts at page 1 and is skipped while a
    	// request is in flight.
    	errorLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!loading){
					errorLayout.setVisibility(View.GONE);
	    			loadingView.setVisibility(View.VISIBLE);
	    			page = 1;
	    			getCommentListRequest(String.valueOf(page), AppConfig.PAGE_SIZE, "");
				}
				
			}
		});
	}
	
	private void initHeaderViews(){
		headBack = (TextView) findViewById(R.id.main_head_back);
		headRightBtn = (ImageView) findViewById(R.id.main_head_right_btn);
		// The right header button discards everything loaded and reloads from the first page,
		// unless a request is already running.
		headRightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(!loading){
					reloadComments();
				}
			}
		});
		headBackLayout = (LinearLayout) findViewById(R.id.main_head_back_lyt);
		headBackLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		headTitle = (TextView) findViewById(R.id.main_head_title);
		headTitle.setText("评论列表");
		
		topicTitleText = (TextView) findViewById(R.id.discuss_comment_topic_title);
		topicTitleText.setText(topicTitle);
	}
	
	/**
	 * Wires the face, photo and send buttons; tapping the editor goes through onInputClick so the
	 * face panel closes and the keyboard opens.
	 */
	private void initInputViews(){
		faceBtn = (ImageView) this.findViewById(R.id.topic_detail_foot_face);
		pubImage = (ImageView) this.findViewById(R.id.topic_detail_pub_image);
		photoBtn = (ImageView) this.findViewById(R.id.topic_detail_foot_photo);
		faceBtn.setOnClickListener(faceClickListener);
		photoBtn.setOnClickListener(photoClickListener);
		inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		submitText = (TextView) this.findViewById(R.id.topic_detail_foot_pubcomment);
		submitText.setOnClickListener(submitClickListener);
		contentEdit = (EditText) this.findViewById(R.id.topic_detail_foot_editer);
		contentEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onInputClick();
			}
		});
	}
	
	/**
	 * Builds four emoji grids, one per face array pair, and puts them in a pager whose page dots
	 * the change listener updates.
	 */
	private void initFacePager(){
		pageSelect = (LinearLayout) findViewById(R.id.page_select);
    	pageDot0 = (ImageView) findViewById(R.id.page0_select);
    	pageDot1 = (ImageView) findViewById(R.id.page1_select);
    	pageDot2 = (ImageView) findViewById(R.id.page2_select);
    	pageDot3 = (ImageView) findViewById(R.id.page3_select);
    	
    	facePager = (ViewPager) findViewById(R.id.viewpager);
    	// A limit of 3 on either side of the current page keeps all four grids alive, so none is
    	// destroyed and re-created while paging.
    	facePager.setOffscreenPageLimit(3);
    	LayoutInflater inflater = LayoutInflater.from(this);
    	faceGrids=new ArrayList<GridView>();
        for(int i = 1; i <= 4; i++){
        	GridView gv = (GridView) inflater.inflate(R.layout.face_grid, null);
        	if(i == 1){ //第一个分页
        		setupFaceGrid(gv, FaceResources.faceIcons1, FaceResources.faceNames1);
        	}else if(i == 2){ //第2个分页
        		setupFaceGrid(gv, FaceResources.faceIcons2, FaceResources.faceNames2);
        	}else if(i == 3){ //第3个分页
        		setupFaceGrid(gv, FaceResources.faceIcons3, FaceResources.faceNames3);
        	}else{ //第4个分页
        		setupFaceGrid(gv, FaceResources.faceIcons4, FaceResources.faceNames4);
        	}
        	faceGrids.add(gv);
        }
        FacePagerAdapter pagerAdapter = new FacePagerAdapter(faceGrids);
        facePager.setAdapter(pagerAdapter);
        FacePageChangeListener changeListener = new FacePageChangeListener(this, pageDot0, pageDot1, pageDot2, pageDot3);
        facePager.setOnPageChangeListener(changeListener);		
	}
	
	/**
	 * Binds one grid to its icon and name arrays. Positions below faceIds.length insert a face;
	 * position 20, when it lies at or past the end of the faces, deletes one character.
	 */
	private void setupFaceGrid(GridView gv, final int[] faceIds, final String[] faceNames){
		FaceGridAdapter gridAdapter = new FaceGridAdapter(context, faceIds, density);
    	gv.setAdapter(gridAdapter);
    	gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos,
					long arg3) {
				if(pos >= faceIds.length)
		    	{
		    		// the item after the faces acts as the delete key
		    		if(pos == 20)
		    		{
		    			// The delete key is only sent when the editor has text.
		    			if(!StringUtils.isEmpty(contentEdit.getText().toString()))
		    			{
		    				KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
		    				contentEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
		    			}
		    		}
		    	}
		    	else
		    	{
		    		// pos is always below faceIds.length in this branch, so the modulo leaves it
		    		// unchanged; the drawable is given fixed 35 by 35 pixel bounds.
		    		Drawable face = getResources().getDrawable(faceIds[pos%faceIds.length]);
		    		face.setBounds(0, 0, 35, 35);
		    		ImageSpan span = new ImageSpan(face, ImageSpan.ALIGN_BOTTOM);
		    		// The span covers the whole face name, so the editor's text holds the name
		    		// while the icon is drawn over it. For a four-character name the span runs
		    		// from 0 to 4, and submitComment sends the name as text.
		    		SpannableString msp = new SpannableString(faceNames[pos].substring(0, faceNames[pos].length()));
		    		msp.setSpan(span, 0, faceNames[pos].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    		contentEdit.append(msp);
		    		System.out.println("edit的内容 = "+msp);
		    	}
				
			}
		});
	}
	

	
	private void initCommentList(){
		commentList = (XListView) findViewById(R.id.comment_listview);
		commentAdapter = new CommentListAdapter(this, comments);
		commentList.setAdapter(commentAdapter);
		commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the list header, so item n sits at comments index n-1. The bound
				// checks keep the header and footer rows from reaching the list.
				if(position >= 1 && (position-1) < comments.size()){
					Intent intent = new Intent();
					Bundle extras = new Bundle();
					extras.putLong("topicid", topicId);
					extras.putLong("trainid", trainId);
					extras.putString("title", comments.get(position-1).getCreatorName());
					extras.putString("content", comments.get(position-1).getContent());
					extras.putString("createimg", comments.get(position-1).getCreateImg());
					extras.putString("createtime", comments.get(position-1).getCreateTime());
					// position doubles as the floor number, so a tap on position 3 quotes comments
					// index 2 as floor 3. A "#" separates the prefix from the display content, the
					// same separator onFinish splits quotes on.
					extras.putString("refContent", "引用 "+comments.get(position-1).getCreatorName() +"("+position+"楼)#"+comments.get(position-1).getDisplayContent());
					intent.putExtras(extras);
					intent.setClass(DiscussCommentListActivity.this, DiscussReplyCommentActivity.class);
					startActivityForResult(intent, 1);
				}
			}
		});
		commentList.setClickRefreshEnable(true);
		commentList.setPullRefreshEnable(true);
		// Pull-to-refresh and load-more both go through getCommentListRequest, and both are
		// skipped while loading is true.
		commentList.setPullLoadEnable(true);
		commentList.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				if(!loading){
					// Restarting at page 1 makes onFinish clear the old items before adding the
					// new ones.
					page = 1;
					getCommentListRequest(String.valueOf(page), AppConfig.PAGE_SIZE, "");
				}
			}
			@Override
			public void onUpdateRefreshTime() {
				refreshDate = new Date();
				commentList.setRefreshTime(DateFormatUtil.format(refreshDate));
			}
			@Override
			public void onLoadMore() {
				if(!loading){
					// When the adapter already holds totalCount items, page drops back to 1 and
					// the request reloads the first page. Otherwise it asks for the next block:
					// with 20 items loaded and a total of 35, the start index is 21.
					if(commentAdapter.getCount() >= totalCount){
						page = 1;
					}
					getCommentListRequest(String.valueOf(page), AppConfig.PAGE_SIZE, "");
				}
			}
		});
	}

	/**
	 * A blank or whitespace-only entry only shows a toast. Otherwise the wait dialog is shown
	 * before the request, and the request's callbacks close it.
	 */
	private View.OnClickListener submitClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if("".equals(contentEdit.getText().toString().trim())){
				Toast.makeText(context, R.string.feedback_isNull, Toast.LENGTH_LONG).show();
			}else{
				showClockWaitDialog(R.string.submit_data);
				submitComment();
			}
		}
	};
	
	/**
	 * Forces the tag to 1 so the toggle that follows always takes its keyboard branch: whatever
	 * the panel's state, a tap on the editor ends with the keyboard shown and the faces hidden.
	 */
	private void onInputClick() {
		if (faceBtn.getTag() == null) {
			faceBtn.setTag(1);
		} 
		toggleFacePanel();
	}

	private View.OnClickListener faceClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			toggleFacePanel();
		}
	};
	
	/**
	 * Hides the keyboard and the face panel before the picker dialog opens.
	 */
	private View.OnClickListener photoClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			hideFacePanel();
			showPhotoPickDialog();
		}
	};
	
	/**
	 * The face button's tag records the panel state: 1 while the faces show, null while they are
	 * hidden. toggleFacePanel reads it to decide which way to switch.
	 */
	private void showFacePanel(){
		faceBtn.setImageResource(R.drawable.widget_bar_keyboard);
		faceBtn.setTag(1);
		facePager.setVisibility(View.VISIBLE);
		pageSelect.setVisibility(View.VISIBLE);
	}
	
	private void hideFacePanel(){
		faceBtn.setImageResource(R.drawable.widget_bar_face);
		faceBtn.setTag(null);
		facePager.setVisibility(View.GONE);	
		pageSelect.setVisibility(View.GONE);
	}
	
	/**
	 * Swaps between the keyboard and the face panel so the two never show together.
	 */
	private void toggleFacePanel(){
		if(faceBtn.getTag() == null){
			inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
			showFacePanel();
		}else{
			inputMethodManager.showSoftInput(contentEdit, 0);
			hideFacePanel();
		}
	}
	
	/**
	 * photoPath is written before the camera launches and again on the worker thread when
	 * resolving an album pick; thumbPath and photoFile are set while the upload thumbnail is
	 * prepared.
	 */
	private File photoFile;
	private String photoPath;
	private String thumbPath;
	
	/**
	 * Offers album (request code 0) or camera (request code 1); both results come back through
	 * onActivityResult.
	 */
	private void showPhotoPickDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.photo_pick_dialog, null);
		TextView albumBtn = (TextView) view.findViewById(R.id.phone_album_btn);
		TextView pictureBtn = (TextView) view.findViewById(R.id.phone_picture_btn);
		final Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.setContentView(view);
		dialog.setCancelable(true);
		dialog.show();
		
		albumBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.cancel();
				Intent i = new  Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "选择图片"), 0);
			}
		});
		pictureBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
				String sdcardRoot = "";
				// sdcardRoot stays empty when external storage is not mounted, which sends the
				// user to the toast below instead of the camera.
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
					sdcardRoot =Environment.getExternalStorageDirectory().getAbsolutePath()+"/DemoCourseApp/cache/";
					File myDirectory = new File(sdcardRoot);
					if(!myDirectory.exists()) {
			            myDirectory.mkdirs();
					}
				}
				if(StringUtils.isEmpty(sdcardRoot))
				{
					Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
				}
				else
				{
					// The name has one-second resolution, so two captures within the same second
					// write to the same file.
					SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");
					String fileName = "osc_" + (s.format(new Date())) + ".jpg";
					Uri imageUri = Uri.fromFile(new File(sdcardRoot, fileName));
					// The path is stored before launch because the camera writes to EXTRA_OUTPUT,
					// and onActivityResult decodes the photo from photoPath.
					photoPath = sdcardRoot + fileName;
					Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
					startActivityForResult(intent, 1);
				}
			}
		});
		
	}
	
	/**
	 * Resets all list state and shows the spinner, then sends the first-page request 300 ms later
	 * through a Handler on the main thread. Used by the header button, onResume and a successful
	 * submit.
	 */
	private void reloadComments(){
		errorLayout.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		commentList.setVisibility(View.GONE);
		//清空当前页面所有数据并重新刷新数据
		commentAdapter.clear();
		totalCount = 0;
		page = 1;
		comments.clear();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getCommentListRequest(String.valueOf(page), AppConfig.PAGE_SIZE, "");
			}
		}, 300);
	}
	
	/**
	 * Reveals the list after a successful load. With 35 of 35 items loaded, setNoMoreData receives
	 * true and load-more is marked finished.
	 */
	private void showCommentList(){
		loadingView.setVisibility(View.GONE);
		commentList.setVisibility(View.VISIBLE);
		commentAdapter.notifyDataSetChanged();
		//设置是否加载完数据
		commentList.setNoMoreData(commentAdapter.getCount() >= totalCount);
		refreshDate = new Date();
		commentList.setRefreshTime(DateFormatUtil.format(refreshDate));
	}
	
	/**
	 * Error state: the overlay is clickable and its tap listener retries the first page.
	 */
	private void showErrorView(){
		loadingView.setVisibility(View.GONE);
		commentList.setVisibility(View.GONE);
		errorLayout.setClickable(true);
		refreshBtn.setBackgroundResource(R.drawable.error_hand);
		loadingText.setText(R.string.error_hand_hint);
		errorLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Empty state reuses the same overlay with a different image and text, and disables the tap so
	 * no retry is sent.
	 */
	private void showEmptyView(){
		loadingView.setVisibility(View.GONE);
		commentList.setVisibility(View.GONE);
		errorLayout.setClickable(false);
		loadingText.setText(R.string.not_found_search_data);
		refreshBtn.setBackgroundResource(R.drawable.not_found_serach_data_img);
		errorLayout.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * While the face panel is open, Back closes it and consumes the event; otherwise the key goes
	 * through the normal dispatch, which can finish the activity.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK 
				&& facePager.getVisibility() == View.VISIBLE ){
			hideFacePanel();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	
	/**
	 * Only the page field is used to choose the start index: page 1 starts at 1, any later page at
	 * comments.size()+1, which is 1-based. The request is serialized to protobuf bytes and posted
	 * to the list URL, with this activity as the callback.
	 */
	public void getCommentListRequest(String pageNo, String pageSize, String keyWord){
		try{
			loading = true;
			AnswerProto.AnswerListRequest.Builder builder = AnswerProto.AnswerListRequest.newBuilder();
			builder.setTopicId(topicId);
			if(1 == page){
				builder.setStartIndex(1);
			}else{
				builder.setStartIndex((this.comments.size()+1));
			}
			// A pageSize that is not a number throws here; the catch then clears loading and shows
			// the error view.
			builder.setPageSize(Integer.parseInt(pageSize));
			builder.setKeyword(keyWord);
			builder.setSortType(0);
			AnswerProto.AnswerListRequest request = builder.build();
			
			httpTask = new HttpTask(AppConfig.TOPIC_COMMENT_LIST_URL, null);
			httpTask.setRequestData(request.toByteArray());
			httpTask.setCallback(this);
			httpTask.execute(this);
		}catch(Exception e){
			loading = false;
			showErrorView();
		}
	}
	
	@Override
	public void onFinish(byte[] responseData) {
		loading = false;
		if(responseData != null){
			try {
				ResponseWrapper.AnswerListResponse answerListResponse = ResponseWrapper.AnswerListResponse.parseFrom(responseData);
		        ResponseWrapper2.ResponseStatus status = answerListResponse.getStatus();
		        if(status.getCode() == 1){ //成功
		        	// On page 1 the old items are removed before appending, so a refresh replaces
		        	// the list instead of extending it.
		        	if(page == 1){
		        		comments.clear();
		        		commentAdapter.clear();
		    			totalCount = 0;
		    			commentAdapter.notifyDataSetChanged();
		        	}
		        	totalCount = answerListResponse.getTotalCount();
		        	
		        	for(AnswerItemProto.AnswerItem answerItem : answerListResponse.getAnswersList()){
		        		Attachment comment = new Attachment();
		        		comment.setId(answerItem.getId());
		        		comment.setRawContent(answerItem.getContent());
		        		// Each item keeps the raw HTML, a plain-text copy, the extracted image
		        		// URLs and a display copy in which self-closing img tags become a coloured
		        		// "[图片]" marker.
		        		comment.setContent(StringUtils.toPlainText(answerItem.getContent()));
		        		comment.setImageUrls(StringUtils.extractImageUrls(answerItem.getContent()));
		        		comment.setNoImage(StringUtils.isEmpty(comment.getImageUrls()));
		        		comment.setDisplayContent(answerItem.getContent().replaceAll("<img[^>]*/>", "<font color='#a04807'>[图片]</font>"));
		        		// The server time is in seconds and is multiplied by 1000 for the
		        		// formatter, for example 60 becomes 60000 ms; 0 is shown as "无".
		        		if (answerItem.getCreateTime() == 0){
		        			comment.setCreateTime("无");
		        		}else{
		        			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		        			comment.setCreateTime(sdf.format(answerItem.getCreateTime()*1000L));
		        		}
		        		
		        		comment.setCreatorId(answerItem.getCreatorId());
		        		// The avatar URL is the server base with the returned path appended.
		        		comment.setCreateImg(AppConfig.serverUrl + answerItem.getAvatarPath());
		        		comment.setCreatorName(answerItem.getCreatorName());
		        		
		        		comment.setReplyCount(answerItem.getReplyCount());
		        		comment.setPraiseCount(answerItem.getPraiseCount());
		        		// the quote is stored as "author#content"
		        		if(!StringUtils.isBlank(answerItem.getQuote())){
		        			// The text before the first "#" becomes the author and the rest
		        			// becomes the content. A quote with no "#" makes indexOf return -1,
		        			// substring then throws, and the catch below shows the error view for
		        			// the whole response.
		        			comment.setQuoteAuthor(answerItem.getQuote().substring(0, answerItem.getQuote().indexOf("#")));
		        			comment.setQuoteContent(answerItem.getQuote().substring(answerItem.getQuote().indexOf("#")+1, answerItem.getQuote().length()).replaceAll("<img[^>]*/>", "<font color='#a04807'>[图片]</font>"));
		        		}else{
		        			comment.setQuoteAuthor("");
		        			comment.setQuoteContent("");
		        		}
		        		comments.add(comment);
		        	}
		        	
		        	// comments keeps growing across pages, so after the first page this check
		        	// stays true and page still advances even when a response adds nothing; only
		        	// an empty first page reaches the empty view.
		        	if(comments != null && comments.size() > 0){
	    				if(page == 1){
	    					// The adapter gets the list only on page 1; later pages add to the
	    					// same list object and are shown through showCommentList's
	    					// notifyDataSetChanged.
	    					commentAdapter.setData(comments);
	    				}
	    				page++;
	    			}else{
	    				showEmptyView();
	    			}
		        	if(comments.size() > 0){
		        		showCommentList();
		        	}
            	}else{
            		if(status.getCode() == 10){
                    }
            		// Any status other than 1 shows the error view.
            		showErrorView();
            	}
		        // Closes whatever wait dialog is open; this may be the submit or upload dialog,
		        // not one opened for the list.
		        closeDialog();
			} catch (Exception e) {
				showErrorView();
				e.printStackTrace();
				closeDialog();
			}
		}else{
			closeDialog();
		}
	}
	
	@Override
	public void onError() {
		// Clears loading so that refresh and retry work again after a failed request.
		loading = false;
		showErrorView();
		closeDialog();
	}

	@Override
	public void onCancel() {
		closeDialog();
	}
	
	/**
	 * Sends the editor's full text, untrimmed and with face names included, through a separate
	 * callback so the reply never reaches the list's onFinish.
	 */
	private void submitComment(){
		try{
			loading = true;
			SubmitCommentProto.CommentRequest.Builder builder = SubmitCommentProto.CommentRequest.newBuilder();
			builder.setTopicId(topicId);
			builder.setContent(contentEdit.getText().toString());
			if(trainId == 0){
				builder.setOwnerId(userId);
				builder.setType(3);
			}else{
				builder.setOwnerId(trainId);
				builder.setType(2);
			}
			SubmitCommentProto.CommentRequest request = builder.build();
			
			httpTask = new HttpTask(AppConfig.TOPIC_COMMENT_SUBMIT_URL, null);
			httpTask.setRequestData(request.toByteArray());
			httpTask.setCallback(new RequestCallback() {
				@Override
				public void onFinish(byte[] responseData) {
					loading = false;
					closeDialog();
					if(responseData != null){
						try {
							// The reply is parsed with the sign-in response type only to read its
							// status; code 1 clears the editor and reloads the list from page 1.
							SignInResponse.ResponseParser signInResponseParser = SignInResponse.ResponseParser.parseFrom(responseData);
							ResponseWrapper2.ResponseStatus status = signInResponseParser.getStatus();
							if(status.getCode() == 1){ //成功
								contentEdit.setText("");
								reloadComments();
								Toast.makeText(context, R.string.topic_submit_success, Toast.LENGTH_SHORT).show();
			            	}else if(status.getCode() == 0){
			            		Toast.makeText(context, R.string.topic_submit_fail, Toast.LENGTH_SHORT).show();
			                }else{
			                	Toast.makeText(context, R.string.topic_submit_fail, Toast.LENGTH_SHORT).show();
			                }
						} catch (Exception e) {
							e.printStackTrace();
							closeDialog();
							Toast.makeText(context, R.string.topic_submit_fail, Toast.LENGTH_SHORT).show();
						}
					}
					closeDialog();
				}
				@Override
				public void onError() {
					loading = false;
					Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
					closeDialog();
				}
				@Override
				public void onCancel(){
					closeDialog();
				}
				
				
			});
			httpTask.execute(this);
		}catch(Exception e){
			loading = false;
		}
	}

	/**
	 * Runs only for RESULT_OK. The decoding, thumbnail and upload work runs on a new thread, and
	 * the two Handlers, created here on the main thread, carry the outcome back for toasts and UI
	 * changes.
	 */
	@Override
	protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
		
		if(resultCode == RESULT_OK) {
			// Message 0 covers every case where no image could be obtained: no data, a non-photo
			// extension, or a failed decode.
			final Handler errorHandler = new Handler() {
    			@Override
    			public void handleMessage(Message msg) {
    				switch(msg.what) {
    				case 0:
    					closeDialog();
    					Toast.makeText(context, "请选择图片文件！", Toast.LENGTH_SHORT).show();
    					break;
    				}
    			}
    		};
    		
			final Handler uploadHandler = new Handler() {
    			@Override				
    			public void handleMessage(Message msg) {
    				closeDialog();
    				// what 1 carries the preview bitmap in obj and the uploaded URL under "path",
    				// which insertImage turns into a span.
    				if(msg.what == 1 && msg.obj != null) {
    					Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
    					String path = (String)msg.getData().get("path");
    					insertImage(path, (Bitmap)msg.obj);
    				} else if(msg.what == 0) {
    				    Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
    				} else {
    				    Toast.makeText(context, "文件过大", Toast.LENGTH_SHORT).show();
    				}
    			}
    		};
    		
			showClockWaitDialog(R.string.topic_detail_uploading_wait);
			new Thread() {				
				public void run() {					
					Bitmap bmp = null;
					// Album picks are resolved from the content URI to a file path and checked by
					// extension. On API levels from ECLAIR_MR1 up a MediaStore thumbnail is tried
					// first, with a 100 by 100 decode as the fallback.
					if(requestCode == 0) {
						if(data == null) {
							errorHandler.sendEmptyMessage(0);
							return;
						}
						
						Uri originalUri = data.getData();
						String fName = "";
						try {
							fName = UriPathResolver.getPath(originalUri, DiscussCommentListActivity.this);
						} catch (PathResolveException e1) {
							e1.printStackTrace();
						}
						photoPath = fName;
						//判断文件类型
						String type = FileUtils2.getExtension(photoPath);
						String fileType = FileTypeUtils.getFileType(type);
						if (!"photo".equals(fileType)){
							errorHandler.sendEmptyMessage(0);
							return;
						}
						if(MlsApplication.isMethodsCompat(android.os.Build.VERSION_CODES.ECLAIR_MR1)) {
							String fileDir = FileUtils2.getFileName(photoPath);
							bmp = BitmapUtils.getThumbnail(DiscussCommentListActivity.this, fileDir, 3);
						}
						
						if(bmp == null && !StringUtils.isEmpty(photoPath)) {
							bmp = BitmapUtils.decodeBitmap(photoPath, 100, 100);
						}
					} else if(requestCode == 1) {
						Bitmap bitmap = null;
						if(bitmap == null && !StringUtils.isEmpty(photoPath)) {
							bmp = BitmapUtils.decodeBitmap(photoPath, 100, 100);
						}
					}
					
					if(bmp != null) {
						// 文件路径
					    String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DemoCourseApp/cache/";
					    File myDirectory = new File(filePath);
					    if(!myDirectory.exists()) {
					        myDirectory.mkdirs();
					    }
					    String thumb = FileUtils2.getFileName(photoPath);
					    String filename = filePath + thumb;
					    // A file that is already a thumb_ copy in the cache folder is uploaded as
					    // it is. Otherwise a thumb_ copy named from the cache file name is reused
					    // if present, or created once, so repeated picks of the same photo skip
					    // re-encoding.
					    if(thumb.startsWith("thumb_") && new File(filename).exists()) {
					    	thumbPath = filename;
					    	photoFile = new File(thumbPath);
					    } else {
					    	thumb = "thumb_" + thumb;
					    	thumbPath = filePath + "thumb_" + FileUtils2.getCacheFileName(photoPath);
					    	if(new File(thumbPath).exists()) {
					    		photoFile = new File(thumbPath);
					    	} else {
					    		try {
					    			BitmapUtils.createThumbnail(context, photoPath, thumbPath, 800, 80);
					    			photoFile = new File(thumbPath);
								} catch (IOException e) {
									e.printStackTrace();
								}
					    	}
					    }				    
						// The uploader's result string selects the message: "0" is upload failure,
						// "2" is the file-too-large toast, and anything else is treated as the
						// uploaded image's URL.
						String url = ImageUploader.upload(AppConfig.uploadUrl, thumb, thumbPath, userToken);
					    Message msg = new Message();
					    if("0".equals(url)) {
					        msg.what = 0;
					    } else if("2".equals(url)){
					    	msg.what = 2;
					    }else {
					        msg.what = 1;
					        msg.obj = bmp;
					        Bundle data = new Bundle();
					        data.putString("path", url);
					        msg.setData(data);
					    }
					    uploadHandler.sendMessage(msg);
					} else {
						errorHandler.sendEmptyMessage(0);
					}
				}
			}.start();
		}
	}

	/**
	 * Appends a span built from the uploaded URL and the preview bitmap at the end of the editor,
	 * whatever the cursor position.
	 */
	private void insertImage(String path, Bitmap bmp) {
	    SpannableString spanStr = ImageUploader.createImageSpan(path, bmp);
		contentEdit.append(spanStr);
	}

	@Override
	protected void onResume() {
		// Loads only when idle and nothing is held, which covers the first start and returns to a
		// screen whose list is still empty.
		if(!loading && comments.size() == 0){
			reloadComments();
		}
		super.onResume();
	}
	
}
