/*
 * Binds the form views of a TrainMyCaseAddActivity, from text inputs and radio groups to the two
 * upload recyclers, into activity fields and forwards debounced taps on seven views to its
 * onClick(View). The category name and image views are both stored in the activity and clickable.
 * The go-back, confirm, end-date and two upload views are clickable only, so their private fields
 * exist just for unbind. unbind nulls the nineteen activity fields, detaches all seven listeners,
 * then clears target, and it throws if called again.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class TrainMyCaseAddActivity_ViewBinding<T extends TrainMyCaseAddActivity> implements Unbinder {
  protected T target;

  private View viewCategoryName;

  private View viewImg;

  private View viewGoBack;

  private View viewConfirmBtn;

  private View viewEndDateLyt;

  private View viewUploadBtn;

  private View viewUploadDocumentBtn;

  @UiThread
  public TrainMyCaseAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // For a view that is both a field and a click target, findRequiredView fetches it once,
    // castView checks that it is a TextView, and the same instance gets the listener; a wrong type
    // throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.categoryName, "field 'categoryName' and method 'onClick'");
    target.categoryName = Utils.castView(view, R.id.categoryName, "field 'categoryName'", TextView.class);
    viewCategoryName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A missing id among these lookups stops binding with IllegalStateException, leaving only the
    // earlier fields set.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.userObject = Utils.findRequiredViewAsType(source, R.id.userObject, "field 'userObject'", EditText.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", EditText.class);
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
    // The view with id end_date is stored as endTimeTv, while the clickable end_date_lyt is bound
    // separately below without a field.
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endTimeTv'", TextView.class);
    target.sourceRadioGroup = Utils.findRequiredViewAsType(source, R.id.source_radio_group, "field 'sourceRadioGroup'", RadioGroup.class);
    target.themeRadioGroup = Utils.findRequiredViewAsType(source, R.id.theme_radio_group, "field 'themeRadioGroup'", RadioGroup.class);
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TextView.class);
    target.sourceTitle = Utils.findRequiredViewAsType(source, R.id.source_title, "field 'sourceTitle'", TextView.class);
    target.themeTitle = Utils.findRequiredViewAsType(source, R.id.theme_title, "field 'themeTitle'", TextView.class);
    target.categoryNameTitle = Utils.findRequiredViewAsType(source, R.id.categoryName_title, "field 'categoryNameTitle'", TextView.class);
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'contentTitle'", TextView.class);
    // Both upload lists are checked against NestedRecyclerView, so a plain RecyclerView in the
    // layout under these ids would fail the type check.
    target.uploadDataRecycler = Utils.findRequiredViewAsType(source, R.id.upload_data_recycler, "field 'uploadDataRecycler'", NestedRecyclerView.class);
    target.fileDataRecycler = Utils.findRequiredViewAsType(source, R.id.file_data_recycler, "field 'fileDataRecycler'", NestedRecyclerView.class);
    target.documentInfoTv = Utils.findRequiredViewAsType(source, R.id.document_info_tv, "field 'documentInfoTv'", TextView.class);
    // The five views from here on have no activity field; the activity can tell them apart only
    // through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_lyt, "method 'onClick'");
    viewEndDateLyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadBtn, "method 'onClick'");
    viewUploadBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadDocumentBtn, "method 'onClick'");
    viewUploadDocumentBtn = view;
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
    // A null target means the bindings were already cleared. Failing here stops the listener
    // fields below from being used after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.categoryName = null;
    target.img = null;
    target.mainLayout = null;
    target.name = null;
    target.userObject = null;
    target.introduction = null;
    target.keyword = null;
    target.endTimeTv = null;
    target.sourceRadioGroup = null;
    target.themeRadioGroup = null;
    target.nameTitle = null;
    target.sourceTitle = null;
    target.themeTitle = null;
    target.categoryNameTitle = null;
    target.contentTitle = null;
    target.uploadDataRecycler = null;
    target.fileDataRecycler = null;
    target.documentInfoTv = null;

    // Detaching each listener removes the views' path back to the activity, since every anonymous
    // listener captures target.
    viewCategoryName.setOnClickListener(null);
    viewCategoryName = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
    viewEndDateLyt.setOnClickListener(null);
    viewEndDateLyt = null;
    viewUploadBtn.setOnClickListener(null);
    viewUploadBtn = null;
    viewUploadDocumentBtn.setOnClickListener(null);
    viewUploadDocumentBtn = null;

    // Nulled last, after all fields and listeners, so any later unbind fails at the check above.
    this.target = null;
  }
}
