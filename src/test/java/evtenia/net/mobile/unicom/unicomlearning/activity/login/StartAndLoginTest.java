package evtenia.net.mobile.unicom.unicomlearning.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import evtenia.net.mls.activity.login.UMLoginActivity;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.ProgramTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.utils.ServerConfig;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.PreferenceStore;
import evtenia.net.mobile.unicom.unicomlearning.utils.security.SecureKeyboard;
import stubs.server.StubServer;

/** Start (SplashLoginActivity, single sign-on), log in (LoginActivity), forgot password. */
public class StartAndLoginTest extends ProgramTestSupport {

    @Before
    public void startSignOn() {
        StubServer.startSignOn();
    }

    private static MlsApplication app() {
        return (MlsApplication) RuntimeEnvironment.getApplication();
    }

    /** The splash GIF plays; with no saved user the login screen follows. */
    @Test
    public void firstStartOpensLogin() {
        Activity splash = Robolectric.buildActivity(SplashLoginActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), target(waitForNext(splash)));
        assertTrue(((ImageView) splash.findViewById(R.id.login_gif)).getDrawable() instanceof GifDrawable);
    }

    /**
     * Log in → main screen; the next start logs the saved user in by itself; the login screen
     * remembers both; once the server refuses the saved password, the start opens the login screen.
     */
    @Test
    public void loginSavesUserForAutomaticLogin() {
        assertEquals(MainActivity.class.getName(), target(logIn("zhangsan", "123456")));
        assertEquals("zhangsan", app().getCurrentUser().getUsername());

        Activity splash = Robolectric.buildActivity(SplashLoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), target(waitForNext(splash)));

        SecureKeyboard.typedText = "";
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("zhangsan", ((EditText) login.findViewById(R.id.loginNameEdit)).getText().toString());
        assertEquals("123456", SecureKeyboard.typedText);

        StubServer.store().find("users", 1).put("password", "changed1");
        splash = Robolectric.buildActivity(SplashLoginActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), target(waitForNext(splash)));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        Activity login = fillLogin("zhangsan", "654321", true);
        login.findViewById(R.id.loginSubmitBtn).performClick();
        expectToast("用户名或密码错误");
        assertNull(nextStarted(login));
    }

    @Test
    public void missingInputShowsHints() {
        Activity login = fillLogin("", "", false);
        View submit = login.findViewById(R.id.loginSubmitBtn);
        submit.performClick();
        expectToast(login.getString(R.string.login_input_name_hint));

        ((EditText) login.findViewById(R.id.loginNameEdit)).setText("zhangsan");
        submit.performClick();
        expectToast(login.getString(R.string.login_input_pwd_hint));

        typePassword(login, "123456");
        submit.performClick();
        expectToast(login.getString(R.string.login_privacy_hint));
        assertNull(nextStarted(login));
    }

    /** The server's captcha config shows the captcha (image from the server) and phone-code rows; both codes log in. */
    @Test
    public void captchaAndPhoneCodeLogIn() {
        JSONObject settings = StubServer.store().find("settings", 1);
        settings.put("isCaptcha", true);
        settings.put("isMobilePhoneVerification", true);
        Activity login = fillLogin("lisi", "abc123", true);
        ImageView captcha = login.findViewById(R.id.code_img);
        waitFor(() -> captcha.getDrawable() != null);
        assertEquals(View.VISIBLE, login.findViewById(R.id.logincode_RR).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_verify_code_RR).getVisibility());

        // a code without a name, a login without the code: their hints
        EditText name = login.findViewById(R.id.loginNameEdit);
        TextView codeButton = login.findViewById(R.id.login_verify_code_btn);
        name.setText("");
        codeButton.performClick();
        expectToast(login.getString(R.string.login_input_name_hint));
        name.setText("lisi");
        login.findViewById(R.id.loginSubmitBtn).performClick();
        expectToast(login.getString(R.string.login_input_verify_hint));

        codeButton.performClick();
        waitFor(() -> "59s".equals(codeButton.getText().toString()));
        expectToast("验证码发送成功，请注意查收");

        List<JSONObject> sms = StubServer.store().list("smsSent");
        ((EditText) login.findViewById(R.id.login_verify_code_Edit)).setText(sms.get(sms.size() - 1).getString("code"));
        ((EditText) login.findViewById(R.id.logincodeEdit)).setText(StubServer.lastCaptcha());
        login.findViewById(R.id.loginSubmitBtn).performClick();
        assertEquals(MainActivity.class.getName(), target(waitForNext(login)));
    }

    /** The server-address dialog (shown when tips are off in the debug configuration) stores the address and applies it. */
    @Test
    public void serverDialogStoresAddress() {
        AppConfig.tipsEnabled = false;
        try {
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.setting_server_btn).performClick();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.message)).setText("http://10.0.0.8:8081");
            dialog.findViewById(R.id.yes).performClick();
            assertEquals("10.0.0.8:8081", PreferenceStore.getServerIp(login));
            assertEquals("10.0.0.8:8081", AppConfig.apiHost);
            assertTrue(AppConfig.baseUrl.contains("10.0.0.8:8081"));
        } finally {
            AppConfig.tipsEnabled = true;
        }
    }

    @Test
    public void forgotPasswordCountsDown() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgetPwd).performClick();
        Intent next = nextStarted(login);
        assertEquals(ForgetPasswordActivity.class.getName(), target(next));
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
        TextView button = forget.findViewById(R.id.verify_btn);
        button.performClick();
        waitFor(() -> "59s".equals(button.getText().toString()));
        waitFor(() -> "58s".equals(button.getText().toString()));
    }

    private static Intent signOn(Class<? extends Activity> entry, String appid) {
        return new Intent(RuntimeEnvironment.getApplication(), entry)
                .putExtra("packageName", "com.example.portal")
                .putExtra("appid", appid)
                .putExtra("usertoken", "token-lisi")
                .putExtra("appsign", "stand-in-sign");
    }

    /** Single sign-on: user token → platform access token → user id → login by name → main screen. */
    @Test
    public void signOnWithUserTokenOpensMain() {
        String appid = RuntimeEnvironment.getApplication().getString(R.string.umiop_appid);
        Activity splash = Robolectric.buildActivity(SplashLoginActivity.class, signOn(SplashLoginActivity.class, appid)).setup().get();
        assertEquals(MainActivity.class.getName(), target(waitForNext(splash)));
        assertEquals("lisi", app().getCurrentUser().getUsername());
    }

    @Test
    public void signOnWithWrongAppidIsRefused() {
        Activity splash = Robolectric.buildActivity(SplashLoginActivity.class, signOn(SplashLoginActivity.class, "other")).setup().get();
        waitFor(splash::isFinishing);
        expectToast("操作非法,appid验证失败！");
        assertNull(nextStarted(splash));
    }

    /** The sign-on entry other apps start (UMLoginActivity) does the same sign-on; with no user token it opens the login screen. */
    @Test
    public void umLoginSignsOn() {
        Activity bare = Robolectric.buildActivity(UMLoginActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), target(waitForNext(bare)));
        // Unlike the splash and login screens it applies no saved server address itself: the process
        // has it from an earlier start of the program.
        ServerConfig.setHost(StubServer.host());
        String appid = RuntimeEnvironment.getApplication().getString(R.string.umiop_appid);
        Activity um = Robolectric.buildActivity(UMLoginActivity.class, signOn(UMLoginActivity.class, appid)).setup().get();
        Intent next = waitForNext(um);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), target(next));
        assertEquals("lisi", app().getCurrentUser().getUsername());
    }
}
