/*
 * Shows a list of HotSearchBean items in item_hot_search rows through data binding, displaying
 * only each item's title. It also adds LoadMoreModule to support paged loading.
 */
package com.lanrotro.searchmodule.core.history

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lanrotro.searchmodule.R
import com.lanrotro.searchmodule.databinding.ItemHotSearchBinding

class HotSearchAdapter(data: MutableList<HotSearchBean>) :
        BaseQuickAdapter<HotSearchBean, BaseDataBindingHolder<ItemHotSearchBinding>>(R.layout.item_hot_search, data),
        LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemHotSearchBinding>, item: HotSearchBean) {
        val mBinding = holder.dataBinding
        // If the holder has no binding, the safe calls leave the tag text unset rather than
        // failing.
        mBinding?.tvTag?.text = item.title
    }

}
