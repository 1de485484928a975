package evtenia.net.mobile.unicom.unicomlearning.model.version;

public class OpenLearnerMobileBean {
    private String PListSavePath;
    private String content;
    private boolean isUpdate;
    private int versionNum;

    public String getPListSavePath() {
        return PListSavePath;
    }

    public void setPListSavePath(String PListSavePath) {
        this.PListSavePath = PListSavePath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }
}
