/*
 * Shows personal detail entries as rows of name and content, with a "more" indicator on entries
 * whose isMore() is true.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.PersonalDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class PersonalDetailsAdapter extends ListBaseAdapter<PersonalDetailsBean> {


    private Context context;

    private OnDelListener delListener = null;

    public PersonalDetailsAdapter(Context context) {
        super(context);
        this.context = context;
    }


    public void setOnDelListener(OnDelListener delListener) {
        this.delListener = delListener;
    }

    @Override
    public void onBindItem(SuperViewHolder holder, final int position) {
        final PersonalDetailsBean item = dataList.get(position);
        CustomTextView content_tv = (CustomTextView) holder.getView(R.id.content_tv);
        CustomTextView name_tv = (CustomTextView) holder.getView(R.id.name_tv);
        ImageView id_more = (ImageView) holder.getView(R.id.id_more);
        content_tv.setText(item.getContent());
        name_tv.setText(item.getName());
        // Both branches are needed because rows are recycled: GONE takes the indicator out of the
        // layout, and VISIBLE brings it back when an earlier item had hidden it.
        if (item.isMore()) {
            id_more.setVisibility(View.VISIBLE);
        } else {
            id_more.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_personal;
    }


    public interface OnDelListener {

    }
}
