package evtenia.net.mobile.unicom.unicomlearning.model.trainclass;

import java.util.Date;
import java.util.List;

public class LearnerMaterialsBean {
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
        private String format;
        private int id;
        private String name;
        private String resourceType;
        private Date uplodeDate;
        private String viewScopes;

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public Date getUplodeDate() {
            return uplodeDate;
        }

        public void setUplodeDate(Date uplodeDate) {
            this.uplodeDate = uplodeDate;
        }

        public String getViewScopes() {
            return viewScopes;
        }

        public void setViewScopes(String viewScopes) {
            this.viewScopes = viewScopes;
        }
    }
}
