package evtenia.net.mls.activity.main.homepage.mycourse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.activity.main.base.SearchableFragment;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.learn.CourseDetailActivity;
import evtenia.net.mls.model.course.Course;
import evtenia.net.mls.proto.model.request.MyCourseRequest;
import evtenia.net.mls.proto.model.response.CourseInfo;
import evtenia.net.mls.proto.model.response.MyCourseResponse;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;

/**
 * 我的课程的一页：按查询类型向COURSE_URL分页取课程(同离线学习页的请求)，按必修/选修筛选，点击打开课程详情
 */
public abstract class MyCourseListFragment extends SearchableFragment implements RequestCallback {
    private List<Course> courses = new ArrayList<Course>();
    private ArrayAdapter<String> adapter;
    private int total;

    /**
     * @return 查询类型：1 未学，2 在学，3 已完成
     */
    protected abstract int getQueryType();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                courses.clear();
                request();
            }

            @Override
            public void onLoadMore() {
                refreshing = true;
                request();
            }

            @Override
            public void onUpdateRefreshTime() {
                listView.setRefreshTime(DateFormatUtil.format(new Date()));
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                intent.putExtra("currentCourse", shown().get(position - 1));
                intent.putExtra("type", 0);
                getActivity().startActivityForResult(intent, 1);
            }
        });
        loading = true;
        request();
        return view;
    }

    private void request() {
        MyCourseRequest.Request request = MyCourseRequest.Request.newBuilder()
                .setStartIndex(courses.size() + 1).setPageSize(Integer.parseInt(AppConfig.PAGE_SIZE))
                .setKeyword(keyword).setQueryType(getQueryType()).build();
        HttpTask task = new HttpTask(AppConfig.COURSE_URL, null);
        task.setRequestData(request.toByteArray());
        task.setCallback(this);
        task.execute();
    }

    @Override
    public void onFinish(byte[] data) {
        try {
            MyCourseResponse.Response response = MyCourseResponse.Response.parseFrom(data);
            if (response.getHeader().getCode() == 1) {
                total = response.getTotal();
                for (CourseInfo.Item item : response.getCourseList()) {
                    Course course = new Course();
                    course.setId(Long.valueOf(item.getId()));
                    course.setCourseId(item.getCourseId());
                    course.setName(item.getCourseName());
                    course.setElective(item.getIsElective() ? 1 : 0);
                    course.setImageUrl(AppConfig.serverUrl + item.getImagePath());
                    course.setTeacher(item.getTeacher());
                    course.setPeriod("" + item.getPeriod());
                    courses.add(course);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finishLoading();
    }

    @Override
    public void onError() {
        finishLoading();
    }

    @Override
    public void onCancel() {
        finishLoading();
    }

    private void finishLoading() {
        loading = false;
        refreshing = false;
        showCourses();
        listView.setNoMoreData(courses.size() >= total);
        listView.setRefreshTime(DateFormatUtil.format(new Date()));
    }

    /**
     * @return 按当前条件(2 全部，4 必修，5 选修)筛选后的课程
     */
    private List<Course> shown() {
        List<Course> list = new ArrayList<Course>();
        for (Course course : courses) {
            boolean elective = "1".equals(course.getElective());
            if (condition == 2 || (condition == 4 && !elective) || (condition == 5 && elective)) {
                list.add(course);
            }
        }
        return list;
    }

    private void showCourses() {
        adapter.clear();
        for (Course course : shown()) {
            adapter.add(course.getName());
        }
    }

    @Override
    public void search(String keyword) {
        super.search(keyword);
        courses.clear();
        refreshing = true;
        request();
    }

    @Override
    public void setCondition(int condition) {
        super.setCondition(condition);
        if (adapter != null) {
            showCourses();
        }
    }

    @Override
    public void onConfirm() {
        super.onConfirm();
        search("");
    }
}
