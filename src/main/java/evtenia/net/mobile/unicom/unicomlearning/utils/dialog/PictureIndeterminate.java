/*
 * Declares a single setter that takes a float animation speed, for implementers to apply.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.dialog;

public interface PictureIndeterminate {

    //设置动画速度
    void setAnimationSpeed(float speed);
}
