/*
 * Lets a signed-in user write and post a discussion topic: a title plus a body that can hold
 * emoticon and image spans. onCreate reads the train id and type from the Intent and encrypts the
 * user id into userKey. It then builds the header, the footer and a four-page emoticon pager. The
 * face button's tag records whether the emoticon panel or the soft keyboard is active. Choosing or
 * taking a photo leads to onActivityResult, where a worker thread makes a thumbnail, uploads it
 * and reports to main-thread Handlers that append an image span. Posting builds a protobuf
 * TopicRequest and sends it through HttpTask with this activity as RequestCallback; onFinish
 * closes the screen on status code 1.
 */
package evtenia.net.mls.activity.main.mine.mypost;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.mine.mypost.util.PathResolveException;
import evtenia.net.mls.activity.main.mine.mypost.util.UriPathResolver;
import evtenia.net.mls.activity.main.question.interact.adapter.FaceGridAdapter;
import evtenia.net.mls.activity.main.question.interact.adapter.FacePagerAdapter;
import evtenia.net.mls.activity.main.question.interact.listener.FacePageChangeListener;
import evtenia.net.mls.data.proto.request.QuestionMessages;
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

/**
 * Implements RequestCallback so the HttpTask started in submitTopic reports back through onFinish,
 * onError and onCancel.
 */
public class DiscussAddTopicActivity extends BaseActivity implements RequestCallback {
	
	/**
	 * Encrypted form of userId, passed to ImageUploader.upload with every image upload.
	 */
	String userKey;
	/**
	 * Screen density, passed to each FaceGridAdapter in setupFaceGrid.
	 */
	float density;
	/********头部相关控件**********/
	private LinearLayout headBackLayout;
	private TextView titleView;
	private TextView rightTextButton;//发送
	private ImageView rightImageButton;
	
	/********尾部相关控件**********/
	private ViewSwitcher footSwitcher;
	private InputMethodManager inputMethodManager;
	private ImageView faceButton;
	private ImageView photoButton;
	/********表情面板相关**********/
	private ViewPager facePager;//评论表情解析
	private LinearLayout pageIndicatorLayout;
	private ImageView page0Indicator;
	private ImageView page1Indicator;
	private ImageView page2Indicator;
	private ImageView page3Indicator;
	private ArrayList<GridView> faceGrids;
	private Context context;
	private EditText titleEdit ;
	private EditText contentEdit;
	private long userId;
	/**
	 * Set in submitTopic before the request is built and cleared in onFinish or when building
	 * fails; the post button ignores taps while it is true, so a slow request is not sent twice.
	 */
	private boolean isSubmitting = false;
	private HttpTask networkRequest = null;
	/**
	 * Intent extra key for the train type; a value of "R" makes submitTopic send type 4.
	 */
	public static final String TRAIN_TYPE = "traintype";
	
