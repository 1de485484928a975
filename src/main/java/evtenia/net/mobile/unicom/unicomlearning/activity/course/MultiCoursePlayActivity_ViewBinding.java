/*
 * Binds every widget of the course video player layout to fields of a MultiCoursePlayActivity
 * through the ButterKnife library, and clears them again. The constructor looks each view up by
 * resource id in the given root view, casts it to the field's type and stores it on the target.
 * Only the activity_finish view also gets a click listener, which forwards to the target's
 * onClick. The two calls run in order: construct once to bind, then call unbind exactly once to
 * drop all view references and that listener.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dou361.ijkplayer.widget.IjkVideoView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

/**
 * The type parameter lets a binding for a subclass of MultiCoursePlayActivity reuse these
 * assignments, since every field is written through target.
 */
public class MultiCoursePlayActivity_ViewBinding<T extends MultiCoursePlayActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener later; the other views need no handle
   * because nothing is registered on them.
   */
  private View activityFinishView;

  /**
   * Precondition: source must contain every id listed below, each of the expected widget type. A
   * missing id or a wrong type makes the lookup throw, so binding either completes or fails
   * partway with the target partly filled.
   */
  @UiThread
  public MultiCoursePlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another class. The quoted text names the field, so the error message points to the right
    // field.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.ivTrumb = Utils.findRequiredViewAsType(source, R.id.iv_trumb, "field 'ivTrumb'", ImageView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.appVideoStatusText = Utils.findRequiredViewAsType(source, R.id.app_video_status_text, "field 'appVideoStatusText'", TextView.class);
    target.appVideoReplayIcon = Utils.findRequiredViewAsType(source, R.id.app_video_replay_icon, "field 'appVideoReplayIcon'", ImageView.class);
    target.appVideoReplay = Utils.findRequiredViewAsType(source, R.id.app_video_replay, "field 'appVideoReplay'", LinearLayout.class);
    target.appVideoNetTieIcon = Utils.findRequiredViewAsType(source, R.id.app_video_netTie_icon, "field 'appVideoNetTieIcon'", TextView.class);
    target.appVideoNetTie = Utils.findRequiredViewAsType(source, R.id.app_video_netTie, "field 'appVideoNetTie'", LinearLayout.class);
    target.appVideoSpeed = Utils.findRequiredViewAsType(source, R.id.app_video_speed, "field 'appVideoSpeed'", TextView.class);
    target.appVideoLoading = Utils.findRequiredViewAsType(source, R.id.app_video_loading, "field 'appVideoLoading'", LinearLayout.class);
    target.appVideoVolumeIcon = Utils.findRequiredViewAsType(source, R.id.app_video_volume_icon, "field 'appVideoVolumeIcon'", ImageView.class);
    target.appVideoVolume = Utils.findRequiredViewAsType(source, R.id.app_video_volume, "field 'appVideoVolume'", TextView.class);
    target.appVideoVolumeBox = Utils.findRequiredViewAsType(source, R.id.app_video_volume_box, "field 'appVideoVolumeBox'", LinearLayout.class);
    target.appVideoBrightnessIcon = Utils.findRequiredViewAsType(source, R.id.app_video_brightness_icon, "field 'appVideoBrightnessIcon'", ImageView.class);
    target.appVideoBrightness = Utils.findRequiredViewAsType(source, R.id.app_video_brightness, "field 'appVideoBrightness'", TextView.class);
    target.appVideoBrightnessBox = Utils.findRequiredViewAsType(source, R.id.app_video_brightness_box, "field 'appVideoBrightnessBox'", LinearLayout.class);
    target.appVideoFastForward = Utils.findRequiredViewAsType(source, R.id.app_video_fastForward, "field 'appVideoFastForward'", TextView.class);
    target.appVideoFastForwardTarget = Utils.findRequiredViewAsType(source, R.id.app_video_fastForward_target, "field 'appVideoFastForwardTarget'", TextView.class);
    target.appVideoFastForwardAll = Utils.findRequiredViewAsType(source, R.id.app_video_fastForward_all, "field 'appVideoFastForwardAll'", TextView.class);
    target.appVideoFastForwardBox = Utils.findRequiredViewAsType(source, R.id.app_video_fastForward_box, "field 'appVideoFastForwardBox'", LinearLayout.class);
    target.appVideoCenterBox = Utils.findRequiredViewAsType(source, R.id.app_video_center_box, "field 'appVideoCenterBox'", FrameLayout.class);
    target.appVideoFinish = Utils.findRequiredViewAsType(source, R.id.app_video_finish, "field 'appVideoFinish'", ImageView.class);
    // Looked up as a plain View first, unlike the other fields, because this reference is also
    // needed to register the click listener and to remove it in unbind. The description mentions
    // both the field and the method, so a missing view is reported for both uses.
    view = Utils.findRequiredView(source, R.id.activity_finish, "field 'activity_finish' and method 'onClick'");
    // castView checks the type on the view already found, so the layout is searched only once for
    // this id.
    target.activity_finish = Utils.castView(view, R.id.activity_finish, "field 'activity_finish'", ImageView.class);
    // Saving the view here is what allows unbind to clear its listener even after
    // target.activity_finish has been set to null.
    activityFinishView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread resets its enabled
    // flag. As a result, a fast double tap on the finish button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through unchanged, so the activity's onClick can tell this
        // button apart by its id.
        target.onClick(clickedView);
      }
    });
    // Binding resumes after the listener setup; the order of these lookups has no effect beyond
    // where a failure stops.
    target.appVideoTitle = Utils.findRequiredViewAsType(source, R.id.app_video_title, "field 'appVideoTitle'", TextView.class);
    target.appVideoMenu = Utils.findRequiredViewAsType(source, R.id.app_video_menu, "field 'appVideoMenu'", ImageView.class);
    target.appVideoTopBox = Utils.findRequiredViewAsType(source, R.id.app_video_top_box, "field 'appVideoTopBox'", LinearLayout.class);
    target.appVideoSeekBar = Utils.findRequiredViewAsType(source, R.id.app_video_seekBar, "field 'appVideoSeekBar'", SeekBar.class);
    target.appVideoCurrentTime = Utils.findRequiredViewAsType(source, R.id.app_video_currentTime, "field 'appVideoCurrentTime'", TextView.class);
    target.appVideo = Utils.findRequiredViewAsType(source, R.id.app_video_, "field 'appVideo'", TextView.class);
    target.appVideoEndTime = Utils.findRequiredViewAsType(source, R.id.app_video_endTime, "field 'appVideoEndTime'", TextView.class);
    target.appVideoProcessPanl = Utils.findRequiredViewAsType(source, R.id.app_video_process_panl, "field 'appVideoProcessPanl'", LinearLayout.class);
    target.appVideoLeft = Utils.findRequiredViewAsType(source, R.id.app_video_left, "field 'appVideoLeft'", ImageView.class);
    target.appVideoPlay = Utils.findRequiredViewAsType(source, R.id.app_video_play, "field 'appVideoPlay'", ImageView.class);
    target.appVideoRight = Utils.findRequiredViewAsType(source, R.id.app_video_right, "field 'appVideoRight'", ImageView.class);
    target.ijkIvRotation = Utils.findRequiredViewAsType(source, R.id.ijk_iv_rotation, "field 'ijkIvRotation'", ImageView.class);
    target.appVideoFullscreen = Utils.findRequiredViewAsType(source, R.id.app_video_fullscreen, "field 'appVideoFullscreen'", ImageView.class);
    target.appVideoBottomBox = Utils.findRequiredViewAsType(source, R.id.app_video_bottom_box, "field 'appVideoBottomBox'", LinearLayout.class);
    // The fields ending in P are a second set of play, seek, time and fullscreen controls bound
    // from separate ids. Both sets are filled at once, so the activity can switch between them
    // without looking anything up again.
    target.appVideoPlayP = Utils.findRequiredViewAsType(source, R.id.app_video_play_p, "field 'appVideoPlayP'", ImageView.class);
    target.appVideoSeekBarP = Utils.findRequiredViewAsType(source, R.id.app_video_seekBar_p, "field 'appVideoSeekBarP'", SeekBar.class);
    target.appVideoCurrentTimeP = Utils.findRequiredViewAsType(source, R.id.app_video_currentTime_p, "field 'appVideoCurrentTimeP'", TextView.class);
    target.appVideoEndTimeP = Utils.findRequiredViewAsType(source, R.id.app_video_endTime_p, "field 'appVideoEndTimeP'", TextView.class);
    target.appVideoFullscreenP = Utils.findRequiredViewAsType(source, R.id.app_video_fullscreen_p, "field 'appVideoFullscreenP'", ImageView.class);
    target.appVideoBottomBoxP = Utils.findRequiredViewAsType(source, R.id.app_video_bottom_box_p, "field 'appVideoBottomBoxP'", LinearLayout.class);
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
    target.catalogRecycler = Utils.findRequiredViewAsType(source, R.id.catalog_recycler, "field 'catalogRecycler'", MyLRecyclerView.class);
    target.simplePlayerVolumeController = Utils.findRequiredViewAsType(source, R.id.simple_player_volume_controller, "field 'simplePlayerVolumeController'", SeekBar.class);
    target.simplePlayerVolumeControllerContainer = Utils.findRequiredViewAsType(source, R.id.simple_player_volume_controller_container, "field 'simplePlayerVolumeControllerContainer'", LinearLayout.class);
    target.simplePlayerBrightnessController = Utils.findRequiredViewAsType(source, R.id.simple_player_brightness_controller, "field 'simplePlayerBrightnessController'", SeekBar.class);
    target.simplePlayerBrightnessControllerContainer = Utils.findRequiredViewAsType(source, R.id.simple_player_brightness_controller_container, "field 'simplePlayerBrightnessControllerContainer'", LinearLayout.class);
    target.simplePlayerSettingsContainer = Utils.findRequiredViewAsType(source, R.id.simple_player_settings_container, "field 'simplePlayerSettingsContainer'", LinearLayout.class);
    target.simplePlayerSelectStreamsList = Utils.findRequiredViewAsType(source, R.id.simple_player_select_streams_list, "field 'simplePlayerSelectStreamsList'", ListView.class);
    target.simplePlayerSelectStreamContainer = Utils.findRequiredViewAsType(source, R.id.simple_player_select_stream_container, "field 'simplePlayerSelectStreamContainer'", LinearLayout.class);
    target.bottom_left_layout = Utils.findRequiredViewAsType(source, R.id.bottom_left_layout, "field 'bottom_left_layout'", LinearLayout.class);
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playIcon'", ImageView.class);
    // Bound without a type argument, so any View subclass at this id is accepted and no cast check
    // applies.
    target.navbarView = Utils.findRequiredView(source, R.id.navbar_view, "field 'navbarView'");
    target.appVideoBox = Utils.findRequiredViewAsType(source, R.id.app_video_box, "field 'appVideoBox'", RelativeLayout.class);
    target.watermark = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call: the first unbind sets target to null at the end, so a repeated
    // call fails here instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field assigned in the constructor is reset here, so after unbind the activity holds no
    // references into the old view tree. Activity code that reads these fields afterwards gets
    // null.
    target.videoView = null;
    target.ivTrumb = null;
    target.llBg = null;
    target.appVideoStatusText = null;
    target.appVideoReplayIcon = null;
    target.appVideoReplay = null;
    target.appVideoNetTieIcon = null;
    target.appVideoNetTie = null;
    target.appVideoSpeed = null;
    target.appVideoLoading = null;
    target.appVideoVolumeIcon = null;
    target.appVideoVolume = null;
    target.appVideoVolumeBox = null;
    target.appVideoBrightnessIcon = null;
    target.appVideoBrightness = null;
    target.appVideoBrightnessBox = null;
    target.appVideoFastForward = null;
    target.appVideoFastForwardTarget = null;
    target.appVideoFastForwardAll = null;
    target.appVideoFastForwardBox = null;
    target.appVideoCenterBox = null;
    target.appVideoFinish = null;
    target.activity_finish = null;
    target.appVideoTitle = null;
    target.appVideoMenu = null;
    target.appVideoTopBox = null;
    target.appVideoSeekBar = null;
    target.appVideoCurrentTime = null;
    target.appVideo = null;
    target.appVideoEndTime = null;
    target.appVideoProcessPanl = null;
    target.appVideoLeft = null;
    target.appVideoPlay = null;
    target.appVideoRight = null;
    target.ijkIvRotation = null;
    target.appVideoFullscreen = null;
    target.appVideoBottomBox = null;
    target.appVideoPlayP = null;
    target.appVideoSeekBarP = null;
    target.appVideoCurrentTimeP = null;
    target.appVideoEndTimeP = null;
    target.appVideoFullscreenP = null;
    target.appVideoBottomBoxP = null;
    target.llBottomBar = null;
    target.catalogRecycler = null;
    target.simplePlayerVolumeController = null;
    target.simplePlayerVolumeControllerContainer = null;
    target.simplePlayerBrightnessController = null;
    target.simplePlayerBrightnessControllerContainer = null;
    target.simplePlayerSettingsContainer = null;
    target.simplePlayerSelectStreamsList = null;
    target.simplePlayerSelectStreamContainer = null;
    target.bottom_left_layout = null;
    target.playIcon = null;
    target.navbarView = null;
    target.appVideoBox = null;
    target.watermark = null;

    // The anonymous listener captures target, so leaving it on the view would keep the activity
    // reachable through the view. This has to run before activityFinishView is cleared on the next
    // line.
    activityFinishView.setOnClickListener(null);
    activityFinishView = null;

    // Marks the binding as finished; from here on only the exception at the top of this method can
    // be reached.
    this.target = null;
  }
}
