package evtenia.net.mls.activity.main.learn.detailfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页签的共同部分：页面通过transferData送来列表，按标题显示，点击一项交给onItemClick
 */
public abstract class DetailListFragment<T> extends Fragment {
    protected List<T> items = new ArrayList<T>();
    private ArrayAdapter<String> adapter;

    /** 列表在bundle中的键 */
    protected abstract String getListKey();

    protected abstract String getItemTitle(T item);

    protected abstract void onItemClick(T item);

    /** 列表为空时的提示 */
    protected String getEmptyText() {
        return "暂无数据";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        TextView emptyView = new TextView(getActivity());
        emptyView.setText(getEmptyText());
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DetailListFragment.this.onItemClick(items.get(position));
            }
        });
        showItems();
        FrameLayout layout = new FrameLayout(getActivity());
        layout.addView(listView);
        layout.addView(emptyView);
        return layout;
    }

    /**
     * 接收页面送来的数据
     */
    @SuppressWarnings("unchecked")
    public void transferData(Bundle bundle, int type, int value) {
        List<T> list = (List<T>) bundle.getSerializable(getListKey());
        if (list != null) {
            items = list;
            showItems();
        }
    }

    protected void showItems() {
        if (adapter != null) {
            adapter.clear();
            for (T item : items) {
                adapter.add(getItemTitle(item));
            }
        }
    }
}
