/*
 * Binds one classmate per list row. convert takes the entry at the given position from the
 * inherited mDataList and fills in the name text and a round avatar. getLayoutResId tells the base
 * adapter to inflate item_mysubject_members for each row.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectMemberBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

/**
 * 专题-同学adapter
 */

public class MySubjectClassmatesAdapter extends ListBaseAdapter<LearnSubjectMemberBean.ContentBean> {


    /**
     * Adds no state of its own. convert loads the avatar through the inherited mContext instead.
     */
    public MySubjectClassmatesAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {
        // Only the display name and avatar are bound. A missing name shows as empty text.
        LearnSubjectMemberBean.ContentBean classmatesbean = mDataList.get(position);

        ((TextView) holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(classmatesbean.getDisplayName()));
        // The avatar path goes through toFullUrl and is drawn by loadCircleImage.
        ImageLoader.loadCircleImage(mContext, CommonUtils.toFullUrl(classmatesbean.getAvatar()), (ImageView) holder.getView(R.id.img));
    }

    /**
     * The layout returned here must hold a name view and an img view, because convert looks them
     * up by id and casts them to TextView and ImageView.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.item_mysubject_members;
    }
}
