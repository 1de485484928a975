/*
 * Binds each photo item into an item_resource_photos_more row, showing its name and a thumbnail
 * loaded from the full URL of its relative path. Items come from the base adapter's mDataList, and
 * the base adapter inflates the layout that getLayoutId returns.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourcePhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * Lists every photo item, with no cap on count and no footer rows.
 */
public class ResourcePhotosMoreAdapter  extends ListBaseAdapter<ResourcePhotosBean.ContentBean> {

    /**
     * Kept so convert can hand it to the image loader.
     */
    private Context context;

    public ResourcePhotosMoreAdapter(Context context){
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_resource_photos_more;
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        // The position indexes mDataList directly, so it must fall within the base adapter's list.
        ResourcePhotosBean.ContentBean dataBean = mDataList.get(position);
        TextView textView = ((TextView) holder.getView(R.id.tb_text));
        // A null name is shown as empty text.
        textView.setText(CommonUtils.nullToEmpty(dataBean.getName()));

        // The path is expanded with toFullUrl, and default_course1 is the placeholder.
        ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(dataBean.getRelativePath()),(RatioImageView)holder.getView(R.id.img),R.mipmap.default_course1);
    }
}
