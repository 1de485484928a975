/*
 * Hosts TrainAssistantResourceFragment under a fixed title. The class id, clickability flag and
 * reason from the intent are forwarded as fragment arguments, with the id converted to a long
 * under the key "trainclassId".
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment.TrainAssistantResourceFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;

public class TrainResourceGroupActivity extends BaseActivity {


    private String tbcId;
    private boolean canClick;
    @BindView(R.id.title_tv)
    TextView titleTv;

    private String canLearnReason = "";

    @Override
    public void onLoad() {
        readIntent();
        initTitle();
        showResourceFragment();
    }

    private void initTitle() {
        titleTv.setText("成果");
    }

    private void showResourceFragment() {
        Bundle bundle = new Bundle();
        // tbcId must be a numeric string. If it is missing or not a number, Long.valueOf throws
        // NumberFormatException and the fragment is never shown.
        bundle.putLong("trainclassId", Long.valueOf(tbcId));
        bundle.putBoolean("trainIsCanClick", canClick);
        bundle.putString("trainCanLearnReason", canLearnReason);
        TrainAssistantResourceFragment resourceFragment = new TrainAssistantResourceFragment();
        resourceFragment.setArguments(bundle);
        // replace swaps out whatever fragment is in R.id.main, so one resource fragment is shown
        // at a time.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main, resourceFragment)
                .commit();
    }

    @Override
    public void onLoadData() {
    }

    private void readIntent() {
        Intent intent = getIntent();
        tbcId = intent.getStringExtra("tbcId");
        canClick = intent.getBooleanExtra("trainIsCanClick", false);
        canLearnReason = intent.getStringExtra("trainCanLearnReason");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView and @OnClick members once the base setup has run.
        ButterKnife.bind(this);
    }

    @OnClick
    public void onClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
    }
}
