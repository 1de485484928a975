package evtenia.net.mobile.unicom.unicomlearning.model.manager;

import java.util.List;

public class TmScoresBean {
    private List<ContentBean> content;
    private boolean first;
    private boolean last;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public static class ContentBean {
        private String scoreState;
        private UserBean user;

        public String getScoreState() {
            return scoreState;
        }

        public void setScoreState(String scoreState) {
            this.scoreState = scoreState;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {
            private String displayName;
            private String phoneNumber;
            private UserGroupBean userGroup;
            private String username;

            public String getDisplayName() {
                return displayName;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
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

            public static class UserGroupBean {
                private String namePath;

                public String getNamePath() {
                    return namePath;
                }

                public void setNamePath(String namePath) {
                    this.namePath = namePath;
                }
            }
        }
    }
}
