package evtenia.net.mls.view.lrcview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌词列表：随播放时间选中当前行，点击某行回调LrcSeekListener
 */
public class LrcView extends ListView {
    private List<LrcLine> lines = new ArrayList<LrcLine>();
    private LrcCallbacks.LrcSeekListener listener;
    private int currentIndex = -1;

    public LrcView(Context context) {
        super(context);
        init();
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onLineSelected(position, lines.get(position));
                }
            }
        });
    }

    public void setListener(LrcCallbacks.LrcSeekListener listener) {
        this.listener = listener;
    }

    public void setLrc(List<LrcLine> lrcLines) {
        this.lines = lrcLines;
        List<String> texts = new ArrayList<String>();
        for (LrcLine line : lrcLines) {
            texts.add(line.content);
        }
        setAdapter(new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_list_item_activated_1, texts));
        currentIndex = -1;
    }

    /**
     * 选中时间不晚于time的最后一行
     */
    public void updateTime(long time) {
        int index = -1;
        for (int i = 0; i < lines.size() && lines.get(i).time <= time; i++) {
            index = i;
        }
        if (index != currentIndex && index >= 0) {
            currentIndex = index;
            setItemChecked(index, true);
            smoothScrollToPosition(index);
        }
    }
}
