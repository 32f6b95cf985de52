/*
 * Shows a full-screen dialog that hosts a caller-supplied ad view inside fl_ad_container.
 * onViewCreated empties the container, detaches the ad from any earlier parent and adds it. The
 * random value is fixed per instance and appended to each log line.
 */
package com.norsanor.commonmodule.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.lanrotro.log.KLog

class InsertAdDialog : DialogFragment() {
    val TAG = this::class.java.simpleName

    var random: Double = Math.random()
    /**
     * Must be set before the view is created; onViewCreated moves it into fl_ad_container.
     * Callers set it as a property or through setAdView.
     */
    @set:JvmName("assignAdView")
    var adView : View? = null

    /**
     * For the JVM the property setter is renamed to assignAdView, because its signature would
     * otherwise clash with this function.
     */
    fun setAdView(view: View?) {
        adView = view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Because the parent is null, the root's layout_ attributes in the XML are ignored.
        return inflater.inflate(R.layout.dialog_insert_ad, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flAdContainer =view.findViewById<FrameLayout>(R.id.fl_ad_container)
        flAdContainer.removeAllViews()
        adView?.let { ad ->
            (ad.parent as? ViewGroup)?.removeView(ad)
            flAdContainer.addView(ad)
        }

        KLog.debug(TAG,"InsertAdDialog" + random)

        val tvClose = view.findViewById<TextView>(R.id.tv_close)

        tvClose.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                KLog.debug(TAG,"InsertAdDialog=onTouch" + random)
                // Returning false leaves the touch unconsumed, so the close view's normal handling
                // goes on after the log.
                return false
            }

        })
    }

}
