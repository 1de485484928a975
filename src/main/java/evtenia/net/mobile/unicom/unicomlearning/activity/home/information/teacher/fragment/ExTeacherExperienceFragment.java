package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.teacher.fragment;

import android.view.View;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;

/**
 * onLoadData, init and onClick do nothing here; the screen is just the layout returned below.
 */
public class ExTeacherExperienceFragment extends BaseFragment {
    @Override
    public void onLoadData() {

    }

    @Override
    public void init(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ex_teacher_experience;
    }

    @Override
    public void onClick(View v) {

    }
}
