/*
 * Shows one learning zone's detail screen: a banner, a tab strip over a pager of fragments, and a
 * bottom enroll bar. onLoad reads subjectId from the intent and wires the views, and onLoadData
 * asks the server for the zone's components. Replies arrive on handler, which builds one tab per
 * enabled component and binds the indicator to the pager. Enroll state lives in subjectInfo, given
 * through setSubjectInfo; refreshButtons turns it into button text, colour and visibility, and the
 * enroll and cancel replies change that state before refreshing. canLearnNow and canPlayNow check
 * the zone's rules and show the refusal reason.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseDiscussFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment.MySubjectCaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment.MySubjectClassmatesFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment.MySubjectCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment.MySubjectDataFramgment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment.MySubjectExamFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment.MySubjectInfoFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment.MySubjectMaterailsFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment.MySubjectNewsFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainAssessFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectComponentsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ScreenUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.MySimplePagerTitleView;

/**
 * 我的专区 -- 详情
 */
public class MySubjectDetailActivity extends BaseActivity {

	@BindView(R.id.titleText)
	TextView titleText;
	@BindView(R.id.right_text)
	TextView right_text;
	@BindView(R.id.magic_indicator1)
	MagicIndicator magicIndicator1;
	@BindView(R.id.buy_now_btn)
	RelativeLayout buyNowBtn;
	@BindView(R.id.buy_now_btn_text)
	TextView buyNowBtnText;
	@BindView(R.id.cancel_btn)
	TextView cancelBtn;
	@BindView(R.id.banner_layout)
	RelativeLayout bannerLayout;
	@BindView(R.id.bottom_layout)
	RelativeLayout bottomLayout;
	@BindView(R.id.left_img)
	public ImageView img;
	@BindView(R.id.course_center_child_layout)
	DrawerLayout drawerLayout;
	@BindView(R.id.course_screen)
	RelativeLayout courseScreen;
	@BindView(R.id.case_screen)
	RelativeLayout caseScreen;
	@BindView(R.id.exam_screen)
	RelativeLayout examScreen;
	@BindView(R.id.data_screen)
	RelativeLayout dataScreen;
	@BindView(R.id.materails_screen)
	RelativeLayout materailsScreen;
	@BindView(R.id.empty_layout)
	LinearLayout emptyLayout;

	//数据
	private List<PagerBean> pagerBeans = new ArrayList<>();
	/**
	 * Stays null until setSubjectInfo is called. refreshButtons, the enroll and cancel handlers
	 * and both can… checks read it without a null check, so it must be set before any of them
	 * runs.
	 */
	private LearnSubjectInfoBean subjectInfo;

