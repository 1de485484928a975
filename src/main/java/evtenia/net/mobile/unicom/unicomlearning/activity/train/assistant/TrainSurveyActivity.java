/*
 * Hosts the survey or assessment list for one training class inside the activity_base_fragment
 * container. onLoad reads the class id, type and play state from the intent, sets the title from
 * the type, and then places a TrainAssistantAssessFragment with those values as its arguments.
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
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment.TrainAssistantAssessFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;

/**
 * 评估activity界面
 */
public class TrainSurveyActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;

    private String tbcId;
    private TrainAssistantAssessFragment assessFragment;
    /**
     * 调查或评估 surveys 调查，assess 评估
     */
    private String type;

    /**
     * Passed through to the fragment unchanged; false when the extra is absent.
     */
    private boolean trainIsCanClick;

    /**
     * Replaced in readIntent by the extra's value, which is null when the launcher did not supply
     * it.
     */
    private String canLearnReason="";

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoad() {
        // readIntent must come first because both updateTitle and showFragment use the fields it
        // fills.
        readIntent();
        updateTitle();
        showFragment();
    }

    @Override
    public void onLoadData() {

    }

    private void updateTitle() {
        // Only the exact value surveys gives the survey title; anything else, including assess
        // from TrainSignActivity, shows the assessment title.
        if (type.equals("surveys")) {
            titleTv.setText("调查");
        }else {
            titleTv.setText("评估");
        }
    }

    private void showFragment() {
        Bundle arguments = new Bundle();
        arguments.putLong("trainclassId", Long.valueOf(tbcId));
        assessFragment = new TrainAssistantAssessFragment();
        // The fragment gets type, the class id under key id, and the play state and reason;
        // replace swaps out anything already in R.id.main.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", String.valueOf(tbcId));
        bundle.putBoolean("trainIsCanClick", trainIsCanClick);
        bundle.putString("trainCanLearnReason", canLearnReason);
        assessFragment.setArguments(bundle);
        android.support.v4.app.FragmentManager childFragmentManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.main, assessFragment).commit();
    }


    private void readIntent() {
        Intent intent = getIntent();
        tbcId =  intent.getStringExtra("tbcId");
        // These keys match the ones TrainSignActivity puts in its bundle before launching this
        // screen.
        type = intent.getStringExtra("type");
        trainIsCanClick = intent.getBooleanExtra("trainIsCanClick",false);
        canLearnReason = intent.getStringExtra("trainCanLearnReason");
    }

}
