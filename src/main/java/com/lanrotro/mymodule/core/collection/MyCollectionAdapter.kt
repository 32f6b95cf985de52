/*
 * Binds collected items into rows, each showing a rounded thumbnail, a label hidden for type 1,
 * and a checkbox with a mask that appear only in edit mode. editEmoji sets the shared isEdit flag
 * and sends a checkbox payload to every row, and the payload overload of convert answers it by
 * re-running updateEditStatus. Checkbox toggles write into the item's isSelect before notifying
 * the listener.
 */
package com.lanrotro.mymodule.core.collection

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lanrotro.basicmodule.collection.CollectionBean
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.databinding.ItemMyCollectionBinding

class MyCollectionAdapter constructor(data: MutableList<CollectionBean>) :
    BaseQuickAdapter<CollectionBean, BaseDataBindingHolder<ItemMyCollectionBinding>>(R.layout.item_my_collection, data),
    LoadMoreModule {

    /**
     * Shared by every row; updateEditStatus reads it to show or hide the checkbox and mask.
     */
    private var isEdit = false
    private var onEmojiSelectListener: OnEmojiSelectListener? = null

    interface OnEmojiSelectListener {
        fun onChange()
    }

    override fun convert(holder: BaseDataBindingHolder<ItemMyCollectionBinding>, item: CollectionBean) {
        // A recycled view may still carry the listener of a previous item, so it is detached
        // before isChecked is set below; otherwise that item would be changed and onChange fired.
        holder.dataBinding?.cbEmoji?.setOnCheckedChangeListener(null)
        updateEditStatus(item, holder)
        if (item.type == 1) {
            holder.dataBinding?.tvLabel?.visibility = View.GONE
        } else {
            holder.dataBinding?.tvLabel?.visibility = View.VISIBLE
        }
        holder.dataBinding?.cbEmoji?.isChecked = item.isSelect
        holder.dataBinding?.cbEmoji?.setOnCheckedChangeListener { buttonView, isChecked ->
            item.isSelect = isChecked
            onEmojiSelectListener?.onChange()
        }
        try {
            holder.dataBinding?.run {
                ImageLoaderUtils.loadImageWithRadius(ivEmoji, item.thumb)
            }
        } catch (e: Exception) {
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemMyCollectionBinding>, item: CollectionBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the R.id.cb_emoji payload sent by the notifySelectStatus methods is handled here.
        if (payloads.isNotEmpty() && payloads[0] == R.id.cb_emoji) {
            updateEditStatus(item, holder)
        }
    }

    private fun updateEditStatus(item: CollectionBean, holder: BaseDataBindingHolder<ItemMyCollectionBinding>?) {
        val dataBinding = holder?.dataBinding
        if (isEdit) {
            dataBinding?.cbEmoji?.visibility = View.VISIBLE
            dataBinding?.viewMask?.visibility = View.VISIBLE
        } else {
            dataBinding?.cbEmoji?.visibility = View.GONE
            dataBinding?.viewMask?.visibility = View.GONE
        }
        dataBinding?.cbEmoji?.isChecked = item.isSelect
    }

    fun editEmoji(isEdit: Boolean) {
        this.isEdit = isEdit
        notifySelectStatus()
    }

    fun isEditEmoji(): Boolean {
        return isEdit
    }

    fun notifySelectStatus() {
        notifyItemRangeChanged(0, data.size, R.id.cb_emoji)
    }

    fun notifySelectStatus(position: Int) {
        // Flips the stored selection and redraws only that row; e.g. a selected item at position 3
        // becomes unselected.
        data[position].isSelect = !data[position].isSelect
        notifyItemRangeChanged(position, 1, R.id.cb_emoji)
    }

    fun setOnEmojiSelectListener(onComicSelectListener: OnEmojiSelectListener) {
        this.onEmojiSelectListener = onComicSelectListener
    }
}
