/*
 * Binds Mp3PlayerActivity's view fields and click handlers to an inflated layout in the Butter
 * Knife pattern. The constructor looks up each required view by id, casts it into the target's
 * fields, and sends clicks on iv_play and goBack through DebouncingOnClickListener to
 * target.onClick. unbind undoes all of this and clears target, so it may run only once; a second
 * call throws IllegalStateException.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.mp3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.mp3.AlbumCoverView;


public class Mp3PlayerActivity_ViewBinding<T extends Mp3PlayerActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners attached in the constructor.
     */
    private View playView;
    private View goBackView;

    @UiThread
    public Mp3PlayerActivity_ViewBinding(final T target, View source) {
        this.target = target;
         target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
         target.mAlbumCoverView = Utils.findRequiredViewAsType(source, R.id.album_cover_view, "field 'mAlbumCoverView'", AlbumCoverView.class);
         target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
         target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
         target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
         View playButton;
         // The description string only feeds the error message raised when the id is missing from
         // source.
         playButton = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
         target.ivPlay = Utils.castView(playButton, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        this.playView = playButton;
        // The debouncing wrapper drops a click that arrives while an earlier one is still being
        // handled, so togglePlayback and finish are not fired twice by a double tap.
        playButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View goBackButton;
        goBackButton = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
        this.goBackView = goBackButton;
        goBackButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target being null means unbind already ran, which is the only place it is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

         target.titleText = null;
         target.mAlbumCoverView = null;
         target.tvCurrentTime = null;
         target.sbProgress = null;
         target.tvTotalTime = null;
         target.ivPlay = null;

        playView.setOnClickListener(null);
        playView = null;
        goBackView.setOnClickListener(null);
        goBackView = null;

        this.target = null;
    }
}
