// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android), a billing service that can't
// run here. Nothing is paid: payV2 answers at once as Alipay does when the user cancels
// (resultStatus 6001), in the map format Alipay returns. Only test code changes resultStatus, to
// try the app's other result branches: a success code only makes the app ask the server, whose
// order stays unpaid unless test code marks it paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** 给测试用：payV2 答的结果码（默认 6001 取消）；app、设置都不改它 */
    public static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
