/*
 * Main tabbed screen that hosts five child activities and switches between them from a custom
 * bottom bar, each bar child mapped by its index to a tab, an icon pair and a title used as the
 * tab tag. On creation it uploads stored offline learning records, resends pending network items,
 * starts the message service and registers a connectivity receiver. About two seconds later it may
 * open the user info page. When version data came in with the launching intent, onResume raises
 * the update dialog, whose download thread reports progress to a main-thread handler that checks
 * the APK's signer before handing it to the installer.
 */
package evtenia.net.mls.activity.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.dao.CourseDao;
import evtenia.net.mls.db.DatabaseHelper;
import evtenia.net.mls.db.LearningRecordDao;
import evtenia.net.mls.activity.main.homepage.HomePageActivity;
import evtenia.net.mls.activity.main.learn.CourseCenterActivity;
import evtenia.net.mls.activity.main.mine.InformationActivity;
import evtenia.net.mls.activity.main.mine.mydownload.DownloadFragementActivity;
import evtenia.net.mls.activity.main.question.QuestionPlateActivity;
import evtenia.net.mls.model.record.LearningRecord;
import evtenia.net.mls.model.pending.PendingItem;
import evtenia.net.mls.model.user.UserInfo;
import evtenia.net.mls.model.version.VersionData;
import evtenia.net.mls.proto.message.request.ProgressProtos.ClassroomProgressProto;
import evtenia.net.mls.proto.message.request.ProgressProtos.ClassroomProgressProto.ChapterProgressProto;
import evtenia.net.mls.proto.message.request.UploadMessage.OfflineSyncRequest;
import evtenia.net.mls.proto.message.response.SignInResponse;
import evtenia.net.mls.msgpush.MsgReceiver;
import evtenia.net.mls.service.PhoneNetReceiver;
import evtenia.net.mls.utils.DownloadManagerHelper;
import evtenia.net.mls.utils.FileUtils2;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.HttpUtils;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.NetworkUtils;
import evtenia.net.mls.utils.RemindDialog;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.StringUtils;

public class MobileMainActivity extends TabActivity  implements TabHost.OnTabChangeListener{

	/**
	 * Root of external storage; the update APK is saved under this path.
	 */
	private String externalPath;
	private LearningRecordDao offlineStore;
	private CourseDao downloadStore;

	/**
	 * Ids passed to showDialog and matched in onCreateDialog.
	 */
	public static final int DIALOG_BASE = 0;
	public static final int EXIT_DIALOG = DIALOG_BASE + 1;
    public static final int NETWORK_ERROR_DIALOG = DIALOG_BASE + 2;
    public static final int VERUPDATE_DIALOG = DIALOG_BASE +3;
	public static final int UPDATEPROGRESS_DIALOG = DIALOG_BASE + 4;
	/**
	 * Update data read from the "ver" intent extra; null means no update is offered, which turns
	 * off the update dialog and lets the user info page open.
	 */
	VersionData versionInfo=null;
	private HttpTask requestTask = null;
	private ProgressDialog progressDialog;
	private RemindDialog remindDialog;
	
	private LinearLayout bottomBar;
	private TabHost tabHost;
	private PhoneNetReceiver netReceiver;
	private MlsApplication app;
	private boolean checkingUpdate = false;
	/**
	 * Indexed by bottom bar child position, in step with tabIconsActive and tabTitles, so all
	 * three need the same order and length as the bar's children.
	 */
	private int[] tabIconsNormal={
			R.drawable.main_menu_homepage_normal,R.drawable.main_menu_course_normal,R.drawable.main_menu_question_normal,
			R.drawable.main_menu_down_normal,R.drawable.main_menu_information_normal};
	private int[] tabIconsActive={
			R.drawable.main_menu_homepage_active,R.drawable.main_menu_course_active,R.drawable.main_menu_question_active,
			R.drawable.main_menu_down_active,R.drawable.main_menu_infomation_active};
	
	/**
	 * Filled in initWidget; each title is also the tag its tab is selected by.
	 */
	private String[] tabTitles=new String[5];
	/**
	 * Saved and restored across instance state so the same tab comes back after recreation.
	 */
	int currentTabIndex=0;
	/**
	 * Built on the main thread when the user accepts the update, and only then; downloadUpdate's
	 * thread posts to it, so it has to exist before that thread starts.
	 */
	private Handler updateHandler;
	
