/*
 * Lets the user compose a question with a title and content, insert face icons into the content as
 * image spans, attach a gallery or camera photo, and submit the question. A picked photo is turned
 * into a thumbnail and uploaded on a worker thread. Two main-thread Handlers then report the
 * result and, on success, append the image to the content. Submission builds a protobuf
 * TopicRequest sent by HttpTask, whose outcome arrives in onFinish, onError or onCancel. The
 * faceButton tag records whether the face panel is open, and photoPath carries the camera target
 * path from launch to result.
 */
package evtenia.net.mls.activity.main.question;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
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
import evtenia.net.mls.utils.CryptoUtils;
import evtenia.net.mls.utils.FaceResources;
import evtenia.net.mls.utils.FileTypeUtils;
import evtenia.net.mls.utils.FileUtils2;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.ImageUploader;
import evtenia.net.mls.utils.BitmapUtils;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.StringUtils;

/**
 * 添加问题
 */
public class AddQuestionActivity extends BaseActivity implements RequestCallback{
	private LinearLayout backButton;
	private TextView rightText;
	private TextView titleView;
	private ImageView rightBtn;
	private ViewPager facePager;
	private ArrayList<GridView> faceGrids;
	private ImageView faceButton, photoButton;
	private EditText titleEdit, contentEdit;
	/**
	 * Read from the application's user info in onCreate; its encrypted form is sent with every
	 * image upload.
	 */
	long userId;
	String encryptedUserId;
	/**
	 * Long-press handler that asks for confirmation; confirming sets photoFile to null, and
	 * neither button changes the text already in contentEdit.
	 */
	private View.OnLongClickListener deleteImageListener = new View.OnLongClickListener() {
        public boolean onLongClick(final View v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            AlertDialog dialog = new AlertDialog.Builder(v.getContext())
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle("确定删除图片吗")
                    .setPositiveButton(R.string.confirm,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    photoFile = null;
                                    dialog.dismiss();
                                }
                            })
                    .setNegativeButton(R.string.cencel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
            dialog.show();
            return true;
        }
    };
	private ViewSwitcher footSwitcher;
	private LinearLayout pageSelect;
	private ImageView page0Select;
	private ImageView page1Select;
	private ImageView page2Select;
	private ImageView page3Select;
	/**
	 * Screen density, passed to each FaceGridAdapter when the face grids are built.
	 */
	float density;
    /**
     * Taken from the "trainid" extra, defaulting to 0; submitTopic uses it to choose the request
     * id and type.
     */
    long trainId;

	private Context context;
	private InputMethodManager inputMethodManager;
	/**
	 * Thumbnail file prepared for upload by the worker thread in onActivityResult.
	 */
	private File photoFile;
    /**
     * Set by the camera button before the capture starts and by the gallery branch after a pick;
     * the camera result branch depends on it, because that result carries no path.
     */
    private String photoPath;
    /**
     * Cache path of the thumbnail that is actually uploaded.
     */
    private String thumbPath;
	/**
	 * True while a topic request is in flight, so the submit text does nothing on further taps.
	 */
	private boolean submitting = false;
	private HttpTask httpTask = null;
	private CryptoUtils cryptoUtils = null;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_question);

		// A missing extra yields 0, which submitTopic treats as a question with no train.
		trainId = getIntent().getLongExtra("trainid", 0);
		
		context = this;
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The field starts as null, so on a fresh onCreate the singleton is always fetched here.
		if (cryptoUtils == null) {
			cryptoUtils = CryptoUtils.getInstance(getApplicationContext());
		}
		userId = ((MlsApplication)getApplication()).getUserInfo().getUserId();
		// Encrypted once here and reused for every upload in onActivityResult.
		encryptedUserId = cryptoUtils.encrypt(String.valueOf(userId));
		DisplayMetrics dm = new DisplayMetrics();
        density = getResources().getDisplayMetrics().density;
		// The header listeners read titleEdit and contentEdit only when tapped, after initViews
		// has set them; initFacePager must also run before the face panel is shown or hidden.
		initHeader();
		initViews();
		initFacePager();
	}

	/**
	 * 初始化头部
	 */
	private void initHeader() {
        backButton = (LinearLayout) findViewById(R.id.main_head_back_lyt);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	AddQuestionActivity.this.finish();
            }
        });
        titleView = (TextView) findViewById(R.id.main_head_title);
        titleView.setText("我要提问");
        rightBtn = (ImageView) findViewById(R.id.main_head_right_btn);
        rightBtn.setVisibility(View.GONE);
        
        rightText = (TextView) findViewById(R.id.main_head_right_txt);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("发表");
        rightText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Both fields are trimmed, so whitespace-only input counts as empty; the title is
            	// checked before the content, and only one toast is shown per tap.
            	if("".equals(titleEdit.getText().toString().trim())){
            		Toast.makeText(context, R.string.add_topic_title_hint, Toast.LENGTH_SHORT).show();
            	}else if("".equals(contentEdit.getText().toString().trim())){
            		Toast.makeText(context, R.string.add_topic_content_hint, Toast.LENGTH_SHORT).show();
            	}else if(!submitting) {
        			// The wait dialog is opened before the request and closed by onFinish,
        			// onError, onCancel, or the exception branch in submitTopic.
        			showClockWaitDialog(R.string.submit_data);
        			submitTopic();
        		}
            }
        });
	}
	
	/**
	 * 初始化视图
	 */
	private void initViews() {
		footSwitcher = (ViewSwitcher) findViewById(R.id.add_topic_foot_viewswitcher);
		
        titleEdit = (EditText) findViewById(R.id.question_pub_title);
        contentEdit = (EditText) findViewById(R.id.question_pub_content);
        faceButton = (ImageView) findViewById(R.id.comment_pub_foot_face);
        photoButton = (ImageView) findViewById(R.id.comment_pub_foot_photo);
        faceButton.setOnClickListener(faceToggleListener);
        photoButton.setOnClickListener(photoClickListener);
        
        // Focusing the title shows footer child 0 and closes the face panel. Losing focus calls
        // showKeyboard, which switches to the keyboard for contentEdit, and then shows footer
        // child 1.
        titleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            	if (hasFocus) {
    				// 隐藏表情面板和切换底部工具栏
            		footSwitcher.setDisplayedChild(0);
    				hideFacePanel();
    			}else{
    				showKeyboard();
    				footSwitcher.setDisplayedChild(1);
    			}
            }
        });

        // Tapping the content always swaps the face panel for the keyboard, whatever state the
        // panel was in.
        contentEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	showKeyboard();
            }
        });
	}
	
	/**
	 * 初始化表情查看器
	 */
	private void initFacePager() {
		pageSelect = (LinearLayout) findViewById(R.id.page_select);
        page0Select = (ImageView) findViewById(R.id.page0_select);
        page1Select = (ImageView) findViewById(R.id.page1_select);
        page2Select = (ImageView) findViewById(R.id.page2_select);
        page3Select = (ImageView) findViewById(R.id.page3_select);
		facePager = (ViewPager) findViewById(R.id.viewpager);
		// With four pages and a limit of 3, every page is within reach of any current page, so no
		// grid is ever detached.
		facePager.setOffscreenPageLimit(3);
		LayoutInflater inflater = LayoutInflater.from(this);
		faceGrids = new ArrayList<GridView>();
		// Pages 1 to 4 get the matching FaceResources icon and name arrays, in that order.
		for (int i = 1; i <= 4; ++i) {
			GridView faceGrid = (GridView) inflater.inflate(R.layout.face_grid, null);
			if(i==1){
			    initFaceGrid(faceGrid, FaceResources.faceIcons1,FaceResources.faceNames1);
			}else if(i==2){
			    initFaceGrid(faceGrid, FaceResources.faceIcons2,FaceResources.faceNames2);
			}else if(i==3){
			    initFaceGrid(faceGrid, FaceResources.faceIcons3,FaceResources.faceNames3);
			}else{
			    initFaceGrid(faceGrid, FaceResources.faceIcons4,FaceResources.faceNames4);
			}
			faceGrids.add(faceGrid);
		}
		FacePagerAdapter pagerAdapter = new FacePagerAdapter(faceGrids);
		facePager.setAdapter(pagerAdapter);
		// The listener receives the four indicator images, one per face page.
		facePager.setOnPageChangeListener(new FacePageChangeListener(this, page0Select, page1Select, page2Select, page3Select));
	}

	/**
	 * 初始化表情内容
	 * @param faceGrid
	 */
	private void initFaceGrid(GridView faceGrid,final int[] imgs,final String[] texts) {
		faceGrid.setAdapter(new FaceGridAdapter(context, imgs, density));
		faceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Grid positions past the icon array are not faces. Only position 20 acts, and
				// only when the content is non-empty, by sending a KEYCODE_DEL key down to
				// contentEdit as if backspace were pressed.
				if (position >= imgs.length) {
					// 删除键
					if (position == 20 && !StringUtils.isEmpty(contentEdit.getText().toString())) {
						KeyEvent event = new KeyEvent(0, KeyEvent.KEYCODE_DEL);
						contentEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
					}
				} else {
					// Here position is below imgs.length, so the modulo leaves the index
					// unchanged; the drawable is drawn at 35 by 35 pixels.
					Drawable d = getResources().getDrawable(imgs[position % imgs.length]);
	            	d.setBounds(0, 0, 35, 35);  
	            	ImageSpan span=new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
	            	// The span covers the whole face name, so the icon is displayed while the name
	            	// stays in the text; submitTopic calls toString, which drops spans, so the
	            	// names themselves are what get submitted.
	            	SpannableString ss = new SpannableString(texts[position].substring(0,texts[position].length()));
	            	ss.setSpan(span, 0, texts[position].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	            	contentEdit.append(ss);
	            	System.out.println("edit的内容 = "+ss);
				}
			}
		});
	}
	
	/**
	 * 将图片显示在评论编辑框
	 * @param filePath
	 * @param bitmap
	 */
	private void appendImage(String filePath, Bitmap bitmap) {
		// filePath is the string the upload returned, and bitmap is the decoded preview.
		SpannableString ss = ImageUploader.createImageSpan(filePath, bitmap);
		contentEdit.append(ss);
	}
	
	/**
	 * Setting the tag to 1 first makes toggleFacePanel take its keyboard branch, so this always
	 * hides the face panel and requests the keyboard.
	 */
	private void showKeyboard() {
		faceButton.setTag(Integer.valueOf(1));
        toggleFacePanel();
	}
	
	/**
	 * 显示表情面板
	 */
	private void showFacePanel() {
		// A tag of 1 marks the panel as open, and the button shows the keyboard icon so the next
		// tap switches back.
		faceButton.setImageResource(R.drawable.widget_bar_keyboard);
		faceButton.setTag(Integer.valueOf(1));
		facePager.setVisibility(View.VISIBLE);
		pageSelect.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 隐藏表情面板
	 */
	private void hideFacePanel() {
		// A null tag marks the panel as closed, which toggleFacePanel reads as "open the panel
		// next".
		faceButton.setImageResource(R.drawable.widget_bar_face);
		faceButton.setTag(null);
		facePager.setVisibility(View.GONE);
		pageSelect.setVisibility(View.GONE);
	}
	
	/**
	 * 表情面板开关切换
	 */
	private void toggleFacePanel() {
		// The keyboard is hidden before the panel opens, so the two never show at once.
		if (faceButton.getTag() == null) {
			// 显示表情面板，隐藏键盘
			inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
			showFacePanel();
		} else {
			// 显示键盘，隐藏表情面板
            inputMethodManager.showSoftInput(contentEdit, 0);
            hideFacePanel();
		}
	}
	
	private View.OnClickListener faceToggleListener = new View.OnClickListener() {
		public void onClick(View v) {
			toggleFacePanel();
		}
	};
	
	private View.OnClickListener photoClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// The keyboard and face panel are both closed before the picker dialog is shown.
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			hideFacePanel();
			showPhotoPickDialog();
		}
	};
	
	/**
	 * 选择图片方式对话框
	 */
	private void showPhotoPickDialog() {
		View imgSelectView = LayoutInflater.from(this).inflate(R.layout.photo_pick_dialog, null);
		TextView album_btn = (TextView)imgSelectView.findViewById(R.id.phone_album_btn);
		TextView picture_btn = (TextView)imgSelectView.findViewById(R.id.phone_picture_btn);
		final Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.setContentView(imgSelectView);
		dialog.setCancelable(true);
		dialog.show();

		album_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
				// Request code 0 marks a gallery pick in onActivityResult; only image MIME types
				// are offered.
				Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
				getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
				getAlbum.setType("image/*");
        		startActivityForResult(Intent.createChooser(getAlbum, "选择图片"), 0);
			}
		});
		picture_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
				// path stays empty when external storage is not mounted, which leads to the toast
				// and no camera launch.
				String path="";
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { 
					path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/StudyHubApp/cache/";
					File tempPath = new File(path);
					if (!tempPath.exists()) {
						tempPath.mkdirs();
					}
				} 
				if (StringUtils.isEmpty(path)) {
					Toast.makeText(AddQuestionActivity.this, "无法保存照片，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
					return;
				} else {
					// The name is stamped to the second, so two captures within the same second
					// target the same file.
					SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
					String filename = "osc_" + timeStampFormat.format(new Date()) + ".jpg";
					Uri imageUri = Uri.fromFile(new File(path, filename));
					// Stored before launching the camera, because EXTRA_OUTPUT makes the camera
					// write to this file and the result intent is not read for a path. Request
					// code 1 marks a capture.
					photoPath = path + filename;
					Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
					startActivityForResult(getImageByCamera, 1);
				}
			}
		});
	}
	
	/**
	 * 加载图片
	 */
	@Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Cancelled or failed picks return before any dialog or thread is started.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Created on the main thread, so handleMessage runs there; message 0 closes the wait
        // dialog and reports a non-image choice.
        final Handler errorHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
					case 0:
						closeDialog();
						Toast.makeText(context, "请选择图片文件！", Toast.LENGTH_SHORT).show();
						break;
				}
            }
        };
        // what 1 with a bitmap appends the image using the path from the bundle; what 0 reports an
        // upload failure; any other code, which the worker sends as 2, reports that the file is
        // too large.
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                closeDialog();
                if (msg.what == 1 && msg.obj != null) {
                	Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
                    appendImage(msg.getData().getString("path"), (Bitmap) msg.obj);
                } else if(msg.what == 0){
                	Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                }else{
                	Toast.makeText(context, "文件过大", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The wait dialog stays open until one of the two handlers closes it.
        showClockWaitDialog(R.string.topic_detail_uploading_wait);
        new Thread() {
            @Override
            public void run() {
            	
            	String filename = "";
                Bitmap bmp = null;
                // Gallery branch: the URI is resolved to a file path. If resolution throws, path
                // stays "" and the extension check below sends message 0.
                if (requestCode == 0) {
                    if (data == null) {
                        errorHandler.sendEmptyMessage(0);
                        return;
                    }
                    String path = "";
                    try {
						path = UriPathResolver.getPath(data.getData(),AddQuestionActivity.this);
					} catch (PathResolveException e) {
						e.printStackTrace();
					}
                    photoPath = path;
                    if (!"photo".equals(FileTypeUtils.getFileType(FileUtils2.getExtension(photoPath)))) {
                    	errorHandler.sendEmptyMessage(0);
                        return;
                    }
                    // On API levels that pass isMethodsCompat, a media-store thumbnail is tried by
                    // file name first; if none is found, the file is decoded with bounds of 100 by
                    // 100.
                    if (MlsApplication.isMethodsCompat(Build.VERSION_CODES.ECLAIR_MR1)) {
                    	String name = FileUtils2.getFileName(photoPath);
            			bmp = BitmapUtils.getThumbnail(AddQuestionActivity.this, name, 3);
            		}
            		if (bmp == null && !StringUtils.isEmpty(photoPath)) {
            			bmp = BitmapUtils.decodeBitmap(photoPath, 100, 100);
            		}
                } else if (requestCode == 1) {
                	if (bmp == null && !StringUtils.isEmpty(photoPath)) {
                		bmp = BitmapUtils.decodeBitmap(photoPath, 100, 100);
                	}
                }
                // No bitmap means nothing decodable was found, and the user gets the same
                // non-image message.
                if (bmp != null) {
                	// The cache folder is created again in case it was removed since the camera
                	// button ran.
                	String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/StudyHubApp/cache/";
    				File tempPath = new File(cacheDir);
    				if (!tempPath.exists()) {
    					tempPath.mkdirs();
    				}
    					
    				filename = FileUtils2.getFileName(photoPath);
    				String fullfileName = cacheDir+filename;
    				// A picked file that is already a cached thumbnail, named "thumb_" plus a name
    				// and present in the cache folder, is uploaded as it is. Otherwise "a.jpg" is
    				// uploaded as "thumb_a.jpg" from a cache file that also holds a hash of the full
    				// path. An existing thumbnail is reused, and a new one is saved only when none
    				// is there.
    				if(filename.startsWith("thumb_") && (new File(fullfileName)).exists()){
    					thumbPath = fullfileName;
    		            photoFile = new File(thumbPath);
    				} else {
    					filename = "thumb_"+filename;
    	                thumbPath = cacheDir + "thumb_" + FileUtils2.getCacheFileName(photoPath);

    	                if ((new File(thumbPath)).exists()) {
    	                    photoFile = new File(thumbPath);
    	                } else {
    	                	// If thumbnail creation throws, photoFile is not reassigned here, and
    	                	// the upload below still uses thumbPath.
    	                	try {
								BitmapUtils.createThumbnail(context, photoPath, thumbPath, 800, 80);
								photoFile = new File(thumbPath);
							} catch (IOException e) {
								e.printStackTrace();
							}
    	                }
    				}
    				// The upload sends the "thumb_" file name and the thumbnail path, tagged with
    				// the encrypted user id.
    				String downloadResult = ImageUploader.upload(AppConfig.uploadUrl, filename, thumbPath ,encryptedUserId);
    				Message message = new Message();
                    // The result string selects the message: "0" gives what 0, "2" gives what 2,
                    // and anything else is taken as the uploaded image path. For example, a
                    // returned "img/a.jpg" becomes what 1 with the bitmap and path "img/a.jpg".
                    if("0".equals(downloadResult)) {
                        message.what = 0;
                    } else if("2".equals(downloadResult)) {
                    	message.what = 2;
                    } else {
                    	message.what = 1;
                        message.obj = bmp;
                        Bundle bundle = new Bundle();
                        bundle.putString("path", downloadResult);
                        message.setData(bundle);
                    }
                    handler.sendMessage(message);
                } else {
                    errorHandler.sendEmptyMessage(0);
                }
            }
        }.start();
    }
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// 表情面板显示时，返回键先关闭表情面板
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && facePager.getVisibility() == View.VISIBLE){
	        hideFacePanel();
			return true;
    	}else{
    		return super.dispatchKeyEvent(event);
    	}
	}
	
	
	/**
	 * 提交添加内容
	 */
	private void submitTopic(){
    	try {
    		// The flag is set before the request so a second tap on the submit text is ignored. It
    		// is cleared on an exception here and in onFinish and onError.
    		submitting = true;
	    	QuestionMessages.TopicRequest.Builder builder = QuestionMessages.TopicRequest.newBuilder();
	    
	    	// A trainId of 0 sends the user id with type 3; any other trainId is sent as the id
	    	// with type 2.
	    	if(0==trainId){
	    		builder.setId(userId);
	    		builder.setType(3);
	    	}else{
	    		builder.setId(trainId);
	    		builder.setType(2);
	    	}
	    	
	    	builder.setTitle(titleEdit.getText().toString().trim());
	    	builder.setContent(contentEdit.getText().toString().trim());
	    	QuestionMessages.TopicRequest myPost = builder.build();
	    	// The activity is the callback, so the result arrives in onFinish, onError or
	    	// onCancel.
	    	httpTask = new HttpTask(AppConfig.submitTopicUrl, null);
    		httpTask.setRequestData(myPost.toByteArray());
            httpTask.setCallback(this);
            httpTask.execute(this);
    	} catch (Exception e) {
    		submitting = false;
    		closeDialog();
    	}
    }

    /**
     * A null result skips parsing and only closes the dialog. A status code of 1 sets result code
     * 1 and finishes the activity; any other code, or a parse failure, shows the failure toast and
     * keeps the form open.
     */
    public void onFinish(byte[] result) {
    	submitting = false;
    	closeDialog();
    	if(result != null){
	        try {
	            ResponseWrapper2.ResponseStatus status = SignInResponse.ResponseParser.parseFrom(result).getStatus();
	            if(status.getCode() == 1){
	            	Toast.makeText(context, R.string.topic_submit_success, Toast.LENGTH_SHORT).show();
	            	setResult(1);
	            	AddQuestionActivity.this.finish();// 关闭activity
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

    /**
     * Clears submitting so the user can try again after a network failure.
     */
    public void onError() {
    	submitting = false;
    	Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
    	closeDialog();
    }

    /**
     * Closes the wait dialog.
     */
    public void onCancel() {
    	closeDialog();
    }
    
}
