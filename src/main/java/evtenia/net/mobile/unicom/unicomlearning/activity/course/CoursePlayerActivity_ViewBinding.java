/*
 * Looks up every view the course player screen needs inside a root view and stores each one in a
 * field of the target activity, then undoes all of that on unbind. The constructor resolves each
 * view id and casts it to the field's type. One view also gets a click listener that forwards to
 * the activity's onClick. unbind clears every field it set, detaches that listener and drops the
 * target, so it can succeed only once per binding. The call order is construct, use the activity's
 * fields, then unbind.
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
 * Typed on T rather than on CoursePlayerActivity itself, so the binding can be built for that
 * activity or any subclass while writing the same fields.
 */
public class CoursePlayerActivity_ViewBinding<T extends CoursePlayerActivity> implements Unbinder {
  /**
   * The activity whose fields this binding fills. It stays set until unbind, and a null value is
   * how a second unbind call is detected.
   */
  protected T target;

  /**
   * The only view that gets a listener here. It is kept so unbind can remove that listener,
   * because the anonymous listener holds a reference to the target.
   */
  private View activityFinishView;

  /**
   * Must run on the UI thread because it touches views and sets a listener. source is the root
   * searched for each id. If any id below is missing from it or has a different widget type, the
   * lookup throws IllegalStateException. The constructor then stops partway, with the earlier
   * fields already assigned.
   */
  @UiThread
  public CoursePlayerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted string only describes the field in the exception message when the lookup fails;
    // it does not affect which view is found.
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
    // Found as a plain View and cast separately, so the same reference can be stored in the field
    // and also given the click listener below. The description names both uses for the error
    // message.
    View view = Utils.findRequiredView(source, R.id.activity_finish, "field 'activity_finish' and method 'onClick'");
    target.activity_finish = Utils.castView(view, R.id.activity_finish, "field 'activity_finish'", ImageView.class);
    activityFinishView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted after the first
    // click has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the target captured from the constructor parameter rather than this.target, so it
        // still reaches the activity after unbind nulls the field. Removing the listener in unbind
        // is what stops these calls.
        target.onClick(v);
      }
    });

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
    // Stored as a plain View with no cast, so any widget type under this id is accepted.
    target.navbarView = Utils.findRequiredView(source, R.id.navbar_view, "field 'navbarView'");
    target.appVideoBox = Utils.findRequiredViewAsType(source, R.id.app_video_box, "field 'appVideoBox'", RelativeLayout.class);
    target.watermark = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the activity's references to the view tree, so those views can
    // be collected even if the activity object lives on. Any field read after this point is null.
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

    // Without this, the anonymous listener would keep calling target.onClick on later taps and
    // keep the activity reachable from the view.
    activityFinishView.setOnClickListener(null);
    activityFinishView = null;

    // Cleared last, after all fields and the listener, so the guard above only sees a finished
    // unbind.
    this.target = null;
  }
}
