/*
 * Binds each category bean to a row of item_mark_category. The name goes into the text view, whose
 * selected state follows the bean's isSelected flag, and the bean's icon loads into the tag image
 * without a placeholder.
 */
package com.lanrotro.makemodule.core.mark

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.MakeEmojiCategoriesBean

class MarkCategoryAdapter : BaseQuickAdapter<MakeEmojiCategoriesBean, BaseViewHolder>(R.layout.item_mark_category), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MakeEmojiCategoriesBean) {
        val tvCategory = holder.getView<TextView>(R.id.tv_category)
        tvCategory.text = item.catename
        // Selection is shown only through the view's selected state, so any state-based styling in
        // the layout decides how it looks.
        tvCategory.isSelected = item.isSelected
        val ivTag = holder.getView<ImageView>(R.id.iv_tag)
        ImageLoaderUtils.loadImageNoPlaceholder(ivTag, item.icon)
    }

}
