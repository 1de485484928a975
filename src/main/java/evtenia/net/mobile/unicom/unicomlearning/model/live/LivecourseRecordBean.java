package evtenia.net.mobile.unicom.unicomlearning.model.live;

public class LivecourseRecordBean {

    public static class ContentBean {
        private String imgUrl;
        private String name;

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
    }
}
