package evtenia.net.mobile.unicom.unicomlearning.model.course;

public class ActivityMyReviewCaseBean {

    public static class ContentBean {
        private AuthorBean author;
        private long createdDate;
        private InfoBean info;
        private String origin;
        private UgcActivityCategoryBean ugcActivityCategory;

        public AuthorBean getAuthor() {
            return author;
        }

        public void setAuthor(AuthorBean author) {
            this.author = author;
        }

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public UgcActivityCategoryBean getUgcActivityCategory() {
            return ugcActivityCategory;
        }

        public void setUgcActivityCategory(UgcActivityCategoryBean ugcActivityCategory) {
            this.ugcActivityCategory = ugcActivityCategory;
        }

        public static class AuthorBean {
            private String displayName;

            public String getDisplayName() {
                return displayName;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }
        }

        public static class InfoBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class UgcActivityCategoryBean {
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
