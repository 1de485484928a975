/*
 * Lists search-history entries as inflated item_search rows, each showing one HistoryBean's name,
 * with a null name shown as empty text. setItems replaces the contents, clearItems empties them,
 * and both tell the view to redraw. getItems hands back the internal list itself, so changes made
 * through it show only after a later notify.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.HistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class SearchHistoryAdapter extends BaseAdapter {

    private List<HistoryBean> items = new ArrayList<>();
    private final Context context;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.item_search, null);
        TextView tv_txt = convertView.findViewById(R.id.home_flow_txt);
        // getName can be null; nullToEmpty keeps the row blank instead of passing null to the
        // TextView.
        tv_txt.setText(CommonUtils.nullToEmpty(items.get(position).getName()));
        return convertView;
    }

    /**
     * 设置数据
     * @param items
     */
    public void setItems(List<HistoryBean> items) {
        // Clearing first makes this a replace: passing the same three entries twice leaves three
        // rows, not six. The incoming elements are added into this adapter's own list, so later
        // changes to the caller's list are not seen here.
        this.items.clear();
        this.items.addAll(items);
        super.notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public List<HistoryBean> getItems(){
        // This is the live list, not a copy.
        return items;
    }

    /**
     * 清除数据
     */
    public void clearItems(){
        this.items.clear();
        super.notifyDataSetChanged();
    }

}
