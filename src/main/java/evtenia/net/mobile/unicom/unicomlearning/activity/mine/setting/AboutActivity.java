/*
 * About screen: onCreate binds the annotated views, onLoad sets the title and makes the left title
 * icon close the activity, and onLoadData shows the app's version name. A click on contact_service
 * opens ConnectServiceActivity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;

public class AboutActivity extends BaseActivity{
    @BindView(R.id.about_text)
    TextView about_text;
    @BindView(R.id.base_title_left_icon)
    ImageView base_title_left_icon;
    @BindView(R.id.title_text)
    TextView title_text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void onLoad() {
        title_text.setText("关于我们");
        initBackButton();
    }

    @Override
    public void onLoadData() {
        // The text is the letter V followed by whatever getVersionName returns for this activity.
        about_text.setText("V"+CommonUtils.getVersionName(activity));
    }

    @Override
    public void onClick(View v){

    }

    private void initBackButton(){
        base_title_left_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs right after super.onCreate; until then the @BindView fields are null and
        // the @OnClick method is not attached.
        ButterKnife.bind(this);
    }

    /**
     * This no-argument onClick is the one bound to contact_service; the overridden onClick(View)
     * is a separate method.
     */
    @OnClick({R.id.contact_service})
    public void onClick() {
        IntentLauncher.startActivity(activity, ConnectServiceActivity.class);
    }
}