	/*图片相关*/
	private File photoFile;
	/**
	 * Written by the camera branch of showPhotoPickDialog and by the upload thread, and read back
	 * by that thread for both request codes.
	 */
	private String photoPath;
	private String thumbPath;
	/**
	 * 0 when the Intent has no "trainid" extra; submitTopic then targets the user id instead.
	 */
	private long trainId;//课程圈id
	/**
	 * Replaced in onCreate by the Intent extra, which can be null; submitTopic treats null like
	 * any value other than "R".
	 */
	private String trainType = "";
	private CryptoUtils settings = null;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_topic);
		// A missing extra gives 0, which selects the user-id branch in submitTopic.
		trainId = this.getIntent().getLongExtra("trainid", 0);
		trainType = getIntent().getStringExtra(TRAIN_TYPE);
		// context and density must be set before initFacePager, because every grid adapter is
		// built with them.
		this.context = this;

		//获取输入法管理器
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (settings == null) {
			settings = CryptoUtils.getInstance(getApplicationContext());
		}
		// Assumes the application already holds user info; userKey is derived once here and reused
		// for every upload on this screen.
		this.userId = ((MlsApplication) getApplication()).getUserInfo().getUserId();
		this.userKey = settings.encrypt(String.valueOf(this.userId));
		DisplayMetrics metric = new DisplayMetrics();
		this.density = getResources().getDisplayMetrics().density;
		//初始化头部
		initHeader();
		//初始化尾部
		initFooter();
		//初始化表情
		initFacePager();
	}

	/**
	 * 初始化头部
	 */
	private void initHeader() {
		headBackLayout = (LinearLayout)findViewById(R.id.main_head_back_lyt);
		headBackLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleView  = (TextView)findViewById(R.id.main_head_title);
		titleView.setText("添加话题");
		rightImageButton = (ImageView)findViewById(R.id.main_head_right_btn);
		rightImageButton.setVisibility(View.GONE);
		rightTextButton = (TextView)findViewById(R.id.main_head_right_txt);
		rightTextButton.setVisibility(View.VISIBLE);
		rightTextButton.setText("发表");
		/*发帖*/
		rightTextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checks run in order: blank title, then blank content, then the in-flight flag;
				// only the first failing check shows a toast.
				if("".equals(titleEdit.getText().toString().trim())){//判断帖子标题
					Toast.makeText(context, R.string.add_topic_title_hint, Toast.LENGTH_SHORT).show();
				}else if("".equals(contentEdit.getText().toString().trim())){//判断帖子内容
					Toast.makeText(context, R.string.add_topic_content_hint, Toast.LENGTH_SHORT).show();
				}else if(isSubmitting == false){//提交
					showClockWaitDialog(R.string.submit_data);
					submitTopic();
				}
			}
		});
	} 
	
	/**
	 * 初始化尾部
	 */
	private void initFooter() {
		footSwitcher = (ViewSwitcher)findViewById(R.id.add_topic_foot_viewswitcher);
		titleEdit = (EditText)findViewById(R.id.question_pub_title);
		contentEdit = (EditText)findViewById(R.id.question_pub_content);
		faceButton = (ImageView)findViewById(R.id.comment_pub_foot_face);
		photoButton = (ImageView)findViewById(R.id.comment_pub_foot_photo);
		
		//表情与图片点击
		faceButton.setOnClickListener(faceClickListener);
		photoButton.setOnClickListener(photoClickListener);
		
		//点击标题时，表情界面消失
		titleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus on the title shows footer child 0 and hides the emoticon panel.
				if(hasFocus == true){
					footSwitcher.setDisplayedChild(0);
					hideFacePanel();
				}else{
					// Losing focus calls showKeyboard, which raises the soft keyboard for
					// contentEdit and hides the panel, then switches the footer to child 1.
					showKeyboard();
					footSwitcher.setDisplayedChild(1);
				}
			}
		});
		//点击内容时，切换到键盘
		contentEdit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showKeyboard();
			}
		});
	}
	
	/**
	 * 初始化表情
	 */
	private void initFacePager() {
		pageIndicatorLayout = (LinearLayout)findViewById(R.id.page_select);
		page0Indicator = (ImageView)findViewById(R.id.page0_select);
		page1Indicator = (ImageView)findViewById(R.id.page1_select);
		page2Indicator = (ImageView)findViewById(R.id.page2_select);
		page3Indicator = (ImageView)findViewById(R.id.page3_select);
		
		facePager = (ViewPager)findViewById(R.id.viewpager);
		// With four pages, keeping 3 off-screen pages on each side keeps every grid alive, so
		// swiping never re-inflates a page.
		facePager.setOffscreenPageLimit(3);
		
		LayoutInflater layoutInflater = LayoutInflater.from(this);//用于实例化XML布局
		faceGrids = new ArrayList<GridView>();
		// Page i gets icon set i and name set i; each page's click handler uses its own arrays.
		for (int i = 1; i<=4; i++) {
			GridView gridView = (GridView) layoutInflater.inflate(R.layout.face_grid, null);
			if (1 == i){
				setupFaceGrid(gridView, FaceResources.faceIcons1, FaceResources.faceNames1);
			}else if (2 == i){
				setupFaceGrid(gridView, FaceResources.faceIcons2, FaceResources.faceNames2);
			}else if (3 == i){
				setupFaceGrid(gridView, FaceResources.faceIcons3, FaceResources.faceNames3);
			}else{
				setupFaceGrid(gridView, FaceResources.faceIcons4, FaceResources.faceNames4);
			}
			faceGrids.add(gridView);
		}

		FacePagerAdapter facePageAdapter = new FacePagerAdapter(faceGrids);
		facePager.setAdapter(facePageAdapter);
		
		//设置动画切换监听
		facePager.setOnPageChangeListener(new FacePageChangeListener(this, page0Indicator, page1Indicator, page2Indicator, page3Indicator));
		
	}
	
	/**
	 * 为每一页的表情提供适配器
	 * @param gridView 需要提供适配器的gridView
	 * @param icons 所有表情的图标
	 * @param names 所有表情的名称
	 */
	private void setupFaceGrid(final GridView gridView, final int[] icons, final String[] names) {
		gridView.setAdapter(new FaceGridAdapter(context, icons, density));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// Positions beyond the icon array are not emoticons; only position 20 acts, as
				// backspace. With 20 icons, positions 0 to 19 insert and 20 deletes; any other
				// extra position does nothing.
				if (position >= icons.length) {
					if (20 == position){
						//退格->最后一个item为“删除”按钮
						if (!StringUtils.isEmpty(contentEdit.getText().toString())){
							// Sends a DEL key-down to the EditText so its own delete handling
							// runs; nothing is sent when the content is empty.
							KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
							contentEdit.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
						}
					}
				} else {
					//插入表情
					Drawable drawable = getResources().getDrawable(icons[position%icons.length]);
					// Bounds are a fixed 35 by 35 pixels and are not scaled by density.
					drawable.setBounds(0, 0, 35, 35);
					ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
					// The span covers the whole name, so the underlying text is the emoticon's
					// name while the field shows its icon; submitTopic later sends that name text.
					SpannableString str = new SpannableString(names[position].substring(0, names[position].length()));
					str.setSpan(span, 0, names[position].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					contentEdit.append(str);
					System.out.println("edit的内容 = " + str);
				}
			}
		});
	}
	
	/**
	 * 插入缩略图
	 * 
	 * @param path  存放路径
	 */
	private void insertImage(String path, Bitmap thumb) {
		SpannableString ss = ImageUploader.createImageSpan(path, thumb);
		contentEdit.append(ss);
	}
	
	//显示键盘
	private void showKeyboard() {
		// Forcing the tag to non-null makes toggleFacePanel take its keyboard branch whatever the
		// panel's current state.
		faceButton.setTag(1);
		//隐藏表情面板
		toggleFacePanel();
	}
	
	//显示表情面板
	private void showFacePanel() {
		// Tag 1 means the panel is open; the button then shows a keyboard icon that returns to
		// typing.
		faceButton.setImageResource(R.drawable.widget_bar_keyboard);
		faceButton.setTag(1);
		facePager.setVisibility(View.VISIBLE);
		pageIndicatorLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 隐藏表情面板
	 */
	private void hideFacePanel() {
		faceButton.setImageResource(R.drawable.widget_bar_face);
		// A null tag marks the panel as hidden, which toggleFacePanel reads as "open the panel
		// next".
		faceButton.setTag(null);
		facePager.setVisibility(View.GONE);
		pageIndicatorLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 显示/隐藏表情面板
	 */
	private void toggleFacePanel() {
		// The face button's tag is the only record of the panel state: null hides the keyboard and
		// opens the panel, non-null does the reverse.
		if (null == faceButton.getTag()) {
			//表情开关标志置null - 显示表情面板  -  显示键盘图标
			inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
			showFacePanel();
		} else {
			//表情开关标志不为null ->  显示键盘  -  显示表情面板图标
			inputMethodManager.showSoftInput(contentEdit, 0);
			hideFacePanel();
		}
	}
	
	/**
	 * 显示图片选择对话框
	 */
	private void showPhotoPickDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.photo_pick_dialog, null);
		TextView phoneAlbum = (TextView) view.findViewById(R.id.phone_album_btn);
		TextView phonePicture = (TextView) view.findViewById(R.id.phone_picture_btn);
		final Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.setContentView(view);
		dialog.setCancelable(true);
		dialog.show();
		
		//手机相册
		phoneAlbum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);		
				albumIntent.addCategory(Intent.CATEGORY_OPENABLE);
				albumIntent.setType("image/*");
				// Request code 0 is the album and 1 the camera; onActivityResult branches on these
				// two values.
				startActivityForResult(Intent.createChooser(albumIntent,"选择图片"), 0);
			}
		});
		
		//手机拍照
		phonePicture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				String storageState = Environment.getExternalStorageState();		
				String pathName = "";
				// The cache directory is only created when external storage is mounted; otherwise
				// pathName stays empty and the toast below is shown.
				if (storageState.equals(Environment.MEDIA_MOUNTED)){
					pathName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ExampleStudyApp/cache/";
					File path = new File(pathName);
					if (!path.exists()){
						path.mkdirs();
					}
				}
				
				if (StringUtils.isEmpty(pathName)){
					//没挂载到SD卡
					Toast.makeText(DiscussAddTopicActivity.this, "无法保存照片，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
				}else{
					// The name uses the current time to the second, so two shots in the same
					// second map to the same file.
					String fileName = "osc_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
					Uri imageUri = Uri.fromFile(new File(pathName, fileName));
					// Saved to the field because the camera result is read back from this path
					// under request code 1.
					photoPath = pathName + fileName;
					Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					takeIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUri);
					startActivityForResult(takeIntent, 1);
				}
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks do nothing: no wait dialog and no thread.
		if(resultCode == RESULT_OK){
			
			// Both Handlers are created here on the main thread, so the worker thread's messages
			// run their dialog and toast code there.
			final Handler errorHandler = new Handler(){//无法上传文件
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 0:
						closeDialog();
						Toast.makeText(DiscussAddTopicActivity.this, "请选择图库文件！", Toast.LENGTH_SHORT).show();
						break;
					default:
						break;
					}
				}
			};
			
			// what 1 with a bitmap inserts the image; what 0 means the upload failed; any other
			// code, which the thread sends only as 2, is reported as a file that is too large.
			final Handler uploadHandler = new Handler(){ //上传文件
				@Override
				public void handleMessage(Message msg) {
					closeDialog();
					if (msg.what == 1 && msg.obj != null) { //有上传的路径
						Toast.makeText(DiscussAddTopicActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
						insertImage((String) msg.getData().get("path"), (Bitmap) msg.obj);
					} else if (msg.what == 0) {
						Toast.makeText(DiscussAddTopicActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(DiscussAddTopicActivity.this, "文件过大", Toast.LENGTH_SHORT).show();
					}
				}
			};
			
			//获取图库图片
			showClockWaitDialog(R.string.topic_detail_uploading_wait);
			// Path resolution, decoding and the network upload all run off the main thread; this
			// thread also writes photoPath, thumbPath and photoFile.
			new Thread(){
				@Override
				public void run() {
					Bitmap bmp = null;
					if (requestCode == 0){//图库
						if (data == null) {
							errorHandler.sendEmptyMessage(0);
							return;
						}
						String resolvedPath = "";
					try {
							// If resolution throws, resolvedPath stays the empty string and goes
							// on to the type check.
							resolvedPath = UriPathResolver.getPath(data.getData(),DiscussAddTopicActivity.this);
						} catch (PathResolveException e) {
							e.printStackTrace();
						}
						photoPath = resolvedPath;
						// Only files whose extension FileTypeUtils classes as "photo" continue;
						// anything else reports an error through errorHandler.
						if (!"photo".equals(FileTypeUtils.getFileType(FileUtils2.getExtension(photoPath)))) {
							errorHandler.sendEmptyMessage(0);
							return;
						}
						
						// On new enough API levels a stored thumbnail is looked up by file name;
						// if none is found, the file is decoded directly at 100 by 100.
						if (MlsApplication.isMethodsCompat(android.os.Build.VERSION_CODES.ECLAIR_MR1)){
							String imgName = FileUtils2.getFileName(photoPath);
							bmp = BitmapUtils.getThumbnail(DiscussAddTopicActivity.this, imgName, 3);
						}
						if (bmp == null && !StringUtils.isEmpty(photoPath)) {
							bmp = BitmapUtils.decodeBitmap(photoPath, 100, 100);
						}
					}else if (requestCode == 1){//拍摄
						if (bmp == null && !StringUtils.isEmpty(photoPath)) {
							bmp = BitmapUtils.decodeBitmap(photoPath, 100, 100);
						}
					}
					
					// A failed decode or a request code other than 0 or 1 leaves bmp null and ends
					// in the error message.
					if (bmp != null) {//上传此图
						String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
						String dirPath = storage + "/ExampleStudyApp/cache/";
		                File dir = new File(dirPath);
		                if(!dir.exists())
		                    dir.mkdirs();
		                String oldFilePath = FileUtils2.getFileName(photoPath);
		                String newFilePath = dirPath + oldFilePath;
		                // A picked file already named thumb_x that also exists in the cache
		                // directory is uploaded as it is. Otherwise the upload name becomes thumb_
		                // plus the original name, e.g. IMG1.jpg gives thumb_IMG1.jpg; the cache file
		                // also holds a hash of the full path. That file is reused if present, or
		                // else created with an 800 side at quality 80.
		                if (oldFilePath.startsWith("thumb_") && new File(newFilePath).exists()){//原始图是缩略图
		                	thumbPath = newFilePath;
		                	photoFile = new File(thumbPath);
		                }else{//生成缩略图
		                	oldFilePath = "thumb_" + oldFilePath;
		                	thumbPath = dirPath + "thumb_" + FileUtils2.getCacheFileName(photoPath);
		                	if(new File(thumbPath).exists()){
			                	photoFile = new File(thumbPath);
			                }else{ //生成缩略图					
			            		try { 
			            																//原始图路径		缩略图路径		  期望的边长	 压缩率
			            			BitmapUtils.createThumbnail(DiscussAddTopicActivity.this, photoPath, thumbPath, 800,80);
			            			photoFile = new File(thumbPath);
			            		} catch (IOException e) {
			            			e.printStackTrace();
			            		} 		            		
			            	}
		                }
		                // Uploads the thumbnail file under the thumb_ name with the user key; the
		                // returned string is a status code or the stored image path.
		                String imgPath = ImageUploader.upload(AppConfig.uploadUrl, oldFilePath, thumbPath,userKey);
		                Message msg = new Message();
		                // "0" maps to what 0 and "2" to what 2; any other return is taken as the
		                // image path and goes in the bundle under "path" with the bitmap.
		                if("0".equals(imgPath))
		                {
		                	msg.what = 0;
		                }else if("2".equals(imgPath))
		                {
		                	msg.what =2;
		                }else {
		                	msg.what = 1;//上传成功
		    				msg.obj = bmp;
		    				Bundle bundle = new Bundle();
		    				bundle.putString("path", imgPath);
		    				msg.setData(bundle);
						}
		                uploadHandler.sendMessage(msg);
					} else {
						errorHandler.sendEmptyMessage(0);
				} 
				}
			}.start();
				
		}
	}
	
	//表情
	private View.OnClickListener faceClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			toggleFacePanel();
		}
	}; 
	//图片
	private View.OnClickListener photoClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			hideFacePanel();
			showPhotoPickDialog();
		}
	}; 
	//删除图片
	private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
		
		@Override
		public boolean onLongClick(View v) {
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			new AlertDialog.Builder(v.getContext())
			.setIcon(android.R.drawable.ic_dialog_info)
			.setTitle("确定删除图片吗")
			.setPositiveButton(R.string.confirm,  new DialogInterface.OnClickListener()  
	         {
	             @Override  
	             public void onClick(DialogInterface dialog, int which)  
	             {
	            	 // Confirming only clears photoFile; spans already appended to contentEdit
	            	 // stay.
	            	 photoFile = null;
	            	 dialog.dismiss(); 
	             }  

	         })
	         .setNegativeButton(R.string.cencel,  new DialogInterface.OnClickListener()  
	         {  
	             @Override  
	             public void onClick(DialogInterface dialog, int which)  
	             {  
	            	 dialog.dismiss();  
	             }  
	         }).create().show();
			 return true;
		}
	};
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = false;
		
		// Back while the emoticon panel is showing only closes the panel and consumes the event;
		// otherwise normal key handling runs.
		if(KeyEvent.KEYCODE_BACK == event.getKeyCode() && facePager.getVisibility() == View.VISIBLE){
			hideFacePanel();
			
			result = true;
		}else{
			result = super.dispatchKeyEvent(event);
		}
		
		return result;
	}
	
	//提交主题
	private void submitTopic()
	{
		QuestionMessages.TopicRequest topicRequest;
		try {			
			isSubmitting = true;
			QuestionMessages.TopicRequest.Builder topic = QuestionMessages.TopicRequest.newBuilder();
			// Target and type: trainId 0 gives target userId and type 3; trainId 12 with type "R"
			// gives target 12 and type 4; any other or null type gives type 3.
			if(0 == this.trainId){
				topic.setTargetId(userId);
				topic.setType(3);
			}else{
				topic.setTargetId(this.trainId);
				if(null != trainType){
					if (trainType.equals("R")) {
						topic.setType(4);
					}else{
						topic.setType(3);
					}
				}else{
					topic.setType(3);
				}
			}
			
			// Both fields are trimmed here, as the post button checked them, so surrounding
			// whitespace is never sent.
			topic.setTitle(titleEdit.getText().toString().trim());
			topic.setContent(contentEdit.getText().toString().trim());
			
			topicRequest  = topic.build();
			networkRequest = new HttpTask(AppConfig.ADD_TOPIC_URL,null);
		    networkRequest.setRequestData(topicRequest.toByteArray());
		    networkRequest.setCallback((RequestCallback)this);
		    // The request runs asynchronously; its result arrives in onFinish, onError or
		    // onCancel.
		    networkRequest.execute((Activity)this);
		} catch (Exception e) {
			// Any failure while building or starting the request clears the flag and closes the
			// dialog so the user can try again.
			isSubmitting = false;
			this.closeDialog();
		}
	}
	@Override
	public void onFinish(byte[] result) {
		// The flag is cleared before parsing, so a failed or rejected post can be resent.
		isSubmitting = false;
		this.closeDialog();
		if(result!=null)
		{
			try {
				ResponseWrapper2.ResponseStatus reponseStatus = SignInResponse.ResponseParser.parseFrom(result).getStatus();
				// Only status code 1 counts as success: it sets result code 1 for the caller and
				// closes the screen; every other code, or a parse failure, shows the failure toast
				// and keeps the text.
				if(reponseStatus.getCode() == 1)
				{
					Toast.makeText(this, R.string.topic_submit_success, Toast.LENGTH_SHORT).show();
					this.setResult(1);
					this.finish();
				}else if(reponseStatus.getCode() == 0)
				{
					Toast.makeText(this, R.string.topic_submit_fail, Toast.LENGTH_SHORT).show();
				}else
				{
					Toast.makeText(this, R.string.topic_submit_fail, Toast.LENGTH_SHORT).show();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				this.closeDialog();
				Toast.makeText(this, R.string.topic_submit_fail, Toast.LENGTH_SHORT).show();
			}
		}
		// Also runs when result is null, the only path on which no toast is shown.
		closeDialog();
	}

	@Override
	public void onError() {
		this.closeDialog();
		// Only closes the dialog and shows the network-error toast; the entered title and content
		// stay in place.
		Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {
		// Only closes the wait dialog; no message is shown.
		this.closeDialog();
	}

}
