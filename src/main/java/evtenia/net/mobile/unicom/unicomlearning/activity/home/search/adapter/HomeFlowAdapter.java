/*
 * Shows a list of plain strings, one inflated row per string, with the text placed in the row's
 * home_flow_txt view. Callers feed it through addItems, which appends to the internal list and
 * tells the attached view to redraw. getCount, getItem and getView all read that same list, and
 * nothing here removes from it.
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

public class HomeFlowAdapter extends BaseAdapter {

    //文本
    private List<String> items = new ArrayList<>();
    private final Context context;

    public HomeFlowAdapter(Context context) {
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
        // The id is just the row's position, so an id follows the slot, not the string in it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call with no parent, and whatever view came in as
        // convertView is replaced.
        convertView = LayoutInflater.from(context).inflate(R.layout.home_flow_item_layout, null);
        TextView tv_txt = convertView.findViewById(R.id.home_flow_txt);
        tv_txt.setText(items.get(position));
        return convertView;
    }
    /**
     * 添加数据
     * @param list
     */
    public void addItems(List<String> list) {
        // Appends rather than replaces: calling twice with the same two strings leaves four rows.
        items.addAll(list);
        super.notifyDataSetChanged();
    }

}
