/*
 * Feeds a ListView whose first two rows are a location header and a grid of frequently used
 * entries, followed by one row per LocalCityBean with a letter header wherever the sort key
 * changes. The constructor and updateData insert two placeholder beans at positions 0 and 1, so
 * list positions line up with these header rows. buildIndex then maps each sort key to the
 * position where its run starts, and getPositionForLetter reads that map. Taps in the grid and
 * taps on list rows both reach the CityClickListener set through setOnCityClickListener.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.usergroup.LocalCityBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.SortKeyUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.WrapHeightListView;

/**
 * 城市列表的数据适配器
 */
public class CityPickerAdapter extends BaseAdapter {

    private Context context;
    private List<LocalCityBean> cities;
    private List<LocalCityBean> hotCities;
    private LayoutInflater inflater;
    private CityClickListener clickListener;
    /**
     * Maps each sort key to the position where its run of equal keys starts; a key that recurs
     * after a different key maps to its last run start.
     */
    private HashMap<String, Integer> letterPositions;
    /**
     * Same length as cities; holds the key at each run start and null at every other position.
     */
    private String[] sectionLetters;

    public CityPickerAdapter(Context mContext, List<LocalCityBean> cities, List<LocalCityBean> hotCities) {
        this.context = mContext;
        this.cities = cities;
        this.hotCities = hotCities;
        inflater = LayoutInflater.from(context);
        if (cities == null) {
            cities = new ArrayList<>();
            this.cities = cities;
        }
        if (hotCities == null){
            hotCities = new ArrayList<>();
        }
        // The two placeholders take positions 0 and 1, which getItemViewType turns into the
        // location and grid rows; they are inserted into the list the caller passed in.
        cities.add(0, new LocalCityBean("定位","0",0));
        cities.add(1, new LocalCityBean("热门","1",0));
        buildIndex();
    }

    public void updateData(List<LocalCityBean> cities, List<LocalCityBean> hotCities) {
        this.cities = cities;
        this.hotCities = hotCities;
        // Changes the new list the same way the constructor does, and rebuilds the index before
        // the refresh so letter lookups match the new rows.
        this.cities.add(0, new LocalCityBean("定位","0",0));
        this.cities.add(1, new LocalCityBean("热门","1",0));
        buildIndex();
        notifyDataSetChanged();
    }

    private void buildIndex(){
        int length = cities.size();
        letterPositions = new HashMap<>();
        sectionLetters = new String[length];
        String currentSortKey;
        String preLetter;
        for (int i = 0; i < length; i++) {
            currentSortKey = CommonUtils.getFirstLetterOrRecommend(cities.get(i).getPinyin());
            preLetter = i >= 1 ? CommonUtils.getFirstLetterOrRecommend(cities.get(i-1).getPinyin()) : "";
            // Example: if positions 2, 3 and 4 have keys A, A and B, and position 1 differs from
            // A, then A maps to 2, B maps to 4, and sectionLetters[3] stays null.
            if (!TextUtils.equals(currentSortKey, preLetter)) {
                letterPositions.put(currentSortKey, i);
                sectionLetters[i] = currentSortKey;
            }
        }
    }

    public int getPositionForLetter(String letter) {
        Integer pos = letterPositions.get(letter);
        if (pos == null) {
            // -1 tells the caller that no row starts with that letter.
            return -1;
        }
        return pos;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    public LocalCityBean getCity(int position) {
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
    public int getItemViewType(int position) {
        // Position 0 is type 0, position 1 is type 1, and every later position is type 2;
        // getViewTypeCount must stay 3 to cover these types.
        return position >= 2 ? 2 : position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View hotView;
        switch (getItemViewType(position)){
            case 0:
                // Both header rows are inflated again on every call and ignore convertView.
                hotView = inflater.inflate(R.layout.cp_view_locate_city, parent, false);
                return hotView;
            case 1:
                hotView = inflater.inflate(R.layout.cp_view_hot_city, parent, false);
                TextView mHotCityTitleHint = (TextView) hotView.findViewById(R.id.hot_city_title_hint);
                mHotCityTitleHint.setText("常用单位");
                WrapHeightListView mGridView = (WrapHeightListView) hotView.findViewById(R.id.gridview_hot_city);
                // The grid gets a new HotCityAdapter that holds whichever listener is set when
                // this row is inflated; a listener set later reaches the grid only after this row
                // is rebuilt.
                HotCityAdapter hotCityAdapter = new HotCityAdapter(context,hotCities,clickListener);
                mGridView.setAdapter(hotCityAdapter);
                return hotView;
            case 2:
                CityItemHolder holder;
                // Only type-2 rows reuse views; the holder is cached in the view's tag so
                // findViewById is not repeated.
                if (convertView == null){
                    convertView = inflater.inflate(R.layout.cp_item_city_listview, parent, false);
                    holder = new CityItemHolder();
                    holder.letterView = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(holder);
                }else {
                    holder = (CityItemHolder)convertView.getTag();
                }
                if (position >= 1) {
                    final String name = cities.get(position).getName();
                    holder.nameView.setText(name);
                    final String currentSortKey = SortKeyUtils.getSortKey(cities.get(position).getPinyin());
                    String preSortKey = position >= 1 ? SortKeyUtils.getSortKey(cities.get(position-1).getPinyin()) : "";
                    // The letter header shows only on the first row of each run of equal sort
                    // keys, found by comparing with the row above.
                    if (!TextUtils.equals(currentSortKey, preSortKey)) {
                        holder.letterView.setVisibility(View.VISIBLE);
                        holder.letterView.setText(currentSortKey);
                    } else {
                        holder.letterView.setVisibility(View.GONE);
                    }
                    holder.nameView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null){
                                // clickListener is read when the tap happens, so a listener set
                                // after binding still receives list-row taps; the id is also
                                // fetched from the list at that moment.
                                clickListener.onCityClick(name,cities.get(position).getId());
                            }
                        }
                    });
                }
                break;
        }
        return convertView;
    }

    public void setOnCityClickListener(CityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface CityClickListener {
        public void onCityClick(String name,int id);
    }

    /**
     * Keeps a list row's header view and name view between recyclings.
     */
    public static class CityItemHolder {
        TextView letterView;
        TextView nameView;
    }
}
