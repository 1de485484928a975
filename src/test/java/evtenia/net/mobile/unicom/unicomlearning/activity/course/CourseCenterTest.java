package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import stubs.server.StubServer;

/** A1: the course centre tab of the main screen: its two pages, paging, search, the category tree of the filter drawer. */
public class CourseCenterTest extends CourseTestSupport {

    private static LRecyclerView list(CourseCenterFragment page) {
        return ReflectionHelpers.getField(page, "mLRecyclerView");
    }

    private static List<String> names(LRecyclerView list) {
        RecyclerView.Adapter inner = ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        List<String> out = new ArrayList<>();
        for (Object o : ((evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter<?>) inner).getDataList()) {
            out.add(((CourseCenterBean.ContentBean) o).getName());
        }
        return out;
    }

    /** Binds the row at the given position of the drawer's category list; its own grid of options. */
    private static RecyclerView categoryRow(RecyclerView levels, int row) {
        RecyclerView.Adapter adapter = levels.getAdapter();
        int at = 0;
        while (!((LRecyclerViewAdapter) adapter).isInnerPosition(at)) {
            at++;
        }
        at += row;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(levels, adapter.getItemViewType(at));
        adapter.bindViewHolder(holder, at);
        return holder.itemView.findViewById(R.id.child_recycler);
    }

    @Test
    public void pagesSearchFilterAndOpen() {
        // With the seed courses of zhangsan's unit, more than a page of 12.
        for (int i = 1; i <= 7; i++) {
            JSONObject c = (JSONObject) StubServer.store().find("courses", 1011).clone();
            c.put("id", 1020 + i);
            c.put("name", "新课" + i);
            StubServer.store().add("courses", c);
        }
        MainActivity main = startMain("zhangsan", "123456");
        click(main, R.id.course_tab);
        CourseFragment centre = ReflectionHelpers.getField(main, "courseFragment");
        LRecyclerView all = list(ReflectionHelpers.getField(centre, "allCourseFragment"));
        LRecyclerView open = list(ReflectionHelpers.getField(centre, "unselectedCourseFragment"));
        waitFor(() -> names(all).size() == 12);
        // "未选" leaves out the enrolled courses.
        ((android.support.v4.view.ViewPager) centre.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor(() -> !names(open).isEmpty() && names(open).contains("新课1") && !names(open).contains("5G网络基础与应用"));

        // Scrolling to the end loads the next page.
        HomeTestSupport.scrollToEnd(all);
        waitFor(() -> names(all).size() > 12 && names(all).contains("新课7"));

        // Keyword: both pages search.
        ((EditText) centre.getView().findViewById(R.id.search_edit)).setText("5G");
        centre.getView().findViewById(R.id.search_btn).performClick();
        waitFor(() -> names(all).contains("5G网络基础与应用") && names(all).stream().allMatch(n -> n.contains("5G"))
                && names(open).isEmpty());
        ((EditText) centre.getView().findViewById(R.id.search_edit)).setText("");
        centre.getView().findViewById(R.id.search_btn).performClick();
        waitFor(() -> names(all).size() == 12);

        // Filter drawer (opening it and the unit/type/sort choices: MainTabsTest).
        click(centre.getView().findViewById(R.id.right_btn_layout));
        // Category 管理类 › 领导力 (the tree drills down a level) and course type 在线学习.
        RecyclerView levels = main.findViewById(R.id.screen_recycler);
        waitFor(() -> ((LRecyclerViewAdapter) levels.getAdapter()).getInnerAdapter().getItemCount() == 1);
        HomeTestSupport.tapItem(categoryRow(levels, 0), 0);
        assertEquals(2, ((LRecyclerViewAdapter) levels.getAdapter()).getInnerAdapter().getItemCount());
        HomeTestSupport.tapItem(categoryRow(levels, 1), 0);
        RecyclerView types = ReflectionHelpers.getField(main, "courseTypeRecycler");
        HomeTestSupport.tapItem(types, 0);
        click(main, R.id.confirm_btn);
        // 领导力 online: not 营销渠道管理 (live) nor the other categories' courses.
        waitFor(() -> names(all).containsAll(Arrays.asList("5G网络基础与应用", "客户服务标准化"))
                && !names(all).contains("营销渠道管理") && !names(all).contains("物联网技术概览"));

        // A tap opens the course.
        HomeTestSupport.tapItem(all, names(all).indexOf("客户服务标准化"));
        Intent detail = waitForNext(main);
        assertEquals(CourseDetailActivity.class.getName(), target(detail));
        assertEquals("1005", detail.getStringExtra("Id"));
    }
}
