/*
 * Shows a full-width sheet anchored to the bottom with a single delete action. onCreate inflates
 * the layout against the activity's content root, then sizes and positions the window. Taps on the
 * del_tv text are forwarded to a DelListener.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class DeleteDialog extends Dialog {
    private Context context;
    private Activity activity;
    private DelListener delListener;
    private TextView delText;

    public DeleteDialog(Context context) {
        super(context, R.style.LecturerDialog);
        this.context = context;
        // The context must be an Activity; any other Context makes this cast throw.
        this.activity = (Activity) context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the content root with attachToRoot set to false lets the layout's root
        // parameters resolve without adding the view to that root.
        View v = inflater.inflate(R.layout.dialog_lecturedel, (ViewGroup) activity.findViewById(android.R.id.content), false);
        setContentView(v);
        this.setCanceledOnTouchOutside(true);
        // Places the window at the bottom, stretches it to full width and wraps it to the content
        // height. setAttributes is needed for the edited params to take effect.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params=getWindow().getAttributes();
        params.width=ViewGroup.LayoutParams.MATCH_PARENT;
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);


        prepareContent();
        prepareLayout();
        prepareWindow();
        delText = (TextView) v.findViewById(R.id.del_tv);
        delText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing dismisses the dialog here; the listener decides whether to close it.
                if (delListener != null) {
                    delListener.onDelete(view);
                }
            }
        });
    }

    public void setOnDelListener(DelListener listener) {
        this.delListener = listener;
    }

    private void prepareWindow() {
    }

    private void prepareLayout() {
    }

    private void prepareContent() {
    }

    public interface DelListener {
        void onDelete(View view);
    }
}
