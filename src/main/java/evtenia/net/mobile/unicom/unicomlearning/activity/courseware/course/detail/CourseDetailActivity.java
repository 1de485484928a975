/*
 * Shows one course's details as two swipeable pages, an introduction page and a chapter page,
 * under a tab strip. onLoad reads the course id from the intent, and onLoadData then builds the
 * page list, attaches the pager and tab strip to that same list, and sends the detail request. The
 * loaded course comes back through messageHandler, which passes it to the introduction page
 * created in initPages. initPages must therefore run before the request result is handled.
 * onActivityResult uses the stored course id when it opens the image-text editor.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import com.luck.picture.lib.config.PictureConfig;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.detail.fragment.ChapterFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.detail.fragment.IntroductionFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.graphic.GraphicActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.HomePagerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;

public class CourseDetailActivity extends BaseActivity {

    @OnClick({R.id.goBack})
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    /**
     * Only reads extras and sets the title here. The pages, indicator and request are set up in
     * onLoadData.
     */
    @Override
    public void onLoad() {
        readIntentExtras();
        setTitle();
    }
    /**
     * Stays null until messageHandler receives the loaded detail; it is then replaced on each
     * later load result.
     */
    public CourseDetailBean courseDetail;
    /**
     * Kept in a field so messageHandler can push the loaded course into the first page; it is
     * assigned only in initPages.
     */
    private IntroductionFragment introFragment;
    /**
     * Without an intent, courseId stays "" and loadClassification stays false.
     */
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // getStringExtra gives null when "user_id" is absent, so readers should go through
        // getCourseId rather than this field.
        courseId = intent.getStringExtra("user_id");
        loadClassification = intent.getBooleanExtra("ShowClassification", false);
    }
    @Override
    public void onLoadData() {
        initPages();
        initIndicator();
        // The request is sent after initPages, so introFragment already exists when the handler
        // gets the result.
        ApiRequests.loadCourseDetail(activity, messageHandler, courseId);
    }


    private void setTitle() {
        titleText.setText("课程详情");
    }

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Both the pager adapter and the navigator adapter read this one list, so tab titles and pages
     * share the same order and count.
     */
    private List<HomePagerBean> pagerBeans = new ArrayList<>();


    private void initPages() {
        // Clearing first means a second call rebuilds the two pages instead of appending two more
        // tabs.
        pagerBeans.clear();

        // Insertion order sets the positions: the introduction page is 0 and the chapter page is
        // 1.
        HomePagerBean fragmentBeanCopy = new HomePagerBean();
        introFragment = new IntroductionFragment();
        fragmentBeanCopy.setFragment(introFragment);
        fragmentBeanCopy.setTitleStr("基本信息");
        pagerBeans.add(fragmentBeanCopy);


        HomePagerBean fragmentBean = new HomePagerBean();
        ChapterFragment chapterFragment = new ChapterFragment();
        fragmentBean.setFragment(chapterFragment);
        fragmentBean.setTitleStr("目录");
        pagerBeans.add(fragmentBean);
    }

    private void initIndicator() {
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the fragment instance created in initPages for that position, not a new
                // one.
                return pagerBeans.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return pagerBeans.size();
            }
        };
        mViewPager.setAdapter(fragmentPagerAdapter);

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check only guards the count; getTitleView indexes the list directly.
                return pagerBeans == null ? 0 : pagerBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // ColorTransitionPagerTitleView blends from the normal to the selected color as
                // the pager scrolls between tabs.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(pagerBeans.get(position).getTitleStr());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_blue));
                // position is final and captured per title, so tapping a tab jumps straight to its
                // own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);

                indicator.setColors(getResources().getColor(R.color.main_color_blue));
                return indicator;
            }
        });
        // Adjust mode spreads the two titles evenly across the width instead of making them
        // scrollable.
        commonNavigator.setAdjustMode(true);

        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the tab strip follow the pager's scrolling and page selection, while tab
        // taps drive the pager through their click listeners.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Starts as "", so a missing intent still sends a request with an empty id.
     */
    private String courseId = "";
    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 0 carries a message to show, 114 the loaded course detail
            switch (msg.what) {
                case 0:
                    showToast(msg.obj);
                    break;
                case 114:
                    // The cast relies on the sender putting a CourseDetailBean in obj for what
                    // 114.
                    courseDetail = (CourseDetailBean) msg.obj;
                    introFragment.bindCourse(courseDetail);

                    Log.v("", "");
                    break;

                default:

                    break;

            }

        }
    };

    @Override
    public void onClick(View v) {

     }

    /**
     * Never returns null; an absent "user_id" extra gives "".
     */
    public String getCourseId() {
        return courseId == null ? "" : courseId;
    }

    /**
     * The pictures picked for a new image-text chapter (ChapterFragment's menu, FROM
     * AppConfig.toGraphicAction) go on to the image-text editor for this course.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extras are read only when the picker returned RESULT_OK with the choose request
        // code.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK
                && AppConfig.toGraphicAction.equals(data.getStringExtra("FROM"))) {
            Intent intent = PictureResultUtils.createIntent(activity, GraphicActivity.class,
                    PictureResultUtils.getSelectedMedia(data));
            // The course id goes through getCourseId, so it is never null here.
            intent.putExtra("COURSE_ID", getCourseId());
            intent.putExtra("CHAPTER_ID", "");
            startActivity(intent);
        }
    }
     /**
      * Filled from the "ShowClassification" extra in readIntentExtras; it stays false when that
      * extra is absent or there is no intent.
      */
     public boolean loadClassification = false;
}
