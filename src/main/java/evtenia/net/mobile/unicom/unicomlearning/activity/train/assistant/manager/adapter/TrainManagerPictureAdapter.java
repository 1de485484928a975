/*
 * Binds class picture rows: a name, an image loaded from the document's relative path with a
 * default placeholder, and delete and edit buttons shown only while editMode is true. Both buttons
 * report the row position through the listener type declared by MessageAdapter, and both call
 * onDeleteItem. The receiver therefore tells an edit from a delete only by which listener it
 * registered.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.message.adapter.MessageAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmResourceBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.RatioImageView;

public class TrainManagerPictureAdapter extends ListBaseAdapter<TmResourceBean.ContentBean> {
    private MessageAdapter.OnItemDeleteListener deleteListener = null;
    private MessageAdapter.OnItemDeleteListener editListener = null;

    /**
     * This public flag is read during each bind. After changing it, the caller must refresh the
     * list, because rows already bound keep their button visibility until they are bound again.
     */
    public boolean editMode;

    public TrainManagerPictureAdapter(Context context) {
        super(context);
    }

    public void setOnItemDeleteListener(MessageAdapter.OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    public void setOnItemEditListener(MessageAdapter.OnItemDeleteListener listener) {
        editListener = listener;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TmResourceBean.ContentBean model = mDataList.get(position);
        ((TextView)holder.getView(R.id.name)).setText(CommonUtils.nullToEmpty(model.getName()));
        // The relative path from the document info is turned into a full URL by toFullUrl, and
        // default_other is passed as the placeholder image.
        ImageLoader.loadImageWithPlaceholder(mContext, CommonUtils.toFullUrl(model.getDocumentInfo().getRelativePath()), (RatioImageView) holder.getView(R.id.img),
                R.mipmap.default_other);

        // Both branches set the visibility of both buttons, so a recycled row never keeps buttons
        // from a bind made in the other mode.
        if(editMode){
            holder.getView(R.id.delete_btn).setVisibility(View.VISIBLE);
            holder.getView(R.id.edit_btn).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.delete_btn).setVisibility(View.GONE);
            holder.getView(R.id.edit_btn).setVisibility(View.GONE);
        }
        holder.getView(R.id.delete_btn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if(deleteListener!=null)
                    deleteListener.onDeleteItem(position);
            }
        });

        // Edit taps go to editListener, not deleteListener, even though the same callback method
        // name is invoked.
        holder.getView(R.id.edit_btn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if(editListener!=null)
                    editListener.onDeleteItem(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trainpicture;
    }
}
