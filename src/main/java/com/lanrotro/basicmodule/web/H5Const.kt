package com.lanrotro.basicmodule.web

/**
 * Agreement page addresses. They differ only in the s query parameter, which selects the page to
 * show.
 */
object H5Const {
    /**
     * 隐私政策
     */
    const val URL_PRIVACY_POLICY = "http://agreement.example/?s=V1.Agreement.Privacy"

    /**
     * 免责声明
     */
    const val URL_DISCLAIMERS = "http://agreement.example/?s=V1.Agreement.Exemption"

    /**
     * 用户协议
     */
    const val URL_USER_AGREEMENT = "http://agreement.example/?s=V1.Agreement.User"
    /**
     * vip协议
     */
    const val URL_VIP_AGREEMENT = "http://agreement.example/?s=V1.Agreement.Vip"

    /**
     * 华为隐私政策
     */
    const val URL_PRIVACY_POLICY_HUAWEI = "http://agreement.example/?s=V1.Agreement.privacy_huawei"

    /**
     * 华为用户协议
     */
    const val URL_USER_AGREEMENT_HUAWEI = "http://agreement.example/?s=V1.Agreement.user_huawei"


}
