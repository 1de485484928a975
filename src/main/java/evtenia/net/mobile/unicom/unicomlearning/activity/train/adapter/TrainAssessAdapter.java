/*
 * Fills each survey row of item_train_assess from a TrainClassSurveysBean.ContentBean: name,
 * participation state, cover image and date range. The assessType passed at construction sets the
 * row style for the whole list. The value "assess" shows the evaluation-target line and uses the
 * assessment placeholder icon. Any other value hides that line and uses the investigation icon.
 * The icon chosen in the switch is then passed to the image load as its placeholder.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassSurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

/**
 * 评估列表
 */
public class TrainAssessAdapter extends ListBaseAdapter<TrainClassSurveysBean.ContentBean> {
    /**
     * The constructor always overwrites the "assess" default. The value is switched on in convert,
     * so callers must pass a non-null tag.
     */
    private String assessType="assess";
    public  TrainAssessAdapter(Context context,String assessType){
        super(context);
        this.assessType=assessType;
    }
    @Override
    public void convert(SuperViewHolder holder, int position) {
        TrainClassSurveysBean.ContentBean contentBean=mDataList.get(position);
        TextView name=holder.getView(R.id.mycourse_name);
        name.setText(CommonUtils.nullToEmpty(contentBean.getName()));
        TextView state=holder.getView(R.id.state);
        String tag=assessType;
        int defaultIcon=R.mipmap.default_investigation;
        switch (tag) {
            case "assess":
                defaultIcon=R.mipmap.default_assessment;
                // Visibility is set explicitly in both branches, so a row never relies on the
                // layout's default for this line.
                holder.getView(R.id.targetType).setVisibility(View.VISIBLE);
                TextView targetType=holder.getView(R.id.targetType);
                // nullToEmpty keeps the string switch from receiving null. A missing or unknown
                // target type falls to the "暂无" text.
                String tagType=CommonUtils.nullToEmpty(contentBean.getTargetType());
                switch (tagType){
                    case "CLASSROOM":
                        targetType.setText("评估对象：培训班评估");
                        break;
                    case "CLASSROOM_TEACHER":
                        targetType.setText("评估对象：讲师评估");
                        break;
                    default:
                        targetType.setText("评估对象：暂无");
                        break;
                }
                break;
            default:
                defaultIcon=R.mipmap.default_investigation;
                holder.getView(R.id.targetType).setVisibility(View.GONE);
                break;
        }

        // isIsAnswer decides between the joined (已参与) and not-joined (未参与) labels.
        if(contentBean.isIsAnswer()){
            state.setText("已参与");
        }else{
            state.setText("未参与");
        }
        RatioImageView cover=holder.getView(R.id.mycourse_img);
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(contentBean.getImageUrl()),cover,defaultIcon);
        TextView dateTv=holder.getView(R.id.course_date_tv);
        String startDate=CommonUtils.formatDate(contentBean.getStartDate());
        String endDate=CommonUtils.formatDate(contentBean.getEndDate());
        // The two dates are formatted separately and joined as "start 至 end".
        dateTv.setText(startDate+" 至 "+endDate);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_train_assess;
    }
}
