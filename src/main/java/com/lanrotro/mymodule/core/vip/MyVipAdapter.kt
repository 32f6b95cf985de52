/*
 * Binds VIP price entries to list rows. The first matching title substring picks the icon,
 * background and sale badge, and the row shows the cost struck through next to the current money.
 * Selection is single: select marks one item and notifies every row with payload 0x21, which the
 * payload overload of convert routes to updateSelectStatus. getSelect returns the first selected
 * item, or shows a toast and returns null. For the first title branch with a non-zero remain_time,
 * a Timer per bind counts down once a second and calls the registered OnRefreshListener when it
 * reaches zero.
 */
package com.lanrotro.mymodule.core.vip

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.core.vip.entity.VipPriceBean
import com.lanrotro.mymodule.databinding.ItemMyVipBinding

import java.util.Timer
import java.util.TimerTask

class MyVipAdapter(data: MutableList<VipPriceBean>) :
    BaseQuickAdapter<VipPriceBean, BaseDataBindingHolder<ItemMyVipBinding>>(R.layout.item_my_vip, data),
    LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemMyVipBinding>,
        item: VipPriceBean
    ) {
        item.let {
            val binding: ItemMyVipBinding? = holder.dataBinding
            // Selection views are set before the title branches, so every full bind reflects
            // isSelect whichever branch matches.
            updateSelectStatus(it, holder)
            if (it.title.contains("永久")) {
                binding?.ivMonth?.setImageResource(R.mipmap.ic_vip_time_forever)
                binding?.clRoot?.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.shape_rect_yellow_d6b67d_corners5
                )
                binding?.ivDiamonds?.setImageResource(R.mipmap.ic_vip_black)
                binding?.tvTime?.visibility = View.VISIBLE

                // 倒计时
                if (it.remain_time != 0L) {
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // When the count reaches zero, the task cancels its own schedule and
                            // asks the listener, if one is set, to refresh.
                            if (it.remain_time == 0L) {
                                cancel()
                                mOnRefreshListener?.refresh()
                            }
                            binding?.tvTime?.text =
                                "距结束 " + TimeUtils.getCountDown(it.remain_time)
                            it.remain_time--
                        }
                    }, 0, 1000)
                    binding?.ivOnSale?.visibility = View.VISIBLE
                    binding?.ivOnSale?.setImageResource(R.mipmap.ic_vip_price_on_scale_new)
                } else {
                    binding?.tvTime?.visibility = View.GONE
                    binding?.ivOnSale?.visibility = View.GONE
                }
            } else if (it.title.contains("1个")) {
                binding?.ivMonth?.setImageResource(R.mipmap.ic_vip_time_1month)
                binding?.clRoot?.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.shape_rect_pink_ce86de_corners5
                )
                binding?.ivDiamonds?.setImageResource(R.mipmap.ic_vip_pink)
                binding?.tvTime?.visibility = View.GONE
                // The sale badge is only made visible here when marker equals this literal; this
                // branch has no else that hides it.
                if (TextUtils.equals("限时优惠", it.marker)) {
                    binding?.ivOnSale?.visibility = View.VISIBLE
                    binding?.ivOnSale?.setImageResource(R.mipmap.ic_vip_price_on_scale)
                }
            } else if (it.title.contains("3个")) {
                binding?.ivMonth?.setImageResource(R.mipmap.ic_vip_time_3month)
                binding?.clRoot?.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.shape_rect_pink_ce86de_corners5
                )
                binding?.ivDiamonds?.setImageResource(R.mipmap.ic_vip_pink)
                binding?.tvTime?.visibility = View.GONE
                if (TextUtils.equals("限时优惠", it.marker)) {
                    binding?.ivOnSale?.visibility = View.VISIBLE
                    binding?.ivOnSale?.setImageResource(R.mipmap.ic_vip_price_on_scale)
                }
            } else if (it.title.contains("12个")) {
                binding?.ivMonth?.setImageResource(R.mipmap.ic_vip_time_12month)
                binding?.clRoot?.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.shape_rect_pink_ce86de_corners5
                )
                binding?.ivDiamonds?.setImageResource(R.mipmap.ic_vip_pink)
                binding?.tvTime?.visibility = View.GONE
                if (TextUtils.equals("限时优惠", it.marker)) {
                    binding?.ivOnSale?.visibility = View.VISIBLE
                    binding?.ivOnSale?.setImageResource(R.mipmap.ic_vip_price_on_scale)
                }
            }
            // The span end is cost.length + 1 so that it covers the currency sign plus every cost
            // character, e.g. cost "30" gives a three-character string struck through from 0 to 3.
            val spannableString = SpannableString("￥" + it.cost)
            spannableString.setSpan(
                StrikethroughSpan(), 0, it.cost.length + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding?.tvOldPrice?.text = spannableString
            binding?.tvPrice?.text = it.money
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemMyVipBinding>,
        item: VipPriceBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Only the first payload is checked, and only the 0x21 marker sent by select triggers the
        // selection-only update.
        if (payloads.isNotEmpty() && payloads[0] == 0x21) {
            updateSelectStatus(item, holder)
        }
    }

    fun select(position: Int) {
        // Only the item at position becomes selected and all others are cleared; a position
        // outside the list clears every item.
        data.forEachIndexed { i, it ->
            it.isSelect = i == position
        }
        // Passing the payload over the whole range lets rows take the partial bind path instead of
        // rebuilding timers and images.
        notifyItemRangeChanged(0, data.size, 0x21)
    }

    fun getSelect(): VipPriceBean? {
        // -1 means nothing is selected yet. return@forEachIndexed only skips to the next element,
        // so the i == -1 guard is what keeps the first match.
        var i = -1
        data.forEachIndexed { index, it ->
            if (i == -1 && it.isSelect) {
                i = index
                return@forEachIndexed
            }
        }
        if (i == -0x1) {
            ToastUtil.showToast("请选择要开通的VIP会员套餐")
        } else {
            return data[i]
        }
        return null
    }

    fun setOnRefreshListener(onRefreshListener: OnRefreshListener) {
        this.mOnRefreshListener = onRefreshListener
    }

    interface OnRefreshListener {
        fun refresh()
    }

    /**
     * Stays null until setOnRefreshListener is called; the countdown invokes it through a safe
     * call.
     */
    private var mOnRefreshListener: OnRefreshListener? = null

    /**
     * Shows or hides the check and tag views together, based only on isSelect. Both convert
     * overloads call it.
     */
    private fun updateSelectStatus(item: VipPriceBean, holder: BaseDataBindingHolder<ItemMyVipBinding>?) {
        val binding: ItemMyVipBinding? = holder?.dataBinding
        if (item.isSelect) {
            binding?.ivSelect?.visibility = View.VISIBLE
            binding?.ivTag?.visibility = View.VISIBLE
        } else {
            binding?.ivSelect?.visibility = View.GONE
            binding?.ivTag?.visibility = View.GONE
        }
    }

}
