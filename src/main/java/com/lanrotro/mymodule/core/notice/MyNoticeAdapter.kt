/*
 * Binds NoticeBean rows: title, content and send time as "yyyy/MM/dd HH:mm", with the title colour
 * set by the read flag. A tap on the content area opens the notice detail through the router,
 * passing the notice id and the row position. A tap on the right area hands the item to the
 * callback set by setOnNoticeSelectListener. LoadMoreModule supplies the loadMoreModule that the
 * activity pages with.
 */
package com.lanrotro.mymodule.core.notice

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.log.KLog
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.core.bean.NoticeBean

/**
 *    desc   : 消息适配器
 */
class MyNoticeAdapter :
    BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_my_notice), LoadMoreModule {

    val TAG = this::class.java.simpleName

    interface OnNoticeSelectListener {
        fun onDelete(item: NoticeBean)
    }

    /**
     * While this is null, taps on the right area do nothing.
     */
    private var onNoticeSelectListener: OnNoticeSelectListener? = null

    /**
     * Wraps the lambda in the interface and replaces any earlier listener.
     */
    fun setOnNoticeSelectListener(block: (NoticeBean) -> Unit) {
        onNoticeSelectListener = object : OnNoticeSelectListener {
            override fun onDelete(item: NoticeBean) {
                block.invoke(item)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: NoticeBean) {

        // 标题
        holder.setText(R.id.tv_title, item.title)
        // Unread (isSee 0) is shown dark, and any other value grey.
        holder.setTextColorRes(
            R.id.tv_title,
            if (item.isSee == 0) R.color.black_3d3d3d else R.color.gray_c4c4cf
        )

        // 内容
        holder.setText(R.id.tv_content, item.content)

        // 时间
        holder.setText(R.id.tv_time, TimeUtils.getStrTime(item.sendTime, "yyyy/MM/dd HH:mm"))

        // Listeners are set again on every bind, so each one captures the item now bound to the
        // holder.
        holder.getView<ConstraintLayout>(R.id.cl_content)?.setOnClickListener {
            KLog.d(TAG, "cl_content==${item.id}")

            RouterHelper.build("/my/MyNoticeDetailActivity")
                .withInt("KEY_NOTICE_ID", item.id)
                .withInt(
                    "KEY_NOTICE_POSITION",
                    holder.bindingAdapterPosition
                )
                .navigation()
        }

        holder.getView<ConstraintLayout>(R.id.cl_right)?.setOnClickListener {
            KLog.d(TAG, "cl_right==${item.id}")

            onNoticeSelectListener?.onDelete(item)
        }
    }

}
