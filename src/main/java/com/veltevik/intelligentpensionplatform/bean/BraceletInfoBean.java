/*
 * Serializable settings and status record for one bracelet; two getters turn stored strings into
 * display text.
 */
package com.veltevik.intelligentpensionplatform.bean;

import android.text.TextUtils;

import app.core.DateUtil;

import java.io.Serializable;

public class BraceletInfoBean implements Serializable {
    public String equipmentId;
    public String equipment;
    public String name;
    public String phone;
    public String ownerGender;
    public String ownerBirthday;
    public String ownerBloodType;
    public int weight;
    public int height;
    public String mode;
    public int bpThresholdHigh;
    public int bpThresholdLow;
    public int bpCorrectionHigh;//收缩压
    public int bpCorrectionLow;//舒张压
    public int hrmThresholdHigh;
    public int hrmThresholdLow;
    public String restricted;//是否开启限行
    public String fallingAlarm;

    public boolean isOnline;
    public int battery;
    public String _ownerBirthday;

    /**
     * Maps mode "1", "2" and "3" to three labels. Null, empty or any other value falls back to
     * "普通模式", the same label that "1" gets.
     */
    public String getModeName() {
        if (TextUtils.isEmpty(mode)) {
            return "普通模式";
        }
        switch (mode) {
            case "1":
                return "普通模式";
            case "2":
                return "省电模式";
            case "3":
                return "紧急模式";
        }
        return "普通模式";
    }

    /**
     * Parses ownerBirthday as a long and formats it with DateUtil.FORMAT_YMD. If that throws, for
     * example on null, empty or already-formatted text, the raw string is returned unchanged.
     */
    public String getOwnerBirthday() {
        try {
            long birthday = Long.parseLong(ownerBirthday);
            return DateUtil.format(DateUtil.FORMAT_YMD, birthday);
        } catch (Exception e) {
            // 非时间戳时返回原值
        }
        return ownerBirthday;
    }
}
