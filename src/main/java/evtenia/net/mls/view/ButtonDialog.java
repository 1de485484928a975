package evtenia.net.mls.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 有标题、内容和按钮的对话框，点按钮后关闭
 */
public class ButtonDialog extends Dialog {
    protected TextView titleText;
    protected TextView messageText;
    protected LinearLayout buttonLayout;

    public interface OnButtonClickListener {
        void onClick(ButtonDialog dialog);
    }

    public ButtonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        titleText = new TextView(context);
        titleText.setTextSize(18);
        layout.addView(titleText);
        messageText = new TextView(context);
        messageText.setPadding(0, padding, 0, padding);
        layout.addView(messageText);
        buttonLayout = new LinearLayout(context);
        layout.addView(buttonLayout);
        setContentView(layout);
    }

    @Override
    public void setTitle(int titleId) {
        titleText.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setMessage(int messageId) {
        messageText.setText(messageId);
    }

    public void setPositiveButton(int textId, final OnButtonClickListener listener) {
        Button button = new Button(getContext());
        button.setText(textId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(ButtonDialog.this);
                }
            }
        });
        buttonLayout.addView(button, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
