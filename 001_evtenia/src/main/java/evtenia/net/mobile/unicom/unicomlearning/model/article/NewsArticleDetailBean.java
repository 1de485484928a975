package evtenia.net.mobile.unicom.unicomlearning.model.article;

public class NewsArticleDetailBean {

    public static class AttachementsBean {
        private String originFileName;

        public String getOriginFileName() {
            return originFileName;
        }

        public void setOriginFileName(String originFileName) {
            this.originFileName = originFileName;
        }
    }
}
