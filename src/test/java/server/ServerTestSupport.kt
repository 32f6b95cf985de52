/*
 * Test helpers that create users in the test server's state and pump Robolectric's main looper
 * while work from other threads lands. signedInUser builds on registeredUser, then saves the same
 * id and token as the app's signed-in user. waitFor and next poll in 5 ms steps and fail after 10
 * s.
 */
package server

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.entity.UserInfoBean
import org.robolectric.shadows.ShadowLooper

/**
 * 测试里用替代服务器的几样小工具：起服务器、建一个已登录的用户、等 LiveData 的下一个值
 */
object ServerTestSupport {

    /** 在替代服务器上建一个注册过的用户（还没登录） */
    fun registeredUser(mobile: String = "", password: String = ""): State.User {
        val s = ApiServer.state()
        val u = State.User()
        synchronized(s) {
            u.id = s.newId()
            u.mobile = mobile
            u.password = password
            u.nickname = "测试用户${u.id}"
            s.users[u.id] = u
        }
        return u
    }

    /** 在替代服务器上建一个带 token 的用户，并把它存为 app 的登录用户 */
    fun signedInUser(mobile: String = ""): State.User {
        val u = registeredUser(mobile)
        u.token = "t${u.id}"
        SpUser.saveUserInfo(UserInfoBean(user_id = u.id, token = u.token, is_login = true, is_bind = mobile.isNotEmpty()))
        return u
    }

    /** 推进主线程 looper，直到 done() 成立（最多 10 秒） */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
    }
}

/** 做 action，再等这个 LiveData 的下一个值（服务器在别的线程作答，期间推进主线程 looper） */
fun <T> LiveData<T>.next(action: () -> Unit = {}): T {
    val values = ArrayList<T>()
    val observer = Observer<T> { values.add(it) }
    observeForever(observer)
    // Values already held or pending, such as the current one LiveData hands a new observer, are
    // flushed here and dropped just below, so only a value that arrives after action counts.
    ShadowLooper.idleMainLooper()
    values.clear()
    action()
    val deadline = System.currentTimeMillis() + 10_000
    while (values.isEmpty() && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(5)
    }
    removeObserver(observer)
    return values.firstOrNull() ?: throw AssertionError("no value within 10 s")
}
