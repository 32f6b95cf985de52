/*
 * Shows a list that mixes wallpaper cover thumbnails with ad slots, and supports load-more paging.
 * Each item's own itemType chooses its layout: 0 gives a cover cell and 1 gives an ad container.
 * Ad views are not part of the item data. The caller registers them with setAdView under an
 * integer key, and convert attaches the view whose key matches the item's keyAdView. An ad view
 * must be registered before its item binds, or the slot shows empty until it is bound again.
 * realSize reports the item count without the registered ads.
 */
package com.lanrotro.wallpapermodule.core.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.collection.ArrayMap

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsanor.commonmodule.bean.EmoticonBean
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.wallpapermodule.R

class WallpaperCoverAdapter : BaseDelegateMultiAdapter<EmoticonBean, BaseViewHolder>(),
    LoadMoreModule {

    init {
        // The delegate takes the type straight from the bean, so only items whose itemType is 0 or
        // 1 have a layout registered below.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<EmoticonBean>() {
            override fun getItemType(data: List<EmoticonBean>, position: Int): Int {
                return data[position].itemType
            }
        })
        getMultiTypeDelegate()?.addItemType(
            0,
            R.layout.item_wallpaper_cover
        )?.addItemType(
            1,
            R.layout.item_wallpaper_ad
        )
    }

    /**
     * Keys match EmoticonBean.keyAdView, and setting a key again replaces the earlier view.
     */
    private val adViewMap = ArrayMap<Int, View?>()

    override fun convert(holder: BaseViewHolder, item: EmoticonBean) {
        when (holder.itemViewType) {
            // 正常cell
            0 -> {
                try {
                    val ivCover = holder.getView<ImageView>(R.id.iv_emoji)
                    ImageLoaderUtils.loadImageCenterCrop(
                        ivCover,
                        item.thumb,
                        com.lanrotro.basicmodule.R.mipmap.ic_load_error_l,
                        R.mipmap.ic_load_placeholder_l
                    )
                } catch (e: Exception) {
                }
            }
            // 广告
            1 -> {
                val adContainer = holder.getView<FrameLayout>(R.id.fl_ad_container)
                // A recycled holder may still contain an ad from a different item, so the check
                // below compares parents rather than assuming the container is empty.
                var adView = getAdView(item.keyAdView)
                // The container is cleared when no view is registered for this key or when the
                // view is not already its child. This stops a recycled ad slot from showing
                // another item's ad.
                if (adView == null || adView.parent != adContainer) {
                    adContainer.removeAllViews()
                }
                // The view is added only when it is detached, because a View can have just one
                // parent. A view still attached to another container stays there, and this slot
                // remains empty.
                if (adView != null && adView.parent == null) {
                    adContainer.addView(adView)
                }
            }
        }
    }

    /**
     * Counts map entries, not ad items in data. For example, 20 items with 2 registered ad views
     * gives 18.
     */
    val realSize: Int get() {
        return data.size - adViewMap.size
    }

    fun setAdView(key: Int, view: View) {
        adViewMap[key] = view
    }

    fun getAdView(key: Int): View? {
        return adViewMap[key]
    }

    fun clearAdView(){
        adViewMap.clear()
    }
}
