/*
 * Settings screen: onLoad sets the title from a string resource and adds one image to the preview
 * list, and a single onClick, bound by annotation to nine views, dispatches on the clicked view's
 * id. Five cases open other screens: personal data, change phone, change password, about, and the
 * privacy policy. Clear cache clears the WebView cache and shows a toast; the download image opens
 * an image preview; share runs ShareUtils.shareApp on a new thread; goBack finishes the activity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting.password.ChangePasswordActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting.password.ChangePhoneActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting.personal.PersonalActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.UserViewInfo;
import evtenia.net.mobile.unicom.unicomlearning.utils.ArticleHtmlUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ShareUtils;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Images for the preview opened by app_download_img. It holds one entry, added by
     * initPreviewImages.
     */
    private ArrayList<UserViewInfo> userViewInfos = new ArrayList<UserViewInfo>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.mine_setting);
        initPreviewImages();
    }

    @Override
    public void onLoadData() {

    }

    private void initPreviewImages() {
        // The image source is the drawable's numeric resource id written as text, not a file path
        // or URL.
        userViewInfos.add(new UserViewInfo(String.valueOf(R.mipmap.icon_app_download)));
    }


    /**
     * Each of the nine ids listed here has its own case in the switch below.
     */
    @OnClick({R.id.app_download_img, R.id.setting_personal_data, R.id.setting_change_phone, R.id.setting_change_password, R.id.setting_clear_cache, R.id.app_share_btn, R.id.goBack, R.id.setting_about, R.id.setting_privacy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_personal_data:
                IntentLauncher.startActivity(activity, PersonalActivity.class);
                break;
            case R.id.setting_change_phone:
                IntentLauncher.startActivity(activity, ChangePhoneActivity.class);
                break;
            case R.id.setting_change_password:
                IntentLauncher.startActivity(activity, ChangePasswordActivity.class);
                break;
            case R.id.setting_clear_cache:
                ArticleHtmlUtils.clearWebViewCache(activity);
                // The toast is shown as soon as clearWebViewCache returns, without any result
                // being checked.
                ToastUtils.showToast("清理缓存成功！");
                break;
            case R.id.app_download_img:
                // Opens the preview at index 0, which holds the single entry added in onLoad, with
                // a dot indicator.
                GPreviewBuilder.from(activity).setData(userViewInfos).setCurrentIndex(0).setSingleFling(true).setType(GPreviewBuilder.IndicatorType.Dot).start();
                break;
            case R.id.app_share_btn:
                // shareApp runs on a new background thread, not on the UI thread that delivered
                // the click.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtils.shareApp(activity);
                    }
                }).start();
                break;
            case R.id.goBack:
                finish();
                break;
            case R.id.setting_about:
                IntentLauncher.startActivity(activity, AboutActivity.class);
                break;
            case R.id.setting_privacy:
                IntentLauncher.openPrivacyPolicy(activity);
                break;
        }
    }
}
