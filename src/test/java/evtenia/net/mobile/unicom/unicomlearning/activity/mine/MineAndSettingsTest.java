package evtenia.net.mobile.unicom.unicomlearning.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.ProgramTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.login.LoginActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.login.SplashLoginActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting.AboutActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting.SettingActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting.password.ChangePasswordActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting.personal.PersonalActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.security.SecureKeyboard;
import stubs.server.StubServer;

/** The Mine tab and the settings screens reached from it. */
public class MineAndSettingsTest extends ProgramTestSupport {

    private static final String PKG = "evtenia.net.mobile.unicom.unicomlearning.activity.mine.";

    private static MainActivity mineTab(String name, String password) {
        MainActivity main = startMain(name, password);
        main.findViewById(R.id.mine_tab).performClick();
        TextView phone = main.findViewById(R.id.mine_phone_num);
        waitFor(() -> phone.getText().length() > 0);
        return main;
    }

    /** Name and masked phone; each menu row opens its screen. */
    @Test
    public void mineShowsUserAndOpensEachScreen() {
        MainActivity main = mineTab("zhangsan", "123456");
        assertEquals("zhangsan", ((TextView) main.findViewById(R.id.mine_name)).getText().toString());
        assertEquals("138*****001", ((TextView) main.findViewById(R.id.mine_phone_num)).getText().toString());
        Object[][] rows = {
                {R.id.mine_open_class, "opencourse.OpenCourseActivity"},
                {R.id.mine_train_class, "trainclass.TrainClassActivity"},
                {R.id.mine_learning_map, "studymap.StudentMapListActivity"},
                {R.id.mine_gold_coin, "goldcoins.GoldCoinsActivity"},
                {R.id.mine_exam, "exam.ExamActivity"},
                {R.id.mine_survey, "survey.SurveyActivity"},
                {R.id.mine_message, "message.MessageActivity"},
                {R.id.mine_collection, "collection.CollectionActivity"},
                {R.id.mine_archives, "archives.ArchiveActivity"},
                {R.id.mine_certificate, "certificate.MyCertificateActivity"},
                {R.id.mine_recommend_course, "recommendcourse.RecommendCourseActivity"},
                {R.id.mine_setting, "setting.SettingActivity"},
                {R.id.train_assist, "trainassistant.TrainAssistantActivity"},
                {R.id.mine_weekly_task, "weeklytasks.WeeklyTaskActivity"},
        };
        for (Object[] row : rows) {
            click(main, (Integer) row[0]);
            Intent next = nextStarted(main);
            assertEquals(PKG + row[1], next == null ? null : target(next));
        }
    }

    /** Taps the avatar and the given row of its popup (album / take photo). */
    private static void avatarPopup(MainActivity main, int row) {
        click(main, R.id.info_head_img);
        Object mine = ReflectionHelpers.getField(main, "mineFragment");
        PopupWindow popup = ReflectionHelpers.getField(ReflectionHelpers.getField(mine, "popupWindow"), "popupWindow");
        popup.getContentView().findViewById(row).performClick();
    }

