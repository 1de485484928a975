/*
 * Ties MineFragment's layout to its fields and its one click handler through ButterKnife. The
 * constructor fills fourteen target fields. It attaches a debounced listener to sixteen views, and
 * all of them forward to target.onClick, so that method must tell them apart by the view passed
 * in. Eleven of the clickable views are also target fields. Five (logoff, setting, recommend
 * course, weekly task and train assist) are kept only in this binding. unbind clears the listeners
 * and fields in one pass and may run only once.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The constructor sets this and unbind checks it first; it is null once unbind has run.
   */
  protected T target;

  /**
   * These sixteen fields hold each clickable view so unbind can remove its listener, including
   * views the fragment itself never references.
   */
  private View infoHeadImgView;

  private View mineOpenClassView;

  private View mineTrainClassView;

  private View mineExamView;

  private View mineSurveyView;

  private View mineArchivesView;

  private View mineMessageView;

  private View mineCollectionView;

  private View mineLearningMapView;

  private View mineCertificateView;

  private View mineGoldCoinView;

  private View mineLogoffBtnView;

  private View mineSettingView;

  private View mineRecommendCourseView;

  private View mineWeeklyTaskView;

  private View trainAssistView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The first three lookups are display-only views with no listener attached.
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.minePhoneNum = Utils.findRequiredViewAsType(source, R.id.mine_phone_num, "field 'minePhoneNum'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    // info_head_img is the target's field name as it stands. The message string repeats it, so a
    // missing R.id.info_head_img is named in the exception.
    view = Utils.findRequiredView(source, R.id.info_head_img, "field 'info_head_img' and method 'onClick'");
    target.info_head_img = Utils.castView(view, R.id.info_head_img, "field 'info_head_img'", ImageView.class);
    infoHeadImgView = view;
    // Each listener extends DebouncingOnClickListener, so a fast second tap on any bound view does
    // not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_open_class, "field 'mineOpenClass' and method 'onClick'");
    // The menu rows are bound as LinearLayout. If a row's root type in the layout changes, this
    // cast throws when the binding is created.
    target.mineOpenClass = Utils.castView(view, R.id.mine_open_class, "field 'mineOpenClass'", LinearLayout.class);
    mineOpenClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_train_class, "field 'mineTrainClass' and method 'onClick'");
    target.mineTrainClass = Utils.castView(view, R.id.mine_train_class, "field 'mineTrainClass'", LinearLayout.class);
    mineTrainClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_exam, "field 'mineExam' and method 'onClick'");
    target.mineExam = Utils.castView(view, R.id.mine_exam, "field 'mineExam'", LinearLayout.class);
    mineExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_survey, "field 'mineSurvey' and method 'onClick'");
    target.mineSurvey = Utils.castView(view, R.id.mine_survey, "field 'mineSurvey'", LinearLayout.class);
    mineSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_archives, "field 'mineArchives' and method 'onClick'");
    target.mineArchives = Utils.castView(view, R.id.mine_archives, "field 'mineArchives'", LinearLayout.class);
    mineArchivesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_message, "field 'mineMessage' and method 'onClick'");
    target.mineMessage = Utils.castView(view, R.id.mine_message, "field 'mineMessage'", LinearLayout.class);
    mineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection, "field 'mineCollection' and method 'onClick'");
    target.mineCollection = Utils.castView(view, R.id.mine_collection, "field 'mineCollection'", LinearLayout.class);
    mineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_learning_map, "field 'mineLearningMap' and method 'onClick'");
    target.mineLearningMap = Utils.castView(view, R.id.mine_learning_map, "field 'mineLearningMap'", LinearLayout.class);
    mineLearningMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_certificate, "field 'mineCertificate' and method 'onClick'");
    target.mineCertificate = Utils.castView(view, R.id.mine_certificate, "field 'mineCertificate'", LinearLayout.class);
    mineCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mine_gold_coin is the last view with a target field. The lookups after it pass only "method
    // 'onClick'" and keep their view in this class alone.
    view = Utils.findRequiredView(source, R.id.mine_gold_coin, "field 'mineGoldCoin' and method 'onClick'");
    target.mineGoldCoin = Utils.castView(view, R.id.mine_gold_coin, "field 'mineGoldCoin'", LinearLayout.class);
    mineGoldCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Logoff has no field on the fragment, so mineLogoffBtnView is the only reference unbind can
    // use to detach its listener.
    view = Utils.findRequiredView(source, R.id.mine_logoff_btn, "method 'onClick'");
    mineLogoffBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onClick'");
    mineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_recommend_course, "method 'onClick'");
    mineRecommendCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_weekly_task, "method 'onClick'");
    mineWeeklyTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // train_assist is the last required id. All sixteen clickable ids and the three display ids
    // must exist in source, or construction throws.
    view = Utils.findRequiredView(source, R.id.train_assist, "method 'onClick'");
    trainAssistView = view;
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
    // A second unbind throws here rather than failing on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first; the fragment must not use them after unbind.
    target.mineName = null;
    target.minePhoneNum = null;
    target.mainLayout = null;
    target.info_head_img = null;
    target.mineOpenClass = null;
    target.mineTrainClass = null;
    target.mineExam = null;
    target.mineSurvey = null;
    target.mineArchives = null;
    target.mineMessage = null;
    target.mineCollection = null;
    target.mineLearningMap = null;
    target.mineCertificate = null;
    target.mineGoldCoin = null;

    // Each view's listener is set to null before its reference is dropped, so later taps do
    // nothing.
    infoHeadImgView.setOnClickListener(null);
    infoHeadImgView = null;
    mineOpenClassView.setOnClickListener(null);
    mineOpenClassView = null;
    mineTrainClassView.setOnClickListener(null);
    mineTrainClassView = null;
    mineExamView.setOnClickListener(null);
    mineExamView = null;
    mineSurveyView.setOnClickListener(null);
    mineSurveyView = null;
    mineArchivesView.setOnClickListener(null);
    mineArchivesView = null;
    mineMessageView.setOnClickListener(null);
    mineMessageView = null;
    mineCollectionView.setOnClickListener(null);
    mineCollectionView = null;
    mineLearningMapView.setOnClickListener(null);
    mineLearningMapView = null;
    mineCertificateView.setOnClickListener(null);
    mineCertificateView = null;
    mineGoldCoinView.setOnClickListener(null);
    mineGoldCoinView = null;
    // The five views without target fields are released here in the same way.
    mineLogoffBtnView.setOnClickListener(null);
    mineLogoffBtnView = null;
    mineSettingView.setOnClickListener(null);
    mineSettingView = null;
    mineRecommendCourseView.setOnClickListener(null);
    mineRecommendCourseView = null;
    mineWeeklyTaskView.setOnClickListener(null);
    mineWeeklyTaskView = null;
    trainAssistView.setOnClickListener(null);
    trainAssistView = null;

    // Clearing target last arms the guard at the top of unbind for any further call.
    this.target = null;
  }
}
