package evtenia.net.mls.activity.main.learn.detailfragment.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import evtenia.net.mls.activity.main.learn.detailfragment.listener.DataTransferListener;
import evtenia.net.mls.model.course.Course;

/**
 * 课程简介页签：显示页面的"currentCourse"，显示后告诉页面已加载(loadingState 1)
 */
public class InfoFragment extends Fragment {
    /** 页面状态消息的类型：不是0~4的都交给页面的状态处理 */
    private static final int TYPE_STATE = 5;

    private TextView infoText;
    private Course course;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        infoText = new TextView(getActivity());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        infoText.setPadding(padding, padding, padding, padding);
        scrollView.addView(infoText);
        course = (Course) getActivity().getIntent().getSerializableExtra("currentCourse");
        showCourse();
        Bundle state = new Bundle();
        state.putInt("loadingState", course != null ? 1 : 0);
        if (course != null) {
            state.putString("title", course.getName());
        }
        ((DataTransferListener) getActivity()).transferData(state, TYPE_STATE, 0);
        return scrollView;
    }

    /**
     * 页面转来的数据(类型1)；简介只显示页面自己的课程
     */
    public void transferData(Bundle bundle, int type, int affirm) {
    }

    private void showCourse() {
        if (infoText == null || course == null) {
            return;
        }
        String description = course.getDescription() == null ? "" : course.getDescription();
        infoText.setText(Html.fromHtml("<b>" + course.getName() + "</b><br/>"
                + (course.getTeacher() == null ? "" : "讲师：" + course.getTeacher() + "<br/>")
                + (course.getPeriod() == null ? "" : "学时：" + course.getPeriod() + "<br/>")
                + "<br/>" + description));
    }
}
