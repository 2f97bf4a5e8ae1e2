/*
 * Collects an elderly person's personal, banking, residence and photo details in one form and
 * hands the completed bean to the presenter for submission. initData attaches the radio,
 * date-picker and spinner listeners, optionally refills the form from a bean passed in the intent,
 * and asks the presenter for the area and bank lists, which arrive later through onAreaListLoaded
 * and onBankListLoaded. Each photo slot launches a gallery pick with its own request code, and
 * onActivityResult stores the result in the matching media list and previews it. submitForm
 * validates fields in order, copying each valid value into infoBean, then prepareImageFiles runs
 * on a worker thread to add Base64 strings and File arrays before calling presenter.saveSubsidy.
 */
package com.veltevik.intelligentpensionplatform.business.view.subsidy;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.SubsidyAreaBean;
import com.veltevik.intelligentpensionplatform.bean.SubsidyBankNameBean;
import com.veltevik.intelligentpensionplatform.bean.SubsidyInfoBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import app.core.BitmapCodec;
import app.core.DateUtil;
import app.core.DatePickerFactory;
import app.core.image.ImagePicker;
import app.subsidy.presenter.SubsidySubmitPresenter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 完善老人资料表单
 */
public class SubsidySubmitInfoActivity extends TitleActivity<SubsidySubmitPresenter> {
    /**
     * Views bound by ButterKnife from the layout; they are only usable after binding, so every
     * method that touches them assumes initData has already been reached.
     */
    @BindView(R.id.et_aged_name)
    public EditText et_aged_name;
    @BindView(R.id.et_idcard)
    public EditText et_idcard;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_aged_address)
    public EditText et_aged_address;
    @BindView(R.id.et_bank_card)
    public EditText et_bank_card;
    @BindView(R.id.et_bank_account)
    public EditText et_bank_account;
    @BindView(R.id.spinner_bank_name)
    public AppCompatSpinner spinner_bank_name;
    @BindView(R.id.spinner_area_name)
    public AppCompatSpinner spinner_area_name;
    @BindView(R.id.rg_sex)
    public RadioGroup rg_sex;
    @BindView(R.id.rg_move_in)
    public RadioGroup rg_move_in;
    @BindView(R.id.rg_town)
    public RadioGroup rg_town;

    /**
     * Container for the move-in date row; it is shown only while the "yes" move-in radio is
     * checked, and the listener in setupRadioListeners toggles it.
     */
    @BindView(R.id.ll_move_in_data)
    public LinearLayout ll_move_in_data;
    @BindView(R.id.tv_move_in_date)
    public TextView tv_move_in_date;
    @BindView(R.id.iv_portrait)
    public ImageView iv_portrait;
    @BindView(R.id.tv_upload_portrait)
    public TextView tv_upload_portrait;
    @BindView(R.id.iv_id_card_front)
    public ImageView iv_id_card_front;
    @BindView(R.id.iv_id_card_back)
    public ImageView iv_id_card_back;
    @BindView(R.id.iv_residence_book)
    public ImageView iv_residence_book;
    @BindView(R.id.iv_residence_book1)
    public ImageView iv_residence_book1;
    @BindView(R.id.ll_residence_book)
    public LinearLayout ll_residence_book;
    @BindView(R.id.ll_residence_book1)
    public LinearLayout ll_residence_book1;
    @BindView(R.id.iv_promise_book)
    public ImageView iv_promise_book;
    @BindView(R.id.ll_promise_book)
    public LinearLayout ll_promise_book;
    @BindView(R.id.ll_id_card_front)
    public LinearLayout ll_id_card_front;
    @BindView(R.id.ll_id_card_back)
    public LinearLayout ll_id_card_back;
    @BindView(R.id.cb_promise)
    public CheckBox cb_promise;

    /**
     * Built once in initDatePicker; onClick presets it from calendar every time it is opened.
     */
    public TimePickerView datePicker;
    /**
     * 银行开户行信息
     */
    public ArrayList<SubsidyBankNameBean> bankList = new ArrayList<>();
    /**
     * Shows bankMaps through the "name" key; it holds a reference to that list, so fillBankSpinner
     * adds to bankMaps and then notifies rather than building a new adapter.
     */
    public SimpleAdapter bankAdapter;
    /**
     * Row 0 is the placeholder and row i + 1 mirrors bankList entry i, which is the offset that
     * fillBankSpinner and the bank spinner listener both rely on.
     */
    public List<Map<String, String>> bankMaps = new ArrayList<>();
    /**
     * Stays null until the user, or fillBankSpinner's preselection, picks a real row; submitForm
     * refuses to continue while it is null.
     */
    public SubsidyBankNameBean selectedBank; // 选择的开户行
    /**
     * 辖区信息
     */
    public ArrayList<SubsidyAreaBean> areaList = new ArrayList<>();
    /**
     * Adapter for the area spinner, reading the "name" key of each map in areaMaps.
     */
    public SimpleAdapter areaAdapter;
    /**
     * Same layout as bankMaps: row 0 is the placeholder and row i + 1 mirrors areaList entry i.
     */
    public List<Map<String, String>> areaMaps = new ArrayList<>();
    public SubsidyAreaBean selectedArea; // 选择的辖区

    /**
     * Starts at the current time and only changes when a date is chosen in the picker; a move-in
     * date refilled from the intent bean goes to the TextView, not here.
     */
    public Calendar calendar = Calendar.getInstance(); // 迁入日期
    /**
     * Each media list starts empty and is replaced, not appended to, by onActivityResult;
     * submitForm and prepareImageFiles read whatever list is current.
     */
    public List<LocalMedia> portraitMedia = new ArrayList<>(); // 个人肖像照片
    public List<LocalMedia> idCardFrontMedia = new ArrayList<>(); // 身份证信息面照片
    public List<LocalMedia> idCardBackMedia = new ArrayList<>(); // 身份证国徽面照片
    public List<LocalMedia> residenceBookMedia = new ArrayList<>(); // 户口本照片[户口本封面]
    public List<LocalMedia> residenceBook1Media = new ArrayList<>(); // 户口本照片[户口本本人]
    public List<LocalMedia> promiseBookMedia = new ArrayList<>(); // 承诺书照片
    /**
     * Receives every validated field; initData may replace this instance with the one passed in
     * the intent, so listeners always write to whichever bean the field holds at the moment they
     * fire.
     */
    public SubsidyInfoBean infoBean = new SubsidyInfoBean();


    @Override
    public SubsidySubmitPresenter createPresenter() {
        return new SubsidySubmitPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_subsidy_submit_info;
    }

    @Override
    public void initData() {
        // Order matters here: listeners are set up first so their default checks write into
        // infoBean, and fillInfoFields then runs after them so refilled values override those
        // defaults.
        setTitleText("完善老人资料");

        setupRadioListeners();
        initDatePicker();
        setupSpinnerListeners();

        // An optional bean under the "intent_extra_info_bean" key turns the form into an edit of
        // existing data; without it the fresh empty bean is kept.
        Serializable serializable = getIntent().getSerializableExtra("intent_extra_info_bean");
        if (serializable != null) {
            infoBean = (SubsidyInfoBean) serializable;
            // Only the text fields and radios are refilled here; spinner preselection waits for
            // the lists, where fillAreaSpinner and fillBankSpinner match infoBean.regionId and
            // infoBean.openBank.
            fillInfoFields();
        }

        // 获取辖区信息
        presenter.loadAreaList();
        // 获取开户行信息
        presenter.loadBankNames();
    }

    /**
     * Each listener maps a checked radio id to an integer field of infoBean; calling check after
     * attaching the listener makes that listener store the default, so infoBean never keeps an
     * unset radio value.
     */
    public final void setupRadioListeners() {
        // 性别
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known ids are handled; a cleared check (id -1) falls through and
                // leaves infoBean.sex unchanged.
                switch (checkedId) {
                    case R.id.rg_sex_female:
                        infoBean.sex = 0;
                        break;
                    case R.id.rg_sex_male:
                        infoBean.sex = 1;
                        break;
                }
            }
        });
        // Checks the first child by position, so the default depends on the order of buttons in
        // the layout.
        rg_sex.check(rg_sex.getChildAt(0).getId());

        // 是否迁入本区（县）
        rg_move_in.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Besides storing isImmigr, this keeps the date row visible only for "yes", which
                // is also the only case in which submitForm asks for a date.
                switch (checkedId) {
                    case R.id.rg_is_move_in_yes:
                        ll_move_in_data.setVisibility(View.VISIBLE);
                        infoBean.isImmigr = 1;
                        break;
                    case R.id.rg_is_move_in_no:
                        ll_move_in_data.setVisibility(View.GONE);
                        infoBean.isImmigr = 0;
                        break;
                }
            }
        });
        // Checks the second child by position as the starting move-in choice, which runs the
        // listener and hides or shows the date row to match.
        rg_move_in.check(rg_move_in.getChildAt(1).getId());

        // 是否城镇户口
        rg_town.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores 1 for town and 0 for country, the same encoding fillInfoFields reads
                // back.
                switch (checkedId) {
                    case R.id.rg_residence_town:
                        infoBean.town = 1;
                        break;
                    case R.id.rg_residence_country:
                        infoBean.town = 0;
                        break;
                }
            }
        });
        // Checks the second child by position as the starting residence type.
        rg_town.check(rg_town.getChildAt(1).getId());
    }

    /**
     * The picker's callback updates calendar and the visible text together, so the next opening
     * starts from the last chosen date.
     */
    public final void initDatePicker() {
        // 迁入时间
        datePicker = DatePickerFactory.createDatePicker(SubsidySubmitInfoActivity.this, "选择迁入日期", new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {     // 选中事件回调
                // Kept so onClick can pass it to datePicker.setDate and reopen on this date.
                calendar.setTime(date);
                // The formatted text is what submitForm later copies into infoBean.immigTime;
                // calendar itself is never submitted.
                tv_move_in_date.setText(DateUtil.format(DateUtil.FORMAT_YMD, date.getTime()));
            }
        }).build();
    }

    /**
     * Both spinners follow the same pattern: an adapter over a list of maps keyed "name", and a
     * listener that maps the picked row back to a bean by comparing display names.
     */
    public final void setupSpinnerListeners() {
        // 开户银行
        bankAdapter = new SimpleAdapter(
                SubsidySubmitInfoActivity.this,
                bankMaps,
                R.layout.adapter_spinner_dropdown_item,
                new String[]{"name"},
                new int[]{android.R.id.text1});
        // The listener resolves the bean through the displayed text, so it works only while
        // bankMaps and bankList are filled in step by fillBankSpinner.
        spinner_bank_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // Position 0 is the "请选择" placeholder that fillBankSpinner adds, so only real
                // entries set selectedBank. Picking the placeholder again clears it.
                selectedBank = null;
                // Besides skipping the placeholder, the emptiness check stops lookups before the
                // bank list has arrived, when only the placeholder could be shown.
                if (!bankList.isEmpty() && pos != 0) {
                    // Reads the row's display name, for example row 2 gives
                    // bankList.get(1).valueDescription.
                    Map<String, String> item = bankMaps.get(pos);
                    String selectBank = item.get("name");
                    if (bankList != null) {
                        // Every entry is scanned with no break, so if two banks share a name the
                        // last one in the list wins.
                        for (int i = 0; i < bankList.size(); i++) {
                            SubsidyBankNameBean bank = bankList.get(i);
                            if (selectBank.equals(bank.valueDescription)) {
                                selectedBank = bank;
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Attaching the adapter after the listener means any selection event the adapter triggers
        // already goes through the lookup above.
        spinner_bank_name.setAdapter(bankAdapter);

        // 辖区信息
        areaAdapter = new SimpleAdapter(
                SubsidySubmitInfoActivity.this,
                areaMaps,
                R.layout.adapter_spinner_dropdown_item,
                new String[]{"name"},
                new int[]{android.R.id.text1});
        // Mirrors the bank listener, matching the row's name against region_name in areaList.
        spinner_area_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // Position 0 is the placeholder added by fillAreaSpinner, so only real entries
                // set selectedArea. Picking the placeholder clears it.
                selectedArea = null;
                // Skips the placeholder row and any event before the area list has loaded.
                if (!areaList.isEmpty() && pos != 0) {
                    Map<String, String> item = areaMaps.get(pos);
                    String selectArea = item.get("name");
                    if (areaList != null) {
                        for (int i = 0; i < areaList.size(); i++) {
                            SubsidyAreaBean area = areaList.get(i);
                            // Matching is on the name, not the position, and with no break a later
                            // area with the same region_name replaces an earlier match.
                            if (selectArea.equals(area.region_name)) {
                                selectedArea = area;
                            }
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Set last, after the listener, for the same reason as the bank spinner.
        spinner_area_name.setAdapter(areaAdapter);
    }

    /**
     * 选择肖像照片/单张
     */
    public final void selectPortrait() {
        // The request code 10000 is what onActivityResult matches to route the result back into
        // portraitMedia and the portrait preview; the current list is passed along with it.
        ImagePicker.openGallery(SubsidySubmitInfoActivity.this, portraitMedia,
                1, 10000);
    }

    /**
     * 选择身份证正面照片/单张
     */
    public final void selectIdCardFront() {
        // Request code 10001 routes the result to idCardFrontMedia and its preview.
        ImagePicker.openGallery(SubsidySubmitInfoActivity.this, idCardFrontMedia,
                1, 10001);
    }

    /**
     * 选择身份证背面照片/单张
     */
    public final void selectIdCardBack() {
        // Request code 10002 routes the result to idCardBackMedia and its preview.
        ImagePicker.openGallery(SubsidySubmitInfoActivity.this, idCardBackMedia,
                1, 10002);
    }

    /**
     * 选择户口本 - 户口本封面照片/单张
     */
    public final void selectResidenceBook() {
        // Request code 10003 routes the result to residenceBookMedia; this cover photo is not
        // required by submitForm.
        ImagePicker.openGallery(SubsidySubmitInfoActivity.this, residenceBookMedia,
                1, 10003);
    }

    /**
     * 选择户口本 - 户口本本人照片/单张
     */
    public final void selectResidenceBook1() {
        // Request code 10004 routes the result to residenceBook1Media, one of the photos
        // submitForm requires.
        ImagePicker.openGallery(SubsidySubmitInfoActivity.this, residenceBook1Media,
                1, 10004);
    }

    /**
     * 选择承诺书照片/单张
     */
    public final void selectPromiseBook() {
        // Request code 10005 routes the result to promiseBookMedia; submitForm requires the
        // checkbox, not this photo.
        ImagePicker.openGallery(SubsidySubmitInfoActivity.this, promiseBookMedia,
                1, 10005);
    }

    /**
     * 上传成功
     */
    public void showUploadSuccess() {
        // Shown after the presenter reports a successful save; setting RESULT_OK before finish
        // lets the launching screen know it should refresh.
        ToastUtils.showLong("上传成功！");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Checks run top to bottom and stop at the first failure with a toast, and often a focus
     * change; values that passed are already written to infoBean, so a failed attempt still
     * updates the earlier fields.
     */
    public final void submitForm() {
        // 姓名
        final String srtAgedName = et_aged_name.getText().toString().trim();
        // Input is trimmed before the check, so a name of only spaces counts as empty.
        if (TextUtils.isEmpty(srtAgedName)) {
            ToastUtils.showLong("请输入老人姓名");
            et_aged_name.requestFocus();
            return;
        } else {
            infoBean.name = srtAgedName;
        }

        // 身份证号码
        final String strIdCard = et_idcard.getText().toString().trim();
        if (TextUtils.isEmpty(strIdCard)) {
            ToastUtils.showLong("请输入老人身份证号");
            et_idcard.requestFocus();
            return;
        } else {
            infoBean.idcard = strIdCard;
        }

        // 电话号码
        final String strPhone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(strPhone)) {
            ToastUtils.showLong("请输入老人电话号码");
            et_phone.requestFocus();
            return;
        } else {
            infoBean.phone = strPhone;
        }

        // 家庭住址
        final String strAgedAddress = et_aged_address.getText().toString().trim();
        if (TextUtils.isEmpty(strAgedAddress)) {
            ToastUtils.showLong("请输入老人家庭住址");
            et_aged_address.requestFocus();
            return;
        } else {
            infoBean.currentAddress = strAgedAddress;
        }

        // 银行卡号
        final String strBankCardNum = et_bank_card.getText().toString().trim();
        if (TextUtils.isEmpty(strBankCardNum)) {
            ToastUtils.showLong("请输入银行卡号");
            et_bank_card.requestFocus();
            return;
        } else {
            infoBean.bankcard = strBankCardNum;
        }

        // 银行开户人
        final String strBankAccount = et_bank_account.getText().toString().trim();
        if (TextUtils.isEmpty(strBankAccount)) {
            ToastUtils.showLong("请输入银行开户人");
            et_bank_account.requestFocus();
            return;
        } else {
            infoBean.openName = strBankAccount;
        }

        // 开户行
        if (selectedBank == null) {
            // The bank is validated by selection, not by text, so the placeholder row or a list
            // that never loaded both stop here.
            ToastUtils.showLong("请选择开户行");
            return;
        } else {
            infoBean.openBank = selectedBank.id;
        }

        // 是否本区（县）迁入["否"则不需要该字段]
        if (rg_move_in.getCheckedRadioButtonId() == R.id.rg_is_move_in_yes) {
            // Reached only when "yes" is checked; with "no" the bean's immigTime is left as it
            // was.
            String strMoveInDate = tv_move_in_date.getText().toString().trim();
            if (TextUtils.isEmpty(strMoveInDate)) {
                ToastUtils.showLong("请选择迁入时间");
                return;
            } else {
                infoBean.immigTime = strMoveInDate;
            }
        }

        // 所属辖区
        if (selectedArea == null) {
            ToastUtils.showLong("请选择所属辖区");
            return;
        } else {
            infoBean.regionId = selectedArea.id;
            infoBean.regionName = selectedArea.region_name;
        }

        // 个人肖像照片
        if (portraitMedia == null || portraitMedia.isEmpty()) {
            // Four photos are required here: portrait, ID front, ID back and the
            // household-register personal page; the register cover and the promise-book photo may
            // be missing.
            ToastUtils.showLong("请选择老人肖像照片");
            return;
        }
        // 身份证信息面照片
        if (idCardFrontMedia == null || idCardFrontMedia.isEmpty()) {
            ToastUtils.showLong("请选择身份证信息面照片");
            return;
        }
        // 身份证国徽面照片
        if (idCardBackMedia == null || idCardBackMedia.isEmpty()) {
            ToastUtils.showLong("请选择身份证国徽面照片");
            return;
        }
        // 户口本本人照片
        if (residenceBook1Media == null || residenceBook1Media.isEmpty()) {
            ToastUtils.showLong("请选择户口本本人照片");
            return;
        }
        // The promise checkbox is the last gate, after all photos have passed.
        if (!cb_promise.isChecked()) {
            ToastUtils.showLong("请勾选承诺书");
            return;
        }

        // 提交
        showDialog("提交中...");
        // Base64 encoding every picked image is slow file work, so it runs off the main thread;
        // the progress dialog shown just before stays up while it runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                prepareImageFiles();
            }
        }).start();
    }

    /**
     * 填充辖区信息列表
     */
    public final void fillAreaSpinner() {
        // Starts at -1 so that, when no area id matches infoBean.regionId, the spinner is left on
        // the placeholder.
        int areaIndex = -1;
        Map<String, String> areaMap0 = new HashMap<>();
        areaMap0.put("name", "请选择");
        // The placeholder goes in first, which is why every later row index is the list index plus
        // one.
        areaMaps.add(areaMap0);
        if (areaList != null) {
            for (int i = 0; i < areaList.size(); i++) {
                // For a new form regionId holds whatever default the bean has; the match only
                // matters when a refilled bean carries a real id.
                if (areaList.get(i).id == infoBean.regionId) {
                    areaIndex = i;
                }
                Map<String, String> map = new HashMap<>();
                map.put("name", areaList.get(i).region_name);
                areaMaps.add(map);
            }
        }
        areaAdapter.notifyDataSetChanged();
        // For example, a match at areaList index 2 selects spinner row 3, and the listener then
        // sets selectedArea from that row's name.
        if (areaIndex > -1) {
            spinner_area_name.setSelection(areaIndex + 1);
        }
    }

    /**
     * 填充银行开户行/类型信息列表
     */
    public final void fillBankSpinner() {
        // Same scheme as fillAreaSpinner, matching bankList ids against infoBean.openBank to
        // preselect a saved bank.
        int bankIndex = -1;
        Map<String, String> bankMap0 = new HashMap<>();
        bankMap0.put("name", "请选择");
        bankMaps.add(bankMap0);
        if (bankList != null) {
            for (int i = 0; i < bankList.size(); i++) {
                // Compares ids, while the spinner listener later compares names; both must agree
                // for the preselected row to resolve to the same bean.
                if (bankList.get(i).id == infoBean.openBank) {
                    bankIndex = i;
                }
                Map<String, String> map = new HashMap<>();
                map.put("name", bankList.get(i).valueDescription);
                bankMaps.add(map);
            }
        }
        bankAdapter.notifyDataSetChanged();
        // For example, a match at bankList index 0 selects spinner row 1, the first real entry.
        if (bankIndex > -1) {
            spinner_bank_name.setSelection(bankIndex + 1);
        }
    }

    /**
     * 显示填充辖区信息列表
     */
    public void onAreaListLoaded(List<SubsidyAreaBean> list) {
        // The old list is cleared before the check, so an empty reply also leaves no stale areas
        // to match against.
        areaList.clear();
        // With no areas the form stays open, but selectedArea can never be set, so submitForm
        // cannot pass the area check.
        if (list == null || list.isEmpty()) {
            ToastUtils.showShort("抱歉未找到辖区名称，暂时无法添加");
            return;
        }
        areaList.addAll(list);
        fillAreaSpinner();
    }

    /**
     * 显示填充银行开户行/类型信息列表
     */
    public void onBankListLoaded(List<SubsidyBankNameBean> list) {
        bankList.clear();
        // Unlike the area case, an empty bank list closes the screen at once, since no bank could
        // ever be chosen.
        if (list == null || list.isEmpty()) {
            ToastUtils.showShort("抱歉未找到开户行类型，暂时无法添加");
            finish();
            return;
        }
        bankList.addAll(list);
        // Fills the spinner rows and preselects the saved bank if its id is found.
        fillBankSpinner();
    }

    /**
     * 回填对象信息
     */
    public final void fillInfoFields() {
        // Copies the bean back into the views; empty text fields in the bean are skipped so the
        // inputs keep their hints.
        if (infoBean == null) {
            return;
        }
        // 姓名
        if (!TextUtils.isEmpty(infoBean.name)) {
            et_aged_name.setText(infoBean.name);
        }
        // 性别
        rg_sex.check(infoBean.sex == 0 ? R.id.rg_sex_female : R.id.rg_sex_male);
        // 身份证号码
        if (!TextUtils.isEmpty(infoBean.idcard)) {
            // Each text field is written only when the bean holds text, so null values never reach
            // setText.
            et_idcard.setText(infoBean.idcard);
        }
        // 电话号码
        if (!TextUtils.isEmpty(infoBean.phone)) {
            et_phone.setText(infoBean.phone);
        }
        // 家庭住址
        if (!TextUtils.isEmpty(infoBean.currentAddress)) {
            et_aged_address.setText(infoBean.currentAddress);
        }
        // 银行卡号
        if (!TextUtils.isEmpty(infoBean.bankcard)) {
            et_bank_card.setText(infoBean.bankcard);
        }
        // 开户人
        if (!TextUtils.isEmpty(infoBean.openName)) {
            et_bank_account.setText(infoBean.openName);
        }
        // 是否本区（县）迁入
        if (infoBean.isImmigr == 1) {
            // Checking "yes" runs the move-in listener, which already shows the date row; for any
            // other value nothing is checked and the default from setupRadioListeners stays.
            rg_move_in.check(R.id.rg_is_move_in_yes);
            ll_move_in_data.setVisibility(View.VISIBLE);
            // The saved date goes to the TextView only, so submitForm will resend it unchanged
            // unless a new date is picked; calendar is not updated from it.
            tv_move_in_date.setText(infoBean.getImmigTime());
        }
        // 是否城镇户口
        rg_town.check(infoBean.town == 1 ? R.id.rg_residence_town : R.id.rg_residence_country);

    }

    /**
     * One handler serves the date row, the six photo slots and the submit button; the keyboard is
     * hidden first so the picker or gallery is not covered.
     */
    @OnClick({R.id.tv_move_in_date, R.id.fl_portrait, R.id.cl_id_card_front, R.id.cl_id_card_back,
            R.id.cl_residence_book, R.id.cl_residence_book1, R.id.cl_promise_book, R.id.btn_submit_info})
    public void onClick(View view) {
        //隐藏软键盘
        KeyboardUtils.hideSoftInput(SubsidySubmitInfoActivity.this);
        // Each photo case only starts the gallery; storing and previewing the result happens later
        // in onActivityResult.
        switch (view.getId()) {
            case R.id.tv_move_in_date:
                // Opens the picker on the last chosen date, or on the current time if none has
                // been chosen.
                datePicker.setDate(calendar);
                datePicker.show(true);
                break;
            case R.id.fl_portrait:
                selectPortrait();
                break;
            case R.id.cl_id_card_front:
                selectIdCardFront();
                break;
            case R.id.cl_id_card_back:
                selectIdCardBack();
                break;
            case R.id.cl_residence_book:
                selectResidenceBook();
                break;
            case R.id.cl_residence_book1:
                selectResidenceBook1();
                break;
            case R.id.cl_promise_book:
                selectPromiseBook();
                break;
            case R.id.btn_submit_info:
                // Only the submit button is guarded against quick repeat taps, which would
                // otherwise start more than one background submission.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                submitForm();
                break;
        }
    }

    /**
     * Results are only handled when RESULT_OK comes back; a cancelled pick keeps the earlier list
     * and preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code picks which media list, preview image and placeholder layout are
        // updated; the six cases differ only in those targets.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10000: // 肖像照片
                    // Replaces the whole list with the new pick, so a second pick drops the first
                    // one.
                    portraitMedia = PictureSelector.obtainMultipleResult(data);
                    if (portraitMedia != null && !portraitMedia.isEmpty()) {
                        LocalMedia media = portraitMedia.get(0);
                        String path;
                        // The file shown is the last processed version: cut but not compressed
                        // uses the cut path; any compressed file uses the compress path, for
                        // example cut and compressed gives the compress path; otherwise the
                        // original path.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.getCompressPath();
                        } else {
                            // 原图
                            path = media.getPath();
                        }
                        // Decodes the full file on the main thread and then swaps the upload hint
                        // for the preview image.
                        iv_portrait.setImageBitmap(BitmapFactory.decodeFile(path));
                        tv_upload_portrait.setVisibility(View.GONE);
                        iv_portrait.setVisibility(View.VISIBLE);
                    }
                    break;
                case 10001: // 身份证信息面照片
                    // Same path choice as the portrait; the placeholder layout for the ID front is
                    // hidden once a preview is shown.
                    idCardFrontMedia = PictureSelector.obtainMultipleResult(data);
                    if (idCardFrontMedia != null && !idCardFrontMedia.isEmpty()) {
                        LocalMedia media = idCardFrontMedia.get(0);
                        String path;
                        if (media.isCut() && !media.isCompressed()) {
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                        iv_id_card_front.setImageBitmap(BitmapFactory.decodeFile(path));
                        ll_id_card_front.setVisibility(View.GONE);
                        iv_id_card_front.setVisibility(View.VISIBLE);
                    }
                    break;
                case 10002: // 身份证国徽面照片
                    // Same path choice; fills the ID back preview.
                    idCardBackMedia = PictureSelector.obtainMultipleResult(data);
                    if (idCardBackMedia != null && !idCardBackMedia.isEmpty()) {
                        LocalMedia media = idCardBackMedia.get(0);
                        String path;
                        if (media.isCut() && !media.isCompressed()) {
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                        iv_id_card_back.setImageBitmap(BitmapFactory.decodeFile(path));
                        ll_id_card_back.setVisibility(View.GONE);
                        iv_id_card_back.setVisibility(View.VISIBLE);
                    }
                    break;
                case 10003: // 户口本 - 户口本封面照片
                    // Same path choice; fills the household-register cover preview.
                    residenceBookMedia = PictureSelector.obtainMultipleResult(data);
                    if (residenceBookMedia != null && !residenceBookMedia.isEmpty()) {
                        LocalMedia media = residenceBookMedia.get(0);
                        String path;
                        if (media.isCut() && !media.isCompressed()) {
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                        iv_residence_book.setImageBitmap(BitmapFactory.decodeFile(path));
                        ll_residence_book.setVisibility(View.GONE);
                        iv_residence_book.setVisibility(View.VISIBLE);
                    }
                    break;
                case 10004: // 户口本 - 户口本本人照片
                    // Same path choice; fills the household-register personal-page preview.
                    residenceBook1Media = PictureSelector.obtainMultipleResult(data);
                    if (residenceBook1Media != null && !residenceBook1Media.isEmpty()) {
                        LocalMedia media = residenceBook1Media.get(0);
                        String path;
                        if (media.isCut() && !media.isCompressed()) {
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                        iv_residence_book1.setImageBitmap(BitmapFactory.decodeFile(path));
                        ll_residence_book1.setVisibility(View.GONE);
                        iv_residence_book1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 10005: // 承诺书照片
                    // Same path choice; fills the promise-book preview.
                    promiseBookMedia = PictureSelector.obtainMultipleResult(data);
                    if (promiseBookMedia != null && !promiseBookMedia.isEmpty()) {
                        LocalMedia media = promiseBookMedia.get(0);
                        String path;
                        if (media.isCut() && !media.isCompressed()) {
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                        iv_promise_book.setImageBitmap(BitmapFactory.decodeFile(path));
                        ll_promise_book.setVisibility(View.GONE);
                        iv_promise_book.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * 获取图片路径-编码并转文件-提交
     */
    public final void prepareImageFiles() {
        // 肖像照片
        if (portraitMedia != null && !portraitMedia.isEmpty()) {
            // For each category present, builds one string of Base64 images joined by "@" and a
            // File array in the same order; for example two images give "A@B" and a two-element
            // array.
            StringBuilder imgBase64Str = new StringBuilder();
            // The array is sized to the list, so index i of the array and the i-th Base64 segment
            // always refer to the same image.
            infoBean.imageFile1 = new File[portraitMedia.size()];
            for (int i = 0; i < portraitMedia.size(); i++) {
                // Adding the separator before every item except the first avoids a leading or
                // trailing "@".
                if (imgBase64Str.length() > 0) {
                    imgBase64Str.append("@");
                }
                LocalMedia media = portraitMedia.get(i);
                String path;
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath(); // 裁剪过
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    path = media.getCompressPath(); // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                } else {
                    path = media.getPath(); // 原图
                }
                // The size and path are only printed to standard output; they do not affect what
                // is sent.
                String FileSize = FileUtils.getSize(path);
                System.out.println("=====img path: " + path);
                System.out.println("=====img size: " + FileSize);
                // Uses the same cut, compress or original path chosen for the preview, so the
                // uploaded image matches what the user saw.
                String base64 = BitmapCodec.encodeImageToBase64(path);
                imgBase64Str.append(base64);
                // 转文件
                File imgFile = new File(path);
                // The File is created from the path only; nothing is read or copied at this step.
                infoBean.imageFile1[i] = imgFile;
            }
            // Categories whose list is empty are skipped entirely, so their image fields keep
            // whatever the bean already held.
            infoBean.image1 = imgBase64Str.toString();
        }

        // 身份证信息面照片
        if (idCardFrontMedia != null && !idCardFrontMedia.isEmpty()) {
            StringBuilder imgBase64Str = new StringBuilder();
            infoBean.imageFile2 = new File[idCardFrontMedia.size()];
            for (int i = 0; i < idCardFrontMedia.size(); i++) {
                if (imgBase64Str.length() > 0) {
                    imgBase64Str.append("@");
                }
                LocalMedia media = idCardFrontMedia.get(i);
                String path;
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath(); // 裁剪过
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    path = media.getCompressPath(); // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                } else {
                    path = media.getPath(); // 原图
                }
                String FileSize = FileUtils.getSize(path);
                System.out.println("=====img path: " + path);
                System.out.println("=====img size: " + FileSize);
                String base64 = BitmapCodec.encodeImageToBase64(path);
                imgBase64Str.append(base64);
                // 转文件
                File imgFile = new File(path);
                infoBean.imageFile2[i] = imgFile;
            }
            infoBean.image2 = imgBase64Str.toString();
        }

        // 身份证国徽面照片
        if (idCardBackMedia != null && !idCardBackMedia.isEmpty()) {
            StringBuilder imgBase64Str = new StringBuilder();
            infoBean.imageFile3 = new File[idCardBackMedia.size()];
            for (int i = 0; i < idCardBackMedia.size(); i++) {
                if (imgBase64Str.length() > 0) {
                    imgBase64Str.append("@");
                }
                LocalMedia media = idCardBackMedia.get(i);
                String path;
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath(); // 裁剪过
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    path = media.getCompressPath(); // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                } else {
                    path = media.getPath(); // 原图
                }
                String FileSize = FileUtils.getSize(path);
                System.out.println("=====img path: " + path);
                System.out.println("=====img size: " + FileSize);
                String base64 = BitmapCodec.encodeImageToBase64(path);
                imgBase64Str.append(base64);
                // 转文件
                File imgFile = new File(path);
                infoBean.imageFile3[i] = imgFile;
            }
            infoBean.image3 = imgBase64Str.toString();
        }

        // 户口本封面照片
        if (residenceBookMedia != null && !residenceBookMedia.isEmpty()) {
            StringBuilder imgBase64Str = new StringBuilder();
            // The register cover goes to image6 and imageFile6, not to the next number in
            // sequence.
            infoBean.imageFile6 = new File[residenceBookMedia.size()];
            for (int i = 0; i < residenceBookMedia.size(); i++) {
                if (imgBase64Str.length() > 0) {
                    imgBase64Str.append("@");
                }
                LocalMedia media = residenceBookMedia.get(i);
                String path;
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath(); // 裁剪过
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    path = media.getCompressPath(); // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                } else {
                    path = media.getPath(); // 原图
                }
                String FileSize = FileUtils.getSize(path);
                System.out.println("=====img path: " + path);
                System.out.println("=====img size: " + FileSize);
                String base64 = BitmapCodec.encodeImageToBase64(path);
                imgBase64Str.append(base64);
                // 转文件
                File imgFile = new File(path);
                infoBean.imageFile6[i] = imgFile;
            }
            infoBean.image6 = imgBase64Str.toString();
        }

        // 户口本本人照片
        if (residenceBook1Media != null && !residenceBook1Media.isEmpty()) {
            StringBuilder imgBase64Str = new StringBuilder();
            // The register personal page fills image5 and imageFile5.
            infoBean.imageFile5 = new File[residenceBook1Media.size()];
            for (int i = 0; i < residenceBook1Media.size(); i++) {
                if (imgBase64Str.length() > 0) {
                    imgBase64Str.append("@");
                }
                LocalMedia media = residenceBook1Media.get(i);
                String path;
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath(); // 裁剪过
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    path = media.getCompressPath(); // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                } else {
                    path = media.getPath(); // 原图
                }
                String FileSize = FileUtils.getSize(path);
                System.out.println("=====img path: " + path);
                System.out.println("=====img size: " + FileSize);
                String base64 = BitmapCodec.encodeImageToBase64(path);
                imgBase64Str.append(base64);
                // 转文件
                File imgFile = new File(path);
                infoBean.imageFile5[i] = imgFile;
            }
            infoBean.image5 = imgBase64Str.toString();
        }

        // 承诺书照片
        if (promiseBookMedia != null && !promiseBookMedia.isEmpty()) {
            StringBuilder imgBase64Str = new StringBuilder();
            // The promise-book photo fills image4 and imageFile4.
            infoBean.imageFile4 = new File[promiseBookMedia.size()];
            for (int i = 0; i < promiseBookMedia.size(); i++) {
                if (imgBase64Str.length() > 0) {
                    imgBase64Str.append("@");
                }
                LocalMedia media = promiseBookMedia.get(i);
                String path;
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath(); // 裁剪过
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    path = media.getCompressPath(); // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                } else {
                    path = media.getPath(); // 原图
                }
                String FileSize = FileUtils.getSize(path);
                System.out.println("=====img path: " + path);
                System.out.println("=====img size: " + FileSize);
                String base64 = BitmapCodec.encodeImageToBase64(path);
                imgBase64Str.append(base64);
                // 转文件
                File imgFile = new File(path);
                infoBean.imageFile4[i] = imgFile;
            }
            infoBean.image4 = imgBase64Str.toString();
        }

        // Called on the worker thread started by submitForm, after all image fields have been
        // written.
        presenter.saveSubsidy(infoBean);
    }
}
