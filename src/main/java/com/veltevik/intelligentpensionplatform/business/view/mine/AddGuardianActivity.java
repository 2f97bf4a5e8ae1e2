/*
 * Registers a caregiver for an elderly person. The screen loads the elderly list through the
 * presenter, the user picks one person, fills in name, ID number, phone, sex and relation, and
 * picks at least one front and one back ID-card photo. The radio groups and submitGuardian write
 * into the shared guardianBean. Each photo grid keeps a display list (ImageItem) in step with a
 * picked-media list (LocalMedia). The submit button runs checkAndSubmit, which validates on the UI
 * thread and then runs submitGuardian on a new thread to Base64-encode the photos and pass the
 * bean to presenter.addGuardian.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.AddGuardianBean;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;
import com.veltevik.intelligentpensionplatform.utils.imgselect.AddImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import app.core.BitmapCodec;
import app.core.image.ImageItem;
import app.core.image.ImagePicker;
import app.mine.guardian.AddGuardianPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类功能描述 : 增加照护人
 */
public class AddGuardianActivity extends TitleActivity<AddGuardianPresenter> {
    @BindView(R.id.et_guardian_name)
    public EditText et_guardian_name;
    @BindView(R.id.et_idcard)
    public EditText et_idcard;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.rg_sex)
    public RadioGroup rg_sex;
    @BindView(R.id.rg_relation)
    public RadioGroup rg_relation;
    @BindView(R.id.et_relation_name)
    public EditText et_relation_name;
    // 照护人身份证信息；当图片多张时，使用@分隔。
    @BindView(R.id.rvImage)
    public RecyclerView rvImage;
    @BindView(R.id.rvImage1)
    public RecyclerView rvImage1;

    @BindView(R.id.spinner_aged)
    public AppCompatSpinner spinner_aged;

    /**
     * Rows for the elderly spinner, each a map with a single "name" key. Row 0 is the "请选择"
     * prompt, so spinner position n is row n, not agedList index n.
     */
    public List<Map<String, String>> spinnerItems = new ArrayList<>();
    public SimpleAdapter agedSpinnerAdapter;

    /**
     * Every elderly entry from the presenter, including those left out of the spinner.
     */
    public ArrayList<AgedBean> agedList;
    /**
     * Null until a non-prompt row is chosen, and reset to null when the prompt is picked again;
     * checkAndSubmit refuses to submit while it is null.
     */
    public AgedBean selectedAged;

    /**
     * Request object shared by the sex and relation listeners and by submitGuardian, which fills
     * the other fields just before sending; it is reused across submit attempts.
     */
    public AddGuardianBean guardianBean = new AddGuardianBean();

    public AddImageAdapter frontImageAdapter;
    /**
     * Items shown in the front grid: one ImageItem(0) entry when nothing is picked, otherwise one
     * ImageItem(1) per picked image.
     */
    public List<ImageItem> frontImageItems = new ArrayList<>();
    /**
     * onActivityResult replaces this reference with the picker's result, and submitGuardian
     * encodes its entries.
     */
    public List<LocalMedia> frontMedia = new ArrayList<>();

    /**
     * Same adapter, display list and media pair as the front fields, for the back of the ID card
     * in rvImage1.
     */
    public AddImageAdapter backImageAdapter;
    public List<ImageItem> backImageItems = new ArrayList<>();
    public List<LocalMedia> backMedia = new ArrayList<>();

    @Override
    public AddGuardianPresenter createPresenter() {
        return new AddGuardianPresenter();
    }

    @Override
    public void initData() {
        setTitleText("新增照护人");
        // agedList must exist before initAgedSpinner installs a listener that reads it; the list
        // load starts last, after every view is set up.
        agedList = new ArrayList<>();
        initRadioGroups();
        initAgedSpinner();
        initImageLists();
        presenter.loadOldPeopleList();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_add_guardian_layout;
    }

    @OnClick({R.id.btn_submit})
    public void onClickView(View v) {
        if (v.getId() == R.id.btn_submit) {
            checkAndSubmit();
        }
    }

    /**
     * Stops at the first empty item with a toast and focuses that text field; only emptiness is
     * checked, not format. When every check passes, a progress dialog is shown and submitGuardian
     * runs on a new thread, so reading and encoding image files does not block the UI thread.
     */
    public final void checkAndSubmit() {
        if (selectedAged == null) {
            ToastUtils.showLong("请选择老人");
            return;
        }
        if (TextUtils.isEmpty(et_guardian_name.getText())) {
            ToastUtils.showLong("请输入新增照护人的姓名");
            et_guardian_name.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(et_idcard.getText())) {
            ToastUtils.showLong("请输入身份证号");
            et_idcard.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText())) {
            ToastUtils.showLong("请输入手机号");
            et_phone.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(et_relation_name.getText())) {
            ToastUtils.showLong("请输入与老人关系");
            et_relation_name.requestFocus();
            return;
        }

        if (frontMedia == null || frontMedia.isEmpty()) {
            ToastUtils.showLong("请选择身份证信息面照片");
            return;
        }
        if (backMedia == null || backMedia.isEmpty()) {
            ToastUtils.showLong("请选择身份证国徽面照片");
            return;
        }
        showDialog("提交中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                submitGuardian();
            }
        }).start();
    }

    /**
     * Request code 10001 is how onActivityResult routes the result to the front list.
     */
    public final void openFrontPicker() {
        ImagePicker.openGallery(this, frontMedia, 1, 10001);
    }

    /**
     * Same as openFrontPicker for the back side, routed by request code 10002.
     */
    public final void openBackPicker() {
        ImagePicker.openGallery(this, backMedia, 1, 10002);
    }

    /**
     * Each listener is registered before the group's first button is checked, because check()
     * fires the listener and so writes that button's value into guardianBean without the user
     * tapping.
     */
    public final void initRadioGroups() {
        // 与老人关系
        rg_relation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The first relation button maps to 0 and the second to 1; any other id leaves
                // guardianBean.relation unchanged.
                switch (i) {
                    case R.id.rb_relation1:
                        guardianBean.relation = 0;
                        break;
                    case R.id.rb_relation2:
                        guardianBean.relation = 1;
                        break;
                    default:
                        break;
                }
            }
        });
        rg_relation.check(rg_relation.getChildAt(0).getId());

        // 照护人性别
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // rb_sex1 maps to 0 and rb_sex2 to 1; other ids leave the value as it was.
                switch (i) {
                    case R.id.rb_sex1:
                        guardianBean.sex = 0;
                        break;
                    case R.id.rb_sex2:
                        guardianBean.sex = 1;
                        break;
                }
            }
        });
        rg_sex.check(rg_sex.getChildAt(0).getId());
    }

    /**
     * Binds each row's "name" value to text1. Rows are added later by fillSpinnerItems, so the
     * spinner starts empty.
     */
    public final void initAgedSpinner() {
        agedSpinnerAdapter = new SimpleAdapter(this, spinnerItems, R.layout.simple_spinner_dropdown_item, new String[]{"name"}, new int[]{android.R.id.text1});
        spinner_aged.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections before the list loads are ignored, and selectedAged stays as it was.
                if (agedList.isEmpty()) {
                    return;
                }
                if (position == 0) {
                    selectedAged = null;
                    return;
                }
                // The row is matched to agedList by name, not by index, because filtered-out
                // entries make the two lists differ. The loop has no break, so with duplicate
                // names the last match wins. Example: agedList [A(relation true), B, C] gives rows
                // [prompt, B, C], and position 2 selects C.
                String selectedName = spinnerItems.get(position).get("name");
                if (agedList != null) {
                    for (int i = 0; i < agedList.size(); i++) {
                        AgedBean aged = agedList.get(i);
                        if (selectedName.equals(aged.name)) {
                            selectedAged = aged;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_aged.setAdapter(agedSpinnerAdapter);
    }

    /**
     * Appends the prompt row, then one row for each entry whose relation flag is false. Flagged
     * entries stay in agedList but get no row.
     */
    public final void fillSpinnerItems() {
        Map<String, String> addMap = new HashMap<String, String>();
        addMap.put("name", "请选择");
        spinnerItems.add(addMap);
        if (agedList != null) {
            for (int i = 0; i < agedList.size(); i++) {
                boolean hasGuardian = agedList.get(i).relation;
                if (!hasGuardian) {
                    Map<String, String> agedMap = new HashMap<String, String>();
                    agedMap.put("name", agedList.get(i).name);
                    spinnerItems.add(agedMap);
                }
            }
        }
        agedSpinnerAdapter.notifyDataSetChanged();
    }


    /**
     * A null or empty list shows a toast and closes the screen, since there is no one to choose.
     */
    public void onAgedListLoaded(List<AgedBean> list) {
        agedList.clear();
        if (list != null && !list.isEmpty()) {
            agedList.addAll(list);
            fillSpinnerItems();
        } else {
            ToastUtils.showShort("抱歉未找到需要添加的老人");
            finish();
        }
    }

    public void onAddSuccess() {
        ToastUtils.showLong("添加成功，等待审核！");
        finish();
    }

    /**
     * Sets up both grids with four columns, spacing 10 and no edge spacing, each seeded with one
     * ImageItem(0). Tapping item_filter_image opens the matching picker, tapping elsewhere
     * previews the picked media, and the iv_del child removes an image.
     */
    public final void initImageLists() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvImage.setLayoutManager(manager);
        GridLayoutManager manager1 = new GridLayoutManager(this, 4);
        rvImage1.setLayoutManager(manager1);
        ImageItem item = new ImageItem(0);
        frontImageItems.add(item);
        ImageItem item2 = new ImageItem(0);
        backImageItems.add(item2);
        frontImageAdapter = new AddImageAdapter(manager, frontImageItems);
        backImageAdapter = new AddImageAdapter(manager1, backImageItems);
        rvImage.setAdapter(frontImageAdapter);
        int spanCount = 4;//列数
        int spacing = 10;//间距
        boolean includeEdge = false;//是否包含边缘
        rvImage.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        rvImage1.setAdapter(backImageAdapter);
        rvImage1.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        frontImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_filter_image) {
                    openFrontPicker();
                } else {
                    // Maps grid position to media index: with exactly one picked image the
                    // position is used as is, otherwise it is shifted down by one. Example: with
                    // three images, tapping position 2 previews frontMedia index 1.
                    if (frontMedia.size() == 1) {
                        PictureSelector.create(AddGuardianActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, frontMedia);
                    } else {
                        PictureSelector.create(AddGuardianActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position - 1, frontMedia);
                    }
                }
            }
        });

        backImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_filter_image) {
                    openBackPicker();
                } else {
                    // Same position-to-index mapping as the front grid.
                    if (backMedia.size() == 1) {
                        PictureSelector.create(AddGuardianActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, backMedia);
                    } else {
                        PictureSelector.create(AddGuardianActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position - 1, backMedia);
                    }
                }
            }
        });
        frontImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the media at the mapped index and the grid item at the raw position.
                // When no media remain, an ImageItem(0) is put back at index 0, restoring the
                // state built in initImageLists.
                if (view.getId() == R.id.iv_del) {
                    if (frontMedia.size() == 1) {
                        frontMedia.remove(position);
                    } else {
                        frontMedia.remove(position - 1);
                    }
                    frontImageItems.remove(position);
                    if (frontMedia.size() == 0) {
                        ImageItem item = new ImageItem(0);
                        frontImageItems.add(0, item);
                    }
                    frontImageAdapter.notifyDataSetChanged();
                }
            }
        });
        backImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same deletion steps as the front grid, applied to backMedia and backImageItems.
                if (view.getId() == R.id.iv_del) {
                    if (backMedia.size() == 1) {
                        backMedia.remove(position);
                    } else {
                        backMedia.remove(position - 1);
                    }
                    backImageItems.remove(position);
                    if (backMedia.size() == 0) {
                        ImageItem item = new ImageItem(0);
                        backImageItems.add(0, item);
                    }
                    backImageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both lists untouched. On success the display list is rebuilt
        // from scratch: one ImageItem(0) if the result is empty, then one ImageItem(1) per image,
        // using the compressed file when there is one.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    frontImageItems.clear();
                    frontMedia = PictureSelector.obtainMultipleResult(data);
                    if (frontMedia.size() < 1) {
                        ImageItem item = new ImageItem(0);
                        frontImageItems.add(item);
                    }

                    for (int i = 0; i < frontMedia.size(); i++) {
                        ImageItem item = new ImageItem(1);
                        LocalMedia media = frontMedia.get(i);
                        if (media.isCompressed()) {
                            item.setPath(media.getCompressPath());
                        } else {
                            item.setPath(media.getPath());
                        }
                        frontImageItems.add(item);
                    }
                    frontImageAdapter.notifyDataSetChanged();
                    break;
                // Same rebuild for the back side.
                case 10002:
                    backImageItems.clear();
                    backMedia = PictureSelector.obtainMultipleResult(data);
                    if (backMedia.size() < 1) {
                        ImageItem item = new ImageItem(0);
                        backImageItems.add(item);
                    }

                    for (int i = 0; i < backMedia.size(); i++) {
                        ImageItem item = new ImageItem(1);
                        LocalMedia media = backMedia.get(i);
                        if (media.isCompressed()) {
                            item.setPath(media.getCompressPath());
                        } else {
                            item.setPath(media.getPath());
                        }
                        backImageItems.add(item);
                    }
                    backImageAdapter.notifyDataSetChanged();
                    break;

            }
        }
    }

    /**
     * Runs on the worker thread started by checkAndSubmit. Text fields are trimmed into
     * guardianBean, then each image is read, Base64-encoded and joined with "@"; two front images
     * give "<first>@<second>". presenter.addGuardian is called only when both sides have at least
     * one image.
     */
    public final void submitGuardian() {
        guardianBean.oldArchivesId = selectedAged.id;
        guardianBean.name = et_guardian_name.getText().toString().trim();
        guardianBean.idCard = et_idcard.getText().toString().trim();
        guardianBean.phone = et_phone.getText().toString().trim();
        guardianBean.relationName = et_relation_name.getText().toString().trim();
        //身份证信息
        if (frontMedia != null && !frontMedia.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < frontMedia.size(); i++) {
                if (sb.length() > 0) {
                    sb.append("@");
                }
                LocalMedia localMedia = frontMedia.get(i);
                String compressPath;
                // A cropped but uncompressed image uses the crop, any compressed image uses the
                // compressed file, and otherwise the original path is used.
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    compressPath = localMedia.getCutPath();
                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    compressPath = localMedia.getCompressPath();
                } else {
                    compressPath = localMedia.getPath();
                }
                // Path and size are only printed to standard output; they do not change what is
                // sent.
                String formatFileSize = FileUtils.getSize(compressPath);
                System.out.println("=====img path: " + compressPath);
                System.out.println("=====img size: " + formatFileSize);
                sb.append(BitmapCodec.encodeImageToBase64(compressPath));
            }
            guardianBean.idCardJust = sb.toString();

            if (backMedia == null || backMedia.isEmpty()) {
                ToastUtils.showLong("请选择身份证国徽面照片");
                return;
            }
            StringBuilder sb1 = new StringBuilder();
            for (int i = 0; i < backMedia.size(); i++) {
                if (sb1.length() > 0) {
                    sb1.append("@");
                }
                LocalMedia localMedia = backMedia.get(i);
                String compressPath;
                // Same file choice as for the front images.
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    compressPath = localMedia.getCutPath();
                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    compressPath = localMedia.getCompressPath();
                } else {
                    compressPath = localMedia.getPath();
                }
                String formatFileSize = FileUtils.getSize(compressPath);
                System.out.println("=====img path: " + compressPath);
                System.out.println("=====img size: " + formatFileSize);
                sb1.append(BitmapCodec.encodeImageToBase64(compressPath));
            }
            guardianBean.idCardBack = sb1.toString();
            presenter.addGuardian(guardianBean);
        } else {
            ToastUtils.showLong("请选择身份证信息面照片");
        }
    }
}
