/*
 * Wraps a list of UpLoadZipChildBean items behind a getter and setter.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.courseware;

import java.util.List;

public class UpLoadZipBean {
    /**
     * Null until set, and the getter returns this same list.
     */
    List<UpLoadZipChildBean> childBeanList;

    public List<UpLoadZipChildBean> getChildBeanList() {
        return childBeanList;
    }

    public void setChildBeanList(List<UpLoadZipChildBean> childBeanList) {
        this.childBeanList = childBeanList;
    }


}
