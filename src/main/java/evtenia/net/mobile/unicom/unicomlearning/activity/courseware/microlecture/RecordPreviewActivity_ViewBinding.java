/*
 * Binds the record-preview screen's views from a source view into the fields of a
 * RecordPreviewActivity, and sends clicks on four of them to the activity's single onClick method.
 * The constructor does every lookup at once. It keeps a private reference to each clicked view so
 * that unbind can detach that view's listener later. unbind clears the activity's fields and these
 * references, and it can run only once per binding.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.microlecture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.banner.Banner;

/**
 * T is generic so a subclass of RecordPreviewActivity can be bound by the same code; target stays
 * set until unbind clears it.
 */
public class RecordPreviewActivity_ViewBinding<T extends RecordPreviewActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener, even though the activity keeps its
   * own field for the same view.
   */
  private View viewTitleRight;

  private View viewPictureEdit;

  private View viewBack;

  /**
   * play_layout has no field on the activity, so this is the only reference to it that the binding
   * holds.
   */
  private View viewPlayLayout;

  @UiThread
  public RecordPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source or the view has another type, this fails here with the
    // description string in the message, so a layout without any of these ids cannot be bound at
    // all.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", TextView.class);
    viewTitleRight = view;
    // All four listeners forward to the same target.onClick, so the activity must tell the clicked
    // views apart itself, for example by id; the debouncing listener filters rapid repeat clicks
    // before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.picture_edit, "field 'picture_edit' and method 'onClick'");
    target.picture_edit = Utils.castView(view, R.id.picture_edit, "field 'picture_edit'", TextView.class);
    viewPictureEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.playerBtn = Utils.findRequiredViewAsType(source, R.id.app_video_play_p, "field 'playerBtn'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.app_video_seekBar_p, "field 'mSeekBar'", SeekBar.class);
    target.title_et = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'title_et'", EditText.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", EditText.class);
    target.app_video_currentTime_p = Utils.findRequiredViewAsType(source, R.id.app_video_currentTime_p, "field 'app_video_currentTime_p'", TextView.class);
    target.app_video_endTime_p = Utils.findRequiredViewAsType(source, R.id.app_video_endTime_p, "field 'app_video_endTime_p'", TextView.class);
    // Only a listener is attached, and the description names no field, because the activity stores
    // no reference to play_layout.
    view = Utils.findRequiredView(source, R.id.play_layout, "method 'onClick'");
    viewPlayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_right = null;
    target.title_tv = null;
    target.picture_edit = null;
    target.back = null;
    target.banner = null;
    target.playerBtn = null;
    target.mSeekBar = null;
    target.title_et = null;
    target.describe = null;
    target.app_video_currentTime_p = null;
    target.app_video_endTime_p = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewPictureEdit.setOnClickListener(null);
    viewPictureEdit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPlayLayout.setOnClickListener(null);
    viewPlayLayout = null;

    this.target = null;
  }
}
