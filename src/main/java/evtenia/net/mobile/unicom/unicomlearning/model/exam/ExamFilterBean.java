/*
 * Collects exam list filter and sort values as nine String fields with plain accessors and no
 * checks. Each field is null until set. ExamSubjectFilterBean has the same nine fields plus
 * subject and user ids, but the two classes share no supertype, so a field added to one does not
 * appear in the other.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.exam;

public class ExamFilterBean {
    private String enrollType;
    private String examWh;
    /**
     * The field and its accessors keep the spelling examSatus, so anything that maps beans by
     * property name sees that name.
     */
    private String examSatus;
    private String orderType;
    private String orderDesc;
    private String examName;
    private String offeringId;
    private String epType;
    private String sort;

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
}
