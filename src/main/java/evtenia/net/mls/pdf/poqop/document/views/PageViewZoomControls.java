/*
 * Horizontal bar, aligned to the bottom, that holds a ZoomRoll for the given zoom model. Each
 * toggle switches it between visible and gone while sliding it vertically over 500 ms.
 */
package evtenia.net.mls.pdf.poqop.document.views;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import evtenia.net.mls.pdf.poqop.document.events.BringUpZoomControlsListener;
import evtenia.net.mls.pdf.poqop.document.models.ZoomModel;

public class PageViewZoomControls extends LinearLayout implements BringUpZoomControlsListener {

    public PageViewZoomControls(Context context, ZoomModel zoomModel) {
        super(context);

        // This runs before layout, when getWidth() is 0, so the first slide starts and ends at
        // offset 0.
        show();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);

        ZoomRoll zoomRoll = new ZoomRoll(context, zoomModel);
        addView(zoomRoll);
    }

    /**
     * Returning false means the layout itself never consumes a touch, so touches go on to views
     * below it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void toggleZoomControls() {
        if (getVisibility() == VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    private void show() {
        fade(VISIBLE, getWidth(), 0);
    }

    private void hide() {
        fade(GONE, 0, getWidth());
    }

    /**
     * Visibility is set right after the animation starts. The offset uses the view's width: show
     * moves up from width pixels below into place, and hide moves down by the same amount.
     */
    private void fade(int visibility, float startY, float endY) {
        Animation animation = new TranslateAnimation(0, 0, startY, endY);
        animation.setDuration(500);
        startAnimation(animation);
        setVisibility(visibility);
    }

}
