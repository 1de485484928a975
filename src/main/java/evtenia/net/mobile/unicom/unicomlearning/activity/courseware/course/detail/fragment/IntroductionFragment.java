/*
 * Shows a course's cover, name, category, intro and its created and modified times in the course
 * detail screen, and offers an edit button. onLoadData fetches nothing; the owner fills the views
 * by calling bindCourse with a CourseDetailBean. The edit button opens MakeCourseActivity with the
 * host's course detail and then finishes the host.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.detail.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ScreenUtils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.MakeCourseActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.detail.CourseDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.TimeFormat;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;

public class IntroductionFragment extends BaseFragment {

    /**
     * Set only when the host is a CourseDetailActivity; onClick reads courseDetail and
     * loadClassification from it.
     */
    private CourseDetailActivity courseDetailActivity = null;

    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.classification_text)
    TextView classification_text;
    @BindView(R.id.introduce_text)
    TextView introduce_text;
    @BindView(R.id.updata_time)
    TextView updata_time;
    @BindView(R.id.create_text)
    TextView create_text;
    @BindView(R.id.header_img)
    ImageView header_img;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CourseDetailActivity) {
            this.courseDetailActivity = (CourseDetailActivity) activity;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_introduction;
    }

    /**
     * Sends the host's course detail as "UgcCourseBean" and adds the "from" extra only when
     * loadClassification is false. Because the host is finished after the launch, returning from
     * the editor does not come back to this screen.
     */
    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_btn:
                Bundle bundle = new Bundle();
                bundle.putParcelable("UgcCourseBean", courseDetailActivity.courseDetail);
                if (!courseDetailActivity.loadClassification) {
                    bundle.putString("from", "CourseDetailActivity");
                }
                IntentLauncher.launchWithExtras(hostActivity, MakeCourseActivity.class, bundle);
                getActivity().finish();
                break;
        }
    }

    /**
     * Sets the cover height to 10/17 of the screen width using integer division; for example, a
     * width of 1080 px gives 1080 * 10 / 17 = 635 px.
     */
    @Override
    public void initViews(View rootView) {
        int screeanWidth = ScreenUtils.getScreenWidth(hostActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screeanWidth * 10 / 17);
        header_img.setLayoutParams(params);

    }


    /**
     * Nothing to load.
     */
    @Override
    public void onLoadData() {

    }

    /**
     * A null course leaves every view unchanged. The cover URL is webBaseUrl followed by the
     * course's image path, with default_course3 as the placeholder. A null category leaves the
     * classification text as it was, while a category with a null name clears it.
     */
    public void bindCourse(CourseDetailBean course) {
        if (course == null) {
            return;
        }

        String imgUrl = AppConfig.webBaseUrl + course.getImageUrl();
        ImageLoader.loadImageWithPlaceholder(getActivity(), imgUrl, header_img, R.mipmap.default_course3);
        title_text.setText(course.getName());
        if (course.getCategory() != null) {
            if (course.getCategory().getName() != null) {
                classification_text.setText(course.getCategory().getName());
            } else {
                classification_text.setText("");
            }
        }
        introduce_text.setText(course.getIntro());
        updata_time.setText(TimeFormat.formatDateTime(course.getLastModifiedDate()));
        create_text.setText(TimeFormat.formatDateTime(course.getCreatedDate()));
    }

}
