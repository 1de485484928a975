/*
 * Runs the "my course" screen: three course lists (to do, learning, complete) shown as pages of a
 * CustomViewPager, under a title bar that switches between a filter label and a search box. Taps
 * on the title bar and picks in a CourseFilterPopup feed a filter code (2, 4 or 5) and a query
 * string into whichever page is current, through the SearchableFragment methods. Page changes
 * reset the title bar and tab colours, and drags set the inherited loading flag so that no search
 * starts mid-swipe. Page fragments report their totals through updateTotalSize, which posts them
 * to a Handler that writes the three count labels.
 */
package evtenia.net.mls.activity.main.homepage.mycourse;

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

/**
 * 我的课程页面
 */
public class MyCourseFragmentActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {
	/**
	 * Set from the fragment manager when an instance already exists under the matching tag;
	 * otherwise left null, and a fresh fragment goes only into the fragments list.
	 */
	private UndoCourseFragment undoFragment;
	private LearningCourseFragment learningFragment;
	private CompleteCourseFragment completeFragment;
	private FragmentManager fragmentManager;
	/**
	 * Index equals pager position: 0 to do, 1 learning, 2 complete; currentFragment and
	 * onActivityResult rely on this order.
	 */
	private ArrayList<Fragment> fragments;
	private CustomViewPager viewPager;
	private TextView undoCountText;
	private TextView learningCountText;
	private TextView completeCountText;
	/**
	 * Resolved once in onCreate before any page is selected, so updateTabColors can use both
	 * colours.
	 */
	private int selectedColor;
	private int unselectedColor;
	private TextView undoTitleText;
	private TextView learningTitleText;
	private TextView completeTitleText;
	private View undoUnderline;
	private View learningUnderline;
	private View completeUnderline;
	private LinearLayout undoLayout;
	private LinearLayout learningLayout;
	private LinearLayout completeLayout;
	private FragmentTabAdapter pagerAdapter;
	/**
	 * Recreated on each tap of the filter label; filterClickListener dismisses the most recent
	 * instance.
	 */
	CourseFilterPopup filterPopup;
	/**刷新界面数值*/
	private final Handler totalSizeHandler = new Handler() {
		// Only what == 0 is handled; updateTotalSize sends exactly that, since a new Message has
		// what 0. Other codes are ignored.
		public void handleMessage(Message msg) {
			String value = "";
			switch (msg.what) {
			case 0:
				Bundle bundle = msg.getData();
				// A key missing from the bundle reads as 0, so the label then shows "0".
				value = bundle.getInt("undoSize") + "";
				undoCountText.setText(value);
				value = bundle.getInt("learningSize") + "";
				learningCountText.setText(value);
				value = bundle.getInt("completeSize") + "";
				completeCountText.setText(value);
				break;

			default:
				break;
			}
			
		}
	};
	private LinearLayout defaultTitleLayout;
	private LinearLayout backLayout;
	private EditText searchEditText;
	private ImageButton searchButton;
	private TextView backText;
	private TextView middleTitleText;
	private TextView conditionSelectText;
	private LinearLayout tabLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_mycourse);
		selectedColor = getResources().getColor(R.color.red);
		unselectedColor = getResources().getColor(R.color.black);
		initViews();
	}
	
	/**
	 * Finds the title bar children inside the condition_title layout, then the tab labels, then
	 * builds the three pages and the adapter; mainClickListener is already set by field
	 * initialisation when this runs.
	 */
	private void initViews() {
		RelativeLayout conditionTitle = (RelativeLayout) findViewById(R.id.condition_title);
		this.searchEditText = (EditText) conditionTitle.findViewById(R.id.search_et);
		this.defaultTitleLayout = (LinearLayout) conditionTitle.findViewById(R.id.first_show_title);
		this.middleTitleText = (TextView) conditionTitle.findViewById(R.id.middle_title);
		this.backText = (TextView) conditionTitle.findViewById(R.id.back_text_tv);
		this.searchButton = (ImageButton) conditionTitle.findViewById(R.id.press_subjectSearch_btn);
		ImageButton normal_subjectSearch_btn = (ImageButton) conditionTitle.findViewById(R.id.normal_subjectSearch_btn);
		LinearLayout ly_selected_content = (LinearLayout) conditionTitle.findViewById(R.id.ly_selected_content);
		this.conditionSelectText = (TextView) conditionTitle.findViewById(R.id.condition_select);
		ly_selected_content.setOnClickListener(mainClickListener);
		normal_subjectSearch_btn.setOnClickListener(mainClickListener);
		searchButton.setOnClickListener(mainClickListener);
		
		this.backLayout = (LinearLayout) conditionTitle.findViewById(R.id.goBack);
		this.backLayout.setOnClickListener(mainClickListener);
		this.undoCountText = (TextView) findViewById(R.id.undocourseCount);
		this.learningCountText = (TextView) findViewById(R.id.learningcourseCount);
		this.completeCountText = (TextView) findViewById(R.id.completecourseCount);
		this.undoTitleText = (TextView) findViewById(R.id.undocourseTv);
		this.learningTitleText = (TextView) findViewById(R.id.learningcourseTv);
		this.completeTitleText = (TextView) findViewById(R.id.completecourseTv);
		this.undoUnderline = findViewById(R.id.undocourse_underline);
		this.learningUnderline = findViewById(R.id.learningCourse_underline);
		this.completeUnderline = findViewById(R.id.completeCourse_underline);
		this.undoLayout = (LinearLayout) findViewById(R.id.undoCourseLayout);
		this.learningLayout = (LinearLayout) findViewById(R.id.learningCourseLayout);
		this.completeLayout = (LinearLayout) findViewById(R.id.completeCourseLayout);
		List<View> layouts = new ArrayList<View>(2);
		layouts.add(undoLayout);
		layouts.add(learningLayout);
		layouts.add(completeLayout);
		// The three tab layouts are passed in page order 0, 1, 2, matching the fragments list.
		super.bindViews(layouts);
		Paint paint = new Paint();
		paint.setTextSize(undoTitleText.getTextSize());
		this.tabLayout = (LinearLayout) findViewById(R.id.mycourse_fragment_tab_lyt);
        //用一个list存放fragment  
        this.fragments = new ArrayList<Fragment>();  
        this.fragmentManager = getSupportFragmentManager();  
        // Reuses an instance the fragment manager already holds under this tag, so the list points
        // at the attached fragment rather than a detached copy; pages 1 and 2 below do the same.
        undoFragment = (UndoCourseFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":" + 0);
        if (undoFragment != null) {
        	fragments.add(undoFragment);
		} else {
			fragments.add(new UndoCourseFragment());
		}
        learningFragment = (LearningCourseFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":" + 1);
        if (learningFragment != null) {
        	fragments.add(learningFragment);
		} else {
			fragments.add(new LearningCourseFragment());
		}
        completeFragment = (CompleteCourseFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":" + 2);
        if (completeFragment != null) {
        	fragments.add(completeFragment);
		} else {
			fragments.add(new CompleteCourseFragment());
		}
        
        viewPager = (CustomViewPager) findViewById(R.id.viewPager_vp);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(pagerAdapter);
        // Page 0 starts selected; updateTabColors runs only on a later page change.
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(MyCourseFragmentActivity.this);
        this.setViewPager(viewPager);
	}
	
	/**
	 * 监听事件
	 */
	private final View.OnClickListener mainClickListener = new View.OnClickListener() {

		// Dispatches title bar taps by view id; ids not listed do nothing.
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.goBack:
				inputMethod.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
				// An invisible search box means the bar is in its default state, so back closes
				// the screen; otherwise back only leaves search mode.
				if (searchEditText.getVisibility() == View.INVISIBLE) {
					MyCourseFragmentActivity.this.finish();
				} else {
					// Re-enables swiping that toggleSearch disabled.
					viewPager.setScrollble(true);
					SearchableFragment fragment = currentFragment();
					if (fragment != null) {
						// Restores the filter code from the label text, since searching may have
						// run under the same code; then the box is hidden, cleared and unfocused
						// so the next toggleSearch takes its "open" branch.
						applyConditionToFragment(fragment);
						searchEditText.setVisibility(View.INVISIBLE);
						if(!TextUtils.isEmpty(searchEditText.getText().toString())){
							searchEditText.setText("");
						}
						if (searchEditText.isFocusable()) {
							searchEditText.setFocusable(false);
						}
						defaultTitleLayout.setVisibility(View.VISIBLE);
						backText.setVisibility(View.GONE);
						searchButton.setVisibility(View.GONE);
						middleTitleText.setVisibility(View.VISIBLE);
						tabLayout.setVisibility(View.VISIBLE);
						fragment.onConfirm();
					}
				}
				break;
			case R.id.press_subjectSearch_btn:
				toggleSearch();
				break;
			/*
			 * 切换选择课程
			 */
			case R.id.ly_selected_content:
				//初始化过滤器
				if (viewPager.getCurrentItem() == 0) {
					// Mode 0 is used only for the to-do page and mode 1 for the other two pages,
					// matching the "自选" label the to-do page uses for code 5.
					filterPopup = new CourseFilterPopup(MyCourseFragmentActivity.this, filterClickListener, 0);
				} else {
					filterPopup = new CourseFilterPopup(MyCourseFragmentActivity.this, filterClickListener, 1);
				}
				//打开过滤器
				filterPopup.showAsDropDown(conditionSelectText);
				break;
				//正常的搜索
			case R.id.normal_subjectSearch_btn:
				// The bar switches to search layout only when the current page is not loading;
				// toggleSearch then applies its own further checks.
				if (!currentFragment().isLoading()) {
					defaultTitleLayout.setVisibility(View.GONE);
					searchButton.setVisibility(View.VISIBLE);
					backText.setVisibility(View.VISIBLE);
					middleTitleText.setVisibility(View.GONE);
					toggleSearch();
				} else {
					ToastUtils.show("数据正在加载中请稍后...");
				}
				
				break;
			default:
				break;
			}			
		}
	};
	
	private final View.OnClickListener filterClickListener = new View.OnClickListener() {
		
		// Each pick dismisses the popup, updates the label, and passes code 2 (all), 4
		// (compulsory) or 5 (elective) to applyFilter.
		@Override
		public void onClick(View v) {
			filterPopup.dismiss();
			switch (v.getId()) {
			case R.id.all_course:
				conditionSelectText.setText(R.string.allcourses);
				applyFilter(2);
				break;
			case R.id.compulsory_course:
				conditionSelectText.setText(R.string.compulsory_course);
				applyFilter(4);
				break;
			case R.id.elective_course:
				if (viewPager.getCurrentItem() == 0) {
					// On the to-do page code 5 is labelled "自选"; applyConditionToFragment still
					// maps this text back to 5 because any unmatched label falls to 5.
					conditionSelectText.setText("自选");
				} else {
					conditionSelectText.setText(R.string.elective_course);
				}
				applyFilter(5);
				break;
			default:
				break;
			}
			
		}
	};
	
	//应用筛选器
	private void applyFilter(int condition) {
		// The code is stored on the fragment even when the search is skipped, so it holds for the
		// next search the fragment runs.
		SearchableFragment fragment = currentFragment();
		fragment.setCondition(condition);
		// 如果还没有取到数据，先不进行搜索
		if (!fragment.isLoading() && !MyCourseFragmentActivity.this.loading && !fragment.isRefreshing()) {
			fragment.search(searchEditText.getText().toString().trim());
		}
	}
	//切换到搜索
	private void toggleSearch() {
		// Search mode is set on the fragment before the idle check, so it is set even when the bar
		// does not change.
		SearchableFragment fragment = currentFragment();
		fragment.setSearchMode(true);
		// 如果还没有取到数据，先不进行搜索
		if (!fragment.isLoading() && !MyCourseFragmentActivity.this.loading && !fragment.isRefreshing()) {
			viewPager.setScrollble(false);
			backLayout.setVisibility(View.VISIBLE);
			searchEditText.setVisibility(View.VISIBLE);	
			tabLayout.setVisibility(View.GONE);
			// Focusability marks the two-step use: the first call makes the box focusable, clears
			// it and calls onSearchShown; a second call with the box focusable hides the keyboard
			// and searches.
			if (!searchEditText.isFocusable()) {
				searchEditText.setFocusable(true);
				searchEditText.setFocusableInTouchMode(true);
				if(!searchEditText.getText().toString().trim().isEmpty()){
					searchEditText.setText("");
				}
				fragment.onSearchShown();
			} else {
				// 软件盘消失
				inputMethod.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
				// Example: typing " math " and pressing the search button again searches "math".
				fragment.search(searchEditText.getText().toString().trim());
			}			
		}
	}
	//获取当前显示的Fragment
	private SearchableFragment currentFragment() {
		// Returns null when fragments is not built or the page is not an ActivityCallback; several
		// callers call methods on the result without checking it.
		if (fragments != null) {
			final SearchableFragment fragment = (SearchableFragment) fragments.get(viewPager.getCurrentItem());  
			//必须通过判断转换以后才能使用SearchableFragment中通用的方法
			if (fragment instanceof ActivityCallback) {
				return fragment;
			}
		}
		return null;
	}
	
	/**
	 * Position 0 or 1 highlights that tab's underline; any other position highlights the complete
	 * tab, underline and both its labels.
	 */
	private void updateTabColors(int currentPosition) {
		switch (currentPosition) {
		// Here the undo title and the learning count get selectedColor; the other labels get
		// unselectedColor.
		case 0:
			undoTitleText.setTextColor(selectedColor);
			undoCountText.setTextColor(unselectedColor);
			learningTitleText.setTextColor(unselectedColor);
			learningCountText.setTextColor(selectedColor);
			completeTitleText.setTextColor(unselectedColor);
			completeCountText.setTextColor(unselectedColor);
			undoUnderline.setBackgroundResource(R.drawable.mycourse_table_bg_active);
			learningUnderline.setBackgroundResource(R.drawable.mycourse_table_bg_normal);
			completeUnderline.setBackgroundResource(R.drawable.mycourse_table_bg_normal);
			break;
		case 1:
			undoTitleText.setTextColor(unselectedColor);
			undoCountText.setTextColor(selectedColor);
			learningTitleText.setTextColor(selectedColor);
			learningCountText.setTextColor(unselectedColor);
			completeTitleText.setTextColor(unselectedColor);
			completeCountText.setTextColor(unselectedColor);
			undoUnderline.setBackgroundResource(R.drawable.mycourse_table_bg_normal);
			learningUnderline.setBackgroundResource(R.drawable.mycourse_table_bg_active);
			completeUnderline.setBackgroundResource(R.drawable.mycourse_table_bg_normal);
			break;
		default:
			undoTitleText.setTextColor(unselectedColor);
			undoCountText.setTextColor(unselectedColor);
			learningTitleText.setTextColor(unselectedColor);
			learningCountText.setTextColor(unselectedColor);
			completeTitleText.setTextColor(selectedColor);
			completeCountText.setTextColor(selectedColor);
			undoUnderline.setBackgroundResource(R.drawable.mycourse_table_bg_normal);
			learningUnderline.setBackgroundResource(R.drawable.mycourse_table_bg_normal);
			completeUnderline.setBackgroundResource(R.drawable.mycourse_table_bg_active);
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// The flag stays set until onPageSelected or the idle state clears it, and while it is set
		// applyFilter and toggleSearch do not start a search.
		if (ViewPager.SCROLL_STATE_DRAGGING == state) {
			MyCourseFragmentActivity.this.loading = true;
		} else if (ViewPager.SCROLL_STATE_IDLE == state) {
			MyCourseFragmentActivity.this.loading = false;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	/**
	 * Leaves search mode on each page change: clears the drag flag, shows the new page's filter
	 * label, and hides, clears and unfocuses the search box.
	 */
	@Override
	public void onPageSelected(int position) {
		this.loading = false;
		// Runs before the box is cleared; it reads the filter code of the page just selected,
		// since currentFragment follows the pager's current item.
		refreshConditionTitle();
		searchEditText.setVisibility(View.INVISIBLE);
		if(!TextUtils.isEmpty(searchEditText.getText().toString())){
			searchEditText.setText("");
		}
		if (searchEditText.isFocusable()) {
			searchEditText.setFocusable(false);
		}
		defaultTitleLayout.setVisibility(View.VISIBLE);
		searchButton.setVisibility(View.GONE);
		middleTitleText.setVisibility(View.VISIBLE);
		backText.setVisibility(View.GONE);
		updateTabColors(position);
		// The pager already holds this position, so the call selects the page it is already on.
		viewPager.setCurrentItem(position);
	}

	/**
	 * 将结果转交给当前显示的Fragment
	 */
	@Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to the fragment on the current page only, then to the base class.
		if (fragments != null) {
			fragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Maps the label back to a code by text: allcourses gives 2, compulsory_course gives 4, and
	 * any other text, including "自选" and elective_course, gives 5.
	 */
	private void applyConditionToFragment(SearchableFragment fragment) {
		String str = conditionSelectText.getText().toString();
		if (str.equals(getText(R.string.allcourses))) {//所有课程开始
			fragment.setCondition(2);
		 } else if (str.equals(getText(R.string.compulsory_course))) {//必修课开始
			fragment.setCondition(4);
		 } else {//选修课开始
			fragment.setCondition(5);
		 }
	}
	/**恢复默认界面*/
	private void refreshConditionTitle() {
		// Turns search mode off on the new page before restoring its filter label.
		SearchableFragment fragment = currentFragment();
		fragment.setSearchMode(false);
		if (fragment != null) {
			switch (fragment.getCondition()) {
			case 2:
				conditionSelectText.setText(R.string.allcourses);
				break;
			case 4:
				conditionSelectText.setText(R.string.compulsory_course);
				break;
			case 5:
				if (viewPager.getCurrentItem() == 0) {
					conditionSelectText.setText("自选");
				} else {
					conditionSelectText.setText(R.string.elective_course);
				}
				break;
			// A code other than 2, 4 or 5 leaves the label as it was.
			default:
				break;
			}
		}
	}
	
	/**
	 * Packs the three totals into a Bundle under the keys totalSizeHandler reads and posts it, so
	 * labels change on the thread the Handler was created on, the one that built this activity.
	 */
	public void updateTotalSize(int undoSize, int learningSize, int completeSize) {
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putInt("undoSize", undoSize);
		b.putInt("learningSize", learningSize);
		b.putInt("completeSize", completeSize);
		msg.setData(b);
		totalSizeHandler.sendMessage(msg);
		
	}
}
