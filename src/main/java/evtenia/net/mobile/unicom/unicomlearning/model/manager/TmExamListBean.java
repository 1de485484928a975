package evtenia.net.mobile.unicom.unicomlearning.model.manager;

import java.util.List;

public class TmExamListBean {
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
        private String examName;
        private boolean isPutout;

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public boolean isIsPutout() {
            return isPutout;
        }

        public void setIsPutout(boolean isPutout) {
            this.isPutout = isPutout;
        }
    }
}
