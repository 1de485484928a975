/*
 * Lists the chapters that are still downloading and keeps them current from download service
 * broadcasts. onResume reads the downloading DownloadInfo rows from CourseDao on an AsyncTask and
 * shows them. The registered receiver then adds, updates or removes entries in downloadingList by
 * course and chapter id as broadcasts arrive. The same list object backs the adapter throughout,
 * so every change ends with notifyDataSetChanged.
 */
package evtenia.net.mls.activity.main.mine.mydownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.dao.CourseDao;
import evtenia.net.mls.db.DatabaseHelper;
import evtenia.net.mls.model.download.DownloadInfo;
import evtenia.net.mls.utils.Logger;

public class DownLoadingActivity extends BaseActivity {
	ListView listView;
	DownloadingAdapter adapter;
	private DownLoadServiceReceiver receiver;
	private LayoutInflater inflater;

	private CourseDao queryManager;
	private LinearLayout emptyView;
	private MlsApplication app;
	private CourseDao dataManager;
	private List<DownloadInfo> downloadingList = new ArrayList<DownloadInfo>();
	DecimalFormat sizeFormat = new DecimalFormat("#0.0");
	AsyncTask<Void, Void, List<DownloadInfo>> loadTask = null;
	/**
	 * Size of the last list shown from the database; a reload replaces the entries only when the
	 * new result is larger.
	 */
	private int lastCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_downloading);
		app = (MlsApplication) getApplication();
		queryManager = new CourseDao(DatabaseHelper.getInstance(app), app);
		dataManager = new CourseDao(DatabaseHelper.getInstance(app), app);
		initWidget();
		// Registered for the whole life of the activity and unregistered in onDestroy.
		IntentFilter filter = new IntentFilter("evtenia.net.mls.service.DownloadService");
		receiver = new DownLoadServiceReceiver();
		registerReceiver(receiver, filter);

	}

	public void initWidget() {
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		emptyView = (LinearLayout) findViewById(R.id.downloading_list_empty);
		listView = (ListView) findViewById(R.id.downloading_listview);
		adapter = new DownloadingAdapter(this, downloadingList);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		readDownloadingTask();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiver != null)
			unregisterReceiver(receiver);
	}

	/**
	 * Returns the first entry for the course, whichever chapter it is, or null when none matches.
	 */
	public DownloadInfo getDownLoadInfoByIds(long courseId) {
		DownloadInfo tempVideo = null;
		for (DownloadInfo video : downloadingList) {
			if (video.getCourseId() == courseId) {
				tempVideo = video;
				break;
			}
		}
		return tempVideo;
	}

	/**
	 * Looks up one chapter's entry; a null result tells the receiver to add a new one.
	 */
	private DownloadInfo getDownLoadInfoByIds(long courseId, long chapterId) {
		for (DownloadInfo video : downloadingList) {
			if (video.getCourseId() == courseId && video.getChapterId() == chapterId) {
				return video;
			}
		}
		return null;
	}

	public class DownLoadServiceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context ctx, Intent intent) {
			int infoWhat = intent.getIntExtra("what", 0);
			// what == -1 changes nothing and also skips the adapter refresh.
			if (infoWhat == -1) {
				//not deal with
			} else {
				long chapterId = intent.getLongExtra("chapterId", 0);
				long courseId = intent.getLongExtra("courseId", 0);
				int fileLen = intent.getIntExtra("fileLen", 0);
				String savepath = intent.getStringExtra("savepath");
				String chapterName = intent.getStringExtra("chapterName");
				String courseName = intent.getStringExtra("courseName");
				String imagePath = intent.getStringExtra("imagePath");
				String period = intent.getStringExtra("period");
				DownloadInfo temp = getDownLoadInfoByIds(courseId, chapterId);
				// state defaults to 5 when the broadcast carries none.
				int state = intent.getIntExtra("state", 5);
				switch (infoWhat) {
				case 0:
					// Reads the same state extra again but with default 0, so a missing state
					// gives 0 here and 5 in case 1.
					int totalCount = intent.getIntExtra("state", 0);
					if (null == temp) {
						DownloadInfo di = new DownloadInfo();
						di.setChapterId(chapterId);
						di.setCourseId(courseId);
						di.setChapterName(chapterName);
						di.setCourseName(courseName);
						di.setSavePath(savepath);
						di.setFileLength(fileLen);
						di.setState(totalCount);
						di.setImagePath(imagePath);
						di.setPeriod(period);
						// New entries go to index 0 so the latest chapter is listed first.
						downloadingList.add(0, di);
					} else {
						temp.setState(totalCount);
						temp.setFileLength(fileLen);
						temp.setPeriod(period);
						temp.setImagePath(imagePath);
					}
					break;
				case 1:
					int downLoadSize = intent.getIntExtra("done", 0);
					// For what == 1, state 1 or 5 only updates the state. State 0 also updates
					// size, length, period and image, and other states leave an existing entry as
					// is. An unknown chapter is added at the top with state 5.
					if (null != temp && (state == 1 || state == 5)) {
						temp.setState(state);
					} else if (null != temp) {
						if (state == 0) {
							temp.setDownloadedSize(downLoadSize);
							temp.setFileLength(fileLen);
							temp.setPeriod(period);
							temp.setImagePath(imagePath);
							temp.setState(state);
						}
					} else {
						DownloadInfo di = new DownloadInfo();
						di.setChapterId(chapterId);
						di.setCourseId(courseId);
						di.setChapterName(chapterName);
						di.setCourseName(courseName);
						di.setSavePath(savepath);
						di.setDownloadedSize(downLoadSize);
						di.setFileLength(fileLen);
						di.setImagePath(imagePath);
						di.setPeriod(period);
						di.setState(5);
						downloadingList.add(0, di);
					}
					break;
				// what 2 and 3 remove the chapter's entry, and 4 sets its state to 4.
				case 2:
					// what 2 has no break and runs on into case 3.
					if (null != temp) {
						downloadingList.remove(temp);
					}
				case 3:
					if (null != temp) {
						downloadingList.remove(temp);
					}
					break;
				case 4:
					if (null != temp) {
						temp.setState(4);
					}
					break;
				default:
					break;
				}

				// Runs for every broadcast except what == -1, even when nothing in the list
				// changed.
				adapter.notifyDataSetChanged();
			}
		}

	}

	public void readDownloadingTask() {
		// doInBackground queries the database on a worker thread, then onPostExecute runs on the
		// main thread, where the list and views may be changed.
		new AsyncTask<Void, Void, List<DownloadInfo>>() {

			@Override
			protected void onPreExecute() {

			}

			@Override
			protected List<DownloadInfo> doInBackground(Void... v) {
				return queryDownloading(v);
			}

			@Override
			protected void onPostExecute(List<DownloadInfo> result) {
				showDownloadingList(result);
			}

			private List<DownloadInfo> queryDownloading(Void... v) {
				return dataManager.getDownloadingList();
			}

			protected void showDownloadingList(List<DownloadInfo> list) {
				if (listView.getEmptyView() == null) {
					listView.setEmptyView(emptyView);
				}

				if (list != null) {
					int count = list.size();
					// Example: with lastCount 3, a result of 3 rows leaves the screen as it is,
					// while a result of 4 replaces the entries and sets lastCount to 4. A shorter
					// result is never shown.
					if (count > lastCount) {
						int activeCount = 0;
						// Caps active downloads at two. Scanning in result order, the third and
						// later entries in state 0 are set to 5, so four such entries become 0, 0,
						// 5, 5.
						for (DownloadInfo item : list) {
							if (item.getState() == 0) {
								activeCount++;
								if (activeCount > 2) {
									item.setState(5);
								}
							}
						}

						lastCount = count;
						emptyView.setVisibility(View.GONE);
						downloadingList.clear();
						// Adding each item at index 0 reverses the result, so its last row is
						// shown first.
						for (DownloadInfo item : list) {
							Logger.debug(item.getChapterName() + " downLoading getState:" + item.getState());
							downloadingList.add(0, item);
						}
						adapter.notifyDataSetChanged();

					}

				}
			}
		}.execute();
	}
}
