/*
 * Binds teacher rows with the name, a level label from WebContentHelper, and a round avatar loaded
 * from the full URL of the stored image path.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class ExternalTeacherAdapter extends ListBaseAdapter<InfoTeacherBean.ContentBean> {

    public ExternalTeacherAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_external_teacher;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        InfoTeacherBean.ContentBean item = mDataList.get(position);
        TextView nameTxt = holder.getView(R.id.name);
        nameTxt.setText(CommonUtils.nullToEmpty(item.getName()));
        // Despite the view id, this view shows the level text; the teacher's name goes to
        // R.id.name above.
        TextView levelTxt = holder.getView(R.id.teacher_name);
        levelTxt.setText(WebContentHelper.getTeacherLevelName(item.getTeacherLevel()));
        ImageLoader.loadCircleImage(mContext, CommonUtils.toFullUrl(item.getImgUrl()), (ImageView) holder.getView(R.id.img));
    }
}
