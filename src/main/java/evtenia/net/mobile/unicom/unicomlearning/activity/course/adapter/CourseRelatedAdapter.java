/*
 * Grid adapter whose rows show only a course image with default_course1 as its placeholder; the
 * bound TestModel item is never read.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class CourseRelatedAdapter extends ListBaseAdapter<TestModel> {

    @Override
    public void bindData(SuperViewHolder holder, int position) {
        // The image URL is built from an empty path instead of item data.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(""),
                (RatioImageView) holder.getView(R.id.img_grid), R.mipmap.default_course1);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coursecenter;
    }

    /**
     * Passes a null context to ListBaseAdapter. The constructor is protected, so only subclasses
     * or classes in this package can create the adapter.
     */
    protected CourseRelatedAdapter() {
        super(null);
    }
}
