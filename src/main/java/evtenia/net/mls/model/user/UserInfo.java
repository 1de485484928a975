package evtenia.net.mls.model.user;

import android.content.Context;

import java.io.Serializable;

import evtenia.net.mls.MlsApplication;

/**
 * 已登录用户信息
 */
public class UserInfo implements Serializable {
    private long userId;
    private String name;
    private String password;
    private String encodedName;
    private String encodedPassword;
    private long siteId;
    private String siteName;
    private String token;
    private String realName;
    private long departmentId;
    private String departmentName;
    private int roleFlag;
    private String headUrl;
    private boolean login;
    private String loginTime;
    private int loginTimes;
    private String sessionId;
    private String infoFlag;
    private int studyPage;
    private int unreadCount;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEncodedName(String encodedName) {
        this.encodedName = encodedName;
    }

    public void setEncodedPassword(String encodedPassword) {
        this.encodedPassword = encodedPassword;
    }

    public long getSiteId() {
        return siteId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setRoleFlag(int roleFlag) {
        this.roleFlag = roleFlag;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public int getLoginTimes() {
        return loginTimes;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getInfoFlag() {
        return infoFlag;
    }

    public void setStudyPage(int studyPage) {
        this.studyPage = studyPage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void decrementUnreadCount() {
        unreadCount--;
    }

    /**
     * 从配置中重新读取未读消息条数（消息推送服务写入"unicomMsgCountA"）
     */
    public void loadUnreadCount() {
        unreadCount = MlsApplication.getContextInstance()
                .getSharedPreferences("data", Context.MODE_PRIVATE).getInt("unicomMsgCountA", 0);
    }
}
