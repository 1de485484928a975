/*
 * One page of a document: reports its width, height and decoding state, renders the area in
 * pageSliceBounds into a bitmap of the requested size, and is released by recycle.
 */
package evtenia.net.mls.pdf.poqop.document.codec;

import android.graphics.Bitmap;
import android.graphics.RectF;

public interface CodecPage{
    public int getWidth();

    public int getHeight();

    public boolean isDecoding();

    public Bitmap renderBitmap(int width, int height, RectF pageSliceBounds);

    public void recycle();

    public void waitForDecode();
}
