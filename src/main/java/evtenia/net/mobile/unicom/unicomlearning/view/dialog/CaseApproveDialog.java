/*
 * Shows a modal approval form for a case: the reviewer picks pass or send-back. A pass also takes
 * the isLibrary choice and a user group, and a send-back takes a typed opinion. Radio-group
 * listeners keep approveState, isLibrary and the visible sections in step. Tapping the user-group
 * name opens a search screen with request code 1, and the chosen group comes back through
 * setUserGroup. On confirm, buildApproveBean turns the current state into a fresh
 * TbcCaseApproveBean for the yes listener. Neither button dismisses the dialog, so closing it is
 * left to the listeners.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.caseapproval.TmUserGroupSearchActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TbcCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;

public class CaseApproveDialog extends Dialog {

    private Context context;
    private EditText opinionEdit;
    private Button yesButton;
    private Button noButton;
    private TextView titleView;
    private RadioGroup statusGroup;
    private RadioGroup libraryGroup;
    private TextView userGroupNameView;
    private LinearLayout libraryLayout;
    private LinearLayout userGroupLayout;
    private LinearLayout opinionLayout;
    private LinearLayout statusPassLayout;
    private String titleText;
    private String userGroupNameText;
    private boolean isLibrary;
    private int userGroupId;
    /**
     * Starts as "PASS", so a confirm without touching the status group builds a pass bean. The
     * status listener switches it between "PASS" and "BACK", and buildApproveBean only tests for
     * "PASS".
     */
    private String approveState = "PASS";
    private int approveId;

    /**
     * Rebuilt on each confirm, so a reference a listener kept from an earlier click is not changed
     * by a later one.
     */
    TbcCaseApproveBean caseApproveBean;

    private OnYesClickListener yesClickListener;
    private OnNoClickListener noClickListener;

    public void setNoOnclickListener(OnNoClickListener onNoOnclickListener) {
        this.noClickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(OnYesClickListener onYesOnclickListener) {
        this.yesClickListener = onYesOnclickListener;
    }

    /**
     * userGroupId and userGroupName preset the group sent on a pass. The name only reaches the
     * view in bindListeners, once the layout exists.
     */
    public CaseApproveDialog(Context context, int userGroupId, String userGroupName) {
        super(context, R.style.LecturerDialog);
        this.context = context;
        this.userGroupId = userGroupId;
        this.userGroupNameText = userGroupName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_tbc_case_approve, null);

        setContentView((layout));
        // A tap outside does not close the form, so the buttons are the way to answer it.
        setCanceledOnTouchOutside(false);
        // findViews must run first, because setTexts and bindListeners dereference the view fields
        // it fills.
        findViews();
        setTexts();

        bindListeners();
    }

    private void bindListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (yesClickListener != null) {
                    // The bean is built only when a listener is set, from the state at the moment
                    // of the click.
                    buildApproveBean();
                    yesClickListener.onConfirm(v, caseApproveBean);
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (noClickListener != null) {
                    noClickListener.onCancel(v);
                }
            }
        });
        statusGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // enrolled shows the pass options and hides the opinion box, and refused does the
                // reverse, so only the inputs buildApproveBean reads for that state are visible.
                // Other ids change nothing.
                switch (checkedId) {
                    case R.id.enrolled: {
                        approveState = "PASS";
                        statusPassLayout.setVisibility(View.VISIBLE);
                        opinionLayout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.refused: {
                        approveState = "BACK";
                        statusPassLayout.setVisibility(View.GONE);
                        opinionLayout.setVisibility(View.VISIBLE);
                        break;
                    }

                }
            }
        });
        libraryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The user-group row is shown only while isLibrary is true, but a pass still sends
                // the stored userGroupId either way.
                switch (checkedId) {
                    case R.id.isLibrary: {
                        isLibrary = true;
                        userGroupLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    case R.id.notLibrary: {
                        isLibrary = false;
                        userGroupLayout.setVisibility(View.GONE);
                        break;
                    }

                }
            }
        });

        userGroupNameView.setText(userGroupNameText);
        userGroupNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 tags the search result, which is delivered through context and
                // not to this dialog. The chosen group comes back into the dialog by a call to
                // setUserGroup.
                IntentLauncher.startActivityForResult(context, TmUserGroupSearchActivity.class, 1);
            }
        });

    }

    private void setTexts() {
        // The layout's own title stays unless titleText is non-null.
        if (titleText != null) {
            titleView.setText(titleText);
        }
    }

    private void findViews() {
        titleView = (TextView) findViewById(R.id.title);
        opinionEdit = (EditText) findViewById(R.id.approveOpinion);
        statusGroup = (RadioGroup) findViewById(R.id.status_radio_group);
        libraryGroup = (RadioGroup) findViewById(R.id.isLibrary_radio_group);
        statusPassLayout = (LinearLayout) findViewById(R.id.statusPassLyt);
        libraryLayout = (LinearLayout) findViewById(R.id.isLibrary_lyt);
        userGroupLayout = (LinearLayout) findViewById(R.id.userGroup_lyt);
        userGroupNameView = (TextView) findViewById(R.id.userGroupName);
        opinionLayout = (LinearLayout) findViewById(R.id.approveOpinion_lyt);
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
    }

    public interface OnYesClickListener {
        void onConfirm(View v, TbcCaseApproveBean approveBean);
    }

    public interface OnNoClickListener {
        void onCancel(View v);
    }

    /**
     * Can be called before or after the dialog is created. The values are stored for
     * bindListeners, and the view is updated at once only when it already exists.
     */
    public void setUserGroup(String userGroupName, int userGroupId) {
        this.userGroupId = userGroupId;
        this.userGroupNameText = userGroupName;
        if (userGroupNameView != null) {
            userGroupNameView.setText(userGroupName);
        }
    }

    public void setApproveId(int approveId) {
        this.approveId = approveId;
    }

    /**
     * For "PASS" the bean carries isLibrary and userGroupId but no opinion, and for any other
     * state it carries only the trimmed opinion. Example: refused with "  needs data " sends
     * approveId, "BACK" and "needs data".
     */
    private void buildApproveBean() {
        caseApproveBean = new TbcCaseApproveBean();
        caseApproveBean.setId(approveId);
        caseApproveBean.setApproveState(approveState);
        if (approveState.equals("PASS")) {
            caseApproveBean.setIsLibrary(isLibrary);
            caseApproveBean.setUserGroupId(userGroupId);
        } else {
            caseApproveBean.setApproveOpinion(opinionEdit.getText().toString().trim());
        }
    }
}
