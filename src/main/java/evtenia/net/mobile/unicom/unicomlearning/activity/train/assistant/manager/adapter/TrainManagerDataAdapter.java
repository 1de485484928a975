/*
 * Binds class-material rows. Each row shows the material name and, when document info exists, a
 * file-type icon chosen from the format, a readable file size and a colored transcoding-status
 * label. Each row also has a delete button and a distribution button. Taps are forwarded by
 * position to listeners registered through the two setters, and the adapter itself never changes
 * its data.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.MaterialGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

/*
班级信息 -班级管理 - 资料列表项适配器
 */
public class TrainManagerDataAdapter extends ListBaseAdapter<MaterialGroupBean.ContentBean> {
    /**
     * This stays null until setOnItemDeleteListener is called, and delete taps are dropped while
     * it is null.
     */
    private OnItemDeleteListener deleteListener = null;
    /**
     * Receives taps on btnSetRead. Its interface is a separate type from the course adapter's
     * interface of the same name, so the two listeners are not interchangeable.
     */
    private OnItemSetReadListener setReadListener = null;
    public interface OnItemDeleteListener
    {
        void onItemDelete(int position);
    }

    public interface OnItemSetReadListener
    {
        void onItemSetRead(int position);
    }

    public TrainManagerDataAdapter(Context context) {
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
        MaterialGroupBean.ContentBean model = mDataList.get(position);
        ((TextView)holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(model.getName()));

        // When getDocumentInfo() is null, the icon, size and status views are not written during
        // this bind.
        if (model.getDocumentInfo()!=null){
            //文件类型
            ImageLoader.setResourceImage((ImageView) holder.getView(R.id.img), model.getDocumentInfo().getFormat());
            //文件大小
            ((TextView)holder.getView(R.id.prettyFileSize)).setText(CommonUtils.nullToEmpty(model.getDocumentInfo().getPrettyFileSize()));
            //转码状态
            switch (CommonUtils.nullToEmpty(model.getDocumentInfo().getTranscodeStatus())){
                // Status codes map to a label and a color: NEEDLESS is detail grey, NOT_START is
                // grey, WAITING is black, TRANSCODING is light green, COMPLETE is green and FAILED
                // is red. The status passes through nullToEmpty first because a switch on a null
                // String throws.
                case "NEEDLESS":
                    ((TextView)holder.getView(R.id.transcodeStatus)).setText("无需转码");
                    ((TextView)holder.getView(R.id.transcodeStatus)).setTextColor(mContext.getResources().getColor(R.color.detailgray));
                    break;
                case "NOT_START":
                    ((TextView)holder.getView(R.id.transcodeStatus)).setText("未开始");
                    ((TextView)holder.getView(R.id.transcodeStatus)).setTextColor(mContext.getResources().getColor(R.color.train_manager_grey));
                    break;
                case "WAITING":
                    ((TextView)holder.getView(R.id.transcodeStatus)).setText("等待转码");
                    ((TextView)holder.getView(R.id.transcodeStatus)).setTextColor(mContext.getResources().getColor(R.color.train_manager_black));
                    break;
                case "TRANSCODING":
                    ((TextView)holder.getView(R.id.transcodeStatus)).setText("转码中");
                    ((TextView)holder.getView(R.id.transcodeStatus)).setTextColor(mContext.getResources().getColor(R.color.train_manager_light_green));
                    break;
                case "COMPLETE":
                    ((TextView)holder.getView(R.id.transcodeStatus)).setText("转码完成");
                    ((TextView)holder.getView(R.id.transcodeStatus)).setTextColor(mContext.getResources().getColor(R.color.train_manager_green));
                    break;
                case "FAILED":
                    ((TextView)holder.getView(R.id.transcodeStatus)).setText("转码失败");
                    ((TextView)holder.getView(R.id.transcodeStatus)).setTextColor(mContext.getResources().getColor(R.color.train_manager_red));
                    break;
            }

        }

        //删除
        holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, not when the row is bound. The
                // listener receives the position this row had at bind time.
                if(deleteListener!=null)
                    deleteListener.onItemDelete(position);
            }
        });
        //资料下发
        holder.getView(R.id.btnSetRead).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The distribution button uses the same pattern as delete and ignores taps while
                // no listener is set.
                if(setReadListener!=null)
                    setReadListener.onItemSetRead(position);
            }
        });
    }

    /**
     * This is the row layout. It must provide the name, img, prettyFileSize, transcodeStatus,
     * btnDelete and btnSetRead views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_train_manager_data;
    }
}
