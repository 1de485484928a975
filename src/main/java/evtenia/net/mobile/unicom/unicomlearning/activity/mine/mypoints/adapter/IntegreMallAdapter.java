/*
 * Binds each TestModel row of layout item_integralmall by turning the row's NestedRecyclerView
 * into a two-column grid of IntegralMallChildAdapter cells. The constructor builds one
 * GridItemDecoration, and the inner lists of all rows share it. On each bind, a new child adapter
 * is wrapped in an LRecyclerViewAdapter and filled with three models from
 * BaseRecyclerListActivity.createTestModels. Tapping any cell opens IntegralMallDetailActivity
 * through IntentLauncher.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.IntegralMallDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.GridItemDecoration;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class IntegreMallAdapter extends ListBaseAdapter<TestModel> {
    private Context context;
    /**
     * Built once and shared by every row's inner grid. It draws 1dp vertical and horizontal gaps
     * in the main_bg_color colour.
     */
    GridItemDecoration decoration;

    public IntegreMallAdapter(Context context) {
        super(context);
        this.context = context;
        decoration = new GridItemDecoration.Builder(context)
                .setVertical(R.dimen.dimen_1dp)
                .setHorizontal(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, int position) {
        NestedRecyclerView nestedRecyclerView = (NestedRecyclerView) holder.getView(R.id.recycler_view);
        // A new child adapter and wrapper are made on every bind, so a recycled row never shows
        // cells left over from the position it held before.
        IntegralMallChildAdapter adapter = new IntegralMallChildAdapter(context);
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        nestedRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // A recycled row view may still carry this same decoration from an earlier bind. Removing
        // it first stops it being added twice, which would stack its offsets.
        nestedRecyclerView.removeItemDecoration(decoration);
        nestedRecyclerView.addItemDecoration(decoration);
        nestedRecyclerView.setAdapter(recyclerViewAdapter);
        // Load-more and pull-refresh are turned off on the inner grid. It shows only the three
        // models set below.
        nestedRecyclerView.setLoadMoreEnabled(false);
        nestedRecyclerView.setPullRefreshEnabled(false);

        List<TestModel> testModels = BaseRecyclerListActivity.createTestModels(3);
        adapter.setDataList(testModels);

        // The click position is not read. Every cell opens the same detail screen, and no extras
        // are passed from here.
        recyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                IntentLauncher.startActivity(context, IntegralMallDetailActivity.class);
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.item_integralmall;
    }
}
