package evtenia.net.mobile.unicom.unicomlearning.model.fans;

import java.util.List;

public class MyFollowerBean {
    private List<ContentBean> content;
    private boolean first;
    private boolean last;
    private int totalElements;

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

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public static class ContentBean {
        private BeFollowedBean beFollowed;

        public BeFollowedBean getBeFollowed() {
            return beFollowed;
        }

        public void setBeFollowed(BeFollowedBean beFollowed) {
            this.beFollowed = beFollowed;
        }

        public static class BeFollowedBean {
            private String avatar;
            private String firstName;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }
        }
    }
}
