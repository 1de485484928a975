/*
 * Fills one row per study file. convert takes the item at the position from mDataList and writes
 * its name plus the labelled description, uploader and upload date. When document info is present,
 * it also shows the view and download counts and a format icon. getLayoutResId names
 * item_subject_data, whose views convert looks up by id.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectMaterialBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

/**
 * 专题——资料adapter
 */

public class MySubjectDataAdapter extends ListBaseAdapter<USubjectMaterialBean.ContentBean> {


    private Context context;

    public MySubjectDataAdapter(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Every view is written on each call, in both branches, so a recycled row never shows an
     * earlier file's values. Counts go through String.valueOf, so a zero count still shows "0" and
     * only missing document info leaves the count views blank.
     */
    @Override
    public void convert(SuperViewHolder holder, int position) {
        // Text fields go through nullToEmpty, so a missing value shows only its label prefix, e.g.
        // "上传者：".
        USubjectMaterialBean.ContentBean e=mDataList.get(position);
        ((TextView)holder.getView(R.id.summary)).setText("简介："+ CommonUtils.nullToEmpty(e.getDescription()));
        ((TextView)holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(e.getName()));
        ((TextView)holder.getView(R.id.create_name)).setText("上传者："+CommonUtils.nullToEmpty(e.getCreatedByDisplayName()));
        ((TextView)holder.getView(R.id.create_date)).setText("上传时间："+CommonUtils.nullToEmpty(e.getDocumentInfoCreatedDate()));
        // Views, downloads and the type icon all need document info. Without it these three views
        // are cleared.
        if(e.getDocumentInfo()!=null){
            ((TextView)holder.getView(R.id.views)).setText(String.valueOf(e.getDocumentInfo().getViews()));
            ((TextView)holder.getView(R.id.downloads)).setText(String.valueOf(e.getDocumentInfo().getDownloads()));
            String format = e.getDocumentInfo().getFormat();
            // The file format string picks the type icon.
            ImageLoader.setResourceImage(((ImageView)holder.getView(R.id.img)), format);

        }else{
            ((TextView)holder.getView(R.id.views)).setText("");
            ((TextView)holder.getView(R.id.downloads)).setText("");
            ((ImageView)holder.getView(R.id.img)).setImageDrawable(null);
        }


    }

    /**
     * convert casts img to ImageView and every other id it reads to TextView, so the layout must
     * use matching view types.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.item_subject_data;
    }
}
