package evtenia.net.mls.activity.main.homepage.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import evtenia.net.mls.R;
import evtenia.net.mls.model.trainclass.TrainClass;

/**
 * 签到确认框：显示扫码得到的培训班名称、时间、地点，按钮为确认(R.id.confirm)、取消(R.id.cancel)
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, TrainClass trainClass) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView info = new TextView(context);
        info.setText("培训班：" + trainClass.getName() + "\n时间：" + trainClass.getStartTime() + " - "
                + trainClass.getEndTime() + "\n地点：" + trainClass.getAddress());
        layout.addView(info);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(context, R.id.confirm, "确认"),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button(context, R.id.cancel, "取消"),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
    }

    private static Button button(Context context, int id, String text) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        return button;
    }

    public void setButtonClickListener(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }
}
