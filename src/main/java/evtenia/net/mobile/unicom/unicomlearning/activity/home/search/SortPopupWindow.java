/*
 * Drop-down popup with one tappable label that names the course type opposite to the current
 * sortType. The caller's click listener is set on that label, and the caller dismisses the popup.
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

public class SortPopupWindow extends PopupWindow {

    private View contentView;
    private TextView courseTxt;

    public SortPopupWindow(Activity context, View.OnClickListener onClickListener, int sortType) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.activity_search_pop_layout, null);
        courseTxt = (TextView) contentView.findViewById(R.id.search_course_txt);
        // sortType 0 offers "系列课"; any other value offers "课程".
        if (0 == sortType) {
            courseTxt.setText("系列课");
        } else {
            courseTxt.setText("课程");
        }

        courseTxt.setOnClickListener(onClickListener);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.course_sort_popwindow_anim_style);
        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }
}
