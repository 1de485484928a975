package evtenia.net.mobile.unicom.unicomlearning.model;

public class ResourceGetTabBean {
    private ResourceGetTabsBean mResourceGetTabsBean;
    private String name;

    public ResourceGetTabsBean getmResourceGetTabsBean() {
        return mResourceGetTabsBean;
    }

    public void setmResourceGetTabsBean(ResourceGetTabsBean mResourceGetTabsBean) {
        this.mResourceGetTabsBean = mResourceGetTabsBean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
