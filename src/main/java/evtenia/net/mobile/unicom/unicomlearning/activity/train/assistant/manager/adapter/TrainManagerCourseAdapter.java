/*
 * Binds course rows in the class-management course list: name, code, period with a class-hours
 * suffix, a course-type label, the course group name and two buttons. Taps on the delete or
 * set-read button hand the row position to the matching listener, registered through the two
 * setters. Either listener may stay null, and its taps are then ignored. Only offline courses show
 * the set-read button, and the adapter never changes its own data.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmOfferingCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

/*
班级信息 -班级管理 - 课程列表项适配器
 */
public class TrainManagerCourseAdapter extends ListBaseAdapter<TmOfferingCourseBean.ContentBean> {
    private OnItemDeleteListener deleteListener = null;
    private OnItemSetReadListener setReadListener = null;
    public interface OnItemDeleteListener
    {
        void onItemDelete(int position);
    }

    /**
     * Callback for btnSetRead, which is visible only on OFFLINE course rows.
     */
    public interface OnItemSetReadListener
    {
        void onItemSetRead(int position);
    }

    public TrainManagerCourseAdapter(Context context) {
        super(context);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    public void setOnItemSetReadListener(OnItemSetReadListener listener) {
        setReadListener = listener;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TmOfferingCourseBean.ContentBean model = mDataList.get(position);
        ((TextView)holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(model.getName()));
        ((TextView)holder.getView(R.id.code)).setText(CommonUtils.nullToEmpty(model.getCode()));

        //学时
        ((TextView)holder.getView(R.id.period)).setText(CommonUtils.nullToEmpty(model.getPeriod())+"学时");

        //课程类型
        switch (CommonUtils.nullToEmpty(model.getCourseType())){
            // Every branch sets the button's visibility explicitly, because a recycled row may
            // still show it from an OFFLINE course bound earlier. A null or unknown type clears
            // the label and hides the button.
            case "ONLINE":
                ((TextView)holder.getView(R.id.courseType)).setText("在线学习");
                //在线课程隐藏按钮
                holder.getView(R.id.btnSetRead).setVisibility(View.GONE);
                break;
            case "OFFLINE":
                ((TextView)holder.getView(R.id.courseType)).setText("面授课程");
                //面授课程显示按钮
                holder.getView(R.id.btnSetRead).setVisibility(View.VISIBLE);
                break;
            case "LIVE":
                ((TextView)holder.getView(R.id.courseType)).setText("直播课堂");
                //直播课程隐藏按钮
                holder.getView(R.id.btnSetRead).setVisibility(View.GONE);
                break;
            default:
                ((TextView)holder.getView(R.id.courseType)).setText("");
                holder.getView(R.id.btnSetRead).setVisibility(View.GONE);
                break;
        }

        //分类
        if (model.getTrainingClassCourseGroup()!=null){
            ((TextView)holder.getView(R.id.courseGroupName)).setText(com.zzhoujay.richtext.util.StringUtil.isStrEmpty(model.getTrainingClassCourseGroup().getName()));
        } else {
            ((TextView)holder.getView(R.id.courseGroupName)).setText("分类：暂无");
        }
        //面授课设置签到
        holder.getView(R.id.btnSetRead).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps.
                if(setReadListener!=null)
                    setReadListener.onItemSetRead(position);
            }
        });
        //删除课程
        holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The row position captured at bind time is passed on, and the adapter removes
                // nothing itself.
                if(deleteListener!=null)
                    deleteListener.onItemDelete(position);
            }
        });
    }

    /**
     * This is the row layout. It must contain the name, code, period, courseType, courseGroupName,
     * btnSetRead and btnDelete views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_train_manager_course;
    }
}
