/*
 * Looks up QrCodeActivity's back control, title, scanner view and right-hand text in the inflated
 * layout and assigns them to its fields. The activity attaches its own listeners in code, so no
 * click handlers are set here. A missing id makes the lookup throw. unbind() clears the fields
 * once and throws if it is called again.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.zxing.scanner.ScannerView;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class QrCodeActivity_ViewBinding<T extends QrCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QrCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'back'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTv'", TextView.class);
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", ScannerView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.titleTv = null;
    target.mScannerView = null;
    target.rightTv = null;

    // Clearing target marks the binding as spent, which is what the null check above detects.
    this.target = null;
  }
}