	private MySubjectInfoFragment infoFragment;
	@BindView(R.id.view_pager)
	AdvViewPager viewPager;
	/**
	 * Falls back to 0 when the intent lacks the "subjectId" extra, and that 0 is then sent in
	 * every request.
	 */
	public int subjectId;
	//请求handler
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Each reply is told apart only by msg.what. One code shows a toast and shows the
			// empty layout, another carries the component list in msg.obj, and two others report
			// that an enroll or a cancel succeeded.
			switch (msg.what) {
				case 0:
					showToast(msg.obj);
					isFlagged = false;
					break;
				case 935:
					showToast(msg.obj);
					showEmpty(true);
					break;
				case 204:
					List<LearnSubjectComponentsBean> dataList = (List<LearnSubjectComponentsBean>) msg.obj;
					handleComponents(dataList);
					break;
				case 29:
					handleEnrollSuccess();
					break;
				case 34:
					handleCancelSuccess();
					break;
			}
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_subject_detail;
	}

	/**
	 * 初始化回调
	 */
	@Override
	public void onLoad() {

        // The banner is 60% as tall as the screen is wide; on a 1080px-wide screen it is 648px
        // high.
        final float bannerPtg = 0.6f;
        float height = ScreenUtils.getScreenWidth(activity)  * bannerPtg;
        bannerLayout.getLayoutParams().height = (int)height;

		Intent intent = getIntent();
		if (null != intent) {
			subjectId = intent.getIntExtra("subjectId", 0);
		}

		setText(titleText,"专区详情");
		setupDrawer();
		right_text.setVisibility(View.GONE);
		// The right text is hidden here, but if it were shown a tap would send the same
		// cancel-enrollment request as the cancel button.
		right_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ApiRequests.unenrollClass(activity,handler,String.valueOf(subjectId));
			}
		});
		// This listener and the one added in setupPagerAndIndicator both fire on each page change.
		// This one hides the bottom bar on every page.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				bottomLayout.setVisibility(View.GONE);
				// It brings the bar back only on the first tab, the fixed info tab, by recomputing
				// the buttons, which needs subjectInfo to be set.
				if(position==0){
					refreshButtons();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	/**
	 * 设置 drawer
	 */
	private void setupDrawer() {
		//侧滑监听
		drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
			// Swiping is locked out while the drawer is closed, so it can only be opened from
			// code; once open it is unlocked so a swipe can close it, then it is locked again on
			// close.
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
		//默认关闭
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	/**
	 * 处理栏目数据
	 * @param dataList
	 */
	private void handleComponents(List<LearnSubjectComponentsBean> dataList) {
		// Hides the empty layout and shows the bottom bar before building tabs from this reply.
		showEmpty(false);
		buildPagers(dataList);
		setupPagerAndIndicator();
	}

	/**
	 * 创建content
	 * @param dataList
	 */
	private void buildPagers(List<LearnSubjectComponentsBean> dataList) {
		// Cleared first so a second reply, for example after a reload, rebuilds the tabs instead
		// of adding to them.
		pagerBeans.clear();
		// This one Bundle is shared by the info tab and most component tabs. The discuss, assess
		// and survey tabs get their own Bundles with different keys.
		Bundle args = new Bundle();
		args.putInt("subjectId", subjectId);//专区 id
		//排序
		Collections.sort(dataList, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				return compareOrder((LearnSubjectComponentsBean)o1,
						(LearnSubjectComponentsBean)o2);
			}
			public int compareOrder(LearnSubjectComponentsBean o1, LearnSubjectComponentsBean o2) {
				return Integer.valueOf(o1.getDisplayOrder()).compareTo(o2.getDisplayOrder());
			}
		});
		// Defaults to shown when there is no notice component. If several are named 公告, the last
		// one's status wins.
		boolean flag = true;
		for (LearnSubjectComponentsBean item: dataList) {
			switch (CommonUtils.nullToEmpty(item.getName())){
				case "公告":
					flag = item.isStatus();
					break;
			}
		}
		// The notice flag only travels to the info tab; no notice tab is built.
		args.putBoolean("isOpenNotice", flag);
		//固定
		PagerBean pagerBean = new PagerBean();
		infoFragment = new MySubjectInfoFragment();
		infoFragment.setArguments(args);
		pagerBean.setFragment(infoFragment);
		pagerBean.setTitleStr("活动信息");
		pagerBeans.add(pagerBean);
		// Components turn into tabs after the fixed info tab. For example, 课程 (order 2, enabled),
		// 考试 (order 1, disabled) and 讨论 (order 3, enabled) give the tabs 活动信息, 课程, 讨论.
		for (LearnSubjectComponentsBean item: dataList) {
			Bundle arg = null;
			PagerBean theBean = null;
			// The switch matches on the component's name text, so a name that differs in any way
			// matches no case.
			switch (CommonUtils.nullToEmpty(item.getName())){
				case "学习动态":
					if(item.isStatus()){
						theBean = new PagerBean();
						MySubjectNewsFragment mySubjectNewsFragment = new MySubjectNewsFragment();
						mySubjectNewsFragment.setArguments(args);
						theBean.setFragment(mySubjectNewsFragment);
						theBean.setTitleStr("学习动态");
					}
					break;
				case "同学录":
					if(item.isStatus()){
						theBean = new PagerBean();
						MySubjectClassmatesFragment classmatesFragment = new MySubjectClassmatesFragment();
						classmatesFragment.setArguments(args);
						theBean.setFragment(classmatesFragment);
						theBean.setTitleStr("同学录");
					}
					break;
				case "课程":
					if(item.isStatus()){
						theBean = new PagerBean();
						MySubjectCourseFragment mySubjectCourseFragment = new MySubjectCourseFragment();
						mySubjectCourseFragment.setArguments(args);
						theBean.setFragment(mySubjectCourseFragment);
						theBean.setTitleStr("课程");
					}
					break;
				case "考试":
					if(item.isStatus()){
						theBean = new PagerBean();
						MySubjectExamFragment mySubjectExamFragment = new MySubjectExamFragment();
						mySubjectExamFragment.setArguments(args);
						theBean.setFragment(mySubjectExamFragment);
						theBean.setTitleStr("考试");
					}
					break;
				case "资料":
					if(item.isStatus()){
						theBean = new PagerBean();
						MySubjectDataFramgment mySubjectDataFramgment = new MySubjectDataFramgment();
						mySubjectDataFramgment.setArguments(args);
						theBean.setFragment(mySubjectDataFramgment);
						theBean.setTitleStr("资料");
					}
					break;
				case "讨论":
					if(item.isStatus()){
						theBean = new PagerBean();
						CourseDiscussFragment discussFragment = new CourseDiscussFragment();
						// The discussion fragment is keyed by its own string extras; the zone id
						// goes in as "Id" and the course fields are left empty.
						arg = new Bundle();
						arg.putString("Id",String.valueOf(subjectId));
						arg.putString("CourseId", "");
						arg.putString("from", "SUBJECT");
						arg.putString("OfferingId", "");
						arg.putString("name", "");
						discussFragment.setArguments(arg);
						theBean.setFragment(discussFragment);
						theBean.setTitleStr("讨论");
					}
					break;
				case "成果":
					if(item.isStatus()){
						theBean = new PagerBean();
						MySubjectMaterailsFragment materailsFragment = new MySubjectMaterailsFragment();
						materailsFragment.setArguments(args);
						theBean.setFragment(materailsFragment);
						theBean.setTitleStr("成果");
					}
					break;
				case "案例":
					if(item.isStatus()){
						theBean = new PagerBean();
						MySubjectCaseFragment caseFragment = new MySubjectCaseFragment();
						caseFragment.setArguments(args);
						theBean.setFragment(caseFragment);
						theBean.setTitleStr("案例");
					}
					break;
				case "评估":
					if(item.isStatus()){
						theBean = new PagerBean();
						TrainAssessFragment trainAssessFragment = new TrainAssessFragment();
						arg = new Bundle();
						arg.putString("type","assess");
						arg.putString("from", "MY_SUBJECT");
						arg.putString("id",String.valueOf(subjectId));
						trainAssessFragment.setArguments(arg);
						theBean.setFragment(trainAssessFragment);
						theBean.setTitleStr("评估");
					}
					break;
				case "调查":
					if(item.isStatus()){
						theBean = new PagerBean();
						TrainAssessFragment trainAssessFragmentDiao = new TrainAssessFragment();
						arg = new Bundle();
						arg.putString("type","surveys");
						arg.putString("from", "MY_SUBJECT");
						arg.putString("id",String.valueOf(subjectId));
						trainAssessFragmentDiao.setArguments(arg);
						theBean.setFragment(trainAssessFragmentDiao);
						theBean.setTitleStr("调查");
					}
					break;
				// Names not listed above are skipped without a tab.
				default:
					continue;
			}
			// theBean stays null when a known component is disabled, so no tab is added for it.
			if(theBean!=null){
				pagerBeans.add(theBean);
			}
		}
	}

	/**
	 * 初始化适配器和切换器
	 */
	private void setupPagerAndIndicator() {
		// The limit equals the tab count, so every tab fragment is kept alive once created instead
		// of being torn down when off screen.
		viewPager.setOffscreenPageLimit(pagerBeans.size());
		// The adapter reads pagerBeans by position, so the list must not change while the pager is
		// using it.
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return pagerBeans.size();
			}

			@Override
			public Fragment getItem(int position) {
				return pagerBeans.get(position).getFragment();
			}
		});
		//切换指示器
		magicIndicator1.setBackgroundColor(Color.WHITE);

		// The title strip has its own adapter over the same pagerBeans. A tap on a title moves the
		// pager, and ViewPagerHelper.bind makes the strip follow pager swipes.
		CommonNavigator commonNavigator = new CommonNavigator(activity);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {

			@Override
			public int getCount() {
				return pagerBeans==null?0:pagerBeans.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int position) {
				MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
				simplePagerTitleView.setText(pagerBeans.get(position).getTitleStr());
				simplePagerTitleView.setTextSize(16);
				simplePagerTitleView.setPadding(DensityUtils.dp2px(activity,10), 0, DensityUtils.dp2px(activity,10), 0);
				simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_3b3b3b));
				simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
				simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						viewPager.setCurrentItem(position);
					}
				});
				return simplePagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
				indicator.setColors(getResources().getColor(R.color.main_color_red));
				return indicator;
			}
			@Override
			public float getTitleWeight(Context context, int index) {
				return UIUtil.dip2px(context, 70.0);
			}
		});
		// Adjust mode is off, so titles take their natural width plus 10dp padding each side
		// rather than being stretched to fill the strip.
		commonNavigator.setAdjustMode(false);
		magicIndicator1.setNavigator(commonNavigator);
		ViewPagerHelper.bind(magicIndicator1, viewPager);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// All five screen panels are hidden first, then at most one is shown. Pages such
				// as info, news, discussion or assess leave them all hidden.
				courseScreen.setVisibility(View.GONE);
				caseScreen.setVisibility(View.GONE);
				examScreen.setVisibility(View.GONE);
				dataScreen.setVisibility(View.GONE);
				materailsScreen.setVisibility(View.GONE);
				// The panel is chosen by the fragment's type, not by its title.
				Fragment fragment = pagerBeans.get(position).getFragment();
				if(fragment instanceof MySubjectCourseFragment){
					courseScreen.setVisibility(View.VISIBLE);
				} else if(fragment instanceof MySubjectExamFragment){
					examScreen.setVisibility(View.VISIBLE);
				} else if(fragment instanceof MySubjectDataFramgment){
					dataScreen.setVisibility(View.VISIBLE);
				} else if(fragment instanceof MySubjectMaterailsFragment){
					materailsScreen.setVisibility(View.VISIBLE);
				} else if(fragment instanceof MySubjectCaseFragment){
					caseScreen.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * 加载失败
	 */
	@Override
	public void onLoadData() {
		// Reloading just asks again for the components; the reply goes back through handler.
		loadSubjectData();
	}

	public void setSubjectInfo(LearnSubjectInfoBean subjectInfo) {
		// The zone info is only stored and logged here; the buttons are then recomputed from it.
		this.subjectInfo = subjectInfo;
		//显示
		LogUtils.log("initTrainInfoDate::"+subjectInfo.getEnrollStatus());
		refreshButtons();
	}

	/**
	 * A disabled button is grey with the given text, and the bottom bar stays visible so the user
	 * can see why.
	 */
	private void setBuyButtonDisabled(String text) {
		buyNowBtn.setEnabled(false);
		buyNowBtnText.setText(text);
		buyNowBtn.setBackgroundColor(getResources().getColor(R.color.gray));
		bottomLayout.setVisibility(View.VISIBLE);
	}

	private void setBuyButtonEnabled(String text) {
		buyNowBtn.setEnabled(true);
		buyNowBtnText.setText(text);
		buyNowBtn.setBackgroundColor(getResources().getColor(R.color.red));
		// When the computed text is 取消报名 the button is enabled but the whole bar is hidden, so it
		// can't be tapped.
		if(text.equals("取消报名")){
			bottomLayout.setVisibility(View.GONE);
			return;
		}
		bottomLayout.setVisibility(View.VISIBLE);
	}

	@Override
	@OnClick({R.id.buy_now_btn, R.id.cancel_btn, R.id.goBack})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cancel_btn:
				ApiRequests.unenrollClass(activity,handler,String.valueOf(subjectId));
				break;
			case R.id.buy_now_btn:
				// Enrolls only when the status is NOT_ENROLLED. Any other status, including a null
				// subjectInfo or a null status, sends a cancel instead.
				if (subjectInfo != null && CommonUtils.nullToEmpty(subjectInfo.getEnrollStatus()).equals("NOT_ENROLLED")) {
					ApiRequests.enrollClass(activity,handler,String.valueOf(subjectId));
				} else {
					ApiRequests.unenrollClass(activity,handler,String.valueOf(subjectId));
				}
				break;
			case R.id.goBack:
				finish();
				break;
		}
	}

	private void handleEnrollSuccess() {
		// A CLOSED zone becomes APPLIED, waiting for approval, and an OPEN one becomes ENROLLED.
		// Any other enroll type leaves the status as it was, but the buttons are still refreshed.
		if (CommonUtils.nullToEmpty(subjectInfo.getEnrollType()).equals("CLOSED")) {
			subjectInfo.setEnrollStatus("APPLIED");
			ToastUtils.showToast("已经提交报名申请！");
		} else if (CommonUtils.nullToEmpty(subjectInfo.getEnrollType()).equals("OPEN")) {
			subjectInfo.setEnrollStatus("ENROLLED");
			ToastUtils.showToast("专区报名成功！");
		}
		refreshButtons();
	}

	private void handleCancelSuccess() {
		// The status is reset locally after a cancel succeeds, not fetched again, so the buttons
		// are recomputed from the stored info.
		subjectInfo.setEnrollStatus("NOT_ENROLLED");
		ToastUtils.showToast("取消报名成功！");
		refreshButtons();
	}

	/**
	 * 刷新按钮状态
	 */
	private void refreshButtons() {
		// InitCustomData runs before the clickable flag, button text and cancel flag are read, on
		// every refresh, so a status set just before by the enroll or cancel handlers goes through
		// it.
		subjectInfo.InitCustomData();
		if (subjectInfo.isCanClicked()) {
			setBuyButtonEnabled(subjectInfo.getBtnText());
		} else {
			setBuyButtonDisabled(subjectInfo.getBtnText());
		}
		//取消按钮
		if(subjectInfo.isShowCancelBt()){
			cancelBtn.setVisibility(View.VISIBLE);
		} else {
			cancelBtn.setVisibility(View.GONE);
		}
	}

    public boolean canLearnNow() {
        // The play rule is checked first; if it fails, the time window is not checked.
        if (!subjectInfo.isCanPlayNow()) {
            ToastUtils.showToast(subjectInfo.getCantLearnReason());
            return false;
        }
        // Learning is allowed only after the zone has begun and before it is over. A zone not yet
        // begun or already over shows the same refusal reason.
        if (!subjectInfo.isOver() && subjectInfo.isBegin()) {
            return true;
        } else {
            ToastUtils.showToast(subjectInfo.getCantLearnReason());
            return false;
        }
    }

    /**
     * Checks isCanPlayNow only, so begin and end are not considered here, unlike in
     * canLearnNow.
     */
    public boolean canPlayNow() {
        if (!subjectInfo.isCanPlayNow()) {
            ToastUtils.showToast(subjectInfo.getCantLearnReason());
            return false;
        }
        return true;
    }

	/**
	 * 请求栏目数据
	 */
	private void requestSubjectInfo() {
		// The components reply comes back on handler and ends up in handleComponents.
		ApiRequests.fetchSubjectComponents(activity,handler,String.valueOf(subjectId));
	}

	/**
	 * 加载数据
	 */
	private void loadSubjectData() {
		requestSubjectInfo();
	}

	/**
	 * 是否显示空布局
	 * @param flag
	 */
	private void showEmpty(boolean flag) {
		// Showing the empty layout also hides the bottom bar. Hiding it brings the bar back, even
		// before subjectInfo has been set.
		if(flag){
			bottomLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			bottomLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Reloads the zone components by sending the same request as onLoadData.
	 */
	@OnClick
	public void onClick() {
		loadSubjectData();
	}
}
