/*
 * Binds list rows of TestModel items without reading any field of the item; each row only gets a
 * click handler that opens AreaArchiveActivity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.adapter;

import android.content.Context;
import android.view.View;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.area.AreaArchiveActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;

public class ArchiveAreaAdapter extends ListBaseAdapter<TestModel> {

    public ArchiveAreaAdapter(Context c) {
        super(c);
    }

    @Override
    public void convert(SuperViewHolder holder, int position) {

        // A new listener is set on every bind, replacing the one a recycled row held. Every row
        // opens the same screen and passes no extras.
        holder.getView(R.id.view_learning_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentLauncher.startActivity(mContext, AreaArchiveActivity.class);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.archive_area_list_item;
    }

}
