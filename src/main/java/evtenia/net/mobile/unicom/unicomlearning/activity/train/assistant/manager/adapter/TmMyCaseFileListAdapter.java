/*
 * Shows the original names of case files already attached to a case approval and forwards delete
 * taps on each row to a listener. It reuses the upload adapter's listener interface and row
 * layout, so both lists look alike and report deletions the same way.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.LocalCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

/*
报到批注-我的案例-查看列表（已发布）
 */
public class TmMyCaseFileListAdapter extends ListBaseAdapter<LocalCaseApproveBean.CaseFilesBean> {

    /**
     * Optional listener; while it is null, delete taps are ignored.
     */
    private TmMyCaseUploadDataAdapter.OnItemDeleteListener deleteListener = null;

    public TmMyCaseFileListAdapter(Context context) {
        super(context);
    }

    public void setOnItemDeleteListener(TmMyCaseUploadDataAdapter.OnItemDeleteListener listener) {
        deleteListener = listener;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        LocalCaseApproveBean.CaseFilesBean model = mDataList.get(position);
        ((TextView)holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(model.getOriginFileName()));
        // The click listener captures the position given at bind time and passes it to
        // onItemDelete. The adapter itself changes no data, so any removal is left to the
        // listener.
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
