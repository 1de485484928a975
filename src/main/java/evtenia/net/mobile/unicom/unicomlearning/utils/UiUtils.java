/*
 * Small UI helpers: reorder a list in place, put a drawable on a TextView's left side, and build a
 * MagicIndicator line indicator in main_color_red.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class UiUtils {

    /**
     * 移动列表项
     */
    public static <T> void moveItem(List<T> dataList, int fromIndex, int toIndex) {
        // A null list throws IllegalStateException; out-of-range indexes throw from the list
        // itself, and equal indexes leave it unchanged.
        if (dataList == null) {
            throw new IllegalStateException("The list can not be empty...");
        }

        T data = dataList.get(fromIndex);

        // Items between the two positions shift by one toward fromIndex: moving index 0 to 2 turns
        // A,B,C,D into B,C,A,D.
        if (fromIndex < toIndex) {
            for (int i = fromIndex; i < toIndex; i++) {
                dataList.set(i, dataList.get(i + 1));
            }
            dataList.set(toIndex, data);
        }

        if (fromIndex > toIndex) {
            for (int i = fromIndex; i > toIndex; i--) {
                dataList.set(i, dataList.get(i - 1));
            }
            dataList.set(toIndex, data);
        }
    }


    public static void setLeftDrawable(Context context, TextView textView, int res) {
        Drawable drawable = context.getResources().getDrawable(res);
        // setCompoundDrawables draws nothing without bounds, so the drawable's own minimum size is
        // used; top, right and bottom drawables are cleared.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
        textView.setCompoundDrawables(drawable, null, null, null); //在左边画出
    }

    /**
     * 创建伸缩指示线
     * @param context
     * @return
     */
    public static net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator createLinePagerIndicator(Context context) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the fixed 8 dp width set below rather than the tab width;
        // it is 4 dp tall with corner radius 5.
        indicator.setMode(net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator.MODE_EXACTLY);
        indicator.setRoundRadius(5);
        indicator.setLineHeight(UIUtil.dip2px(context, 4));
        indicator.setLineWidth(UIUtil.dip2px(context, 8));
        indicator.setColors(context.getResources().getColor(R.color.main_color_red));
        return indicator;
    }
}
