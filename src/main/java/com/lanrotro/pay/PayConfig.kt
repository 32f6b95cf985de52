/*
 * Holds the WeChat Pay app id as a mutable, Java-visible static field.
 */
package com.lanrotro.pay

object PayConfig {
    @JvmField
    var WECHAT_PAY_APP_ID = "YOUR_WECHAT_PAY_APP_ID"
}
