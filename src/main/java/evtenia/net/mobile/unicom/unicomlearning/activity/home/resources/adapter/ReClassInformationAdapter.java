/*
 * Binds resource entries from mDataList into item_info_reclass rows. Each row gets an icon chosen
 * by format, the creation date as year-month-day, the name, the source name and an optional
 * category line. The category block is hidden when the entry has no resource type; otherwise it is
 * shown with a label prefix.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDataBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class ReClassInformationAdapter extends ListBaseAdapter<ResourceDataBean.ContentBean> {

    private Context context;
    public ReClassInformationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        ResourceDataBean.ContentBean dataBean = mDataList.get(position);

        CustomTextView created_date =  holder.getView(R.id.created_date);
        CustomTextView name = holder.getView(R.id.name);
        CustomTextView userGroup_name = holder.getView(R.id.userGroup_name);
        LinearLayout created_type_layout = holder.getView(R.id.created_type_layout);
        CustomTextView created_type = holder.getView(R.id.created_type);
        ImageView imageView =holder.getView(R.id.img);

        String url = AppConfig.webBaseUrl + dataBean.getRelativePath();
        // The icon is chosen from the entry's format value, not loaded from its relative path.
        ImageLoader.setResourceImage(imageView, dataBean.getFormat());
        // The pattern gives a four-digit year, a month and a day separated by hyphens. Conversion
        // of the raw value is left to DateUtils2.
        created_date.setText(DateUtils2.formatDate(dataBean.getCreatedDate(),"yyyy-MM-dd"));
        name.setText(dataBean.getName());
        userGroup_name.setText(dataBean.getSourceName());
        // Both branches set the visibility, so a recycled row that last showed a category does not
        // keep it for an entry without one.
        if (dataBean.getResourceType() == null) {
            created_type_layout.setVisibility(View.GONE);
        } else {
            created_type_layout.setVisibility(View.VISIBLE);
            created_type.setText("分类：" + dataBean.getResourceType());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_info_reclass;
    }
}
