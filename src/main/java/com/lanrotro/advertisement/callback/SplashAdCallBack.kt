/*
 * Makes click, show, error and load events optional no-ops, so subclasses must implement only
 * dismissal and skip.
 */
package com.lanrotro.advertisement.callback

import android.view.View

abstract class SplashAdCallBack : BaseAdCallBack {

    override fun onAdClicked() {

    }

    override fun onAdShow() {

    }

    override fun onError(errorMessage: String) {

    }

    open fun onSplashAdLoad(splashView: View) {

    }

    abstract fun onAdDismissed()

    abstract fun onAdSkip()
}
