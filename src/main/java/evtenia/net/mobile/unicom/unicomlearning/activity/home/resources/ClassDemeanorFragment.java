/*
 * Builds a class resources overview: an outer refreshable list whose header holds a horizontal
 * photo strip, two nested lists and links to the full-page activities. onLoadData and
 * pull-to-refresh both send four requests, each for the first page of one section with a small
 * page size. All replies reach one handler, which dispatches on msg.what and fills the matching
 * adapter. createHeaderView must run before initRecyclerViews, because it looks up the nested
 * recyclers that initRecyclerViews configures. No section loads further pages: the outer list is
 * marked as having no more items, and both nested lists have load more disabled.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.resources;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter.ReClassCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter.ReClassInformationAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.resources.adapter.ReClassPrefectureAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseSpaceLazyRecyclerFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourceGetTabBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourcePhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourcePrefectureBean;
import evtenia.net.mobile.unicom.unicomlearning.model.UserViewInfo;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDataBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.MyRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class ClassDemeanorFragment extends BaseSpaceLazyRecyclerFragment {


    @Override
    @OnClick
    public void onClick(View arg0) {
        switch (arg0.getId()) {
        }
    }

    /**
     * Horizontal photo strip. Its adapter and layout manager are rebuilt each time message 79
     * arrives.
     */
    private MyRecyclerView classRecycler;
    private LinearLayout layoutItem1;

    /**
     * These nested lists live inside the outer list's header and are assigned by createHeaderView.
     */
    private NestedRecyclerView classMaterialRecycler;
    private NestedRecyclerView prefectureRecycler;
    private NestedRecyclerView classAchievementRecycler;
    private TextView classMaterialMore;
    private TextView prefectureMore;
    private TextView classAchievementMore;

    /**
     * Adapter behind the outer list, filled by message 135.
     */
    private ReClassInformationAdapter informationAdapter;
    private ReClassCourseAdapter courseAdapter;
    /**
     * Backs classMaterialRecycler through materialWrapperAdapter and is filled by message 134.
     */
    private ReClassInformationAdapter achievementAdapter;
    private ReClassPrefectureAdapter prefectureAdapter;


    /**
     * LRecyclerView wrappers. Item clicks are registered on them, and they are notified after
     * their inner adapters get new data.
     */
    private LRecyclerViewAdapter materialWrapperAdapter;
    private LRecyclerViewAdapter prefectureWrapperAdapter;

    private List<ResourceGetTabBean> tabList = new ArrayList<>();

    @Override
    public void init(View view) {
        applyLayoutState(-2);
        readArguments();
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        informationAdapter = new ReClassInformationAdapter(activity);
        // createHeaderView runs here, before initRecyclerViews, because it assigns the nested
        // recycler fields that initRecyclerViews dereferences; reversing the order would hit null
        // fields.
        setupRecyclerView(informationAdapter, createHeaderView(), null, new LinearLayoutManager(activity), itemDecoration);

        initRecyclerViews();

        // A pull-to-refresh resends all four first-page requests. There is no page counter, so
        // each non-empty reply overwrites its section instead of appending.
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMaterials();
                loadPrefectures();
                loadCourses();
                loadAchievements();
            }
        });
        // The outer list is marked as having no more items from the start, so it never pages.
        mLRecyclerView.setNoMore(true, 0);
    }

    public void readArguments() {
        Bundle arguments = getArguments();
    }


    private void initRecyclerViews() {

        // A single decoration instance is added to both nested lists.
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        achievementAdapter = new ReClassInformationAdapter(activity);
        materialWrapperAdapter = new LRecyclerViewAdapter(achievementAdapter);
        classMaterialRecycler.setLayoutManager(new LinearLayoutManager(activity));
        classMaterialRecycler.addItemDecoration(itemDecoration);
        classMaterialRecycler.setAdapter(materialWrapperAdapter);
        // Both nested lists sit inside the outer list's header, so their own pull-refresh and
        // load-more are switched off and only the outer list refreshes.
        classMaterialRecycler.setPullRefreshEnabled(false);
        classMaterialRecycler.setLoadMoreEnabled(false);

        prefectureAdapter = new ReClassPrefectureAdapter(activity);
        prefectureWrapperAdapter = new LRecyclerViewAdapter(prefectureAdapter);
        prefectureRecycler.setLayoutManager(new LinearLayoutManager(activity));
        prefectureRecycler.addItemDecoration(itemDecoration);
        prefectureRecycler.setAdapter(prefectureWrapperAdapter);
        prefectureRecycler.setPullRefreshEnabled(false);
        prefectureRecycler.setLoadMoreEnabled(false);


        // This list is filled by message 134, the searchResources result, through
        // achievementAdapter. It opens with openClassMaterialPage.
        materialWrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes achievementAdapter, the adapter wrapped by
                // materialWrapperAdapter.
                ResourceDataBean.ContentBean bean = achievementAdapter.getDataList().get(position);
                IntentLauncher.openClassMaterialPage(activity,
                        bean.getId() + "",
                        bean.getName()

                );
            }
        });

        // The outer list is filled by message 135, the getResourceList result, and opens
        // with openClassAchievementPage.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ResourceDataBean.ContentBean bean = informationAdapter.getDataList().get(position);
                IntentLauncher.openClassAchievementPage(activity,
                        bean.getId() + "",
                        bean.getName()

                );
            }
        });
        prefectureWrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Prefecture entries open the subject achievement page, passing the string form of
                // the numeric id and the name.
                ResourcePrefectureBean.ContentBean bean = prefectureAdapter.getDataList().get(position);
                IntentLauncher.openSubjectAchievementPage(activity,
                        bean.getId() + "",
                        bean.getName()
                );
            }
        });
    }


    /**
     * Full image URLs of the photos from the latest message 79, in strip order. The preview
     * gallery uses them, and their count separates real photo tiles from the extra tile.
     */
    private ArrayList<UserViewInfo> photoInfos = new ArrayList<>();
    @Override
    public void onLoadData() {
        // Lazy-load entry point that requests the first page of every section.
        loadMaterials();
        loadPrefectures();
        loadAchievements();
        loadCourses();
    }

    private void loadCourses() {
        // "0" is the first page and "5" the page size; the keyword is empty, so no search filter
        // is sent.
        ApiRequests.searchResources(activity, handler, "0", "5","");
    }

    private void loadMaterials() {
        // Asks for the first five items with an empty keyword; message 135 fills the outer list.
        ApiRequests.getResourceList(activity, handler, "0", "5","");
    }

    private void loadPrefectures() {
        // Requests six photos, the same number the message 79 branch compares totalElements
        // against.
        ApiRequests.getResourcePhotos(activity, handler, "0", "6");
    }

    private void loadAchievements() {
        // Requests the first five items with both trailing string arguments empty.
        ApiRequests.getAllResources(activity, handler, "0", "5","","");
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Errors only log msg.obj and end the refresh animation, with no toast, and clear
                // the inherited destroyed flag.
                case 0://errcode
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    destroyed = false;
                    break;

                case 915:
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    destroyed = false;
                    break;
                case 79:
                    // Every case calls refreshComplete, because any of the four replies may arrive
                    // first and must end the pull-to-refresh indicator.
                    mLRecyclerView.refreshComplete(12);
                    ResourcePhotosBean bean = (ResourcePhotosBean) msg.obj;

                    List<ResourcePhotosBean.ContentBean> content = bean.getContent();
                    // photoInfos is rebuilt from the reply's entries before the extra entry below
                    // is added, so it holds only real photos.
                    photoInfos.clear();
                    for (ResourcePhotosBean.ContentBean bean1 : bean.getContent()) {
                        photoInfos.add(new UserViewInfo(CommonUtils.toFullUrl(bean1.getRelativePath())));
                    }
                    // When the server holds more than the six photos requested, an empty entry is
                    // appended as an extra tile. For example, 6 photos returned with totalElements
                    // 10 gives six photo tiles plus one more at index 6.
                    if (bean.getTotalElements() > 6) {
                        content.add(new ResourcePhotosBean.ContentBean());
                    }
                    // A new adapter is created on every reply instead of updating the previous
                    // one, and the click listener is attached to that new adapter.
                    courseAdapter = new ReClassCourseAdapter(activity, bean.getContent());
                    classRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    classRecycler.setAdapter(courseAdapter);
                    // Keeps the horizontal strip from taking focus inside the outer list.
                    classRecycler.setFocusable(false);
                    courseAdapter.setOnItemClickListener(new ReClassCourseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            // A tap on a real photo opens the preview gallery at that index. A tap
                            // at or beyond photoInfos.size(), such as index 6 in the example
                            // above, opens the full photo page instead.
                            if (position < photoInfos.size()) {
                                // 预览图片
                                GPreviewBuilder.from(activity)
                                        .setData(photoInfos)
                                        .setCurrentIndex(position)
                                        .setSingleFling(true)
                                        .setType(GPreviewBuilder.IndicatorType.Number)
                                        .start();
                            } else {
                                IntentLauncher.startActivity(activity, ResourcePhotosMoreActivity.class);
                            }
                        }
                    });

                    break;
                case 134:
                    mLRecyclerView.refreshComplete(12);
                    ResourceDataBean achievementBean = (ResourceDataBean) msg.obj;
                    // A null or empty result leaves the previous items in place, so a refresh that
                    // returns nothing still shows the old data.
                    if (achievementBean.getContent() != null && achievementBean.getContent().size() > 0) {
                        achievementAdapter.setDataList(achievementBean.getContent());
                        // Notifies the wrapper, since the recycler is bound to the wrapper rather
                        // than to achievementAdapter.
                        materialWrapperAdapter.notifyDataSetChanged();
                    }
                    break;
                case 135:
                    mLRecyclerView.refreshComplete(12);
                    ResourceDataBean informationBean = (ResourceDataBean) msg.obj;
                    if (informationBean.getContent() != null && informationBean.getContent().size() > 0) {
                        informationAdapter.setDataList(informationBean.getContent());
                        lRecyclerViewAdapter.notifyDataSetChanged();
                    }
                    break;
                case 193:
                    mLRecyclerView.refreshComplete(12);
                    // Message 193 carries the prefecture list for prefectureRecycler and uses the
                    // same non-empty check.
                    ResourcePrefectureBean bean2 = (ResourcePrefectureBean) msg.obj;
                    if (bean2.getContent() != null && bean2.getContent().size() > 0) {
                        prefectureAdapter.setDataList(bean2.getContent());
                        prefectureWrapperAdapter.notifyDataSetChanged();
                    }

                    break;
            }
        }
    };


    private View createHeaderView() {
        // Inflated with the content view as parent only for its layout parameters. init then hands
        // it to setupRecyclerView as the outer list's header.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.fragment_classdemeanor, (ViewGroup) activity.findViewById(android.R.id.content), false);
        classRecycler = (MyRecyclerView) headerView.findViewById(R.id.course_recycler);
        layoutItem1 = (LinearLayout) headerView.findViewById(R.id.layout_item1);

        classMaterialRecycler = (NestedRecyclerView) headerView.findViewById(R.id.class_material_recycler);
        prefectureRecycler = (NestedRecyclerView) headerView.findViewById(R.id.prefecture_recycler);
        classAchievementRecycler = (NestedRecyclerView) headerView.findViewById(R.id.class_achievement_recycler);
        classMaterialMore = (TextView) headerView.findViewById(R.id.class_material_more);
        prefectureMore = (TextView) headerView.findViewById(R.id.prefecture_more);
        classAchievementMore = (TextView) headerView.findViewById(R.id.class_achievement_more);


        // Each "more" link starts its activity with an empty Bundle, so that activity reads null
        // for tbcId and trainState and 0 for type.
        classMaterialMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    Bundle extras = new Bundle();
                    IntentLauncher.launchWithExtras(activity, ClassMaterialActivity.class, extras);
                }
            }
        });
        prefectureMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    Bundle extras = new Bundle();
                    IntentLauncher.launchWithExtras(activity, PrefectureMaterialActivity.class, extras);
                }
            }
        });
        classAchievementMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    Bundle extras = new Bundle();
                    IntentLauncher.launchWithExtras(activity, ClassAchievementActivity.class, extras);
                }
            }
        });

        return headerView;
    }
}
