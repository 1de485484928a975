/*
 * Decoder entry point: takes a ContentResolver, opens a file name as a CodecDocument, and is
 * released by recycle.
 */
package evtenia.net.mls.pdf.poqop.document.codec;

import android.content.ContentResolver;

public interface CodecContext {
    public void setContentResolver(ContentResolver res);
    
    public CodecDocument openDocument(final String fileName);

    public void recycle();
}
