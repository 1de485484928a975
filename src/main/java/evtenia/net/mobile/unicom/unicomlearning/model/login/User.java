package evtenia.net.mobile.unicom.unicomlearning.model.login;

public class User {
    private long circleId;
    private String department;
    private String displayName;
    private String faceURL;
    private boolean haveCourses;
    private String lastLoginTime;
    private boolean login;
    private String mobilePhone;
    private String name;
    private String password;
    private long siteId;
    private String siteName;
    private String strEncPwd;
    private String strEncSite;
    private String strEncUser;
    private String strEncUserId;
    private String token;
    private boolean updateHeadImg;
    private int userGroupId;
    private String userGroupName;
    private long userId;
    private String username;

    public long getCircleId() {
        return circleId;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFaceURL() {
        return faceURL;
    }

    public void setFaceURL(String faceURL) {
        this.faceURL = faceURL;
    }

    public boolean isHaveCourses() {
        return haveCourses;
    }

    public void setHaveCourses(boolean haveCourses) {
        this.haveCourses = haveCourses;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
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

    public long getSiteId() {
        return siteId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getStrEncPwd() {
        return strEncPwd;
    }

    public void setStrEncPwd(String strEncPwd) {
        this.strEncPwd = strEncPwd;
    }

    public String getStrEncSite() {
        return strEncSite;
    }

    public void setStrEncSite(String strEncSite) {
        this.strEncSite = strEncSite;
    }

    public String getStrEncUser() {
        return strEncUser;
    }

    public void setStrEncUser(String strEncUser) {
        this.strEncUser = strEncUser;
    }

    public String getStrEncUserId() {
        return strEncUserId;
    }

    public void setStrEncUserId(String strEncUserId) {
        this.strEncUserId = strEncUserId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isUpdateHeadImg() {
        return updateHeadImg;
    }

    public void setUpdateHeadImg(boolean updateHeadImg) {
        this.updateHeadImg = updateHeadImg;
    }

    public int getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(int userGroupId) {
        this.userGroupId = userGroupId;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public void setUserGroupName(String userGroupName) {
        this.userGroupName = userGroupName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
