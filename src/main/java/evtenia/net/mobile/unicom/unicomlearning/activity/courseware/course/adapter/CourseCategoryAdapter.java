/*
 * Row adapter over TestModel items that reuses course_list_item but binds no data into the row. It
 * only forwards a share tap, by position, to an optional OnItemShareListener, and the row-body
 * listener it sets does nothing when tapped.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.adapter;

import android.view.View;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class CourseCategoryAdapter extends ListBaseAdapter<TestModel> {

    private OnItemShareListener shareListener;

    public void setOnItemShareListener(OnItemShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder viewHolder, final int position) {
        viewHolder.getView(R.id.course_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shareListener != null) {
                    shareListener.onItemShare(position);
                }
            }
        });
        viewHolder.getView(R.id.layout_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Protected, so only this package or subclasses can create it; the base class receives null as
     * its context.
     */
    protected CourseCategoryAdapter() {
        super(null);
    }

    public interface OnItemShareListener {
        void onItemShare(int position);
    }
}
