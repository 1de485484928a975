/*
 * Takes everything it shows from the starting intent. The page path goes straight to the WebView,
 * while the entry list, course and chapter ids, folder path and title are kept in fields only so
 * the edit click can forward them. The title action is labelled edit in FROM 1 mode and left blank
 * otherwise. A broadcast of the chapter-creation action carrying the matching key closes the
 * screen, and onDestroy unregisters that receiver and destroys the WebView.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.graphic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;

/**
 * Shows the exported index.html in a WebView. When opened with FROM 1, the title action reopens
 * GraphicActivity on the same folder for editing.
 */
public class GraphicCheckActivity extends BaseActivity{


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right)
    RelativeLayout title_right;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;

    /**
     * Replaced by the intent's list in loadIntentData, then handed unchanged to GraphicActivity
     * when the edit action is clicked.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    private String courseId = "", chapterId = "";

    private String pageTitle = "";
    /**
     * Stays -1 when the intent has no FROM extra. Only the value 1 turns on the edit action.
     */
    private int fromType = -1;
    private String folderPath = "";

    @Override
    @OnClick()
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onLoad() {
        showTitle();
        configureWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Uses the same action and key check as GraphicActivity, so one matching broadcast can
        // close this viewer together with any open editor.
        IntentFilter quitFilter = new IntentFilter("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION");
        registerReceiver(createChapterReceiver, quitFilter);
    }

    private BroadcastReceiver createChapterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION")) {

                String string = intent.getStringExtra("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_KEY");
                if ("evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION".equals(string)) {
                    finish();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(createChapterReceiver);
        releaseWebView();
    }

    private void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
    }

    /**
     * 标题
     */
    private void showTitle() {
        titleTv.setText(getResources().getString(R.string.see_all_the_pictures));
    }

    @Override
    public void onLoadData() {
        loadIntentData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_graphiccheck;
    }

    public void loadIntentData() {

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String url = "file://" + intent.getStringExtra("HTML_PATH");
        webView.loadUrl(url);

        mediaList = PictureResultUtils.getSelectedMedia(intent);

        courseId = intent.getStringExtra("COURSE_ID");
        chapterId = intent.getStringExtra("CHAPTER_ID");

        // FOLER_PATH and TITLE are read in every mode, but only the FROM 1 edit click uses them.
        fromType = intent.getIntExtra("FROM", -1);
        folderPath = intent.getStringExtra("FOLER_PATH");
        pageTitle = intent.getStringExtra("TITLE");

        if (1 == fromType) {

            title_right_text.setText(getResources().getString(R.string.edit));
            screenLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Carries everything GraphicActivity's loadIntentData reads in FROM 1 mode,
                    // including FOLER_PATH for the saved cover.
                    Intent intent = PictureResultUtils.createIntent(activity, GraphicActivity.class, mediaList);
                    intent.putExtra("FROM", 1);

                    intent.putExtra("FOLER_PATH", folderPath);
                    intent.putExtra("COURSE_ID", courseId);
                    intent.putExtra("CHAPTER_ID", chapterId);
                    intent.putExtra("TITLE", pageTitle);

                    startActivity(intent);
                }
            });

        } else {
            // Outside FROM 1 the label is cleared, and screen_layout gets no listener here.
            title_right_text.setText("");
        }
    }

    /**
     * 销毁webView
     */
    public void releaseWebView() {
        // Nulled after destroy, so a second call does nothing.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
