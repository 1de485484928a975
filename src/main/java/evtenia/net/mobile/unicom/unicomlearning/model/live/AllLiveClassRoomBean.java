package evtenia.net.mobile.unicom.unicomlearning.model.live;

import java.util.List;

public class AllLiveClassRoomBean {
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
        private int id;
        private String imageUrl;
        private String liveStage;
        private String name;
        private boolean outline;
        private long releEndDate;
        private long releStartDate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLiveStage() {
            return liveStage;
        }

        public void setLiveStage(String liveStage) {
            this.liveStage = liveStage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isOutline() {
            return outline;
        }

        public void setOutline(boolean outline) {
            this.outline = outline;
        }

        public long getReleEndDate() {
            return releEndDate;
        }

        public void setReleEndDate(long releEndDate) {
            this.releEndDate = releEndDate;
        }

        public long getReleStartDate() {
            return releStartDate;
        }

        public void setReleStartDate(long releStartDate) {
            this.releStartDate = releStartDate;
        }
    }
}
