/*
 * Feeds search-history entries to an AdapterView, one text label per entry. The adapter owns its
 * list, and addData, setData, clearAndAddData and clearData each finish with notifyDataSetChanged
 * so the view redraws. getList hands out that same list object, so edits made through it only show
 * after a later notify.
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
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;

/**
 * 搜索记录适配器
 */
public class SeachNotesFlowAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 until data is added.
     */
    private List<HistoryBean> mDataList = new ArrayList<>();
    private final Context mContext;

    public SeachNotesFlowAdapter(Context context){
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so rows are never
        // recycled.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search, null);
        TextView textView = (TextView) view.findViewById(R.id.home_flow_txt);
        textView.setText(StringUtils.isStrEmpty(mDataList.get(position).getName()));
        return view;
    }

    /**
     * <b>Function:</b> Adds the data to dataList
     *
     * @param datas 需要加载的数据
     */
    public void addData(List<HistoryBean> datas) {
        // ArrayList.addAll throws NullPointerException for a null list, so datas must not be null.
        mDataList.addAll(datas);
        super.notifyDataSetChanged();
    }
    /**
     * <b>Function:</b> Sets the data
     *
     * @param datas 需要设置的数据
     */
    public void setData(List<HistoryBean> datas) {
        // Clearing happens before copying, so passing the list returned by getList empties it; for
        // example, setData(getList()) on three entries leaves zero.
        mDataList.clear();
        mDataList.addAll(datas);
        super.notifyDataSetChanged();
    }
    /**
     * <b>Function:</b> Returns the dataList
     *
     * @return mDataList
     */
    public List<HistoryBean> getList() {
        return mDataList;
    }
    /**
     * <b>Function:</b> Clears the list and adds data
     *
     * @param datas 需要添加的数据
     */
    public void clearAndAddData(List<HistoryBean> datas) {
        mDataList.clear();
        // Delegating to addData means the view is notified once, after both the clear and the add.
        this.addData(datas);
    }
    /**
     * <b>Function:</b> Clears and deletes all of the data
     *
     */
    public void clearData() {
        mDataList.clear();
        super.notifyDataSetChanged();
    }
}
