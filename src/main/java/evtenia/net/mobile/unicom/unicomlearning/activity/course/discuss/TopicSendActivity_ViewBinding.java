package evtenia.net.mobile.unicom.unicomlearning.activity.course.discuss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

//绑定TopicSendActivity的控件和点击事件
public class TopicSendActivity_ViewBinding<T extends TopicSendActivity> implements Unbinder {

    protected T target;

    private View[] clickViews;

    @UiThread
    public TopicSendActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.boardName = Utils.findRequiredViewAsType(source, R.id.board_name, "field 'boardName'", TextView.class);
        target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
        clickViews = new View[] {
                Utils.findRequiredView(source, R.id.goBack, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.select_board_lyt, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.send_btn, "method 'onClick'")};
        for (View view : clickViews) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleText = null;
        target.boardName = null;
        target.titleEdit = null;
        target.contentEdit = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        this.target = null;
    }
}
