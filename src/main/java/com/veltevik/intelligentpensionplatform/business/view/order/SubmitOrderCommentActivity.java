/*
 * Lets a user score an order with stars, write a comment and attach up to three pictures, then
 * passes all of it to the presenter as an OrderCommentSubmitBean. initData reads the order id from
 * the intent and closes the screen at once when it is missing or not positive. It then builds a
 * four-column picture grid whose type-0 cell opens the gallery. onActivityResult rebuilds that
 * grid from the picker's result and keeps the chosen media in selectedMedia. submitComment later
 * reads that list to encode each picture, and onSubmitSuccess toasts and closes the screen.
 */
package com.veltevik.intelligentpensionplatform.business.view.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.OrderCommentSubmitBean;
import com.veltevik.intelligentpensionplatform.utils.imgselect.AddImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import order.help.SubmitOrderCommentPresenter;
import app.core.BitmapCodec;
import app.core.image.ImageItem;
import app.core.image.ImagePicker;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderCommentActivity extends TitleActivity<SubmitOrderCommentPresenter> {

    @BindView(R.id.rv_image)
    public RecyclerView rvImage;
    @BindView(R.id.et_comment)
    public EditText et_comment;
    @BindView(R.id.ratingBar)
    public RatingBar ratingBar;

    public AddImageAdapter imageAdapter;
    /**
     * Grid cells: type 0 is the add slot that opens the picker when tapped, type 1 is a chosen
     * picture carrying its file path.
     */
    public List<ImageItem> imageItems = new ArrayList<>();
    /**
     * Picker result kept between picks: it is passed to openGallery as the current selection, and
     * submitComment reads it to build the picture string.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    public int orderId;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_submit_comment;
    }

    @Override
    public void initData() {
        // A missing extra yields 0, which the check below treats as no order, closing the screen
        // before any view is set up.
        orderId = getIntent().getIntExtra("EXTRA_KEY_ID", 0);
        if (orderId <= 0) {
            finish();
            return;
        }
        setTitleText("订单评价");
        setDividerVisible(true);
        initRatingBar();
        // The grid starts with the add slot alone; a tap on it opens the picker with the current
        // selection ticked, and the result comes back to onActivityResult under 10001.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvImage.setLayoutManager(layoutManager);
        imageItems.add(new ImageItem(0));
        imageAdapter = new AddImageAdapter(layoutManager, imageItems);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (imageItems.get(position).getItemType() == 0) {
                    // The limit of 3 and request code 10001 must agree with the size check and
                    // request-code test in onActivityResult.
                    ImagePicker.openGallery(SubmitOrderCommentActivity.this, selectedMedia, 3, 10001);
                }
            }
        });
        rvImage.setAdapter(imageAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves both the grid and selectedMedia
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            // The grid is rebuilt from scratch, so pictures removed in the picker also disappear
            // here.
            imageItems.clear();
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // The add slot comes first, and only while fewer than three pictures are chosen: two
            // picks give add, pic, pic; three give pic, pic, pic.
            if (selectedMedia.size() < 3) {
                //还有添加按钮
                ImageItem addItem = new ImageItem(0);
                imageItems.add(addItem);
            }
            for (int i = 0; i < selectedMedia.size(); i++) {
                ImageItem item = new ImageItem(1);
                LocalMedia localMedia = selectedMedia.get(i);
                // The preview uses the compressed file when one exists, otherwise the original
                // path.
                if (localMedia.isCompressed()) {
                    item.setPath(localMedia.getCompressPath());
                } else {
                    item.setPath(localMedia.getPath());
                }
                imageItems.add(item);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                //提交
                submitComment();
                break;
            default:
                break;
        }
    }

    @Override
    public SubmitOrderCommentPresenter createPresenter() {
        return new SubmitOrderCommentPresenter();
    }

    public final void initRatingBar() {
        // Starts at five stars, so submitting without touching the bar sends grade 5; the listener
        // below only logs changes.
        ratingBar.setRating(5);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                System.out.println("RatingBar.onRatingChanged: " + rating);
            }
        });
    }

    /**
     * Closes the screen after a toast, returning the user to the previous screen.
     */
    public void onSubmitSuccess() {
        ToastUtils.showShort("提交成功！");
        finish();
    }

    public final void submitComment() {
        // The cast truncates the rating: 4.5 stars is sent as grade 4.
        int grade = (int) ratingBar.getRating();
        OrderCommentSubmitBean bean = new OrderCommentSubmitBean();
        bean.id = orderId;
        bean.grade = grade;
        bean.center = et_comment.getText().toString();
        //image	评价图片	String	图片为base64加 @ 拼接
        String image = "";
        // The separator goes before every picture except the first: with non-empty encodings,
        // three pictures give A@B@C, and no pictures give an empty string.
        for (int i = 0; i < selectedMedia.size(); i++) {
            if (!TextUtils.isEmpty(image)) {
                image += "@";
            }
            LocalMedia localMedia = selectedMedia.get(i);
            String path = "";
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                // 裁剪过
                path = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = localMedia.getCompressPath();
            } else {
                // 原图
                path = localMedia.getPath();
            }
            // Path and size are only printed to standard output and do not affect what is sent.
            String fileSize = FileUtils.getSize(path);
            System.out.println("=====img path: " + path);
            System.out.println("=====img size: " + fileSize);
            image += BitmapCodec.encodeImageToBase64(path);
        }
        bean.image = image;
        presenter.submitComment(bean);
    }
}
