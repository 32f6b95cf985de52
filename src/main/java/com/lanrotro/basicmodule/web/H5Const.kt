/*
 * Fixed web addresses of the privacy policy, disclaimer, user agreement and VIP agreement pages,
 * each choosing its document by a query parameter; two more entries give alternate privacy policy
 * and user agreement pages.
 */
package com.lanrotro.basicmodule.web

object H5Const {
    /**
     * 隐私政策
     */
    const val URL_PRIVACY_POLICY = "https://agreement.example/?s=V1.Agreement.Privacy"

    /**
     * 免责声明
     */
    const val URL_DISCLAIMERS = "https://agreement.example/?s=V1.Agreement.Exemption"

    /**
     * 用户协议
     */
    const val URL_USER_AGREEMENT = "https://agreement.example/?s=V1.Agreement.User"
    /**
     * vip协议
     */
    const val URL_VIP_AGREEMENT = "https://agreement.example/?s=V1.Agreement.Vip"

    /**
     * 华为隐私政策
     */
    const val URL_PRIVACY_POLICY_HUAWEI = "https://agreement.example/?s=V1.Agreement.privacy_huawei"

    /**
     * 华为用户协议
     */
    const val URL_USER_AGREEMENT_HUAWEI = "https://agreement.example/?s=V1.Agreement.user_huawei"


}
