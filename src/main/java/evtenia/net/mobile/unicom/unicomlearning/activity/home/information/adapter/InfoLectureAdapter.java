/*
 * Binds one lecturer item into an item_info_lecture row. It writes the name, the external training
 * the lecturer belongs to, a fixed label for the teacher level, and a circular photo loaded from
 * the full image URL. The training name and the level label are written in every branch, so a
 * recycled row never shows an earlier lecturer's values.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

/**
 * 外训过程- 讲师
 */

public class InfoLectureAdapter extends ListBaseAdapter<InfoTeacherBean.ContentBean> {
    public InfoLectureAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_info_lecture;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        InfoTeacherBean.ContentBean bean = mDataList.get(position);
        TextView name = holder.getView(R.id.name);
        name.setText(CommonUtils.nullToEmpty(bean.getName()));
        //所属培训班
        TextView training_name = holder.getView(R.id.training_name);
        // A lecturer with no external training gets an empty training name instead of a
        // NullPointerException on getName().
        if(bean.getExternalTraining()!=null){
            training_name.setText(CommonUtils.nullToEmpty(bean.getExternalTraining().getName()));
        } else {
            training_name.setText("");
        }
        //等级
        switch (CommonUtils.nullToEmpty(bean.getTeacherLevel())){
            // HIGHER, MIDDLE and LOWER each map to their own fixed label. The value must match
            // exactly, including case. Any other value, including a missing level that nullToEmpty
            // passes on, falls through to the default label.
            case "HIGHER":
                ((TextView)holder.getView(R.id.teacher_level)).setText("特聘高级讲师");
                break;
            case "MIDDLE":
                ((TextView)holder.getView(R.id.teacher_level)).setText("特聘讲师");
                break;
            case "LOWER":
                ((TextView)holder.getView(R.id.teacher_level)).setText("普通讲师");
                break;
            default:
                ((TextView)holder.getView(R.id.teacher_level)).setText("暂无级别");
                break;
        }
        //加载图片
        ImageLoader.loadCircleImage(mContext, CommonUtils.toFullUrl(bean.getImgUrl()), (ImageView) holder.getView(R.id.img));
    }
}
