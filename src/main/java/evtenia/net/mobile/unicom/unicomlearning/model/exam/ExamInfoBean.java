/*
 * Holds the settings for one exam: names, scoring thresholds, identifiers, key strings, timing
 * values and counters, each behind a plain getter and setter with no checks. The types are mixed:
 * scores and end time are Strings, exam time and enter end time are longs, and sequence and counts
 * are ints. Nothing here converts between these forms, so callers parse or format as needed.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.exam;

/**
 * 考试的话题信息的配置数据
 */
public class ExamInfoBean {

    /**
     * 考试名称
     */
    private String examName;
    /**
     * 模块名称
     */
    private String examDesc;
    /**
     * 考试模块配置
     */
    private String countmCode;
    /**
     * Primitive fields such as this one read 0 until set, so an unset value cannot be told apart
     * from a real zero.
     */
    private int examSeq;
    /**
     * Score values are stored as text, and no numeric parsing or range check happens here.
     */
    private String totalScore;
    private String lowLine;
    /**
     * Kept as a String here, while ExamEnterBean stores its uceId as an int.
     */
    private String uceId;
    private String publicKey;
    private String privateKey;
    private String etmCode;
    /**
     * examTime is a long but endTime is a String, so the caller must convert one before comparing
     * them.
     */
    private long examTime;
    private String endTime;
    private int onfocusCount;
    private int examCount;
    private long enterEndTime;

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamDesc() {
        return examDesc;
    }

    public void setExamDesc(String examDesc) {
        this.examDesc = examDesc;
    }

    public String getCountmCode() {
        return countmCode;
    }

    public void setCountmCode(String countmCode) {
        this.countmCode = countmCode;
    }

    public int getExamSeq() {
        return examSeq;
    }

    public void setExamSeq(int examSeq) {
        this.examSeq = examSeq;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getLowLine() {
        return lowLine;
    }

    public void setLowLine(String lowLine) {
        this.lowLine = lowLine;
    }

    public String getUceId() {
        return uceId;
    }

    public void setUceId(String uceId) {
        this.uceId = uceId;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getEtmCode() {
        return etmCode;
    }

    public void setEtmCode(String etmCode) {
        this.etmCode = etmCode;
    }

    public long getExamTime() {
        return examTime;
    }

    public void setExamTime(long examTime) {
        this.examTime = examTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getOnfocusCount() {
        return onfocusCount;
    }

    public void setOnfocusCount(int onfocusCount) {
        this.onfocusCount = onfocusCount;
    }

    public int getExamCount() {
        return examCount;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public long getEnterEndTime() {
        return enterEndTime;
    }

    public void setEnterEndTime(long enterEndTime) {
        this.enterEndTime = enterEndTime;
    }
}
