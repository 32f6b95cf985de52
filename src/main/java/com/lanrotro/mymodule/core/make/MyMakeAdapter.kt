/*
 * Shows a paged grid of EmoticonBean thumbnails with an edit mode in which each cell gets a
 * checkbox and a mask. Full binds load the rounded thumbnail and apply the edit state, while
 * rebinds posted with the cb_emoji payload only reapply the edit state and checkbox. The isEdit
 * flag is shared by all cells, so editEmoji rebinds every item after changing it. Checkbox changes
 * are written straight into the bean and reported through OnEmojiSelectListener.
 */
package com.lanrotro.mymodule.core.make

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.norsanor.commonmodule.bean.EmoticonBean
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.databinding.ItemMyMakeBinding

class MyMakeAdapter :
    BaseQuickAdapter<EmoticonBean, BaseDataBindingHolder<ItemMyMakeBinding>>(R.layout.item_my_make), LoadMoreModule {

    /**
     * One flag for every cell; changing it shows on screen only after the items are rebound.
     */
    private var isEdit = false

    override fun convert(holder: BaseDataBindingHolder<ItemMyMakeBinding>, item: EmoticonBean) {
        updateEditStatus(item, holder)
        try {
            ImageLoaderUtils.loadImageWithRadius(holder.dataBinding!!.ivEmoji, item.thumb)
        } catch (e: Exception) {
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemMyMakeBinding>,
        item: EmoticonBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // A cb_emoji payload only refreshes the selection state of the item
        if (payloads.isNotEmpty() && payloads[0] == R.id.cb_emoji) {
            updateEditStatus(item, holder)
        }
    }

    /**
     * The old listener is cleared before isChecked is set because a recycled holder still carries
     * the listener of the bean it showed before; leaving it attached would write the new state
     * into that previous bean and report a change the user never made.
     */
    private fun updateEditStatus(
        item: EmoticonBean,
        holder: BaseDataBindingHolder<ItemMyMakeBinding>?
    ) {
        val binding = holder?.dataBinding
        if (isEdit) {
            binding?.cbEmoji?.visibility = View.VISIBLE
            binding?.viewMask?.visibility = View.VISIBLE
        } else {
            binding?.cbEmoji?.visibility = View.GONE
            binding?.viewMask?.visibility = View.GONE
        }
        binding?.cbEmoji?.setOnCheckedChangeListener(null)
        binding?.cbEmoji?.isChecked = item.isSelected
        binding?.cbEmoji?.setOnCheckedChangeListener { _, isChecked ->
            item.isSelected = isChecked
            onEmojiSelectListener?.onChange()
        }
    }

    fun editEmoji(isEdit: Boolean) {
        this.isEdit = isEdit
        notifySelectStatus()
    }

    fun isEditEmoji(): Boolean {
        return isEdit
    }

    fun notifySelectStatus() {
        loadMoreModule.isEnableLoadMore = false
        notifyItemRangeChanged(0, data.size, R.id.cb_emoji)
        loadMoreModule.isEnableLoadMore = true
    }

    /**
     * Flips the selection of one bean and rebinds only that cell with the payload; position must
     * be a valid index into data.
     */
    fun notifySelectStatus(position: Int) {
        data[position].isSelected = !data[position].isSelected
        loadMoreModule.isEnableLoadMore = false
        notifyItemRangeChanged(position, 1, R.id.cb_emoji)
        loadMoreModule.isEnableLoadMore = true
    }

    private var onEmojiSelectListener: OnEmojiSelectListener? = null

    fun setOnEmojiSelectListener(onComicSelectListener: OnEmojiSelectListener) {
        this.onEmojiSelectListener = onComicSelectListener
    }

    interface OnEmojiSelectListener {
        fun onChange()
    }

}
