/*
 * Hosts a two-page swipe view: page 0 lists joined items and page 1 lists unjoined ones, each a
 * fragment used as both a SearchableFragment and an activity callback. The title bar switches
 * between a normal state and a search state. The search button asks the visible fragment to enter
 * search mode, and a second press sends it the trimmed query. The back button either leaves
 * search, calling onConfirm on that fragment, or closes the activity. Page changes reset the
 * search bar and recolour the tabs, the inherited loading flag tracks drags, and counts arrive
 * through updateTotalSize.
 */
package evtenia.net.mls.activity.main.homepage.faceclass;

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
import evtenia.net.mls.activity.main.homepage.faceclass.fragment.JoinedExamFragment;
import evtenia.net.mls.activity.main.homepage.faceclass.fragment.UnjoinedExamFragment;
import evtenia.net.mls.activity.main.mine.mydownload.adapter.FragmentTabAdapter;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.view.CustomViewPager;

/**
 * 面授培训类
 */
public class FaceTrainClassActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

	private LinearLayout joinedListLayout;// 已报名
	private LinearLayout unjoinedListLayout;// 未报名
	private TextView joinedTab, unjoinedTab;
	private TextView middleTitleText;
	private EditText searchEdit;
	private LinearLayout firstShowTitleLayout;
	private LinearLayout backLayout;
	private ImageButton searchButton;
	private TextView backText;
	private View unjoinedUnderline, joinedUnderline;
	private CustomViewPager viewPager;
	private LinearLayout tabLayout;
	private FragmentTabAdapter pagerAdapter;
	private UnjoinedExamFragment unjoinedFragment; // 未报名
	private JoinedExamFragment joinedFragment;//已报名
	private FragmentManager fragmentManager;
	private ArrayList<Fragment> fragments;
	private int redColor, blackColor;
	private TextView joinedCountText,unjoinedCountText; // 已报名，未报名的课程的数量


	/**
	 * Created while the activity is constructed, so it is bound to the main thread's looper; only
	 * what == 0 is handled, which is the default value of a new Message.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Bundle bundle = msg.getData();
				int joinedSize = bundle.getInt("joinedSize");
				int unjoinedSize = bundle
						.getInt("unjoinedSize");
				// For example joinedSize 3 and unjoinedSize 12 show as (3) and (12) beside the two
				// tab titles.
				joinedCountText.setText("(" + joinedSize + ")");
				unjoinedCountText.setText("(" + unjoinedSize + ")");
				break;
			}
		};
	};

	/**
	 * 更新已报名和未报名的面授培训的数量
	 * @param joinedSize 已报名数量
	 * @param unjoinedSize 未报名数量
	 */
	public void updateTotalSize(int joinedSize,int unjoinedSize) {
		// Packs both counts into a message for the handler, so the count views are always written
		// on the main thread whichever thread calls this.
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("joinedSize", joinedSize);
		bundle.putInt("unjoinedSize", unjoinedSize);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}


	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_online_class_layout);
		// The colours are read before any page selection, because updateTabColor uses them on
		// every page change.
		redColor = getResources().getColor(R.color.red);
		blackColor = getResources().getColor(R.color.black);
		initViews();
	}

	/**
	 * 初始化 视图和事件
	 */
	private void initViews() {
		RelativeLayout conditionTitleLayout = (RelativeLayout) findViewById(R.id.condition_title);
		searchEdit = (EditText) conditionTitleLayout
				.findViewById(R.id.search_et);
		firstShowTitleLayout = (LinearLayout) conditionTitleLayout
				.findViewById(R.id.first_show_title);
		backText = (TextView) conditionTitleLayout.findViewById(R.id.back_text_tv);
		middleTitleText = (TextView) conditionTitleLayout
				.findViewById(R.id.middle_title);
		middleTitleText.setText(R.string.home_electronic_note);
		searchButton = (ImageButton) conditionTitleLayout
				.findViewById(R.id.press_subjectSearch_btn);
		// 初始化搜索按钮
		ImageButton subjectSearchBtn = (ImageButton) conditionTitleLayout
				.findViewById(R.id.normal_subjectSearch_btn);
		subjectSearchBtn.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);
		backLayout = (LinearLayout) conditionTitleLayout
				.findViewById(R.id.goBack);
		backLayout.setOnClickListener(clickListener);

		unjoinedUnderline = findViewById(R.id.unjoined_exam_underlayout);
		joinedUnderline = findViewById(R.id.joined_exam_underlayout);
		unjoinedListLayout = (LinearLayout) findViewById(R.id.unjoined_exam_lyt);
		joinedListLayout = (LinearLayout) findViewById(R.id.joined_exam_Lyt);
		joinedTab = (TextView) findViewById(R.id.joinedexamTv);
		unjoinedTab = (TextView) findViewById(R.id.unjoinedexamTv);
		unjoinedCountText = (TextView) findViewById(R.id.unjoined_exam_num);
		joinedCountText = (TextView) findViewById(R.id.joined_exam_num);

		// The two tab layouts go to bindViews in the same order as the fragments below, joined
		// first and unjoined second.
		List<View> pageViews = new ArrayList<View>(2);
		pageViews.add(joinedListLayout);//第一个页面
		pageViews.add(unjoinedListLayout);//第二个页面
		bindViews(pageViews);
		Paint paint = new Paint();
		paint.setTextSize(joinedTab.getTextSize());
		tabLayout = (LinearLayout) findViewById(R.id.myexam_fragment_tab_lyt);
		fragments = new ArrayList<Fragment>();
		fragmentManager = getSupportFragmentManager();
		// After recreation the fragment manager holds pages under the tag FragmentPagerAdapter
		// gives them, android:switcher:<pager id>:<position>. Those instances are reused so each
		// page keeps a single fragment; a new fragment is created only when none is found.
		String tagOffline = "android:switcher:" + R.id.viewPager_vp + ":" + 0;
		joinedFragment = (JoinedExamFragment) fragmentManager.findFragmentByTag(tagOffline);
		if (joinedFragment != null) {
			fragments.add(joinedFragment);
		} else {
			fragments.add(new JoinedExamFragment());
		}
		tagOffline = "android:switcher:" + R.id.viewPager_vp + ":" + 1;
		unjoinedFragment = (UnjoinedExamFragment) fragmentManager
				.findFragmentByTag(tagOffline);
		if (unjoinedFragment != null) {
			fragments.add(unjoinedFragment);
		} else {
			fragments.add(new UnjoinedExamFragment());
		}

		viewPager = (CustomViewPager) findViewById(R.id.viewPager_vp);
		// 为ViewPager设置一个Adapter
		pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(pagerAdapter);
		// Page 0 is set before the listener is attached, so onPageSelected does not run for the
		// first page and the tab colours stay as the layout defines them.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(this);
		setViewPager(viewPager);
		
	}

	/**
	 * 普通按钮的点击事件
	 */
	private final View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View v) {
			switch (v.getId()) {
			// 开启搜索
			case R.id.normal_subjectSearch_btn:
				// Opening search is refused while the visible fragment is still loading; the title
				// bar switches to the search layout only after this check passes.
				boolean isloading = getCurrentFragment().isLoading();
				if (isloading) {
					ToastUtils.showText("正在读取数据请稍等...");
					return;
				}
				firstShowTitleLayout.setVisibility(View.GONE);
				searchButton.setVisibility(View.VISIBLE);
				backText.setVisibility(View.VISIBLE);
				middleTitleText.setVisibility(View.GONE);
				startSearch();
				break;
			case R.id.goBack:
				// The keyboard is hidden in both branches. An invisible search field means the
				// title bar is in its normal state, so back closes the activity; otherwise back
				// leaves search mode and re-enables swiping.
				inputMethod.hideSoftInputFromWindow(
						searchEdit.getWindowToken(), 0);
				if (searchEdit.getVisibility() == View.INVISIBLE) {
					FaceTrainClassActivity.this.finish();
				} else {
					viewPager.setScrollble(true);// 可以滑动
					// The title is restored only if the visible page is an activity callback, and
					// onConfirm is called after the field is cleared and the tabs are shown again.
					BaseFragmentActivity.ActivityCallback callback = getCurrentFragment();
					if (callback != null) {
						searchEdit.setVisibility(View.INVISIBLE);
						if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
							searchEdit.setText("");
						}
						if (searchEdit.isFocusable()) {
							searchEdit.setFocusable(false);
						}
						firstShowTitleLayout.setVisibility(View.VISIBLE);
						searchButton.setVisibility(View.GONE);
						backText.setVisibility(View.GONE);
						middleTitleText.setVisibility(View.VISIBLE);
						tabLayout.setVisibility(View.VISIBLE);
						callback.onConfirm();
					}
				}
				break;
			// 开启搜索
			case R.id.press_subjectSearch_btn:
				startSearch();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 开启搜索
	 */
	private void startSearch() {
		SearchableFragment callback = getCurrentFragment();
		callback.setSearchMode(true);
		// setSearchMode(true) runs before the guard, so the fragment is already in search mode
		// even when the search bar does not open. loading is true from the start of a page drag
		// until a page is selected or the pager comes to rest, which blocks opening search
		// mid-swipe.
		if (callback.isLoading() || loading || callback.isRefreshing()) {
			return;
		}
		// Swiping is locked while the search field is open, so the page cannot change under an
		// active search; the back button unlocks it.
		viewPager.setScrollble(false);// 不能滑动
		backLayout.setVisibility(View.VISIBLE);
		searchEdit.setVisibility(View.VISIBLE);
		tabLayout.setVisibility(View.GONE);
		// Focusability tells which press this is. The first press makes the field focusable,
		// clears old text and calls onSearchShown. A press while the field is already focusable
		// hides the keyboard and sends the trimmed query, so typing "  math " searches for "math".
		if (!searchEdit.isFocusable()) {
			searchEdit.setFocusable(true);
			searchEdit.setFocusableInTouchMode(true);
			if (!searchEdit.getText().toString().trim().isEmpty()) {
				searchEdit.setText("");
			}
			callback.onSearchShown();
		} else {
			inputMethod.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			String queryText = searchEdit.getText().toString().trim();
			callback.search(queryText);

		}

	}

	/**
	 * 获取当前的Fragment
	 */
	private SearchableFragment getCurrentFragment() {
		// Casts the page at the pager's current index and returns it only when it is also an
		// ActivityCallback. It returns null before initViews fills the list, and for a page that
		// is not a callback.
		if (fragments != null) {
			SearchableFragment frament = (SearchableFragment) fragments.get(viewPager.getCurrentItem());
			if (frament instanceof BaseFragmentActivity.ActivityCallback) {
				return frament;
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * 修改选中的Tab的颜色状态
	 */
	private void updateTabColor(int position) {
		// Position 0 highlights the joined tab and its count in red; any other position highlights
		// the unjoined tab instead.
		if (position == 0) {
			joinedTab.setTextColor(redColor);
			joinedCountText.setTextColor(redColor);
			unjoinedTab.setTextColor(blackColor);
			unjoinedCountText.setTextColor(blackColor);
			joinedUnderline
					.setBackgroundResource(R.drawable.mycourse_table_bg_active);
			unjoinedUnderline
					.setBackgroundResource(R.drawable.mycourse_table_bg_normal);
		} else {
			joinedTab.setTextColor(blackColor);
			joinedCountText.setTextColor(blackColor);
			unjoinedTab.setTextColor(redColor);
			unjoinedCountText.setTextColor(redColor);
			joinedUnderline
					.setBackgroundResource(R.drawable.mycourse_table_bg_normal);
			unjoinedUnderline
					.setBackgroundResource(R.drawable.mycourse_table_bg_active);
		}
	}

	@Override
	public void onPageScrollStateChanged(final int value) {
		// Keeps the inherited loading flag set for the length of a drag, which makes startSearch
		// return early. The flag is cleared on idle and again in onPageSelected, and the settling
		// state leaves it unchanged.
		if (ViewPager.SCROLL_STATE_DRAGGING == value) {
			loading = true;
		} else if (ViewPager.SCROLL_STATE_IDLE == value) {
			loading = false;
		}
	}

	@Override
	public void onPageScrolled(final int arg0, final float arg1, final int arg2) {

	}

	@Override
	public void onPageSelected(final int arg0) {
		// Every page change drops any open search. The field is hidden, emptied and made
		// unfocusable, so the next search press takes the first-press branch of startSearch again.
		loading = false;
		searchEdit.setVisibility(View.INVISIBLE);// 隐藏编辑框
		if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
			searchEdit.setText("");//情况编辑框内容
		}
		if (searchEdit.isFocusable()) {//编辑框聚焦，则设置不聚焦
			searchEdit.setFocusable(false);
		}
		firstShowTitleLayout.setVisibility(View.VISIBLE);//默认标题布局
		searchButton.setVisibility(View.GONE);//隐藏搜索按钮
		middleTitleText.setVisibility(View.VISIBLE);//显示中间标题按钮
		backText.setVisibility(View.GONE);//隐藏“返回”按钮
		updateTabColor(arg0);//更新选中颜色
		viewPager.setCurrentItem(arg0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards the result only to the fragment on the visible page, then lets the base class
		// handle it.
		if (fragments != null) {
			Fragment currentFragment = fragments.get(viewPager
					.getCurrentItem());
			currentFragment.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
