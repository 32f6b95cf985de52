/*
 * Shows image items, loading each with Glide, and tracks which ones the user picks, keeping every
 * picked item's order equal to its index in selectedList. setSelected toggles an item, renumbers
 * later picks and sends the "order" payload, so that the payload form of convert only redraws the
 * selection marks through setOrder. Types 2 and 3 allow a single pick and hide the number.
 * changeList seeds the selection from items already flagged before handing the list to the base
 * adapter.
 */
package com.lanrotro.makemodule.core.imageList

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.ImageListBean

class ImageListAdapter constructor(val type : Int) :
    BaseQuickAdapter<ImageListBean, BaseViewHolder>(R.layout.item_image_list, null), LoadMoreModule {
    private var selectedList: ArrayList<ImageListBean> = ArrayList()
    val CHANGE_TYPE_ORDER = "order"
    private var commonlyUsed: Boolean = false


    override fun convert(holder: BaseViewHolder, item: ImageListBean) {
        val imageView = holder.getView<ImageView>(R.id.iv_item)
        Glide.with(context)
            .load(item.filePath)
            .into(imageView)
        setOrder(holder, item)
    }

    /**
     * 设置选中的状态
     */
    private fun setOrder(holder: BaseViewHolder, item: ImageListBean) {
        holder.setVisible(R.id.mask_check, item.isSelected)
        holder.setVisible(R.id.iv_checked, item.isSelected)
        // 类型 2、3 为单选，不显示序号
        holder.setVisible(
            R.id.tv_order,
            item.isSelected && !(type == 3 || type == 2)
        )
        // The shown number is one-based, so the first pick (order 0) shows "1".
        holder.setText(R.id.tv_order, "${item.order + 1}")
    }

    override fun convert(holder: BaseViewHolder, item: ImageListBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the "order" payload triggers a redraw here; any other payload value is ignored.
        for (obj in payloads) {
            if (obj == CHANGE_TYPE_ORDER) {
                setOrder(holder, item)
            }
        }
    }

    fun changeList(list: List<ImageListBean>) {
        selectedList.addAll(list.filter { it.isSelected })
        setList(list)
    }

    fun getSelectedList(): List<ImageListBean> {
        return selectedList
    }

    fun getSelectedItem(): ImageListBean? {
        if (selectedList.size > 0) {
            return selectedList[0]
        }
        return null
    }

    /**
     * 切换某项的选中状态
     */
    fun setSelected(position: Int) {
        val item = getItem(position)
        // 类型 2、3 为单选
        val singleSelect = type == 3 || type == 2
        // Deselecting moves every later pick down one slot. For example, with picks at orders 0, 1
        // and 2, removing order 1 turns the old order 2 into 1. removeAt then drops this item, so
        // list indices match orders again. The loop must run before removeAt because it indexes
        // selectedList by the old orders.
        if (item.isSelected ) {
            item.isSelected = false
            notifyItemChanged(position, CHANGE_TYPE_ORDER)
            for (i in item.order + 1 until selectedList.size) {
                selectedList[i].order--
                notifyItemChanged(selectedList[i].position, CHANGE_TYPE_ORDER)
            }
            selectedList.removeAt(item.order)
            item.order = 0
        } else if (singleSelect) {
            // In single-select mode, any earlier pick is cleared and redrawn, so tapping a new
            // item swaps the selection instead of adding to it.
            if (selectedList.size >= 1) {
                selectedList[0].isSelected = false
                selectedList[0].order = -1
                notifyItemChanged(selectedList[0].position, CHANGE_TYPE_ORDER)
                selectedList.clear()
            }
            item.isSelected = true
            item.order = 0
            selectedList.add(item)
            notifyItemChanged(position, CHANGE_TYPE_ORDER)
        } else if (singleSelect && selectedList.size >= 1) {
            ToastUtil.showToast("只能选择1张gif")
        } else if (selectedList.size >= 100) {
            ToastUtil.showToast("最多只能选择100张图片")
        } else {
            item.isSelected = true
            // A new pick takes the next free order, which is the current size. For example, the
            // third pick gets order 2 and shows "3".
            item.order = selectedList.size
            selectedList.add(item)
            notifyItemChanged(position, CHANGE_TYPE_ORDER)
        }
    }
}
