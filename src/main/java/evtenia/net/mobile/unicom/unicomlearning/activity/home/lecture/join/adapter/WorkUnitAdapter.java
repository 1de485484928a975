/*
 * Feeds a city-picker style list of work units. Row 0 is a locate row, row 1 holds a nested list
 * of frequently used units, and each later row is one unit with an optional letter header. The
 * constructor and setDateList insert two placeholder entries at the front of the data list.
 * initLetterIndex then maps each first pinyin letter to its first row, so an index bar can jump
 * there through getLetterPosition. Clicks on unit rows and in the nested list reach the
 * OnCityClickListener.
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
import evtenia.net.mobile.unicom.unicomlearning.utils.PinyinUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.WrapHeightListView;

public class WorkUnitAdapter extends BaseAdapter {

    private static final int VIEW_TYPE_COUNT = 3;
    private Context mContext;
    private LayoutInflater inflater;
    private List<LocalCityBean> mCities;
    private List<LocalCityBean> mHotCities;
    private HashMap<String, Integer> letterIndexes;
    private String[] sections;
    private OnCityClickListener onCityClickListener;
    private String locatedCity;

    public WorkUnitAdapter(Context mContext, List<LocalCityBean> mCities, List<LocalCityBean> hotCities) {
        this.mContext = mContext;
        this.mCities = mCities;
        this.mHotCities = hotCities;
        inflater = LayoutInflater.from(mContext);
        // Null lists are replaced by new empty ones. A non-null list is changed in place, so the
        // caller's own list gains the two placeholders at indexes 0 and 1, and each real unit
        // shifts down by two.
        if (mCities == null) {
            mCities = new ArrayList<>();
            this.mCities = mCities;
        }
        if (hotCities == null) {
            hotCities = new ArrayList<>();
            this.mHotCities = hotCities;
        }
        mCities.add(0, new LocalCityBean("定位", String.valueOf(0), 0));
        mCities.add(1, new LocalCityBean("热门", String.valueOf(1), 0));
        initLetterIndex();
    }

    /**
     * mCities must be non-null here, since entries are added to it directly. Passing a list that
     * already holds the placeholders adds a second pair.
     */
    public void setDateList(List<LocalCityBean> mCities, List<LocalCityBean> hotCities) {
        this.mCities = mCities;
        this.mHotCities = hotCities;
        this.mCities.add(0, new LocalCityBean("定位", String.valueOf(0), 0));
        this.mCities.add(1, new LocalCityBean("热门", String.valueOf(1), 0));
        initLetterIndex();
        notifyDataSetChanged();
    }

    /**
     * sections is sized to the whole list and holds a letter only at the row where that letter
     * starts; other slots stay null. Example: if getFirstLetter gives "0", "1", "B", "B", "C" for
     * rows 0 to 4, letterIndexes maps B to 2 and C to 4, and sections[3] is null.
     */
    private void initLetterIndex() {
        int size = mCities.size();
        String nowLetter;
        String preLetter;
        letterIndexes = new HashMap<>();
        sections = new String[size];
        for (int index = 0; index < size; index ++) {
            nowLetter = StringUtils.getFirstLetter(mCities.get(index).getPinyin());
            preLetter = (index >= 1) ? StringUtils.getFirstLetter(mCities.get(index - 1).getPinyin()) : "";
            if (!TextUtils.equals(nowLetter, preLetter)) {
                letterIndexes.put(nowLetter, index);
                sections[index] = nowLetter;
            }
        }
    }

    public void updateLocateState(int state, String data) {
        locatedCity = data;
        notifyDataSetChanged();
    }

    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 keep their own types, and every position from 2 on shares type 2,
        // matching VIEW_TYPE_COUNT of 3.
        return position >= 2 ? 2 : position;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public LocalCityBean getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // The locate and hot rows are inflated fresh on every call, ignoring convertView. The hot
        // row builds a new HotCityAdapter from mHotCities and the listener held at that moment.
        switch (getItemViewType(position)) {
            case 0:
                view = inflater.inflate(R.layout.cp_view_locate_city, parent, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.cp_view_hot_city, parent, false);
                final TextView title = (TextView) view.findViewById(R.id.hot_city_title_hint);
                title.setText("常用单位");
                WrapHeightListView gridView = (WrapHeightListView) view.findViewById(R.id.gridview_hot_city);
                HotCityAdapter hotCityGridAdapter = new HotCityAdapter(mContext, mHotCities, onCityClickListener);
                gridView.setAdapter(hotCityGridAdapter);
                break;
            case 2:
                final CityViewHolder holder;
                // Unit rows reuse convertView and its CityViewHolder tag, which relies on the list
                // offering back only views of the same type.
                if (convertView == null) {
                    view = inflater.inflate(R.layout.cp_item_city_listview, parent, false);
                    holder = new CityViewHolder();
                    holder.letter = (TextView) view.findViewById(R.id.tv_item_city_listview_letter);
                    holder.name = (TextView) view.findViewById(R.id.tv_item_city_listview_name);
                    view.setTag(holder);
                } else {
                    holder = (CityViewHolder) convertView.getTag();
                    view = convertView;
                }
                // Always true for unit rows, since they start at position 2, so the previous row
                // always exists. At position 2 that previous row is the hot placeholder.
                if (position >= 1) {
                    final String city = mCities.get(position).getName();
                    holder.name.setText(city);
                    String nowLetter = PinyinUtils.getFirstLetter(mCities.get(position).getPinyin());
                    String preLetter = (position >= 1) ? PinyinUtils.getFirstLetter(mCities.get(position - 1).getPinyin()) : "";
                    if (!TextUtils.equals(nowLetter, preLetter)) {
                        holder.letter.setVisibility(View.VISIBLE);
                        holder.letter.setText(nowLetter);
                    } else {
                        holder.letter.setVisibility(View.GONE);
                    }
                    // The row is read again from mCities at click time, and the listener field is
                    // read then too, so a listener set later still receives unit-row clicks.
                    holder.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onCityClick(city, mCities.get(position).getId());
                            }
                        }
                    });
                }
                break;
            default:
                view = convertView;
                break;
        }
        return view;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    /**
     * Adds a click carrying the unit name and id, plus a locate click, to the CityPickerAdapter
     * listener type.
     */
    public interface OnCityClickListener extends CityPickerAdapter.CityClickListener {
        void onCityClick(String name, int id);

        void onLocateClick();
    }

    public static class CityViewHolder {
        TextView letter;
        TextView name;
    }
}
