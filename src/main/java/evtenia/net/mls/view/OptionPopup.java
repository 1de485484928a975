package evtenia.net.mls.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 下拉的更多菜单：一列选项，点击交给调用者的监听(按选项id区分)
 */
public class OptionPopup extends PopupWindow {
    private LinearLayout layout;
    private View.OnClickListener listener;

    public OptionPopup(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected void addOption(int id, String text) {
        TextView option = new TextView(layout.getContext());
        int padding = (int) (12 * layout.getResources().getDisplayMetrics().density);
        option.setPadding(padding * 2, padding, padding * 2, padding);
        option.setId(id);
        option.setText(text);
        option.setOnClickListener(listener);
        layout.addView(option);
    }
}
