package evtenia.net.mobile.unicom.unicomlearning.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text that folds to a few lines and spreads out to all of them: setTextLine gives the full
 * line count, setIsSpread(true) shows that many lines.
 */
public class CustomTextView extends TextView {

    private boolean isSpread;
    private int textLine;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextLine(int textLine) {
        this.textLine = textLine;
    }

    public void setIsSpread(boolean isSpread) {
        this.isSpread = isSpread;
        if (isSpread) {
            setMaxLines(textLine > 0 ? textLine : Integer.MAX_VALUE);
        }
    }

    public boolean isSpread() {
        return isSpread;
    }
}
