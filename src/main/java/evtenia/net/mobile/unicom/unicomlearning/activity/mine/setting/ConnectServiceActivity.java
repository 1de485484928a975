/*
 * Shows a customer service page with a fixed title and closes when the goBack view is tapped. The
 * View-argument click and data-loading hooks do nothing here.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;

/**
 * Customer service screen with a title and a back button.
 */
public class ConnectServiceActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_service;
    }

    @Override
    public void onLoad() {
        setText(titleText, "联系客服");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds titleText and the goBack handler after super.onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Finishing removes this screen, so the user returns to the activity that opened it, such as
     * AboutActivity through its contact_service view.
     */
    @OnClick(R.id.goBack)
    public void onClick() {
        finish();
    }
}
