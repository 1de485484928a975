// Stands in for AndroidPicker's (cn.qqtheme.framework) item type; not served by any registry.
package cn.qqtheme.framework.entity;

/**
 * An item of a SinglePicker that names itself; other items are shown by String.valueOf.
 */
public interface WheelItem {
    String getName();
}
