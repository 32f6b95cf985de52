/*
 * Renders gallery tabs in a load-more list where one tab at a time is highlighted. A full bind
 * chooses between an icon, for the two names matched in convert, and plain text, then applies the
 * selection state. changeSelected moves the highlight by flipping isSelected on two items and
 * sending a payload, so only the selection state is rebound.
 */
package com.norsanor.commonmodule.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.norsanor.commonmodule.R
import com.norsanor.commonmodule.bean.GalleryTabBean
import com.norsanor.commonmodule.databinding.ItemGalleryTabBinding

class GalleryTabAdapter: BaseQuickAdapter<GalleryTabBean, BaseDataBindingHolder<ItemGalleryTabBinding>>(R.layout.item_gallery_tab), LoadMoreModule {
    /**
     * Position of the highlighted tab. It starts at 0, so item 0 must be the one first marked
     * selected for changeSelected to clear the right item.
     */
    var selectedIndex:Int=0

    /**
     * Payload passed to notifyItemChanged; the payload overload of convert matches it to refresh
     * selection only.
     */
    val CHANGE_TYPE_SELECTED = 0

    override fun convert(holder: BaseDataBindingHolder<ItemGalleryTabBinding>, item: GalleryTabBean) {
        holder.dataBinding?.let {
            // Both special names show a selector drawable in ivHot instead of text, so isSelected
            // switches the drawable's state.
            if ("最热" == item.name) {
                it.tvTab.visibility = View.GONE
                it.ivHot.visibility = View.VISIBLE
                it.ivHot.setImageResource(R.drawable.selector_gallery_tab_hot)
            } else if ("原创" == item.name) {
                it.tvTab.visibility = View.GONE
                it.ivHot.visibility = View.VISIBLE
                it.ivHot.setImageResource(R.drawable.selector_gallery_tab_original)
            } else {
                it.tvTab.visibility = View.VISIBLE
                it.ivHot.visibility = View.GONE
                it.tvTab.text = item.name
            }
            setSelected(holder, item)
        }
    }

    fun setSelected(holder: BaseDataBindingHolder<ItemGalleryTabBinding>, item: GalleryTabBean){
        holder.dataBinding?.let {
            it.ivHot.isSelected = item.isSelected
            it.tvTab.isSelected = item.isSelected
        }
    }
    /**
     * Handles partial updates; with the selection payload it updates isSelected without reloading
     * text or drawables.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemGalleryTabBinding>, item: GalleryTabBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        for (o in payloads) {
            when (o) {
                CHANGE_TYPE_SELECTED -> {
                    setSelected(holder, item)
                }
            }
        }
    }

    fun changeSelected(position: Int) {
        // Reselecting the current tab does nothing. Example: with selectedIndex 0 and position 3,
        // it clears item 0, marks item 3, refreshes both rows, then stores 3.
        if (selectedIndex == position) {
            return
        }
        // 把原先选中的肯定要改的
        data[selectedIndex].isSelected = false
        // 这儿是新触摸的
        data[position].isSelected = true
        notifyItemChanged(selectedIndex, CHANGE_TYPE_SELECTED)
        notifyItemChanged(position, CHANGE_TYPE_SELECTED)
        selectedIndex=position
    }

}
