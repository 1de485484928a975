package evtenia.net.mobile.unicom.unicomlearning.model.comment;

import java.util.List;

public class CommentsTopicsBean {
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
        private String content;
        private String createdByAvatar;
        private String createdByDisplayName;
        private long createdDate;
        private int id;
        private boolean isLight;
        private boolean isSuperior;
        private boolean isTop;
        private String postingTime;
        private int praiseCount;
        private int replyCount;
        private String title;
        private boolean userPraise;
        private int viewCount;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatedByAvatar() {
            return createdByAvatar;
        }

        public void setCreatedByAvatar(String createdByAvatar) {
            this.createdByAvatar = createdByAvatar;
        }

        public String getCreatedByDisplayName() {
            return createdByDisplayName;
        }

        public void setCreatedByDisplayName(String createdByDisplayName) {
            this.createdByDisplayName = createdByDisplayName;
        }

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

        public boolean isIsLight() {
            return isLight;
        }

        public void setIsLight(boolean isLight) {
            this.isLight = isLight;
        }

        public boolean isIsSuperior() {
            return isSuperior;
        }

        public void setIsSuperior(boolean isSuperior) {
            this.isSuperior = isSuperior;
        }

        public boolean isIsTop() {
            return isTop;
        }

        public void setIsTop(boolean isTop) {
            this.isTop = isTop;
        }

        public String getPostingTime() {
            return postingTime;
        }

        public void setPostingTime(String postingTime) {
            this.postingTime = postingTime;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isUserPraise() {
            return userPraise;
        }

        public void setUserPraise(boolean userPraise) {
            this.userPraise = userPraise;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }
    }
}
