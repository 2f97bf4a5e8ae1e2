/*
 * Runs a data-entry screen for an elderly subsidy application: text fields, two spinners, three
 * radio groups, a remarks box and a grid of up to six attached images. initData must run first. It
 * reads the mode and any passed-in InsuranceInfoBean, wires the widgets, pre-fills the form and
 * asks the presenter for options, which later arrive through setInsuranceParams and fill the
 * spinners. Radio listeners, spinner listeners and validation all write into the shared infoBean,
 * while selectedMedia and imageItems hold the picked images and their grid tiles. On submit, mode
 * 1 validates every field and mode 2 only requires images, then a background thread gathers the
 * image files and calls the presenter.
 */
package com.veltevik.intelligentpensionplatform.business.view.insurance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.InsuranceInfoBean;
import com.veltevik.intelligentpensionplatform.bean.InsuranceParamsBean;
import com.veltevik.intelligentpensionplatform.utils.imgselect.AddImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import app.insurance.InsurancePresenter;
import app.core.BitmapCodec;
import app.core.image.ImageItem;
import app.core.image.ImagePicker;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老人补贴资料信息证料提交
 */
public class InsuranceSubmitInfoActivity extends TitleActivity<InsurancePresenter> {

    @BindView(R.id.rv_image)
    public RecyclerView rvImage;
    @BindView(R.id.et_aged_name)
    public EditText et_aged_name;
    @BindView(R.id.rg_sex)
    public RadioGroup rg_sex;
    @BindView(R.id.et_idcard)
    public EditText et_idcard;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_community)
    public EditText et_community;
    @BindView(R.id.spinner_subsidy_type)
    public AppCompatSpinner spinner_subsidy_type;
    @BindView(R.id.rg_insurance_type)
    public RadioGroup rg_insurance_type;
    @BindView(R.id.spinner_area_name)
    public AppCompatSpinner spinner_area_name;
    @BindView(R.id.rg_town)
    public RadioGroup rg_town;
    @BindView(R.id.et_remarks)
    public EditText et_remarks;
    /**
     * Backs the subsidy spinner with the rows in subsidyNames, showing each map's "name" value;
     * row 0 is the "请选择" placeholder, so subsidyList index i sits at spinner row i + 1.
     */
    public SimpleAdapter subsidyAdapter;
    /**
     * Null until a real spinner row is matched by name, and reset to null when the placeholder is
     * picked; validateAndSubmitNew refuses to submit while it is null.
     */
    public InsuranceParamsBean.Subsidy selectedSubsidy;
    public SimpleAdapter areaAdapter;
    public InsuranceParamsBean.Area selectedArea;
    public ArrayList<InsuranceParamsBean.Subsidy> subsidyList = new ArrayList<>();
    public ArrayList<InsuranceParamsBean.Area> areaList = new ArrayList<>();
    public List<Map<String, String>> subsidyNames = new ArrayList<Map<String, String>>();
    public List<Map<String, String>> areaNames = new ArrayList<Map<String, String>>();
    public AddImageAdapter imageAdapter;
    /**
     * Grid tiles: an ImageItem(0) "add" tile at index 0 while fewer than six images are chosen,
     * followed by one ImageItem(1) per entry of selectedMedia in the same order.
     */
    public List<ImageItem> imageItems = new ArrayList<>();
    /**
     * The picked images used for preview, deletion and upload; onActivityResult replaces the whole
     * list with the picker's result.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Starts empty and is replaced by the intent's bean in initData when one is passed; every
     * submit path sends this object.
     */
    public InsuranceInfoBean infoBean = new InsuranceInfoBean();
    // 1：新增，2：审核
    public int mode = 1;


    @Override
    public InsurancePresenter createPresenter() {
        return new InsurancePresenter();
    }

    /**
     * 禁用所有编辑
     */
    public final void disableEditing() {
        et_aged_name.setEnabled(false);
        et_idcard.setEnabled(false);
        et_phone.setEnabled(false);
        // The group is disabled button by button, because disabling a RadioGroup itself leaves its
        // child buttons clickable.
        setGroupEnabled(rg_sex);
        et_community.setEnabled(false);
        spinner_subsidy_type.setEnabled(false);
        setGroupEnabled(rg_insurance_type);
        spinner_area_name.setEnabled(false);
        setGroupEnabled(rg_town);
        et_remarks.setEnabled(false);
    }

    /**
     * Despite the parameter-free name, this only ever disables: each child of the group is set to
     * not enabled.
     */
    public void setGroupEnabled(RadioGroup radioGroup){
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * 加载图片列表
     */
    public final void initImageList() {
        // Four image tiles per grid row, matched by the 4-column spacing decoration below.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvImage.setLayoutManager(gridLayoutManager);
        // The grid starts with only the "add" tile, so an empty selection still shows something to
        // tap.
        ImageItem item = new ImageItem(0);
        imageItems.add(item);
        imageAdapter = new AddImageAdapter(gridLayoutManager, imageItems);
        rvImage.setAdapter(imageAdapter);
        rvImage.addItemDecoration(new GridSpacingItemDecoration(4,
                10, false));
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 添加图片的条目
                if (view.getId() == R.id.item_filter_image) {
                    openPictureSelector();
                } else {
                    // Maps a tile position to a media index: with six images there is no add tile
                    // and position equals index, otherwise the add tile shifts everything by one.
                    // Example with three images, tiles [add, m0, m1, m2]: tapping position 2
                    // previews selectedMedia index 1.
                    if (selectedMedia.size() == 6) {
                        PictureSelector.create(InsuranceSubmitInfoActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectedMedia);
                    } else {
                        PictureSelector.create(InsuranceSubmitInfoActivity.this)
                                .themeStyle(R.style.picture_default_style).openExternalPreview(position - 1, selectedMedia);
                    }
                }
            }
        });

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    // Same offset rule as preview: with six images position 4 removes media 4;
                    // with three images position 2 removes media 1.
                    if (selectedMedia.size() == 6) {
                        selectedMedia.remove(position);
                    } else {
                        selectedMedia.remove(position - 1);
                    }

                    // The tile list is removed at the raw position, since the tile and media lists
                    // differ only by the add tile.
                    imageItems.remove(position);

                    // Dropping from six images to five brings back the add tile at the front,
                    // restoring the one-position offset used above.
                    if (selectedMedia.size() == 5) {
                        ImageItem item = new ImageItem(0);
                        imageItems.add(0, item);
                    }

                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public final void initRadioGroups() {
        // Each radio group's listener copies the checked button into infoBean, so the bean already
        // holds sex, business type and registration type before submit.
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_sex_man:
                        infoBean.sex = false;
                        break;
                    case R.id.rb_sex_woman:
                        infoBean.sex = true;
                        break;
                }
            }
        });
        // The first button is checked as the default. The bean field is assigned directly as well,
        // so its value does not depend on the listener having run.
        rg_sex.check(rg_sex.getChildAt(0).getId());
        infoBean.sex = false;
        rg_insurance_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_old_lowest:
                        infoBean.businessType = 1;
                        break;
                    case R.id.rb_old_isolated:
                        infoBean.businessType = 2;
                        break;
                }
            }
        });
        rg_insurance_type.check(rg_insurance_type.getChildAt(0).getId());
        infoBean.businessType = 1;
        rg_town.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_town_agricultural:
                        infoBean.registeredType = false;
                        break;
                    case R.id.rb_town_non_agricultural:
                        infoBean.registeredType = true;
                        break;
                }
            }
        });
        // This group starts on its second child; registeredType is then set to false directly
        // instead of being taken from the checked button.
        rg_town.check(rg_town.getChildAt(1).getId());
        infoBean.registeredType = false;
    }

    public final void initSpinners() {
        // SimpleAdapter binds the "name" key of each row map to android.R.id.text1 of the dropdown
        // row layout.
        subsidyAdapter = new SimpleAdapter(this, subsidyNames, R.layout.support_simple_spinner_dropdown_item,
                new String[]{"name"}, new int[]{android.R.id.text1});
        spinner_subsidy_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the "请选择" placeholder added in loadSubsidyOptions, so picking it
                // clears the selection.
                selectedSubsidy = null;
                if (subsidyList.isEmpty() || position == 0) return;
                // The visible label is matched against subsidyName across the whole list without
                // stopping early, so if two subsidies share a name the later one is selected.
                String selectedSubsidyName = subsidyNames.get(position).get("name");
                if (subsidyList != null) {
                    for (int i = 0; i < subsidyList.size(); i++) {
                        InsuranceParamsBean.Subsidy data = subsidyList.get(i);
                        if (selectedSubsidyName.equals(data.subsidyName)) {
                            selectedSubsidy = data;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_subsidy_type.setAdapter(subsidyAdapter);

        areaAdapter = new SimpleAdapter(this, areaNames, R.layout.support_simple_spinner_dropdown_item,
                new String[]{"name"}, new int[]{android.R.id.text1});
        spinner_area_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the "请选择" placeholder from loadAreaOptions, so picking it clears
                // selectedArea.
                selectedArea = null;
                if (areaList.isEmpty() || position == 0) return;
                // Same lookup as the subsidy spinner: the row's label is compared with regionName,
                // and the last area with that name wins.
                String selectedAreaName = areaNames.get(position).get("name");
                if (areaList != null) {
                    for (int i = 0; i < areaList.size(); i++) {
                        InsuranceParamsBean.Area data = areaList.get(i);
                        if (selectedAreaName.equals(data.regionName)) {
                            selectedArea = data;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_area_name.setAdapter(areaAdapter);
    }

    public void showSubmitSuccess() {
        ToastUtils.showLong("提交成功！");
        // RESULT_OK tells the launching screen that the submission went through before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 按模式区分提交
     */
    public final void submitByMode() {
        // Any mode other than 1 or 2 makes the submit button do nothing.
        switch (mode) {
            case 1:
                validateAndSubmitNew();
                break;
            case 2:
                submitFiles();
                break;
        }
    }

    /**
     * Fields are checked in screen order, and the first empty one gets a toast, takes focus and
     * stops the submit. Values that pass are written into infoBean as they go, so a rejected
     * attempt can leave the bean partly updated.
     */
    public final void validateAndSubmitNew() {
        String name = et_aged_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLong("请输入老人姓名");
            et_aged_name.requestFocus();
            return;
        }
        infoBean.name = name;
        String idCard = et_idcard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showLong("请输入老人身份证号");
            et_idcard.requestFocus();
            return;
        }
        infoBean.idCard = idCard;
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入老人电话号码");
            et_phone.requestFocus();
            return;
        }
        infoBean.phone = phone;
        String community = et_community.getText().toString().trim();
        if (TextUtils.isEmpty(community)) {
            ToastUtils.showLong("请输入社区或村");
            et_community.requestFocus();
            return;
        }
        infoBean.community = community;
        if (selectedSubsidy == null) {
            ToastUtils.showLong("请选择补贴类型");
            return;
        } else {
            // The spinner shows subsidyName, but the bean stores the subsidy's subsidyPermission
            // value.
            infoBean.subsidyType = selectedSubsidy.subsidyPermission;
        }
        if (selectedArea == null) {
            ToastUtils.showLong("请选择所属辖区");
            return;
        } else {
            infoBean.regionId = selectedArea.id;
        }
        infoBean.remark = et_remarks.getText().toString().trim();
        // Attachments are required in this mode, and also in mode 2 (see submitFiles).
        if (selectedMedia == null || selectedMedia.isEmpty()) {
            ToastUtils.showLong("请选择附件图片");
            return;
        }
        // The dialog goes up on the main thread, then submitInfo runs on a new thread because it
        // reads and encodes every image file.
        showDialog("提交中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                submitInfo();
            }
        }).start();
    }

    public final void submitFiles() {
        if (selectedMedia == null || selectedMedia.isEmpty()) {
            ToastUtils.showLong("请选择附件图片");
            return;
        }
        showDialog("提交中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                submitInfo();
            }
        }).start();
    }

    public final void loadAreaOptions() {
        // Holds the areaList index whose id equals infoBean.regionId, or -1 if none matches; only
        // then is a row pre-selected.
        int shouldBeSelected = -1;
        Map<String, String> itemDefault = new HashMap<>();
        itemDefault.put("name", "请选择");
        areaNames.add(itemDefault);
        if (areaList != null) {
            for (int i = 0; i < areaList.size(); i++) {
                InsuranceParamsBean.Area area = areaList.get(i);
                if (area.id == infoBean.regionId) {
                    shouldBeSelected = i;
                }
                Map<String, String> providerMap = new HashMap<String, String>();
                providerMap.put("name", area.regionName);
                areaNames.add(providerMap);
            }
        }
        // Rows are appended to areaNames, which the adapter shares, so notifying the adapter is
        // enough to refresh the spinner.
        areaAdapter.notifyDataSetChanged();
        if(shouldBeSelected > -1) {
            // Adds one to skip the placeholder row. For example, a match at areaList index 2
            // selects spinner row 3, and that fires the listener that sets selectedArea.
            spinner_area_name.setSelection(shouldBeSelected + 1);
        }
    }

    public final void loadSubsidyOptions() {
        int shouldBeSelected = -1;
        Map<String, String> itemDefault = new HashMap<>();
        itemDefault.put("name", "请选择");
        subsidyNames.add(itemDefault);
        if (subsidyList != null) {
            for (int i = 0; i < subsidyList.size(); i++) {
                InsuranceParamsBean.Subsidy subsidy = subsidyList.get(i);
                // Pre-selection matches subsidyPermission against the bean's subsidyType, the same
                // field validateAndSubmitNew fills, so a bean passed in for editing shows its
                // saved subsidy.
                if (subsidy.subsidyPermission.equals(infoBean.subsidyType)) {
                    shouldBeSelected = i;
                }
                Map<String, String> providerMap = new HashMap<String, String>();
                providerMap.put("name", subsidy.subsidyName);
                subsidyNames.add(providerMap);
            }
        }
        subsidyAdapter.notifyDataSetChanged();
        if (shouldBeSelected > -1) {
            spinner_subsidy_type.setSelection(shouldBeSelected + 1);
        }
    }


    public void setAreaList(List<InsuranceParamsBean.Area> registers) {
        // The list is cleared first. An empty or null result closes the screen, since the form
        // cannot be completed without an area.
        areaList.clear();
        if (registers == null || registers.isEmpty()) {
            ToastUtils.showShort("抱歉未获取到辖区信息");
            finish();
            return;
        }
        areaList.addAll(registers);
        loadAreaOptions();
    }

    public void setInsuranceParams(InsuranceParamsBean bean) {
        if (bean != null) {
            // Subsidies load before areas. If the subsidy list is empty, finish() is called and
            // the area list is still processed afterwards.
            setSubsidyList(bean.listSubsidy);
            setAreaList(bean.listArea);
        }
    }

    public void setSubsidyList(List<InsuranceParamsBean.Subsidy> subsidies) {
        subsidyList.clear();
        if (subsidies == null || subsidies.isEmpty()) {
            ToastUtils.showShort("抱歉未获取到补贴信息");
            finish();
            return;
        }
        for (InsuranceParamsBean.Subsidy subsidy : subsidies) {
            subsidyList.add(subsidy);
        }
        loadSubsidyOptions();
    }

    public final void openPictureSelector() {
        // Passes the current selection, the limit 6 and request code 10000; onActivityResult
        // handles only that request code.
        ImagePicker.openGallery(this, selectedMedia, 6, 10000);
    }

    @Override
    public void initData() {
        // Mode defaults to 1 (new entry) when the launching intent does not carry "EXTRA_KEY_ID".
        mode = getIntent().getIntExtra("EXTRA_KEY_ID", 1);
        setTitleText("资料上传");

        // Order matters here. The radio listeners must exist before fillForm checks buttons, and
        // the spinner adapters must exist before the option lists are loaded. fillForm must also
        // run before loadParameters so regionId and subsidyType are already set when the spinners
        // pick their pre-selected rows.
        initRadioGroups();

        initSpinners();

        initImageList();

        Serializable bean = getIntent().getSerializableExtra("EXTRA_KEY_CONTENT");
        if (null != bean) {
            infoBean = (InsuranceInfoBean) bean;
            fillForm();
        }

        presenter.loadParameters();
    }

    public final void fillForm() {
        if (infoBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(infoBean.name)) {
            et_aged_name.setText(infoBean.name);
        }
        // A true sex flag maps to the woman button. Checking the button fires the listener, which
        // writes the same value back into infoBean.
        int sexButtonId = infoBean.sex ? R.id.rb_sex_woman : R.id.rb_sex_man;
        rg_sex.check(sexButtonId);
        if (!TextUtils.isEmpty(infoBean.idCard)) {
            et_idcard.setText(infoBean.idCard);
        }
        if (!TextUtils.isEmpty(infoBean.phone)) {
            et_phone.setText(infoBean.phone);
        }
        if (!TextUtils.isEmpty(infoBean.community)) {
            et_community.setText(infoBean.community);
        }
        // Only businessType 2 selects the isolated button; every other value falls back to the
        // lowest-income button.
        int businessTypeButtonId = infoBean.businessType == 2 ? R.id.rb_old_isolated : R.id.rb_old_lowest;
        rg_insurance_type.check(businessTypeButtonId);
        int registeredButtonId = infoBean.registeredType ? R.id.rb_town_non_agricultural : R.id.rb_town_agricultural;
        rg_town.check(registeredButtonId);
        // In review mode the pre-filled answers are shown read-only, and only images can still be
        // changed.
        if (mode == 2) {
            disableEditing();
        }
    }

    public final void submitInfo() {

        // Builds a fresh file list on each submit, so files from an earlier attempt are replaced
        // rather than added to.
        if (selectedMedia != null && !selectedMedia.isEmpty()) {
            StringBuilder imgSb = new StringBuilder();
            infoBean.files = new ArrayList<File>();
            for (int i = 0; i < selectedMedia.size(); i++) {
                String path;
                if (imgSb.length() > 0) {
                    imgSb.append("@");
                }

                LocalMedia updateMedia = selectedMedia.get(i);
                // Picks the upload path. A crop that was not compressed uses the crop path, any
                // compressed image uses the compressed path, and everything else uses the original
                // path.
                if (updateMedia.isCut() && !updateMedia.isCompressed()) {
                    // 裁剪过
                    path = updateMedia.getCutPath();
                } else if (updateMedia.isCompressed() || updateMedia.isCut() && updateMedia.isCompressed()) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = updateMedia.getCompressPath();
                } else {
                    // 原图
                    path = updateMedia.getPath();
                }
                // Looks up the file size of the chosen path and prints it together with the path
                // to standard output.
                String sizePath = FileUtils.getSize(path);
                System.out.println("=====img path: " + path);
                System.out.println("=====img size: " + sizePath);

                String base64Str = BitmapCodec.encodeImageToBase64(path);

                imgSb.append(base64Str);

                // Each chosen path becomes a File on infoBean.files, in the same order as
                // selectedMedia.
                File imgFile = new File(path);
                infoBean.files.add(imgFile);
            }

        }

        // Mode 1 sends the bean as a new submission and mode 2 sends it for examination; both
        // calls are made from the background thread started by the submit methods.
        switch (mode) {
            case 1:
                presenter.submitInfo(infoBean);
                break;
            case 2:
                presenter.examineInfo(infoBean);
                break;
        }

    }

    @OnClick({R.id.btn_submit_info})
    public void onClick(View view) {

        // The keyboard is hidden before any handling, so a validation toast is not covered by it.
        KeyboardUtils.hideSoftInput(this);

        switch (view.getId()) {
            case R.id.btn_submit_info:
                // Ignores a second tap that comes too soon after the first, so one press does not
                // start two submissions.
                if (DoubleUtils.isFastDoubleClick()) {
                    // 防止频繁跳转
                    return;
                }
                submitByMode();
                break;

            // Opens the image picker, the same as tapping the grid's add tile.
            case R.id.iv: // 打开相册
                openPictureSelector();
                break;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_insurance_register_submit_info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // Request code 10000 matches the one passed by openPictureSelector.
                if (requestCode == 10000) {
                    imageItems.clear();
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // The add tile comes back only while fewer than six images are chosen, which
                    // keeps the position offset that the tile click and delete handlers rely on.
                    if (selectedMedia.size() < 6) {
                        ImageItem item = new ImageItem(0);
                        imageItems.add(item);
                    }

                    for (int i = 0; i < selectedMedia.size(); i++) {
                        ImageItem i_item = new ImageItem(1);
                        LocalMedia media = selectedMedia.get(i);
                        // For the thumbnail, a compressed path takes priority over a crop path,
                        // which takes priority over the original; a crop that was also compressed
                        // shows the compressed file, as submitInfo uploads.
                        if (media.isCompressed()) {
                            i_item.setPath(media.getCompressPath());
                        } else if (media.isCut()) {// 裁剪过
                            i_item.setPath(media.getCutPath());
                        } else {// 原图
                            i_item.setPath(media.getPath());
                        }
                        imageItems.add(i_item);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }

    }
}
