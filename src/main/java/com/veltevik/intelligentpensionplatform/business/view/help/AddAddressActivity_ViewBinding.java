/*
 * Connects AddAddressActivity's layout to its fields and click handlers. The constructor looks up
 * seven views into the activity's fields. btn_delete_address serves as both a field and a click
 * target. Debouncing listeners on the delete, save and choose-address views all forward to
 * onClickView. The three clicked views are kept here so that unbind can detach their listeners.
 * unbind nulls the target first, so a second call throws. It then clears the seven fields and the
 * three listeners before the base class unbinds.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;
import com.kyleduo.switchbutton.SwitchButton;

public class AddAddressActivity_ViewBinding extends TitleActivity_ViewBinding {
  public AddAddressActivity target;

  public View viewDelete;

  public View viewSave;

  public View viewChooseAddress;

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_choose_address = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address_details, "field 'et_address'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_address_sex, "field 'rg_sex'", RadioGroup.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.sb_address_default = Utils.findRequiredViewAsType(source, R.id.sb_address_default, "field 'sb_address_default'", SwitchButton.class);
    View view;
    // Looked up once as a plain View for the listener and then cast, so the same view serves as
    // btn_delete and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_delete_address, "field 'btn_delete' and method 'onClickView'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete_address, "field 'btn_delete'", Button.class);
    viewDelete = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run a delete
    // or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'onClickView'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_address, "method 'onClickView'");
    viewChooseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A non-null target marks an active binding; nulling it first makes a repeated unbind fail at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_choose_address = null;
    target.et_address = null;
    target.et_name = null;
    target.rg_sex = null;
    target.et_phone = null;
    target.sb_address_default = null;
    target.btn_delete = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewChooseAddress.setOnClickListener(null);
    viewChooseAddress = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
