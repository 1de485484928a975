/*
 * Binds each collected document row from its nested document record: summary and name with a label
 * prefix, user group path with its cloud prefix stripped, category path, view and download counts,
 * a format-based icon and the comment count. Nothing is written when the document record is null.
 * The counts and icon are written only when the document info is present, and the comment count
 * also needs the comment agent.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.collection.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDocsMeBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class CollectionFileAdapter extends ListBaseAdapter<ResourceDocsMeBean.ContentBean> {
    public CollectionFileAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(SuperViewHolder holder, final int p) {
        ResourceDocsMeBean.ContentBean bean = mDataList.get(p);
        if(bean.getDocumentLib() != null) {
            ((TextView)holder.getView(R.id.summary)).setText("简介：" + CommonUtils.nullToEmpty(bean.getDocumentLib().getSummary()));
            ((TextView)holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(bean.getDocumentLib().getName()));
            // User group and category are read through chains of getters. If any step throws, such
            // as on a null group or category, both fields fall back to an empty group and a bare
            // category label.
            try {
                ((TextView) holder.getView(R.id.userGroupName)).setText(CommonUtils.removeCloudPrefix(bean.getDocumentLib().getUserGroup().getNamePath()));
                ((TextView) holder.getView(R.id.categoryName)).setText("分类：" + CommonUtils.nullToEmpty(bean.getDocumentLib().getCategory().getNamePath()));
            }catch (Exception e){
                ((TextView) holder.getView(R.id.userGroupName)).setText("");
                ((TextView) holder.getView(R.id.categoryName)).setText("分类：");
            }
            if (bean.getDocumentLib().getDocumentInfo() != null) {
                ((TextView)holder.getView(R.id.views)).setText(String.valueOf(bean.getDocumentLib().getDocumentInfo().getViews()));
                ((TextView)holder.getView(R.id.downloads)).setText(String.valueOf(bean.getDocumentLib().getDocumentInfo().getDownloads()));
                // setResourceImage picks the icon from the format string rather than loading it
                // from a URL.
                ImageLoader.setResourceImage((ImageView) holder.getView(R.id.img), bean.getDocumentLib().getDocumentInfo().getFormat());
                if (bean.getDocumentLib().getCommentAgent() !=null) {
                    ((TextView) holder.getView(R.id.comments))
                            .setText(String.valueOf(bean.getDocumentLib().getCommentAgent().getCommentCount()));
                }
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.collection_file_list_item;
    }
}
