/*
 * Shows one study map, a banner carousel in the list header above its list of stages, for the map
 * id passed as the "Id" extra. initData and each pull-down send two requests, banners and stages,
 * and both replies land in dataHandler. Banner entries are sorted by display order before they are
 * wrapped into carousel items. A stage opens PhaseActivity only when it is the first one or the
 * stage before it is fully complete.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeFragment;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap.adapter.StudyMapAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivitesBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.ImageCycleView;

public class StudyMapActivity extends BaseRecyclerListActivity {

    private ImageCycleView bannerView;
    /**
     * Sorted copy of the latest banner reply; cycleItems holds the matching carousel entries at
     * the same indexes.
     */
    public List<ActivitesBannerBean.ContentBean> banners = new ArrayList<>();
    public List<ImageCycleView.ImageItem> cycleItems = new ArrayList<>();
    private StudyMapAdapter studyMapAdapter;
    private String mapId = "";

    /**
     * Both requests share this handler on the main thread; the replies can arrive in either order,
     * since each case updates its own view.
     */
    public Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;

                case 165://轮播图
                    mLRecyclerView.refreshComplete(12);
                    mLRecyclerView.refreshComplete(20);
                    ActivitesBannerBean bean = (ActivitesBannerBean) msg.obj;
                    setBanners(bean.getContent());
                    // An empty or null banner reply leaves the carousel showing whatever it had
                    // before.
                    if (banners.size() > 0) {
                        cycleItems.clear();
                        for (int i = 0; i < banners.size(); i++) {
                            // Each item carries its index and its banner bean, which the
                            // page-click listener reads back as imageItem.data.
                            cycleItems.add(new ImageCycleView.ImageItem(CommonUtils.toFullUrl(banners.get(i).getImageUrl()), "", i, banners.get(i)));
                        }
                        // A single banner does not cycle, since there is nothing to rotate to.
                        if (banners.size() == 1) {
                            bannerView.setAutoCycle(false);
                        } else {
                            bannerView.setAutoCycle(true);
                        }
                        bannerView.setImageList(cycleItems, new ImageCycleView.ImageViewFactory() {
                            @Override
                            public ImageView createImageView(ImageCycleView.ImageItem imageItem) {
                                // A fresh ImageView for each item; the default banner image shows
                                // while the URL loads.
                                ImageView imageView = new ImageView(activity);
                                String imageUrl = imageItem.imageUrl.toString();
                                ImageLoader.loadImageWithPlaceholder(activity, imageUrl, imageView, R.mipmap.default_banner);
                                return imageView;
                            }
                        });
                    }
                    break;
                case 927://学习地图节点列表
                    mLRecyclerView.refreshComplete(12);
                    List<StudentMapDetailBean> list = (List<StudentMapDetailBean>) msg.obj;
                    // Replaces the stage list; the tap check below reads the neighbouring stage
                    // from this same list.
                    studyMapAdapter.setDataList(list);
                    break;
            }
        }
    };

    @Override
    protected void initViews() {
        // The key here is "Id" with a capital I, unlike the lowercase "id" this screen passes on
        // to PhaseActivity.
        mapId = getIntent().getStringExtra("Id");
        applyLayoutStateWithTitle(2, "我的学习地图");

        studyMapAdapter = new StudyMapAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        // createHeaderView builds the header and sets bannerView, which the banner reply needs.
        setupRecyclerViewWithDecoration(studyMapAdapter, createHeaderView(), null, divider);
        // Keeps the list from taking focus and from joining nested scrolling with a scrolling
        // parent.
        mLRecyclerView.setFocusable(false);
        mLRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        requestBanners();
        requestStudyMap();
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestBanners();
                requestStudyMap();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Position 0 always opens; any later stage needs the stage before it at a percent
                // of exactly 1f. Example: at position 2 with stage 1 at 0.5, the toast asks to
                // finish the previous stage; at 1.0, stage 2 opens.
                if (position != 0 && studyMapAdapter.getDataList().get(position - 1).getPercent() != 1f) {
                    ToastUtils.showToast("请完成上一阶段");
                } else {
                    Bundle bundle = new Bundle();
                    // These "id" and "name" keys are the extras PhaseActivity reads for its
                    // request and its title.
                    bundle.putString("id", String.valueOf(studyMapAdapter.getDataList().get(position).getId()));
                    bundle.putString("name", String.valueOf(studyMapAdapter.getDataList().get(position).getName()));
                    IntentLauncher.startActivityWithExtras(activity, PhaseActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 加载顶部轮播图布局
     */
    private View createHeaderView() {
        // 获取顶级视图
        View header = LayoutInflater.from(this).inflate(R.layout.header_studymap,
                (ViewGroup) findViewById(android.R.id.content),
                false);
        initBanner(header);

        return header;
    }


    /**
     * 初始化Banner
     */
    private void initBanner(View header) {
        bannerView = ButterKnife.findById(header, R.id.header_banner);
        // Height comes from HomeFragment's static bannerHeight, so both carousels use one height
        // value.
        bannerView.getLayoutParams().height = HomeFragment.bannerHeight;
        bannerView.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {
            @Override
            public void onPageClick(View imageView, ImageCycleView.ImageItem imageItem) {
                //执行onClick事件
                IntentLauncher.openByUrl(activity, ((ActivitesBannerBean.ContentBean) imageItem.data).getName()
                        , ((ActivitesBannerBean.ContentBean) imageItem.data).getLink());
            }
        });
    }


    /**
     * Replaces the field with a new empty list, then fills it in sorted order; a null argument
     * leaves banners empty.
     */
    private void setBanners(List<ActivitesBannerBean.ContentBean> banners) {
        this.banners.clear();
        this.banners = new ArrayList<>();
        // 轮播顺序
        if (banners == null) {
            return;
        }
        // Sorts the caller's list in place, ascending by displayOrder; for example, orders 3, 1, 2
        // come out 1, 2, 3, and equal orders keep their received order because Collections.sort is
        // stable.
        Collections.sort(banners, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByDisplayOrder((ActivitesBannerBean.ContentBean) o1, (ActivitesBannerBean.ContentBean) o2);
            }

            public int compareByDisplayOrder(ActivitesBannerBean.ContentBean bannerBean1, ActivitesBannerBean.ContentBean bannerBean2) {
                return Integer.valueOf(bannerBean1.getDisplayOrder()).compareTo(Integer.valueOf(bannerBean2
                        .getDisplayOrder()));
            }
        });

        for (ActivitesBannerBean.ContentBean banner : banners) {
            this.banners.add(banner);
        }
    }


    private void requestBanners() {
        ApiRequests.loadBanners(activity, dataHandler, mapId);
    }

    /**
     * 根据学生地图id获取学生学习地图
     */
    private void requestStudyMap() {
        ApiRequests.loadStudentMap(activity, dataHandler, mapId);
    }
}
