// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android), a billing service that can't
// run here. Nothing is paid: payV2 answers at once as Alipay does when the user cancels
// (resultStatus 6001), in the map format Alipay returns.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
