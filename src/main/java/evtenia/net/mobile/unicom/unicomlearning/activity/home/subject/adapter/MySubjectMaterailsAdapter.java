/*
 * Binds each file in the theme-area file list. convert pulls the item at the position from
 * mDataList, fills in the name, the formatted upload date and the prefixed source name, and sets a
 * type icon from the file format. getLayoutResId supplies item_mysubject_materails for the base
 * adapter to inflate.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectMaterailsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

/**
 * 专题-资料adapter
 */

public class MySubjectMaterailsAdapter extends ListBaseAdapter<SubjectMaterailsBean.ContentBean> {


    /**
     * Stores nothing itself. convert relies only on the data list held by the base class.
     */
    public MySubjectMaterailsAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        // The date goes through formatDate and the source name gets the 主题专区 prefix. Missing names
        // show as empty.
        SubjectMaterailsBean.ContentBean materialListBean = mDataList.get(position);

        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(materialListBean.getName()));
        ((TextView) holder.getView(R.id.create_date)).setText(CommonUtils.formatDate(materialListBean.getUplodeDate()));
        ((TextView) holder.getView(R.id.sourceName)).setText("主题专区：" + CommonUtils.nullToEmpty(materialListBean.getSourceName()));
        // Same format-to-icon helper as MySubjectDataAdapter.
        ImageLoader.setResourceImage(((ImageView) holder.getView(R.id.img)), materialListBean.getFormat());
    }

    /**
     * The row layout must hold name, create_date, sourceName and img ids, because convert fetches
     * each one and casts it.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.item_mysubject_materails;
    }
}
