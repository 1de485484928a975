/*
 * Supplies the item_certificate_profession row layout for a list of TestModel items; bindItem
 * writes nothing into the row, so each row shows the layout exactly as inflated.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.certificate.adapter;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.SuperViewHolder;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;

public class CertificateProfessionAdapter extends ListBaseAdapter<TestModel> {
    @Override
    public int getLayoutId() {
        return R.layout.item_certificate_profession;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int position) {

    }

    /**
     * Passes null to the base constructor in place of a Context; being protected, it can be called
     * only from this package or a subclass.
     */
    protected CertificateProfessionAdapter() {
        super(null);
    }
}
