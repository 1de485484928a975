package evtenia.net.mobile.unicom.unicomlearning.model.information;

import java.util.List;

public class InfoBaseBean {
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
        private long createdDate;
        private int id;
        private String name;
        private UserGroupBean userGroup;

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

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
