/*
 * Fragment counterpart of the MVVM activity base: inflates a data-bound layout and gets a
 * ViewModel by the class of initViewModel(). It then maps the ViewModel's loading flag and
 * messages onto the base fragment's loading indicator and toasts. The binding exists only after
 * createView, and viewModel only after setupPresenterOrViewModel, which must precede
 * initResponseListener.
 */
package com.lanrotro.basicmodule.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.basicmodule.base.BaseFragment

/**
 * Description:    Fragment基类
 */
abstract class BaseMvvmFragment<T : ViewDataBinding, M : BaseViewModel> : BaseFragment() {
    lateinit var binding: T
    lateinit var viewModel: M

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // Ties layout LiveData to the view's lifecycle, so layout observers stop when the view is
        // destroyed even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Lets callers avoid the exception a lateinit binding throws when read before createView has
     * run.
     */
    fun isBindingInitialized(): Boolean {
        return ::binding.isInitialized
    }


    @Suppress("UNCHECKED_CAST")
    override fun setupPresenterOrViewModel() {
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
