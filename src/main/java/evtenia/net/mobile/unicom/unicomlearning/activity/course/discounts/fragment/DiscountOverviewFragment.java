/*
 * Fills the overview tab of a discount activity: title, dates and HTML description, a short notice
 * list and a votes list. The host activity calls bindDetails once the details arrive, and that
 * call starts both the notice request and the votes request. Replies come back through one handler
 * keyed on msg.what. Each list sits in an LRecyclerViewAdapter wrapper so that an empty view or
 * error view can be placed as its header, and that view's retry button re-requests according to
 * the type string stored in its tag. ButterKnife binds the views in onCreateView and releases them
 * in onDestroyView.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.DiscontOverInformActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.DiscountDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.DiscountResultActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.UgcActivityBannerAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainVotesAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsVotesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ugc.UgcActivitysBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.httprequest.HttpTools;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class DiscountOverviewFragment extends BaseFragment {

  @BindView(R.id.course_content_name) CustomTextView courseContentName;
  @BindView(R.id.course_notices_recycler) NestedRecyclerView courseNoticesRecycler;
  @BindView(R.id.layout_item3) LinearLayout layoutItem3;
  @BindView(R.id.course_votes_recycler) NestedRecyclerView course_votes_recycler;
  @BindView(R.id.class_layout) LinearLayout classLayout;
  @BindView(R.id.describe) CustomTextView describe;
  @BindView(R.id.layout_item1) LinearLayout layoutItem1;
  @BindView(R.id.course_start_time) CustomTextView courseStartTime;
  @BindView(R.id.updata_time) CustomTextView updata_time;
  @BindView(R.id.selection_time) CustomTextView selection_time;
  @BindView(R.id.textView9) TextView textView9;
  @BindView(R.id.textView2) TextView textView2;
  @BindView(R.id.textView4) TextView textView4;
  @BindView(R.id.noties_more) TextView notiesMore;
  @BindView(R.id.nestedScrollView) NestedScrollView nestedScrollView;
  Unbinder unbinder;

  public String noticeBoxId ="";
  /**
   * Copied from the host in onAttach and used as the id for the notice request, the votes request
   * and the navigation extras.
   */
  public String activityId = "";
  private DiscountDetailsActivity discountActivity;

  /**
   * 公告栏
   */
  private UgcActivityBannerAdapter bannerAdapter;
  private List<UgcActivitysBannerBean.ContentBean> notices;
  /**
   * Wrapper around bannerAdapter; it owns the header slot used for the empty and error views, and
   * holds the click listener set in init.
   */
  private LRecyclerViewAdapter noticesWrapperAdapter;

  private TrainVotesAdapter votesAdapter;
  /**
   * Wrapper around votesAdapter, whose header slot takes the network-error view when the votes
   * request fails.
   */
  private LRecyclerViewAdapter votesWrapperAdapter;


  @Override protected int getLayoutId() {
    return R.layout.fragment_discountoverview;
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (activity instanceof DiscountDetailsActivity) {
      discountActivity = (DiscountDetailsActivity) activity;
      activityId = discountActivity.activityId;
    }
  }

  /**
   * ButterKnife routes clicks on the two ids here. The notices link opens the full notice list
   * with the activity id under the key tbcId and type 1; the catalogue link opens the results
   * screen keyed by activityId.
   */
  @Override @OnClick({ R.id.noties_more, R.id.catalogue_tv }) public void onClick(View v) {
    Bundle args;
    switch (v.getId()) {
      case R.id.noties_more:
        args = new Bundle();
        args.putString("tbcId", String.valueOf(activityId));
        args.putInt("type", 1);
        IntentLauncher.launchWithExtras(hostActivity, DiscontOverInformActivity.class, args);
        break;
      case R.id.catalogue_tv:
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        IntentLauncher.launchWithExtras(hostActivity,
            DiscountResultActivity.class, bundle);
        break;
    }
  }

  /**
   * initRecyclers must run first so that noticesWrapperAdapter exists; the click position indexes
   * bannerAdapter's data directly, and that data holds at most three items.
   */
  @Override public void init(View containerView) {
    initRecyclers();
    noticesWrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(View view, final int position) {
        IntentLauncher.openNoticeDetail(hostActivity,
             bannerAdapter.getDataList().get(position).getNoticeId());
      }
    });
  }

  @Override public void onLoadData() {
    disableMenuKey();
  }

  /**
   * Call this only after the views are bound. Notices and votes are requested only from here, so
   * they load after the details arrive.
   */
  public void bindDetails(ActivityDetailsBean detailsBean) {
    courseContentName.setText(CommonUtils.nullToEmpty(detailsBean.getTitle()));
    courseStartTime.setText(DateUtils.formatDay(detailsBean.getStartDate()));
    updata_time.setText(DateUtils.formatDay(detailsBean.getEnrollStartDate()));
    selection_time.setText(DateUtils.formatDay(detailsBean.getEnrollEndDate()));
    // Blank content gets a fixed placeholder; otherwise the HTML is rendered into the text view,
    // with relative links resolved against AppConfig.baseUrl.
    if (CommonUtils.isBlank(detailsBean.getContent())) {
      describe.setText("暂无介绍");
    } else {
      RichText.fromHtml(CommonUtils.nullToEmpty(detailsBean.getContent()))
          .baseUrl(AppConfig.baseUrl)
          .into(describe);
    }
    noticeBoxId = detailsBean.getNoticeBoxId();
    requestNotices();
    // The votes list answers with 100 (failure 917).
    HttpTools.sendActivityDetailsVotesRequest(hostActivity, handler, activityId);
  }

  /**
   * One divider instance serves both lists; load-more is disabled on both lists, and
   * pull-to-refresh is also disabled on the votes list.
   */
  private void initRecyclers() {
    DividerDecoration divider = new DividerDecoration.Builder(getActivity()).setHeight(
        R.dimen.dimen_1dp)
        .setColorResource(R.color.main_bg_color)
        .build();
    bannerAdapter = new UgcActivityBannerAdapter(hostActivity);
    courseNoticesRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
    noticesWrapperAdapter = new LRecyclerViewAdapter(bannerAdapter);
    courseNoticesRecycler.addItemDecoration(divider);
    courseNoticesRecycler.setAdapter(noticesWrapperAdapter);
    courseNoticesRecycler.setLoadMoreEnabled(false);

    votesAdapter = new TrainVotesAdapter(hostActivity);
    course_votes_recycler.setLayoutManager(new LinearLayoutManager(hostActivity));
    votesWrapperAdapter = new LRecyclerViewAdapter(votesAdapter);
    course_votes_recycler.addItemDecoration(divider);
    course_votes_recycler.setAdapter(votesWrapperAdapter);
    course_votes_recycler.setLoadMoreEnabled(false);
    course_votes_recycler.setPullRefreshEnabled(false);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding here, after the base class inflates the layout, makes the @BindView fields usable;
    // onDestroyView unbinds them again, leaving them unusable until the next onCreateView.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  private void requestNotices() {
    // Asks for page 0 with a page size of 3, the same limit the handler uses to decide whether to
    // show the more link.
    ApiRequests.loadUgcBanners(hostActivity, handler,
        String.valueOf(this.activityId), String.valueOf(0),
        String.valueOf(3), 1);
  }

  /**
   * Replaces any existing header with an empty view or network-error view and clears the notice
   * rows, so only the message remains.
   */
  private void showNoticesFooter(boolean isNetwork) {
    noticesWrapperAdapter.removeHeaderView();
    noticesWrapperAdapter.addHeaderView(createEmptyView(MAIN_NOTICES_ADAPTER, isNetwork));
    noticesWrapperAdapter.notifyDataSetChanged();
    bannerAdapter.clear();
  }

  private View createEmptyView(final String type, boolean isNetwork) {
    View emptyView;
    if (isNetwork) {
      emptyView =
          LayoutInflater.from(hostActivity).inflate(R.layout.error_nonetwork_view,
              (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
    } else {
      emptyView =
          LayoutInflater.from(hostActivity).inflate(R.layout.error_nodate_view,
              (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
    }
    Button btn = (Button) emptyView.findViewById(R.id.nodata_btn);
    // The tag carries the list type so that the shared retry handler below knows which request to
    // repeat; a notices retry calls requestNotices again.
    emptyView.setTag(type);
    final View finalEmptyView = emptyView;
    btn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        switch ((String) finalEmptyView.getTag()) {
          case MAIN_NOTICES_ADAPTER:
            requestNotices();
            break;
          case MAIN_VOTES_ADAPTER:
            disableMenuKey();
            break;
        }
      }
    });
    return emptyView;
  }

  private static final String MAIN_NOTICES_ADAPTER = "mainNoticesAdapter";
  private static final String MAIN_VOTES_ADAPTER = "mainVotesAdapter";

  private void disableMenuKey() {
  }

  private boolean isLoading;

  private Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Every code above 900 is a failure: its message is shown and isLoading is cleared before
      // the specific case runs.
      if (msg.what > 900 && msg.what != 0) {
        showMessage(msg.obj);
        isLoading = false;
      }
      switch (msg.what) {
        // Code 905 is the notice request's network failure: the more link is hidden and the
        // network-error view replaces the rows.
        case 905:
          notiesMore.setVisibility(View.GONE);
          showNoticesFooter(true);
          break;
        case 917:
          // Code 917 is the votes failure: it does the same header swap as the notices, with the
          // votes type in the retry button's tag.
          votesWrapperAdapter.removeHeaderView();
          votesWrapperAdapter.addHeaderView(createEmptyView(MAIN_VOTES_ADAPTER, true));
          votesWrapperAdapter.notifyDataSetChanged();
          votesAdapter.clear();
          break;
        case 0:
          showMessage(msg.obj);
          isLoading = false;
          break;
        case 100:
          final ActivityDetailsVotesBean votesBean =
              (ActivityDetailsVotesBean) msg.obj;
          // A successful votes reply replaces the whole votes list; no paging state is kept.
          votesAdapter.setDataList(votesBean.getContent());
          break;
        case 35:
          UgcActivitysBannerBean bannerBean = (UgcActivitysBannerBean) msg.obj;
          notices = bannerBean.getContent();
          // An empty reply hides the more link and shows the no-data header instead of the
          // network-error header.
          if (notices.size() == 0) {
            notiesMore.setVisibility(View.GONE);
            showNoticesFooter(false);
          } else {
            // Any earlier empty or error header is removed before the rows are shown.
            noticesWrapperAdapter.removeHeaderView();
            noticesWrapperAdapter.notifyDataSetChanged();
            // Example: with 2 notices, both are shown and the more link stays hidden; with 5
            // notices, only the first 3 are shown and the link to the full list appears.
            if (bannerBean.getContent().size() < 3) {
              notiesMore.setVisibility(View.GONE);
              bannerAdapter.setDataList(notices);
            } else {
              notiesMore.setVisibility(View.VISIBLE);
              List<UgcActivitysBannerBean.ContentBean> myNotices = new ArrayList<>();
              for (int i = 0; i < 3; i++) {
                myNotices.add(notices.get(i));
              }
              bannerAdapter.setDataList(myNotices);
            }
          }
          break;
      }
    }
  };
}
