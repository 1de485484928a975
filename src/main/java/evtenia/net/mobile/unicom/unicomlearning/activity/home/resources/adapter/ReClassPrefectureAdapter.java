/*
 * Binds prefecture resource entries into the item_info_reclass row layout. Each row gets an icon
 * chosen by format, the creation date formatted as year-month-day, the name and the source name.
 * ReClassInformationAdapter uses the same layout and shows a category there when one exists, but
 * this adapter always hides the category block.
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
import evtenia.net.mobile.unicom.unicomlearning.model.ResourcePrefectureBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class ReClassPrefectureAdapter extends ListBaseAdapter<ResourcePrefectureBean.ContentBean> {

    private Context context;
    public ReClassPrefectureAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        ResourcePrefectureBean.ContentBean dataBean = mDataList.get(position);

        CustomTextView created_date =  holder.getView(R.id.created_date);
        CustomTextView name = holder.getView(R.id.name);
        CustomTextView userGroup_name = holder.getView(R.id.userGroup_name);
        LinearLayout created_type_layout = holder.getView(R.id.created_type_layout);
        CustomTextView created_type = holder.getView(R.id.created_type);
        ImageView imageView =holder.getView(R.id.img);

        String url = AppConfig.webBaseUrl + dataBean.getRelativePath();
        // The icon depends only on the format value, so rows with the same format show the same
        // icon.
        ImageLoader.setResourceImage(imageView, dataBean.getFormat());
        created_date.setText(DateUtils2.formatDate(dataBean.getCreatedDate(),"yyyy-MM-dd"));
        name.setText(dataBean.getName());
        userGroup_name.setText(dataBean.getSourceName());
        // Hidden on every bind, so the category line stays hidden even if the layout shows it by
        // default or an earlier binding made it visible.
        created_type_layout.setVisibility(View.GONE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_info_reclass;
    }
}
