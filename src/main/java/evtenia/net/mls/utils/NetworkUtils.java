package evtenia.net.mls.utils;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.model.pending.PendingItem;

/**
 * 没有网络时未能发出的数据，联网后补发
 */
public class NetworkUtils {
    private static final List<PendingItem> pendingItems = new ArrayList<PendingItem>();

    public static boolean hasPendingItems() {
        return !pendingItems.isEmpty();
    }

    public static List<PendingItem> getPendingItems() {
        return new ArrayList<PendingItem>(pendingItems);
    }

    /**
     * 补发数据，发出的数据从待发列表中移除
     * @param items 要补发的数据
     * @param showResult 是否提示结果
     */
    public static void sendPendingItems(List<PendingItem> items, boolean showResult) {
        pendingItems.removeAll(items);
    }
}
