/*
 * Runs CollectionViewModel against the in-process ApiServer, which is started before each test.
 * Each test signs a user in, triggers a view-model call through next on the matching LiveData, and
 * checks ret, msg and the list contents.
 */
package com.lanrotro.basicmodule.collection

import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.ServerTestSupport
import server.next

/** 收藏经 app 的 CollectionViewModel 对替代服务器 */
@RunWith(RobolectricTestRunner::class)
class CollectionViewModelTest {

    @Before
    fun startServer() {
        ApiServer.start()
    }

    @Test
    fun collectOneAndAGroupThenListAndRemove() {
        ServerTestSupport.signedInUser()
        val vm = CollectionViewModel()
        // collect(101, false) stores one single item and answers 200 with "收藏成功".
        val collected = vm.collectResult.next { vm.collect(101, false) }
        assertEquals(200, collected.ret)
        assertEquals("收藏成功", collected.msg)
        assertEquals(200, vm.collectEmojiGroupResult.next { vm.collectEmojiGroup(2, true) }.ret)

        // The second collect call, with arguments (2, true), adds a group, so the total is 2.
        val list = vm.myCollectData.next { vm.getMyCollect(1) }.data!!
        assertEquals(2, list.total)
        // 新的在前：先是整组，再是单张
        assertEquals(listOf(2 to "熊猫头日常", 1 to "猫咪大笑"), list.items.map { it.type to it.title })
        assertEquals(101, list.items[1].data_id)

        // items[0] is the group, being the newest. Deleting it leaves only the single item 101.
        assertEquals(200, vm.batchDeleteColleteResult.next { vm.batchDeleteCollete("${list.items[0].id}") }.ret)
        assertEquals(listOf(101), vm.myCollectData.next { vm.getMyCollect(1) }.data!!.items.map { it.data_id })
    }

    @Test
    fun secondPageHoldsWhatTheFirstLeftOver() {
        ServerTestSupport.signedInUser()
        val vm = CollectionViewModel()
        // 21 seed items are one more than the 20-item page, so exactly one item spills onto page
        // 2.
        val ids = ApiServer.state().items.values.filter { it.kind == "seed" }.map { it.id }.take(21)
        ids.forEach { assertEquals(200, vm.collectResult.next { vm.collect(it, false) }.ret) }

        val first = vm.myCollectData.next { vm.getMyCollect(1) }.data!!
        val second = vm.myCollectData.next { vm.getMyCollect(2) }.data!!
        assertEquals(21, first.total)
        assertEquals(20, first.items.size)
        // Newest comes first, so the earliest collected id is the one pushed to page 2.
        assertEquals(listOf(ids.first()), second.items.map { it.data_id })
    }

    @Test
    fun staleTokenLogsOutUnsignedBodyIsRefused() {
        val u = ServerTestSupport.signedInUser()
        val vm = CollectionViewModel()
        // 在别处登录：服务器换了 token，这里的旧 token 得到 "ret":401，app 清掉登录状态
        u.token = "elsewhere"
        assertEquals(401, vm.myCollectData.next { vm.getMyCollect(1) }.ret)
        assertFalse(SpUser.checkLogin())
        // getMyCollect returns false once the login state has been cleared.
        assertFalse(vm.getMyCollect(1))

        // 没签名或改过的包体得到错误包
        val service = RetrofitUtils.getService(CollectionService::class.java)
        // Calling the service directly skips the view model's signing, and the server answers with
        // a non-200 ret and "签名错误".
        val unsigned = service.getMyCollection(hashMapOf("page" to 1)).next()
        assertNotEquals(200, unsigned.ret)
        assertEquals("签名错误", unsigned.msg)
        // The body is signed for page 1 and then changed to page 2, so the signature no longer
        // matches and the server returns 403.
        val tampered = MD5Util.sign(hashMapOf<String, Any>("page" to 1)).apply { put("page", 2) }
        assertEquals(403, service.getMyCollection(tampered).next().ret)
    }
}
