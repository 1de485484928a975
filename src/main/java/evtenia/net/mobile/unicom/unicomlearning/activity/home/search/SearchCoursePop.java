/*
 * Builds a focusable popup, sized to its content, with a transparent background and an animation
 * style, that offers a single search-scope label. The constructor inflates the layout, picks the
 * label text from the type argument and attaches the caller's click listener to it. Showing the
 * window at a position is up to the caller.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class SearchCoursePop extends PopupWindow {

    private View mMenuView;
    private TextView  searchTxt;

    public SearchCoursePop(Activity context, View.OnClickListener itemsOnClick, int type) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.activity_search_pop_layout, null);
        searchTxt = (TextView) mMenuView.findViewById(R.id.search_course_txt);
        // Only 0 selects "系列课"; every other value, for example 1 or -1, falls to "课程".
        if(type==0){
            searchTxt.setText("系列课");
        }else {
            searchTxt.setText("课程");
        }
        // The caller's listener is the only click handling, so the popup stays open after a click
        // unless that listener dismisses it.
        searchTxt.setOnClickListener(itemsOnClick);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.course_sort_popwindow_anim_style);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }
}
