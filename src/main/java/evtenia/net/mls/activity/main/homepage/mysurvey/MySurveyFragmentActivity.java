/*
 * Hosts the two survey lists, unfinished surveys on page 0 and completed ones on page 1, in a
 * swipeable pager, with a title bar that switches between a filter view and a search view. Title
 * and filter clicks reach the fragment on the current page through currentFragment(), which hands
 * it a condition code (2 all, 4 compulsory, 5 elective) or a search keyword. Page changes return
 * the title bar to its filter state and recolor the tabs. Fragments report their list sizes
 * through updateTotalSize, which posts the counts to the tab labels through a Handler.
 */
package evtenia.net.mls.activity.main.homepage.mysurvey;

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
 * 我的调查
 */
public class MySurveyFragmentActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener{
	
	private LinearLayout defaultTitleLayout;
    private TextView backText;
    private View completeUnderlay, undoUnderlay;
    private LinearLayout completeSurveyLayout, undoSurveyLayout;
    private TextView completeSurveyText, undoSurveyText;
    private TextView completeSurveyNum, undoSurveyNum;
	private LinearLayout goBackLayout;
	private TextView middleTitle;
	private LinearLayout tabLayout;
	private ImageButton pressSearchButton;
	private TextView conditionSelectText;
	private EditText searchEdit;
	
	/**
	 * Index order is page order: 0 holds the undo-survey fragment and 1 the completed one, and
	 * currentFragment and onActivityResult index this list by the pager's current item.
	 */
	private ArrayList<Fragment> fragments;
	private CustomViewPager viewPager;
	private FragmentTabAdapter pagerAdapter;
	private FragmentManager fragmentManager;
	
	private CompleteSurveyFragment completeSurveyFragment;
	private UndoSurveyFragment undoSurveyFragment;
	