    /** A picture file, as the picker, the camera or the crop screen leaves it. */
    private static void picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        }
    }

    /** The server's avatar is the user's and the header loads it. */
    private static void avatarShown(MainActivity main) {
        String avatar = StubServer.store().find("users", 1).getString("avatar");
        assertEquals(avatar, ((MlsApplication) main.getApplication()).getCurrentUser().getFaceURL());
        ImageView head = main.findViewById(R.id.info_head_img);
        Object request = new DrawableImageViewTarget(head).getRequest();
        assertEquals(CommonUtils.toFullUrl(avatar), ReflectionHelpers.getField(request, "model"));
    }

    /**
     * Avatar: tap → album → the picker returns the picture it cropped (as PictureSelector answers
     * with crop on: the cut path) → upload → the header loads the server's new avatar. Take photo →
     * the camera's shot → the crop screen's output → upload → shown.
     */
    @Test
    public void avatarPickedCroppedUploadedAndShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = mineTab("zhangsan", "123456");
        avatarPopup(main, R.id.album);
        Intent pick = waitForNext(main);
        assertEquals(PictureSelectorActivity.class.getName(), target(pick));
        File cut = new File(main.getCacheDir(), "cut.png");
        picture(cut);
        LocalMedia media = new LocalMedia();
        media.setPath(cut.getPath());
        media.setCutPath(cut.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Intent result = new Intent().putExtras(pick).putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, result);
        expectToast("上传成功");
        avatarShown(main);

        // A camera app is there to take the photo. The program fixed its photo folder (AppConfig.headDir)
        // in the external storage of the JVM's first test; the storage stays that one, as on a device.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConfig.headDir).getParentFile().getParentFile().toPath());
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ShadowToast.reset();
        avatarPopup(main, R.id.take_photo);
        Intent shot = waitForNext(main);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        picture(new File((String) ReflectionHelpers.getField(ReflectionHelpers.getField(main, "mineFragment"), "photoPath")));
        shadowOf(main).receiveResult(shot, Activity.RESULT_OK, new Intent());
        Intent crop = waitForNext(main);
        assertEquals(UCropActivity.class.getName(), target(crop));
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        picture(new File(output.getPath()));
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        expectToast("上传成功");
        avatarShown(main);
    }

    /**
     * Log out → confirm → the server session ends → login screen with the name kept and the saved
     * password cleared; the next start does not log in by itself.
     */
    @Test
    public void logoutClearsSavedPassword() {
        MainActivity main = mineTab("zhangsan", "123456");
        main.findViewById(R.id.mine_logoff_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent next = waitForNext(main);
        assertEquals(LoginActivity.class.getName(), target(next));
        waitFor(() -> serverSessions() == 0);
        Activity splash = Robolectric.buildActivity(SplashLoginActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), target(waitForNext(splash)));

        SecureKeyboard.typedText = "";
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("zhangsan", ((EditText) login.findViewById(R.id.loginNameEdit)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.loginpwdEdit)).getText().toString());
        assertEquals("", SecureKeyboard.typedText);
    }

    private static Activity open(Activity from, int row, Class<? extends Activity> screen) {
        click(from, row);
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), target(next));
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Settings: personal data loads from the server, cache clears, about shows the version. */
    @Test
    public void settingsPersonalDataCacheAbout() {
        Activity settings = open(mineTab("zhangsan", "123456"), R.id.mine_setting, SettingActivity.class);

        Activity personal = open(settings, R.id.setting_personal_data, PersonalActivity.class);
        TextView displayName = personal.findViewById(R.id.first_name);
        waitFor(() -> "张三".equals(displayName.getText().toString()));
        assertEquals("13800000001", ((TextView) personal.findViewById(R.id.phone_number)).getText().toString());

        settings.openOrCreateDatabase("webview.db", 0, null).close();
        click(settings, R.id.setting_clear_cache);
        expectToast("清理缓存成功！");
        assertFalse(settings.getDatabasePath("webview.db").exists());

        Activity about = open(settings, R.id.setting_about, AboutActivity.class);
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.about_text)).getText().toString());
    }

    /** The camera's shot reaches the crop screen though the personal screen was rebuilt while the camera ran. */
    @Test
    public void personalPhotoKeptOverRecreation() throws Exception {
        mineTab("zhangsan", "123456");
        ActivityController<PersonalActivity> personal = Robolectric.buildActivity(PersonalActivity.class).setup();
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConfig.headDir).getParentFile().getParentFile().toPath());
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(personal.get().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        personal.get().openCamera();
        picture(new File((String) ReflectionHelpers.getField(personal.get(), "photoPath")));
        personal.recreate();
        personal.get().onActivityResult(PictureConfig.REQUEST_CAMERA, Activity.RESULT_OK, new Intent());
        assertEquals(UCropActivity.class.getName(), target(waitForNext(personal.get())));
    }

    private static void submitPasswords(Activity screen, String old, String next, String again) {
        ((EditText) screen.findViewById(R.id.old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.new_password)).setText(next);
        ((EditText) screen.findViewById(R.id.confirm_password)).setText(again);
        click(screen, R.id.confirm_btn);
    }

    /** Change password: each check has its toast; then the server changes it and the new one logs in. */
    @Test
    public void changePasswordChecksThenChanges() {
        Activity settings = open(mineTab("lisi", "abc123"), R.id.mine_setting, SettingActivity.class);
        Activity change = open(settings, R.id.setting_change_password, ChangePasswordActivity.class);
        String[][] cases = {
                {"", "", "", "请输入旧密码"},
                {"abc123", "", "", "请输入新密码"},
                {"abc123", "abc12345", "", "请再次输入密码"},
                {"wrong1", "abc12345", "abc12345", "原密码错误"},
                {"abc123", "abc12345", "abc12346", "两次输入的密码不一致"},
                {"abc123", "12345678", "12345678", "请输入8-16位数字和字母组成的密码!"},
        };
        for (String[] c : cases) {
            submitPasswords(change, c[0], c[1], c[2]);
            expectToast(c[3]);
        }
        submitPasswords(change, "abc123", "abc12345", "abc12345");
        expectToast("修改密码成功");

        Activity login = fillLogin("lisi", "abc123", true);
        login.findViewById(R.id.loginSubmitBtn).performClick();
        expectToast("用户名或密码错误");
        assertNull(nextStarted(login));
        SecureKeyboard.typedText = "";
        assertEquals(MainActivity.class.getName(), target(logIn("lisi", "abc12345")));
    }
}
