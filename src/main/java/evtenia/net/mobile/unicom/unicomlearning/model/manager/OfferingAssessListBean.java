package evtenia.net.mobile.unicom.unicomlearning.model.manager;

import java.util.List;

public class OfferingAssessListBean {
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
        private long id;
        private boolean isPublished;
        private String name;
        private PaperBean paper;
        private int totalAnswer;
        private String totalAvg;
        private String totalEnrolled;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public boolean isIsPublished() {
            return isPublished;
        }

        public void setIsPublished(boolean isPublished) {
            this.isPublished = isPublished;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public PaperBean getPaper() {
            return paper;
        }

        public void setPaper(PaperBean paper) {
            this.paper = paper;
        }

        public int getTotalAnswer() {
            return totalAnswer;
        }

        public void setTotalAnswer(int totalAnswer) {
            this.totalAnswer = totalAnswer;
        }

        public String getTotalAvg() {
            return totalAvg;
        }

        public void setTotalAvg(String totalAvg) {
            this.totalAvg = totalAvg;
        }

        public String getTotalEnrolled() {
            return totalEnrolled;
        }

        public void setTotalEnrolled(String totalEnrolled) {
            this.totalEnrolled = totalEnrolled;
        }

        public static class PaperBean {
            private long id;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }
        }
    }
}
