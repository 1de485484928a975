// Stands in for the common part of AndroidPicker's (cn.qqtheme.framework) pickers; not served by any registry.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * A dialog with a title bar (cancel, title, submit) over one or more wheels. Submit closes it and
 * reports the picked values through the subclass's listener.
 */
public abstract class WheelPicker {

    protected final Activity activity;
    private Dialog dialog;
    private String titleText = "";
    private int submitImage;
    private int cancelImage;
    private int gravity = Gravity.BOTTOM;
    protected boolean cycleDisable = true;
    private boolean canceledOnTouchOutside = true;
    private int paddingLeftRight;
    private int paddingTopBottom;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setSubmitImage(int resId) {
        this.submitImage = resId;
    }

    public void setCancelImage(int resId) {
        this.cancelImage = resId;
    }

    /** Where the dialog sits on the screen (Gravity). */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** true: the wheels stop at their ends; false: they wrap around. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** Padding around the wheels, in dp. */
    public void setContentPadding(int leftRight, int topBottom) {
        this.paddingLeftRight = leftRight;
        this.paddingTopBottom = topBottom;
    }

    /** The wheels. */
    protected abstract View makeCenterView();

    /** Submit was pressed: report the picked values. */
    protected abstract void onSubmit();

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    protected NumberPicker makeWheel(List<String> values, int selected) {
        NumberPicker wheel = new NumberPicker(activity);
        setWheelValues(wheel, values, selected);
        return wheel;
    }

    protected void setWheelValues(NumberPicker wheel, List<String> values, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(values.size() - 1, 0));
        wheel.setDisplayedValues(values.isEmpty() ? new String[]{""} : values.toArray(new String[0]));
        wheel.setValue(Math.max(0, Math.min(selected, values.size() - 1)));
        wheel.setWrapSelectorWheel(!cycleDisable);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    public void show() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(10), dp(8), dp(10), dp(8));
        ImageView cancel = new ImageView(activity);
        if (cancelImage != 0) {
            cancel.setImageResource(cancelImage);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.addView(cancel);
        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView submit = new ImageView(activity);
        if (submitImage != 0) {
            submit.setImageResource(submitImage);
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        bar.addView(submit);
        root.addView(bar);
        View center = makeCenterView();
        center.setPadding(dp(paddingLeftRight), dp(paddingTopBottom), dp(paddingLeftRight), dp(paddingTopBottom));
        root.addView(center);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    protected LinearLayout row() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        return layout;
    }

    protected void addWheel(LinearLayout row, View wheel) {
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
