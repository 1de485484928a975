/*
 * Binds IntroductionFragment's view fields by id from the inflated layout and sends taps on
 * edit_btn to the fragment's onClick through a debouncing listener. unbind reverses this by
 * clearing those fields and removing the listener, and it may run only once.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class IntroductionFragment_ViewBinding<T extends IntroductionFragment> implements Unbinder {
    /**
     * Fragment being bound; it is set to null by unbind, which is how a second unbind call is
     * detected.
     */
    protected T target;

    /**
     * Kept so that unbind can remove the click listener installed on it.
     */
    private View editBtn;

    /**
     * Each findRequired lookup throws, naming the field or method, if the id is missing from the
     * layout or has the wrong view type. The fields are assigned before the edit listener is
     * attached.
     */
    @UiThread
    public IntroductionFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
        target.classification_text = Utils.findRequiredViewAsType(source, R.id.classification_text, "field 'classification_text'", TextView.class);
        target.introduce_text = Utils.findRequiredViewAsType(source, R.id.introduce_text, "field 'introduce_text'", TextView.class);
        target.updata_time = Utils.findRequiredViewAsType(source, R.id.updata_time, "field 'updata_time'", TextView.class);
        target.create_text = Utils.findRequiredViewAsType(source, R.id.create_text, "field 'create_text'", TextView.class);
        target.header_img = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'header_img'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.edit_btn, "method 'onClick'");
        editBtn = view;

        // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not
        // launch the editor twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears the bound views and the edit listener so the fragment no longer holds destroyed
     * views; a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_text = null;
        target.classification_text = null;
        target.introduce_text = null;
        target.updata_time = null;
        target.create_text = null;
        target.header_img = null;
        editBtn.setOnClickListener(null);
        editBtn = null;
    }
}
