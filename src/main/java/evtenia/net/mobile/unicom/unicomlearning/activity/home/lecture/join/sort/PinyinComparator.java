/*
 * Orders LocalCityBean values by the first character of their pinyin only.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.sort;

import java.util.Comparator;

import evtenia.net.mobile.unicom.unicomlearning.model.usergroup.LocalCityBean;

public class PinyinComparator implements Comparator {
    @Override
    public int compare(Object o, Object o1) {
        return compareInitials((LocalCityBean) o, (LocalCityBean) o1);
    }

    public int compareInitials(LocalCityBean lhs, LocalCityBean rhs) { //首字母比较
        // Beans with the same initial compare as equal, and an empty pinyin makes substring throw.
        return lhs.getPinyin().substring(0, 1).compareTo(rhs.getPinyin().substring(0, 1));
    }
}
