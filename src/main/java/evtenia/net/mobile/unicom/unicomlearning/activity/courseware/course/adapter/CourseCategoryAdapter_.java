/*
 * Shows one level of a category tree as a list, where each row carries the category name, an arrow
 * area when the category has children, and a check mark whose image and text color follow the
 * item's check flag. Tapping the arrow area passes the row position to the registered
 * OnItemShareListener. The check flag is only read here, so a change shows after the row is bound
 * again.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;

public class CourseCategoryAdapter_ extends ListBaseAdapter<CategoryTreeBean> {

    private OnItemShareListener shareListener = null;

    public void setOnItemShareListener(OnItemShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public CourseCategoryAdapter_(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coursecategory;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder viewHolder, final int position) {
        final CategoryTreeBean categoryTreeBean = mDataList.get(position);
        TextView tv = (TextView) viewHolder.getView(R.id.content_text);
        RelativeLayout hasmore = (RelativeLayout) viewHolder.getView(R.id.hasmore_img);
        ImageView img = (ImageView) viewHolder.getView(R.id.check_img);
        tv.setText(categoryTreeBean.getName());
        // INVISIBLE rather than GONE keeps the arrow's space, so rows keep the same layout whether
        // or not they have children.
        if (categoryTreeBean.isHasChildren()) {
            hasmore.setVisibility(View.VISIBLE);
        } else {
            hasmore.setVisibility(View.INVISIBLE);
        }

        // A parentId of 0 hides the check mark entirely (GONE, freeing its space); every other row
        // shows one.
        if(categoryTreeBean.getParentId()==0){
            img.setVisibility(View.GONE);
        }else{
            img.setVisibility(View.VISIBLE);
        }
        if (categoryTreeBean.isCheck()) {
            img.setImageResource(R.drawable.sel);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_0569b5));
        } else {
            img.setImageResource(R.drawable.def);
            tv.setTextColor(mContext.getResources().getColor(R.color.gray));
        }

        // Only the arrow area reports taps; taps elsewhere in the row are not handled by this
        // adapter.
        hasmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onItemShare(position);
                }
            }
        });
    }

    public interface OnItemShareListener {
        void onItemShare(int position);
    }

}
