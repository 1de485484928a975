package evtenia.net.mobile.unicom.unicomlearning;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import evtenia.net.mobile.unicom.unicomlearning.activity.login.LoginActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.login.SplashLoginActivity;

/**
 * The start command (README): the program from its launcher against the stand-in server, logging in
 * as zhangsan; prints what each screen shows and saves a PNG of it under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends ProgramTestSupport {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashLoginActivity.class).setup().get();
        show("splash", splash);
        Intent next = waitForNext(splash);
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        show("login", login);
        ((EditText) login.findViewById(R.id.loginNameEdit)).setText("zhangsan");
        typePassword(login, "123456");
        ((CheckBox) login.findViewById(R.id.privacyCb)).setChecked(true);
        login.findViewById(R.id.loginSubmitBtn).performClick();
        next = waitForNext(login);
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        pause(3000);
        show("home", main);
        main.findViewById(R.id.mine_tab).performClick();
        pause(2000);
        show("mine", main);
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        visibleTexts(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
