package evtenia.net.mls.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import evtenia.net.mls.R;

/**
 * 课程筛选弹出框：全部、必修、选修，点击交给调用者的监听
 */
public class CourseFilterPopup extends PopupWindow {

    public CourseFilterPopup(Activity context, View.OnClickListener listener, int type) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        addItem(layout, R.id.all_course, "全部", listener);
        addItem(layout, R.id.compulsory_course, "必修", listener);
        addItem(layout, R.id.elective_course, "选修", listener);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void addItem(LinearLayout layout, int id, String text, View.OnClickListener listener) {
        TextView item = new TextView(layout.getContext());
        int padding = (int) (12 * layout.getResources().getDisplayMetrics().density);
        item.setPadding(padding * 2, padding, padding * 2, padding);
        item.setId(id);
        item.setText(text);
        item.setOnClickListener(listener);
        layout.addView(item);
    }
}
