package evtenia.net.mls.utils;

/**
 * 表情面板四页的表情图片与对应文字。表情图片资源尚未提供，各页为空，面板只有删除键。
 */
public class FaceResources {
    public static final int[] faceIcons1 = {};
    public static final int[] faceIcons2 = {};
    public static final int[] faceIcons3 = {};
    public static final int[] faceIcons4 = {};
    public static final String[] faceNames1 = {};
    public static final String[] faceNames2 = {};
    public static final String[] faceNames3 = {};
    public static final String[] faceNames4 = {};
}
