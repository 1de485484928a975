package evtenia.net.mls.activity.main.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表的共同部分：每行显示标题和一行说明
 */
public abstract class TwoLineAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items = new ArrayList<T>();

    public TwoLineAdapter(Context context) {
        this.context = context;
    }

    protected abstract String getTitle(T item);

    protected abstract String getSubtitle(T item);

    private List<T> savedItems;

    /**
     * 换上新列表；搜索模式下第一次换时保存原列表，供restoreItems恢复
     */
    protected void replaceItems(List<T> list, boolean searchMode) {
        if (searchMode && savedItems == null) {
            savedItems = new ArrayList<T>(items);
        }
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 退出搜索时恢复搜索前的列表
     */
    protected void restoreItems() {
        if (savedItems != null) {
            items.clear();
            items.addAll(savedItems);
            savedItems = null;
        }
        notifyDataSetChanged();
    }

    /**
     * 清空列表
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(context);
            title.setTextSize(16);
            title.setTextColor(Color.BLACK);
            row.addView(title);
            TextView subtitle = new TextView(context);
            subtitle.setTextSize(13);
            row.addView(subtitle);
        }
        T item = items.get(position);
        ((TextView) row.getChildAt(0)).setText(getTitle(item));
        String sub = getSubtitle(item);
        ((TextView) row.getChildAt(1)).setText(sub);
        row.getChildAt(1).setVisibility(sub == null || sub.length() == 0 ? View.GONE : View.VISIBLE);
        return row;
    }
}
