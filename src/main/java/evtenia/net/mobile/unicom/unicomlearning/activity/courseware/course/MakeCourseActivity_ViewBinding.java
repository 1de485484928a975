/*
 * Binds the course-creation screen's views to fields of the target activity and sends clicks from
 * five views to its onClick(View) method. Four of the clickable views are also stored on the
 * target, while the back control is kept only in goBackView. The constructor must succeed before
 * unbind is called, and unbind may be called once. It nulls the eight view fields, detaches every
 * listener it added and finally drops the target.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class MakeCourseActivity_ViewBinding<T extends MakeCourseActivity> implements Unbinder {
  protected T target;

  private View detailCategoryView;

  private View rightTvView;

  private View goBackView;

  private View detailTagView;

  private View courseImgView;

  @UiThread
  public MakeCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // findRequiredView and castView are split so the same untyped view can receive the listener
    // and also be checked as a TextView. The quoted text names both field and method for the
    // failure message.
    view = Utils.findRequiredView(source, R.id.detail_category_tv, "field 'detail_category_tv' and method 'onClick'");
    target.detail_category_tv = Utils.castView(view, R.id.detail_category_tv, "field 'detail_category_tv'", TextView.class);
    detailCategoryView = view;
    // Each listener forwards the clicked view, so onClick must branch on its id; debouncing drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain field bindings throw if the id is absent or the view is not the stated type.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.course_img, "field 'course_img' and method 'onClick'");
    target.course_img = Utils.castView(view, R.id.course_img, "field 'course_img'", ImageView.class);
    courseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.introduce_et = Utils.findRequiredViewAsType(source, R.id.introduce_et, "field 'introduce_et'", EditText.class);
    target.title_et = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'title_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.detail_tag_tv, "field 'detailTagTv' and method 'onClick'");
    target.detailTagTv = Utils.castView(view, R.id.detail_tag_tv, "field 'detailTagTv'", TextView.class);
    detailTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back is bound for its click only, so the target holds no field for it.
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.detail_category_tv = null;
    target.rightTv = null;
    target.mainLayout = null;
    target.course_img = null;
    target.introduce_et = null;
    target.title_et = null;
    target.detailTagTv = null;

    // Detaching the listeners means no click on these views can reach onClick once the target's
    // views are gone.
    detailCategoryView.setOnClickListener(null);
    detailCategoryView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    courseImgView.setOnClickListener(null);
    courseImgView = null;
    detailTagView.setOnClickListener(null);
    detailTagView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;

    // Releasing the target last leaves this binding with no reference to the activity.
    this.target = null;
  }
}
