package evtenia.net.mls.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可展开/收起的文本
 */
public class CustomTextView extends TextView {
    private boolean isSpread = false;
    private int textLine;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param isSpread 是否已展开
     */
    public void setIsSpread(boolean isSpread) {
        this.isSpread = isSpread;
    }

    /**
     * @param textLine 全文行数
     */
    public void setTextLine(int textLine) {
        this.textLine = textLine;
    }
}
