package evtenia.net.mobile.unicom.unicomlearning.model.manager;

public class TmCourseTeacherBean {
    private int id;
    private String name;
    private String photo;
    private String teacherType;
    private UserBean user;
    private String workDept;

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(String teacherType) {
        this.teacherType = teacherType;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getWorkDept() {
        return workDept;
    }

    public void setWorkDept(String workDept) {
        this.workDept = workDept;
    }

    public static class UserBean {
        private UserGroupBean userGroup;

        public UserGroupBean getUserGroup() {
            return userGroup;
        }

        public void setUserGroup(UserGroupBean userGroup) {
            this.userGroup = userGroup;
        }

        public static class UserGroupBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
