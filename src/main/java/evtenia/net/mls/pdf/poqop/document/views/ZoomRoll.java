package evtenia.net.mls.pdf.poqop.document.views;

import android.content.Context;
import android.view.View;

import evtenia.net.mls.pdf.poqop.document.models.ZoomModel;

/**
 * 调节缩放比例的滚动条
 */
public class ZoomRoll extends View {
    private final ZoomModel zoomModel;

    public ZoomRoll(Context context, ZoomModel zoomModel) {
        super(context);
        this.zoomModel = zoomModel;
    }
}
