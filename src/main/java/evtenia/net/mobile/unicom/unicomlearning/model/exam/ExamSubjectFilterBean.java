/*
 * Collects subject-scoped exam filter and sort values as twelve String fields with plain accessors
 * and no checks. It repeats the nine fields of ExamFilterBean rather than inheriting them, and
 * adds subjectId, subjectGroupId and userId. Every field starts as null, and setters store
 * whatever they are given.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.exam;

public class ExamSubjectFilterBean {
    private String enrollType;
    private String examWh;
    private String examSatus;
    private String orderType;
    private String orderDesc;
    private String examName;
    private String offeringId;
    private String epType;
    /**
     * Subject and subject group ids are independent fields, and nothing here requires one when the
     * other is set.
     */
    private String subjectId;
    private String subjectGroupId;
    private String sort;
    /**
     * userId appears only in this filter, not in ExamFilterBean.
     */
    private String userId;

    public String getEnrollType() {
        return enrollType;
    }

    public void setEnrollType(String enrollType) {
        this.enrollType = enrollType;
    }

    public String getExamWh() {
        return examWh;
    }

    public void setExamWh(String examWh) {
        this.examWh = examWh;
    }

    public String getExamSatus() {
        return examSatus;
    }

    public void setExamSatus(String examSatus) {
        this.examSatus = examSatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getOfferingId() {
        return offeringId;
    }

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }

    public String getEpType() {
        return epType;
    }

    public void setEpType(String epType) {
        this.epType = epType;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * The accessors for the three extra fields sit after getSort, out of declaration order, which
     * has no effect on behavior.
     */
    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectGroupId() {
        return subjectGroupId;
    }

    public void setSubjectGroupId(String subjectGroupId) {
        this.subjectGroupId = subjectGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
