/*
 * Shows the basic record of one aged person. The int constructor stores the id in the fragment
 * arguments. initView reads it back and asks the presenter to load the record, and showAged fills
 * eight text views from the returned AgedBean.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseFragment;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;

import app.aged.presenter.AgedDetailPresenter;

public class AgedDetailFragment extends BaseFragment<AgedDetailPresenter> {
  /**
   * Android's fragment framework needs a public no-argument constructor to re-create the fragment;
   * the id then comes only from the saved arguments.
   */
  public AgedDetailFragment() {
  }

  @BindView(R.id.tv_aged_category)
  public TextView tvAgedCategory;
  @BindView(R.id.tv_aged_name)
  public TextView tvAgedName;
  @BindView(R.id.tv_aged_age)
  public TextView tvAgedAge;
  @BindView(R.id.tv_aged_sex)
  public TextView tvAgedSex;
  @BindView(R.id.tv_aged_nation)
  public TextView tvAgedNation;
  @BindView(R.id.tv_aged_phone_num)
  public TextView tvAgedPhoneNum;
  @BindView(R.id.tv_aged_id_addr)
  public TextView tvAgedIdAddr;
  @BindView(R.id.tv_aged_live_addr)
  public TextView tvAgedLiveAddr;

  public int agedId;
  /**
   * Holds the last bean passed to showAged, which may be null.
   */
  public AgedBean agedBean;

  @Override
  public void initView(View view) {
    // The id is sent as text. It is read back from the arguments, which survive recreation.
    agedId = getArguments().getInt("agedId");
    // The int id is turned into a string by concatenation, e.g. 17 becomes "17".
    presenter.loadDetail(agedId + "");
  }

  @Override
  public AgedDetailPresenter createPresenter() {
    return new AgedDetailPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_aged_detail;
  }

  public void showAged(AgedBean agedBean) {
    // The bean is stored before the null check, so a null result also replaces the previous bean,
    // while the views keep their old text.
    this.agedBean = agedBean;
    if (agedBean == null) {
      return;
    }
    tvAgedCategory.setText(agedBean.oldType);
    tvAgedName.setText(this.agedBean.name);
    // The age gets a unit suffix, e.g. 82 becomes "82岁".
    tvAgedAge.setText(this.agedBean.age + "岁");
    tvAgedSex.setText(this.agedBean.getSex());
    tvAgedNation.setText(this.agedBean.nat);
    tvAgedPhoneNum.setText(this.agedBean.phone);
    tvAgedIdAddr.setText(this.agedBean.address);
    tvAgedLiveAddr.setText(this.agedBean.currentAddress);
  }

  /**
   * The id goes into both the field and the arguments, because only the arguments survive when the
   * system re-creates the fragment.
   */
  public AgedDetailFragment(int agedId) {
    this.agedId = agedId;
    Bundle arguments = new Bundle();
    arguments.putInt("agedId", agedId);
    setArguments(arguments);
  }
}
