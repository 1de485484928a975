/*
 * Reads a QR code from the camera or from an album picture and hands its text back to the caller
 * as the activity result. initView asks for camera permission, resumes the scanner once it is
 * granted and finishes if it is refused. The scanner's completion callback and the album path both
 * end in returnResult, which sets RESULT_OK with the text and a source marker and closes the
 * screen. The album path asks for storage permission and opens the picker. onActivityResult then
 * decodes the chosen file on a worker thread through decodeQrFromPath.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.Hashtable;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.PictureHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.picture.PictureResultUtils;

public class QrCodeActivity extends BaseActivity {
    @BindView(R.id.goBack)
    LinearLayout back;
    @BindView(R.id.title_text)
    TextView titleTv;
    @BindView(R.id.scanner_view)
    ScannerView mScannerView;
    @BindView(R.id.right_tv)
    TextView rightTv;


    @Override
    public void initData() {
    }


    @Override
    public void initView() {
        titleTv.setText("二维码");
        // The scanner is resumed again in the grant callback because onResume may already have run
        // before the camera permission existed; on refusal the screen closes because it cannot
        // scan.
        AndPermission.with(activity).runtime().permission(Permission.Group.CAMERA).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> strings) {
                if (mScannerView != null) mScannerView.onResume();
            }

        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> strings) {
                finish();
            }

        }).start();
        initListeners();

        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("相册");
    }

    private void initListeners() {
        //设置扫描结果监听
        mScannerView.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void onScannerCompletion(Result rawResult, ParsedResult bundle, Bitmap barcode) {
                String content = rawResult.getText();
                // An empty type marks a camera scan, while the album path passes "A".
                returnResult(content, "");
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
            }
        });
    }

    @Override
    protected void onResume() {
        // The camera preview follows the activity's visibility: it starts here and stops in
        // onPause.
        mScannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        AndPermission.with(activity).runtime().permission(Permission.Group.STORAGE).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> strings) {
                // The picker's choice comes back through onActivityResult with
                // PictureConfig.CHOOSE_REQUEST.
                PictureHelper.openPickerWithOptions("QrCodeActivity", activity, false, false);
            }

        }).onDenied(new Action<List<String>>() {
            // Refusing storage does nothing, so the camera scanner stays active.
            @Override
            public void onAction(List<String> strings) {

            }

        }).start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {//打开相册
            List<LocalMedia> result = PictureResultUtils.getSelectedMedia(data);
            // Only the first selected picture is decoded.
            LocalMedia media = result.get(0);
            final String localPath = media.getPath();
            LogUtils.log("localPath::" + localPath);
            // Decoding a full image is slow, so it runs off the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Result rs = decodeQrFromPath(localPath);
                    if (rs == null) {
                        // A toast shown from this worker thread needs a Looper, so one is prepared
                        // before the toast and loop() runs after it.
                        Looper.prepare();
                        ToastUtils.showToast("未识别到二维码");
                        Looper.loop();
                    } else {
                        // The string form of a ZXing Result is its decoded text, which is sent
                        // with type "A" for album.
                        returnResult(rs.toString(), "A");
                    }
                }
            }).start();
        }
    }


    /**
     * 识别图片中的码，识别失败返回 null
     */
    protected Result decodeQrFromPath(String imgUrl) {
        // Returns null for a blank path, for a file that cannot be decoded as a bitmap, or when no
        // valid QR code is found; callers treat null as "no code".
        if (CommonUtils.isBlank(imgUrl)) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first decode reads only the image size, so the sample size can be chosen before any
        // pixels are loaded.
        opts.inJustDecodeBounds = true;
        Bitmap sBitmap = BitmapFactory.decodeFile(imgUrl, opts);
        int rawHeight = opts.outHeight;
        opts.inJustDecodeBounds = false;
        // Scales the height toward about 200 pixels. A 1000-pixel-tall picture gives 1000/200 = 5,
        // while a 150-pixel one gives 0, which falls back to 1, meaning full size. BitmapFactory
        // may round the sample size down to a power of two.
        int ratio = (int) (rawHeight / 200f);
        if (ratio > 0) {
            opts.inSampleSize = ratio;
        } else {
            opts.inSampleSize = 1;
        }
        sBitmap = BitmapFactory.decodeFile(imgUrl, opts);
        if (sBitmap == null) {
            return null;
        }
        // RGBLuminanceSource takes packed ARGB ints row by row, so the array holds width × height
        // pixels with the width as stride.
        int[] intArray = new int[sBitmap.getWidth() * sBitmap.getHeight()];
        // copy pixel data from the Bitmap into the 'intArray' array
        sBitmap.getPixels(intArray, 0, sBitmap.getWidth(), 0, 0, sBitmap.getWidth(), sBitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(sBitmap.getWidth(), sBitmap.getHeight(), intArray);
        com.google.zxing.BinaryBitmap bitmap1 = new com.google.zxing.BinaryBitmap(new HybridBinarizer(source));
        com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();
        try {
            // The character-set hint makes byte-mode content decode as UTF-8.
            return reader.decode(bitmap1, hints);
        } catch (NotFoundException e) { // NotFound
            Log.e("hxy", "NotFoundException");
        } catch (com.google.zxing.ChecksumException e) { // ChecksumException
            Log.e("hxy", "ChecksumException");
        } catch (FormatException e) {
            // format
            Log.e("hxy", "FormatException");
        }
        return null;
    }


    /**
     * The text goes under "url" and the source under "from"; the caller reads these extras after
     * RESULT_OK.
     */
    private void returnResult(String text, String type) {
        LogUtils.log("setResultText::" + text);
        Intent intent = new Intent();
        intent.putExtra("url", text);
        intent.putExtra("from", "QrCodeActivity");
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        finish();
    }
}
