/*
 * Drives the home screen: it sets up a notification badge, a paged five-item service menu, a
 * two-tab news list, an image banner and a notice marquee, fills them in showHomeData, and turns
 * clicks into activity launches. Meal ordering runs from menu item 0 through a login check and
 * presenter.loadAgedList to onAgedListLoaded and onAgedSelected, then to the eatery list, adding
 * an address first through request code 1999 when needed. Face flows begin in the insurance
 * dialog, which stores idCard and faceType; startFaceVerify launches a camera activity with
 * request code 1 or 2, and onActivityResult hands its content to the presenter with the stored
 * idCard.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dave.view.FontTextView;
import com.dave.zxinglibrary.android.CaptureActivity;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseFragment;
import com.veltevik.intelligentpensionplatform.bean.AgedAddressBean;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;
import com.veltevik.intelligentpensionplatform.bean.BannerBean;
import com.veltevik.intelligentpensionplatform.bean.HomeMenuBean;
import com.veltevik.intelligentpensionplatform.bean.NewsBean;
import com.veltevik.intelligentpensionplatform.bean.NoticeBean;
import com.veltevik.intelligentpensionplatform.business.view.face.FaceCaptureActivity;
import com.veltevik.intelligentpensionplatform.business.view.face.FaceLiveActivity;
import com.veltevik.intelligentpensionplatform.business.view.help.AddAddressActivity;
import com.veltevik.intelligentpensionplatform.business.view.help.EateryListActivity;
import com.veltevik.intelligentpensionplatform.business.view.home.ChooseAgedDialog;
import com.veltevik.intelligentpensionplatform.business.view.home.NotifyTypeListActivity;
import com.veltevik.intelligentpensionplatform.business.view.insurance.InsuranceCheckAgedActivity;
import com.veltevik.intelligentpensionplatform.business.view.insurance.InsuranceFaceDialog;
import com.veltevik.intelligentpensionplatform.business.view.news.NewsAdapter;
import com.veltevik.intelligentpensionplatform.business.view.news.NewsDetailActivity;
import com.veltevik.intelligentpensionplatform.business.view.news.NewsListActivity;
import com.veltevik.intelligentpensionplatform.business.view.news.NoticeDetailActivity;
import com.veltevik.intelligentpensionplatform.business.view.news.NoticeListActivity;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidyCheckAgedActivity;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidyMsgDialog;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidyVerifyActivity;
import com.veltevik.intelligentpensionplatform.network.entity.HomeUniteEntity;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zaaach.transformerslayout.TransformersLayout;
import com.zaaach.transformerslayout.TransformersOptions;
import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import app.home.HomePresenter;
import app.core.ConfigStore;
import app.core.image.GlideApp;
import app.face.config.FaceSdkConfig;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * The public fields at the end hold the bound views and the shared state that the callbacks below
 * read and write: news tab, loaded lists, selected aged person, idCard and faceType.
 */
