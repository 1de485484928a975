/*
 * Fills item_resource_file rows with a document's data. The summary and category each follow a
 * fixed label prefix. The row also shows the name, the owning group name with its cloud prefix
 * removed, the view, comment and download counts, and an icon picked by file format. Text fields
 * pass through CommonUtils.nullToEmpty before display.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDocsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class ResourceFileAdapter extends ListBaseAdapter<ResourceDocsBean.ContentBean> {
    public ResourceFileAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_resource_file;
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        // The three counts are converted with String.valueOf because TextView.setText with a plain
        // int would be read as a string resource id.
        ResourceDocsBean.ContentBean resourceModel = mDataList.get(position);
        ((TextView) holder.getView(R.id.summary)).setText("简介：" + CommonUtils.nullToEmpty(resourceModel.getSummary()));
        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(resourceModel.getName()));
        ((TextView) holder.getView(R.id.userGroupName)).setText(CommonUtils.nullToEmpty(CommonUtils.removeCloudPrefix(resourceModel.getUserGroupName())));
        ((TextView) holder.getView(R.id.views)).setText(String.valueOf(resourceModel.getViews()));
        ((TextView) holder.getView(R.id.comments)).setText(String.valueOf(resourceModel.getComments()));
        ((TextView) holder.getView(R.id.downloads)).setText(String.valueOf(resourceModel.getDownloads()));
        ((TextView) holder.getView(R.id.categoryName)).setText("分类：" + CommonUtils.nullToEmpty(resourceModel.getCategoryName()));
        // The icon comes from the format value alone; the document's own path is not used for it.
        ImageView imageView = (ImageView) holder.getView(R.id.img);
        ImageLoader.setResourceImage(imageView, resourceModel.getFormat());
    }
}
