package evtenia.net.mls.utils;

/**
 * 选项序号：1→A，2→B …
 */
public class OptionLabels {

    public static String getLabel(int index) {
        return String.valueOf((char) ('A' + index - 1));
    }
}
