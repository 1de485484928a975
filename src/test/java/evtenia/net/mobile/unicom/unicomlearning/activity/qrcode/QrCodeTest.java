package evtenia.net.mobile.unicom.unicomlearning.activity.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.zxing.scanner.ScannerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.HomeTestSupport;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;
import stubs.server.StubServer;

/** A9: the QR scanner (camera frame and album picture) and where its result goes. */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class QrCodeTest extends CourseTestSupport {

    private static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    private static String picture(Bitmap bitmap) throws Exception {
        File f = File.createTempFile("code", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    private static Intent picked(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        return PictureResultUtils.createIntent(RuntimeEnvironment.getApplication(), QrCodeActivity.class,
                Collections.singletonList(media));
    }

    /** A training class's scan button: the scanned sign-in code signs the user in to that class. */
    @Test
    public void cameraScanSignsInToTheTrainingClass() throws Exception {
        logIn();
        TrainDetailsActivity train = Robolectric.buildActivity(TrainDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainDetailsActivity.class).putExtra("trainclassId", 2001L)
                        .putExtra("trainFromArchive", false)).setup().get();
        click(train.findViewById(R.id.title_right));
        Intent scan = waitForNext(train);
        assertEquals(QrCodeActivity.class.getName(), target(scan));
        QrCodeActivity scanner = HomeTestSupport.follow(scan);
        assertEquals("二维码", ((android.widget.TextView) scanner.findViewById(R.id.title_text)).getText().toString());
        ScannerView camera = scanner.findViewById(R.id.scanner_view);
        assertTrue(camera.decodeFrame(qr("classid:2001;signid:5;createDate:1765000000000")));
        assertTrue(scanner.isFinishing());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals("", result.getStringExtra("type"));

        int signs = StubServer.store().list("signs").size();
        shadowOf(train).receiveResult(scan, Activity.RESULT_OK, result);
        waitFor(() -> StubServer.store().list("signs").size() == signs + 1);
        assertEquals("2001", StubServer.store().list("signs").get(signs).getString("classId"));
    }

    /** "相册": a picture with a code gives its text (type "A"); one without says so. */
    @Test
    public void albumPicture() throws Exception {
        logIn();
        QrCodeActivity scanner = open(QrCodeActivity.class, new Intent());
        scanner.onActivityResult(188, Activity.RESULT_OK, picked(picture(qr("http://example.com/course/detail/1001"))));
        waitFor(scanner::isFinishing);
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals("http://example.com/course/detail/1001", result.getStringExtra("url"));
        assertEquals("A", result.getStringExtra("type"));
        assertEquals("QrCodeActivity", result.getStringExtra("from"));

        Bitmap blank = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        QrCodeActivity again = open(QrCodeActivity.class, new Intent());
        again.onActivityResult(188, Activity.RESULT_OK, picked(picture(blank)));
        expectToast("未识别到二维码");
    }
}
