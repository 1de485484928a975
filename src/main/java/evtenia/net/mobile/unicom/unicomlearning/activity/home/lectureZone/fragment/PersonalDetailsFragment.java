/*
 * Shows one lecturer's personal profile as a list of label and value rows. initViews reads the
 * teacher ID from the fragment arguments and builds a RecyclerView whose adapter is wrapped in an
 * LRecyclerViewAdapter carrying an "edit" header. Pull-to-refresh, the retry button and onLoad all
 * call loadData, which asks ApiRequests for the teacher details and has the reply posted to
 * messageHandler. On success the handler turns the TeacherDetailsBean into rows and gives them to
 * the adapter. On failure it shows the no-data layout and clears the list.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.AddArticleActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter.PersonalDetailsAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.PersonalDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public class PersonalDetailsFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    MyLRecyclerView mLRecyclerView;

    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    @BindView(R.id.Refresh_btn)
    Button Refresh_btn;

    private LRecyclerViewAdapter wrapAdapter;
    private PersonalDetailsAdapter personalAdapter;

    /**
     * Null when the fragment was created without arguments; it is passed on unchanged to the
     * request and to the edit screen.
     */
    private String teacherId;//讲师ID
    private long categoryId;

    /**
     * Reset to 0 before each refresh or retry, but loadData does not send it.
     */
    private int pageIndex = 0;
    private boolean loadingEnabled = true;


    @Override
    protected int getLayoutId() {
        return R.layout.fragmnent_lecturezone;
    }

    @Override
    public void initViews(View fragmentRootView) {
        categoryId = 166009;

        Bundle bundle = getArguments();
        if(bundle != null){
            teacherId = bundle.getString("teacherId");
        }

        // Starts hidden; updateEmptyState shows it again only after a failed load.
        nodataLayout.setVisibility(View.GONE);
        initRecyclerView();
        initListeners();
    }


    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        //设置分隔线
        DividerDecoration divider = new DividerDecoration.Builder(hostActivity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        mLRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        mLRecyclerView.addItemDecoration(divider);
        personalAdapter = new PersonalDetailsAdapter(hostActivity);
        // The wrapper adds header support around the plain adapter, so the header from
        // createHeaderView sits ahead of the detail rows.
        wrapAdapter = new LRecyclerViewAdapter(personalAdapter);
        wrapAdapter.addHeaderView(createHeaderView());
        mLRecyclerView.setAdapter(wrapAdapter);

        // A pull-down refetches the whole profile through the same loadData path as the retry
        // button below.
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                pageIndex = 0;
                loadData();
            }
        });

        Refresh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                loadData();
            }
        });
    }

    @Override
    public void onLoad() {
        loadData();
    }

    /**
     * The reply arrives later on messageHandler, with what 0 for an error and 108 for the teacher
     * details. The whole profile comes back in one response, so no page index is sent.
     */
    private void loadData() {
        ApiRequests.getTeacherDetails(hostActivity, messageHandler, teacherId);
    }

    /**
     * Flattens the bean into twelve rows in a fixed display order, from name first to work start
     * date last. Each row holds a label and the text shown beside it. Coded fields are translated
     * here, and both dates are formatted with DateUtils.formatDay.
     */
    private List<PersonalDetailsBean> buildDetailItems(TeacherDetailsBean bean) {
        List<PersonalDetailsBean> courses = new ArrayList<>();
        PersonalDetailsBean personalDetailsBean;
        String sex;
        String teachLevel;

        personalDetailsBean = new PersonalDetailsBean();
        personalDetailsBean.setName("姓名");
        personalDetailsBean.setContent(bean.getName());
        courses.add(personalDetailsBean);

        // nullToEmpty is needed because a switch on a null String throws NullPointerException.
        // With it, a missing sex falls to the default and the row shows an empty value. Only the
        // exact codes "MALE" and "FAMALE" get a label.
        String sexstr = CommonUtils.nullToEmpty(bean.getSex());
        switch (sexstr) {
            case "MALE":{
                sex = "男";
                break;
            }
            case "FAMALE":{
                sex = "女";
                break;
            }
            default:
                sex = "";
        }

        personalDetailsBean = new PersonalDetailsBean();
        personalDetailsBean.setName("性别");
        personalDetailsBean.setContent(sex);
        courses.add(personalDetailsBean);

        personalDetailsBean = new PersonalDetailsBean();
        personalDetailsBean.setName("民族");
        personalDetailsBean.setContent(bean.getNation());
        courses.add(personalDetailsBean);

        personalDetailsBean = new PersonalDetailsBean();
        personalDetailsBean.setName("学历");
        String edustr = CommonUtils.nullToEmpty(bean.getEducation());
        switch (edustr) {
            case "I": {
                teachLevel = "大专";
                break;
            }
            case "II":{
                teachLevel = "本科";
                break;
            }
            case "III": {
                teachLevel = "硕士";
                break;
            }
            case "IV":{
                teachLevel = "博士";
                break;
            }
            case "V": {
                teachLevel = "其他";
                break;
            }
            default:
                teachLevel = "";
        }
        personalDetailsBean.setContent(teachLevel);
        courses.add(personalDetailsBean);

        personalDetailsBean = new PersonalDetailsBean();
        personalDetailsBean.setName("出生年月");
        personalDetailsBean.setContent(DateUtils.formatDay(bean.getBirthday()));
        courses.add(personalDetailsBean);

        personalDetailsBean = new PersonalDetailsBean();
        personalDetailsBean.setName("电子邮箱");
        personalDetailsBean.setContent(bean.getEmail());
        courses.add(personalDetailsBean);

        personalDetailsBean = new PersonalDetailsBean();
        personalDetailsBean.setName("手机号码");
        personalDetailsBean.setContent(bean.getPhone());
        courses.add(personalDetailsBean);

        personalDetailsBean = new PersonalDetailsBean();
        personalDetailsBean.setName("讲师编号");
        personalDetailsBean.setContent(bean.getTeacherNo());
        courses.add(personalDetailsBean);

        personalDetailsBean = new PersonalDetailsBean();
        personalDetailsBean.setName("所学专业");
        personalDetailsBean.setContent(bean.getMajor());
        courses.add(personalDetailsBean);

        personalDetailsBean = new PersonalDetailsBean();
        personalDetailsBean.setName("毕业院校");
        personalDetailsBean.setContent(bean.getSchoolName());
        courses.add(personalDetailsBean);

        personalDetailsBean = new PersonalDetailsBean();
        personalDetailsBean.setName("工作单位");
        personalDetailsBean.setContent(bean.getWorkDept());
        courses.add(personalDetailsBean);

        personalDetailsBean = new PersonalDetailsBean();
        personalDetailsBean.setName("参加工作时间");
        personalDetailsBean.setContent(DateUtils.formatDay(bean.getJoinWorkDate()));
        courses.add(personalDetailsBean);
        return courses;
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * created the fragment. Message codes other than 0 and 108 are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    // error
                    mLRecyclerView.refreshComplete(20);
                    // On an error, msg.obj carries whatever the request put there, and it is shown
                    // to the user as is.
                    showMessage(msg.obj);
                    updateEmptyState(true);
                    // Marks the fragment as not loaded after a failure; the flag comes from
                    // BaseFragment.
                    loaded = false;
                    break;
                }
                case 108: {
                    mLRecyclerView.refreshComplete(1000);
                    // Hides the no-data layout first, in case an earlier failure showed it.
                    updateEmptyState(false);

                    TeacherDetailsBean bean = (TeacherDetailsBean) msg.obj;
                    List<PersonalDetailsBean> tmplist = buildDetailItems(bean);
                    // Each success rebuilds the full row list from the new bean.
                    personalAdapter.setDataList(tmplist);
                    // All details arrive in one response, so loading more is switched off.
                    mLRecyclerView.setNoMore(true);
                    break;
                }
            }
        }

        ;
    };

    /**
     * Builds the list header: a "个人信息" title and an "编辑" button that opens AddArticleActivity for
     * this teacher.
     */
    private View createHeaderView() {
        final View header = LayoutInflater.from(hostActivity)
                .inflate(R.layout.header_lecturearticle, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        TextView headButton = (TextView) header.findViewById(R.id.header_btn);
        headButton.setText("编辑");

        headButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("teacherId",teacherId);
                // Starts the activity for a result with request code 1 and passes teacherId under
                // the same "teacherId" key that initViews reads.
                IntentLauncher.startActivityForResultWithExtras(hostActivity, AddArticleActivity.class, bundle, 1);
            }
        });

        TextView headText = (TextView) header.findViewById(R.id.header_text);
        headText.setText("个人信息");

        return header;
    }

    /**
     * Clicks are set on each view in initRecyclerView and createHeaderView, so this handler does
     * nothing.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Changes visibility only when it differs from the target state. The list is cleared only on
     * the change from hidden to visible, so a second error while the no-data layout is already
     * showing clears nothing.
     */
    protected void updateEmptyState(boolean isEmpty) {
        if (isEmpty) {
            if (nodataLayout.getVisibility() != View.VISIBLE) {
                nodataLayout.setVisibility(View.VISIBLE);
                if (wrapAdapter != null) {
                    RecyclerView.Adapter innerAdapter = wrapAdapter.getInnerAdapter();
                    // Only a ListBaseAdapter is cleared here; an adapter of any other type keeps
                    // its rows under the no-data layout.
                    if (innerAdapter instanceof ListBaseAdapter) {
                        ((ListBaseAdapter) innerAdapter).clear();
                    }
                }
            }

        } else {
            if (nodataLayout.getVisibility() != View.GONE) {
                nodataLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Called at the end of initViews. Every listener is already set in initRecyclerView and
     * createHeaderView, so nothing is added here.
     */
    private void initListeners() {
    }
}
