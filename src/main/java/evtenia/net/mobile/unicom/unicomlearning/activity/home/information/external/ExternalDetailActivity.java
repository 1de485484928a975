/*
 * Shows one external source, picked by the int extra "externalId", as a header of logo, name and
 * five counts over a four-tab pager. onLoad reads the id, then builds the drawer, the page list
 * and the pager, in that order because initViewPager reads the list that initPagers fills.
 * onLoadData requests the detail for that id, and handler takes the reply, fills the header and
 * hands the description to the intro page. The course, document and teacher pages get the id
 * through one shared Bundle. Choosing the course or document tab shows the matching course_screen
 * or document_screen panel.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.fragment.ExternalCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.fragment.ExternalDocumentFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.fragment.ExternalInfoFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.fragment.ExternalTeacherFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoExternalDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;

/**
 * 外部资料详情页
 */

public class ExternalDetailActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    AdvViewPager viewPager;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.publishDocCount)
    TextView publishDocCount;
    @BindView(R.id.downloadCount)
    TextView downloadCount;
    @BindView(R.id.publishCourseCount)
    TextView publishCourseCount;
    @BindView(R.id.previewCount)
    TextView previewCount;
    @BindView(R.id.teacherCount)
    TextView teacherCount;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator1;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.course_screen)
    RelativeLayout courseScreen;
    @BindView(R.id.document_screen)
    RelativeLayout documentScreen;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Id of the shown source. It stays 0 when the intent lacks the "externalId" extra, and it goes
     * both to the detail request and into the pages' arguments.
     */
    private int externalId;
    /**
     * Tab pages in display order: position 0 intro, 1 course, 2 document, 3 teacher.
     * onPageSelected relies on these positions.
     */
    private List<PagerBean> pagers = new ArrayList<>();

    /**
     * Kept so showDetail can pass the description on; it is null until initPagers runs.
     */
    private ExternalInfoFragment infoFragment;
    private ExternalCourseFragment courseFragment;
    private ExternalDocumentFragment documentFragment;
    private ExternalTeacherFragment teacherFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_external_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; they are null until it runs, and
        // every method below that touches a view needs it done.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoad() {
        Intent intent = getIntent();
        if (intent != null) {
            // Default 0 applies when the extra is absent; a null intent leaves externalId at its
            // field default, also 0.
            externalId = intent.getIntExtra("externalId", 0);
        }
        setTextRes(titleText, R.string.external_detail);
        initDrawer();
        // Runs before initViewPager because both the pager adapter and the tab navigator read
        // pagers.
        initPagers();
        initViewPager();
    }

    @Override
    public void onLoadData() {
        requestDetail();
    }

    @Override
    @OnClick({R.id.goBack, R.id.my_work_list, R.id.confirm_btn})
    public void onClick(View v) {
        // goBack closes this page and my_work_list opens MyWorkListActivity.
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.my_work_list:
                IntentLauncher.startActivity(activity, MyWorkListActivity.class);
                break;
            case R.id.confirm_btn:
                break;
        }
    }

    private void requestDetail() {
        // The id goes as text, so a missing extra sends "0"; the reply comes back through handler.
        ApiRequests.getInfoExternalDetail(activity, handler, String.valueOf(externalId));
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 138 carries an InfoExternalDetailBean for showDetail; code 0 carries a message
            // shown as a toast and clears isFlagged. Other codes are ignored.
            switch (msg.what) {
                case 138:
                    InfoExternalDetailBean bean = (InfoExternalDetailBean) msg.obj;
                    showDetail(bean);
                    break;
                case 0:
                    showToast(msg.obj);
                    isFlagged = false;
                    break;
            }
        }
    };

    private void showDetail(InfoExternalDetailBean bean) {
        // The logo path goes through CommonUtils.toFullUrl first, with default_external as the
        // placeholder image.
        ImageLoader.loadImageWithPlaceholder(activity, CommonUtils.toFullUrl(bean.getImgSquareLogoUrl()),
                img, R.mipmap.default_external);
        name.setText(CommonUtils.nullToEmpty(bean.getName()));
        // Each count fills its own format string; for example a publishDocCount of 7 becomes "7"
        // and takes the placeholder's place in external_detail_publishDocCount.
        publishDocCount.setText(String.format(getResources().getString(R.string.external_detail_publishDocCount),
                String.valueOf(bean.getPublishDocCount())));
        downloadCount.setText(String.format(getResources().getString(R.string.external_detail_downloadCount),
                String.valueOf(bean.getDownloadCount())));
        publishCourseCount.setText(String.format(getResources().getString(R.string.external_detail_publishCourseCount),
                String.valueOf(bean.getPublishCourseCount())));
        previewCount.setText(String.format(getResources().getString(R.string.external_detail_previewCount),
                String.valueOf(bean.getPreviewCount())));
        teacherCount.setText(String.format(getResources().getString(R.string.external_detail_teacherCount),
                String.valueOf(bean.getTeacherCount())));
        // Guards the case where the pages are not built yet; the intro page has no arguments, so
        // this is how it gets its content.
        if (infoFragment != null) {
            infoFragment.setDescription(bean.getDescription());
        }
    }

    private void initDrawer() {
        // The drawer starts locked closed so it cannot be swiped open; once opened it is unlocked
        // so it can be swiped shut, and closing it locks it again.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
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
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void initPagers() {
        // Clearing first keeps a second call from adding a second set of four tabs.
        pagers.clear();
        // One Bundle instance is shared as arguments by the course, document and teacher
        // fragments, each reading the same "externalId".
        Bundle bundle = new Bundle();
        bundle.putInt("externalId", externalId);
        PagerBean bean1 = new PagerBean();
        infoFragment = new ExternalInfoFragment();
        bean1.setFragment(infoFragment);
        bean1.setTitleStr("简介");

        pagers.add(bean1);

        PagerBean bean2 = new PagerBean();
        courseFragment = new ExternalCourseFragment();
        courseFragment.setArguments(bundle);
        bean2.setFragment(courseFragment);
        bean2.setTitleStr("课程");
        pagers.add(bean2);

        PagerBean bean3 = new PagerBean();
        documentFragment = new ExternalDocumentFragment();
        documentFragment.setArguments(bundle);
        bean3.setFragment(documentFragment);
        bean3.setTitleStr("文档");
        pagers.add(bean3);

        PagerBean bean4 = new PagerBean();
        teacherFragment = new ExternalTeacherFragment();
        teacherFragment.setArguments(bundle);
        bean4.setFragment(teacherFragment);
        bean4.setTitleStr("讲师");
        pagers.add(bean4);
    }

    private void initViewPager() {
        // getItem hands back the fragments prebuilt in pagers, so tab count and order follow that
        // list.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pagers.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pagers.get(position).getFragment();
            }
        });
        magicIndicator1.setBackgroundColor(Color.WHITE);
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagers == null ? 0 : pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(pagers.get(index).getTitleStr());
                // Normal and selected colours are the same, so the selected tab is marked only by
                // the WrapPagerIndicator fill drawn behind its title.
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that index; ViewPagerHelper.bind
                        // below keeps the indicator in step with the pager.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                // 20 dp of padding each side is converted to pixels for the screen density.
                indicator.setHorizontalPadding(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(5);
                indicator.setFillColor(Color.parseColor("#f2f2f2"));
                return indicator;
            }
        });
        // Adjust mode spreads the four titles across the indicator's width.
        navigator.setAdjustMode(true);
        magicIndicator1.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator1, viewPager);
        // A limit of 5 exceeds the three neighbours any of the four pages can have, so no page is
        // dropped when tabs change.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Both panels are hidden first so only the new tab's panel shows; for example
                // selecting index 2 hides course_screen and shows document_screen, while index 0
                // or 3 leaves both hidden.
                courseScreen.setVisibility(View.GONE);
                documentScreen.setVisibility(View.GONE);
                switch (i) {
                    case 0:
                        break;
                    case 1://课程
                        courseScreen.setVisibility(View.VISIBLE);
                        break;
                    case 2://文档
                        documentScreen.setVisibility(View.VISIBLE);
                        break;
                    case 3://讲师
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
}
