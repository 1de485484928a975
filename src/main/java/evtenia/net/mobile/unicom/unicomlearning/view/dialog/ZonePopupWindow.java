/*
 * A full-screen popup menu with six text entries. The constructor inflates and configures the
 * window, then looks up the entries and binds them. Each entry first dismisses the popup and then
 * reports its own view id to the ItemClickListener; a tap on main_ll only dismisses.
 * toggleDropDown shows the popup below an anchor view, or closes it if it is already open.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class ZonePopupWindow extends PopupWindow {
    private View contentView;
    private Activity activity;
    private TextView articleText, mainText, documentText, personalText, recordText, leaveMessageText;
    private LinearLayout mainLayout;
    private ZonePopupWindow.ItemClickListener itemClickListener;


    public ZonePopupWindow(Activity context) {
        // setupPopup must run first, because bindClickListeners looks up views inside contentView.
        setupPopup(context);
        bindClickListeners();
    }

    private void bindClickListeners() {
        articleText = (TextView) contentView.findViewById(R.id.article_tv);
        mainText = (TextView) contentView.findViewById(R.id.main_tv);
        documentText = (TextView) contentView.findViewById(R.id.document_tv);
        personalText = (TextView) contentView.findViewById(R.id.personal_tv);
        recordText = (TextView) contentView.findViewById(R.id.record_tv);
        mainLayout = (LinearLayout) contentView.findViewById(R.id.main_ll);
        leaveMessageText=(TextView)contentView.findViewById(R.id.Leave_message_tv);

        articleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the listener is notified, so the listener runs
                // with the popup already closed.
                dismiss();
                if (itemClickListener != null) {
                    // The value passed is the view's resource id, for example R.id.article_tv.
                    itemClickListener.onItemClick(articleText.getId());
                }
            }
        });
        mainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (itemClickListener != null) {

                    itemClickListener.onItemClick(mainText.getId());
                }
            }
        });
        documentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(documentText.getId());


                }
            }
        });
        personalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(personalText.getId());


                }
            }
        });
        recordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(recordText.getId());


                }
            }
        });
        leaveMessageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(leaveMessageText.getId());


                }
            }
        });
        // Taps on main_ll that no entry consumes close the popup without notifying the listener.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setupPopup(Activity context) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = context;
        // Passing the content root with attachToRoot set to false resolves the root's layout
        // parameters without adding the view to the activity.
        contentView = mLayoutInflater.inflate(R.layout.dialog_lecturezone, (ViewGroup) activity.findViewById(android.R.id.content), false);
        int screenHeight = context.getWindowManager().getDefaultDisplay().getHeight();
        int screenWidth = context.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(contentView);
        // MATCH_PARENT in both directions makes the popup cover the whole window area.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup receives key events such as back; outside touches are delivered
        // to it as well.
        setFocusable(true);
        setOutsideTouchable(true);
        this.update();
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        this.setBackgroundDrawable(new ColorDrawable(0));
        // Measures the content with no size limits, so measured dimensions exist before the first
        // show.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    public void toggleDropDown(View v) {
        // Calling this again while the popup is showing closes it, giving toggle behaviour.
        if (!isShowing()) {
            showAsDropDown(v);
        } else {
            dismiss();
        }
    }


    /**
     * Only delegates to PopupWindow.setWidth.
     */
    public void setWidth(int width) {
        super.setWidth(width);
    }


    public void setOnItemClickListener(ZonePopupWindow.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Despite the parameter's name, the int is the tapped view's resource id, not a list position.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
