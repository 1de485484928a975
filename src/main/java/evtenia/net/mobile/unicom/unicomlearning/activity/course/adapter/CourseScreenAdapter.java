/*
 * Builds a filter screen in which each outer row is a CategoryTreeListBean with a left title, a
 * right label for the current choice and a nested three-column grid of CategoryTreeBean options
 * drawn by CourseScreenSecondAdapter. Tapping an option makes it the only checked option in its
 * row, or unchecks it if it was already checked. The tap then stores the option's name (or "") as
 * the row's right string and reports the change through OnItemSelectListener. Check state is kept
 * on the option beans themselves, so it is still there after a rebind as long as the host keeps
 * the same list objects.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class CourseScreenAdapter extends ListBaseAdapter<CategoryTreeListBean> {

    /**
     * Optional; without it, taps still update check state and the row's right string.
     */
    private OnItemSelectListener selectListener = null;
    private Context context;
    public interface OnItemSelectListener{
        /**
         * flag is true on select and false on deselect, pos is the outer row position, and
         * childpos receives the option's getId() value, not its index in the grid.
         */
        void onItemSelected(boolean flag,int pos,int childpos);
    }
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.selectListener = onItemSelectListener;
    }
    public CourseScreenAdapter(Context context) {
        super(context);
        this.context=context ;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_coursescreen;
    }

    @Override
    public void bindItem(SuperViewHolder holder, final int position) {
        final List<CategoryTreeBean> caterorylists =mDataList.get(position).getStatuses() ;
        NestedRecyclerView recyclerView=holder.getView(R.id.child_recycler);
        TextView right_textview =holder.getView(R.id.tb_right_text);
        TextView lefttxt=holder.getView(R.id.tb_text) ;
        // Shows whatever the click handler below last stored: the chosen option's name, or ""
        // after a deselect.
        right_textview.setText(mDataList.get(position).getRightString()) ;
        lefttxt.setText(mDataList.get(position).getLeftString());
        // A new inner adapter and LRecyclerViewAdapter wrapper are created on every bind, so a
        // recycled row never keeps the previous row's grid.
        final CourseScreenSecondAdapter adapter=new CourseScreenSecondAdapter(context) ;
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        final LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // Load-more is turned off because the whole option list is supplied at once.
        recyclerView.setLoadMoreEnabled(false);
        // If the row has no statuses list, the grid is left with no data.
        if(mDataList.get(position).getStatuses()!=null){
            adapter.setDataList(mDataList.get(position).getStatuses());
        }

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Walks every option once, unchecking all but the tapped index i, which is
                // toggled. With options A, B, C and B checked, tapping C unchecks B, checks C,
                // sets the right string to C's name and reports (true, row, C's id). Tapping C
                // again unchecks it, sets "" and reports (false, row, C's id).
                for(int j=0 ;j<mDataList.get(position).getStatuses().size();j++){
                    if(j==i){
                        if(mDataList.get(position).getStatuses().get(i).isCheck()){
                            mDataList.get(position).getStatuses().get(i).setCheck(false);
                            mDataList.get(position).setRightString("");
                            if(selectListener != null){
                                selectListener.onItemSelected(false,position,mDataList.get(position).getStatuses().get(i).getId());
                            }
                        }else{
                            mDataList.get(position).getStatuses().get(i).setCheck(true);
                            mDataList.get(position).setRightString(mDataList.get(position).getStatuses().get(i).getName());
                            if(selectListener != null){
                                selectListener.onItemSelected(true,position,mDataList.get(position).getStatuses().get(i).getId());
                            }
                        }
                    }else{
                        mDataList.get(position).getStatuses().get(j).setCheck(false);
                    }
                }

                // Only the inner grid is redrawn here. The right_textview keeps its old text until
                // the outer row is bound again.
                lRecyclerViewAdapter.notifyDataSetChanged();

            }
        });


    }

}