	/**
	 * Both colors are read in onCreate before initViews, because updateTabColors paints the active
	 * tab red and the other black.
	 */
	private int blackColor, redColor;
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_fragment_mysurvey);
		redColor = getResources().getColor(R.color.red);
		blackColor = getResources().getColor(R.color.black);
		initViews();
	}
	
	private void initViews(){
		RelativeLayout conditionTitleLayout = (RelativeLayout) findViewById(R.id.condition_title);
		searchEdit = (EditText) conditionTitleLayout.findViewById(R.id.search_et);
		defaultTitleLayout = (LinearLayout) conditionTitleLayout.findViewById(R.id.first_show_title);
		backText = (TextView) conditionTitleLayout.findViewById(R.id.back_text_tv);
		middleTitle = (TextView) conditionTitleLayout.findViewById(R.id.middle_title);
		middleTitle.setText(R.string.home_survey);
		pressSearchButton = (ImageButton) conditionTitleLayout.findViewById(R.id.press_subjectSearch_btn);
		ImageButton normalSearchButton = (ImageButton) conditionTitleLayout.findViewById(R.id.normal_subjectSearch_btn);
		LinearLayout selectedLayout = (LinearLayout) conditionTitleLayout.findViewById(R.id.ly_selected_content);
		conditionSelectText = (TextView) conditionTitleLayout.findViewById(R.id.condition_select);
		selectedLayout.setOnClickListener(titleClickListener);
		normalSearchButton.setOnClickListener(titleClickListener);
		pressSearchButton.setOnClickListener(titleClickListener);
		goBackLayout = (LinearLayout) conditionTitleLayout.findViewById(R.id.goBack);
		goBackLayout.setOnClickListener(titleClickListener);
		
		undoUnderlay = findViewById(R.id.undo_survey_underlayout);
		completeUnderlay = findViewById(R.id.complete_survey_underlayout);
		undoSurveyLayout = (LinearLayout) findViewById(R.id.undo_survey_lyt);
		completeSurveyLayout = (LinearLayout) findViewById(R.id.complete_survey_lyt);
		completeSurveyText = (TextView) findViewById(R.id.completesurveyTv);
		undoSurveyText = (TextView) findViewById(R.id.undosurveyTv);
		undoSurveyNum = (TextView) findViewById(R.id.undo_survey_num);
		completeSurveyNum = (TextView) findViewById(R.id.complete_survey_num);
		// The tab views are bound with undo first and complete second, the same order as the pager
		// pages.
		List<View> viewList = new ArrayList<View>(2);
		viewList.add(undoSurveyLayout);
		viewList.add(completeSurveyLayout);
		bindViews(viewList);
		Paint paint = new Paint();
		float textSize = undoSurveyText.getTextSize();
		paint.setTextSize(textSize);
		
		tabLayout = (LinearLayout) findViewById(R.id.mysurvey_fragment_tab_lyt);
		fragments = new ArrayList<Fragment>();
		fragmentManager = getSupportFragmentManager();

		// Reuses a fragment the manager already holds under the pager tag for that position
		// (position 0 gives a tag ending in ":0"), so a recreated activity does not add a second
		// copy next to the restored one.
		undoSurveyFragment = (UndoSurveyFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":0");
		if (undoSurveyFragment != null) {
			fragments.add(undoSurveyFragment);
		} else {
			fragments.add(new UndoSurveyFragment());
		}
		completeSurveyFragment = (CompleteSurveyFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":1");
		if (completeSurveyFragment != null) {
			fragments.add(completeSurveyFragment);
		} else {
			fragments.add(new CompleteSurveyFragment());
		}
        // The adapter, start page and listener are set only after both fragments are in the list,
        // since the adapter serves pages from it by position.
        viewPager = (CustomViewPager) findViewById(R.id.viewPager_vp);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(this);
        setViewPager(viewPager);
	}
	
	/**
	 * Stores the filter on the current fragment first, then re-runs the search with the trimmed
	 * keyword only while neither the fragment nor the pager is busy loading or refreshing;
	 * otherwise the condition waits for the next load.
	 */
	private void applyFilter(int filterType){
		SearchableFragment searchableFragment = currentFragment();
		searchableFragment.setCondition(filterType);
		// The loading flag is true while the pager is being dragged, so a filter chosen mid-swipe
		// is stored but not searched.
		if (!searchableFragment.isLoading() && !loading) {
			if(!searchableFragment.isRefreshing()){
				searchableFragment.search(searchEdit.getText().toString().trim());
			}
		}
	}
	/**
	 * Called twice in a normal search: the first call opens the field, and a later call runs the
	 * search.
	 */
	private void startSearch(){
		SearchableFragment searchableFragment = currentFragment();
		searchableFragment.setSearchMode(true);
		if (!searchableFragment.isLoading() && !loading) {
			if(!searchableFragment.isRefreshing()){
				viewPager.setScrollble(false);
				goBackLayout.setVisibility(View.VISIBLE);
				searchEdit.setVisibility(View.VISIBLE);
				tabLayout.setVisibility(View.GONE);
				
				// Focusability marks whether the field is already open: the first press makes it
				// focusable, clears old text and tells the fragment the field is shown; any later
				// press hides the keyboard and searches the trimmed text.
				if (!searchEdit.isFocusable()) {
					searchEdit.setFocusable(true);
					searchEdit.setFocusableInTouchMode(true);
					if(!searchEdit.getText().toString().trim().isEmpty()){
						searchEdit.setText("");
					}
					searchableFragment.onSearchShown();
				} else {
					inputMethod.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
					searchableFragment.search(searchEdit.getText().toString().trim());
				}
			}
		}
	}
	
	/**
	 * Returns the fragment on the visible page, or null when the list is missing or that fragment
	 * is not an ActivityCallback.
	 */
	private SearchableFragment currentFragment(){
		SearchableFragment result = null;
		if(fragments!=null){
			result = (SearchableFragment) fragments.get(viewPager.getCurrentItem());
			if(result instanceof evtenia.net.mls.activity.main.base.BaseFragmentActivity.ActivityCallback){
				return result;
			}
		}
		return null;
	}
	
	/**
	 * The back button either leaves the screen or closes search mode, depending on whether the
	 * search field is showing.
	 */
	private final View.OnClickListener titleClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.goBack:
				inputMethod.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
				// An INVISIBLE field means search mode is not active, so back finishes the
				// activity.
				if(searchEdit.getVisibility() == View.INVISIBLE){
					finish();
				}else{
					//enable viewPager swipe
					viewPager.setScrollble(true);
					// Closing search re-derives the condition code from the filter label, so the
					// fragment reloads with the filter the user last saw, then restores the tab
					// and title views.
					SearchableFragment searchableFragment = currentFragment();
					if(searchableFragment!=null){
						// set searching filter type
						applyFilterToFragment(searchableFragment);
						searchEdit.setVisibility(View.INVISIBLE);
						if(!TextUtils.isEmpty(searchEdit.getText().toString())) {
							searchEdit.setText("");
						}
						if(searchEdit.isFocusable()) {
							searchEdit.setFocusable(false);
						}
						defaultTitleLayout.setVisibility(View.VISIBLE);
						pressSearchButton.setVisibility(View.GONE);
						backText.setVisibility(View.GONE);
						middleTitle.setVisibility(View.VISIBLE);
						tabLayout.setVisibility(View.VISIBLE);
						// resume list
						searchableFragment.onConfirm();
					}

				}
				break;
			case R.id.ly_selected_content:
				// The popup's last argument is the current page (0 or 1), so each list can get its
				// own option set.
				if(viewPager.getCurrentItem() == 0) {
					filterPopup = new CourseFilterPopup(MySurveyFragmentActivity.this, filterClickListener,0);
				} else {
					filterPopup = new CourseFilterPopup(MySurveyFragmentActivity.this, filterClickListener, 1);
				}
				filterPopup.showAsDropDown(conditionSelectText);
				break;

			case R.id.normal_subjectSearch_btn:
				SearchableFragment searchableFragment = currentFragment();
				// While the fragment is loading, only a toast is shown and the title bar keeps its
				// filter state.
				if (searchableFragment.isLoading()) {
					ToastUtils.show("正在读取数据请稍等...");
				}else{
					defaultTitleLayout.setVisibility(View.GONE);
					pressSearchButton.setVisibility(View.VISIBLE);
					backText.setVisibility(View.VISIBLE);
					middleTitle.setVisibility(View.GONE);
					startSearch();
				}
				
				break;
			case R.id.press_subjectSearch_btn:
				startSearch();
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Holds the most recently shown popup so that filterClickListener can dismiss it before acting
	 * on the choice.
	 */
	CourseFilterPopup filterPopup;

	/**
	 * Each option updates the label and applies its condition code: all gives 2, compulsory 4,
	 * elective 5.
	 */
	private final View.OnClickListener filterClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			filterPopup.dismiss();
			switch (view.getId()) {
			case R.id.all_course:
				conditionSelectText.setText(R.string.allcourses);
				applyFilter(2);
				break;
			case R.id.compulsory_course:
				conditionSelectText.setText(R.string.compulsory_course);
				applyFilter(4);
				break;
			case R.id.elective_course:
				// Page 0 shows a literal label for the elective option, while page 1 uses the
				// string resource; applyFilterToFragment maps either one back to 5.
				if(viewPager.getCurrentItem() == 0) {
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

	@Override
	public void onPageScrollStateChanged(int state) {
		// Loading stays true until the pager is idle again, so filters and searches are ignored
		// mid-swipe.
		if(ViewPager.SCROLL_STATE_DRAGGING == state) {
			loading = true;
		} else if (ViewPager.SCROLL_STATE_IDLE == state) {
			loading = false;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Clears the drag flag, shows the new page's stored filter and puts the title bar back to its
	 * filter state with an empty, unfocusable search field; clearing focusability makes the next
	 * search press reopen the field.
	 */
	@Override
	public void onPageSelected(int position) {
		loading = false;
		// 重置过滤条件
		resetFilterText();
		// 默认隐藏输入框
		searchEdit.setVisibility(View.INVISIBLE);
		if(!TextUtils.isEmpty(searchEdit.getText().toString())) {
			searchEdit.setText("");
		}
		if(searchEdit.isFocusable()) {
			searchEdit.setFocusable(false);
		}
		defaultTitleLayout.setVisibility(View.VISIBLE);
		pressSearchButton.setVisibility(View.GONE);
		middleTitle.setVisibility(View.VISIBLE);
		backText.setVisibility(View.GONE);
		updateTabColors(position);
		viewPager.setCurrentItem(position);
	}
	
	/**
	 * Forwards the result to the fragment on the visible page before the framework's own dispatch.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(fragments!=null){
			Fragment fragment = fragments.get(viewPager.getCurrentItem());
			fragment.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Maps the label text back to a condition code: the all label gives 2, the compulsory label 4,
	 * and any other text, including both elective labels, gives 5.
	 */
	private void applyFilterToFragment(SearchableFragment searchableFragment){
		String condition = conditionSelectText.getText().toString();
		if(condition.equals(getText(R.string.allcourses))){  // 筛选条件为全部
			searchableFragment.setCondition(2);
		}else if (condition.equals(getText(R.string.compulsory_course))) {  // 必选
			searchableFragment.setCondition(4);
		}else {  // 自选
			searchableFragment.setCondition(5);
		}
	}
	
	/**
	 * Sets the filter label from the new fragment's stored condition and turns its search mode
	 * off; codes other than 2, 4 and 5 leave the label unchanged.
	 */
	private void resetFilterText(){
		SearchableFragment searchableFragment = currentFragment();
		searchableFragment.setSearchMode(false);
		if (searchableFragment != null) {
			switch (searchableFragment.getCondition()) {
			case 2:
				conditionSelectText.setText(R.string.allcourses);
				break;
			case 4:
				conditionSelectText.setText(R.string.compulsory_course);
				break;
			case 5:
				if(viewPager.getCurrentItem() == 0) {
					conditionSelectText.setText("自选");
				} else {
					conditionSelectText.setText(R.string.elective_course);
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Page 1 highlights the completed tab; any other position highlights the undo tab.
	 */
	private void updateTabColors(int currentItem) {
		if (currentItem == 1) {   // 已完成调查
			completeSurveyText.setTextColor(redColor);
			completeSurveyNum.setTextColor(redColor);
			undoSurveyText.setTextColor(blackColor);
			undoSurveyNum.setTextColor(blackColor);
			completeUnderlay.setBackgroundResource(R.drawable.mycourse_table_bg_active);
			undoUnderlay.setBackgroundResource(R.drawable.mycourse_table_bg_normal);
		} else {   //未完成调查
			completeSurveyText.setTextColor(blackColor);
			completeSurveyNum.setTextColor(blackColor);
			undoSurveyText.setTextColor(redColor);
			undoSurveyNum.setTextColor(redColor);
			completeUnderlay.setBackgroundResource(R.drawable.mycourse_table_bg_normal);
			undoUnderlay.setBackgroundResource(R.drawable.mycourse_table_bg_active);
		}
	}
	
	/**
	 * This Handler is created with the activity, so its messages are handled on that thread's
	 * looper and the tab counts are updated there.
	 */
	private final Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Bundle data = msg.getData();
				int unjoinedSize = data.getInt("unjoinedSize");
				// These keys must match the ones written in updateTotalSize exactly, or getInt
				// returns 0.
				int completeSize = data.getInt("completeZise");
				
				undoSurveyNum.setText("("+unjoinedSize+")");
				completeSurveyNum.setText("("+completeSize+")");
				break;
			}
		}
	};
	
	/**
	 * A new Message has what equal to 0, which is the case handleMessage reacts to; for example,
	 * sizes 3 and 5 show "(5)" on the undo tab and "(3)" on the completed tab.
	 */
	public void updateTotalSize(int completeSize,int unjoinedSize) {
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putInt("completeZise", completeSize);
		data.putInt("unjoinedSize", unjoinedSize);
		msg.setData(data);
		messageHandler.sendMessage(msg);
	}
	

}
