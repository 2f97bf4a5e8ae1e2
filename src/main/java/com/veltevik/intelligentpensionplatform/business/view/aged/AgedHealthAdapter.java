/*
 * Renders health readings as item_health rows. convert first sets the icon, label and formatted
 * value for the reading's healthType. It then sets the status tag text and background from the
 * reading's level, and the two switches are independent of each other.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.network.entity.HealthEntity;

import java.util.List;

public class AgedHealthAdapter extends BaseQuickAdapter<HealthEntity.HealthBean, BaseViewHolder> {
  public AgedHealthAdapter(@Nullable List<HealthEntity.HealthBean> data) {
    // Every row uses the item_health layout, and the annotation allows a null list.
    super(R.layout.item_health, data);
  }

  @Override
  public void convert(BaseViewHolder helper, HealthEntity.HealthBean item) {
    // If healthType matches no case, none of the icon, label or value views are set.
    switch (item.healthType) {
      case HealthEntity.HEALTH_WEIGHT:
        helper.setImageResource(R.id.image1, R.drawable.weight);
        helper.setText(R.id.tv_type_name, "体重：");
        // Weight and temperature keep the value as it prints, while the other three readings cast
        // to int first.
        helper.setText(R.id.tv_value, item.value + "kg");
        break;
      case HealthEntity.HEALTH_TEMPERATURE:
        helper.setImageResource(R.id.image1, R.drawable.temp);
        helper.setText(R.id.tv_type_name, "体温：");
        helper.setText(R.id.tv_value, item.value + "℃");
        break;
      case HealthEntity.HEALTH_BLOOD_PRESSURE:
        helper.setImageResource(R.id.image1, R.drawable.blood_pressure);
        helper.setText(R.id.tv_type_name, "血压：");
        // Casting to int drops the fraction, so value 120.7 and value1 80.2 show as "120/80mmHg".
        helper.setText(R.id.tv_value, (int) item.value + "/" + (int) item.value1 + "mmHg");
        break;
      case HealthEntity.HEALTH_HEART_RATE:
        helper.setImageResource(R.id.image1, R.drawable.heartbeat);
        helper.setText(R.id.tv_type_name, "心率：");
        helper.setText(R.id.tv_value, (int) item.value + "bpm");
        break;
      case HealthEntity.HEALTH_BLOOD_OXYGEN:
        helper.setImageResource(R.id.image1, R.drawable.blood_oxygen);
        helper.setText(R.id.tv_type_name, "血氧：");
        helper.setText(R.id.tv_value, (int) item.value + "%");
        break;

    }
    // A level of -1, 0 or 1 maps to low, normal or high, each with its own background; any other
    // level leaves tv_status unset.
    switch (item.level) {
      case -1:
        helper.setBackgroundRes(R.id.tv_status, R.drawable.tag_diandi);
        helper.setText(R.id.tv_status, "偏低");
        break;
      case 0:
        helper.setBackgroundRes(R.id.tv_status, R.drawable.tag_normal);
        helper.setText(R.id.tv_status, "正常");
        break;
      case 1:
        helper.setBackgroundRes(R.id.tv_status, R.drawable.tag_diangao);
        helper.setText(R.id.tv_status, "偏高");
        break;
    }

  }
}
