package evtenia.net.mls.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 带主题的加载框：转圈在上，提示文字在下
 */
public class LoadingDialog extends Dialog {
    private TextView messageText;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        messageText = new TextView(context);
        layout.addView(messageText);
        setContentView(layout);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }
}