	/**
	 * Set to 1 once the update dialog has been built; onResume uses it so an optional update is
	 * offered only once.
	 */
	private int updateDialogShown = 0;
	 @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.main_mobile);
          Logger.debug("onCreate");
          DisplayMetrics dm = new DisplayMetrics();      
          getWindowManager().getDefaultDisplay().getMetrics(dm);
          app=(MlsApplication)getApplication();
          Intent intent=this.getIntent();
          externalPath = Environment.getExternalStorageDirectory().getPath();
          initWidget();
          
		if (intent != null) {
			versionInfo= (VersionData) intent.getSerializableExtra("ver");
		}
          
        offlineStore = new LearningRecordDao(DatabaseHelper.getInstance(this), app);
        downloadStore=new CourseDao(DatabaseHelper.getInstance(this),app); 
        
        // Offline records are uploaded only in online mode; when not, they stay in the database
        // for a later launch.
        if(!MlsApplication.isOffline&&offlineStore.hasRecords())
        {
        	sendOfflineDate();
        }
        if(NetworkUtils.hasPendingItems()){
        	 	List<PendingItem> pendingItems=NetworkUtils.getPendingItems();
        	 	if(pendingItems.size()!=0){
        	 		NetworkUtils.sendPendingItems(pendingItems, false);
        	 	}
        }
        
        startMsgService();
        
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		 // Maximum priority so this receiver is among the first to get connectivity changes; it is
		 // unregistered in onDestroy.
		 filter.setPriority(Integer.MAX_VALUE); 
		    netReceiver = new PhoneNetReceiver();  
		 registerReceiver(netReceiver, filter);
		 
		// The check runs two seconds after creation on the main looper.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				checkUserInfo();
			}
		}, 2000);
     }
	 
	 /**
	  * 用户信息标识为N且没有版本更新时，打开用户信息采集页面
	  */
	 private void checkUserInfo(){
		 // Opens the collection page only for flag "N" and when no version update is pending, so
		 // the update dialog takes precedence over it.
		 String userInfoFlag = app.getUserInfo().getInfoFlag();
		 if(StringUtils.isNotEmpty(userInfoFlag) && userInfoFlag.equals("N") && versionInfo == null){
			 Intent intent = new Intent();
			 intent.setClass(this, UserInfoWebActivity.class);
			 startActivity(intent);
		 }
	 }
	 
     @Override
     protected void onRestoreInstanceState(Bundle savedInstanceState)
     {
    	 Logger.debug("onRestoreInstanceState---------------"); 
    	// bottomBar is set in onCreate, which runs before this, so the check mainly guards against
    	// a null bundle; the tab is reselected from the saved index through the same path a click
    	// uses.
    	if(bottomBar!=null&&savedInstanceState!=null){
    		currentTabIndex=savedInstanceState.getInt("currentSelectedNum");
 			MlsApplication.isOffline=savedInstanceState.getBoolean("isOffline");
 			setCuttentTab(bottomBar.getChildAt(currentTabIndex));
        }
 		super.onRestoreInstanceState(savedInstanceState); 
     }
     @Override
     protected void onSaveInstanceState(Bundle savedInstanceState)
     {
    	 Logger.debug("onSaveInstanceState---------------"); 
    	 savedInstanceState.putBoolean("isOffline", MlsApplication.isOffline);
 		 savedInstanceState.putInt("currentSelectedNum", currentTabIndex);
        super.onSaveInstanceState(savedInstanceState); 
     }
     
     /**
      * Showing a dialog through a message defers it to the main looper instead of running it
      * inside onResume.
      */
     private Handler checkUpdateHandler = new Handler(){
    	 public void handleMessage(Message message){
    		 showVersionDialog();
    	 }
     };
     
     private void showVersionDialog(){
    	 if(versionInfo!=null){
    		 showDialog(VERUPDATE_DIALOG);
    	 }
     }

 	
 	/**
 	 * Builds one ClassroomProgressProto per stored course record, each holding a chapter entry for
 	 * every track record of that course, wraps them with the user's site and user id in an
 	 * OfflineSyncRequest and posts its bytes to the offline record URL. Local records are deleted
 	 * only when the server answers with status code 1; on error, cancel or any other code they are
 	 * kept and sent again on a later launch. Any exception while building, such as an updateTime
 	 * that is not a number, is caught and nothing is sent.
 	 */
 	public void sendOfflineDate()
 	{
 		List<LearningRecord> courseRecords;
 		List<LearningRecord> trackRecords;
 		try {
 			UserInfo user=((MlsApplication)getApplication()).getUserInfo();
 			courseRecords= offlineStore.getCourseRecords();
 			List<ClassroomProgressProto> classList=new ArrayList<ClassroomProgressProto>();
 			for(LearningRecord courseRecord:courseRecords)
 			{
 				List<ChapterProgressProto> chapterList=new ArrayList<ChapterProgressProto>();
 				trackRecords=offlineStore.getTrackRecords(courseRecord.getCourseId());
 				for(LearningRecord trackRecord:trackRecords)
 				{
 					
 					ChapterProgressProto.Builder chapter= ChapterProgressProto.newBuilder();
 			 		chapter.setChapterId(trackRecord.getChapterId());
 			 		chapter.setStartTime(trackRecord.getStartTime());
 			 		chapter.setStudyTime(trackRecord.getTime());
 			 		chapter.setLocation(trackRecord.getLocation());
 			 		// 没有状态时默认为"D"
 			 		if(trackRecord.getStatus()!=null)
 			 		chapter.setType(trackRecord.getStatus());
 			 		else
 			 		chapter.setType("D");
 			 		chapterList.add(chapter.build());
 				}
 				
 				ClassroomProgressProto.Builder classroom=ClassroomProgressProto.newBuilder();
 				classroom.addAllChapters(chapterList);
 				classroom.setCourseId(courseRecord.getCourseId());
 				// updateTime is stored as a string and parsed here; for example "1700000000000"
 				// becomes that long value.
 				classroom.setUpdateTime(Long.valueOf(courseRecord.getUpdateTime()).longValue());
 				classList.add(classroom.build());
 			}
 			  OfflineSyncRequest.Builder sendDownLoadRecordBuilder=OfflineSyncRequest.newBuilder();
              sendDownLoadRecordBuilder.addAllClassrooms(classList);
              sendDownLoadRecordBuilder.setSiteId(user.getSiteId());
              sendDownLoadRecordBuilder.setUserId(user.getUserId());
             OfflineSyncRequest sendDownLoadRecord= sendDownLoadRecordBuilder.build();
             requestTask = new HttpTask(AppConfig.offlineRecordUrl,null);
             requestTask.setRequestData(sendDownLoadRecord.toByteArray());
             requestTask.setCallback(new RequestCallback() {
             	 public void onFinish(byte[] body) {
 					try {
 						if(body!=null)
 						{
 							SignInResponse.ResponseParser response=SignInResponse.ResponseParser.parseFrom(body);
 							// 上传成功后清除本地离线记录
 							if(response.getStatus().getCode()==1)
 							offlineStore.deleteAll();
 						}
 					} catch (Exception e) {
 						e.printStackTrace();
 					}
 				}
 				@Override
 				public void onError() {}
 				
 				@Override
 				public void onCancel() {}
             });
             requestTask.execute(this);
 					
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
 	}

     
     /**
      * Registers the five tabs in a fixed order and tags every bottom bar child with its index, so
      * a click resolves to position i and selects tabTitles[i]. The bar is expected to hold five
      * children, each a LinearLayout whose first child is an ImageView, since setCuttentTab casts
      * them that way.
      */
     public void initWidget(){
    	Resources res = getResources();
    	bottomBar=(LinearLayout)findViewById(R.id.main_bottom);
		tabTitles[0]=res.getText(R.string.homepage).toString();
		tabTitles[1]=res.getText(R.string.information).toString();
		tabTitles[2]=res.getText(R.string.classes).toString();
		tabTitles[3]=res.getText(R.string.test).toString();
		tabTitles[4]=res.getText(R.string.question).toString();
		tabHost = (TabHost) findViewById(android.R.id.tabhost);  
		tabHost.addTab(tabHost.newTabSpec(tabTitles[0]).setIndicator(tabTitles[0]).setContent(new Intent(this,HomePageActivity.class)));
		tabHost.addTab(tabHost.newTabSpec(tabTitles[1]).setIndicator(tabTitles[1]).setContent(new Intent(this,CourseCenterActivity.class)));
		tabHost.addTab(tabHost.newTabSpec(tabTitles[2]).setIndicator(tabTitles[2]).setContent(new Intent(this,QuestionPlateActivity.class)));
		tabHost.addTab(tabHost.newTabSpec(tabTitles[3]).setIndicator(tabTitles[3]).setContent(new Intent(this,DownloadFragementActivity.class)));
		tabHost.addTab(tabHost.newTabSpec(tabTitles[4]).setIndicator(tabTitles[4]).setContent(new Intent(this,InformationActivity.class)));
		
		for (int i = 0; i < bottomBar.getChildCount(); i++) {
			View v = bottomBar.getChildAt(i);
			v.setTag(Integer.valueOf(i));
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setCuttentTab(v);
				}
			});
		}
   }
    
	/**
	 * Marks the clicked icon with tag "1", turns any other icon still tagged "1" back to its
	 * normal image with a red background, tags the rest "0", then shows the active image and
	 * background on the clicked item and switches the tab by title. For example, clicking child 2
	 * while 0 was selected resets icon 0 to tabIconsNormal[0] and shows tabIconsActive[2].
	 */
	public void setCuttentTab(View v) {
		LinearLayout ll=(LinearLayout) v;
		int position=(Integer)ll.getTag();
		this.currentTabIndex=position;
		ImageView iv=(ImageView) ll.getChildAt(0);
		iv.setTag("1");
		// 将之前选中的选项卡恢复为普通图标
		for (int i = 0; i < bottomBar.getChildCount(); i++) {
			if(i!=position){
				LinearLayout tl=(LinearLayout) bottomBar.getChildAt(i);
				ImageView owniv=(ImageView)tl.getChildAt(0);
				if("1".equals(owniv.getTag())){
					owniv.setImageResource(tabIconsNormal[i]);
					tl.setBackgroundResource(R.color.red);
				}else
					owniv.setTag("0");
			}
		}
		iv.setImageResource(tabIconsActive[position]);
        ll.setBackgroundResource(R.drawable.homepage_bottom_bg_active);
		tabHost.setCurrentTabByTag(tabTitles[position]);
	}



	
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
    	// A first back press opens the exit dialog; key repeats and key up of back are also
    	// consumed, so back never reaches the default handling. All other keys pass through.
    	if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { 
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) { 
            	showDialog(EXIT_DIALOG);
            	return true;
            }
            
        } else {
        	return super.dispatchKeyEvent(event);
        }
        return true;
    }

	/**
	 * Called by showDialog only the first time an id is used; later calls reuse the built dialog.
	 */
	@Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		int cancleOwn=-1;
        switch (id) {
		case EXIT_DIALOG:
			builder.setTitle("退出");
			builder.setMessage(R.string.confirm_exit).setCancelable(false)
					.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// The exit animation plays for 800 ms, then every tracked activity is
							// finished, queued course downloads are removed and this activity
							// finishes.
							tabHost.startAnimation(new ExitAnimation());
							new Handler().postDelayed(new Runnable() {
								public void run() {
									((MlsApplication) getApplication()).getActivityManager().finishAll();
									cancelDownloads();
									finish();
								}
							}, 800);
						}
					}).setNegativeButton(R.string.cencel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			dialog = builder.create();
			break;
		case NETWORK_ERROR_DIALOG:
			builder.setMessage(R.string.confirm_exit).setCancelable(false)
					.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			dialog = builder.create();
			break;
		case VERUPDATE_DIALOG:
			// 强制更新时取消按钮为退出
			if (versionInfo.getUpdateType() == 1) {
				cancleOwn = R.string.exit;
			} else {
				cancleOwn = R.string.no_update;
			}
			updateDialogShown = 1;
			builder.setTitle("友情提示").setMessage(versionInfo.getDescription()).setCancelable(false).setCancelable(false)
					.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							// Handles download thread messages: 100 is a failure, 0 carries the
							// file size in KB as the progress maximum, 1 carries the KB received
							// so far, and any other code, 10 here, means done with the saved path.
							// On done the file is installed only if it exists and has the same
							// signer as this app; otherwise it is deleted and nothing opens.
							updateHandler = new Handler() {
								public void handleMessage(Message msg) {
									if (msg.what == 100) {
										progressDialog.cancel();
										Toast.makeText(MobileMainActivity.this, "更新失败，网络连接异常", Toast.LENGTH_SHORT)
												.show();
										;
									} else if (msg.what == 0) {
										progressDialog.setMax(msg.getData().getInt("fileLen"));
									} else if (msg.what == 1) {
										progressDialog.setProgress(msg.getData().getInt("sum"));
									} else {
										progressDialog.setProgress(progressDialog.getMax());
										progressDialog.cancel();
										Intent intent = new Intent();
										intent.setAction(Intent.ACTION_VIEW);
										File file = new File(msg.getData().getString("path"));
										if (!file.exists())
											return;
										if (!hasSameSigner(file)) {
											file.delete();
											return;
										}
										intent.setDataAndType(Uri.fromFile(file),
												"application/vnd.android.package-archive");
										startActivity(intent);
									}
									super.handleMessage(msg);
								}
							};
							// The dialog is shown before downloadUpdate starts so the first
							// progress message already has a dialog to update.
							progressDialog = new ProgressDialog(MobileMainActivity.this);
							progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
							progressDialog.setTitle("版本更新");
							progressDialog.setMax(100);
							progressDialog.setCancelable(false);
							progressDialog.show();
							downloadUpdate();
						}
					}).setNegativeButton(cancleOwn, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();

							// Declining a forced update tells the download service, through a
							// broadcast with what -1, and then exits as the exit dialog does;
							// declining an optional one just closes the dialog.
							if (1 == versionInfo.getUpdateType()) {
								Intent downLoadService = new Intent("evtenia.net.mls.service.DownloadService");
								downLoadService.putExtra("what", -1);
								sendBroadcast(downLoadService);

								tabHost.startAnimation(new ExitAnimation());
								new Handler().postDelayed(new Runnable() {
									public void run() {
										((MlsApplication) getApplication()).getActivityManager().finishAll();
										cancelDownloads();
										finish();
									}
								}, 800);
								
							}

						}
					});
			dialog = builder.create();
			break;
		case UPDATEPROGRESS_DIALOG:
			builder.setMessage(R.string.version_is_update).setCancelable(false)
					.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					}).setNegativeButton(R.string.cencel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			dialog = builder.create();
			break;
		default:
			break;
		}
		return dialog;

    }
	
	
	
	
	/**
	 * Runs on a background thread and reports only through updateHandler; all values sent are in
	 * KB, for example a 204800 byte file gives fileLen 200.
	 */
	private void downloadUpdate(){
		new Thread(){
			public void run() {
				try {
					Logger.debug("verUrl::"+versionInfo.getDownloadUrl());
					HttpUtils httpUtils = new HttpUtils();
					HttpURLConnection con = httpUtils.openConnection(versionInfo.getDownloadUrl(), false);
					// 取下载地址中的文件名，去掉末尾的"apk"
					String apkName = versionInfo.getDownloadUrl().substring(versionInfo.getDownloadUrl().lastIndexOf("/")+1, versionInfo.getDownloadUrl().length()-3);
					if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
	                    int length = con.getContentLength();
	                    Message msg00 = new Message();
	                    msg00.what = 0;
	                    msg00.getData().putInt("fileLen", length /1024);
	                    updateHandler.sendMessage(msg00);
	                    String savePath = externalPath + "/DemoCampus/vertemp/" + apkName + "apk";
	                    File file = new File(savePath);
	                    
	                    // A file left over from an earlier attempt is removed first so the new
	                    // download does not mix with old bytes.
	                    if (FileUtils2.exists(savePath)) {
	                    	FileUtils2.delete(savePath);
	                    }
	                    
	                    if (!FileUtils2.exists(file.getParent())) {
	                    	FileUtils2.mkdirs(file.getParent());
	                    }
	                   
	                    InputStream is = con.getInputStream();
	                    BufferedInputStream bis = new BufferedInputStream(is);
	                    BufferedOutputStream bos = null;
	                    try {
	                    bos = new BufferedOutputStream(new FileOutputStream(file));
	                    
	                    byte[] buffer = new byte[20480];
	                    int len;
	                    int sum = 0;
	                    // Each 20480-byte chunk read posts a message with the running total, so
	                    // the progress bar updates once per chunk.
	                    while ((len = bis.read(buffer)) > -1) {
	                        Message msgdd = new Message();
	                        sum += len;
	                        bos.write(buffer, 0, len);
	                        msgdd.what = 1;
	                        msgdd.getData().putInt("sum", sum / 1024);
	                        updateHandler.sendMessage(msgdd);
	                    }
	                    } finally {
	                        // The nested finally blocks try each close and the disconnect even if
	                        // an earlier close throws.
	                        try {
	                            is.close();
	                            bis.close();
	                        } finally {
	                            try {
	                                if (bos != null) bos.close();
	                            } finally {
	                                con.disconnect();
	                            }
	                        }
	                    }
	                    Message msg = new Message();
	                    msg.what = 10;
	                    msg.getData().putString("path", file.getPath());
	                    updateHandler.sendMessage(msg);
	                } else {
	                	Message msg  = new Message();
	                    msg.what = 100;
	                    updateHandler.sendMessage(msg);
	                    Log.d("Downloader", "更新失败，网络连接异常");
	                }
 
				} catch (Exception e) {
					Message msg  = new Message();
					msg.what = 100;
                    updateHandler.sendMessage(msg);
                    Log.d("Downloader", "文件下载失败，网络连接异常");
                    e.printStackTrace();
				}
			}
		}.start();
					
	}

	@Override
	protected void onResume() {
		super.onResume();
		int apntype = app.getAPNType();
		// Runs only with a network connection. An optional update is offered once per activity
		// instance, while a forced update is raised on every resume, so leaving and returning
		// brings it back.
		if (apntype != MlsApplication.NONE) {
			if (versionInfo != null && versionInfo.getUpdateType() != 1) {
				if (updateDialogShown == 0) {
					triggerUpdateCheck();
				}
			} else if (versionInfo != null && versionInfo.getUpdateType() == 1) {
				triggerUpdateCheck();
			}
		}
	}
	
	private void triggerUpdateCheck() {
			checkUpdateHandler.sendEmptyMessage(0);
	}

	/**
	 * True only when the APK can be parsed, both it and the installed app report signatures, its
	 * package name is this app's, and the two signature sets are equal, ignoring order. Any
	 * exception gives false, so the install is refused.
	 */
	private boolean hasSameSigner(File apk) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| installed.signatures == null || installed.signatures.length == 0
					|| !getPackageName().equals(archive.packageName)) {
				return false;
			}
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		

	}
	
	/**
	 * Hands the user's id, password and token to the message receiver service with flag 1.
	 */
	private void startMsgService() {
		Intent intent = new Intent();
		intent.setClass(this, MsgReceiver.class);
		UserInfo user = app.getUserInfo();
		intent.putExtra("flag", 1);
		intent.putExtra("userId", user.getUserId());
		intent.putExtra("password", user.getPassword());
		intent.putExtra("token", user.getToken());
		startService(intent);
	}
	
	
	/**
	 * Removes every stored download id from the system download manager; a failure on one id is
	 * ignored so the rest are still removed.
	 */
	private void cancelDownloads() {
		Long[] downloadIds = downloadStore.getDownloadIds();
		
		for (Long downloadId : downloadIds) {
			try {
				DownloadManagerHelper.getInstance(this).getDownloadManager().remove(downloadId);
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		// Exceptions are swallowed so super.onDestroy always runs, for example when unregistering
		// a receiver that is no longer registered throws.
		try {
			Logger.debug("onDestroy");
			((MlsApplication) getApplication()).getActivityManager().finishAll();
			unregisterReceiver(netReceiver);
		} catch (Exception ex) {
		}
		super.onDestroy();
	}
	
	/**
	 * On what 2 it shows a toast with the course name and, when download reminders are on, a
	 * reminder dialog built on the main thread because onReceive may be given a context that is
	 * not the activity.
	 */
	public class DownLoadedInfoReceiver extends BroadcastReceiver{
		MobileMainActivity mainActivity = MobileMainActivity.this;
		@Override
		public void onReceive(final Context context, Intent intent) {
			int what = intent.getIntExtra("what", 0);
			if (what == 2) {
				intent.getStringExtra("chapterName");
				String courseName = intent.getStringExtra("courseName");
				if (MlsApplication.downloadRemind){
					mainActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mainActivity.remindDialog = new RemindDialog(context);
							mainActivity.remindDialog.showRemind();
						}
					});
				}
				Toast.makeText(context, courseName+"-下载完成！", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	
	
	
	
}
