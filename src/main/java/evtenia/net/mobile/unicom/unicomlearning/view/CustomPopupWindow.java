package evtenia.net.mobile.unicom.unicomlearning.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made by {@link PopupBuilder}: content view, size, focus and outside touch, and
 * optionally a darkened screen behind it while it shows.
 */
public class CustomPopupWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;
    private final float darkAlpha;

    private CustomPopupWindow(final PopupBuilder builder) {
        context = builder.context;
        backgroundDark = builder.backgroundDark;
        darkAlpha = builder.darkAlpha;
        popupWindow = new PopupWindow(builder.contentView, builder.width, builder.height);
        popupWindow.setFocusable(builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setClippingEnabled(builder.clippingEnabled);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
                if (builder.onDismissListener != null) {
                    builder.onDismissListener.onDismiss();
                }
            }
        });
    }

    private void setWindowAlpha(float alpha) {
        if (backgroundDark && context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public CustomPopupWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        setWindowAlpha(darkAlpha);
        return this;
    }

    public CustomPopupWindow showDropDown(View anchor, int xOff, int yOff) {
        return showAsDropDown(anchor, xOff, yOff);
    }

    public CustomPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(darkAlpha);
        return this;
    }

    public CustomPopupWindow showAt(View parent, int gravity, int x, int y) {
        return showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void dismissPopup() {
        dismiss();
    }

    public void dismissWindow() {
        dismiss();
    }

    public static class PopupBuilder {
        private final Context context;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable;
        private boolean outsideTouchable;
        private boolean clippingEnabled = true;
        private boolean backgroundDark;
        private float darkAlpha = 1.0f;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupBuilder(Context context) {
            this.context = context;
        }

        public PopupBuilder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public PopupBuilder setContentView(int layoutId) {
            return setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        }

        public PopupBuilder setView(View view) {
            return setContentView(view);
        }

        public PopupBuilder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupBuilder size(int width, int height) {
            return setSize(width, height);
        }

        public PopupBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupBuilder setClippingEnabled(boolean clippingEnabled) {
            this.clippingEnabled = clippingEnabled;
            return this;
        }

        public PopupBuilder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        public PopupBuilder setDimBackground(boolean dark) {
            return enableBackgroundDark(dark);
        }

        public PopupBuilder setBackgroundDim(boolean dark) {
            return enableBackgroundDark(dark);
        }

        public PopupBuilder setBgDarkAlpha(float alpha) {
            this.darkAlpha = alpha;
            return this;
        }

        public PopupBuilder setDimAlpha(float alpha) {
            return setBgDarkAlpha(alpha);
        }

        public PopupBuilder setDimAmount(float alpha) {
            return setBgDarkAlpha(alpha);
        }

        public PopupBuilder setBackgroundDarkAlpha(float alpha) {
            return setBgDarkAlpha(alpha);
        }

        public PopupBuilder setBackgroundAlpha(float alpha) {
            return setBgDarkAlpha(alpha);
        }

        public PopupBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }

        public CustomPopupWindow create() {
            return build();
        }
    }
}
