/*
 * Lists the frequently used entries shown in the grid row of CityPickerAdapter, one name per cell.
 * Each tap on a cell goes to the CityClickListener given at construction, so the grid and the main
 * list report selections in the same way.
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
import evtenia.net.mobile.unicom.unicomlearning.model.usergroup.LocalCityBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

/**
 * 城市列表的数据适配器
 */
public class HotCityAdapter extends BaseAdapter {

    private Context context;
    private List<LocalCityBean> cities;
    /**
     * May be null, in which case taps are only logged.
     */
    private CityPickerAdapter.CityClickListener listener;

    public HotCityAdapter(Context mContext, List<LocalCityBean> cities,CityPickerAdapter.CityClickListener listener) {
        this.context = mContext;
        this.cities = cities;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    public String getCityName(int position) {
        return cities == null ? null : cities.get(position).getName();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the other adapters, getItem returns the entry's name instead of the bean.
        return getCityName(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HotCityHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_work_unit_hot, parent, false);
            holder = new HotCityHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_hot_listview_name);
            convertView.setTag(holder);
        }else {
            holder = (HotCityHolder)convertView.getTag();
        }
        holder.nameView.setText(cities.get(position).getName());
        // A new listener is attached on every bind, so a recycled cell reports its current
        // position.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The name and id are read from the list when the tap happens, using the
                    // position captured at bind time.
                    listener.onCityClick(cities.get(position).getName(),cities.get(position).getId());
                }
                LogUtils.log("点击");
            }
        });
        return convertView;
    }

    public static class HotCityHolder {
        TextView nameView;

    }

}
