/*
 * Shows a flat list of City names, one text row per entry, for search results. Rows reuse
 * convertView and keep the name view in a CityResultHolder tag, so each bind only resets the text.
 * A null list counts as empty.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.citypicker.City;

public class CitySearchAdapter extends BaseAdapter {

    private List<City> cities;
    private Context context;

    public CitySearchAdapter(Context mContext, List<City> cities) {
        this.cities = cities;
        this.context = mContext;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    public City getCity(int position){
        // Returns null when no list was given; when a list is present, an out-of-range position
        // throws IndexOutOfBoundsException.
        return cities == null ? null : cities.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityResultHolder cityResultHolder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.cp_item_search_result_listview, parent, false);
            cityResultHolder = new CityResultHolder();
            cityResultHolder.nameView = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);
            convertView.setTag(cityResultHolder);
        }else {
            cityResultHolder = (CityResultHolder)convertView.getTag();
        }
        // The name is rebound on every call, so a recycled row never keeps the text of a previous
        // entry.
        cityResultHolder.nameView.setText(cities.get(position).getName());
        return convertView;
    }


    public static class CityResultHolder {
        TextView nameView;

    }

}
