package evtenia.net.mls.activity.main.mine.mydownload;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import evtenia.net.mls.dao.CourseDao;

/**
 * 下载管理的"正在下载"页：本地记录中未完成的下载
 */
public class DownloadingFragment extends Fragment {
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        listView = new ListView(getActivity());
        TextView emptyView = new TextView(getActivity());
        emptyView.setText("没有正在下载的课程");
        root.addView(listView);
        root.addView(emptyView);
        listView.setEmptyView(emptyView);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        listView.setAdapter(new DownloadingAdapter(getActivity(),
                new CourseDao(getActivity()).getDownloadingList()));
    }
}
