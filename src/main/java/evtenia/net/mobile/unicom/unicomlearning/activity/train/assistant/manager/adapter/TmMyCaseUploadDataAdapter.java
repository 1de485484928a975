/*
 * Lists the original names of files picked for upload, one row per CoursePictureBean, with a
 * delete button on each row. It declares OnItemDeleteListener, which the adapter for published
 * case files also uses.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CoursePictureBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

/*
上传批注 - 上传文件的适配器
 */
public class TmMyCaseUploadDataAdapter extends ListBaseAdapter<CoursePictureBean> {
    private OnItemDeleteListener deleteListener = null;

    /**
     * Callback for delete taps. The position is the one the tapped row had when it was last bound.
     */
    public interface OnItemDeleteListener
    {
        void onItemDelete(int position);
    }

    public TmMyCaseUploadDataAdapter(Context context) {
        super(context);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        deleteListener = listener;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CoursePictureBean model = mDataList.get(position);
        ((TextView)holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(model.getOriginFileName()));
        // Each bind replaces the previous click listener on the recycled button, so a tap reports
        // this row's position. With no listener set, the tap does nothing.
        holder.getView(R.id.delete_btn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if(deleteListener!=null)
                    deleteListener.onItemDelete(position);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_train_mycase_upload;
    }
}
