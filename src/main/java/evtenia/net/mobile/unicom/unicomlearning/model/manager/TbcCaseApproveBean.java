/*
 * Collects one approval decision as separate fields for the case id, pass flag, library flag, user
 * group, state and opinion, each exposed by a plain getter and setter with no validation.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.manager;

/**
 *  app 传给服务器的精彩案例审批数据bean
 */
public class TbcCaseApproveBean {

    /**
     * id and userGroupId are ints and read 0 until set, so an unset id cannot be told apart from a
     * real id of 0.
     */
    private int id;
    /**
     * isPass and approveState are set independently; nothing in the bean keeps the boolean and the
     * state text consistent with each other.
     */
    private boolean isPass;
    private boolean isLibrary;//只有当案例有入库权限是传true,没有则传false
    private int userGroupId;
    private String approveState;
    private String approveOpinion;

    public String getApproveState() {
        return approveState;
    }

    public void setApproveState(String approveState) {
        this.approveState = approveState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsPass() {
        return isPass;
    }

    public void setIsPass(boolean isPass) {
        this.isPass = isPass;
    }

    public boolean isIsLibrary() {
        return isLibrary;
    }

    public void setIsLibrary(boolean isLibrary) {
        this.isLibrary = isLibrary;
    }

    public int getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(int userGroupId) {
        this.userGroupId = userGroupId;
    }

    public String getApproveOpinion() {
        return approveOpinion;
    }

    public void setApproveOpinion(String approveOpinion) {
        this.approveOpinion = approveOpinion;
    }
}
