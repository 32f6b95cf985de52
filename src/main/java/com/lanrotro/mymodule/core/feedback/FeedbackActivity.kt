/*
 * Screen where the user writes feedback and submits it. A click hands the field text to
 * FeedbackViewModel.feedback, and loading is shown only when that call returns true, meaning the
 * text passed validation and a request was started. A text watcher keeps the character counter
 * current. The feedbackResult observer ends the loading state, then either closes the screen on
 * success or toasts the message returned by the server.
 */
package com.lanrotro.mymodule.core.feedback

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.databinding.ActivityFeedbackBinding

class FeedbackActivity : BaseMvvmActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    override fun getLayout(): Int {
        return R.layout.activity_feedback
    }

    override fun initView() {
        initTitle("意见反馈")
    }

    override fun initListener() {
        binding.feedbackClickListener = object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // On a false return the view model has already shown its own toast, so nothing
                // else happens here.
                if (viewModel.feedback(getString(binding.etFeedbackContent))) {
                    showLoading()
                }
            }

        }

        binding.etFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(content: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(content)) {
                    binding.tvFeedbackNum.text = "0/200"
                } else {
                    // Shows the current character count, e.g. 57 characters gives "57/200"; the
                    // 200 limit itself is checked by the view model on submit.
                    binding.tvFeedbackNum.text = String.format("%s/200", content.toString().length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

    }

    override fun initViewModel(): FeedbackViewModel {
        return FeedbackViewModel()
    }

    override fun initSuperData() {

    }

    override fun initResponseListener() {
        viewModel.feedbackResult.observe(this, Observer {
            // Loading is hidden before the null check so the spinner stops even when no result
            // arrives.
            hideLoading()
            if (it == null) {
                return@Observer
            }
            // Only ret 200 counts as success; any other code shows the msg that came with it.
            if (it.ret == 200) {
                showToast("意见反馈成功")
                finish()
            } else {
                showToast(it.msg)
            }
        })
    }


    override fun initData() {

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }
}
