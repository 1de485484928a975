// Stands in for SpannableTextView's (com.mpt.android.stv) Slice; not served by any registry.
package com.mpt.android.stv;

import com.mpt.android.stv.event.OnTextClick;

/**
 * A piece of text of a SpannableTextView, with its own colour and click action.
 */
public class Slice {

    private final String text;
    private final int textColor;
    private final boolean hasColor;
    private final OnTextClick onTextClick;

    private Slice(Builder builder) {
        this.text = builder.text;
        this.textColor = builder.textColor;
        this.hasColor = builder.hasColor;
        this.onTextClick = builder.onTextClick;
    }

    public String getText() {
        return text;
    }

    int getTextColor() {
        return textColor;
    }

    boolean hasTextColor() {
        return hasColor;
    }

    OnTextClick getOnTextClick() {
        return onTextClick;
    }

    public static class Builder {
        private final String text;
        private int textColor;
        private boolean hasColor;
        private OnTextClick onTextClick;

        public Builder(String text) {
            this.text = text;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            this.hasColor = true;
            return this;
        }

        public Builder setOnTextClick(OnTextClick onTextClick) {
            this.onTextClick = onTextClick;
            return this;
        }

        public Slice build() {
            return new Slice(this);
        }
    }
}
