/*
 * Wires MineFragment's layout views into the fragment's fields and sends clicks on five of them to
 * its single onClickView method. The constructor finds each view under the source view and casts
 * it to the field's type. For each clickable view it also keeps the view in its own field, so
 * unbind can detach that view's listener later. unbind clears the fragment's fields and listeners
 * and may run only once, because it nulls target on the first call.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dave.view.FontTextView;
import com.veltevik.intelligentpensionplatform.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the bindings. unbind sets it to null and uses that null to detect a
   * repeated unbind.
   */
  public MineFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners; the fragment's own
   * fields are cleared separately.
   */
  public View viewIvLogout;

  public View viewCivHeader;

  public View viewTvUpdatePwd;

  public View viewTvAddGuardian;

  public View viewTvInfo;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, when the id is absent. So every
    // id looked up here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.iv_logout, "field 'iv_logout' and method 'onClickView'");
    target.iv_logout = Utils.castView(view, R.id.iv_logout, "field 'iv_logout'", ImageView.class);
    viewIvLogout = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the main thread
    // re-enables it, so a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClickView, so the fragment must tell them apart by
        // the view's id.
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_header, "field 'civ_header' and method 'onClickView'");
    target.civ_header = Utils.castView(view, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    viewCivHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Views that need only a field reference use findRequiredViewAsType, which finds and casts in
    // one step and registers no listener.
    target.ftv_sex = Utils.findRequiredViewAsType(source, R.id.ftv_sex, "field 'ftv_sex'", FontTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_pwd, "field 'tv_update_pwd' and method 'onClickView'");
    target.tv_update_pwd = Utils.castView(view, R.id.tv_update_pwd, "field 'tv_update_pwd'", TextView.class);
    viewTvUpdatePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_guardian, "field 'tv_add_guardian' and method 'onClickView'");
    target.tv_add_guardian = Utils.castView(view, R.id.tv_add_guardian, "field 'tv_add_guardian'", TextView.class);
    viewTvAddGuardian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tv_info' and method 'onClickView'");
    target.tv_info = Utils.castView(view, R.id.tv_info, "field 'tv_info'", TextView.class);
    viewTvInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method null this.target before clearing anything, so a second call
    // reaches the exception instead of clearing again.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is being torn
    // down.
    target.iv_logout = null;
    target.civ_header = null;
    target.ftv_sex = null;
    target.tv_name = null;
    target.tv_update_pwd = null;
    target.tv_add_guardian = null;
    target.tv_info = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // Each kept view has its listener removed first, because those anonymous listeners hold the
    // fragment; each field is then nulled.
    viewIvLogout.setOnClickListener(null);
    viewIvLogout = null;
    viewCivHeader.setOnClickListener(null);
    viewCivHeader = null;
    viewTvUpdatePwd.setOnClickListener(null);
    viewTvUpdatePwd = null;
    viewTvAddGuardian.setOnClickListener(null);
    viewTvAddGuardian = null;
    viewTvInfo.setOnClickListener(null);
    viewTvInfo = null;
  }
}
