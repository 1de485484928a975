/*
 * Callback that receives a list item and its new checked state.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.listener;

public interface OnItemCheckedListener<T> {
  void onItemCheckedChanged(boolean isChecked, T item);
}
