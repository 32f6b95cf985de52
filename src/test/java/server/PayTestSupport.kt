/*
 * Test helpers that read and mark orders and membership on the test server, each under a lock on
 * the server state.
 */
package server

import com.alipay.sdk.app.PayTask

/**
 * 支付测试的工具：支付宝替身答哪个码，点支付后服务器新建的订单，以及（只在测试里）把订单标为已付
 */
object PayTestSupport {

    /**
     * 让支付宝替身答 status，做 pay（app 向服务器下单），等服务器建好 user 的新订单并返回它。
     * paid 时，在 app 拿到下单回复之前（此间不推进主线程 looper）把它标为已付，就像用户在支付宝里付了款。
     * 测试结束时须把 PayTask.resultStatus 还原为 6001。
     */
    fun pay(user: State.User, status: String = "6001", paid: Boolean = false, pay: () -> Unit): State.Order {
        val s = ApiServer.state()
        val before = synchronized(s) { s.orders.size }
        PayTask.resultStatus = status
        pay()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            synchronized(s) {
                // Only orders added after the count taken above are searched, so an older order of
                // the same user is never returned. If several new ones match, the last wins.
                s.orders.drop(before).lastOrNull { it.user == user.id }?.let { it.paid = paid; return it }
            }
            Thread.sleep(5)
        }
        throw AssertionError("no order within 10 s")
    }

    /** 服务器眼中的会员档位与免广告 */
    fun userType(user: State.User) = synchronized(ApiServer.state()) { ApiServer.state().userType(user) }

    fun adfree(user: State.User) = synchronized(ApiServer.state()) { ApiServer.state().adfree(user) }
}
