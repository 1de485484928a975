/*
 * Builds the user's profile screen, showing the name, the login count and a round head image, plus
 * rows that open other screens, upload offline learning records or log out. Changing the head
 * image runs through two activity results. The album picker returns a cropped bitmap under request
 * code 1. The camera writes to tempPhotoFile under code 0, and startCrop turns that into another
 * code 1 result. A code 1 result is resized, PNG-encoded and uploaded on an AsyncTask. On success,
 * the returned path becomes the user's head URL, and its image-cache entries are cleared first.
 * sendOfflineDate packs unsynced records into an OfflineSyncRequest, and syncHandler reports the
 * outcome using unsyncedRecords, which that method refills.
 */
package evtenia.net.mls.activity.main.mine;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.widget.ChoiceDialog;
import evtenia.net.mls.activity.main.homepage.MyRecordActivity;
import evtenia.net.mls.activity.main.mine.mypost.DiscussActivity;
import evtenia.net.mls.activity.main.mine.myquestion.QuestionActivity;
import evtenia.net.mls.activity.main.mine.mysign.MySignActivity;
import evtenia.net.mls.activity.main.mine.setting.SettingCenterActivity;
import evtenia.net.mls.activity.main.myfavorite.MyFavoriteActivity;
import evtenia.net.mls.db.DatabaseHelper;
import evtenia.net.mls.db.LearningRecordDao;
import evtenia.net.mls.model.record.LearningRecord;
import evtenia.net.mls.model.user.UserInfo;
import evtenia.net.mls.proto.message.request.ProgressProtos.ClassroomProgressProto;
import evtenia.net.mls.proto.message.request.ProgressProtos.ClassroomProgressProto.ChapterProgressProto;
import evtenia.net.mls.proto.message.request.ProgressProtos.ClassroomProgressProto.ChapterProgressProto;
import evtenia.net.mls.proto.message.request.ProgressProtos.ClassroomProgressProto;
import evtenia.net.mls.proto.message.request.UploadMessage.OfflineSyncRequest;
import evtenia.net.mls.proto.message.request.UploadMessage.OfflineSyncRequest;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseParser;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseStatus;
import evtenia.net.mls.utils.AppCacheManager;
import evtenia.net.mls.utils.CryptoUtils;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.ImageUploader;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.view.CircleImageView;

