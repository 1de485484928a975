/*
 * Declares two callbacks: one reports whether the soft keyboard is shown, the other reports its
 * height.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

/**
 * 获取软键盘高度的工具
 */
public class MyKeyboardUtils {
	private static boolean isFirst = true;

	public interface OnSoftKeyWordShowListener {
		void hasShow(boolean isShow);
	}

	public interface OnGetSoftHeightListener {
		void onShowed(int softKeyWordHeight);
	}

}
