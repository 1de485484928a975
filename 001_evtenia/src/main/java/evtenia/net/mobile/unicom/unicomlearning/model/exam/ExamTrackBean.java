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
        private String impersonal;
        private String objectives;
        private String subjective;
        private int uceId;

        public int getExamSeq() {
            return examSeq;
        }

        public void setExamSeq(int examSeq) {
            this.examSeq = examSeq;
        }

        public String getImpersonal() {
            return impersonal;
        }

        public void setImpersonal(String impersonal) {
            this.impersonal = impersonal;
        }

        public String getObjectives() {
            return objectives;
        }

        public void setObjectives(String objectives) {
            this.objectives = objectives;
        }

        public String getSubjective() {
            return subjective;
        }

        public void setSubjective(String subjective) {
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
