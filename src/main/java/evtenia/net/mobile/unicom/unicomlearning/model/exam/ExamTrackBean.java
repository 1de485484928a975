package evtenia.net.mobile.unicom.unicomlearning.model.exam;

import java.util.List;

public class ExamTrackBean {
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
        private int examSeq;
        private int impersonal;
        private int objectives;
        private int subjective;
        private int uceId;

        public int getExamSeq() {
            return examSeq;
        }

        public void setExamSeq(int examSeq) {
            this.examSeq = examSeq;
        }

        public int getImpersonal() {
            return impersonal;
        }

        public void setImpersonal(int impersonal) {
            this.impersonal = impersonal;
        }

        public int getObjectives() {
            return objectives;
        }

        public void setObjectives(int objectives) {
            this.objectives = objectives;
        }

        public int getSubjective() {
            return subjective;
        }

        public void setSubjective(int subjective) {
            this.subjective = subjective;
        }

        public int getUceId() {
            return uceId;
        }

        public void setUceId(int uceId) {
            this.uceId = uceId;
        }
    }
}
