/*
 * Shows the detail page for one course: the course id comes from the launching intent, the detail
 * is requested with the handler as callback, and the returned bean fills a banner image and a
 * two-tab pager. The tabs are a course-info fragment and a lecturer-list fragment, shown in an
 * AdvViewPager and linked to a MagicIndicator title strip. Both fragments read the bean back
 * through getCourseBean when they attach, so the pager is built only after the bean has arrived. A
 * message with what 0 instead puts its obj into a toast.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.detail.fragment.InfoDetailCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.detail.fragment.InfoDetailLectureFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoCourseDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;
import evtenia.net.mobile.unicom.unicomlearning.view.MySimplePagerTitleView;

public class InfoCourseDetailActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator1;
    @BindView(R.id.view_pager)
    AdvViewPager viewPager;

    @BindView(R.id.course_img)
    ImageView courseImg;
    private InfoCourseDetailBean courseBean;

    private List<PagerBean> pagerBeans = new ArrayList<>();

    private InfoDetailCourseFragment courseFragment;
    private InfoDetailLectureFragment lectureFragment;

    private long courseId;

    /**
     * Created with no Looper argument while the activity is constructed, so handleMessage runs on
     * that same thread and can update views directly.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // msg.obj is cast straight to InfoCourseDetailBean, so a message with this code
                // carrying any other type throws ClassCastException here.
                case 67:
                    // This must be stored before setupViewPager runs. Attaching the fragments
                    // calls getCourseBean, which returns this field.
                    courseBean = (InfoCourseDetailBean) msg.obj;
                    loadBanner();
                    fillPagerBeans();
                    setupViewPager();

                    break;
                // The error path only shows msg.obj, leaving the banner and pager unset.
                case 0:
                    showToast(msg.obj);

                    break;
            }
        }
    };


    @Override
    public void onLoad() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0, and with no intent at all the field keeps its default 0,
            // so the request is then sent for id "0".
            courseId = intent.getLongExtra("courseId", 0);
        }
        setTextRes(titleText, R.string.info_course_detail);
    }

    private void loadBanner() {
        ImageLoader.loadImageWithPlaceholder(context, CommonUtils.toFullUrl(courseBean.getImgUrl()), courseImg, R.mipmap.default_banner);
    }

    /**
     * Clearing first stops a second success message from doubling the tabs, though each call makes
     * new fragment instances. Insertion order sets the tab order: index 0 is the course page and
     * index 1 the lecturer page.
     */
    private void fillPagerBeans() {
        pagerBeans.clear();
        PagerBean course = new PagerBean();
        courseFragment = new InfoDetailCourseFragment();
        course.setFragment(courseFragment);
        course.setTitleStr("课程");
        pagerBeans.add(course);
        PagerBean lecture = new PagerBean();
        lectureFragment = new InfoDetailLectureFragment();
        lecture.setFragment(lectureFragment);
        lecture.setTitleStr("授课讲师");
        pagerBeans.add(lecture);
    }

    private void setupViewPager() {

        // getItem hands out the fragments already built in fillPagerBeans rather than creating new
        // ones, so pages and titles come from the same list.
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
        magicIndicator1.setBackgroundColor(Color.WHITE);

        // The navigator adapter indexes the same pagerBeans list as the pager adapter, so the
        // titles always match the pages one for one.
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerBeans == null ? 0 : pagerBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(pagerBeans.get(index).getTitleStr());
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_3b3b3b));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_red));
                // index is captured as final, so each title moves the pager to its own page when
                // tapped.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.main_color_red));
                return linePagerIndicator;
            }
        });
        // Adjust mode spreads the two titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator1.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // red line and the selected title color.
        ViewPagerHelper.bind(magicIndicator1, viewPager);
        // With only two pages, a limit of 5 keeps both fragments loaded, so switching tabs does
        // not tear down and rebuild either page.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_course_detail;
    }

    @Override
    public void onLoadData() {
        requestCourseDetail();
    }

    @Override
    public void onClick(View v) {

    }

    private void requestCourseDetail() {
        // The id goes out as a string, and the result comes back only through the handler messages
        // handled above.
        ApiRequests.getInfoCourseDetail(activity, handler, String.valueOf(courseId));
    }

    /**
     * Returns null until a success message has been handled, so both fragments depend on being
     * attached after that point.
     */
    public InfoCourseDetailBean getCourseBean() {
        return courseBean;
    }

}
