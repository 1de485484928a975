package evtenia.net.mls.activity.main.learn.detailfragment.fragment;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import evtenia.net.mls.activity.main.WebViewAcitvity;
import evtenia.net.mls.activity.main.learn.detailfragment.DetailListFragment;
import evtenia.net.mls.activity.main.learn.detailfragment.listener.DataTransferListener;
import evtenia.net.mls.activity.main.mediaplayer.MP3PlayerActivity;
import evtenia.net.mls.dao.CourseDao;
import evtenia.net.mls.entity.course.ChapterItem;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.utils.DownloadManagerHelper;

/**
 * 课程章节页签：章节列表("chapterlist")，点击章节打开学习；下载整门课程
 */
public class ChapterFragment extends DetailListFragment<ChapterItem> {
    /** 页面状态消息的类型：不是0~4的都交给页面的状态处理 */
    private static final int STATE_TYPE = 5;

    public final Presenter presenter = new Presenter();

    /**
     * 打开章节：音频用播放器，其它在网页中学习
     */
    public class Presenter {
        public void showChapter(ChapterItem chapter) {
            if (chapter == null) {
                return;
            }
            Bundle current = new Bundle();
            current.putSerializable("chapter", chapter);
            ((DataTransferListener) getActivity()).transferData(current, 4, 0);
            String path = chapter.getLocalPath() != null ? chapter.getLocalPath() : chapter.getUrl();
            Intent intent = new Intent();
            if (path != null && path.toLowerCase().endsWith(".mp3")) {
                intent.setClass(getActivity(), MP3PlayerActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("chaTitle", chapter.getTitle());
            } else {
                intent.setClass(getActivity(), WebViewAcitvity.class);
                intent.putExtra("url", path);
            }
            intent.putExtra("parentChapterId", chapter.getChapterId());
            getActivity().startActivityForResult(intent, 1);
        }
    }

    @Override
    protected String getListKey() {
        return "chapterlist";
    }

    @Override
    protected String getItemTitle(ChapterItem item) {
        return item.getTitle();
    }

    @Override
    protected void onItemClick(ChapterItem item) {
        presenter.showChapter(item);
    }

    @Override
    protected String getEmptyText() {
        return "暂无章节";
    }

    /**
     * 重新显示课程的章节，并告诉页面加载结果：1 有章节，0 没有章节
     */
    public void loadChapters(long courseId) {
        showItems();
        Bundle state = new Bundle();
        state.putInt("loadingState", items.isEmpty() ? 0 : 1);
        ((DataTransferListener) getActivity()).transferData(state, STATE_TYPE, 0);
    }

    /**
     * 用系统下载管理器下载课程包，记入本地下载记录；下载完成后记为已下载
     */
    public void startDownload() {
        Course course = (Course) getActivity().getIntent().getSerializableExtra("currentCourse");
        final Context context = getActivity().getApplicationContext();
        final CourseDao courseDao = new CourseDao(context);
        String url = course.getDownloadUrl();
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(course.getName());
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        final long downloadId = DownloadManagerHelper.getInstance(context).getDownloadManager().enqueue(request);
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + "/" + fileName;
        courseDao.saveDownload(course, 0, course.getId(), course.getName(), downloadId, url, savePath);
        // 下载完成(离开页面后也一样)记为已下载，然后注销
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                    courseDao.markDone(downloadId);
                    context.unregisterReceiver(this);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Toast.makeText(getActivity(), "开始下载：" + course.getName(), Toast.LENGTH_SHORT).show();
    }
}
