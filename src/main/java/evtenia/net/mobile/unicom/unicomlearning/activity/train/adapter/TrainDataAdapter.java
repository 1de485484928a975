/*
 * Binds training materials from TrainMaterialsBean.ContentBean into item_traindetail_data rows:
 * document name, a creator line, a creation-time line and a type icon. The creator and time values
 * are filled into formatted string resources. ImageLoader.setResourceImage chooses the icon from
 * the document's format.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zzhoujay.richtext.util.StringUtil;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class TrainDataAdapter extends ListBaseAdapter<TrainMaterialsBean.ContentBean> {
    public TrainDataAdapter(Context context){
        super(context);
    }
    @Override
    public void convert(SuperViewHolder holder, int position) {
         TrainMaterialsBean.ContentBean bean=mDataList.get(position);
        //答案内容
        CustomTextView answer_content=holder.getView(R.id.answer_content);
        //创建用户名
        CustomTextView create_name=holder.getView(R.id.create_name);
        //时间
        CustomTextView time=holder.getView(R.id.textView11);
        //答案用户图片
        ImageView answer_user_img = holder.getView(R.id.answer_user_img);
        // The text set here is whatever StringUtil.isStrEmpty returns for the raw name.
        answer_content.setText(StringUtil.isStrEmpty(bean.getName()));
        create_name.setText(String.format(mContext.getResources().getString(R.string.train_data_create_name),StringUtil.isStrEmpty(bean.getDocumentInfoCreatedByDisplayName())));
        // A creation date of 0 is treated as absent and leaves the time line empty instead of
        // formatting 0 as a date.
        if(bean.getDocumentInfoCreatedDate()==0){
            time.setText("");
        }else{
            // Otherwise the formatted date fills the train_date_create_time template.
            time.setText(String.format(mContext.getResources().getString(R.string.train_date_create_time), CommonUtils.formatDate(bean.getDocumentInfoCreatedDate())));
        }
        // The icon is picked from the document format value on every bind.
        ImageLoader.setResourceImage(answer_user_img,bean.getDocumentInfoFormat());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_traindetail_data;
    }
}
