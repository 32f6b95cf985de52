/*
 * Drives a 60-second resend countdown on a single TextView: the constructor builds the timer,
 * start shows and runs it, and release cancels it. Each tick rewrites the label and switches it to
 * the gray style. Finishing restores the black style, enables the view and sets the resend text.
 */
package com.lanrotro.basicmodule.utils

import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanrotro.basicmodule.R

class CountDownTimerHelper(getSmsCodeView: TextView) {
    /**
     * Milliseconds left at the last tick; it is set back to 0 when the countdown finishes.
     */
    private var resendTime: Long = 0L//重新获取验证码时间倒数
    private var resendContent = "已发送(%s)"//重发文案
    private var mCountDownTimer: CountDownTimer? = null

    init {
        initCountDownTimer(getSmsCodeView)
    }

    fun start() {
        // Calls onTick by hand with the full 60000 ms, so "已发送(60)" and the gray style appear
        // before the timer's own ticks arrive.
        mCountDownTimer?.onTick(60 * 1000L)
        mCountDownTimer?.start()
    }

    private fun initCountDownTimer(getSmsCodeView: TextView) {
        mCountDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
            //倒数中
            override fun onTick(millisUntilFinished: Long) {
                resendTime = millisUntilFinished
                // Integer division gives whole seconds, for example 59000 ms becomes "已发送(59)".
                getSmsCodeView.setText(String.format(resendContent, millisUntilFinished / 1000))
                // The color check makes the gray style apply only on the first tick of a run, not
                // every second.
                if (getSmsCodeView.currentTextColor != ContextCompat.getColor(
                        getSmsCodeView.context,
                        R.color.gray_c4c4cf
                    )
                ) {
                    getSmsCodeView.setTextColor(
                        ContextCompat.getColor(
                            getSmsCodeView.context,
                            R.color.gray_c4c4cf
                        )
                    )
                    getSmsCodeView.setBackgroundResource(R.drawable.shape_rect_stroke_gray_c4c4cf_corners11)
                }
            }

            //倒数结束
            override fun onFinish() {
                resendTime = 0L
                getSmsCodeView.setText("重新发送")
                getSmsCodeView.isEnabled = true
                getSmsCodeView.setTextColor(
                    ContextCompat.getColor(
                        getSmsCodeView.context,
                        R.color.black_06050a
                    )
                )
                getSmsCodeView.setBackgroundResource(R.drawable.shape_rect_stroke_black_corners11)

            }
        }
    }

    /**
     * After release the timer is null, so a later start does nothing and a new helper is needed.
     */
    fun release() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }
}
