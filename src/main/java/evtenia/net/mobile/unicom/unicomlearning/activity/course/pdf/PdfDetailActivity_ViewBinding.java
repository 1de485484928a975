package evtenia.net.mobile.unicom.unicomlearning.activity.course.pdf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.pdfview.PDFView;

import evtenia.net.mobile.unicom.unicomlearning.R;

//绑定PdfDetailActivity的控件
public class PdfDetailActivity_ViewBinding<T extends PdfDetailActivity> implements Unbinder {

    protected T target;

    @UiThread
    public PdfDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.pdfView = null;
        target.titleText = null;
        this.target = null;
    }
}
