// Stands in for the camera QR scanner library's (com.mylhyl.zxing.scanner) ScannerView: a plain stand-in, no camera; not served by any registry.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.RGBLuminanceSource;

/**
 * The scanning area. There is no camera here: the view stays dark between onResume and onPause;
 * a frame handed to decodeFrame is decoded by ZXing core and reported to the listener.
 */
public class ScannerView extends FrameLayout {

    private OnScannerCompletionListener listener;
    private boolean scanning;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        scanning = true;
    }

    public void onPause() {
        scanning = false;
    }

    /** Decodes one camera frame while scanning; a QR code found goes to the listener. */
    public boolean decodeFrame(Bitmap frame) {
        if (!scanning || listener == null) {
            return false;
        }
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels))));
            listener.onScannerCompletion(result, ResultParser.parseResult(result), frame);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
