package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zzhoujay.richtext.RichText;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.course.WorksContentBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

/**
 * 作品概述: the "概述" tab of WorksDetailActivity, showing the work's introduction. The
 * activity hands over the work with setWorksContent, possibly before the view exists.
 */
public class WorkDetailsFragment extends Fragment {

    private TextView describe;
    private WorksContentBean worksContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NestedScrollView scrollView = new NestedScrollView(getActivity());
        describe = new TextView(getActivity());
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        describe.setPadding(padding, padding, padding, padding);
        scrollView.addView(describe);
        showWorksContent();
        return scrollView;
    }

    public void setWorksContent(WorksContentBean worksContent) {
        this.worksContent = worksContent;
        showWorksContent();
    }

    private void showWorksContent() {
        if (describe == null || worksContent == null) {
            return;
        }
        if (CommonUtils.isBlank(worksContent.getCourseIntro())) {
            describe.setText("暂无介绍");
        } else {
            RichText.fromHtml(CommonUtils.nullToEmpty(worksContent.getCourseIntro()))
                    .baseUrl(AppConfig.baseUrl)
                    .into(describe);
        }
    }
}
