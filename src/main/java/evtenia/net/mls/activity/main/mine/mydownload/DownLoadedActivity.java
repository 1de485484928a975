/*
 * Shows the finished downloads and passes on study progress reported back by a launched screen.
 * onCreate builds the list and the DAOs and registers a receiver for the download service
 * broadcast. Both onResume and a what == 2 broadcast reload the downloaded DownloadInfo and Course
 * lists from CourseDao into the same list objects the adapter holds. onActivityResult reads the
 * played time and either stores a LearningRecord locally when offline or sends it through
 * updateProgressRequest when online.
 */
package evtenia.net.mls.activity.main.mine.mydownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.dao.CourseDao;
import evtenia.net.mls.db.DatabaseHelper;
import evtenia.net.mls.db.LearningRecordDao;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.model.download.DownloadInfo;
import evtenia.net.mls.model.record.LearningRecord;
import evtenia.net.mls.protocol.message.request.ProgressUpdateProto.ProgressUpdateRequest;
import evtenia.net.mls.protocol.message.request.ProgressUpdateProto.ProgressUpdateRequest;
import evtenia.net.mls.protocol.message.response.ProgressResponseProtos.ProgressResponse;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseStatus;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;

public class DownLoadedActivity extends BaseActivity {
	ListView listView;
	DownloadingAdapter adapter = null;
	DownLoadedInfoReceiver receiver;

	private CourseDao dataManager;
	private LearningRecordDao progressManager;
	private MlsApplication app;
	/**
	 * Backs the adapter. It is cleared and refilled in place, never replaced, so
	 * notifyDataSetChanged is enough for the ListView to show new rows.
	 */
	private List<DownloadInfo> downloadedList = new ArrayList<DownloadInfo>();
	/**
	 * Kept in step with downloadedList on every reload, though the adapter shows only
	 * downloadedList.
	 */
	private List<Course> courseList = new ArrayList<Course>();
	private CourseDao courseManager;
	private LinearLayout emptyView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_downloaded);
		initWidget();
		app = (MlsApplication) getApplication();
		dataManager = new CourseDao(DatabaseHelper.getInstance(app), app);
		progressManager = new LearningRecordDao(DatabaseHelper.getInstance(app), app);
		courseManager = new CourseDao(DatabaseHelper.getInstance(app), app);
		IntentFilter intentFilter = new IntentFilter("evtenia.net.mls.service.DownloadService");
		receiver = new DownLoadedInfoReceiver();
		registerReceiver(receiver, intentFilter);
	}

	public void initWidget() {
		emptyView = (LinearLayout) findViewById(R.id.downloaded_list_empty);
		listView = (ListView) findViewById(R.id.downloaded_listview);
		adapter = new DownloadingAdapter(this, downloadedList);
		listView.setAdapter(adapter);
		// The empty layout appears whenever the adapter has no rows, so no separate visibility
		// toggling is needed.
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
			}
		});
	}

	@Override
	protected void onResume() {
		List<DownloadInfo> list = dataManager.getDownloadedList();
		List<Course> list1 = dataManager.getDownloadedCourses();
		// An empty query result empties the lists, so the empty view shows.
		downloadedList.clear();
		courseList.clear();
		downloadedList.addAll(list);
		courseList.addAll(list1);
		adapter.notifyDataSetChanged();
		super.onResume();
	}

	/**
	 * Scans the list and returns true at the first entry whose classroom and course ids both
	 * match; an empty list gives false.
	 */
	public boolean isDownlondInfoExist(long classroomId, long courseId) {
		boolean exists = false;
		for (DownloadInfo info : this.downloadedList) {
			if (info.getClassroomId() == classroomId && info.getCourseId() == courseId) {
				exists = true;
				break;
			}
		}

		return exists;
	}

	/**
	 * Registered in onCreate without a handler, so onReceive runs on the main thread and may touch
	 * the adapter directly. Only what == 2 triggers a reload; other broadcasts are ignored here.
	 */
	public class DownLoadedInfoReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context ctx, Intent intent) {
			int infoWhat = intent.getIntExtra("what", 0);
			if (infoWhat == 2) {
				List<DownloadInfo> list = dataManager.getDownloadedList();
				List<Course> list1 = dataManager.getDownloadedCourses();
				downloadedList.clear();
				courseList.clear();
				downloadedList.addAll(list);
				courseList.addAll(list1);
				adapter.notifyDataSetChanged();
			}

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			// 更新学习进度：离线时保存到本地，在线时提交到服务器
			int timestamp = data.getIntExtra("timestamp", 0);
			int time = data.getIntExtra("time", 0);
			long classroomId = data.getLongExtra("classroomid", 0);
			long chapterId = data.getLongExtra("chapterId", 0);
			Log.d("onActivityResult", "onActivityResult timestamp:" + timestamp + "  time:" + time + "  classroomId:"
					+ classroomId + " chapterId:" + chapterId);
			// Offline, the record goes to local storage through LearningRecordDao; online, it is
			// sent to the server at once and not stored locally.
			if (MlsApplication.isOffline) {
				if (time != 0) {
					LearningRecord lr = new LearningRecord();
					lr.setClassroomId(classroomId);
					lr.setChapterId(chapterId);
					lr.setTime(time);
					lr.setTimestamp(timestamp);
					progressManager.save(lr);
				}
			} else {
				if (time != 0) {
					updateProgressRequest(time, timestamp, chapterId, classroomId);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Builds a ProgressUpdateRequest from the four values, serializes it to bytes and posts it
	 * with HttpTask. The callback runs when the task finishes and only shows a toast; a failure is
	 * not saved locally.
	 */
	public void updateProgressRequest(int time, int timeStamp, long chapterId, long classroomId) {

		try {
			ProgressUpdateRequest.Builder b = ProgressUpdateRequest.newBuilder();
			b.setClassroomId(classroomId);
			b.setChapterId(chapterId);
			b.setTime(time);
			b.setTimestamp(timeStamp);

			ProgressUpdateRequest req = b.build();

			HttpTask task = new HttpTask(AppConfig.UPDATE_PROGRESS_URL, null);
			task.setRequestData(req.toByteArray());
			task.setCallback(new RequestCallback() {
				@Override
				public void onFinish(byte[] data) {
					try {
						ProgressResponse resp_ = ProgressResponse.parseFrom(data); // --通过data
																			// 反序列化
																			// 生成
																			// ProgressResponse类
						ResponseStatus status_ = resp_.getStatus();
						// Code 1 shows the success message. Code 10 shows the overtime message, and
						// any other code shows the update-failure message.
						if (status_.getCode() == 1) { // 更新成功
							Toast.makeText(DownLoadedActivity.this, "课程进度更新成功", Toast.LENGTH_SHORT).show();
						} else {
							if ((10 == status_.getCode())) {
								Toast.makeText(DownLoadedActivity.this, R.string.downloading_overtime,
										Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(DownLoadedActivity.this, R.string.update_pro_fail, Toast.LENGTH_LONG).show();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onError() {
					Toast.makeText(DownLoadedActivity.this, R.string.update_pro_fail, Toast.LENGTH_LONG).show();
				}

				@Override
				public void onCancel() {
				}

			});
			task.execute(DownLoadedActivity.this);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(DownLoadedActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
		}

	}
}
