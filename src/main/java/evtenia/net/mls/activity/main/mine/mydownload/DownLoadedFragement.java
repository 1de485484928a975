/*
 * Fragment version of the downloaded list, showing DownloadItems from CourseDao with sizes, status
 * and percent filled in from completed downloads in the download manager. onResume loads both
 * lists on the main thread and merges them through loadDownloadedList. A download service
 * broadcast does the same work on a worker thread and hands the result to the handler, which swaps
 * in the new lists and a new adapter. A row click opens CourseDetailActivity for the matching
 * course, and the result copies a changed progress back into courseList.
 */
package evtenia.net.mls.activity.main.mine.mydownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.main.base.SearchableFragment;
import evtenia.net.mls.activity.main.learn.CourseDetailActivity;
import evtenia.net.mls.dao.CourseDao;
import evtenia.net.mls.db.DatabaseHelper;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.utils.DownloadManagerHelper;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.download.manager.DownloadQuery;
import evtenia.net.mls.utils.download.model.DownloadItem;

/**
 * Fragment form of the downloaded list. CourseDao items are merged with completed rows
 * from the download manager.
 */
public class DownLoadedFragement extends SearchableFragment {
	private DownLoadedInfoReceiver receiver;
	private ListView listView;
	private DownloadedAdapter adapter;
	private RelativeLayout layout;
	private LinearLayout emptyView;
	private CourseDao dataManager;
	private CourseDao courseManager;
	/**
	 * Replaced rather than refilled by onResume and the handler, so whoever replaces it must also
	 * pass the new list to the adapter.
	 */
	private List<DownloadItem> downloadItems = new ArrayList<DownloadItem>();
	private List<Course> courseList = new ArrayList<Course>();
	private MlsApplication app;
	private Course currentCourse;

	/**
	 * Message 10 is posted from the receiver's worker thread with the lists it built, so the
	 * fields, the adapter and ListView are touched only here, on the main thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 10:
				// The old lists are emptied before the fields are pointed at the worker's lists.
				Object[] lists = (Object[]) msg.obj;
				downloadItems.clear();
				courseList.clear();
				downloadItems = (List<DownloadItem>) lists[0];
				courseList = (List<Course>) lists[1];
				Logger.debug("QUERY_DOWNLOAD_PROGRESS" + downloadItems.size());
				// adapter is null only before onCreateView has run, so no list is bound before the
				// ListView exists.
				if (adapter != null) {
					adapter = new DownloadedAdapter(activity, downloadItems);
					listView.setAdapter(adapter);
				}
				break;

			default:
				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated once and reused. A reused layout is first detached from its old
		// parent, because a view that still has a parent cannot be added to another.
		if (layout != null) {
			ViewGroup parent = (ViewGroup) layout.getParent();
			if (parent != null) {
				parent.removeView(layout);
			}

		} else {
			layout = (RelativeLayout) inflater.inflate(R.layout.activity_downloaded, container, false);
			emptyView = (LinearLayout) layout.findViewById(R.id.downloaded_list_empty);
			listView = (ListView) layout.findViewById(R.id.downloaded_listview);

			adapter = new DownloadedAdapter(activity, downloadItems);
			listView.setAdapter(adapter);
			listView.setEmptyView(emptyView);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					// The row position indexes courseList directly, so row n opens course n, and
					// the two lists must be read in the same order.
					currentCourse = courseList.get(position);
					bundle.putSerializable("currentCourse", currentCourse);
					bundle.putInt("type", 0);
					intent.putExtras(bundle);
					intent.setClass(context, CourseDetailActivity.class);
					activity.startActivityForResult(intent, 1);
				}

			});

			app = (MlsApplication) activity.getApplication();
			dataManager = new CourseDao(DatabaseHelper.getInstance(app), app);
			courseManager = new CourseDao(DatabaseHelper.getInstance(app), app);

		}
		return layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Paired with the unregister in onDestroyView, so each created view holds one
		// registration.
		IntentFilter intentFilter = new IntentFilter("evtenia.net.mls.service.DownloadService");
		receiver = new DownLoadedInfoReceiver();
		activity.registerReceiver(receiver, intentFilter);
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshMemorySize();
		downloadItems = courseManager.getDownloadedItems();
		courseList = courseManager.getDownloadedCourses();
		// Fills in the fresh items' sizes and status in place before they are handed to the
		// adapter.
		loadDownloadedList(downloadItems);
		adapter.setDownloadItems(downloadItems);
	}

	/**
	 * Casts the host, so this fragment works only inside DownloadFragementActivity.
	 */
	private void refreshMemorySize() {
		((DownloadFragementActivity) getActivity()).showPhoneMemorySize();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (receiver != null)
			activity.unregisterReceiver(receiver);
	}

