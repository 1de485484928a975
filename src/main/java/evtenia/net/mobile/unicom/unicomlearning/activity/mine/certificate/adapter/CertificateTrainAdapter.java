/*
 * Fills each row of the certificate list from one MineCertificateBean.ContentBean. The image path
 * is made into a full URL by CommonUtils.toFullUrl and loaded into course_img, with default_other
 * as the placeholder. The name, source and issue date go into three text views. The Context kept
 * from the constructor is the one handed to the image loader.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.certificate.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.MineCertificateBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class CertificateTrainAdapter extends ListBaseAdapter<MineCertificateBean.ContentBean> {

    private Context context;

    public CertificateTrainAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        // The row's bean is read from the base adapter's mDataList by position, so position has to
        // lie inside that list.
        MineCertificateBean.ContentBean bean = mDataList.get(position);
        ImageView mIvImg = holder.getView(R.id.course_img);
        TextView mTvCourseName = holder.getView(R.id.course_name);
        TextView mTvSource = holder.getView(R.id.source);
        TextView mTvIssueDate = holder.getView(R.id.issue_date);

        ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(bean.getCertImgUrl()), mIvImg, R.mipmap.default_other);
        mTvCourseName.setText(bean.getName());
        // Source and issue date are appended to fixed Chinese labels; with Java string
        // concatenation, a null value shows as the text "null".
        mTvSource.setText("类型："+bean.getSource());
        mTvIssueDate.setText("获取时间："+bean.getIssueDate());

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_certificate_train;
    }
}
