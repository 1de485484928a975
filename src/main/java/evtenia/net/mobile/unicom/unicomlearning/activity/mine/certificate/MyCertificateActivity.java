/*
 * Lists the user's certificates in a two-column grid that pages through the server 12 at a time,
 * under a header with a search box. ApiRequests.getMineCertificates answers through handler, which
 * replaces or appends rows, advances pageIndex and mirrors each row's image URL into imageInfos;
 * tapping a row opens an image preview over that list at the tapped position. Refresh restarts
 * from page 0, load-more continues while hasMore holds, and a search stores the trimmed keyword
 * and calls refreshData.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.certificate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.certificate.adapter.CertificateTrainAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.MineCertificateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.UserViewInfo;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.GridItemDecoration;

public class MyCertificateActivity extends BaseRecyclerListActivity {

    private CertificateTrainAdapter adapter;

    private RelativeLayout filterBtn;
    private EditText searchEdit;

    private CustomPopupWindow filterPopup;

    /**
     * Next page to request, sent as a string; it rises only when the loaded page is not the last,
     * so after a first page that is not last the next load asks for page 1.
     */
    private int pageIndex = 0;
    /**
     * Gates load-more: once a page arrives marked last, load-more shows the no-more footer instead
     * of requesting.
     */
    private boolean hasMore = true;

    /**
     * Search text sent with every request; empty until the user searches.
     */
    private String keyword = "";
    /**
     * Kept parallel to the adapter's rows, one preview entry per certificate in the same order, so
     * a row position indexes straight into it.
     */
    private ArrayList<UserViewInfo> imageInfos = new ArrayList<>();

    @Override
    protected void initViews() {
        applyLayoutStateWithTitle(2, "我的证书");
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new CertificateTrainAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.top_color_grey));
        int padding = DensityUtils.dip2px(activity, 8.0F);
        // 8dp padding on every side, in pixels, with a grey background that matches the 3dp grid
        // gaps.
        mLRecyclerView.setPadding(padding, padding, padding, padding);
        GridItemDecoration divider = new GridItemDecoration.Builder(activity)
                .setHorizontalSpan(R.dimen.dimen_3dp)
                .setVerticalSpan(R.dimen.dimen_3dp)
                .setColorResource(R.color.top_color_grey)
                .build();
        setupRecyclerView(adapter, null, null, new GridLayoutManager(activity, 2), null);
        mLRecyclerView.addItemDecoration(divider);
        addTopView(createHeaderView());
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.d("onRefresh");
                // Requests page 0 again; the handler replaces rows only when the response is
                // flagged first.
                pageIndex = 0;
                requestCertificates();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.d("onLoadMore");
                if (hasMore) {
                    requestCertificates();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Shows all loaded certificate images with a number indicator, starting at the
                // tapped position.
                GPreviewBuilder.from(activity)
                        .setData(imageInfos)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
    }

    @Override
    protected void initData() {
        requestCertificates();
    }

    /**
     * Created on the main thread, so results arrive there; msg.what picks the branch and msg.obj
     * carries either toast text or a MineCertificateBean.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Ends the refresh, shows msg.obj as a toast and switches to the empty state view.
                case 0: {
                    mLRecyclerView.refreshComplete(20);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
                }
                case 161: {
                    mLRecyclerView.refreshComplete(12);
                    MineCertificateBean bean = (MineCertificateBean) msg.obj;
                    List<MineCertificateBean.ContentBean> items = bean.getContent();
                    // hasMore and pageIndex follow isLast before items are checked, so even an
                    // empty non-last page moves the index on.
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) {
                        pageIndex++;
                    }
                    if (items.size() > 0) {
                        // A first page replaces the adapter data and rebuilds imageInfos, e.g. a
                        // refresh returning 5 certificates leaves 5 rows and 5 preview entries;
                        // later pages append to both.
                        if (bean.isFirst()) {
                            adapter.setDataList(items);
                            imageInfos.clear();
                            for (MineCertificateBean.ContentBean contentItem : items){
                                imageInfos.add(new UserViewInfo(CommonUtils.toFullUrl(contentItem.getCertImgUrl())));
                            }
                            updateLoadMoreState(items.size(), 12);
                        } else {
                            adapter.addAll(items);
                            for (MineCertificateBean.ContentBean contentItem : items){
                                imageInfos.add(new UserViewInfo(CommonUtils.toFullUrl(contentItem.getCertImgUrl())));
                            }
                        }
                        lRecyclerViewAdapter.notifyDataSetChanged();
                    } else if (bean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
                }
            }
        }
    };

    private void requestCertificates() {
        // Hides any empty state so it shows again only if the new response calls for it.
        setEmptyState(false);
        // Page size 12 is the same value used by refreshComplete and updateLoadMoreState in the
        // handler.
        ApiRequests.getMineCertificates(activity, handler, keyword, String.valueOf(pageIndex), "12");
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_my_certificate,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        filterText = ButterKnife.findById(headerView, R.id.filter_text);
        RelativeLayout filterLyt = ButterKnife.findById(headerView, R.id.filter_lyt);
        filterLyt.setVisibility(View.GONE);
        filterText.setText("培训班证书");
        filterBtn = ButterKnife.findById(headerView, R.id.filter_btn);
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterPopup();
            }
        });
        searchEdit = ButterKnife.findById(headerView, R.id.course_market_search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                //点击搜索按键后的操作
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard, then takes the trimmed text, so typing "  abc " searches for
                // "abc".
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                keyword = searchEdit.getText().toString().trim();

                refreshData();

                // Returning true consumes the editor action whatever its action id.
                return true;
            }
        });
        ImageView search = ButterKnife.findById(headerView, R.id.course_market_search_btn);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击搜索按键后的操作
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Same steps as the editor action, for a tap on the search icon.
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                keyword = searchEdit.getText().toString().trim();

                refreshData();
            }
        });
        return headerView;
    }

    private TextView filterText;

    private void showFilterPopup() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popview_my_certificate_filter, null);
        bindPopupActions(contentView);
        // Builds a new popup each time and keeps it in filterPopup; it is 120dp wide and shown 5
        // pixels below the filter button.
        filterPopup = new CustomPopupWindow.PopupBuilder(activity)
                .setContentView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setSize(DensityUtils.dip2px(activity, 120.0F), ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        filterPopup.showAsDropDown(filterBtn, 0, 5);
    }

    private void bindPopupActions(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterPopup != null) {
                    filterPopup.dismiss();
                }
                view.getId();
            }
        };
    }

    @Override
    public void onClick(View view) {

    }
}
