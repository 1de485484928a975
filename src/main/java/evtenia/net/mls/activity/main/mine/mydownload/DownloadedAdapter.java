package evtenia.net.mls.activity.main.mine.mydownload;

import android.content.Context;

import java.util.List;

import evtenia.net.mls.activity.main.base.adapter.TwoLineAdapter;
import evtenia.net.mls.utils.download.model.DownloadItem;

/**
 * 已下载列表
 */
public class DownloadedAdapter extends TwoLineAdapter<DownloadItem> {

    public DownloadedAdapter(Context context, List<DownloadItem> downloadItems) {
        super(context);
        items.addAll(downloadItems);
    }

    @Override
    protected String getTitle(DownloadItem item) {
        return "下载 " + item.getDownloadId();
    }

    @Override
    protected String getSubtitle(DownloadItem item) {
        return "";
    }

    public void setDownloadItems(List<DownloadItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
