package evtenia.net.mls.activity.main.base.listener;

/**
 * 点击轮播页时回调当前页序号
 */
public interface DataViewClickListener {
    void onDataViewClick(int position);
}
