/*
 * Shows a lecturer card with an avatar, name, info text, a follow view and an exceptional section.
 * onCreate inflates the layout, finds the views and binds listeners. The close icon dismisses the
 * dialog, and tapping exceptional_layout starts ExceptionalActivity through IntentLauncher using
 * the dialog's context.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.exceptional.ExceptionalActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;

public class LecturerDataDialog extends Dialog {
    private CircleImageView headImage;
    private TextView nameView;
    private TextView infoText;
    private LinearLayout exceptionalLayout;
    private TextView focusView;
    private ImageView closeView;
    private Context context;

    public LecturerDataDialog(Context context) {
        super(context, R.style.LecturerDialog);
        this.context = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent means the root's layout_ attributes are ignored and the LecturerDialog
        // style sizes the window.
        View v = inflater.inflate(R.layout.dialog_lecturedata, null);
        setContentView(v);
        this.setCanceledOnTouchOutside(true);
        findViews();
        prepareExtras();
        bindListeners();
    }



    private void bindListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        exceptionalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is launched from the context passed to the constructor.
                IntentLauncher.startActivity(context, ExceptionalActivity.class);
            }
        });
        dismiss();
    }


    private void findViews() {
        // The views must be found before bindListeners, which uses closeView and
        // exceptionalLayout.
        headImage = (CircleImageView) findViewById(R.id.info_head_img);
        exceptionalLayout = (LinearLayout) findViewById(R.id.exceptional_layout);

        infoText = (TextView) findViewById(R.id.textView12);
        nameView = (TextView) findViewById(R.id.mine_name);
        focusView = (TextView) findViewById(R.id.focus_on);
        closeView = (ImageView) findViewById(R.id.imageView3);


    }

    private void prepareExtras() {

    }


}
