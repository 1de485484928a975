package evtenia.net.mobile.unicom.unicomlearning.model.template;

public class PortalTemplateDefaultBean {
    private UserGroupBean userGroup;

    public UserGroupBean getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(UserGroupBean userGroup) {
        this.userGroup = userGroup;
    }

    public static class UserGroupBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
