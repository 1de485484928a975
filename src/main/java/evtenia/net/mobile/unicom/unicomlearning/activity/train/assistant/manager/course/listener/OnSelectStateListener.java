package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.listener;

public interface OnSelectStateListener<T> {
    /**
     * 当选择的状态改变时回调
     *
     * @param isSelectAll 是否全选
     * @param selectList 选中的数据
     */
    void OnSelectStateChanged(boolean isSelectAll, T selectList);
}
