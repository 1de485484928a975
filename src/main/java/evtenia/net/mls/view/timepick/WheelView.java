package evtenia.net.mls.view.timepick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择数值的滚动列表，点击选中一项
 */
public class WheelView extends ListView {
    private List<WheelScrollListener> listeners = new ArrayList<WheelScrollListener>();
    private int currentItem = 0;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCurrentItem(position);
            }
        });
    }

    public void addScrollListener(WheelScrollListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        int old = currentItem;
        currentItem = index;
        setItemChecked(index, true);
        if (animated) {
            smoothScrollToPosition(index);
        } else {
            setSelection(index);
        }
        if (old != index) {
            for (WheelScrollListener listener : listeners) {
                listener.onChanged(this, old, index);
            }
        }
    }
}
