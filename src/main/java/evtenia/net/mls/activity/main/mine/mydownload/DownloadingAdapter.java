package evtenia.net.mls.activity.main.mine.mydownload;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.dao.CourseDao;
import evtenia.net.mls.model.download.DownloadInfo;

/**
 * 正在下载列表
 */
public class DownloadingAdapter extends TwoLineAdapter<DownloadInfo> {

    public DownloadingAdapter(Context context, List<DownloadInfo> list) {
        super(context);
        // Shares the caller's list, so notifyDataSetChanged shows the caller's later changes.
        items = list;
    }

    @Override
    protected String getTitle(DownloadInfo item) {
        return item.getChapterName();
    }

    @Override
    protected String getSubtitle(DownloadInfo item) {
        return item.getState() == CourseDao.STATE_DOWNLOADING ? "下载中" : "已完成";
    }
}
