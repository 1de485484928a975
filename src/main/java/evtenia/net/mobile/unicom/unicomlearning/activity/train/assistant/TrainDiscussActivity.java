/*
 * Opens the discussion screen of a training class. onLoad reads the class id, clickable flag and
 * reason from the launching intent and sets the title. It then replaces the R.id.main container
 * with a discussion fragment. The fragment's arguments carry the id as a string, the two flags,
 * "from" set to "trainclassId", and empty course, offering and name values. onLoadData and
 * onClick(View) do nothing, and the no-argument onClick finishes the activity.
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
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment.TrainAssistantDiscussFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;

public class TrainDiscussActivity extends BaseActivity {
	@BindView(R.id.title_tv)
	TextView titleTv;
	private String classId;
	private boolean canClick;
	private String learnReason = "";

	@Override
	public void onLoad() {
		readIntent();
		initTitle();
		showDiscussFragment();
	}

	@Override
	public void onLoadData() {

	}

	@Override
	public void onClick(View v) {

	}

	private void initTitle() {
		titleTv.setText("讨论");
	}

	private void showDiscussFragment() {
		Bundle bundle = new Bundle();
		// Long.valueOf throws NumberFormatException when the tbcId extra is absent or not numeric,
		// so this screen needs a numeric id.
		bundle.putLong("trainclassId", Long.valueOf(classId));
		TrainAssistantDiscussFragment fragment = new TrainAssistantDiscussFragment();
		Bundle mBundle = new Bundle();
		mBundle.putString("Id", String.valueOf(classId));
		mBundle.putString("CourseId", "");
		mBundle.putString("from", "trainclassId");
		mBundle.putString("OfferingId", "");
		mBundle.putString("name", "");
		mBundle.putBoolean("trainIsCanClick", canClick);
		mBundle.putString("trainCanLearnReason", learnReason);
		fragment.setArguments(mBundle);
		getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
	}

	private void readIntent() {
		Intent intent = getIntent();
		classId = intent.getStringExtra("tbcId");
		canClick = intent.getBooleanExtra("trainIsCanClick", false);
		// getStringExtra returns null when the extra is missing, which replaces the "" default.
		learnReason = intent.getStringExtra("trainCanLearnReason");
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

	@OnClick()
	public void onClick() {
		finish();
	}
}
