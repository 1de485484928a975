package evtenia.net.mobile.unicom.unicomlearning.view;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The popup the sign-in calendar screens keep for the calendar.
 */
public class CalendarPopupWindow extends PopupWindow {

    public CalendarPopupWindow(Context context) {
        super(context);
    }
}
