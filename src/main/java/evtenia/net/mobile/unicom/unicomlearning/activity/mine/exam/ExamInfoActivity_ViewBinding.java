/*
 * Binds the exam info screen's views to the activity's fields and sends two button clicks to its
 * onClick, then undoes that wiring on request. The constructor looks up each view by id in the
 * given source view, assigns it to the matching field, and attaches click listeners to the back
 * and enter-exam views. unbind must come after the constructor and may run only once: it nulls
 * every view field, detaches both listeners and finally clears target.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import evtenia.net.mobile.unicom.unicomlearning.R;

/**
 * butterKnife自动生成
 **/

public class ExamInfoActivity_ViewBinding<T extends ExamInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View goBackView;

  private View enterExamBtnView;

  @UiThread
  public ExamInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted string names the field or method in the error message thrown when the lookup
    // fails.
    target.titleText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.examCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.examCount, "field 'examCount'", TextView.class);
    target.examSeq = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.examSeq, "field 'examSeq'", TextView.class);
    target.onfocusCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.onfocusCount, "field 'onfocusCount'", TextView.class);
    target.totalScore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'totalScore'", TextView.class);
    target.examTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.examTime, "field 'examTime'", TextView.class);
    target.publicKeyEdit =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.publicKey_edit, "field 'publicKeyEdit'", EditText.class);
    target.publicKeyLayout =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.publicKey_layout, "field 'publicKeyLayout'", LinearLayout.class);
    target.privateKeyEditText =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.privateKey_edit_text, "field 'privateKeyEditText'", EditText.class);
    target.privateKeyLayout =
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.privateKey_layout, "field 'privateKeyLayout'", LinearLayout.class);
    target.examDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.examDesc, "field 'examDesc'", TextView.class);
    target.examTimeTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.examTimeTitle, "field 'examTimeTitle'", TextView.class);
    // One local is reused for both click targets; each is saved to its field before its listener
    // is set, so unbind can reach it.
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    goBackView = view;
    // The debouncing listener ignores clicks that follow too closely, so a quick double tap on a
    // button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view on, and onClick tells the two buttons apart by its
        // id.
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.enter_exam_btn, "method 'onClick'");
    enterExamBtnView = view;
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
    // Copied to a local so the view fields can be cleared through it while the field itself stays
    // set until the end.
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling these fields leaves the activity holding no references to its views.
    target.titleText = null;
    target.title = null;
    target.examCount = null;
    target.examSeq = null;
    target.onfocusCount = null;
    target.totalScore = null;
    target.examTime = null;
    target.publicKeyEdit = null;
    target.publicKeyLayout = null;
    target.privateKeyEditText = null;
    target.privateKeyLayout = null;
    target.examDesc = null;
    target.examTimeTitle = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep the activity alive.
    goBackView.setOnClickListener(null);
    goBackView = null;
    enterExamBtnView.setOnClickListener(null);
    enterExamBtnView = null;

    // Cleared last; this is the marker the null check above tests.
    this.target = null;
  }
}
