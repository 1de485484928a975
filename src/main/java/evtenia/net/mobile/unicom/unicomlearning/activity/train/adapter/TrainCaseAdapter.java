/*
 * Binds TestModel rows to the swipeable item_tarincase layout, whose root view is a SwipeMenuView
 * with a delete button behind the row. The public swipeEnabled flag turns swiping on or off for
 * all rows and is read at bind time. A tap on delete is forwarded to the registered
 * OnItemDeleteListener with the row's position.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.view.View;
import android.widget.Button;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;
import evtenia.net.mobile.unicom.unicomlearning.view.SwipeMenuView;

public class TrainCaseAdapter extends ListBaseAdapter<TestModel> {
    /**
     * Read in convert, so a change only affects rows bound after it.
     */
    public boolean swipeEnabled;

    @Override
    public int getLayoutId() {
        return R.layout.item_tarincase;
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        final View layout_list= holder.getView(R.id.layout_list);
        final Button btnDelete= holder.getView(R.id.btnDelete);
        // The cast requires the root of item_tarincase to be a SwipeMenuView. A left swipe in the
        // non-iOS style reveals the delete button.
        SwipeMenuView v=(SwipeMenuView) holder.itemView;
        v.setIos(false).setLeftSwipe(true)
                .setSwipeEnable(swipeEnabled);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the tap does nothing. The position passed is the one
                // captured when the row was bound.
                if (deleteListener != null)
                    deleteListener.onItemDelete(position);
            }
        });
        layout_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    protected  TrainCaseAdapter(){
          super(null);
    }


    public interface OnItemCheckListener {//条目被点击的事件
    }

    private OnItemDeleteListener deleteListener;

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    /**
     * Only one delete listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        deleteListener = onItemDeleteListener;
    }

    private OnItemCheckListener checkListener;

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        checkListener = onItemCheckListener;
    }


}
