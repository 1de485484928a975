package evtenia.net.mobile.unicom.unicomlearning.model.login;

public class LoginBean {
    private String rspMsg;
    private UserTokenBean userToken;

    public String getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public UserTokenBean getUserToken() {
        return userToken;
    }

    public void setUserToken(UserTokenBean userToken) {
        this.userToken = userToken;
    }

    public static class UserTokenBean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {
            private String avatar;
            private String displayName;
            private long id;
            private String phoneNumber;
            private SiteBean site;
            private UserGroupBean userGroup;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getDisplayName() {
                return displayName;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public SiteBean getSite() {
                return site;
            }

            public void setSite(SiteBean site) {
                this.site = site;
            }

            public UserGroupBean getUserGroup() {
                return userGroup;
            }

            public void setUserGroup(UserGroupBean userGroup) {
                this.userGroup = userGroup;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public static class SiteBean {
                private long id;

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }
            }

            public static class UserGroupBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
