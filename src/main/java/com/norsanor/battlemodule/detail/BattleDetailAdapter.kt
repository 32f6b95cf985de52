/*
 * Binds each EmoticonBean to an item_battle_detail row by loading its thumb into the row's ivEmoji
 * view through ImageLoaderUtils. A placeholder is shown while loading and an error image if
 * loading fails.
 */
package com.norsanor.battlemodule.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.norsanor.battlemodule.R
import com.norsanor.battlemodule.databinding.ItemBattleDetailBinding
import com.norsanor.commonmodule.bean.EmoticonBean
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils

class BattleDetailAdapter(data: ArrayList<EmoticonBean>) : BaseQuickAdapter<EmoticonBean, BaseDataBindingHolder<ItemBattleDetailBinding>>(R.layout.item_battle_detail, data) {

    /**
     * Called for each row as it is bound or rebound. dataBinding is asserted non-null because the
     * holder is built from a data-binding layout.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemBattleDetailBinding>, item: EmoticonBean) {
        try {
            ImageLoaderUtils.loadImage(
                holder.dataBinding!!.ivEmoji,
                item.thumb,
                com.lanrotro.basicmodule.R.mipmap.ic_load_error_l,
                R.mipmap.ic_load_placeholder_l
            )
        } catch (e: Exception) {
        }
    }

}
