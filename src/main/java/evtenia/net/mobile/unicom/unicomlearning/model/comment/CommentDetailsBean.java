package evtenia.net.mobile.unicom.unicomlearning.model.comment;

public class CommentDetailsBean {
    private boolean canEdit;
    private boolean userPraise;

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isUserPraise() {
        return userPraise;
    }

    public void setUserPraise(boolean userPraise) {
        this.userPraise = userPraise;
    }
}
