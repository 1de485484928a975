package evtenia.net.mobile.unicom.unicomlearning.model.manager;

import java.util.List;

public class TrainTeacherBean {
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
        private String avgAssess;
        private int courseTimes;
        private int id;
        private String jobTitle;
        private String name;
        private String photo;
        private String teacherType;
        private String totalPeriod;
        private UserBean user;
        private String workDept;

        public String getAvgAssess() {
            return avgAssess;
        }

        public void setAvgAssess(String avgAssess) {
            this.avgAssess = avgAssess;
        }

        public int getCourseTimes() {
            return courseTimes;
        }

        public void setCourseTimes(int courseTimes) {
            this.courseTimes = courseTimes;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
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

        public String getTotalPeriod() {
            return totalPeriod;
        }

        public void setTotalPeriod(String totalPeriod) {
            this.totalPeriod = totalPeriod;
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
}
