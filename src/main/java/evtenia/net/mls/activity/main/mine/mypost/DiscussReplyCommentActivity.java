/*
 * Screen for replying to a discussion post. It shows the quoted post: author name, time and
 * avatar, plus an HTML body in a WebView whose script scales images to the page width. Below that
 * is an editor where the user types text, inserts emoticon image spans from a four-page pager, and
 * attaches photos. A photo is decoded, thumbnailed and uploaded on a worker thread, and Handlers
 * on the UI thread report the result and append an image span. The header action sends a
 * CommentRequest through HttpTask, and the RequestCallback methods close the wait dialog opened
 * before sending.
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
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import evtenia.net.mls.proto.model.request.comment.CommentRequest;
import evtenia.net.mls.proto.model.request.comment.CommentRequest;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseStatus;
import evtenia.net.mls.proto.message.response.SignInResponse;
import evtenia.net.mls.utils.AppCacheManager;
import evtenia.net.mls.utils.AsyncImageLoader;
import evtenia.net.mls.utils.AsyncImageLoader.ImageCallback;
import evtenia.net.mls.utils.CryptoUtils;
import evtenia.net.mls.utils.FaceResources;
import evtenia.net.mls.utils.FileTypeUtils;
import evtenia.net.mls.utils.FileUtils2;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.ImageUploader;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.StringUtils;

/**
 * Implements RequestCallback so the submit HttpTask reports back through onFinish, onError or
 * onCancel on this activity.
 */
public class DiscussReplyCommentActivity extends BaseActivity implements RequestCallback {
	
