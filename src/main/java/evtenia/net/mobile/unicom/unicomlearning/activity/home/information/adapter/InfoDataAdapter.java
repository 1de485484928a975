/*
 * Fills each row of the item_info_data layout with one document item. It writes the name, the view
 * and download counts, the external training it belongs to, the upload date and a file-type icon.
 * Each optional part is checked for null or zero, and an empty value is written when it is
 * missing, so every field is set on each bind. Items are read from the inherited mDataList.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

/**
 * 外训过程- 资料
 */

public class InfoDataAdapter extends ListBaseAdapter<InfoDocumentBean.ContentBean> {
    private Context context;
    public InfoDataAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_info_data;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The position must be a valid index into mDataList.
        InfoDocumentBean.ContentBean bean = mDataList.get(position);
        TextView name = holder.getView(R.id.name);
        name.setText(CommonUtils.nullToEmpty(bean.getName()));

        // Both branches write the counters, so a reused row never shows the views or downloads of
        // its previous item. With no document info the counters are blank.
        if(bean.getDocumentInfo()!=null){
            TextView preview_count = holder.getView(R.id.preview_count);
            preview_count.setText(String.valueOf(bean.getDocumentInfo().getViews()));

            TextView download_count = holder.getView(R.id.download_count);
            download_count.setText(String.valueOf(bean.getDocumentInfo().getDownloads()));
        }else {
            TextView preview_count = holder.getView(R.id.preview_count);
            preview_count.setText("");

            TextView download_count = holder.getView(R.id.download_count);
            download_count.setText("");
        }
        //所属外训班
        if(bean.getExternalTraining()!=null){
            // This shows the external training the document belongs to. The else branch clears it
            // so a reused row does not keep the previous name.
            TextView userGroup_name = holder.getView(R.id.userGroup_name);
            userGroup_name.setText(bean.getExternalTraining().getName());
        }else {
            TextView userGroup_name = holder.getView(R.id.userGroup_name);
            userGroup_name.setText("");
        }
        //上传时间
        if(bean.getCreatedDate()!=0){
            // A created date of 0 counts as unset and leaves the field blank. Any other value is
            // formatted by CommonUtils.formatDate.
            TextView created_date = holder.getView(R.id.created_date);
            created_date.setText(CommonUtils.formatDate(bean.getCreatedDate()));
        }else {
            TextView created_date = holder.getView(R.id.created_date);
            created_date.setText("");
        }
        //加载图片
        if(bean.getDocumentInfo()!=null){
            // The icon is chosen by ImageLoader.setResourceImage from the document's format
            // string. When there is no document info, an empty format is passed, so the call is
            // still made on every bind.
            ImageLoader.setResourceImage((ImageView) holder.getView(R.id.img), bean.getDocumentInfo().getFormat());
        }else {
            ImageLoader.setResourceImage((ImageView) holder.getView(R.id.img), "");
        }

    }
}
