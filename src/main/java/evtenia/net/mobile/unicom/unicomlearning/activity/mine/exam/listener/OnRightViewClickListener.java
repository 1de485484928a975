/*
 * Callback that receives the chosen ExamFilterBean when the right-hand view is clicked.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.listener;

import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;

/**
 * 右侧视图点击回调
 */

public interface OnRightViewClickListener {
    void onRightViewClick(ExamFilterBean filterBean);
}
