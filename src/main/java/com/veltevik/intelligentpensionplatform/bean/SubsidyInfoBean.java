/*
 * Serializable subsidy application holding personal, bank and region fields. It has six image
 * strings, image1 to image6, and six File arrays, imageFile1 to imageFile6; getImmigTime formats
 * immigTime for display.
 */
package com.veltevik.intelligentpensionplatform.bean;

import app.core.DateUtil;

import java.io.File;
import java.io.Serializable;

public class SubsidyInfoBean implements Serializable {
    public int sex;
    public String idcard;
    public int oldId;
    public String name;
    public String phone;
    public int regionId;
    public String regionName;
    public String openName;
    public String bankcard;
    public int bankId;
    public String currentAddress;
    public int town;
    public int isImmigr;
    public String image1;
    public String image2;
    public String image3;
    public String image4;
    public String image5;
    public String image6;
    public String immigTime;
    public int openBank;

    /**
     * File is Serializable, so these arrays do not stop the bean from being serialized.
     */
    public File[] imageFile1;
    public File[] imageFile2;
    public File[] imageFile3;
    public File[] imageFile4;
    public File[] imageFile5;
    public File[] imageFile6;

    /**
     * Parses immigTime as a long and formats it with DateUtil.FORMAT_YMD. If the value is null or
     * not numeric, parsing throws and the raw string is returned unchanged.
     */
    public String getImmigTime() {
        try {
            long time = Long.parseLong(immigTime);
            return DateUtil.format(DateUtil.FORMAT_YMD, time);
        } catch (Exception e) {
            // 非时间戳时返回原值
        }
        return immigTime;
    }
}
