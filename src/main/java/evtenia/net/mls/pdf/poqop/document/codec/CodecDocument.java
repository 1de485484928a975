/*
 * Opened document that gives its page count and pages by number, released by recycle.
 */
package evtenia.net.mls.pdf.poqop.document.codec;

public interface CodecDocument {
    public int getPageCount();

    public CodecPage getPage(int pageNum);

    public void recycle();
}
