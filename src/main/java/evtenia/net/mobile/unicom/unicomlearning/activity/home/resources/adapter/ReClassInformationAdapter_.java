/*
 * Renders each tab bean as a titled section that holds its own nested list. convert sets the title
 * text, builds a new ReClassInformationAdapter wrapped in an LRecyclerViewAdapter, and installs it
 * on the row's NestedRecyclerView with a vertical linear layout. Pull-to-refresh and load-more are
 * turned off on the nested list, so it shows only the data its inner adapter is given.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourceGetTabBean;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

@SuppressWarnings("unchecked")
public class ReClassInformationAdapter_ extends ListBaseAdapter<ResourceGetTabBean> {

    private Activity activity;
    private DividerDecoration itemDecoration;

    protected ReClassInformationAdapter_() {
        super(null);
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        // Double-quote characters are removed from the name before display, so a name stored with
        // quotes shows without them.
        String title = mDataList.get(position).getName().replace("\"","").replace("\"","");

        TextView title_text = holder.getView(R.id.title);
        title_text.setText(title);

        NestedRecyclerView recyclerView = holder.getView(R.id.class_achievement_recycler);
        // A new inner adapter is built on every bind, so nothing from a recycled row's earlier
        // list carries over.
        ReClassInformationAdapter informationAdapter = new ReClassInformationAdapter(activity);

        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(informationAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Removing before adding keeps a recycled row from stacking the same divider twice. When
        // no decoration is set, the nested list gets none.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        mDataList.get(position).getmResourceGetTabsBean();

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_info_data_;
    }
}
