package com.lanrotro.advertisement

import android.app.Activity
import android.view.View
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BytedanceAdPlugTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** With no ad served, the reward callback hears onError (where the detail screens run the gated action). */
    @Test
    fun adsStartedWithTheAppReportNoAdToTheirCallbacks() {
        val events = mutableListOf<String>()
        // The plug was created and started by the application, as the detail screens read it.
        BytedanceAdPlug.instance!!.showRewardVideoAd(activity, "945990102", object : RewardVideoAdCallBack {
            override fun onReward() { events += "reward" }
            override fun onAdShow() { events += "show" }
            override fun onAdClicked() { events += "click" }
            override fun onError(errorMessage: String) { events += "error $errorMessage" }
        })
        BytedanceAdPlug.instance!!.fetchFlowAd(activity, "ad12", 300f, 0f, 1, object : FlowAdCallBack() {
            override fun onAdViewLoad(adViews: List<View>) { events += "views" }
            override fun onAdDismissed() { events += "dismissed" }
            override fun onError(errorMessage: String) { events += "flow error $errorMessage" }
        })
        assertEquals(listOf("error no ad", "flow error no ad"), events)
    }
}
