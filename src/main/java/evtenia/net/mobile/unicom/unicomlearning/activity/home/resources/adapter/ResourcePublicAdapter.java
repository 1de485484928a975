/*
 * Fills item_resource_public rows with a dissertation's name, its organization group's name and
 * its formatted creation date. From the document info it adds view and download counts and a
 * format icon. Each optional part is guarded by a null check on its parent object. Each view is
 * written in both branches, so a recycled row keeps no text or image from its earlier item.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.LearnerDissertationBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class ResourcePublicAdapter extends ListBaseAdapter<LearnerDissertationBean.ContentBean> {
    public ResourcePublicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_resource_public;
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        LearnerDissertationBean.ContentBean resourceModel = mDataList.get(position);
        ((TextView)holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(resourceModel.getName()));
        // A missing organization group gives an empty group label instead of a dereference of
        // null. A present group still has its name passed through nullToEmpty.
        if (resourceModel.getOrgGroup() != null) {
            ((TextView) holder.getView(R.id.userGroupName)).setText(CommonUtils.nullToEmpty(resourceModel.getOrgGroup().getName()));
        } else {
            ((TextView) holder.getView(R.id.userGroupName)).setText("");
        }
        ((TextView)holder.getView(R.id.create_date)).setText(CommonUtils.formatDate(resourceModel.getCreatedDate()));
        // Counts and icon are set only when document info exists; otherwise these views are
        // cleared, so a recycled row does not keep earlier values.
        if (resourceModel.getDocumentInfo() != null) {
            ((TextView) holder.getView(R.id.views)).setText(String.valueOf(resourceModel.getDocumentInfo().getViews()));
            ((TextView) holder.getView(R.id.downloads)).setText(String.valueOf(resourceModel.getDocumentInfo().getDownloads()));
            // The icon is picked by the document's format. When there is no document info, the
            // other branch removes the drawable rather than setting a default icon.
            ImageLoader.setResourceImage((ImageView)holder.getView(R.id.img),resourceModel.getDocumentInfo().getFormat());
        } else {
            ((TextView) holder.getView(R.id.views)).setText("");
            ((TextView) holder.getView(R.id.downloads)).setText("");
            ((ImageView) holder.getView(R.id.img)).setImageDrawable(null);
        }
    }
}
