/*
 * Holds one map from String keys to CategoryTreeBean values, exposed by a plain getter and setter.
 */
package evtenia.net.mobile.unicom.unicomlearning.model.courseware.course;

import java.util.Map;

import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;

public class ClassMapBean {


    /**
     * Null until setMp is called.
     */
    Map<String, CategoryTreeBean> mp;

    public Map<String, CategoryTreeBean> getMp() {
        return mp;
    }

    public void setMp(Map<String, CategoryTreeBean> mp) {
        this.mp = mp;
    }
}
