/*
 * Hosts two swipeable exam tabs, joined at index 0 and unjoined at index 1, under a title bar with
 * a course filter popup and a search box. Title clicks and popup choices are forwarded to the
 * fragment on screen through the SearchableFragment methods. The filter codes are 2 for all
 * courses, 4 for compulsory and 5 for elective. Page changes reset the search UI and relabel the
 * filter from the new fragment's condition. Fragments report their list sizes through
 * updateTotalSize, which goes through a handler to set the tab counts.
 */
package evtenia.net.mls.activity.main.homepage.myexam;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.R;
import evtenia.net.mls.activity.main.base.BaseFragmentActivity;
import evtenia.net.mls.activity.main.base.SearchableFragment;
import evtenia.net.mls.activity.main.mine.mydownload.adapter.FragmentTabAdapter;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.view.CourseFilterPopup;
import evtenia.net.mls.view.CustomViewPager;

public class MyExamFragmentActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

	private CustomViewPager viewPager;
	private TextView joinedTab, unjoinedTab;
	private TextView joinedCount, unjoinedCount;

	private View joinedIndicator, unjoinedIndicator;
	private LinearLayout joinedLayout, unjoinedLayout;

	/**
	 * Resolved once in onCreate, so updateTabColors can switch colors without looking up resources
	 * again.
	 */
	private int redColor, blackColor;

	/**
	 * The order matters: position 0 must hold the joined fragment and position 1 the unjoined one.
	 * This matches updateTabColors, the popup variant and the fragment tags.
	 */
	private ArrayList<Fragment> fragments;
	private FragmentTabAdapter pagerAdapter;
	private LinearLayout firstShowTitle;
	private TextView middleTitle;

	private TextView conditionText;

	private LinearLayout tabLayout;

	CourseFilterPopup popupWindow;

	private EditText searchEdit;

	private ImageButton pressSearchBtn;

	private FragmentManager fragmentManager;

	private LinearLayout goBackLayout;

	private TextView backText;

	private JoinedExamFragment joinedFragment;

	private UnjoinedExamFragment unjoinedFragment;

	

	/**
	 * Messages from updateTotalSize carry what 0, the default of a new Message, so case 0 handles
	 * them. Sizes are shown in parentheses; for example, 3 and 5 become "(3)" and "(5)".
	 */
	private final Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					Bundle bundle = msg.getData();
					joinedCount.setText("(" + bundle.getInt("joinedSize") + ")");
					unjoinedCount.setText("(" + bundle.getInt("unjoinedSize") + ")");
					break;
				default:
					;
			}
		}
	};

	private final View.OnClickListener titleClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.ly_selected_content:
					if (viewPager.getCurrentItem() == 0) {
						// The third constructor argument picks the popup variant from the current
						// tab: 0 for joined and 1 for unjoined.
						popupWindow = new CourseFilterPopup(MyExamFragmentActivity.this, popupClickListener, 0);
					} else {
						popupWindow = new CourseFilterPopup(MyExamFragmentActivity.this, popupClickListener, 1);
					}
					popupWindow.showAsDropDown(conditionText);
					break;
				case R.id.normal_subjectSearch_btn:
					// Entering search is refused while the current fragment is still loading, so
					// the title bar is not switched over.
					if (currentFragment().isLoading()) {
						ToastUtils.show("正在读取数据请稍等...");
					} else {
						firstShowTitle.setVisibility(View.GONE);
						pressSearchBtn.setVisibility(View.VISIBLE);
						backText.setVisibility(View.VISIBLE);
						middleTitle.setVisibility(View.GONE);
						startSearch();

					}
					break;
				case R.id.press_subjectSearch_btn:
					startSearch();
					break;
				case R.id.goBack:
					inputMethod.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
					// An invisible search box means search mode is off, so back leaves the screen.
					// Otherwise back only exits search mode and restores the title bar.
					if (searchEdit.getVisibility() == View.INVISIBLE) {
						MyExamFragmentActivity.this.finish();
					} else {
						viewPager.setScrollble(true);
						SearchableFragment currentFragment = currentFragment();
						if (currentFragment != null) {
							// The label is read back into a condition code before onConfirm, so
							// the fragment reloads with the filter shown in the title.
							syncConditionText(currentFragment);
							searchEdit.setVisibility(View.INVISIBLE);
							if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
								searchEdit.setText("");
							}
							if (searchEdit.isFocusable()) {
								searchEdit.setFocusable(false);
							}

							firstShowTitle.setVisibility(View.VISIBLE);
							pressSearchBtn.setVisibility(View.GONE);

							backText.setVisibility(View.GONE);
							middleTitle.setVisibility(View.VISIBLE);
							tabLayout.setVisibility(View.VISIBLE);
							currentFragment.onConfirm();
						}
					}
					break;
			}
		}
	};

	private final View.OnClickListener popupClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The popup is dismissed before the switch, so it closes for any clicked view,
			// including ids not matched below.
			popupWindow.dismiss();
			switch (v.getId()) {
				case R.id.all_course:
					conditionText.setText(R.string.allcourses);
					applyCondition(2);
					break;
				case R.id.compulsory_course:
					conditionText.setText(R.string.compulsory_course);
					applyCondition(4);
					break;
				case R.id.elective_course:
					// Code 5 uses a literal label on the joined tab and the elective string
					// resource on the unjoined tab. syncConditionText maps any label it does not
					// recognize, this literal one included, back to 5.
					if (viewPager.getCurrentItem() == 0) {
						conditionText.setText("自选");
					} else {
						conditionText.setText(R.string.elective_course);
					}
					applyCondition(5);
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_myexam);
		redColor = getResources().getColor(R.color.red);
		blackColor = getResources().getColor(R.color.black);

		initViews();
	}

	private void initViews() {
		RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.condition_title);

		searchEdit = (EditText) linearLayout.findViewById(R.id.search_et);
		firstShowTitle = (LinearLayout) linearLayout.findViewById(R.id.first_show_title);

		backText = (TextView) linearLayout.findViewById(R.id.back_text_tv);
		middleTitle = (TextView) linearLayout.findViewById(R.id.middle_title);
		middleTitle.setText(R.string.home_myexam);
		pressSearchBtn = (ImageButton) linearLayout.findViewById(R.id.press_subjectSearch_btn);
		ImageButton normalSearchBtn = (ImageButton) linearLayout.findViewById(R.id.normal_subjectSearch_btn);

		LinearLayout selectCourseContent = (LinearLayout) linearLayout.findViewById(R.id.ly_selected_content);
		conditionText = (TextView) linearLayout.findViewById(R.id.condition_select);

		selectCourseContent.setOnClickListener(titleClickListener);
		normalSearchBtn.setOnClickListener(titleClickListener);
		pressSearchBtn.setOnClickListener(titleClickListener);
		goBackLayout = (LinearLayout) linearLayout.findViewById(R.id.goBack);
		goBackLayout.setOnClickListener(titleClickListener);

		unjoinedIndicator = findViewById(R.id.unjoined_exam_underlayout);
		joinedIndicator = findViewById(R.id.joined_exam_underlayout);

		unjoinedLayout = (LinearLayout) findViewById(R.id.unjoined_exam_lyt);
		joinedLayout = (LinearLayout) findViewById(R.id.joined_exam_Lyt);
		joinedTab = (TextView) findViewById(R.id.joinedexamTv);
		unjoinedTab = (TextView) findViewById(R.id.unjoinedexamTv);
		unjoinedCount = (TextView) findViewById(R.id.unjoined_exam_num);
		joinedCount = (TextView) findViewById(R.id.joined_exam_num);

		List<View> totalLayout = new ArrayList<View>(2);
		totalLayout.add(joinedLayout);
		totalLayout.add(unjoinedLayout);

		bindViews(totalLayout);

		Paint paint = new Paint();
		paint.setTextSize(joinedTab.getTextSize()); // 设置字体的大小

		tabLayout = (LinearLayout) findViewById(R.id.myexam_fragment_tab_lyt);

		fragments = new ArrayList<Fragment>();
		fragmentManager = getSupportFragmentManager();
		// FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". After
		// the activity is recreated, the restored instances are found by these tags and reused
		// instead of being created a second time.
		joinedFragment = (JoinedExamFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":0");
		if (joinedFragment != null) {// 复用系统已恢复的Fragment
			fragments.add(joinedFragment);
		} else {
			fragments.add(new JoinedExamFragment());
		}

		unjoinedFragment = (UnjoinedExamFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":1");
		if (unjoinedFragment != null) {// 复用系统已恢复的Fragment
			fragments.add(unjoinedFragment);
		} else {
			fragments.add(new UnjoinedExamFragment());
		}

		viewPager = (CustomViewPager) findViewById(R.id.viewPager_vp);
		pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(this);
		setViewPager(viewPager);
	}

	private void applyCondition(int state) {
		SearchableFragment currentFragment = currentFragment();
		currentFragment.setCondition(state);
		// The condition is always stored on the fragment. A search runs only when neither the
		// fragment nor a page drag is busy.
		if (!currentFragment.isLoading() && !loading && !currentFragment.isRefreshing()) {
			currentFragment.search(searchEdit.getText().toString().trim());
		}
	}

	private void startSearch() {

		SearchableFragment currentFragment = currentFragment();
		// Search mode is set on the fragment even when the busy checks below skip the UI switch.
		currentFragment.setSearchMode(true);
		if (!currentFragment.isLoading() && !loading && !currentFragment.isRefreshing()) {
			viewPager.setScrollble(false);
			goBackLayout.setVisibility(View.VISIBLE);
			searchEdit.setVisibility(View.VISIBLE);
			tabLayout.setVisibility(View.GONE);
			// The first press only reveals and focuses an empty box and notifies the fragment. A
			// press while the box is already focusable hides the keyboard and searches with the
			// trimmed text.
			if (!searchEdit.isFocusable()) {
				searchEdit.setFocusable(true);
				searchEdit.setFocusableInTouchMode(true);
				if (!searchEdit.getText().toString().trim().isEmpty()) {
					searchEdit.setText("");
				}
				currentFragment.onSearchShown();
			} else {
				inputMethod.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
				currentFragment.search(searchEdit.getText().toString().trim());
			}
		}
	}

	private SearchableFragment currentFragment() {
		if (fragments != null) {
			// Casts the fragment at the current pager position. Returns null when the list is
			// absent or when that fragment is not an ActivityCallback.
			SearchableFragment currentFragment = (SearchableFragment) fragments.get(viewPager.getCurrentItem());
			if (currentFragment instanceof ActivityCallback) {
				return currentFragment;
			}
		}
		return null;
	}

	/**
	 * Index 0 highlights the joined tab in red with the active underline; any other index
	 * highlights the unjoined tab.
	 */
	private void updateTabColors(int currentIndex) {
		if (currentIndex == 0) {
			joinedTab.setTextColor(redColor);
			joinedCount.setTextColor(redColor);
			unjoinedTab.setTextColor(blackColor);
			unjoinedCount.setTextColor(blackColor);
			joinedIndicator.setBackgroundResource(R.drawable.mycourse_table_bg_active);
			unjoinedIndicator.setBackgroundResource(R.drawable.mycourse_table_bg_normal);
		} else {
			joinedTab.setTextColor(blackColor);
			joinedCount.setTextColor(blackColor);
			unjoinedTab.setTextColor(redColor);
			unjoinedCount.setTextColor(redColor);
			joinedIndicator.setBackgroundResource(R.drawable.mycourse_table_bg_normal);
			unjoinedIndicator.setBackgroundResource(R.drawable.mycourse_table_bg_active);
		}

	}

	public void onPageScrollStateChanged(int state) {
		// The flag blocks searches and condition changes until onPageSelected or the idle state
		// clears it.
		if (ViewPager.SCROLL_STATE_DRAGGING == state) {// 如果在拖着的状态
			loading = true;
		} else if (ViewPager.SCROLL_STATE_IDLE == state) {
			loading = false;
		}
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	public void onPageSelected(int position) {
		// The flag is cleared here as well as on idle, so searches and filter changes can run as
		// soon as the new page is chosen.
		loading = false;
		// Reads the newly selected fragment, because the pager's current item already points to it
		// when this callback runs.
		resetCondition();
		searchEdit.setVisibility(View.INVISIBLE);
		if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
			searchEdit.setText("");
		}
		if (searchEdit.isFocusable()) {
			searchEdit.setFocusable(false);
		}
		firstShowTitle.setVisibility(View.VISIBLE);
		pressSearchBtn.setVisibility(View.GONE);
		middleTitle.setVisibility(View.VISIBLE);
		backText.setVisibility(View.GONE);
		updateTabColors(position);
		viewPager.setCurrentItem(position);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are delivered only to the fragment of the visible tab, before the superclass
		// handles them.
		if (fragments != null) {
			fragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void syncConditionText(SearchableFragment currentFragment) {
		String currConditionText = conditionText.getText().toString();
		if (currConditionText.equals(getText(R.string.allcourses))) {
			currentFragment.setCondition(2);
		} else if (currConditionText.equals(getText(R.string.compulsory_course))) {
			currentFragment.setCondition(4);
		} else {
			currentFragment.setCondition(5);
		}
	}

	private void resetCondition() {
		SearchableFragment currentFragment = currentFragment();
		currentFragment.setSearchMode(false);
		if (currentFragment != null) {
			// Codes other than 2, 4 and 5 leave the label unchanged.
			switch (currentFragment.getCondition()) {
				case 2:
					conditionText.setText(R.string.allcourses);
					break;
				case 4:
					conditionText.setText(R.string.compulsory_course);
					break;
				case 5:
					if (viewPager.getCurrentItem() == 0) {
						conditionText.setText("自选");
					} else {
						conditionText.setText(R.string.elective_course);
					}
					break;
			}
		}

	}

	/**
	 * Can be called from a background thread, because the text updates run in the handler on the
	 * main looper.
	 */
	public void updateTotalSize(int joinedSize, int unjoinedSize) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("joinedSize", joinedSize);
		bundle.putInt("unjoinedSize", unjoinedSize);
		message.setData(bundle);
		handler.sendMessage(message);
	}

}
