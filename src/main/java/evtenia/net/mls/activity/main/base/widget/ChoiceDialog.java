package evtenia.net.mls.activity.main.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * 以指定布局为内容的选择对话框
 */
public class ChoiceDialog extends Dialog {

    public ChoiceDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
    }

    /**
     * 给布局中的按钮设置点击事件
     */
    public void setButtonClickListener(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }
}
