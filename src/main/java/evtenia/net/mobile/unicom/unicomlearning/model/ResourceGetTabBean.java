package evtenia.net.mobile.unicom.unicomlearning.model;

import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDataBean;

public class ResourceGetTabBean {
    private String name;
    private ResourceDataBean mResourceGetTabsBean;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ResourceDataBean getmResourceGetTabsBean() {
        return mResourceGetTabsBean;
    }

    public void setmResourceGetTabsBean(ResourceDataBean mResourceGetTabsBean) {
        this.mResourceGetTabsBean = mResourceGetTabsBean;
    }
}
