/*
 * Builds a screen of four sections: external organizations, courses, lecturers and documents. Each
 * section is filled by its own ApiRequests call from onLoadData, and all replies arrive on one
 * shared Handler. The handler picks the section by msg.what. It shows that section's "more" link
 * when totalElements is larger than the count requested, then either fills the adapter or shows an
 * error view. The three vertical lists show errors as a header on their LRecyclerViewAdapter
 * wrapper, while the horizontal organization strip adds its error view to organizationLyt. Each
 * error view carries a tag, and its retry button uses that tag to send the matching request again.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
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

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter.InfoCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter.InfoDataAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter.InfoLectureAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter.InfoOrganizationAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.ExternalDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.more.InfoCourseMoreActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.more.InfoDocumentMoreActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.more.InfoExternalMoreActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.more.InfoTeacherMoreActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoExternalBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.MyRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.HorizontalItemDecorator;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class ExternalResourcesFragment extends BaseLazyFragment {

    //第三方培训
    @BindView(R.id.information_organization_recycler)
    MyRecyclerView informationOrganizationRecycler;
    /**
     * Shown only when there are more than 12 organizations, the count loadOrganizations asks for.
     */
    @BindView(R.id.information_external_more)
    TextView informationExternalMore;
    /**
     * Parent of the organization strip. showOrganizationError adds tagged error views here, and
     * removeErrorView takes them out again.
     */
    @BindView(R.id.organization_lyt)
    LinearLayout organizationLyt;
    //精品课程
    @BindView(R.id.information_course_recycler)
    NestedRecyclerView informationCourseRecycler;
    /**
     * Shown only when there are more than 4 courses. The lecture and document links below follow
     * the same rule with their own totals.
     */
    @BindView(R.id.information_course_more)
    TextView informationCourseMore;
    //热门讲师
    @BindView(R.id.information_lecture_recycler)
    NestedRecyclerView informationLectureRecycler;
    @BindView(R.id.information_lecture_more)
    TextView informationLectureMore;
    //精选文档
    @BindView(R.id.information_file_recycler)
    NestedRecyclerView informationFileRecycler;
    @BindView(R.id.information_file_more)
    TextView informationFileMore;
    //第三方数据
    private InfoOrganizationAdapter organizationAdapter;
    /**
     * Wraps courseAdapter so that an error view can sit in the header slot. Item clicks are
     * registered on the wrapper, and the lecture and document wrappers work the same way.
     */
    private LRecyclerViewAdapter courseWrapperAdapter;
    private InfoCourseAdapter courseAdapter;
    private LRecyclerViewAdapter lectureWrapperAdapter;
    private InfoLectureAdapter lectureAdapter;
    private LRecyclerViewAdapter documentWrapperAdapter;
    private InfoDataAdapter documentAdapter;


    /**
     * Never changed here, so every section always requests page 0.
     */
    private int currentPage = 0;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Codes 62 to 65 carry a section's response bean, and codes 908 to 911 show that
            // section's network-error layout. Code 0 only logs the object.
            switch (msg.what) {
                case 0:
                    logObject(msg.obj);
                    destroyed = false;
                    break;

                case 62:
                    InfoExternalBean infoExternalBean = (InfoExternalBean) msg.obj;
                    List<InfoExternalBean.ContentBean> organizationList = infoExternalBean.getContent();
                    // Example: totalElements of 15 against the 12 requested shows the link, while
                    // exactly 12 hides it.
                    if (infoExternalBean.getTotalElements() > 12) {
                        informationExternalMore.setVisibility(View.VISIBLE);
                    } else {
                        informationExternalMore.setVisibility(View.GONE);
                    }
                    if (organizationList.size() > 0) {
                        // Removes an earlier error view before filling the strip, so a successful
                        // retry replaces the error.
                        removeErrorView(organizationLyt, "infoExternalError");
                        organizationAdapter.setItems(organizationList);
                    } else {
                        // An empty response shows the no-data layout rather than the network one.
                        showOrganizationError(false);
                    }
                    break;
                case 65:
                    InfoCourseBean courseResponse = (InfoCourseBean) msg.obj;
                    if (courseResponse.getTotalElements() > 4) {
                        informationCourseMore.setVisibility(View.VISIBLE);
                    } else {
                        informationCourseMore.setVisibility(View.GONE);
                    }
                    List<InfoCourseBean.ContentBean> courseData = courseResponse.getContent();
                    if (courseData.size() > 0) {
                        // The header slot is used only for the error view, so removing it and
                        // notifying before setting new data clears any earlier error.
                        courseWrapperAdapter.removeHeaderView();
                        courseWrapperAdapter.notifyDataSetChanged();
                        courseAdapter.setDataList(courseData);
                    } else {
                        showCourseError(false);
                    }
                    break;
                case 64:
                    InfoTeacherBean lectureResponse = (InfoTeacherBean) msg.obj;
                    if (lectureResponse.getTotalElements() > 4) {
                        informationLectureMore.setVisibility(View.VISIBLE);
                    } else {
                        informationLectureMore.setVisibility(View.GONE);
                    }
                    List<InfoTeacherBean.ContentBean> lectureData = lectureResponse.getContent();
                    if (lectureData.size() > 0) {
                        lectureWrapperAdapter.removeHeaderView();
                        lectureWrapperAdapter.notifyDataSetChanged();
                        lectureAdapter.setDataList(lectureData);
                    } else {
                        showLectureError(false);
                    }
                    break;
                case 63:
                    InfoDocumentBean bean = (InfoDocumentBean) msg.obj;
                    if (bean.getTotalElements() > 4) {
                        informationFileMore.setVisibility(View.VISIBLE);
                    } else {
                        informationFileMore.setVisibility(View.GONE);
                    }
                    List<InfoDocumentBean.ContentBean> documentsData = bean.getContent();
                    if (documentsData.size() > 0) {
                        documentWrapperAdapter.removeHeaderView();
                        documentWrapperAdapter.notifyDataSetChanged();
                        documentAdapter.setDataList(documentsData);
                    } else {
                        showDocumentError(false);
                    }
                    break;
                // 911 goes to organizations, 908 to lecturers, 909 to courses and 910 to
                // documents. Each passes true, which selects error_nonetwork_view.
                case 911:
                    showOrganizationError(true);
                    break;
                case 908:
                    showLectureError(true);
                    break;
                case 909:
                    showCourseError(true);
                    break;
                case 910:
                    showDocumentError(true);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void init(View rootView) {
        // The adapters must be created in initRecyclerViews before setListeners attaches click
        // listeners to them and their wrappers.
        readArguments();
        //fragments init view
        initRecyclerViews();
        //listeners
        setListeners();
    }

    public void readArguments() {
        getArguments();
    }

    /**
     * init views
     */
    private void initRecyclerViews() {
        //divider
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        //course recycler view
        informationCourseRecycler.setBackgroundColor(getResources().getColor(R.color.white));
        // Adds 8dp of left and bottom padding around the two-column course grid.
        int margin = DensityUtils.dpToPx(activity, 8.0F);
        informationCourseRecycler.setPadding(margin, 0, 0, margin);
        courseAdapter = new InfoCourseAdapter(activity);
        courseWrapperAdapter = new LRecyclerViewAdapter(courseAdapter);
        GridLayoutManager gridManager = new GridLayoutManager(activity, 2);
        informationCourseRecycler.setLayoutManager(gridManager);
        informationCourseRecycler.setAdapter(courseWrapperAdapter);
        // Load-more is turned off on all three vertical lists, so each shows only the items from
        // its single request.
        informationCourseRecycler.setLoadMoreEnabled(false);
        //organization recycler view
        HorizontalItemDecorator space = new HorizontalItemDecorator((int) activity.getResources().getDimension(R.dimen.dimen_10dp));
        organizationAdapter = new InfoOrganizationAdapter(activity);
        informationOrganizationRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        informationOrganizationRecycler.addItemDecoration(space);
        informationOrganizationRecycler.setAdapter(organizationAdapter);
        informationOrganizationRecycler.setFocusable(false);
        //Lecturer recycler view
        lectureAdapter = new InfoLectureAdapter(activity);
        lectureWrapperAdapter = new LRecyclerViewAdapter(lectureAdapter);
        informationLectureRecycler.setLayoutManager(new LinearLayoutManager(activity));
        informationLectureRecycler.addItemDecoration(divider);
        informationLectureRecycler.setAdapter(lectureWrapperAdapter);
        informationLectureRecycler.setLoadMoreEnabled(false);
        //document recycler view
        documentAdapter = new InfoDataAdapter(activity);
        documentWrapperAdapter = new LRecyclerViewAdapter(documentAdapter);
        informationFileRecycler.setLayoutManager(new LinearLayoutManager(activity));
        informationFileRecycler.addItemDecoration(divider);
        informationFileRecycler.setAdapter(documentWrapperAdapter);
        informationFileRecycler.setLoadMoreEnabled(false);
    }

    private void setListeners() {
        /*外部培训*/
        organizationAdapter.setOnItemClickListener(new InfoOrganizationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    Bundle bundle = new Bundle();
                    // If looking up the item by position or launching the activity throws, the
                    // exception is printed and the click has no effect.
                    bundle.putInt("externalId", organizationAdapter.getItems().get(position).getId());
                    IntentLauncher.launchWithExtras(activity, ExternalDetailActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        courseWrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The wrapper's position is used directly as an index into courseAdapter's list.
                // The lecture and document listeners do the same with their own adapters.
                InfoCourseBean.ContentBean courseBean = courseAdapter.getDataList().get(position);
                IntentLauncher.openCourseInfoPage(activity, String.valueOf(courseBean.getId()));
            }
        });
        //lecture adapter onclick listener
        lectureWrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                InfoTeacherBean.ContentBean teacherBean = lectureAdapter.getDataList().get(position);
                IntentLauncher.openLecturerInfoPage(activity, String.valueOf(teacherBean.getId()));
            }
        });
        //document adapter onclick listener
        documentWrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The document's id, turned into a string, and its name are what the detail page
                // receives.
                int resourceUrl = documentAdapter.getDataList().get(position).getId();
                IntentLauncher.openMessageDetailPage(activity, String.valueOf(resourceUrl), documentAdapter.getDataList().get(position).getName());
            }
        });
    }

    /**
     * Inflates either the no-network or the no-data layout and tags it. Its nodata_btn is wired to
     * resend the request that the tag selects, so both layouts must contain a view with id
     * nodata_btn.
     */
    private View createErrorView(final String tag, final boolean isNetworkError) {
        View errorView = null;
        if (isNetworkError) {
            // The content view is passed only so layout params can be resolved. With attachToRoot
            // false, the view is not added anywhere, and the caller places it as a header or a
            // child.
            errorView = LayoutInflater.from(activity).inflate(R.layout.error_nonetwork_view,
                    (ViewGroup) activity.findViewById(android.R.id.content), false);
        } else {
            errorView = LayoutInflater.from(activity).inflate(R.layout.error_nodate_view,
                    (ViewGroup) activity.findViewById(android.R.id.content), false);
        }
        Button nodata_btn = (Button) errorView.findViewById(R.id.nodata_btn);
        errorView.setTag(tag);
        final View finalErrorView = errorView;
        nodata_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is read when the button is clicked. A tag that matches no case does
                // nothing.
                switch ((String) finalErrorView.getTag()) {
                    case "infoExternalError":
                        loadOrganizations();
                        break;
                    case "infoDocumentError":
                        loadDocuments();
                        break;
                    case "infoTeacherError":
                        loadLectures();
                        break;
                    case "infoCourseError":
                        loadCourses();
                        break;
                    default:
                        break;
                }
            }
        });
        return errorView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view that super.onCreateView returns, so the @BindView fields stay null
        // until this line has run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_external_resources;
    }

    @Override
    public void onLoadData() {

        // All four requests go out together and can be answered in any order, because each reply
        // changes only its own section.
        loadOrganizations();
        loadDocuments();
        loadLectures();
        loadCourses();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Each "more" link opens the full-list activity for its section.
        switch (v.getId()) {
            case R.id.information_external_more:
                IntentLauncher.startActivity(activity, InfoExternalMoreActivity.class);
                break;
            case R.id.information_course_more:
                IntentLauncher.startActivity(activity, InfoCourseMoreActivity.class);
                break;
            case R.id.information_lecture_more:
                IntentLauncher.startActivity(activity, InfoTeacherMoreActivity.class);
                break;
            case R.id.information_file_more:
                IntentLauncher.startActivity(activity, InfoDocumentMoreActivity.class);
                break;
            default:
                break;
        }


    }

    /**
     * 网络请求外部培训数据
     */
    private void loadOrganizations() {
        // Asks for 12 organizations, the same number the handler checks totalElements against.
        ApiRequests.requestInfoExternal(activity, handler, String.valueOf(currentPage),
                "12", "");
    }

    /**
     * 网络请求外部文档数据
     */
    private void loadDocuments() {

        // Documents, lecturers and courses each ask for 4 items, which matches the handler's
        // checks of totalElements greater than 4.
        ApiRequests.requestInfoDocument(activity, handler, "", "", String.valueOf(currentPage), "4", "");
    }

    /**
     * 网络请求外部讲师数据
     */
    private void loadLectures() {
        ApiRequests.requestInfoTeacher(activity, handler, "", String.valueOf(currentPage), "4", "", "true");
    }

    /**
     * 网络请求外部课程数据
     */
    private void loadCourses() {
        ApiRequests.getInfoCourseList(activity, handler, "", "", String.valueOf(currentPage),
                "4", "", "true", "ALL,MOBILE");
    }

    /**
     * 显示文档的错误页面
     *
     * @param isNetworkError
     */
    private void showDocumentError(boolean isNetworkError) {
        // The old header is removed first, so repeated errors leave only one error view. The list
        // is then cleared, so only the error header remains visible.
        documentWrapperAdapter.removeHeaderView();
        documentWrapperAdapter.addHeaderView(createErrorView("infoDocumentError", isNetworkError));
        documentWrapperAdapter.notifyDataSetChanged();
        documentAdapter.clear();

    }

    /**
     * 显示讲师的错误页面
     *
     * @param isNetworkError
     */
    private void showLectureError(boolean isNetworkError) {
        lectureWrapperAdapter.removeHeaderView();
        lectureWrapperAdapter.addHeaderView(createErrorView("infoTeacherError", isNetworkError));
        lectureWrapperAdapter.notifyDataSetChanged();
        lectureAdapter.clear();
    }

    /**
     * 显示课程的错误页面
     *
     * @param isNetworkError
     */
    private void showCourseError(boolean isNetworkError) {
        courseWrapperAdapter.removeHeaderView();
        courseWrapperAdapter.addHeaderView(createErrorView("infoCourseError", isNetworkError));
        courseWrapperAdapter.notifyDataSetChanged();
        courseAdapter.clear();
    }

    /**
     * 显示外部培训的错误页面
     */
    private void showOrganizationError(boolean isNetworkError) {
        // The same order applies to the organization strip: remove any old error view, add the new
        // one, then clear the cards.
        removeErrorView(organizationLyt, "infoExternalError");
        organizationLyt.addView(createErrorView("infoExternalError", isNetworkError));
        organizationAdapter.clearItems();
    }

    /**
     * Removes the error view carrying this tag from the given layout. Children without a tag stay,
     * because equals returns false for null. In normal use there is at most one such child, since
     * showOrganizationError removes the old view before adding a new one.
     */
    private void removeErrorView(LinearLayout organizationLyt, String tag) {
        for (int i = 0; i < organizationLyt.getChildCount(); i++) {
            if (!tag.equals((String) organizationLyt.getChildAt(i).getTag())) {
                continue;
            }
            organizationLyt.removeViewAt(i);
        }
    }
}
