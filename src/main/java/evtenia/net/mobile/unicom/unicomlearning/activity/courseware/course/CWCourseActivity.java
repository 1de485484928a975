/*
 * Shows the user's course tags as swipeable pages, each a CourseFragment filtered by one tag, with
 * a tab strip and a popup grid for jumping to or deleting tags. loadTags sends the tag request,
 * and handler case 102 rebuilds homePagers and the pager and tabs from the reply. Deleting a tag
 * in the popup records pendingDeletePosition and sends a delete request. Case 104 then removes
 * that page and grid item and sets needReload, so closing the popup fetches the tags again.
 * onResume also refetches when the application reports it was in the background.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.adapter.CourseTagFilterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.HomePagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.TagsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.navigator.title.ScaleTransitionPagerTitleView;

public class CWCourseActivity extends BaseActivity {
    @BindView(R.id.goBack)
    LinearLayout goBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_icon)
    ImageButton rightIcon;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_tab_layout)
    RelativeLayout magicTabLayout;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    /**
     * Pages in ViewPager order; after buildHomePagers, index 0 is the added 全部 page, so an index
     * here matches both the pager position and the position in tags.
     */
    private List<HomePagerBean> homePagers = new ArrayList<>();
    /**
     * Tag list from the last tags reply; buildHomePagers adds the 全部 and 其他 entries to this same
     * list, and the filter popup displays it directly.
     */
    private List<TagsBean> tags = new ArrayList<>();

    /**
     * Index of the page whose tag delete request is in flight, or -1 when none; set by the popup's
     * delete callback and consumed by handler case 104.
     */
    private int pendingDeletePosition = -1;

    CourseTagFilterAdapter tagFilterAdapter;

    CustomPopupWindow filterPopup;

    /**
     * Set when a tag is deleted while the popup is open, so dismissing the popup refetches tags;
     * cleared after that reload and each time a popup is shown.
     */
    private boolean needReload;
    private MlsApplication app2;

    @Override
    public void initViews() {
        initTitleBar();
        // onResume reads app2's background flag, so it relies on this assignment having run first.
        app2 = getMlsApplication();
    }

    @Override
    public void initData() {
        // The tag reply arrives asynchronously through handler, which builds the pages.
        loadTags();
    }

    private void initTitleBar() {
        goBack.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.VISIBLE);
        titleText.setText("快做课");
    }

    /**
     * Turns the tag list into pages and changes tags1 in place. For example, tags [A, B] become
     * [全部, A, B, 其他], giving four pages and a visible tab strip. An empty list becomes [全部] alone,
     * and the tab strip is hidden. The 全部 entry carries tag id "ALL" and the 其他 entry an empty id.
     */
    private void buildHomePagers(List<TagsBean> tags1) {
        // homePagers is rebuilt from scratch on every tags reply, so old pages are dropped rather
        // than merged.
        homePagers.clear();
        if(tags1.size() > 0) {
            TagsBean allTag = new TagsBean();
            allTag.setId("ALL");
            allTag.setName("全部");
            tags1.add(0, allTag);

            TagsBean qitaTag = new TagsBean();
            qitaTag.setId("");
            qitaTag.setName("其他");
            tags1.add(qitaTag);

            magicTabLayout.setVisibility(View.VISIBLE);
        }else{
            TagsBean allTag = new TagsBean();
            allTag.setId("ALL");
            allTag.setName("全部");
            tags1.add(0, allTag);
            magicTabLayout.setVisibility(View.GONE);
        }

        // Each page gets a new CourseFragment whose courseTagId argument holds the tag id; the
        // pager entry keeps the same id for later delete requests.
        for (TagsBean tagsBean : tags1) {
            HomePagerBean homePagerBean = new HomePagerBean();
            CourseFragment courseFragment = new CourseFragment();
            Bundle bundle = new Bundle();
            bundle.putString("courseTagId", tagsBean.getId());
            courseFragment.setArguments(bundle);
            homePagerBean.setFragment(courseFragment);
            homePagerBean.setTitleStr(tagsBean.getName());
            homePagerBean.setTagId(tagsBean.getId());
            homePagers.add(homePagerBean);
        }
    }

    /**
     * Installs a new pager adapter and tab navigator over homePagers; it runs after every rebuild
     * so tabs and pages reflect the new list.
     */
    private void setupIndicator() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return homePagers.size();
            }

            @Override
            public Fragment getItem(int position) {
                return homePagers.get(position).getFragment();
            }

            @Override
            public long getItemId(int position) {
                // Keying items by fragment identity gives a rebuilt page at a reused position a
                // new id, so FragmentPagerAdapter does not return a cached fragment from the
                // previous list.
                return System.identityHashCode(homePagers.get(position).getFragment());
            }

        });
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return homePagers==null? 0: homePagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);

                pagerTitleView.setText(homePagers.get(index).getTitleStr());
                pagerTitleView.setTextSize(15);
                pagerTitleView.setNormalColor(Color.GRAY);
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_blue));

                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab switches the pager; the other direction, from a swipe to
                        // the highlighted tab, comes from ViewPagerHelper.bind below.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_color_blue));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        // Keeps up to five pages on each side of the current one alive, so fragments within that
        // range are not recreated on swipe.
        mViewPager.setOffscreenPageLimit(5);
    }

    /**
     * Inflates a new filter view and a full-screen popup on every call, anchored at the bottom of
     * mainLayout; if a deletion happened while it was open, dismissal reloads tags.
     */
    private void showFilterPopup() {
        View filterView = LayoutInflater.from(activity).inflate(R.layout.home_course_filter_view, null);
        bindFilterView(filterView);

        filterPopup = new CustomPopupWindow.PopupBuilder(activity)
                .setView(filterView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if(needReload){
                            loadTags();
                            needReload = false;
                        }
                    }
                })
                .create()
                .showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Runs after the popup is shown, so each new popup starts with no pending reload.
        needReload = false;
    }

    /**
     * Wires the popup's buttons and the four-column tag grid. The grid shows tags, so a grid
     * position equals a page position. Tapping an item closes the popup and moves to that page.
     * The delete callback records the position and sends a delete request for that page's tag id.
     */
    private void bindFilterView(View filterView) {
        RecyclerView recyclerView = (RecyclerView) filterView.findViewById(R.id.recyclerView);
        final TextView cancel = (TextView) filterView.findViewById(R.id.cancel);
        final TextView edit = (TextView) filterView.findViewById(R.id.edit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit flags live on the shared TagsBean objects, so they are cleared before
                // dismissing; otherwise the next popup would open in edit mode.
                setEditMode(false);
                filterPopup.dismiss();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label doubles as the mode state: "编辑" means not editing, so a tap
                // enters edit mode and relabels it "完成", and the reverse on the next tap.
                if (edit.getText().equals("编辑")) {
                    edit.setText("完成");
                    setEditMode(true);
                } else {
                    edit.setText("编辑");
                    setEditMode(false);

                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        tagFilterAdapter = new CourseTagFilterAdapter(activity);
        tagFilterAdapter.setOnItemDeleteListener(new CourseTagFilterAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // Recorded before the request so that handler case 104 knows which page and grid
                // item to remove.
                pendingDeletePosition = position;
                loadTagCourses(homePagers.get(position).getTagId());
            }
        });
        tagFilterAdapter.setOnItemClickListener(new CourseTagFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                filterPopup.dismiss();
                mViewPager.setCurrentItem(position);
            }
        });
        tagFilterAdapter.setDataList(tags);
        recyclerView.setAdapter(tagFilterAdapter);
        tagFilterAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the edit flag on every entry in tags, then refreshes the grid so its items redraw with
     * the new flag.
     */
    private void setEditMode(boolean edit) {
        if (edit) {
            for (TagsBean tag : tags) {
                tag.setEdit(true);
            }
        } else {
            for (TagsBean tag : tags) {
                tag.setEdit(false);
            }
        }
        tagFilterAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Dispatches by view id; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.tag_selectBtn:
                showFilterPopup();
                break;
            case R.id.right_icon:
                IntentLauncher.startActivity(activity, SearchActivity.class);
                break;
            case R.id.make_course_btn:
                IntentLauncher.startActivity(activity, MakeCourseActivity.class);
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_course;
    }

    /**
     * Receives request results on the activity's thread. A what of 0 shows msg.obj as a toast, 102
     * carries the tag list, and 104 reports a deleted tag.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showToast(msg.obj);
                    break;
                //获取课件标签
                case 102:
                    // The reply list is taken as-is and then extended by buildHomePagers, so the
                    // popup and the pages see the same entries.
                    tags = (List<TagsBean>) msg.obj;
                    buildHomePagers(tags);
                    setupIndicator();
                    break;
                //删除标签
                case 104:
                    // Acts only when a delete was started from the popup; a 104 with no pending
                    // position changes nothing.
                    if (pendingDeletePosition != -1) {
                        homePagers.remove(pendingDeletePosition);
                        mViewPager.getAdapter().notifyDataSetChanged();
                        // The grid item removed is one index below the page index just removed
                        // from homePagers.
                        tagFilterAdapter.removeItem(pendingDeletePosition - 1);
                        // The remaining tags are refetched when the popup closes.
                        needReload = true;
                        pendingDeletePosition = -1;
                    }
                    break;

            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debug("onResume");
        // Refetches only when the application reports a return from background, then clears the
        // flag so later resumes do not refetch.
        if (app2.isInBackground()) {
            loadTags();
            app2.setInBackground(false);
        }
    }


    private void loadTags() {
        ApiRequests.getMineTags(activity, handler);
    }

    /**
     * Sends a delete request for the given tag id, with the reply going to handler.
     */
    private void loadTagCourses(String tag) {
        ApiRequests.deleteMineTag(activity, handler, tag);
    }
}
