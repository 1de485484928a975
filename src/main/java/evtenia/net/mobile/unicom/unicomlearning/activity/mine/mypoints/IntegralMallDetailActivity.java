/*
 * Shows a mall item detail page. It has a collapsing header with an ImageCycleView banner, a
 * horizontal recommendation list, and a buy button that opens ForSuccessfulActivity. onLoad fills
 * the recommendations from BaseRecyclerListActivity.createTestModels(10). onLoadData calls
 * ApiRequests.loadPortalBanners with this page's handler. The handler treats a message with what
 * == 8 as a PortalBannerBean result. It rebuilds imageItems from the bean's content, each with a
 * full image URL, and hands them to the cycle view. Auto-cycling is switched off when there is
 * exactly one banner.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.adapter.RecommendAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PortalBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.view.ImageCycleView;
import evtenia.net.mobile.unicom.unicomlearning.view.MyRecyclerView;

public class IntegralMallDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.toolbar_tpye1)
    LinearLayout toolbarTpye1;
    @BindView(R.id.ctlayout)
    CollapsingToolbarLayout ctlayout;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.tight_text_layout)
    LinearLayout tightTextLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.mImageCycleView)
    ImageCycleView mImageCycleView;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.course_bottom_tool_lyt)
    LinearLayout courseBottomToolLyt;
    @BindView(R.id.fav_btn)
    TextView favBtn;
    @BindView(R.id.buy_now_btn)
    Button buyNowBtn;

    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recommend_recyclerView)
    MyRecyclerView recommendRecyclerView;


    private RecommendAdapter recommendAdapter;

    /**
     * contentBeans is replaced by the bean's own list on each banner message. imageItems is reused
     * and cleared before it is refilled.
     */
    public List<PortalBannerBean.ContentBean> contentBeans = new ArrayList<>();
    public List<ImageCycleView.ImageItem> imageItems = new ArrayList<>();

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 8) {
                // For code 8 the cast assumes msg.obj is a PortalBannerBean. Any other what value
                // falls through untouched.
                PortalBannerBean bean = (PortalBannerBean) msg.obj;
                contentBeans = bean.getContent();
                // An empty content list skips the rebuild, so any banners already shown stay on
                // screen.
                if (contentBeans.size() > 0) {
                    imageItems.clear();
                    for (int i = 0; i < contentBeans.size(); i++) {
                        // Each item carries the URL expanded by CommonUtils.toFullUrl, an empty
                        // string, its index i, and the source bean. For example, three entries
                        // give items with indexes 0, 1 and 2.
                        imageItems.add(new ImageCycleView.ImageItem(CommonUtils.toFullUrl(contentBeans.get(i).getImageUrl()), "", i, contentBeans.get(i)));
                    }
                    // For example, one banner means a static image and three banners mean
                    // automatic cycling.
                    if (contentBeans.size() == 1) {
                        mImageCycleView.setAutoCycle(false);
                    } else {
                        mImageCycleView.setAutoCycle(true);
                    }
                    // The factory is called once per item. Each ImageView starts loading its URL
                    // with default_banner as the placeholder.
                    mImageCycleView.setImageResources(imageItems, new ImageCycleView.ImageViewFactory() {
                        @Override
                        public ImageView createImageView(ImageCycleView.ImageItem imageItem) {
                            ImageView imageView = new ImageView(activity);
                            String url = imageItem.imageUrl.toString();
                            ImageLoader.loadImageWithPlaceholder(activity, url, imageView, R.mipmap.default_banner);
                            return imageView;
                        }
                    });
                }
            }
        }
    };

    @Override
    @OnClick({R.id.back, R.id.buy_now_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.buy_now_btn:
                IntentLauncher.startActivity(context, ForSuccessfulActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integralmalldetail;
    }

    @Override
    public void onLoad() {
        // Only the recommendation list is set up on load. Banners are requested from onLoadData.
        initRecommendList();
    }

    private void initRecommendList(){
        // The adapter is built with ten items from the static createTestModels helper on
        // BaseRecyclerListActivity.
        recommendAdapter = new RecommendAdapter(BaseRecyclerListActivity.createTestModels(10), activity);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recommendRecyclerView.setAdapter(recommendAdapter);
        // Keeping the list unfocusable stops the surrounding NestedScrollView from jumping to it
        // when it would otherwise take focus.
        recommendRecyclerView.setFocusable(false);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler. It needs the content view to be set
        // by the time super.onCreate returns.
        ButterKnife.bind(this);
    }


    private void loadBanner() {
        // The banner result is delivered through handler, not returned here, so the display update
        // happens in handleMessage.
        ApiRequests.loadPortalBanners(activity, handler);
    }

    @Override
    public void onLoadData() {
        loadBanner();
    }
}
