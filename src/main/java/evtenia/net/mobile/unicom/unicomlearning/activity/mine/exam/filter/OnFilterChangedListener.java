/*
 * Callback for handing a changed exam filter to whatever applies it.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.filter;

import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;

public interface OnFilterChangedListener {
    void onFilterChanged(ExamFilterBean filterType);
}
