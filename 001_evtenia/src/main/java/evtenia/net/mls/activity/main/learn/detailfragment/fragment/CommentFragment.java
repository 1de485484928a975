package evtenia.net.mls.activity.main.learn.detailfragment.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 课程评价页签
 */
public class CommentFragment extends Fragment {
    private ArrayAdapter<String> adapter;
    private ArrayList<String> comments = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, comments);
        listView.setAdapter(adapter);
        TextView emptyView = new TextView(getActivity());
        emptyView.setText("暂无评价");
        listView.setEmptyView(emptyView);
        return listView;
    }

    /**
     * 页面转来的数据(类型3)
     */
    public void transferData(Bundle bundle, int type, int affirm) {
    }
}
