/*
 * Feeds a RecyclerView with one inflated recommendation row per TestModel in the list, and reports
 * row taps to one optional OnItemClickListener. onBindViewHolder stores the adapter position as
 * the row view's tag. The click handler installed in onCreateViewHolder reads that tag back, so
 * the listener learns which row was tapped.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

/**
 * Description:推荐活动的界面适配器
 */

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Only its size is read here. The adapter keeps a reference to the caller's list, so changes
     * to it show up only after the caller notifies the adapter.
     */
    private List<TestModel> items;
    /**
     * Null until setOnItemClickListener is called, and while it is null, taps are ignored.
     */
    private RecommendAdapter.OnItemClickListener itemClickListener = null;

    public RecommendAdapter(List<TestModel> list, Context context) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integralmallrecommend, parent, false);
        RecommendViewHolder itemViewHolder = new RecommendViewHolder(view);
        view.setOnClickListener(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The position is the tag written in onBindViewHolder. A recycled view reports
                    // the item it was last bound to: a view reused for item 7 reports 7.
                    itemClickListener.onItemClick(view, (int) view.getTag());
                }
            }
        });
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder itemViewHolder, int position) {
        // Rebinding on recycle overwrites this tag, so each row view carries the position of the
        // item it currently shows.
        itemViewHolder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(RecommendAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size. An empty list shows no rows, and a null list would
        // throw here.
        return items.size();
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {

        public RecommendViewHolder(View itemView) {
            super(itemView);
        }
    }
}
