/*
 * Builds the common request parameters from ConfigStore in a new map on each call. userId falls
 * back to 0, the token falls back to empty, and pageSize is always "10".
 */
package app.request.params;

import app.core.ConfigStore;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {

    /**
     * 通用参数
     */
    public Map<String, String> defaultParams() {
        Map<String, String> params = new HashMap<>();
        int userId = ConfigStore.getInt("USER_ID", 0);
        String token = ConfigStore.getString("TOKEN", "");
        params.put("userId", userId + "");
        params.put("token", token);
        params.put("pageSize", "10");
        return params;
    }

}
