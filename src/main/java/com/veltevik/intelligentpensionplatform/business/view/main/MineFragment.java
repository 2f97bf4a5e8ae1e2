/*
 * Runs the profile tab: it shows the stored account's avatar, name and sex above a list. The list
 * holds one bracelet row per elderly person loaded by the presenter, followed by six fixed rows.
 * Clicks open other screens, a person picker for photo capture or allowance certification, an
 * avatar picker, or a logout prompt. The picked person is kept in currentAged so that later face
 * results and subsidy lookups apply to them. onActivityResult routes the results of started
 * screens by request code: it submits face images, uploads an avatar or reloads the list.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dave.view.FontTextView;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseFragment;
import com.veltevik.intelligentpensionplatform.bean.AccountBean;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;
import com.veltevik.intelligentpensionplatform.bean.FragmentMineItemBean;
import com.veltevik.intelligentpensionplatform.bean.HeaderBean;
import com.veltevik.intelligentpensionplatform.bean.SubsidyInfoBean;
import com.veltevik.intelligentpensionplatform.business.view.bracelet.BindBraceletActivity;
import com.veltevik.intelligentpensionplatform.business.view.bracelet.BraceletSettingsActivity;
import com.veltevik.intelligentpensionplatform.business.view.face.FaceCaptureActivity;
import com.veltevik.intelligentpensionplatform.business.view.face.FaceLiveActivity;
import com.veltevik.intelligentpensionplatform.business.view.mine.AddGuardianActivity;
import com.veltevik.intelligentpensionplatform.business.view.mine.MineAboutActivity;
import com.veltevik.intelligentpensionplatform.business.view.mine.MineChangePwdActivity;
import com.veltevik.intelligentpensionplatform.business.view.mine.MineClearActivity;
import com.veltevik.intelligentpensionplatform.business.view.mine.MineFeedbackActivity;
import com.veltevik.intelligentpensionplatform.business.view.mine.MineInfoActivity;
import com.veltevik.intelligentpensionplatform.business.view.mine.ServiceSiteAmapActivity;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidySubmitInfoActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.BitmapCodec;
import app.core.ConfigStore;
import app.core.LogoutHelper;
import app.core.image.GlideApp;
import app.core.image.GlideRequestBuilder;
import app.core.image.ImagePicker;
import app.face.config.FaceSdkConfig;
import app.home.MinePresenter;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<MinePresenter> {
    @BindView(R.id.civ_header)
    public CircleImageView civ_header;
    @BindView(R.id.ftv_sex)
    public FontTextView ftv_sex;
    /**
     * Person picked in the selection dialog. openSubsidyFormFromAged needs it set, while
     * onActivityResult skips submission when it is null.
     */
    public AgedBean currentAged;
    /**
     * Elderly persons from the last load. Their count is the offset at which the fixed menu rows
     * start.
     */
    public List<AgedBean> agedList = new ArrayList<>();
    public MineFragmentAdapter mineAdapter;
    /**
     * Rows shown by mineAdapter: one per agedList entry, then six fixed entries. refreshMenuItems
     * rebuilds it in place and then notifies the adapter.
     */
    public List<FragmentMineItemBean> menuItems = new ArrayList<>();
    @BindView(R.id.iv_logout)
    public ImageView iv_logout;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_add_guardian)
    public TextView tv_add_guardian;
    @BindView(R.id.tv_info)
    public TextView tv_info;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_update_pwd)
    public TextView tv_update_pwd;
    /**
     * Holds the picker's last result, and its first entry is the image to upload as the avatar.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void initView(View view) {
        // initRecyclerView must run before refreshMenuItems, because refreshMenuItems notifies
        // mineAdapter. Until people arrive, the list shows only the six fixed rows.
        refreshAccountInfo();
        initRecyclerView();
        refreshMenuItems();
        this.presenter.loadOldPeopleList();
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    public final void initRecyclerView() {
        this.swipeTarget.setNestedScrollingEnabled(false);
        this.swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(), 1));

        MineFragmentAdapter mineFragmentAdapter = new MineFragmentAdapter(this.menuItems);
        this.mineAdapter = mineFragmentAdapter;
        this.swipeTarget.setAdapter(mineFragmentAdapter);
        // Pull-to-refresh reloads the people list, and stopRefresh ends the indicator.
        this.swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                MineFragment.this.presenter.loadOldPeopleList();
            }
        });
        this.mineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Example: with two people, positions 0 and 1 open bracelet pages, and position 3
                // gives menuIndex 1, which starts certification (type 2).
                if (position < MineFragment.this.agedList.size()) {
                    MineFragment.this.openBraceletPage(position);
                    return;
                }
                // The fixed menu entries follow the aged entries
                int menuIndex = position - MineFragment.this.agedList.size();
                // This order must match the fixed rows added in refreshMenuItems: capture,
                // certification, service site, cache, about, feedback.
                if (menuIndex == 0) {
                    MineFragment.this.startSelectAged(1);
                } else if (menuIndex == 1) {
                    MineFragment.this.startSelectAged(2);
                } else if (menuIndex == 2) {
                    MineFragment.this.openActivityByClass(ServiceSiteAmapActivity.class);
                } else if (menuIndex == 3) {
                    MineFragment.this.openActivityByClass(MineClearActivity.class);
                } else if (menuIndex == 4) {
                    MineFragment.this.openActivityByClass(MineAboutActivity.class);
                } else if (menuIndex == 5) {
                    MineFragment.this.openActivityByClass(MineFeedbackActivity.class);
                }
            }
        });
    }

    /**
     * When obj is null, a form prefilled from currentAged opens instead of one carrying obj. Both
     * paths use request code 110, whose OK result reloads the list.
     */
    public void onSubsidyInfo(SubsidyInfoBean obj) {
        if (obj == null) {
            openSubsidyFormFromAged();
            return;
        }
        Intent intent = new Intent(getContext(), SubsidySubmitInfoActivity.class);
        intent.putExtra("intent_extra_info_bean", obj);
        startActivityForResult(intent, 110);
    }

    /**
     * Reads the account from ConfigStore, and with none stored the header keeps its current
     * content. img_none is shown while the avatar loads and if loading fails.
     */
    public final void refreshAccountInfo() {
        AccountBean accountBean = (AccountBean) ConfigStore.getObject("OBJECT_KEY_AccountBean", AccountBean.class);
        if (accountBean == null) {
            return;
        }
        GlideRequestBuilder<Drawable> request = GlideApp.with(this).load(accountBean.icon);
        request.setErrorResource(R.drawable.img_none);
        request.setPlaceholder(R.drawable.img_none);
        request.into(this.civ_header);
        this.tv_name.setText(accountBean.name);
        // sex true shows the female label, and false shows the male one.
        this.ftv_sex.setText(accountBean.sex ? getContext().getString(R.string.sex_female) : getContext().getString(R.string.sex_male));
    }

    /**
     * Each person's tip text depends on isBind == 1. The fixed rows must stay after the person
     * rows, since the click handler subtracts agedList.size() to find them.
     */
    public final void refreshMenuItems() {
        this.menuItems.clear();
        for (AgedBean agedBean : this.agedList) {
            String string;
            if (agedBean.isBind == 1) {
                string = "查看设备";
            } else {
                string = "绑定手环";
            }
            FragmentMineItemBean fragmentMineItemBean = new FragmentMineItemBean(R.drawable.ic_bracelet, agedBean.name, string);
            this.menuItems.add(fragmentMineItemBean);
        }
        this.menuItems.add(new FragmentMineItemBean(R.drawable.ic_face_capture, "老人照片采集"));
        this.menuItems.add(new FragmentMineItemBean(R.drawable.ic_face_live, "高龄津贴认证"));
        this.menuItems.add(new FragmentMineItemBean(R.drawable.ic_service_site, "平台服务点"));
        this.menuItems.add(new FragmentMineItemBean(R.drawable.ic_clear_cache, "缓存清理"));
        this.menuItems.add(new FragmentMineItemBean(R.drawable.ic_about, "关于平台"));
        this.menuItems.add(new FragmentMineItemBean(R.drawable.ic_version, "投诉建议"));
        this.mineAdapter.notifyDataSetChanged();
    }

    /**
     * A null or empty list leaves agedList empty, so only the six fixed rows remain.
     */
    public void setAgedList(List<AgedBean> list) {
        this.agedList.clear();
        if (list != null && !list.isEmpty()) {
            this.agedList.addAll(list);
        }
        refreshMenuItems();
    }

    public final void requestAvatarPicker() {
        // Request code 10001 routes the picker's result to the avatar upload in onActivityResult.
        ImagePicker.openGallery(this, this.selectedMedia, 1, 10001);
    }

    /**
     * isBind == 1 opens the settings page with id, name and equipmentId under code 1009. Otherwise
     * the bind page opens with only the id under 1008. An OK result for either code reloads the
     * list.
     */
    public final void openBraceletPage(int position) {
        AgedBean item = this.agedList.get(position);
        if (item.isBind == 1) {
            Intent intent = new Intent(getActivity(), BraceletSettingsActivity.class);
            intent.putExtra("EXTRA_KEY_ID", item.id);
            intent.putExtra("EXTRA_KEY_CONTENT", item.name);
            intent.putExtra("EXTRA_KEY_ID2", item.equipmentId);
            startActivityForResult(intent, 1009);
            return;
        }
        Intent intent2 = new Intent(getActivity(), BindBraceletActivity.class);
        intent2.putExtra("EXTRA_KEY_ID", item.id);
        startActivityForResult(intent2, 1008);
    }

    @OnClick({R.id.civ_header, R.id.tv_update_pwd, R.id.tv_add_guardian, R.id.tv_info, R.id.iv_logout})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.civ_header:
                requestAvatarPicker();
                return;
            case R.id.iv_logout:
                showLogoutDialog();
                return;
            case R.id.tv_add_guardian:
                List<AgedBean> list = this.agedList;
                // Adding a guardian needs at least one loaded person; otherwise only a toast
                // appears.
                if (list == null || list.isEmpty()) {
                    ToastUtils.showShort("抱歉未找到需要添加的老人");
                    return;
                } else {
                    openActivityByClass(AddGuardianActivity.class);
                    return;
                }
            case R.id.tv_info:
                openActivityByClass(MineInfoActivity.class);
                return;
            case R.id.tv_update_pwd:
                openActivityByClass(MineChangePwdActivity.class);
                return;
            default:
                return;
        }
    }

    /**
     * Only the confirm button logs out and relaunches the app, while cancel just dismisses the
     * dialog.
     */
    public final void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("是否退出登录");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                LogoutHelper.logoutAndRelaunch();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * type 1 starts photo capture and type 2 starts allowance certification. The type is passed on
     * as the face screen's request code.
     */
    public final void startSelectAged(final int type) {
        new SelectAgedDialog(getActivity(), this.agedList, type, new SelectAgedDialog.OnAgedSelectedListener() {
            @Override
            public void onSelected(AgedBean agedBean) {
                MineFragment.this.currentAged = agedBean;
                // A person under review, or whose msgstate is not MSG_STATE_INCOMPLETE, goes on to
                // the type checks. For anyone else, the presenter is asked for subsidy state by
                // idcard, with currentAged already set for openSubsidyFormFromAged.
                if (agedBean.cjstate == AgedBean.CJ_STATE_REVIEW || agedBean.msgstate != AgedBean.MSG_STATE_INCOMPLETE) {
                    // For capture, only CJ_STATE_NEED opens the camera. Done or under-review
                    // states just show a toast, other states do nothing, and types other than 1
                    // and 2 take no action.
                    if (type == 1) {
                        if (agedBean.cjstate == AgedBean.CJ_STATE_NEED) {
                            MineFragment.this.openFaceVerification(type);
                        } else if (agedBean.cjstate == AgedBean.CJ_STATE_DONE) {
                            ToastUtils.showLong("已采集过");
                        } else if (agedBean.cjstate == AgedBean.CJ_STATE_REVIEW) {
                            ToastUtils.showLong("正在审核中");
                        }
                    } else if (type != 2) {
                    } else {
                        // For certification, the checks run in this order: not captured, under
                        // review, already certified, outside the open window. Only a person who
                        // passes all four reaches the face screen.
                        if (agedBean.cjstate == AgedBean.CJ_STATE_NEED) {
                            ToastUtils.showLong("您还未采集照片，请先采集");
                        } else if (agedBean.cjstate == AgedBean.CJ_STATE_REVIEW) {
                            ToastUtils.showLong("您提交的资料正在审核，请耐心等待");
                        } else if (agedBean.rzstate == AgedBean.RZ_STATE_DONE) {
                            ToastUtils.showLong("已认证");
                        } else if (agedBean.openstate == AgedBean.OPEN_STATE_BEYOND) {
                            ToastUtils.showLong("当前不在认证开放时间内");
                        } else {
                            MineFragment.this.openFaceVerification(type);
                        }
                    }
                } else {
                    MineFragment.this.presenter.loadSubsidyState(agedBean.idcard);
                }
            }
        }).show();
    }

    public final void openActivityByClass(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * Builds a fresh SubsidyInfoBean from currentAged's name, idcard, sex and address, and opens
     * the form under code 110.
     */
    public void openSubsidyFormFromAged() {
        Intent intent = new Intent(getContext(), SubsidySubmitInfoActivity.class);
        SubsidyInfoBean subsidyInfoBean = new SubsidyInfoBean();
        subsidyInfoBean.name = this.currentAged.name;
        subsidyInfoBean.idcard = this.currentAged.idcard;
        // Only "男" maps to 1 (male on the form); any other value, null included, maps to 0.
        subsidyInfoBean.sex = "男".equals(this.currentAged.getSex()) ? 1 : 0;
        subsidyInfoBean.currentAddress = this.currentAged.currentAddress;
        intent.putExtra("intent_extra_info_bean", subsidyInfoBean);
        startActivityForResult(intent, 110);
    }

    public void openFaceVerification(int type) {
        Intent intent;
        // The SDK is initialised first. Then detection config is applied for capture (type 1), or
        // liveness config for any other type.
        FaceSdkConfig.initSdk(getContext());
        if (type == 1) {
            FaceSdkConfig.applyDetectionConfig();
            intent = new Intent(getContext(), FaceCaptureActivity.class);
        } else {
            FaceSdkConfig.applyLivenessConfig();
            intent = new Intent(getContext(), FaceLiveActivity.class);
        }
        // The request code equals type, so onActivityResult can tell a capture result (1) from a
        // certification result (2).
        startActivityForResult(intent, type);
    }

    public void stopRefresh() {
        this.swipeToLoadLayout.setRefreshing(false);
    }

    public final void uploadAvatar(final String path) {
        showDialog("头像上传中...");
        // The image is Base64-encoded on a new thread, and the presenter upload is called from
        // that thread, so the UI thread stays free while the dialog shows.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MineFragment.this.presenter.uploadAvatar(BitmapCodec.encodeImageToBase64(path));
            }
        }).start();
    }

    /**
     * Writes the returned icon into the stored account and redraws the header from it. With no
     * stored account, only the toast appears.
     */
    public void onAvatarUploaded(HeaderBean headerBean) {
        ToastUtils.showLong("头像上传成功");
        AccountBean accountBean = (AccountBean) ConfigStore.getObject("OBJECT_KEY_AccountBean", AccountBean.class);
        if (accountBean != null) {
            accountBean.icon = headerBean.icon;
            ConfigStore.putObject("OBJECT_KEY_AccountBean", accountBean);
            refreshAccountInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mine;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Codes 1 and 2 carry the face image under EXTRA_KEY_CONTENT. The person's numeric id
            // is sent as a string.
            if (requestCode == 1) {
                String faceImage = data.getStringExtra("EXTRA_KEY_CONTENT");
                if (this.currentAged != null) {
                    this.presenter.submitOldPersonFace(this.currentAged.idcard, this.currentAged.name, this.currentAged.id + "", faceImage);
                }
            } else if (requestCode == 2) {
                String faceImage = data.getStringExtra("EXTRA_KEY_CONTENT");
                if (this.currentAged != null) {
                    this.presenter.submitFaceApprove(this.currentAged.idcard, this.currentAged.id + "", faceImage);
                }
            } else if (requestCode == 10001) {
                this.selectedMedia.clear();
                this.selectedMedia = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = this.selectedMedia.get(0);
                // The first picked item supplies the path. A compressed item uses its compress
                // path; otherwise a cropped item uses its cut path, and an untouched item uses its
                // original path.
                uploadAvatar(localMedia.isCut() ? localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getCutPath() : localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.isCut() && localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath());
            } else if (requestCode == 110 || requestCode == 1008 || requestCode == 1009) {
                // After the subsidy form or either bracelet page, the list is reloaded so that
                // bind and state changes show.
                this.presenter.loadOldPeopleList();
            }
        }
    }
}
