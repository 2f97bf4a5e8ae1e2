/*
 * Builds the confirmation screen for a cleaning service order and fills the OrderBean given at
 * construction with the user's choices. initView fills the contact fields, prepares the time
 * picker and the item spinner, then asks the presenter for the elder's subsidy. setSubsidyInfo
 * stores the balances and requests the service items, and setServiceItems fills the spinner.
 * Picking an entry in the spinner shows that item's option labels and runs applySubsidy, which
 * works out the price, the subsidy and the total and sends the total to the host activity.
 * collectOrder checks that a time, an item and its options are chosen, then copies the screen's
 * values into the order.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.clean;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.labels.LabelsView;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedAddressBean;
import com.veltevik.intelligentpensionplatform.bean.AgedSubsidyBean;
import com.veltevik.intelligentpensionplatform.bean.CleanServiceItemsBean;
import com.veltevik.intelligentpensionplatform.bean.ItemOptionsBean;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;
import com.veltevik.intelligentpensionplatform.business.view.help.AddressListActivity;
import com.veltevik.intelligentpensionplatform.business.view.help.ConfirmOrderBaseFragment;
import com.veltevik.intelligentpensionplatform.business.view.help.InputDialog;

import app.core.DateUtil;
import app.core.DatePickerFactory;
import app.main.core.mvp.presenter.help.clean.ConfirmCleanOrderPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmCleanOrderFragment extends ConfirmOrderBaseFragment<ConfirmCleanOrderPresenter> {


    @BindView(R.id.tv_aged_address)
    TextView tv_aged_address;
    @BindView(R.id.tv_aged_name)
    TextView tv_aged_name;
    @BindView(R.id.tv_aged_phoneNum)
    TextView tv_aged_phoneNum;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.spinner_item)
    AppCompatSpinner spinner_item;
    @BindView(R.id.ll_options)
    LinearLayout ll_options;
    @BindView(R.id.option_labels)
    LabelsView option_labels;
    @BindView(R.id.tv_eatery_name)
    TextView tv_eatery_name;
    @BindView(R.id.tv_food_price)
    TextView tv_food_price;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_subsidy_price)
    TextView tv_subsidy_price;
    @BindView(R.id.tv_meal_type)
    TextView tv_meal_type;

    /**
     * Holds the chosen service time: the picker writes it, and collectOrder copies its millis into
     * orderBean.helpTime.
     */
    private Calendar serviceTime = Calendar.getInstance();
    /**
     * serviceTime already starts at "now", so this flag is what makes the user pick a time
     * explicitly before collectOrder accepts the order.
     */
    private boolean timeSelected = false;

    /**
     * Items from the last setServiceItems call. The spinner lists their names after a placeholder
     * at position 0, and a selection is matched against this list by name.
     */
    private List<CleanServiceItemsBean> serviceItems = new ArrayList<>();
    /**
     * Stays null while the placeholder or nothing is chosen, and collectOrder rejects the order in
     * that state.
     */
    private CleanServiceItemsBean selectedItem;
    /**
     * Rows for spinnerAdapter; each map holds one value under the key name.
     */
    private List<Map<String, String>> spinnerData = new ArrayList<>();
    private SimpleAdapter spinnerAdapter;
    private TimePickerView timePicker;


    /**
     * Android recreates fragments through a public no-argument constructor. In that case orderBean
     * is not set here, and initView skips the subsidy request.
     */
    public ConfirmCleanOrderFragment() {
    }

    public ConfirmCleanOrderFragment(OrderBean order){
        super();
        this.orderBean = order;
    }

    /**
     * Wraps the one-argument constructor, so the returned fragment carries the order that
     * collectOrder later fills in.
     */
    public static ConfirmCleanOrderFragment newInstance(OrderBean order) {
        return new ConfirmCleanOrderFragment(order);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_clean_confirm;
    }

    @Override
    public void initView(View view) {
        // The views are prepared before the early return, so the picker and spinner exist even
        // without an order. The subsidy request is the first step, and setSubsidyInfo then
        // requests the service items.
        fillAddressInfo();
        initTimePicker();
        initSpinner();
        if(orderBean == null){
            return;
        }
        presenter.getAgedSubsidy(orderBean.idCard,orderBean.serveType);
    }


    @OnClick({R.id.ll_select_aged, R.id.ll_select_time, R.id.tv_remarks, R.id.ll_select_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_aged:
                openAddressList();
                break;
            case R.id.ll_select_time:
                showTimePicker();
                break;
            // The remark text and the money row both open the same remark dialog.
            case R.id.tv_remarks:
            case R.id.ll_select_money:
                showRemarkDialog();
                break;
        }
    }

    private void fillAddressInfo() {
        if(orderBean == null){
            return;
        }
        // Shows the order's default address. A pick from the address list later changes only these
        // views, not orderBean, and collectOrder reads them back.
        tv_aged_address.setText(orderBean.defaultAddress.details);
        tv_aged_name.setText(orderBean.defaultAddress.contactName);
        tv_aged_phoneNum.setText(orderBean.defaultAddress.contactPhone);
        tv_eatery_name.setText(orderBean.orgName);
    }



    private void showRemarkDialog(){
        // The dialog opens with the current trimmed remark and replaces the remark only on
        // confirm.
        InputDialog dialog = new InputDialog("请输入备注信息", tv_remarks.getText().toString().trim(), getContext(), new InputDialog.InputListener() {
            @Override
            public void onConfirm(String input) {
                tv_remarks.setText(input);
            }
        });
        dialog.show();
    }

    private void showTimePicker(){
        // Seeds the picker with the last chosen time, or with the moment the fragment was created
        // if no time was picked.
        timePicker.setDate(serviceTime);
        timePicker.show(true);
    }

    private void initSpinner(){
        // Binds the key name of each map in spinnerData to text1 of the custom row layout.
        spinnerAdapter = new SimpleAdapter(getActivity(),spinnerData,R.layout.custom_spinner_item,new String[]{"name"},new int[]{android.R.id.text1});
        spinner_item.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder row that refreshSpinner adds first, so choosing it
                // clears the selection and hides the option labels.
                if(serviceItems.isEmpty()||position==0){
                    selectedItem = null;
                    showOptions(null);
                    return;//空数据或请选择
                }
                // Looks the item up by its displayed name, and the first match wins. The subsidy
                // is then applied using the same name.
                String itemName = spinnerData.get(position).get("name");
                if(serviceItems!=null){
                    for (int i = 0; i < serviceItems.size(); i++) {
                        CleanServiceItemsBean item = serviceItems.get(i);
                        if(itemName.equals(item.name)){
                            selectedItem = item;
                            showOptions(selectedItem);
                            break;
                        }
                    }
                    applySubsidy(itemName);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_item.setAdapter(spinnerAdapter);
    }
    private void initTimePicker(){
        Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        // Seven days in milliseconds is 604,800,000, which fits in an int, so the picker allows
        // times from now up to one week ahead.
        endDate.setTimeInMillis(startDate.getTimeInMillis()+7*24*60*60*1000);//有效期至七天后
        timePicker = DatePickerFactory.createDatePickerInRange(getContext(),startDate,endDate, "选择服务时间", new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Marks the time as chosen so collectOrder accepts it; tv_time shows it in
                // DateUtil.FORMAT_MD_HM.
                serviceTime.setTime(date);
                tv_time.setText(DateUtil.format(DateUtil.FORMAT_MD_HM,date.getTime()));
                timeSelected = true;
            }
        }).build();
    }

    @Override
    public ConfirmCleanOrderPresenter createPresenter() {
        return new ConfirmCleanOrderPresenter();
    }

    /**
     * Stores the elder's balances and subsidy rules, and sets the meal type from the yzM balance:
     * zero or below gives mealType 2 with no subsidy, and anything positive gives mealType 1. It
     * then requests the service items, so the spinner fills only after the subsidy data is in
     * place. orderBean must be set.
     */
    public void setSubsidyInfo(AgedSubsidyBean info) {
        this.monthlyMoney = info.yM;
        this.yzMonthlyMoney = info.yzM;
        this.subsidyList = info.subsidy;
        if(yzMonthlyMoney<=0){
            orderBean.mealType = 2;
            tv_meal_type.setText(orderBean.getMealType());
            subsidy = 0;
        }else{
            orderBean.mealType = 1;
            tv_meal_type.setText(orderBean.getMealType());
        }
        presenter.getServiceItems();
    }

    /**
     * Copies the items and rebuilds the spinner. A null or empty list shows a toast and finishes
     * the host activity.
     */
    public void setServiceItems(List<CleanServiceItemsBean> items){
        serviceItems.clear();
        if(items!=null&&!items.isEmpty()){
            for (CleanServiceItemsBean item : items) {
                serviceItems.add(item);
            }
            refreshSpinner();
        }else{
            ToastUtils.showShort("抱歉未找到服务项");
            getActivity().finish();
        }
    }

    @Override
    public OrderBean collectOrder() {
        if(!timeSelected){
            ToastUtils.showLong("请选择服务时间！");
            return null;
        }
        if(selectedItem==null){
            ToastUtils.showLong("请选择服务项目");
            return null;
        }
        List<String> selectedLabels = option_labels.getSelectLabelDatas();
        if(selectedLabels==null||selectedLabels.size()==0){
            ToastUtils.showLong("请选择服务子项目");
            return null;
        }

        orderBean.helpTime = serviceTime.getTimeInMillis();
        orderBean.address = tv_aged_address.getText().toString().trim();
        orderBean.oldName = tv_aged_name.getText().toString().trim();
        orderBean.oldPhone = tv_aged_phoneNum.getText().toString().trim();
        orderBean.remark = tv_remarks.getText().toString().trim();
        orderBean.subsidyMoney = subsidy;
        orderBean.money = totalMoney;
        // Joins the labels with commas after the item name and an underscore. For example, item
        // Deep clean with labels Kitchen and Window gives Deep clean_Kitchen,Window.
        String optionStr = "";
        for (String select : selectedLabels) {
            String link = TextUtils.isEmpty(optionStr)?"":",";
            optionStr+=link+select;
        }
        orderBean.item = selectedItem.name+"_"+optionStr;

        return orderBean;
    }

    private void openAddressList(){
        // Sends orderBean.oldId under EXTRA_KEY_ID, and 777 is the request code that
        // onActivityResult checks for.
        Intent intent = new Intent(getContext(), AddressListActivity.class);
        intent.putExtra("EXTRA_KEY_ID",orderBean.oldId);
        startActivityForResult(intent,777);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK){
            if(requestCode==777){
                // The picked address comes back under select_address and updates only the three
                // views; collectOrder later reads them into the order.
                AgedAddressBean address = (AgedAddressBean)data.getSerializableExtra("select_address");
                if(address!=null){
                    tv_aged_address.setText(address.details);
                    tv_aged_name.setText(address.contactName);
                    tv_aged_phoneNum.setText(address.contactPhone);
                }
            }
        }
    }

    ////////PRIVATE//////////

    private void applySubsidy(String itemName){
        // Finds the first rule whose valueDescription equals the item name and takes its cap,
        // price and remaining monthly money. The cap drops to zero, with mealType 2, when it
        // exceeds either the monthly remainder or yzMonthlyMoney. For example, cap 10, remaining
        // 50 and yz 20 keeps 10 and sets mealType 1, while cap 30 with yz 20 gives 0. With no
        // match, the previous foodPrice and subsidy stay.
        if(subsidyList!=null){
            for (AgedSubsidyBean.Subsidy subsidy : subsidyList) {
                if(itemName.equals(subsidy.valueDescription)){
                    this.subsidy = subsidy.valueName;//上限金额
                    foodPrice = subsidy.itemMoney;//费用金额
                    monthlyMoney = subsidy.remainMoney;//月度补贴金额
                    if(this.subsidy>monthlyMoney||this.subsidy>yzMonthlyMoney){//上限大于月度补贴||上限大于一站式余额
                        orderBean.mealType = 2;
                        tv_meal_type.setText(orderBean.getMealType());
                        this.subsidy = 0;
                    }else {
                        orderBean.mealType = 1;
                        tv_meal_type.setText(orderBean.getMealType());
                    }
                    break;
                }
            }
        }
        // %.1f requires foodPrice and subsidy to be floating-point, and it formats with the
        // default locale.
        tv_food_price.setText("￥"+String.format("%.1f",foodPrice));

        // Shows the subsidy as a deduction.
        tv_subsidy_price.setText("-"+String.format("%.1f",subsidy)+"元");
        // The total is price minus subsidy, so price 40.0 and subsidy 10.0 give 30.0. It is kept
        // for collectOrder and also sent to the host when the host is a ConfirmCleanOrderActivity.
        totalMoney = foodPrice-subsidy;
        if(getActivity() instanceof ConfirmCleanOrderActivity){
            ((ConfirmCleanOrderActivity)getActivity()).setPrice(totalMoney);
        }
    }

    private void showOptions(CleanServiceItemsBean item){
        if(item==null){
            ll_options.setVisibility(View.GONE);
        }else{
            // Clears the selections before swapping the labels, so choices from the previous item
            // don't carry over. There is one label for each entry of the item's typelist.
            option_labels.clearAllSelect();
            List<String> labels =new ArrayList<>();
            for (ItemOptionsBean option : item.typelist) {
                labels.add(option.name);
            }
            option_labels.setLabels(labels);
            ll_options.setVisibility(View.VISIBLE);
        }
    }

    private void refreshSpinner() {
        // Adds the placeholder first, so spinner position 0 never maps to an item; the item rows
        // follow in list order.
        Map<String, String> map = new HashMap<>();
        map.put("name", "请选择");
        spinnerData.add(map);

        if (serviceItems != null) {
            for (int i = 0; i < serviceItems.size(); i++) {
                CleanServiceItemsBean data = serviceItems.get(i);
                Map<String, String> mp = new HashMap();
                mp.put("name", data.name);
                spinnerData.add(mp);
            }
        }

        // Makes the spinner redraw from the updated spinnerData.
        spinnerAdapter.notifyDataSetChanged();
    }


}
