/*
 * Wires MineAboutActivity's fields and click handling to an inflated view tree. The constructor
 * looks up each required view by id and assigns the typed fields on the target. It then attaches a
 * debouncing listener to four rows, and each listener forwards to target.onClick. The clickable
 * views are kept in fields so that unbind can detach their listeners later. Binding runs on the UI
 * thread, and unbind works only once, because a second call throws.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dave.view.FontTextView;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class MineAboutActivity_ViewBinding extends TitleActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  public MineAboutActivity target;

  public View checkUpdateView;

  public View firstAgreementView;

  public View secondAgreementView;

  public View thirdAgreementView;

  @UiThread
  public MineAboutActivity_ViewBinding(MineAboutActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's required lookups throw if the id is absent or the view has another type, and
    // the quoted text names the member in that error.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    View view;
    // This row is both a field and a click target, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onClick'");
    target.rlCheckUpdate = Utils.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'", RelativeLayout.class);
    checkUpdateView = view;
    // A debouncing listener collapses rapid repeat taps into one call of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLatestVersion = Utils.findRequiredViewAsType(source, R.id.tv_latest_version, "field 'tvLatestVersion'", TextView.class);
    target.ftvCheckUpdate = Utils.findRequiredViewAsType(source, R.id.ftv_check_update, "field 'ftvCheckUpdate'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_protocol, "method 'onClick'");
    firstAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    secondAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is only a click target, and it reaches the same onClick as the others.
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onClick'");
    thirdAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineAboutActivity target = this.target;
    // Reading target into a local and nulling the field first means any later call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;
    target.rlCheckUpdate = null;
    target.tvLatestVersion = null;
    target.ftvCheckUpdate = null;

    // The anonymous listeners capture the activity, so they are removed to let the views stop
    // referencing it.
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    firstAgreementView.setOnClickListener(null);
    firstAgreementView = null;
    secondAgreementView.setOnClickListener(null);
    secondAgreementView = null;
    thirdAgreementView.setOnClickListener(null);
    thirdAgreementView = null;

    // The parent binding releases its own views after this class has released the views it added.
    super.unbind();
  }
}