public class HomeFragment extends BaseFragment<HomePresenter> {
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home;
    }
    @Override
    public void initView(View view) {
        // Order matters: newsAdapter is created in initNewsList before loadIndex is requested,
        // because showHomeData calls newsAdapter.notifyDataSetChanged and needs the adapter to
        // exist.
        initBadge();
        initMenu();
        initNewsList();
        presenter.loadIndex();
    }
    /**
     * 启动摄像头获取脸部信息
     */
    public void startFaceCapture() {
        // Request code 1 routes the camera result to onScanResult, which submits it through
        // presenter.applyFace with the idCard stored by the dialog's onGather callback.
        startFaceVerify(1);
    }
    public void showFaceCollectSuccess() {
        ToastUtils.showShort("人脸采集成功");
    }
    /**
     * 启动摄像头获取脸部信息
     */
    public void startFaceLive() {
        // Request code 2 routes the camera result to onFaceVerifyResult.
        startFaceVerify(2);
    }
    /**
     * 上传人脸信息并提交人脸审核
     */
    public void onFaceVerifyResult(String resultContent) {
        // idCard and faceType are the values saved in the dialog's onApprove callback; faceType is
        // sent as a string, so 2 becomes "2".
        presenter.submitApproval(idCard, faceType + "", resultContent);
    }

    public void showFaceVerifySuccess() {
        ToastUtils.showShort("人脸认证成功");
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }


    public final void onAgedSelected(AgedBean bean) {

        // Stored so the 1999 result in onActivityResult can update this same bean and continue to
        // the eatery list once an address exists.
        selectedAged = bean;
        if (bean.isAddress) {            // 存在默认地址直接加载就餐点
            openEateryList(bean);
        } else { // 不存在默认地址要求先添加地址
            ToastUtils.showLong("请先添加服务地址，以享受更好服务");
            // oldId carries the aged person's id into AddAddressActivity through the
            // EXTRA_KEY_CONTENT extra; 1999 is the request code that onActivityResult waits for.
            AgedAddressBean addressBean = new AgedAddressBean();
            addressBean.oldId = bean.id;
            addressBean.isUpdate = false;
            Intent intent = new Intent(getContext(), AddAddressActivity.class);
            intent.putExtra("EXTRA_KEY_CONTENT", addressBean);
            startActivityForResult(intent, 1999);
        }
    }

    public void onScanResult(String resultContent) {
        // idCard comes from the onGather callback; if that never ran, the field is still null when
        // passed on.
        presenter.applyFace(idCard, resultContent);
    }

    @OnClick({R.id.iv_scan, R.id.ftv_notify, R.id.tv_to_fitness,
            R.id.iv_hepl_eat, R.id.iv_hepl_bath, R.id.tv_hot_news, R.id.tv_handle_guide,
            R.id.iv_notice_more, R.id.iv_orders, R.id.iv_orders_sign, R.id.iv_orders_check})
    public void onViewClicked(View view) {
        // This empty Intent is replaced in the branches that use it; isLogin is read from
        // ConfigStore on every click and defaults to false when nothing is stored.
        Intent intent = new Intent();
        boolean isLogin = ConfigStore.getBoolean("isLogin", Boolean.FALSE);
        switch (view.getId()) {
            case R.id.iv_scan:
                intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ftv_notify:
                intent = new Intent(getContext(), NotifyTypeListActivity.class);
                intent.putExtra("news_type", 4);
                startActivity(intent);
                // Opening the notification list resets the badge count on ftv_notify to 0.
                setNotifyBadge(0);
                break;
            case R.id.tv_to_fitness:
                // 已登录查看老人补贴，未登录先进行补贴认证
                if (isLogin) {
                    ActivityUtils.startActivity(SubsidyCheckAgedActivity.class);
                } else {
                    ActivityUtils.startActivity(SubsidyVerifyActivity.class);
                }
                break;
            case R.id.iv_hepl_eat:
                intent = new Intent(getContext(), NewsListActivity.class);
                intent.putExtra("news_type", 4);
                startActivity(intent);
                break;
            case R.id.iv_hepl_bath:
                intent = new Intent(getContext(), NewsListActivity.class);
                intent.putExtra("news_type", 2);
                startActivity(intent);
                break;
            case R.id.tv_hot_news:          // 热点新闻
                switchNewsTab(R.id.tv_hot_news);
                break;
            case R.id.tv_handle_guide:      // 办事指南
                switchNewsTab(R.id.tv_handle_guide);
                break;
            case R.id.iv_notice_more:
                ActivityUtils.startActivity(NoticeListActivity.class);
                break;
            case R.id.iv_orders:
                // The type 1 or 2 is forwarded to InsuranceCheckAgedActivity; the third order
                // button instead opens the ID-card dialog that starts the face flows.
                openInsuranceCheck(1);
                break;
            case R.id.iv_orders_sign:
                openInsuranceCheck(2);
                break;
            case R.id.iv_orders_check:
                showInsuranceFaceDialog();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping and autoplay run only while the fragment is started; onStop halts both before
        // calling super.onStop.
        mvNotice.startFlipping();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        mvNotice.stopFlipping();
        banner.stopAutoPlay();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored; each request code matches one launch site: 1
        // and 2 from startFaceVerify, 1001 from the scan button, 1999 from onAgedSelected.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:          // 人脸采集
                    String resultContent = data.getStringExtra("EXTRA_KEY_CONTENT");
                    onScanResult(resultContent);
                    break;
                case 1001:       // 扫码结果
                    resultContent = data.getStringExtra("codedContent");
                    if (TextUtils.isEmpty(resultContent)) {
                        return;
                    }
                    break;
                case 2:          // 人脸认证
                    resultContent = data.getStringExtra("EXTRA_KEY_CONTENT");
                    onFaceVerifyResult(resultContent);
                    break;
                case 1999:
                    // AddAddressActivity returns the saved address under the same key it received;
                    // if selectedAged is null the address is not applied and no list opens.
                    AgedAddressBean addressBean = (AgedAddressBean) data.getSerializableExtra("EXTRA_KEY_CONTENT");
                    if (selectedAged != null) {
                        selectedAged.isAddress = true;
                        selectedAged.defaultAddress = addressBean;
                        openEateryList(selectedAged);
                    }
                    break;
            }
        }
    }

    public void onAgedListLoaded(List<AgedBean> list) {
        // A null or empty list only shows a toast and leaves agedList as it was.
        if (list == null || list.isEmpty()) {
            ToastUtils.showLong("暂无老人可以下单");
            return;
        }
        agedList.clear();
        agedList.addAll(list);
        // With exactly one aged person the picker is skipped: a list of one goes straight to
        // onAgedSelected, while a list of three opens ChooseAgedDialog.
        if (agedList.size() == 1) {
            onAgedSelected(agedList.get(0));
            return;
        }
        ChooseAgedDialog dialog = new ChooseAgedDialog(getActivity(), agedList,
                new ChooseAgedDialog.OnAgedSelectedListener() {// 选择下单老人
                    @Override
                    public void onSelected(AgedBean bean) {
                        // orderType is set by checkLoginAndOrder; only type 0, the meal menu
                        // entry, continues from the dialog, whereas the single-item path above
                        // does not check it.
                        if(orderType == 0)
                            onAgedSelected(bean);
                    }
                });
        dialog.show();
    }

    /**
     * 首页数据加载完成：新闻、轮播图和通知
     */
    public void showHomeData(HomeUniteEntity.HomeUniteBean bean) {
        // Items are appended to the existing lists rather than replacing them, so each call adds
        // to the entries already held.
        List<NewsBean> news = bean.news;
        if (news != null) {
            hotNewsList.addAll(news);
            if (!hotNewsList.isEmpty()) {
                // Only the last item of each list gets isShowMore set; with three hot news items,
                // indices 0 and 1 are left as they were and index 2 becomes true.
                hotNewsList.get(hotNewsList.size() - 1).isShowMore = true;
            }
        }
        List<NewsBean> news2 = bean.news2;
        if (news2 != null) {
            guideNewsList.addAll(news2);
            if (!guideNewsList.isEmpty()) {
                guideNewsList.get(guideNewsList.size() - 1).isShowMore = true;
            }
        }
        // One notify covers both lists because the adapter holds whichever list switchNewsTab last
        // selected, hotNewsList at start.
        newsAdapter.notifyDataSetChanged();
        List<BannerBean> banners = bean.banner;
        if (banners != null) {
            bannerList.addAll(banners);
        }
        // The banner and marquee are rebuilt from the full lists after the new entries are added.
        initBanner();
        List<NoticeBean> notices = bean.notice;
        if (notices != null) {
            noticeList.addAll(notices);
        }
        initMarqueeView();
    }

    // 记录菜单点击
    public int orderType;
    public final void onMenuClick(int index) {
        // index is the menu position from tf_menu; only 0 leads to an order, 1 to 4 show an
        // unavailable toast, and any other value does nothing.
        switch (index){
            case 0:
                checkLoginAndOrder(0);
                break;
            case 1:
                 ToastUtils.showLong("抱歉，暂不能使用");
                 break;
            case 2:
                 ToastUtils.showLong("抱歉，暂不能使用");
                 break;
            case 3:
                 ToastUtils.showLong("抱歉，暂不能使用");
                 break;
            case 4:
                 ToastUtils.showLong("抱歉，暂不能使用");
                 break;
        }
    }

    public final void initBanner() {
        // Each path passed to setImages is loaded with Glide into the banner's ImageView.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideApp.with(context).load(path).into(imageView);
            }
        });
        // 5000 is the delay between pages in milliseconds.
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        // images keeps bannerList's order, so the click position indexes bannerList directly;
        // position 2 opens the newsId of the third banner.
        List<String> images = new ArrayList<>();
        for (BannerBean bannerBean : bannerList) {
            images.add(bannerBean.url);
        }
        banner.setImages(images);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                intent.putExtra("EXTRA_KEY_ID", bannerList.get(position).newsId);
                startActivity(intent);
            }
        });
    }

    public final void initMarqueeView() {
        List<String> noticeTitles = new ArrayList<>();
        // Titles follow noticeList order, so a marquee position maps to the same index in
        // noticeList.
        for (NoticeBean notice : noticeList) {
            noticeTitles.add(notice.title);
        }
        mvNotice.startWithList(noticeTitles);
        mvNotice.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                NoticeBean notice = noticeList.get(position);
                // A null entry in noticeList is skipped instead of opening a detail screen.
                if (notice == null) {
                    return;
                }

                Intent intent = new Intent(getContext(), NoticeDetailActivity.class);
                intent.putExtra("EXTRA_KEY_ID", notice.id);
                startActivity(intent);
            }
        });
    }

    public final void setNotifyBadge(int number) {
        // Called with 0 when the notification list is opened.
        notifyBadge.setBadgeNumber(number);
    }

    public final void initBadge() {
        // setNotifyBadge depends on the badge created here, which is attached to ftv_notify and
        // styled with the toolbar color and white text.
        notifyBadge = new QBadgeView(getContext());
        notifyBadge.bindTarget(ftv_notify);
        notifyBadge.setBadgeBackgroundColor(getResources().getColor(R.color.colorToolbar));
        notifyBadge.setBadgeTextColor(Color.WHITE);
        notifyBadge.setBadgePadding(0, true);
        notifyBadge.setGravityOffset(10, 10, true);
    }



    public final void initMenuData() {
        // The order fixes the menu positions: index 0 is the meal item that onMenuClick handles,
        // and 1 to 4 are the remaining entries.
        menuItems.add(new HomeMenuBean(R.drawable.iv_main_hepl_eat, "助餐", 0));
        menuItems.add(new HomeMenuBean(R.drawable.iv_main_hepl_bath, "助浴", 0));
        menuItems.add(new HomeMenuBean(R.drawable.iv_main_hepl_doctor, "助医", 0));
        menuItems.add(new HomeMenuBean(R.drawable.iv_main_hepl_talk, "助洁", 0));
        menuItems.add(new HomeMenuBean(R.drawable.iv_main_hepl_fitness, "巡护", 0));

    }

    public final void initMenu() {
        initMenuData();
        TransformersOptions.Builder mStyle = new TransformersOptions.Builder();
        // One row of five columns with paging, so the five items from initMenuData fill exactly
        // one page.
        mStyle.lines(1);
        mStyle.spanCount(5);
        mStyle.pagingMode(true);

        TransformersOptions jazzyViewPagerTransformer =
                mStyle.build();


        tf_menu.apply(jazzyViewPagerTransformer);
        tf_menu.addOnTransformersItemClickListener(new OnTransformersItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position is the index into menuItems.
                onMenuClick(position);
            }
        });
        tf_menu.load(menuItems, new TransformersHolderCreator<HomeMenuBean>() {
            @Override
            public int getLayoutId() {
                return R.layout.item_menu_nav;
            }

            @Override
            public Holder<HomeMenuBean> createHolder(View view) {
                // Each cell uses the item_menu_nav layout and is bound by NavAdapterViewHolder.
                return new NavAdapterViewHolder(view);
            }
        });
    }

    public final void initNewsList() {
        rv_news.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts on hotNewsList, matching newsTab 0; switchNewsTab swaps the backing
        // list later.
        newsAdapter = new NewsAdapter(hotNewsList);
        rv_news.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                // position indexes the list currently displayed, so newsTab picks the same list
                // the adapter holds.
                if (newsTab == 0) {
                    intent.putExtra("EXTRA_KEY_ID", hotNewsList.get(position).id);
                } else if (newsTab == 1) {
                    intent.putExtra("EXTRA_KEY_ID", guideNewsList.get(position).id);
                }
                startActivity(intent);
            }
        });
        newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child view click opens NewsListActivity with news_type 1 for the hot tab and 3
                // for the guide tab.
                Intent intent = new Intent(getContext(), NewsListActivity.class);
                if (newsTab == 0) {
                    intent.putExtra("news_type", 1);
                } else if (newsTab == 1) {
                    intent.putExtra("news_type", 3);
                }
                startActivity(intent);
            }
        });
    }

    // 登录验证并添加订单
    public final void checkLoginAndOrder(int type) {
        // When not logged in this stops with a toast; otherwise orderType is recorded before
        // loadAgedList so the picker callback sees it.
        boolean isLogin = ConfigStore.getBoolean("isLogin", Boolean.FALSE);
        if (!isLogin) {
            ToastUtils.showLong("请登录后继续下单");
            return;
        }
        orderType = type;
        presenter.loadAgedList();
    }

    /**
     * 启动参保Activity
     */
    public final void openInsuranceCheck(int type) {
        // type arrives as 1 from iv_orders or 2 from iv_orders_sign.
        Intent intent = new Intent(getContext(), InsuranceCheckAgedActivity.class);
        intent.putExtra("EXTRA_KEY_ID", type);
        startActivity(intent);
    }

    public final void switchNewsTab(int viewId) {
        // Any id other than tv_hot_news selects the guide tab; each branch moves the highlight
        // drawable and white text to the chosen tab and points the adapter at the matching list.
        if (viewId == R.id.tv_hot_news) {
            newsTab = 0;    // 我是第一标签
            tv_handle_guide.setBackground(null);
            tv_handle_guide.setTextColor(Color.BLACK);
            tv_hot_news.setBackground(getResources().getDrawable(R.drawable.shape_home_menu_selected));
            tv_hot_news.setTextColor(Color.WHITE);
            newsAdapter.setNewData(hotNewsList);
             newsAdapter.notifyDataSetChanged();
        } else {
            newsTab = 1;    // 我是第二标签
            tv_hot_news.setBackground(null);
            tv_hot_news.setTextColor(Color.BLACK);
            tv_handle_guide.setBackground(getResources().getDrawable(R.drawable.shape_home_menu_selected));
            tv_handle_guide.setTextColor(Color.WHITE);
            newsAdapter.setNewData(guideNewsList);
            newsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 启动参保
     */
    public final void showInsuranceFaceDialog() {
        InsuranceFaceDialog dialog = new InsuranceFaceDialog(getContext(),
                new InsuranceFaceDialog.FaceActionListener() {
                    @Override
                    public void onApprove(String currentIdCard, int type) {
                        // An empty ID number stops the action with a toast; the idCard and
                        // faceType stored here are read later when the face result returns.
                        if (TextUtils.isEmpty(currentIdCard)) {
                            ToastUtils.showShort("未输入身份证号");
                            return;
                        }
                        idCard = currentIdCard;
                        faceType = type;
                        presenter.checkApprove(idCard, type);
                    }

                    @Override
                    public void onGather(String currentIdCard) {
                        if (TextUtils.isEmpty(currentIdCard)) {
                            ToastUtils.showShort("未输入身份证号");
                            return;
                        }
                        idCard = currentIdCard;
                        // onGather stores only idCard; faceType keeps whatever value it had
                        // before.
                        presenter.checkFaceApply(idCard);
                    }
                });
        dialog.show();
    }

    public void showSubsidyMsg(String message) {
        // The confirm listener adds no action of its own.
        SubsidyMsgDialog dialog = new SubsidyMsgDialog(message, getContext(),
                new SubsidyMsgDialog.MsgConfirmListener()  {
                    @Override
                    public void onConfirm() {
                    }
                });
        dialog.show();
    }

    public final void openEateryList(AgedBean agedBean) {
        // The aged bean, which now has an address, is passed to EateryListActivity under
        // EXTRA_KEY_CONTENT.
        Intent intent = new Intent(getContext(), EateryListActivity.class);
        intent.putExtra("EXTRA_KEY_CONTENT", agedBean);
        startActivity(intent);
    }

    /**
     * 启动摄像头获取脸部信息
     */
    public void startFaceVerify(int faceType) {
        // The SDK is initialized on every launch, before the mode-specific config is applied.
        FaceSdkConfig.initSdk(getContext());

        Intent intent = new Intent();
        // 1 uses detection with FaceCaptureActivity and any other value uses liveness with
        // FaceLiveActivity; the parameter shadows the faceType field, which stays unchanged, and
        // also serves as the request code, so only 1 and 2 have a branch in onActivityResult.
        if (faceType == 1) {
            FaceSdkConfig.applyDetectionConfig();
            intent.setClass(getContext(), FaceCaptureActivity.class);
        } else {
            FaceSdkConfig.applyLivenessConfig();
            intent.setClass(getContext(), FaceLiveActivity.class);
        }
        startActivityForResult(intent, faceType);
    }

    /**
     * Filled by ButterKnife binding and used by the setup methods called from initView.
     */
    @BindView(R.id.ftv_notify)
    public FontTextView ftv_notify;
    @BindView(R.id.tv_hot_news)
    public TextView tv_hot_news;
    @BindView(R.id.tv_handle_guide)
    public TextView tv_handle_guide;
    @BindView(R.id.rv_news)
    public RecyclerView rv_news;
    @BindView(R.id.tf_menu)
    public TransformersLayout tf_menu;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.mvNotice)
    public MarqueeView mvNotice;

    /**
     * Created in initBadge and null until then.
     */
    public QBadgeView notifyBadge;

    public int newsTab = 0;   // 0：热点news 1：办事指南news2
    /**
     * Both news lists keep every loaded item; switchNewsTab switches the adapter between them.
     */
    public List<NewsBean> hotNewsList = new ArrayList<>();
    public List<NewsBean> guideNewsList = new ArrayList<>();
    public List<BannerBean> bannerList = new ArrayList<>();
    public List<NoticeBean> noticeList = new ArrayList<>();
    public NewsAdapter newsAdapter;

    public ArrayList<HomeMenuBean> menuItems = new ArrayList<>();
    /**
     * Filled by onAgedListLoaded and shared with ChooseAgedDialog.
     */
    public ArrayList<AgedBean> agedList = new ArrayList<>();
    public AgedBean selectedAged;

    /***
     *  人脸识别
     */
    public int faceType;
    /**
     * Set by the insurance dialog callbacks and read when face results return; faceType is set
     * only by onApprove.
     */
    public String idCard;


}
