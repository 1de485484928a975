/*
 * Binds each row of a TestModel list to a layout holding a nested two-column grid of live courses.
 * The grid's content comes from the shared AllLiveClassRoomBean given through setClassRoomBean,
 * not from the row's own data, so every row shows the same course list. That bean must be set
 * before the rows are bound; until then rows show the bare layout. Tapping a course opens
 * LiveDetailActivity with that course's id.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.live.LiveDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;
import evtenia.net.mobile.unicom.unicomlearning.model.live.AllLiveClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.GridLayoutManagerPlus;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public class LiveAdapter extends ListBaseAdapter<TestModel> {
    private Context context;
    private AllLiveClassRoomBean classRoomBean;

    public LiveAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setClassRoomBean(AllLiveClassRoomBean classRoomBean) {
        this.classRoomBean = classRoomBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_data;
    }

    @Override
    public void onBindItemViewHolder(final SuperViewHolder holder, int position) {
        final TestModel item = mDataList.get(position);

        // With no bean set, the nested list is left untouched and keeps whatever adapter it
        // already had.
        if (classRoomBean != null) {

            MyLRecyclerView recyclerView = holder.getView(R.id.my_recyclerView);
            // Two columns, scrolling vertically.
            recyclerView.setLayoutManager(new GridLayoutManagerPlus(context, 2, GridLayoutManager.VERTICAL, false));
            LiveCourseAdapter liveCourseAdapter = new LiveCourseAdapter(context);
            // A fresh LiveCourseAdapter is built on every bind and fed the bean's content list.
            liveCourseAdapter.setDataList(classRoomBean.getContent());
            // Turning nested scrolling off lets the outer list handle scrolling instead of the
            // inner grid.
            recyclerView.setNestedScrollingEnabled(false);
            LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(liveCourseAdapter);
            recyclerView.setAdapter(lRecyclerViewAdapter);
            recyclerView.setFocusable(false);
            // Pull-to-refresh and load-more are both off, because the inner grid only shows the
            // list it was given.
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
            lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Here position is the inner grid's index, which shadows the outer row
                    // position. The content list is read at click time, so the id comes from
                    // whichever bean is set when the user taps.
                    IntentLauncher.startActivityWithId(context, LiveDetailActivity.class, String.valueOf(classRoomBean.getContent().get(position).getId()));
                }
            });
        }


    }
}
