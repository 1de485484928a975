package evtenia.net.mobile.unicom.unicomlearning.model.information;

import java.util.List;

public class InfoTeacherBean {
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
        private ExternalTrainingBean externalTraining;
        private int id;
        private String imgUrl;
        private String name;
        private String teacherLevel;

        public ExternalTrainingBean getExternalTraining() {
            return externalTraining;
        }

        public void setExternalTraining(ExternalTrainingBean externalTraining) {
            this.externalTraining = externalTraining;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTeacherLevel() {
            return teacherLevel;
        }

        public void setTeacherLevel(String teacherLevel) {
            this.teacherLevel = teacherLevel;
        }

        public static class ExternalTrainingBean {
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
