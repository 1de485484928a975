/*
 * Holds a single int uceId, which reads 0 until set.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.exam;

public class ExamEnterBean {
    private int uceId;

    public int getUceId() {
        return uceId;
    }

    public void setUceId(int uceId) {
        this.uceId = uceId;
    }
}
