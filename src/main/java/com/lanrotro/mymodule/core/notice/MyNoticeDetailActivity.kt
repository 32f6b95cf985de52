/*
 * Shows one notice. It reads the notice id and list position from the intent, asks
 * MyNoticeViewModel for that notice's detail, and fills the title, body and send time from the
 * LiveData result. Leaving the screen posts a NoticeEvent that carries the list position.
 */
package com.lanrotro.mymodule.core.notice

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.norsanor.commonmodule.event.NoticeEvent
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.databinding.ActivityMyNoticeDetailBinding

class MyNoticeDetailActivity : BaseMvvmActivity<ActivityMyNoticeDetailBinding, MyNoticeViewModel>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyNoticeDetailActivity::class.java))
        }
    }

    @Autowired(name = "KEY_NOTICE_ID")
    @JvmField
    var noticeId = -1

    @Autowired(name = "KEY_NOTICE_POSITION")
    @JvmField
    var noticePosition = -1

    override fun initViewModel() = MyNoticeViewModel()

    override fun getLayout() = R.layout.activity_my_notice_detail

    override fun initSuperData() {
        // Sets noticeId and noticePosition from the intent extras. initData reads noticeId, so
        // this has to have run first.
        RouterHelper.inject(this)
    }

    override fun initView() {

    }

    override fun useEventBus() = false

    override fun initListener() {
        // Toolbar back goes through onBackPressed, so it posts the same event as the system back
        // button.
        toolBar?.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventBusHelper.post(NoticeEvent(0, noticePosition))
    }

    override fun initResponseListener() {
        super.initResponseListener()

        // Fires only after a successful response. On failure only a message is shown, and these
        // views stay empty.
        viewModel.noticeDetailResult.observe(this, Observer { bean ->
            initTitle(bean.title)
            binding.tvContent.text = bean.content
            binding.tvTime.text = TimeUtils.getStrTime(bean.sendTime, "yyyy/MM/dd HH:mm")
        })
    }

    override fun initData() {
        viewModel.getNoticeDetail(noticeId)
    }
}
