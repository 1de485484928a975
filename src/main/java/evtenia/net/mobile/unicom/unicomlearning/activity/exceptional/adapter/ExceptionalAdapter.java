/*
 * Draws each amount option as a text cell, using a highlighted image background when the entry is
 * checked and a bordered drawable otherwise.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.exceptional.adapter;

import android.content.Context;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class ExceptionalAdapter extends ListBaseAdapter<TestModel> {
    public ExceptionalAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exceptional;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {
        // The entry at this position is read fresh on each bind, so a changed checked flag shows
        // after the next notify.
        TestModel testModel = mDataList.get(position);
        TextView textView = holder.getView(R.id.text_view);
        // Both branches set a background, so a recycled cell never keeps the previous entry's
        // look.
        if (testModel.isChecked()) {
            textView.setBackgroundResource(R.mipmap.exceptional_icon04);
        } else {
            textView.setBackgroundResource(R.drawable.border_cart_btn_bg);
        }
        textView.setText(testModel.getText());
    }
}
