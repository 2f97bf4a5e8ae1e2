/*
 * Two option lists for insurance forms: areas with an id and region name, and subsidies with a
 * business type, name and permission string.
 */
package com.veltevik.intelligentpensionplatform.bean;

import java.util.List;

public class InsuranceParamsBean {
    public List<Area> listArea;
    public List<Subsidy> listSubsidy;

    public static class Area {
        public int id;
        public String regionName;
    }

    public static class Subsidy {
        public int businessType;
        public String subsidyName;
        public String subsidyPermission;
    }
}