	private TextView headTitle;
	private LinearLayout headBackLayout;
	private TextView headRightText;
	private ImageView headRightBtn;
	private InputMethodManager inputMethodManager;
	private ImageView faceToggleBtn, photoBtn,avatarImage;
	private LinearLayout pageSelectLayout;
	private ViewPager facePager;
	private ArrayList<GridView> faceGrids;
	private ImageView pageDot0,pageDot1,pageDot2,pageDot3,pubImage;
	private BitmapUtils imageLoader;
	private EditText contentEdit;
	/**
	 * Set when submitReply starts; cleared in onFinish or when building the request throws.
	 */
	private boolean submitting = false;
	private HttpTask submitTask = null;
	/**
	 * Read from the intent extras with 0 as the default. A trainId of 0 makes submitReply post as
	 * the user (type 3) instead of as the training (type 1).
	 */
	long topicId;
	long trainId;
	long userId;
	String refContent;
	/**
	 * userIdText is the CryptoUtils-encoded user id that ImageUploader sends with each upload.
	 */
	String title, content, createImg, createTime,userIdText;
	private Context context;
	private CryptoUtils cryptoUtils = null;
	AsyncImageLoader imageDownloader;
	/**
	 * photoPath is the source image: the camera's output file or the resolved gallery file.
	 * thumbPath is the "thumb_" file that is actually uploaded.
	 */
	private String photoPath,thumbPath;
	/**
	 * Points at the uploaded thumbnail file; the long-press delete dialog sets it back to null.
	 */
	private File photoFile;
	/**
	 * Filled by showMyDetail's image getter; entries are only added, so a second call would load
	 * the earlier URLs again.
	 */
	List<String> imageUrls = new ArrayList<String>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reply_comment);
		// Missing keys fall back to 0 for the ids and null for the strings; the extras bundle
		// itself must be present.
		Bundle bundle = getIntent().getExtras();
		topicId = bundle.getLong("topicid", 0);
		trainId = bundle.getLong("trainid", 0);
		refContent = bundle.getString("refContent");
		title = bundle.getString("title");
		content = bundle.getString("content");
		createImg = bundle.getString("createimg");
		createTime = bundle.getString("createtime");
		context = this;
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (cryptoUtils == null) {
			cryptoUtils = CryptoUtils.getInstance(getApplicationContext());
		}
		// Requires a logged-in user in the application object, since the id is used both for
		// uploads and as the owner of personal replies.
		userId = ((MlsApplication) getApplication()).getUserInfo().getUserId();
		userIdText = cryptoUtils.encode(String.valueOf(userId));
		
		// 图片下载器
		imageDownloader = new AsyncImageLoader();
		// density and screenWidth must be set before initReplyViews and initFacePager run, because
		// showDetail and the face grid adapters read them.
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		density = dm.density;
		screenWidth = dm.widthPixels;
		imageLoader = AppCacheManager.getInstance(this).getBitmapUtils();
		initHeader();
		initInputViews();
		initReplyViews();
		initFacePager();
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Returning from the camera or gallery resumes the activity, so an open emoticon panel is
		// closed here.
		if (facePager.getVisibility() == View.VISIBLE) {
			// 如果表情面板处于显示状态，则隐藏
			hideFacePanel();
		}
	}
	
	private void initHeader() {
		headBackLayout = (LinearLayout) findViewById(R.id.main_head_back_lyt);
		headBackLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		headTitle = (TextView) findViewById(R.id.main_head_title);
		headTitle.setText("回复帖子");
		headRightBtn = (ImageView) findViewById(R.id.main_head_right_btn);
		headRightBtn.setVisibility(View.GONE);
		headRightText = (TextView) findViewById(R.id.main_head_right_txt);
		headRightText.setVisibility(View.VISIBLE);
		headRightText.setText("发表");
		headRightText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Whitespace-only input counts as empty; otherwise the untrimmed text is what
				// submitReply sends.
				if ("".equals(contentEdit.getText().toString().trim())) {
					Toast.makeText(context, R.string.feedback_isNull, Toast.LENGTH_LONG).show();
				} else {
					// The wait dialog opened here is closed by onFinish, onError, onCancel, or the
					// catch in submitReply.
					showClockWaitDialog(R.string.submit_data);
					submitReply();
				}
			}
		});
	}
	private WebView webView;
	private TextView nameText;
	private TextView timeText;
	int screenWidth;
	float density;
	private void initReplyViews() {		
		nameText = (TextView) findViewById(R.id.reply_comment_name);
		webView = (WebView) findViewById(R.id.comment_pub_quote);
		avatarImage = (ImageView) findViewById(R.id.reply_comment_imgs);
		timeText = (TextView) findViewById(R.id.reply_comment_dtime);
		nameText.setText(title);
		timeText.setText(createTime);
		// Any certificate error cancels the load, so the quoted body stays blank instead of
		// loading over an invalid connection.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				handler.cancel(); // 证书无效时不加载
			}
		});
		// JavaScript is needed for the onload resize script and the refreshImg calls that
		// showMyDetail injects.
		webView.getSettings().setJavaScriptEnabled(true);
		// Color 0 is fully transparent, so the layout's background shows through behind the quoted
		// HTML.
		webView.setBackgroundColor(0); // 透明色
		showDetail(content);
		imageLoader.display(avatarImage, createImg);
	}
	
	private void initInputViews() {
		contentEdit = (EditText) findViewById(R.id.comment_pub_content);
		faceToggleBtn = (ImageView) findViewById(R.id.comment_pub_foot_face);
		pubImage = (ImageView)findViewById(R.id.comment_pub_image);
		photoBtn = (ImageView) findViewById(R.id.comment_pub_foot_photo);
		faceToggleBtn.setOnClickListener(faceToggleListener);
		photoBtn.setOnClickListener(pickPhotoListener);
		pubImage.setOnLongClickListener(picLongClickListener);
		contentEdit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onInputClick();
			}
		});
	}

	/**
	 * Long-press on the attached-image preview asks for confirmation, then forgets the file and
	 * hides the preview. Image spans already appended to the text are left as they are.
	 */
	private OnLongClickListener picLongClickListener = new OnLongClickListener() {

		@Override
		public boolean onLongClick(final View v) {
			inputMethodManager.hideSoftInputFromWindow(
					v.getWindowToken(), 0);
			new AlertDialog.Builder(v.getContext())
					.setIcon(android.R.drawable.ic_dialog_info).setTitle("确定删除图片吗")
					.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int whichButton) {
							photoFile = null;
							pubImage.setVisibility(View.GONE);
							dialog.dismiss();
						}
					}).setNegativeButton(R.string.cencel, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).create().show();
			// Returning true consumes the long press so no click is delivered afterwards.
			return true;
		}
	};
	
	private void initFacePager() {
		pageSelectLayout = (LinearLayout) findViewById(R.id.page_select);
		pageDot0 = (ImageView) findViewById(R.id.page0_select);
		pageDot1 = (ImageView) findViewById(R.id.page1_select);
		pageDot2 = (ImageView) findViewById(R.id.page2_select);
		pageDot3 = (ImageView) findViewById(R.id.page3_select);
		facePager = (ViewPager) findViewById(R.id.viewpager);
		// A limit of 3 keeps the current page plus three neighbours alive, so all four emoticon
		// grids stay inflated.
		facePager.setOffscreenPageLimit(3);
		LayoutInflater inflater = LayoutInflater.from(this);
		faceGrids = new ArrayList<GridView>();
		// Page i (1 to 4) is paired with the i-th icon and name arrays from FaceResources.
		for (int i = 1; i <= 4; i++) {
			GridView gridView = (GridView) inflater.inflate(R.layout.face_grid, null);
			if (i == 1) {
				setupFaceGrid(gridView, FaceResources.faceIcons1, FaceResources.faceNames1);
			} else if (i == 2) {
				setupFaceGrid(gridView, FaceResources.faceIcons2, FaceResources.faceNames2);
			} else if (i == 3) {
				setupFaceGrid(gridView, FaceResources.faceIcons3, FaceResources.faceNames3);
			} else {
				setupFaceGrid(gridView, FaceResources.faceIcons4, FaceResources.faceNames4);
			}
			faceGrids.add(gridView);
		}
		FacePagerAdapter pagerAdapter = new FacePagerAdapter(faceGrids);
		facePager.setAdapter(pagerAdapter);
		// The listener switches the four dot indicators to match the selected page.
		facePager.setOnPageChangeListener(new FacePageChangeListener(this, pageDot0,
				pageDot1, pageDot2, pageDot3));
	}

	// 表情点击事件
	private OnClickListener faceToggleListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			toggleFacePanel();
		}

	};
	// 添加图片点击事件
	private OnClickListener pickPhotoListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			inputMethodManager.hideSoftInputFromWindow(
					v.getWindowToken(), 0);
			hideFacePanel();
			showPhotoPickDialog();
		}
	};

	/**
	 * Positions inside faceIds insert an emoticon; positions past it are non-face cells, of which
	 * only position 20 acts as a delete key.
	 */
	private void setupFaceGrid(GridView gridView, final int[] faceIds, final String[] faceNames) {
		FaceGridAdapter adapter = new FaceGridAdapter(context, faceIds, density);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position >= faceIds.length) {
					// 删除键的位置是21
					if (position == 20) {
						// 如果是删除键，判断文本长度，大于0才删除
						if (!StringUtils.isEmpty(contentEdit.getText().toString())) {
							// A synthetic DEL key-down makes the EditText remove text just as a
							// backspace would; it is skipped when the text is already empty.
							KeyEvent keyEvent = new KeyEvent(
									KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);// 删除
							contentEdit.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
						}
					}
					// Any other extra cell does nothing.
					return;
				}
				// 当用户点击表情图像时
				Drawable faceDrawable = getResources().getDrawable(
						faceIds[position % faceIds.length]);
				// Fixed 35x35 pixel bounds, not scaled by density.
				faceDrawable.setBounds(0, 0, 35, 35);// 设置大小
				ImageSpan imgSpan = new ImageSpan(faceDrawable, ImageSpan.ALIGN_BOTTOM);
				// 获取表情代表的字符
				SpannableString spannableString = new SpannableString(
						faceNames[position].substring(0, faceNames[position].length()));// 向text中动态添加占位图片，注意和占位符的长度一致
				spannableString.setSpan(imgSpan, 0, faceNames[position].length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Appends at the end of the text, not at the cursor.
				contentEdit.append(spannableString);
				System.out.println("edit的内容 = " + spannableString);
			}
		});

	}
	
	/**
	 * Converts the usable width to CSS pixels before building the page. For example, with
	 * screenWidth 1080 and density 3: (1080 - 90) / 3 + 0.5 = 330.5, truncated to 330, minus 16
	 * gives a 314px limit. In AutoResizeImage maxHeight is 0, so only wider images shrink: a
	 * 628px-wide image gets ratio 0.5 and both sides are halved, while narrower images keep their
	 * size.
	 */
	public void showDetail(String body){
		int width =(int) ((screenWidth - (int) (30 * density)) / getResources().getDisplayMetrics().density + 0.5f);
		int widthPixels = width-16;
		String head = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"><html> "
				+ "<head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=3\">"
				+ "<script type=\"text/javascript\">"
				+ "function refreshImg(name){ var images=document.getElementsByTagName(\"img\"); "
				+ "  if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){"
				+ "if(images[i].src.indexOf(name)>-1){ "
				+ "images[i].src=images[i].src;AutoResizeImage("+widthPixels+",0,images[i]); "
				+ "} }}}"
				+ "function setImageAutoWith(){ var images=document.getElementsByTagName(\"img\"); "
				+ "if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){ "
				+ "AutoResizeImage("+widthPixels+",0,images[i]); "
				+ "} }}"
				+ "function AutoResizeImage(maxWidth,maxHeight,objImg){ "
				+ "var img = new Image(); img = objImg; "
				+ "var hRatio; "
				+ "var wRatio;"
				+ "var Ratio = 1; "
				+ "var w = img.width; "
				+ "var h = img.height; "
				+ "wRatio = maxWidth / w; "
				+ "hRatio = maxHeight / h; "
				+ "if (maxWidth ==0 && maxHeight==0){Ratio = 1; }"
				+ "else if (maxWidth==0){ if (hRatio<1) Ratio = hRatio; }"
				+ "else if (maxHeight==0){ if (wRatio<1) Ratio = wRatio;}"
				+ "else if (wRatio<1 || hRatio<1)"
				+ "{ Ratio = (wRatio<=hRatio?wRatio:hRatio); } "
				+ "if (Ratio<1)"
				+ "{ w = w * Ratio; h = h * Ratio; } "
				+ " objImg.height = h; objImg.width = w; }"
				+ "</script></head><body onload=\"" + "setImageAutoWith()\">";		
		String html = head + body;
		html += "</body></html>";
		// The base URL scheme follows AppConfig.isHttp so relative img src paths in the body
		// resolve against the server host.
		if(AppConfig.isHttp){
			webView.loadDataWithBaseURL("http://"+AppConfig.serverHost, html, "text/html", "utf-8", null);
		}else{
			webView.loadDataWithBaseURL("https://"+AppConfig.serverHost, html, "text/html", "utf-8", null);
		}
	}
	
	/**
	 * Html.fromHtml is used only to visit each img source; the getter returns null and the parsed
	 * result is discarded. Each collected URL is then downloaded, and on completion refreshImg
	 * reloads and resizes the img whose src contains the cache file name, or the cache key when
	 * external storage is not mounted.
	 */
	public void showMyDetail(String body) {
		Html.fromHtml(body, new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				if(source!=null && !"".equals(source)){
					String path = "http://" +  AppConfig.serverHost + source;
					imageUrls.add(path);
					Logger.d("img---------------"+source);
				}				
				return null;
			}
		}, null);
		for (final String path : imageUrls) {
			imageDownloader.loadImage(this, path, new ImageCallback() {
				@Override
				public void onLoaded(Drawable drawable, String cacheKey) {
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						String fileName = FileUtils2.getCacheFileName(cacheKey);
						webView.loadUrl("javascript:refreshImg('"+fileName+"')");
					} else {
						webView.loadUrl("javascript:refreshImg('"+cacheKey+"')");
					}
				}

				@Override
				public void onFailed(String path) {
					webView.loadUrl("javascript:refreshImg('"+path+"')");
				}
			});
			try {
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					String fileDir = Environment.getExternalStorageDirectory().getPath() + "/UnicomMobileLearning/cache/";
					body = body.replaceAll("\"" + path + "\"","file://" + fileDir + "/" + FileUtils2.getCacheFileName(path));
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Unlike showDetail, this uses the full display width with no 30dp margin. For example,
		// 1080 / 3 + 0.5 gives 360, and 344 after subtracting 16.
		int width =(int) (getWindowManager().getDefaultDisplay().getWidth()/ getResources().getDisplayMetrics().density + 0.5f);
		int widthPixels = width-16;
		String head = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"><html> "
				+ "<head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=3\">"
				+ "<script type=\"text/javascript\">"
				+ "function refreshImg(name){ var images=document.getElementsByTagName(\"img\"); "
				+ "  if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){"
				+ "if(images[i].src.indexOf(name)>-1){ "
				+ "images[i].src=images[i].src;AutoResizeImage("+widthPixels+",0,images[i]); "
				+ "} }}}"
				+ "function setImageAutoWith(){ var images=document.getElementsByTagName(\"img\"); "
				+ "if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){ "
				+ "AutoResizeImage("+widthPixels+",0,images[i]); "
				+ "} }}"
				+ "function AutoResizeImage(maxWidth,maxHeight,objImg){ "
				+ "var img = new Image(); img = objImg; "
				+ "var hRatio; "
				+ "var wRatio;"
				+ "var Ratio = 1; "
				+ "var w = img.width; "
				+ "var h = img.height; "
				+ "wRatio = maxWidth / w; "
				+ "hRatio = maxHeight / h; "
				+ "if (maxWidth ==0 && maxHeight==0){Ratio = 1; }"
				+ "else if (maxWidth==0){ if (hRatio<1) Ratio = hRatio; }"
				+ "else if (maxHeight==0){ if (wRatio<1) Ratio = wRatio;}"
				+ "else if (wRatio<1 || hRatio<1)"
				+ "{ Ratio = (wRatio<=hRatio?wRatio:hRatio); } "
				+ "if (Ratio<1)"
				+ "{ w = w * Ratio; h = h * Ratio; } "
				+ " objImg.height = h; objImg.width = w; }"
				+ "</script></head><body onload=\"" + "setImageAutoWith()\">";		
		String html = head + body;
		html += "</body></html>";
	    // This variant always uses http for the base URL, whatever AppConfig.isHttp says.
	    webView.loadDataWithBaseURL("http://" + AppConfig.serverHost, html, "text/html","utf-8", null);
	}

	/**
	 * Forcing the tag to non-null makes toggleFacePanel take its else branch, so tapping the
	 * editor always ends with the keyboard shown and the panel hidden.
	 */
	private void onInputClick() {
		// 跟恢复表情按钮状态，如果是隐藏表情，单击会录入的是1，显示表情的话，所以要隐藏表情
		faceToggleBtn.setTag(1);
		toggleFacePanel();
	}

	
	/**
	 * 表情开关
	 */
	private void showFaceKeyboard() {
		// A non-null tag marks the panel as shown, and the button icon changes to a keyboard to
		// offer switching back.
		faceToggleBtn.setImageResource(R.drawable.widget_bar_keyboard);
		faceToggleBtn.setTag(1);
		facePager.setVisibility(View.VISIBLE);
		pageSelectLayout.setVisibility(View.VISIBLE);
	}

	private void hideFacePanel() {
		faceToggleBtn.setImageResource(R.drawable.widget_bar_face);
		// A null tag marks the panel as hidden; toggleFacePanel branches on this.
		faceToggleBtn.setTag(null);
		facePager.setVisibility(View.GONE);
		pageSelectLayout.setVisibility(View.GONE);
	}
	
	/**
	 * toggle表情面板
	 */
	private void toggleFacePanel() {
		// The tag is the only record of panel state: null means hidden, so hide the soft keyboard
		// and show the panel; otherwise do the reverse.
		if (faceToggleBtn.getTag() == null) {
			inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
			showFaceKeyboard();
		} else {
			inputMethodManager.showSoftInput(contentEdit, 0);
			hideFacePanel();
		}

	}
	
	
	/**
	 * Request code 0 means gallery and 1 means camera; onActivityResult branches on these values.
	 */
	private void showPhotoPickDialog() {
		LayoutInflater lay = LayoutInflater.from(DiscussReplyCommentActivity.this);
		View dialogview = lay.inflate(R.layout.photo_pick_dialog, null);
		TextView album = (TextView) dialogview.findViewById(R.id.phone_album_btn); // 相册
		TextView cemere = (TextView) dialogview.findViewById(R.id.phone_picture_btn); // 照相
		final Dialog dialog = new Dialog(DiscussReplyCommentActivity.this, R.style.dialog);
		dialog.setContentView(dialogview);
		dialog.setCancelable(true);
		dialog.show();
		album.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				startActivityForResult(Intent.createChooser(intent, "选择图片"), 0);

			}
		});
		cemere.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
				// An empty path means external storage is not mounted, and the capture is refused.
				String filePath = "";
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					/* 新建文件 */
					filePath = Environment.getExternalStorageDirectory()
							.getAbsolutePath()
							+ "/UnicomMobileLearning/cache/";
					File file = new File(filePath);
					if (!file.exists()) {
						file.mkdirs();
					}
				}
				if (StringUtils.isEmpty(filePath)) {
					Toast.makeText(DiscussReplyCommentActivity.this, "无法保存照片，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
					return;
				}
				// The name is a timestamp to the second, so two captures within the same second
				// would share a file.
				String fileName = "osc_"
						+ new SimpleDateFormat("yyyyMMddHHmmss")
								.format(new Date()) + ".jpg";
				/* 指定获取的原图 */
				Uri uri = Uri.fromFile(new File(filePath, fileName));
				// Stored before launching because the camera writes to EXTRA_OUTPUT and returns no
				// data; the requestCode 1 branch decodes from this path.
				photoPath = filePath + fileName;
				/* 调用系统内建相机 */
				Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
				it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				startActivityForResult(it, 1);
			}
		});
	}
	
	@Override
	protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
		// A cancelled pick returns before any dialog or thread is started.
		if (resultCode != Activity.RESULT_OK)
			return;
		// Created on the main thread, so messages from the worker thread are handled on the UI
		// thread. This handler reports a missing, non-image or undecodable file.
		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					closeDialog();
					Toast.makeText(DiscussReplyCommentActivity.this, "请选择图片文件！", Toast.LENGTH_SHORT).show();
					break;
				}
			}
		};
		// what 1 with a bitmap means success, and the server path sits in the "path" bundle entry.
		// what 0 means the upload failed; any other value (2) means the file was too large.
		final Handler uploadHandler = new Handler() {
			public void handleMessage(Message msg) {
				closeDialog();
				if (msg.what == 1 && msg.obj != null) {
					Toast.makeText(DiscussReplyCommentActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
					insertImage((String) msg.getData().get("path"),(Bitmap) msg.obj);
				} else if (msg.what == 0){
					Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, "文件过大", Toast.LENGTH_SHORT).show();	
				}
			}
		};
		// Every return path of the worker thread sends exactly one message to one of the two
		// handlers, and each of those closes this dialog.
		showClockWaitDialog(R.string.topic_detail_uploading_wait);
		new Thread(){
			@Override
			public void run() {
				Bitmap bmp = null;
				if (requestCode == 0) {
					if (data == null){
						handler.sendEmptyMessage(0);
						return;
					}
						
					String imagePath = "";
					try {
						// If resolving the gallery URI throws, imagePath stays empty and the
						// file-type check below decides what happens.
						imagePath = UriPathResolver.getPath(data.getData(), DiscussReplyCommentActivity.this);
					} catch (PathResolveException e) {
						e.printStackTrace();
					}
					photoPath = imagePath;
					String fileName = FileUtils2.getFileName(photoPath);
					// Only files that FileTypeUtils classifies as "photo" go on.
					if (!"photo".equals(FileTypeUtils.getFileType(fileName))) {
						handler.sendEmptyMessage(0);
						return;
					}
					// On API level ECLAIR_MR1 or later it first tries a thumbnail lookup. If that
					// yields nothing, it decodes the file at 100x100. The bitmap is only a preview
					// for the span; the upload sends the thumbnail file.
					if (bmp == null && MlsApplication.isMethodsCompat(android.os.Build.VERSION_CODES.ECLAIR_MR1)) {
						String thumbPath = FileUtils2.getCacheFileName(photoPath);
						bmp = evtenia.net.mls.utils.BitmapUtils.getThumbnail(DiscussReplyCommentActivity.this, thumbPath, 3);
					}
					if (bmp == null && !StringUtils.isEmpty(photoPath)) {
						bmp = evtenia.net.mls.utils.BitmapUtils.decodeBitmap(photoPath, 100, 100);
					}
				} else if (requestCode == 1) {
					if (bmp == null && !StringUtils.isEmpty(photoPath)) {
						bmp = evtenia.net.mls.utils.BitmapUtils.decodeBitmap(photoPath, 100, 100);
					}
				}
				if (bmp != null) {
					String fileDir = Environment.getExternalStorageDirectory()
							.getAbsolutePath()
							+ "/UnicomMobileLearning/cache/";
					File file = new File(fileDir);
					if (!file.exists()) {
						file.mkdirs();
					}
					
					// An existing "thumb_" file is reused. Otherwise one is created at 800 with
					// quality 80. If creation throws, photoFile is left unchanged, but the upload
					// is still attempted with thumbPath.
					String fileName = FileUtils2.getCacheFileName(photoPath);
					String fileThumbPath = fileDir + fileName;
					if(fileName.startsWith("thumb_") && (new File(fileThumbPath)).exists()){
						thumbPath = fileThumbPath;
						photoFile = new File(thumbPath);
					}else{
						fileName = "thumb_" + fileName;
						thumbPath = fileDir + fileName;
						if ((new File(thumbPath)).exists()) {
							photoFile = new File(thumbPath);
						} else {					
							try {
								evtenia.net.mls.utils.BitmapUtils.createThumbnail(context, photoPath, thumbPath, 800,80);
								photoFile = new File(thumbPath);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					} 
					// The result string encodes the outcome: "0" means failure, "2" means too
					// large, and any other value is taken as the server path of the uploaded
					// image.
					String results = ImageUploader.upload(AppConfig.uploadUrl, fileName, thumbPath, userIdText);
					
					Message msg = new Message();
					if("0".equals(results)){
						msg.what = 0 ;
					}else if("2".equals(results)){
						msg.what = 2 ;
					}else{
						msg.what = 1;
						msg.obj = bmp;
						Bundle b = new Bundle();
						b.putString("path", results);
						msg.setData(b);
					}					
					
					uploadHandler.sendMessage(msg);
				}else{
					handler.sendEmptyMessage(0);
				}
				
			};
		}.start();
		
		
	}

	/**
	 * The span ties the preview bitmap to the uploaded server path; it is appended at the end of
	 * the text.
	 */
	private void insertImage(String path, Bitmap bmp) {		
		SpannableString spanStr =ImageUploader.createImageSpan(path, bmp);		
		contentEdit.append(spanStr);	
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result;
		// Back while the emoticon panel is visible only hides the panel and consumes the event;
		// all other keys go through normal dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& facePager.getVisibility() == View.VISIBLE) {
			// 如果表情面板是显示状态下，直接隐藏表情面板
			hideFacePanel();
			result = true;
		} else {
			result = super.dispatchKeyEvent(event);
		}

		return result;
	}
	
	/**
	 * The owner and type depend on trainId: 0 posts under userId with type 3, anything else posts
	 * under trainId with type 1. toString drops the spans, so only the characters under them are
	 * sent.
	 */
	private void submitReply() {
		try {
			submitting = true;
			CommentRequest.Builder builder = CommentRequest.newBuilder();
			builder.setTopicId(topicId);
			if (0L == trainId) {
				builder.setOwnerId(userId);
				builder.setType(3);
			} else {
				builder.setOwnerId(trainId);
				builder.setType(1);
			}
			builder.setContent(contentEdit.getText().toString());
			builder.setRefContent(refContent);
			CommentRequest request = builder.build();
			// The callback is set before execute so onFinish, onError or onCancel receive the
			// outcome.
			submitTask = new HttpTask(AppConfig.submitUrl, null);
			submitTask.setRequestData(request.toByteArray());
			submitTask.setCallback(this);
			submitTask.execute(this);
		} catch (Exception e) {
			submitting = false;
			closeDialog();
			Toast.makeText(context, R.string.topic_submit_fail, Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onFinish(byte[] data) {
		submitting = false;
		closeDialog();
		if (data != null) {
			try {
				ResponseStatus response = SignInResponse.ResponseParser.parseFrom(data)
						.getStatus();
				if (response.getCode() == 1) {
					Toast.makeText(context, R.string.topic_submit_success, Toast.LENGTH_SHORT)
							.show();
					finish();
				} else if (response.getCode() == 0) {
					Toast.makeText(context, R.string.topic_submit_fail, Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(context, R.string.topic_submit_fail, Toast.LENGTH_SHORT)
							.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				closeDialog();
				Toast.makeText(context, R.string.topic_submit_fail, Toast.LENGTH_SHORT)
						.show();
			}
		}
		// Runs on every path so the wait dialog is gone even when data is null.
		closeDialog();
	}

	@Override
	public void onError() {
		Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
		closeDialog();
	}

	@Override
	public void onCancel() {
		closeDialog();
	}

}
