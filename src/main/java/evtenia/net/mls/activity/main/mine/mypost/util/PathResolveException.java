package evtenia.net.mls.activity.main.mine.mypost.util;

/**
 * 无法从Uri得到文件路径
 */
public class PathResolveException extends Exception {

    public PathResolveException(String message) {
        super(message);
    }
}
