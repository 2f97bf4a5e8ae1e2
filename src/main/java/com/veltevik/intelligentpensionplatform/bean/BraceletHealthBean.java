/*
 * Groups three nested holders for bracelet health series. Each one stores its values and times as
 * single strings and returns arrays on demand: values through CommonUtil.parseIntArray and times
 * through CommonUtil.splitByComma. The value and time arrays are parsed separately, so nothing
 * here checks that their lengths match, and each call parses again.
 */
package com.veltevik.intelligentpensionplatform.bean;

import app.core.CommonUtil;

public class BraceletHealthBean {

    public static class HeartRate {
        public String heartRate;
        public String time;

        public int[] getHeartRateArray() {
            return CommonUtil.parseIntArray(heartRate);
        }

        public String[] getTimeArray() {
            return CommonUtil.splitByComma(time);
        }
    }

    public static class DpMap {
        public String dbp;
        public String sdp;
        public String time;

        public int[] getDbpArray() {
            return CommonUtil.parseIntArray(dbp);
        }

        public int[] getSdpArray() {
            return CommonUtil.parseIntArray(sdp);
        }

        public String[] getTimeArray() {
            return CommonUtil.splitByComma(time);
        }
    }

    public static class Oxygen {
        public String oxygen;
        public String time;

        public int[] getOxygenArray() {
            return CommonUtil.parseIntArray(oxygen);
        }

        public String[] getTimeArray() {
            return CommonUtil.splitByComma(time);
        }
    }

}
