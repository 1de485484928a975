package evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass.listener;

/**
 * 点击时排序
 */


public interface OnSortFilterClickListener {
    /**
     * 点击
     */
    void onSortClick(String field, String order);
}
