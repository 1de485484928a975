/*
 * Shows a lecturer's detail screen. onLoad reads teacherId and trainClassId from the launching
 * intent, builds one course tab whose fragment receives both ids, and wires the ViewPager to a
 * MagicIndicator strip that stays hidden. onLoadData asks ApiRequests for the lecturer record by
 * teacherId and passes the handler. Replies come back as messages: what 377 carries a
 * TmTeacherInfoBean that showTeacherInfo writes into the bound text views, and what 0 shows a
 * toast. The request uses the teacherId that onLoad stored, so it reads 0 if onLoad has not run.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.lecture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.lecture.fragment.TmLectureCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.PagerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmTeacherInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.AdvViewPager;

public class TmLectureDetailActivity extends BaseActivity {

    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator1;

    @BindView(R.id.view_pager)
    AdvViewPager viewPager;

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.teacherNo)
    TextView teacherNo;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.jobTitle)
    TextView jobTitle;
    @BindView(R.id.teacherType)
    TextView teacherType;
    @BindView(R.id.userGroupName)
    TextView userGroupName;
    @BindView(R.id.joinWorkDate)
    TextView joinWorkDate;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.magic_indicator_lyt)
    LinearLayout magicIndicatorLyt;

    /**
     * pagers holds the title and fragment pairs that both adapters read by position; initPagers
     * clears it first, so running it again does not add a duplicate tab.
     */
    private TmLectureCourseFragment courseFragment;
    private List<PagerBean> pagers = new ArrayList<>();

    /**
     * Read with getIntExtra and getLongExtra, so an extra stored under the other numeric type also
     * falls back to the default 0.
     */
    private int teacherId;
    private long trainClassId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lecture_detail;
    }


    @Override
    public void onLoad() {

        Intent parentIntent = getIntent();
        if (parentIntent != null) {
            teacherId = parentIntent.getIntExtra("teacherId", 0);
            trainClassId = parentIntent.getLongExtra("trainClassId", 0L);
        }

        // The indicator row is hidden because there is only one tab. initPagers must run
        // before initIndicator, since both adapters read pagers. Missing extras leave both ids at
        // 0.
        setText(titleText, "讲师信息");
        magicIndicatorLyt.setVisibility(View.GONE);

        initPagers();
        initIndicator();
    }

    /**
     * Every row gets a label prefix and falls back to the placeholder text when its value is
     * blank. nullToEmpty keeps null strings out of the concatenations, but tempBean itself must be
     * non-null or the first getter throws.
     */
    private void showTeacherInfo(TmTeacherInfoBean tempBean) {

        name.setText(CommonUtils.nullToEmpty(tempBean.getName()));
        teacherNo.setText("讲师编码：" + CommonUtils.nullToEmpty(tempBean.getTeacherNo()));

        // Only the exact string "FAMALE" gives the female label; any other value, including null
        // (turned into ""), shows the male label.
        switch (CommonUtils.nullToEmpty(tempBean.getSex())) {
            case "FAMALE":
                sex.setText("性别：女");
                break;
            default:
                sex.setText("性别：男");
                break;
        }

        if (!CommonUtils.isBlank(tempBean.getJobTitle())) {
            jobTitle.setText("讲师职务：" + CommonUtils.nullToEmpty(tempBean.getJobTitle()));
        } else {
            jobTitle.setText("讲师职务：暂无");
        }

        // default is written first but is still only taken when "INTERNAL" does not match, so an
        // empty or unknown type counts as external and uses workDept. Internal lecturers take the
        // organisation from the nested user's group, and both levels are null-checked.
        switch (CommonUtils.nullToEmpty(tempBean.getTeacherType())) {
            default:
                teacherType.setText("讲师类型：外部讲师");
                if (!CommonUtils.isBlank(tempBean.getWorkDept())) {
                    userGroupName.setText("所属组织：" + CommonUtils.nullToEmpty(tempBean.getWorkDept()));
                } else {
                    userGroupName.setText("所属组织：暂无");
                }
                break;
            case "INTERNAL":
                teacherType.setText("讲师类型：内部讲师");
                if (tempBean.getUser() != null && tempBean.getUser().getUserGroup() != null) {
                    userGroupName.setText("所属组织：" + CommonUtils.nullToEmpty(tempBean.getUser().getUserGroup().getName()));
                } else {
                    userGroupName.setText("所属组织：暂无");
                }
                break;
        }

        // Long.valueOf runs before the blank check, so null, blank or non-numeric input throws
        // NumberFormatException and ends in the catch placeholder. For example "1500000000000"
        // parses and is formatted, while "" goes to the catch.
        try {
            long tempTime = Long.valueOf(tempBean.getJoinWorkDate());
            if (CommonUtils.isBlank(tempBean.getJoinWorkDate())) {
                joinWorkDate.setText("参加工作时间：暂无");
            } else {
                joinWorkDate.setText("参加工作时间：" + CommonUtils.formatDateOrDash(tempTime));
            }

        } catch (Exception e) {
            joinWorkDate.setText("参加工作时间：暂无");
        }

        if (!CommonUtils.isBlank(tempBean.getEmail())) {
            email.setText("邮箱：" + CommonUtils.nullToEmpty(tempBean.getEmail()));
        } else {
            email.setText("邮箱：暂无");
        }

        if (!CommonUtils.isBlank(tempBean.getPhone())) {
            phone.setText("手机号码：" + CommonUtils.nullToEmpty(tempBean.getPhone()));
        } else {
            phone.setText("手机号码：暂无");
        }
    }

    /**
     * The bundle keys match the intent extras, so the course fragment filters by the same lecturer
     * and class.
     */
    private void initPagers() {
        pagers.clear();
        Bundle bundle = new Bundle();

        bundle.putInt("teacherId", teacherId);
        bundle.putLong("trainClassId", trainClassId);

        PagerBean tempBean = new PagerBean();
        courseFragment = new TmLectureCourseFragment();
        courseFragment.setArguments(bundle);
        tempBean.setFragment(courseFragment);
        tempBean.setTitleStr("课程");
        pagers.add(tempBean);
    }

    private void initIndicator() {

        // getItem returns the fragment instances already held in pagers instead of creating new
        // ones, and getCount follows the list size, which is 1 here.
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

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return pagers == null ? 0 : pagers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(pagers.get(position).getTitleStr());
                // Normal and selected colours are the same, so the current tab is marked only by
                // the grey rounded fill of the WrapPagerIndicator.
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured as final, so each title switches the pager to its
                        // own page.
                        viewPager.setCurrentItem(position);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                // 20 dp is converted to pixels for this device's density before it is used as
                // padding around the title.
                wrapPagerIndicator.setHorizontalPadding(UIUtil.dip2px(context, 20));
                wrapPagerIndicator.setRoundRadius(5.0f);
                wrapPagerIndicator.setFillColor(Color.parseColor("#f2f2f2"));

                return wrapPagerIndicator;
            }
        });
        // With adjust mode off, titles keep their text width and can scroll instead of being
        // stretched across the strip.
        commonNavigator.setAdjustMode(false);
        magicIndicator1.setNavigator(commonNavigator);

        // bind forwards page scroll and selection events, so the indicator follows swipes. An
        // offscreen limit of 5 keeps up to five neighbouring pages alive, which makes no
        // difference while there is a single page.
        ViewPagerHelper.bind(magicIndicator1, viewPager);
        viewPager.setOffscreenPageLimit(5);
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * activity, normally the main thread. That lets handleMessage update views directly.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    showToast(msg.obj);
                    isFlagged = false;
                    break;
                case 377://讲师详情
                    // The cast assumes the request put a TmTeacherInfoBean in obj; any other type
                    // throws ClassCastException, and a null obj fails inside showTeacherInfo.
                    TmTeacherInfoBean tempBean = (TmTeacherInfoBean) msg.obj;
                    showTeacherInfo(tempBean);
                    break;
            }
        }
    };

    @Override
    public void onLoadData() {
        requestTeacherInfo();
    }

    @Override
    @OnClick(R.id.goBack)
    public void onClick(View v) {

        // Reached through the debouncing listener that the generated binding attaches to goBack;
        // no other ids are handled.
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
        }
    }

    private void requestTeacherInfo() {
        // teacherId is sent as a decimal string, for example 42 becomes "42", or "0" when the
        // extra was missing.
        ApiRequests.loadTeacherInfo(activity, handler,String.valueOf(teacherId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind looks up views in the activity's content, so the layout must already be
        // set. The bound view fields stay null until this call returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
