/*
 * Shows a lecturer's birthday, email, signature and work unit. Unlike the sibling dialogs, it sets
 * its content view and finds its views in the constructor, so bindDetails can fill the fields
 * before the dialog is ever shown. onCreate only adds the close-button handler.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;

public class LectureInfoDialog extends Dialog {
    private CustomTextView birthdayText;
    private CustomTextView signatureText;

    private CustomTextView emailText;
    private CustomTextView workDeptText;
    private ImageView closeView;
    private Context context;

    public LectureInfoDialog(Context context) {
        super(context, R.style.LecturerDialog);
        this.context = context;
        // Done here rather than in onCreate so the view fields exist right after construction.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_lectureinformation, null);
        setContentView(v);
        this.setCanceledOnTouchOutside(true);
        findViews();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareContent();
        bindListeners();
    }


    private void bindListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Each line is a fixed label followed by the bean's value; the birthday is first formatted
     * through DateUtils.formatDay.
     */
    public void bindDetails(TeacherDetailsBean teacherDetailsBean) {

        birthdayText.setText("出生年月日： " + DateUtils.formatDay(teacherDetailsBean.getBirthday()));
        emailText.setText("电子邮箱： " + teacherDetailsBean.getEmail());
        // The signature line is written only when getUser() is non-null; otherwise the view keeps
        // its previous or layout text.
        if (teacherDetailsBean.getUser() != null) {
            signatureText.setText("个人签名： " + teacherDetailsBean.getSignature());
        }
        workDeptText.setText("工作单位： " + teacherDetailsBean.getWorkDept());

    }

    private void findViews() {

        closeView = (ImageView) findViewById(R.id.imageView3);

        emailText = (CustomTextView) findViewById(R.id.email);
        // The signature is shown in the view with id avatar.
        signatureText = (CustomTextView) findViewById(R.id.avatar);
        workDeptText = (CustomTextView) findViewById(R.id.workdept);
        birthdayText = (CustomTextView) findViewById(R.id.birthday);


    }

    public void prepareContent() {

    }


}
