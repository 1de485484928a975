/*
 * Single-method listener that reports a chosen class by its id and name.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass.callback;

public interface TrainClassCallback {
    void onItemChosen(String classId,String className);
}
