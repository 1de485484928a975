package evtenia.net.mls.activity.main.homepage.myexam;

import android.os.Bundle;

import evtenia.net.mls.activity.main.base.UrlWebActivity;

/**
 * 答题页：在网页中打开"examBundle"里"path"指向的试卷
 */
public class ExamDetailActivity extends UrlWebActivity {

    @Override
    protected String getUrl() {
        Bundle bundle = getIntent().getBundleExtra("examBundle");
        return bundle != null ? bundle.getString("path") : null;
    }
}
