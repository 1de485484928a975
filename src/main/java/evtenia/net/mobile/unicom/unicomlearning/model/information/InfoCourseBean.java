package evtenia.net.mobile.unicom.unicomlearning.model.information;

import java.util.List;

public class InfoCourseBean {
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
        private String code;
        private int duration;
        private String externalCourseType;
        private ExternalTrainingBean externalTraining;
        private int id;
        private String imgUrl;
        private String name;
        private String platform;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getExternalCourseType() {
            return externalCourseType;
        }

        public void setExternalCourseType(String externalCourseType) {
            this.externalCourseType = externalCourseType;
        }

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

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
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
