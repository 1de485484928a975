package evtenia.net.mobile.unicom.unicomlearning.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * The pull-to-refresh list of the switchable list screens.
 */
public class SwitchLRecyclerView extends LRecyclerView {

    public SwitchLRecyclerView(Context context) {
        super(context);
    }

    public SwitchLRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchLRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
