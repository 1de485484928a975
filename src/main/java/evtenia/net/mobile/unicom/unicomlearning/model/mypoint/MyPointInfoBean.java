/*
 * Plain data holder for one user's point totals: a user id, a display name, an untyped status and
 * four integer sums (obtained, actual obtained, used, end-date). Every getter returns its field as
 * it is and every setter stores its argument, with no checks or derived values.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.mypoint;

/**
 * 我的积分
 */
public class MyPointInfoBean {

    private int userId;
    private int obtainScoreSum;
    private int obtainScoreActualSum;
    /**
     * Typed as Object, so it holds whatever value is assigned, including null, and getStatus
     * returns that same reference unconverted.
     */
    private Object status;
    private int usedScoreSum;
    private int endDateScoreSum;
    private String displayName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getObtainScoreSum() {
        return obtainScoreSum;
    }

    public void setObtainScoreSum(int obtainScoreSum) {
        this.obtainScoreSum = obtainScoreSum;
    }

    public int getObtainScoreActualSum() {
        return obtainScoreActualSum;
    }

    public void setObtainScoreActualSum(int obtainScoreActualSum) {
        this.obtainScoreActualSum = obtainScoreActualSum;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public int getUsedScoreSum() {
        return usedScoreSum;
    }

    public void setUsedScoreSum(int usedScoreSum) {
        this.usedScoreSum = usedScoreSum;
    }

    public int getEndDateScoreSum() {
        return endDateScoreSum;
    }

    public void setEndDateScoreSum(int endDateScoreSum) {
        this.endDateScoreSum = endDateScoreSum;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
