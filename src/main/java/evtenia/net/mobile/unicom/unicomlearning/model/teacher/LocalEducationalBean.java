package evtenia.net.mobile.unicom.unicomlearning.model.teacher;

import cn.qqtheme.framework.entity.WheelItem;

public class LocalEducationalBean implements WheelItem {
    private String key;
    private String value;

    public LocalEducationalBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The text the picker wheel shows. */
    @Override
    public String getName() {
        return value;
    }
}
