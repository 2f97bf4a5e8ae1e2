/*
 * Binds the subsidy submission screen's layout to its activity. The constructor looks up each
 * required view, stores it in the matching public field of the target, and wires eight clickable
 * views to the target's single onClick(View) handler through debouncing listeners. The clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind is meant to run once after construction: it nulls every field it set, removes the
 * listeners, and then lets the parent binding release the views it bound.
 */
package com.veltevik.intelligentpensionplatform.business.view.subsidy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class SubsidySubmitInfoActivity_ViewBinding extends TitleActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  public SubsidySubmitInfoActivity target;

  /**
   * Views with click listeners are kept here, apart from the target's fields, because several of
   * them (the portrait frame, the submit button and others) are never stored on the activity and
   * unbind still needs them to remove their listeners.
   */
  public View moveInDateView;

  public View clickOneView;

  public View commitView;

  public View checkView;

  public View idCardFrontView;

  public View idCardBackView;

  public View residenceShowView;

  public View promiseView;

  @UiThread
  public SubsidySubmitInfoActivity_ViewBinding(final SubsidySubmitInfoActivity target,
      View source) {
    // The parent binding runs first, so its views are bound before this screen's own views.
    super(target, source);

    this.target = target;

    // Reused for every view that needs both a lookup and a listener.
    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.et_aged_name = Utils.findRequiredViewAsType(source, R.id.et_aged_name, "field 'et_aged_name'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.et_aged_address = Utils.findRequiredViewAsType(source, R.id.et_aged_address, "field 'et_aged_address'", EditText.class);
    target.et_bank_card = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'et_bank_card'", EditText.class);
    target.et_bank_account = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'et_bank_account'", EditText.class);
    target.spinner_bank_name = Utils.findRequiredViewAsType(source, R.id.spinner_bank_name, "field 'spinner_bank_name'", AppCompatSpinner.class);
    target.rg_move_in = Utils.findRequiredViewAsType(source, R.id.rg_move_in, "field 'rg_move_in'", RadioGroup.class);
    target.ll_move_in_data = Utils.findRequiredViewAsType(source, R.id.ll_move_in_data, "field 'll_move_in_data'", LinearLayout.class);
    // The move-in date text is both a field and a click target, so it is found once as a plain
    // View and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_move_in_date, "field 'tv_move_in_date' and method 'onClick'");
    target.tv_move_in_date = Utils.castView(view, R.id.tv_move_in_date, "field 'tv_move_in_date'", TextView.class);
    moveInDateView = view;
    // Every listener forwards to the same onClick(View), which has to tell the views apart by id;
    // the debouncing base class drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.spinner_area_name = Utils.findRequiredViewAsType(source, R.id.spinner_area_name, "field 'spinner_area_name'", AppCompatSpinner.class);
    target.rg_town = Utils.findRequiredViewAsType(source, R.id.rg_town, "field 'rg_town'", RadioGroup.class);
    target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'iv_portrait'", ImageView.class);
    target.tv_upload_portrait = Utils.findRequiredViewAsType(source, R.id.tv_upload_portrait, "field 'tv_upload_portrait'", TextView.class);
    target.iv_id_card_front = Utils.findRequiredViewAsType(source, R.id.iv_id_card_front, "field 'iv_id_card_front'", ImageView.class);
    target.ll_id_card_front = Utils.findRequiredViewAsType(source, R.id.ll_id_card_front, "field 'll_id_card_front'", LinearLayout.class);
    target.iv_id_card_back = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back, "field 'iv_id_card_back'", ImageView.class);
    target.ll_id_card_back = Utils.findRequiredViewAsType(source, R.id.ll_id_card_back, "field 'll_id_card_back'", LinearLayout.class);
    target.iv_residence_book = Utils.findRequiredViewAsType(source, R.id.iv_residence_book, "field 'iv_residence_book'", ImageView.class);
    target.ll_residence_book = Utils.findRequiredViewAsType(source, R.id.ll_residence_book, "field 'll_residence_book'", LinearLayout.class);
    target.iv_residence_book1 = Utils.findRequiredViewAsType(source, R.id.iv_residence_book1, "field 'iv_residence_book1'", ImageView.class);
    target.ll_residence_book1 = Utils.findRequiredViewAsType(source, R.id.ll_residence_book1, "field 'll_residence_book1'", LinearLayout.class);
    target.iv_promise_book = Utils.findRequiredViewAsType(source, R.id.iv_promise_book, "field 'iv_promise_book'", ImageView.class);
    target.ll_promise_book = Utils.findRequiredViewAsType(source, R.id.ll_promise_book, "field 'll_promise_book'", LinearLayout.class);
    target.cb_promise = Utils.findRequiredViewAsType(source, R.id.cb_promise, "field 'cb_promise'", CheckBox.class);
    // The portrait frame only needs a click listener, so no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.fl_portrait, "method 'onClick'");
    clickOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_info, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_residence_book, "method 'onClick'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_id_card_front, "method 'onClick'");
    idCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_id_card_back, "method 'onClick'");
    idCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_residence_book1, "method 'onClick'");
    residenceShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_promise_book, "method 'onClick'");
    promiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    SubsidySubmitInfoActivity target = this.target;
    // A second call fails fast instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be freed even if the activity
    // object outlives it.
    target.et_aged_name = null;
    target.et_idcard = null;
    target.et_phone = null;
    target.rg_sex = null;
    target.et_aged_address = null;
    target.et_bank_card = null;
    target.et_bank_account = null;
    target.spinner_bank_name = null;
    target.rg_move_in = null;
    target.ll_move_in_data = null;
    target.tv_move_in_date = null;
    target.spinner_area_name = null;
    target.rg_town = null;
    target.iv_portrait = null;
    target.tv_upload_portrait = null;
    target.iv_id_card_front = null;
    target.ll_id_card_front = null;
    target.iv_id_card_back = null;
    target.ll_id_card_back = null;
    target.iv_residence_book = null;
    target.ll_residence_book = null;
    target.iv_residence_book1 = null;
    target.ll_residence_book1 = null;
    target.iv_promise_book = null;
    target.ll_promise_book = null;
    target.cb_promise = null;

    // Each anonymous listener captures the activity, so removing it breaks the reference from view
    // to activity; these fields are non-null here because the constructor either set all of them
    // or threw.
    moveInDateView.setOnClickListener(null);
    moveInDateView = null;
    clickOneView.setOnClickListener(null);
    clickOneView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    idCardFrontView.setOnClickListener(null);
    idCardFrontView = null;
    idCardBackView.setOnClickListener(null);
    idCardBackView = null;
    residenceShowView.setOnClickListener(null);
    residenceShowView = null;
    promiseView.setOnClickListener(null);
    promiseView = null;

    // The parent unbind is called last, the reverse of the constructor, which bound the parent's
    // views first.
    super.unbind();
  }
}
