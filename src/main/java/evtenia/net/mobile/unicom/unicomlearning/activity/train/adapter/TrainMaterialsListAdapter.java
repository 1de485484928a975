/*
 * Binds each class material to item_materials: an icon chosen from its format, the upload date as
 * yyyy-MM-dd, a permission label from its view scope, its resource type and its name.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zzhoujay.richtext.util.StringUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

/**
 * Row adapter for class materials. The view ids reuse answer_* names from the layout, and the
 * inline comments below say what each view shows.
 */
public class TrainMaterialsListAdapter extends ListBaseAdapter<LearnerMaterialsBean.ContentBean> {
    public TrainMaterialsListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_materials;
    }

    @Override
    public void bindViewHolder(SuperViewHolder holder, final int position) {
        LearnerMaterialsBean.ContentBean contentBean = mDataList.get(position);

        ImageView imageView = (ImageView) holder.getView(R.id.answer_user_img);//资料图标
        CustomTextView past_time = (CustomTextView) holder.getView(R.id.answer_past_time);//资料下载情况
        CustomTextView content = (CustomTextView) holder.getView(R.id.answer_content);//资料标题
        CustomTextView h_b = (CustomTextView) holder.getView(R.id.textView11);//资料类型
        CustomTextView timeTv = (CustomTextView) holder.getView(R.id.time);//上传时间
        // The icon resource is derived from getFormat through StringUtil.isStrEmpty.
        ImageLoader.setResourceImage(imageView, StringUtil.isStrEmpty(contentBean.getFormat()));
        // The date comes from getUplodeDate, formatted by DateUtils2.formatDate with the pattern
        // yyyy-MM-dd.
        timeTv.setText(DateUtils2.formatDate(contentBean.getUplodeDate(), "yyyy-MM-dd"));
        // Maps the scope code to a label: DOWNLODE gives download only, ALL gives browse and
        // download, and BROWSE gives browse only. There is no default branch, so any other value,
        // including null passed through nullToEmpty, leaves past_time unchanged by this bind.
        switch (CommonUtils.nullToEmpty(contentBean.getViewScopes())) {
            case "DOWNLODE":
                past_time.setText("可下载");
                break;
            case "ALL":
                past_time.setText("可浏览可下载");
                break;
            case "BROWSE":
                past_time.setText("可浏览");
                break;
        }
        // The resource type and the name are both wrapped in nullToEmpty before display.
        h_b.setText(CommonUtils.nullToEmpty(contentBean.getResourceType()));
        content.setText(CommonUtils.nullToEmpty(contentBean.getName()));

    }
}
