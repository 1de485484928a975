package evtenia.net.mobile.unicom.unicomlearning.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the program's list adapters: one data list (read as mDataList and dataList), one
 * context (mContext and context), one item layout and one bind step per item. Subclasses name
 * the layout hook getLayoutId, getItemLayoutId, getItemLayout or getLayoutResId, and the bind hook
 * onBindItemHolder, bindItem, convert, bindViewHolder, onBindItem, bindItemView,
 * onBindItemViewHolder, bindData or bindView; each default hands on to the next name, so the one
 * a subclass overrides is the one that runs. The holders are typed as RecyclerView.ViewHolder
 * here so that bindViewHolder(SuperViewHolder, int) stays free for subclasses (the adapter's own
 * bindViewHolder is final). The list calls also stand under the other names the screens use
 * (getData/getItems, setData/setItems, addData/addItems).
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected Context context;
    protected LayoutInflater mInflater;

    protected List<T> mDataList = new ArrayList<T>();
    protected List<T> dataList = mDataList;

    public ListBaseAdapter(Context context) {
        this.mContext = context;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((SuperViewHolder) holder, position);
    }

    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public int getLayoutId() {
        return getItemLayoutId();
    }

    public int getItemLayoutId() {
        return getItemLayout();
    }

    public int getItemLayout() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public void onBindItemHolder(SuperViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(SuperViewHolder holder, int position) {
        convert(holder, position);
    }

    public void convert(SuperViewHolder holder, int position) {
        bindViewHolder(holder, position);
    }

    public void bindViewHolder(SuperViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    public void onBindItem(SuperViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    public void bindItemView(SuperViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    public void onBindItemViewHolder(SuperViewHolder holder, int position) {
        bindData(holder, position);
    }

    public void bindData(SuperViewHolder holder, int position) {
        bindView(holder, position);
    }

    public void bindView(SuperViewHolder holder, int position) {
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(Collection<T> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mDataList.remove(position);
        notifyDataSetChanged();
    }

    /*
     * The same list calls under the other names the screens use.
     */

    public List<T> getData() {
        return getDataList();
    }

    public List<T> getItems() {
        return getDataList();
    }

    public void setData(Collection<T> list) {
        setDataList(list);
    }

    public void setItems(Collection<T> list) {
        setDataList(list);
    }

    public void addData(Collection<T> list) {
        addAll(list);
    }

    public void addItems(Collection<T> list) {
        addAll(list);
    }
}
