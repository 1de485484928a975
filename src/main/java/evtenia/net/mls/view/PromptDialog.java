package evtenia.net.mls.view;

import android.content.Context;

/**
 * 提示对话框
 */
public class PromptDialog extends ButtonDialog {

    public PromptDialog(Context context) {
        super(context);
    }
}
