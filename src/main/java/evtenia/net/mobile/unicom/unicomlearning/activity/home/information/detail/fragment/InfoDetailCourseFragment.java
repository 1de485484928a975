/*
 * Renders the course tab as labelled text lines, each built by inserting one bean value into a
 * format string resource. Name and description are written as plain text, while code, duration,
 * category and delivery type are wrapped in their labels. The bean is copied into a field when the
 * fragment attaches and is read only later, in onLoadData.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.detail.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.detail.InfoCourseDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoCourseDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

/**
 * Course-info tab. It takes its bean from InfoCourseDetailActivity in onAttach and fills the views
 * in onLoadData().
 */
public class InfoDetailCourseFragment extends BaseFragment {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.knowledge)
    TextView knowledge;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.language)
    TextView language;
    @BindView(R.id.time)
    TextView time;

    /**
     * Stays null when the host is not InfoCourseDetailActivity or the bean has not arrived yet,
     * and bindCourse dereferences it without a check.
     */
    private InfoCourseDetailBean courseBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_detail_course;
    }

    @Override
    public void init(View view) {

    }

    @Override
    public void onLoadData() {
        bindCourse(courseBean);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host activity leaves courseBean null.
        if (context instanceof InfoCourseDetailActivity) {
            courseBean = ((InfoCourseDetailActivity) context).getCourseBean();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /*课程信息绑定*/
    private void bindCourse(InfoCourseDetailBean bean) {
        name.setText(CommonUtils.nullToEmpty(bean.getName()));
        // Code and duration go through String.valueOf before formatting, unlike the text fields
        // that use nullToEmpty.
        code.setText(String.format(hostActivity.getResources().getString(R.string.info_course_detail_code), String.valueOf(bean.getCode())));
        duration.setText(String.format(hostActivity.getResources().getString(R.string.info_course_detail_duration), String.valueOf(bean.getDuration())));
        // The category is a nested object, so it is checked for null first. A missing category
        // still shows its label, formatted with an empty name.
        if (bean.getTrainingCategory() != null) {
            category.setText(String.format(hostActivity.getResources().getString(R.string.info_course_detail_category), CommonUtils.nullToEmpty(bean.getTrainingCategory().getName())));
        } else {
            category.setText(String.format(hostActivity.getResources().getString(R.string.info_course_detail_category), ""));
        }
        description.setText(CommonUtils.nullToEmpty(bean.getDescription()));
        // nullToEmpty keeps a missing type from throwing in the switch. Values other than ONLINE
        // and OFFLINE leave the type view unchanged.
        switch (CommonUtils.nullToEmpty(bean.getExternalCourseType())) {
            case "ONLINE":
                type.setText(String.format(hostActivity.getResources().getString(R.string.info_course_detail_type), "在线学习"));
                break;
            case "OFFLINE":
                type.setText(String.format(hostActivity.getResources().getString(R.string.info_course_detail_type), "面授课程"));
                break;
        }
    }
}
