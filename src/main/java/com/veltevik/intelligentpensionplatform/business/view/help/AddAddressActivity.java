/*
 * Form for creating or editing one delivery address of an elderly person. initData takes the
 * AgedAddressBean passed as EXTRA_KEY_CONTENT, and the bean's isUpdate flag selects edit mode,
 * which fills the form. Coordinates come only from SelectLocationActivity through request 1010.
 * saveAddress validates the form, writes it into the same bean and asks the presenter to update or
 * submit it. The presenter's success callbacks close with RESULT_OK, returning the bean after add
 * or update and no data after delete.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.AgedAddressBean;
import com.veltevik.intelligentpensionplatform.bean.LocationBean;
import com.kyleduo.switchbutton.SwitchButton;

import app.help.presenter.AddAddressPresenter;

public class AddAddressActivity extends TitleActivity<AddAddressPresenter> {


    @BindView(R.id.et_address_details)
    public EditText et_address;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.rg_address_sex)
    public RadioGroup rg_sex;
    @BindView(R.id.btn_delete_address)
    public Button btn_delete;
    @BindView(R.id.sb_address_default)
    public SwitchButton sb_address_default;
    @BindView(R.id.tv_choose_address)
    public TextView tv_choose_address;
    //是否为更新模式
    public boolean updating;
    //当前操作的地址
    public AgedAddressBean addressBean;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData() {
        addressBean = (AgedAddressBean) getIntent().getSerializableExtra("EXTRA_KEY_CONTENT");
        if(addressBean == null){
            // 地址信息不能为空
            finish();
            return;
        }
        setTitleText("我的收货地址");
        setDividerVisible(true);
        updating = addressBean.isUpdate;
        if(updating){
            fillForm();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == 1010){
            LocationBean locationBean = (LocationBean) data.getSerializableExtra("select_result");
            // A result without address text is ignored, so the earlier coordinates and text stay
            // as they were.
            if(locationBean!=null&&!TextUtils.isEmpty(locationBean.address)){
                if(addressBean!=null) {
                    addressBean.longitude = locationBean.longitude;
                    addressBean.latitude = locationBean.latitude;
                    // The picked text goes into the details field, where the user can still edit
                    // it before saving.
                    et_address.setText(locationBean.address);
                }
            }
        }
    }

    @OnClick({R.id.btn_save_address, R.id.btn_delete_address, R.id.rl_choose_address})
    public void onClickView(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_delete_address) {
            deleteAddress();
        }else if (viewId == R.id.btn_save_address) {
            saveAddress();
        }else if(viewId == R.id.rl_choose_address){
            openLocationPicker();
        }
    }

    @Override
    public AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }

    // 删除当前地址
    public final void deleteAddress(){
        // Uses the id of the bean that was passed in, so it applies only to an existing address.
        presenter.deleteAddress(addressBean.id);
    }

    //删除成功
    public void onDeleteSuccess() {
        ToastUtils.showShort("删除成功！");
        setResult(RESULT_OK);
        finish();
    }

    // 回显收货地址
    public final void fillForm(){
        et_address.setText(addressBean.details);

        et_name.setText(addressBean.contactName);
        et_phone.setText(addressBean.contactPhone);
        // Any value other than 先生, including null, selects the woman button.
        if("先生".equals(addressBean.call)) {
            rg_sex.check(R.id.rb_address_man);
        }else{
            rg_sex.check(R.id.rb_address_woman);
        }
        sb_address_default.setChecked(addressBean.defaults);
        // The delete button is made visible here, which means only in edit mode.
        btn_delete.setVisibility(View.VISIBLE);
    }

    // 打开地址选择界面
    public final void openLocationPicker(){
        Intent intent = new Intent(this, SelectLocationActivity.class);
        startActivityForResult(intent, 1010);
    }

    // 保存收货地址
    public final void saveAddress(){
        if(addressBean == null){
            ToastUtils.showLong("提交出错，请重试");
            finish();
            return;
        }
        // A coordinate of exactly 0 counts as not yet chosen, so an address needs a map pick
        // before saving. The text checks after it run in form order and stop at the first empty
        // field.
        if(addressBean.latitude==0||addressBean.longitude==0){
            ToastUtils.showLong("请在地图中选择一个地址");
            return;
        }
        // Trimmed, so input made only of spaces counts as empty.
        String address = et_address.getText().toString().trim();
        if(TextUtils.isEmpty(address)){
            ToastUtils.showLong("请输入详细地址");
            return;
        }
        String name = et_name.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            ToastUtils.showLong("请输入联系人姓名");
            return;
        }
        String phone = et_phone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showLong("请输入电话号码");
            return;
        }

        addressBean.details = address;
        addressBean.contactName = name;
        addressBean.contactPhone = phone;
        // Anything other than the man button, including no selection, stores 女士.
        if(rg_sex.getCheckedRadioButtonId()==R.id.rb_address_man){
            addressBean.call = "先生";
        }else{
            addressBean.call = "女士";
        }
        addressBean.defaults = sb_address_default.isChecked();
        // 提交收货地址
        if(updating){
            presenter.updateAddress(addressBean);
        }else {
            presenter.submitAddress(addressBean);
        }
    }

    /**
     * Returns the bean, now holding the fields written in saveAddress, to the opener.
     */
    public void onAddSuccess(){
        ToastUtils.showShort("添加成功！");
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_CONTENT",addressBean);
        setResult(RESULT_OK,intent);
        finish();

    }

    public void onUpdateSuccess(){
        ToastUtils.showShort("更新成功！");
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_CONTENT",addressBean);
        setResult(RESULT_OK,intent);
        finish();
    }
}
