/*
 * Opens the lecturer screen of a training class. onLoad reads the class id from the tbcId extra,
 * sets the title, and replaces R.id.main with a lecturer fragment whose arguments hold the id as a
 * long under "trainclassId". onLoadData and onClick(View) do nothing, and the no-argument onClick
 * finishes the activity.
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
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment.TrainAssistantLectureFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;

public class TrainLectureActivity extends BaseActivity {
	@BindView(R.id.title_tv)
	TextView titleTv;
	private String classId;

	@Override
	public void onLoad() {
		readIntent();
		initTitle();
		showLectureFragment();
	}

	@Override
	public void onLoadData() {

	}

	@Override
	public void onClick(View v) {

	}

	private void initTitle() {
		titleTv.setText("讲师");
	}

	private void showLectureFragment() {
		Bundle bundle = new Bundle();
		// Long.valueOf throws NumberFormatException when tbcId is missing or not a number, before
		// the fragment is created.
		bundle.putLong("trainclassId", Long.valueOf(classId));
		TrainAssistantLectureFragment fragment = new TrainAssistantLectureFragment();
		fragment.setArguments(bundle);
		getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
	}

	private void readIntent() {
		Intent intent = getIntent();
		classId = intent.getStringExtra("tbcId");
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