public class InformationActivity extends BaseActivity implements
		View.OnClickListener {

	MlsApplication app;
	private LinearLayout recordLayout;
	private LinearLayout postLayout;
	private LinearLayout questionLayout;
	private LinearLayout downloadLayout;
	private LinearLayout uploadLayout;
	private LinearLayout settingLayout;
	private LinearLayout exitLayout;
	private LinearLayout signLayout;
	private TextView usernameText;
	private TextView loginTimesText;
	private CircleImageView headImage;
	private Bitmap headBitmap;
	private BitmapUtils imageLoader;
	/**
	 * Set when the camera is chosen and read again in onActivityResult, so it must survive until
	 * the camera returns.
	 */
	private File tempPhotoFile;
	private LearningRecordDao recordDao;
	private UserInfo userInfo;
	/**
	 * Built once when the class loads, from the external storage root plus DCIM/Camera.
	 */
	private static final File dcimDir = new File(Environment
			.getExternalStorageDirectory() + "/DCIM/Camera");
	private long userId;
	/**
	 * Derived from the user id by cryptoUtils and sent with each head-image upload.
	 */
	String cacheKey;
	private CryptoUtils cryptoUtils = null;
	private String headUrl;
	// 头像上传状态，0:未更新，1:已更新
	private int headUploadState = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_infomation);
		// cryptoUtils has to exist before cacheKey is computed a few steps later.
		if (cryptoUtils == null) {
			cryptoUtils = CryptoUtils.getInstance(getApplicationContext());
		}
		app = (MlsApplication) this.getApplication();
		userInfo = app.getUserInfo();
		userId = userInfo.getUserId();
		cacheKey = cryptoUtils.getCacheKey(String.valueOf(userId));
		headUrl = userInfo.getHeadUrl();
		// The loader must be ready before initViews, because initHeadImage uses it straight away.
		if(imageLoader == null){
			imageLoader = AppCacheManager.getInstance(this)
					.getBitmapUtils();
		}
		recordDao = new LearningRecordDao(
				DatabaseHelper.getInstance(getApplicationContext()), app);
		initViews();
	}

	private void initViews() {
		initHeadImage();
		usernameText = (TextView) findViewById(R.id.username_infomation);
		loginTimesText = (TextView) findViewById(R.id.login_times_infomation);
		usernameText.setText(" " + userInfo.getName());
		loginTimesText.setText(" " + String.valueOf(userInfo.getLoginTimes()) + " ");
		recordLayout = (LinearLayout) findViewById(R.id.info_myrecord_lyt);
		postLayout = (LinearLayout) findViewById(R.id.info_mypost_lyt);
		questionLayout = (LinearLayout) findViewById(R.id.info_myquestion_lyt);
		downloadLayout = (LinearLayout) findViewById(R.id.info_download_manager_lyt);
		uploadLayout = (LinearLayout) findViewById(R.id.info_upload_record_lyt);
		settingLayout = (LinearLayout) findViewById(R.id.info_setting_lyt);
		exitLayout = (LinearLayout) findViewById(R.id.exit_Lyt);
		signLayout = (LinearLayout) findViewById(R.id.info_mysign_lyt);
		if(!AppConfig.isPostEnabled){
			postLayout.setVisibility(View.GONE);
		}
		headImage.setOnClickListener(this);
		recordLayout.setOnClickListener(this);
		postLayout.setOnClickListener(this);
		questionLayout.setOnClickListener(this);
		downloadLayout.setOnClickListener(this);
		uploadLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		exitLayout.setOnClickListener(this);
		signLayout.setOnClickListener(this);
	}

	private void initHeadImage() {
		headImage = (CircleImageView) findViewById(R.id.info_head_img);
		// "".endsWith(headUrl) is true only when headUrl is empty, so this branch runs for any
		// non-empty URL. An empty URL is skipped; a value like "/face.png" passes.
		if (headUrl != null && !"".endsWith(headUrl)) {
			// A relative stored path is prefixed with the image host, and the current user then
			// holds the full URL. A path that already holds the full URL is used as it is.
			String url = headUrl.startsWith("http://") ? headUrl
					: "http://" + AppConfig.serverHost + headUrl;
			app.getUserInfo().setHeadUrl(url);
			// Dropping both cache entries makes display fetch the image afresh instead of showing
			// an older picture stored under the same URL.
			imageLoader.clearMemoryCache(url);
			imageLoader.clearDiskCache(url);
			headUploadState = 1;
			imageLoader.display(headImage,url);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.info_head_img:
			showPhotoPickDialog();
			break;
		case R.id.info_myrecord_lyt:
			startActivity(MyRecordActivity.class);
			break;
		case R.id.info_mypost_lyt:
			startActivity(DiscussActivity.class);
			break;
		case R.id.info_myquestion_lyt:
			startActivity(QuestionActivity.class);
			break;
		case R.id.info_mysign_lyt:
			startActivity(MySignActivity.class);
			break;
		case R.id.info_download_manager_lyt:
			startActivity(MyFavoriteActivity.class);
			break;
		case R.id.info_upload_record_lyt:
			// Upload is attempted only when the record DAO reports online; otherwise an
			// explanatory dialog is shown.
			if (recordDao.isOnline()) {
				sendOfflineDate();
			} else {
				showNoUploadDialog();
			}
			break;
		case R.id.info_setting_lyt:
			startActivity(SettingCenterActivity.class);
			break;
		case R.id.exit_Lyt:
			// LOGOUT_DIALOG and its dialog come from BaseActivity through the platform's
			// showDialog.
			showDialog(LOGOUT_DIALOG);
			break;
		}
	}

	/**
	 * 显示照片选取方式
	 */
	private void showPhotoPickDialog() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.photo_pick_dialog, null);
		TextView contentText = (TextView) view
				.findViewById(R.id.select_course_dialog_content);
		TextView albumButton = (TextView) view
				.findViewById(R.id.phone_album_btn);
		TextView pictureButton = (TextView) view
				.findViewById(R.id.phone_picture_btn);
		contentText.setText(R.string.info_upload_head_title);
		final Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.setContentView(view);
		dialog.setCancelable(true);
		dialog.show();

		albumButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The choice dialog is cancelled before the picker opens, so it never stays behind
				// the launched app.
				dialog.cancel();
				try {
					Intent intent = getPhotoPickIntent();
					// Request code 1 marks a result that already carries the cropped bitmap and
					// goes straight to the upload branch.
					startActivityForResult(
							Intent.createChooser(intent, "\u9009\u62e9\u56fe\u7247"), 1);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(InformationActivity.this,
							"\u65e0\u6cd5\u4fdd\u5b58\u7167\u7247\uff0c\u8bf7\u68c0\u67e5SD\u5361\u662f\u5426\u6302\u8f7d", Toast.LENGTH_SHORT).show();
				}
			}
		});

		pictureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
				try {
					// The camera output folder is created if needed before the file inside it is
					// named.
					dcimDir.mkdirs();
					tempPhotoFile = new File(dcimDir, createPhotoFileName());
					Intent intent = getTakePickIntent(tempPhotoFile);
					// Request code 0 marks a raw camera shot, which onActivityResult then sends to
					// cropping.
					startActivityForResult(intent, 0);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(InformationActivity.this,
							"\u65e0\u6cd5\u4fdd\u5b58\u7167\u7247\uff0c\u8bf7\u68c0\u67e5SD\u5361\u662f\u5426\u6302\u8f7d", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				// The photo the camera saved to tempPhotoFile is sent to cropping, which reports
				// back under code 1.
				startCrop(tempPhotoFile);
				break;
			case 1:
				// Both the album path and the crop path ask for return-data, so the image comes
				// back inside these extras rather than as a file.
				Bundle extras = data.getExtras();
				if (extras != null) {
					// The previous head bitmap is recycled before the field is replaced; errors
					// during recycle are swallowed.
					if (headBitmap != null) {
						try {
							headBitmap.recycle();
						} catch (Exception e) {
						}
					}
					headBitmap = (Bitmap) extras.getParcelable("data");
					new AsyncTask() {
						@Override
						protected Object doInBackground(Object[] params) {
							// The empty byte array passed to execute arrives here unused, and
							// compressAndUpload works on headBitmap instead.
							return compressAndUpload((byte[][]) params);
						}

						@Override
						protected void onPostExecute(Object result) {
							onUploadResult((String) result);
						}

						/**
						 * 压缩和上传
						 */
						protected String compressAndUpload(
								byte[]... bitmapBytes) {
							// headBitmap is replaced by a copy resized through resizeBitmap to 320
							// by 320.
							headBitmap = evtenia.net.mls.utils.BitmapUtils.resizeBitmap(headBitmap, 320, 320);
							ByteArrayOutputStream stream = new ByteArrayOutputStream();
							// PNG is lossless, so the quality value of 100 has no effect on the
							// output.
							headBitmap.compress(Bitmap.CompressFormat.PNG, 100,
									stream);
							// This returns the server-side path of the image, or "0" on failure,
							// and the result is passed to onPostExecute on the UI thread.
							return ImageUploader.upload(AppConfig.uploadUrl,
									"face.png", stream.toByteArray(), cacheKey,
									"H");
						}

						@Override
						protected void onPreExecute() {
							// The wait dialog opens on the UI thread before the background work
							// starts, and onUploadResult closes it.
							showClockWaitDialog(R.string.uploading);
							super.onPreExecute();
						}

						/**
						 * 上传结果
						 * 
						 * @param result
						 *            服务器返回的头像路径，"0"表示失败
						 */
						protected void onUploadResult(String result) {
							closeDialog();
							if ("0".equals(result)) {
								Toast.makeText(getApplicationContext(),
										"\u5934\u50cf\u4e0a\u4f20\u5931\u8d25", Toast.LENGTH_LONG).show();
								headUploadState = 0;
							} else {
								Toast.makeText(getApplicationContext(),
										"\u5934\u50cf\u4e0a\u4f20\u6210\u529f ", Toast.LENGTH_LONG).show();
								// The server returns a path relative to the host, so the full URL
								// is built the same way initHeadImage builds it.
								final String url = "http://"
										+ AppConfig.serverHost + result;
								app.getUserInfo().setHeadUrl(url);
								imageLoader.clearMemoryCache(url);
								imageLoader.clearDiskCache(url);
								headUploadState = 1;
								Handler handler = new Handler();
								// The new image is displayed after a one-second delay, using the
								// URL whose cache entries were just cleared.
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										imageLoader.display(headImage, url);
									}
								}, 1000);
							}
						}
					}.execute(new byte[][] {});
				}
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * This handler is created with the activity, so its toasts run on the thread that built the
	 * activity.
	 */
	private final Handler syncHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// A "what" value of 2 means the server accepted the sync. Any other value, which
			// sendOfflineDate's onError sends as 3, shows a fixed text with the number of unsynced
			// records in it.
			if (2 == msg.what) {
				Toast.makeText(getApplicationContext(),
						R.string.upload_offline_progress_success_hint,
						Toast.LENGTH_SHORT).show();
			} else {
				// The count comes from the list that sendOfflineDate last filled, so it matches
				// the attempt that just failed.
				String string = "\u7531\u4e8e\u7f51\u7edc\u539f\u56e0\uff0c\u7f51\u7edc\u6062\u590d\u540e\u540c\u6b65\u5b66\u4e60\u8bb0\u5f55\u3002\u6709" + unsyncedRecords.size()
						+ "\u6761\u5b66\u4e60\u8bb0\u5f55\u672a\u540c\u6b65\u3002";
				Toast.makeText(getApplicationContext(), string,
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Filled by sendOfflineDate and read by syncHandler; cleared at the start of each attempt.
	 */
	List<LearningRecord> unsyncedRecords = new ArrayList<LearningRecord>();

	/**
	 * 发送离线数据
	 */
	public void sendOfflineDate() {
		try {
			UserInfo userInfo = app.getUserInfo();
			// The list is cleared before querying so records from an earlier attempt are not
			// counted twice.
			unsyncedRecords.clear();
			List<LearningRecord> parentRecords = recordDao.queryUnsynced();
			unsyncedRecords.addAll(parentRecords);
			List<ClassroomProgressProto> classrooms = new ArrayList<ClassroomProgressProto>();
			// Each unsynced record stands for one classroom, and its chapter rows are loaded by
			// classroom id and nested inside it.
			for (LearningRecord parent : parentRecords) {
				List<ChapterProgressProto> chapters = new ArrayList<ChapterProgressProto>();
				List<LearningRecord> children = recordDao
						.queryChildRecords(parent.getClassroomId());
				for (LearningRecord c : children) {
					ChapterProgressProto.Builder chapterProgressBuilder = ChapterProgressProto
							.newBuilder();
					chapterProgressBuilder.setChapterId(c.getChapterId());
					chapterProgressBuilder
							.setChapterTitle(c.getChapterTitle());
					chapterProgressBuilder.setStartDate(c.getStartDate());
					chapterProgressBuilder.setStudyTime(c.getTime());
					// A chapter with no finish date is sent as "D" rather than leaving the field
					// unset.
					if (null != c.getFinishDate()) {
						chapterProgressBuilder.setFinishDate(c.getFinishDate());
					} else {
						chapterProgressBuilder.setFinishDate("D");
					}
					ChapterProgressProto build = chapterProgressBuilder.build();
					chapters.add(build);
				}
				ClassroomProgressProto.Builder classroomProgressBuilder = ClassroomProgressProto
						.newBuilder();
				classroomProgressBuilder.addAllChapters(chapters);
				classroomProgressBuilder.setClassroomId(parent.getClassroomId());
				// The parent's timestamp becomes the classroom's lastTime.
				classroomProgressBuilder.setLastTime(Long.valueOf(parent
						.getTimestamp()));
				ClassroomProgressProto classroomProgressProto = classroomProgressBuilder
						.build();
				classrooms.add(classroomProgressProto);
			}
			OfflineSyncRequest.Builder scormEnvelope = OfflineSyncRequest
					.newBuilder();
			scormEnvelope.addAllClassrooms(classrooms);
			// The request carries the session id and user id of the current user along with the
			// classrooms.
			scormEnvelope.setSessionId(userInfo.getSessionId());
			scormEnvelope.setUserId(userInfo.getUserId());
			OfflineSyncRequest syncRequest = scormEnvelope.build();
			HttpTask httpTask = new HttpTask(AppConfig.offlineSyncUrl, null);
			httpTask.setRequestData(syncRequest.toByteArray());
			httpTask.setCallback(new RequestCallback() {
				@Override
				public void onFinish(byte[] result) {
					try {
						// A null reply ends quietly: nothing is deleted and no toast is shown.
						if (null == result) {
							return;
						}

						ResponseStatus status = ResponseParser.parseFrom(
								result).getStatus();
						// Local records are deleted only when the server answers with code 1; any
						// other code leaves them for a later upload and shows nothing.
						if (status.getCode() == 1) {
							recordDao.deleteSynced();
							syncHandler.sendEmptyMessage(2);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onError() {
					// A transport error sends message 3, which shows the unsynced-count toast.
					syncHandler.sendEmptyMessage(3);
				}

				@Override
				public void onCancel() {
				}
			});
			httpTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ================================Bitmap Utils=======================================
	public static Intent getPhotoPickIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		// These extras ask the picking app to crop to a 1:1 square of 80 by 80 and to return the
		// bitmap in the "data" extra that onActivityResult reads.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 80);
		intent.putExtra("outputY", 80);
		intent.putExtra("return-data", true);
		return intent;
	}

	private String createPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// The quoted part is a literal prefix; the rest is the current time down to the second,
		// and ".jpg" is added after it.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'MLEARN_IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	public static Intent getTakePickIntent(File f) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
		// EXTRA_OUTPUT makes the camera write the full photo to this file instead of returning a
		// thumbnail.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
		return intent;
	}

	/**
	 * 剪切图片
	 * 
	 * @param file
	 *            拍照得到的图片文件
	 */
	protected void startCrop(File file) {
		try {
			Uri uri = Uri.fromFile(file);
			// A missing crop activity is silently ignored, so the new photo is then never
			// uploaded.
			startActivityForResult(getCropImageIntent(uri), 1);
		} catch (ActivityNotFoundException e) {
		}
	}

	public static Intent getCropImageIntent(Uri photoUri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(photoUri, "image/*");
		// These extras match getPhotoPickIntent, so both paths deliver a square 80 by 80 bitmap
		// under "data" with request code 1.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 80);
		intent.putExtra("outputY", 80);
		intent.putExtra("return-data", true);
		return intent;
	}

	/**
	 * 显示不允许上传对话框
	 */
	private void showNoUploadDialog() {
		final ChoiceDialog dialog = new ChoiceDialog(this,
				R.layout.select_course_dialog);
		TextView contentText = (TextView) dialog
				.findViewById(R.id.select_course_dialog_content);
		contentText.setText(R.string.no_upload_hint);
		Button cancelBtn = (Button) dialog.findViewById(R.id.cancel_btn);
		// With the cancel button hidden, the submit button is the only way to close the dialog
		// apart from the system's own dismiss.
		cancelBtn.setVisibility(View.GONE);
		dialog.setButtonClickListener(R.id.submit_btn, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
			}
		});
		dialog.show();
	}
}
