/*
 * Builds a complaint and suggestion form. Two radio groups choose numeric type and target codes,
 * two text fields hold the subject and the description, and a four-column grid lets the user
 * attach up to three gallery images. imagePaths holds the picked media, and imageItems holds the
 * grid rows. An ImageItem built with 0 serves as the add cell and sits in front of the pictures
 * only while fewer than three are picked. submitFeedback validates the input, joins the images as
 * Base64 text, and passes a FeedbackSubmitBean to MineFeedbackPresenter; onSubmitSuccess then
 * closes the screen.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.FeedbackSubmitBean;
import com.veltevik.intelligentpensionplatform.utils.imgselect.AddImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import app.core.BitmapCodec;
import app.core.image.ImageItem;
import app.core.image.ImagePicker;
import app.mine.guardian.MineFeedbackPresenter;

import java.util.ArrayList;
import java.util.List;

public class MineFeedbackActivity extends TitleActivity<MineFeedbackPresenter> {

    @BindView(R.id.rg_type)
    public RadioGroup rg_type;
    @BindView(R.id.rg_target)
    public RadioGroup rg_target;

    @BindView(R.id.et_subject)
    public EditText et_subject;
    @BindView(R.id.et_feedback)
    public EditText et_feedback;
    @BindView(R.id.rv_image)
    public RecyclerView rvImage;
    @BindView(R.id.tv_reply)
    public TextView tv_reply;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    /**
     * The adapter is given this list, so it is changed in place and followed by
     * notifyDataSetChanged. imagePaths, by contrast, is replaced by each picker result.
     */
    public List<ImageItem> imageItems = new ArrayList<>();
    public List<LocalMedia> imagePaths = new ArrayList<>();
    public AddImageAdapter imageAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_feedback;
    }

    @Override
    public MineFeedbackPresenter createPresenter() {
        return new MineFeedbackPresenter();
    }

    @Override
    public void initData() {
        setTitleText("投诉建议");
        initRecyclerView();

    }

    public final void initRecyclerView() {
        // The span count of 4 here must match the 4 given to the spacing decoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvImage.setLayoutManager(layoutManager);
        // The grid starts with only the add cell.
        ImageItem imageItem = new ImageItem(0);
        this.imageItems.add(imageItem);
        imageAdapter = new AddImageAdapter(layoutManager, imageItems);
        rvImage.setAdapter(imageAdapter);
        rvImage.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping the add image opens the picker, while taps on other views preview
                    // the pictures.
                    case R.id.item_filter_image:
                        openImagePicker();
                        break;
                    default:
                        // Grid positions map onto imagePaths. With three pictures there is no add
                        // cell, so the indexes match. Otherwise the add cell at position 0 shifts
                        // everything by one, so position 2 previews imagePaths[1].
                        if (imagePaths.size() == 3) {
                            PictureSelector.create(MineFeedbackActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, imagePaths);
                        } else {
                            PictureSelector.create(MineFeedbackActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position - 1, imagePaths);
                        }
                        break;
                }
            }
        });

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.iv_del://删除照片
                        // The same offset picks the media to drop, and the grid row itself is then
                        // removed at position i.
                        if (imagePaths.size() == 3) {
                            imagePaths.remove(i);
                        } else {
                            imagePaths.remove(i - 1);
                        }
                        imageItems.remove(i);

                        // A deletion that leaves two pictures means the grid was full and had no
                        // add cell, so one is reinserted at the front. With fewer pictures left,
                        // the add cell is already there.
                        if (imagePaths.size() == 2) {
                            ImageItem imageItem = new ImageItem(0);
                            imageItems.add(0, imageItem);
                        }

                        imageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }

    public final void openImagePicker() {
        // The current selection is passed in so that the picker shows it preselected. The limit is
        // 3, and request code 10001 must match the check in onActivityResult.
        ImagePicker.openGallery(MineFeedbackActivity.this, imagePaths, 3, 10001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10001) {
            // The grid is rebuilt from scratch from the returned list, which replaces the previous
            // selection.
            imageItems.clear();
            imagePaths = PictureSelector.obtainMultipleResult(data);
            if (imagePaths.size() < 3) {
                ImageItem imageItem = new ImageItem(0);
                imageItems.add(imageItem);
            }
            for (int i = 0; i < imagePaths.size(); i++) {
                ImageItem imageItem = new ImageItem(1);
                LocalMedia localMedia = imagePaths.get(i);
                // The grid shows the compressed file when one exists, while submitFeedback encodes
                // getPath.
                if (localMedia.isCompressed()) {
                    imageItem.setPath(localMedia.getCompressPath());
                } else {
                    imageItem.setPath(localMedia.getPath());
                }
                imageItems.add(imageItem);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 提交反馈之后
     */
    public void onSubmitSuccess() {
        ToastUtils.showShort("提交成功");
        this.finish();
    }


    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_submit:
                submitFeedback();
                break;
        }
    }

    /**
     * 提交反馈
     */
    public final void submitFeedback() {
        // Both codes default to 1, so an unchecked group and the first buttons (the first target
        // button has no case) all send 1.
        int type = 1;
        int checkedRadioId = rg_type.getCheckedRadioButtonId();
        switch (checkedRadioId) {
            case R.id.rtb_type_1:
                type = 1;
                break;
            case R.id.rtb_type_2:
                type = 2;
                break;
        }

        int target = 1;
        int targetRadioId = rg_target.getCheckedRadioButtonId();
        switch (targetRadioId) {
            case R.id.rtb_target_2:
                target = 2;
                break;
            case R.id.rtb_target_3:
                target = 3;
                break;
            case R.id.rtb_target_4:
                target = 4;
                break;
        }
        // Only empty text is rejected here, and the text is sent untrimmed.
        String title = et_subject.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入主题");
            return;
        }

        String content = et_feedback.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入描述");
            return;
        }

        // Images are joined with "@" only between entries, so two images give "A@B". With no
        // images, the string stays empty.
        String imgStr = "";
        if (imagePaths != null && !imagePaths.isEmpty()) {
            for (int i = 0; i < imagePaths.size(); i++) {
                if (!TextUtils.isEmpty(imgStr)) {
                    imgStr += "@";
                }
                // Each file is read and encoded on the thread that handled the click, before the
                // presenter is called.
                imgStr += BitmapCodec.encodeImageToBase64(imagePaths.get(i).getPath());
            }
        }
        FeedbackSubmitBean bean = new FeedbackSubmitBean();
        bean.type = type;
        bean.target = target;
        bean.title = title;
        bean.content = content;
        bean.image = imgStr;

        // The presenter receives a fully filled bean; onSubmitSuccess is the method that reports
        // success and closes the screen.
        presenter.submitFeedback(bean);
    }

}
