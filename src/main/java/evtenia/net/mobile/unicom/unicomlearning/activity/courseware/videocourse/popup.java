/*
 * Full-screen PopupWindow offering photo, video and cancel options, inflated from video_option. On
 * show, the root layout slides in with up_in; on dismiss, it plays down_out before the window is
 * really closed. Photo and video taps are reported to the ItemClickListener as type 0 and type 1.
 * The isDismissing flag ignores further dismiss requests while the closing animation runs.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class popup extends PopupWindow implements View.OnClickListener {

    private LinearLayout rootLayout;
    private FrameLayout contentFrame;
    private TextView videoTv, photoTv, cancelTv;
    /**
     * When no listener is set, photo and video taps report nothing and only reach the animated
     * dismiss().
     */
    private popup.ItemClickListener listener;
    private Animation showAnimation;
    private Animation dismissAnimation;
    /**
     * Set true when the closing animation starts and reset at its end or on the next show; while
     * it is true, dismiss() returns at once.
     */
    private boolean isDismissing = false;

    public popup(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.video_option, null);
        //宽度，高度
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //菜单背景色
        ColorDrawable colorDrawable = new ColorDrawable();
        // On older platform versions, PopupWindow only closes on an outside touch or the back key
        // when it has a background, hence the empty ColorDrawable.
        setBackgroundDrawable(colorDrawable);
        //其他位置点击是否会消失
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);

        setContentView(contentView);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.up_in);
        dismissAnimation = AnimationUtils.loadAnimation(context, R.anim.down_out);
        rootLayout = ((LinearLayout) contentView.findViewById(R.id.ll_root));
        contentFrame = ((FrameLayout) contentView.findViewById(R.id.fl_content));
        photoTv = ((TextView) contentView.findViewById(R.id.picture_tv_photo));
        cancelTv = ((TextView) contentView.findViewById(R.id.picture_tv_cancel));
        videoTv = ((TextView) contentView.findViewById(R.id.picture_tv_video));
        videoTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        photoTv.setOnClickListener(this);
        // Taps on the frame around the menu go to onClick, match no option id and fall through to
        // dismiss().
        contentFrame.setOnClickListener(this);
    }

    /*
    重写showAsDropDown 方法
     */
    @Override
    public void showAsDropDown(View anchor) {
        try {
            // From N on, the position below the anchor is computed by hand. For example, an anchor
            // at screen (0, 120) with height 56 puts the window at x 0, y 176.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0适配
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
            } else {
                showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
            // Cleared on each show so that a dismiss() left pending from an earlier close does not
            // block the next one.
            isDismissing = false;
            rootLayout.startAnimation(showAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void dismiss() {
        // A second request during the closing animation is dropped.
        if (isDismissing) {
            return;
        }
        isDismissing = true;
        rootLayout.startAnimation(dismissAnimation);

        dismiss();
        // The window is removed in onAnimationEnd through the superclass dismiss, which bypasses
        // this override and its flag check.
        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isDismissing = false;
                // On Jelly Bean and earlier, the close is posted to a handler rather than run
                // inside the animation callback.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    dismissDelayed();
                } else {
                    popup.super.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 通过Handler延后关闭弹窗
     */
    private void dismissDelayed() {
        // The new Handler uses the looper of the calling thread, so the posted close runs after
        // the current animation callback returns.
        Handler dismiss_handler = new Handler();
        dismiss_handler.post(new Runnable() {
            @Override
            public void run() {
                popup.super.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The photo option maps to type 0 and the video option to type 1.
        if (id == R.id.picture_tv_photo) {
            if (listener != null) {
                listener.onItemClick(0);
                // With a listener set, photo and video taps also close the window at once through
                // the superclass dismiss, skipping the animation; every tap still ends in
                // dismiss() below.
                super.dismiss();
            }
        }
        if (id == R.id.picture_tv_video) {
            if (listener != null) {
                listener.onItemClick(1);
                super.dismiss();
            }
        }
        dismiss();

    }


    /**
     * Receives type 0 for photo and 1 for video.
     */
    public interface ItemClickListener {
        void onItemClick(int type);
    }

    public void setOnItemClickListener(popup.ItemClickListener listener) {
        this.listener = listener;
    }
}
