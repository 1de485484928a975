/*
 * Each outer row builds a new nested MyLRecyclerView on every bind. It is filled by a fresh
 * MyWorkListChildAdapter holding createDummyList(3), so each row shows three TestModel child rows
 * whatever its bound item is. The inner list has refresh, load-more, nested scrolling and focus
 * turned off, so the outer list handles scrolling and the inner one only lays out its rows.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public class MyWorkListAdapter extends ListBaseAdapter<InfoTeacherBean.ContentBean> {

    public MyWorkListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_work_list;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        MyLRecyclerView recyclerView = holder.getView(R.id.child_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MyWorkListChildAdapter childAdapter = new MyWorkListChildAdapter(mContext);
        childAdapter.addAll(createDummyList(3));
        // The library's recycler view takes the LRecyclerViewAdapter wrapper around the child
        // adapter, not the child adapter itself.
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(childAdapter);
        recyclerView.setAdapter(recyclerViewAdapter);
        // With nested scrolling off, scroll gestures stay with the outer list. With focus off, the
        // inner list does not take focus when it is laid out.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
    }

    /**
     * Returns a raw List of size TestModel objects, each with the same fixed text; a size of 0
     * gives an empty list.
     */
    protected List createDummyList(int size) {
        List<TestModel> list = new ArrayList<TestModel>();
        for (int i = 0; i < size; i++) {
            TestModel test = new TestModel();
            test.text = "王者测试课程";
            list.add(test);
        }
        return list;
    }
}
