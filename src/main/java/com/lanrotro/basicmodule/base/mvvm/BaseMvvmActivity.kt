/*
 * Gives activities a data-bound layout and a ViewModel whose loading flag and messages drive the
 * base activity's loading indicator and toasts. setupPresenterOrViewModel must run before
 * initResponseListener, which reads the lateinit viewModel.
 */
package com.lanrotro.basicmodule.base.mvvm

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.basicmodule.base.BaseActivity

/**
 * Description:    Activity基类
 */
abstract class BaseMvvmActivity<T : ViewDataBinding, M : BaseViewModel> : BaseActivity() {
    lateinit var binding: T
    lateinit var viewModel: M

    override fun setContentViews() {
        binding = DataBindingUtil.setContentView<T>(this, getLayout())
    }

    @Suppress("UNCHECKED_CAST")
    override fun setupPresenterOrViewModel() {
        // Only the class of the initViewModel() result is used: the provider returns the instance
        // already stored for this activity under that class, or builds a new one.
        viewModel = ViewModelProvider(this).get(
            initViewModel().javaClass
        ) as M
    }

    override fun initResponseListener() {
        viewModel.showLoading.observe(this, object : Observer<Boolean> {
            override fun onChanged(show: Boolean) {
                if (show)
                    showLoading()
                else
                    hideLoading()
            }

        })
        viewModel.showMsg.observe(this, object : Observer<String> {
            override fun onChanged(msg: String) {
                showToast(msg)
            }
        })

    }

    abstract fun initViewModel(): M
}
