/*
 * Display data for a service site, with a helper that picks out the first service type.
 */
package com.veltevik.intelligentpensionplatform.bean;

import android.text.TextUtils;

public class ServiceSiteBean {
    public String logoImage;
    public String organName;
    public String organSurvey;
    public double longitude;
    public double veidoo;
    public String dotAddress;
    public String dotName;
    public String serviceType;
    public String organAddress;

    /**
     * Splits serviceType on commas and takes the first part, so "a,b" gives "a". Null or empty
     * gives "", and a leading comma, as in ",a", also gives "".
     */
    public String getFirstServiceType() {
        return TextUtils.isEmpty(serviceType) ? "" : serviceType.split(",")[0];
    }
}
