package evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import evtenia.net.mobile.unicom.unicomlearning.R;

/**
 * Binds the personal data screen: title, the profile rows and the avatar. Back and the avatar go
 * to onClick.
 */
public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  protected T target;

  private View viewGoBack;

  private View viewInfoHeadImg;

  @UiThread
  public PersonalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.userGroupName = Utils.findRequiredViewAsType(source, R.id.userGroup_name, "field 'userGroupName'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.signatureFile = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signatureFile'", TextView.class);
    target.infoHeadImg = Utils.findRequiredViewAsType(source, R.id.info_head_img, "field 'infoHeadImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_head_img, "method 'onClick'");
    viewInfoHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainLayout = null;
    target.titleText = null;
    target.name = null;
    target.userName = null;
    target.firstName = null;
    target.sex = null;
    target.userGroupName = null;
    target.phoneNumber = null;
    target.email = null;
    target.signatureFile = null;
    target.infoHeadImg = null;

    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewInfoHeadImg.setOnClickListener(null);
    viewInfoHeadImg = null;

    this.target = null;
  }
}
