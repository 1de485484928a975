/*
 * Maps TestModel rows to the item_learningdata layout through ListBaseAdapter. bindView takes each
 * row's model and looks up the progress bar, download button, user image, content text and file
 * size text by id from the holder.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class LearningZoneDataAdapter extends ListBaseAdapter<TestModel> {
    /**
     * Holds the Context given to the constructor, kept next to the base's own copy.
     */
    private Context context;

    public LearningZoneDataAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_learningdata;
    }

    @Override
    public void bindView(SuperViewHolder holder, int position) {
        TestModel c = mDataList.get(position);

        ProgressBar progressbar = holder.getView(R.id.progressbar);
        TextView download_btn = holder.getView(R.id.download_btn);

        ImageView answer_user_img = holder.getView(R.id.answer_user_img);
        TextView answer_content = holder.getView(R.id.answer_content);
        TextView prettyfilesize = holder.getView(R.id.prettyfilesize);

    }
}
