/*
 * Shows a training class's exams with a right-side filter drawer. The exam fragment fills
 * R.id.main, while a three-column grid in the drawer offers five status choices. Tapping a choice
 * only records its course type in selectedCourseType. The confirm button then passes that value to
 * the fragment's filterByExamStatus and closes the drawer. The reset button unchecks every choice
 * and clears the stored type without filtering again.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenSecondAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment.TrainAssistantExamFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class TrainExamActivity extends BaseActivity {
	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.exam_recycler)
	NestedRecyclerView examRecycler;
	@BindView(R.id.exam_screen)
	RelativeLayout courseScreen;
	@BindView(R.id.drawer_layout)
	DrawerLayout drawerLayout;

	private boolean canClick;
	private String learnReason = "";
	private CourseScreenSecondAdapter screenAdapter;
	private LRecyclerViewAdapter recyclerAdapter;
	private List<CategoryTreeBean> categoryList;
	private String classId;
	/**
	 * Course type of the checked filter choice; "" means no filter, and it is also the type the
	 * "全部" entry carries.
	 */
	private String selectedCourseType = "";
	/**
	 * Kept so that confirm clicks reach the same fragment instance that was committed.
	 */
	private TrainAssistantExamFragment examFragment;

	@Override
	public void onLoad() {
		// Order matters: classId comes from readIntent, examFragment is created in showExamFragment
		// before any confirm click, and screenAdapter must exist before a reset click.
		readIntent();
		titleTv.setText("考试");
		showExamFragment();
		initRecycler();
		initDrawer();
	}

	private void showExamFragment() {
		// 启动fragment
		Bundle bundle = new Bundle();
		// Long.valueOf throws NumberFormatException if tbcId is missing or not numeric.
		bundle.putLong("trainclassId", Long.valueOf(classId));
		bundle.putBoolean("trainIsCanClick", canClick);
		bundle.putString("trainCanLearnReason", learnReason);
		examFragment = new TrainAssistantExamFragment();
		examFragment.setArguments(bundle);
		getSupportFragmentManager().beginTransaction().replace(R.id.main, examFragment).commit();
	}

	private void readIntent() {
		Intent intent = getIntent();
		classId = intent.getStringExtra("tbcId");
		canClick = intent.getBooleanExtra("trainIsCanClick", false);
		// A missing extra yields null here, overriding the "" default.
		learnReason = intent.getStringExtra("trainCanLearnReason");
	}

	@Override
	public void onLoadData() {
		// prepareData is empty, so loading data adds nothing beyond what onLoad already set up.
		prepareData();
	}

	private void prepareData() {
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
	@OnClick({R.id.back, R.id.exam_confirm_btn, R.id.exam_reset_btn})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.exam_confirm_btn:
			drawerLayout.closeDrawer(Gravity.RIGHT);
			examFragment.filterByExamStatus(selectedCourseType);
			break;
		case R.id.exam_reset_btn:
			// Clears every choice, "全部" included, so after a reset no chip appears checked even
			// though the empty type means all.
			for (CategoryTreeBean b : screenAdapter.getDataList()) {
				if (b.isCheck()) {
					b.setCheck(false);
				}
			}
			selectedCourseType = "";
			// The refresh goes through the wrapping LRecyclerViewAdapter, which is the adapter
			// attached to the recycler.
			recyclerAdapter.notifyDataSetChanged();
			break;
		}
	}

	private void initDrawer() {
		courseScreen.setVisibility(View.VISIBLE);
		// Locked closed so an edge swipe cannot open the drawer. The listener unlocks it once it
		// is open, so the user can swipe it shut, and locks it again after it closes.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {

			}

			@Override
			public void onDrawerOpened(View drawerView) {
				drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			}

			@Override
			public void onDrawerStateChanged(int newState) {

			}
		});
	}

	private void initRecycler() {
		examRecycler.setPullRefreshEnabled(false);
		screenAdapter = new CourseScreenSecondAdapter(context);
		// Three columns, so the five choices lay out as a row of three and a row of two.
		examRecycler.setLayoutManager(new GridLayoutManager(context, 3));
		recyclerAdapter = new LRecyclerViewAdapter(screenAdapter);
		examRecycler.setAdapter(recyclerAdapter);
		examRecycler.setLoadMoreEnabled(false);
		categoryList = new ArrayList<>();

		CategoryTreeBean categoryNT = new CategoryTreeBean();
		categoryNT.setName("未参加");
		categoryNT.setCourseType("NT");

		CategoryTreeBean categoryNC = new CategoryTreeBean();
		categoryNC.setName("考试中");
		categoryNC.setCourseType("NC");

		CategoryTreeBean categoryNP = new CategoryTreeBean();
		categoryNP.setName("未通过");
		categoryNP.setCourseType("NP");

		CategoryTreeBean categoryPS = new CategoryTreeBean();
		categoryPS.setName("通过");
		categoryPS.setCourseType("PS");

		CategoryTreeBean categoryAll = new CategoryTreeBean();
		categoryAll.setName("全部");
		categoryAll.setCourseType("");
		// "全部" starts checked and is added first, which matches the initial empty
		// selectedCourseType.
		categoryAll.setCheck(true);

		categoryList.add(categoryAll);
		categoryList.add(categoryNT);
		categoryList.add(categoryNC);
		categoryList.add(categoryNP);
		categoryList.add(categoryPS);
		screenAdapter.setDataList(categoryList);
		recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Single-choice toggle: the tapped entry flips and every other entry is unchecked.
				// Example: with "全部" checked, tapping position 2 ("考试中") unchecks position 0,
				// checks position 2 and sets the type to "NC". Tapping position 2 again unchecks
				// it and sets the type back to "", leaving nothing checked.
				for (int i = 0; i < screenAdapter.getDataList().size(); i++) {
					if (i == position) {
						if (screenAdapter.getDataList().get(position).isCheck()) {
							screenAdapter.getDataList().get(position).setCheck(false);
							selectedCourseType = "";
						} else {
							screenAdapter.getDataList().get(position).setCheck(true);
							selectedCourseType = screenAdapter.getDataList().get(position).getCourseType();
						}
					} else {
						screenAdapter.getDataList().get(i).setCheck(false);
					}
				}
				recyclerAdapter.notifyDataSetChanged();
			}
		});
	}
}