	public class DownLoadedInfoReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context ctx, Intent intent) {
			// The DAO queries and the cursor read run off the main thread; only the handler
			// message touches the UI.
			new Thread() {
				@Override
				public void run() {
					// Fresh lists are built here; the lists the adapter shows are left to the
					// handler, which swaps these in.
					List<DownloadItem> items = courseManager.getDownloadedItems();
					Logger.debug("size::" + items.size());
					List<Course> courses = courseManager.getDownloadedCourses();
					loadDownloadedList(items);
					handler.obtainMessage(10, new Object[] { items, courses }).sendToTarget();
				}
			}.start();
		}
	}

	/**
	 * 初始化下载列表
	 */
	private void loadDownloadedList(List<DownloadItem> downloadItems) {
		Logger.debug("initDownloadedList");
		// Only completed downloads are queried, so items whose download is still running keep
		// their stored values.
		DownloadQuery query = new DownloadQuery().setOnlyCompleted(true);
		Cursor cursor = DownloadManagerHelper.getInstance(activity).getDownloadManager().query(query);
		int idIndex = cursor.getColumnIndexOrThrow("_id");
		int statusIndex = cursor.getColumnIndexOrThrow("status");
		int totalIndex = cursor.getColumnIndexOrThrow("total_size");
		int soFarIndex = cursor.getColumnIndexOrThrow("bytes_so_far");
		// An empty result clears the list passed in, which may be the field or the worker's local
		// list.
		if (cursor.getCount() == 0)
			downloadItems.clear();
		else {
			while (cursor.moveToNext()) {
				long id = cursor.getLong(idIndex);
				long totalBytes = cursor.getLong(totalIndex);
				long progress = cursor.getLong(soFarIndex);
				int status = cursor.getInt(statusIndex);
				/** 进度数据 */
				int percent = DownloadManagerHelper.getProgressPercent(totalBytes, progress);

				// Items are matched by download id. Cursor rows with no matching item are skipped,
				// and several items with the same id are all updated.
				for (DownloadItem item : downloadItems) {
					if (id == item.getDownloadId()) {
						/** 下载Id */
						item.setDownloadId(id);
						/** 总共大小 */
						item.setTotalSize(totalBytes);
						/** 已经下载的大小 */
						item.setDownloadedSize(progress);
						/** 下载状态 */
						item.setStatus(status);
						/** 下载完成的百分比 */
						item.setPercent(percent);
					}
				}
			}
		}
		cursor.close();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			Course course_ = (Course) data.getSerializableExtra("currentCourse");
			// Progress is copied only to courses with the same id whose stored progress is set and
			// differs. The adapter is redrawn only when at least one course changed.
			boolean flag = false;
			for (Course c : courseList) {
				if (course_.getCourseId().equals(c.getCourseId())) {
					if (c.getProgress() != null && !course_.getProgress().equals(c.getProgress())) {
						flag = true;
						c.setProgress(course_.getProgress());
					}
				}
			}
			if (flag)
				adapter.notifyDataSetChanged();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
}
