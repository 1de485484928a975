/*
 * Binding for SplashLoginActivity: the constructor finds the required login_gif view in the source
 * view and assigns it as an ImageView to loginGif. unbind() clears that field and the target, and
 * any later unbind() throws IllegalStateException.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class SplashLoginActivity_ViewBinding<T extends SplashLoginActivity> implements Unbinder
{
  protected T target;

  @UiThread
  public SplashLoginActivity_ViewBinding(T target, View source)
  {
    this.target = target;
    target.loginGif = Utils.findRequiredViewAsType(source, R.id.login_gif, "field 'loginGif'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.loginGif = null;
    this.target = null;
  }
}
