/*
 * Shows a list of font entries. Each row displays its name in its own typeface, shows a download
 * icon until the font is downloaded, and shows a green outline while selected. A full bind runs
 * all three updaters. Each notify helper sends one payload constant through notifyItemChanged, so
 * the payload overload reruns only the matching updater. This lets callers refresh the selection,
 * download state or typeface of a row without rebinding all of it.
 */
package com.lanrotro.makemodule.core.mark.text

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsanor.commonmodule.util.TypefaceUtil
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean

class MarkTextFontAdapter :
    BaseQuickAdapter<MakeEmojiItemsBean, BaseViewHolder>(R.layout.item_mark_text_font),
    LoadMoreModule {

    /**
     * These payload tags are matched by value in the payload overload, so each must stay distinct.
     */
    val PAYLOAD_TYPEFACE = 0x01
    val PAYLOAD_SELECT_STATUS = 0x02
    val PAYLOAD_DOWNLOAD = 0x03

    override fun convert(holder: BaseViewHolder, item: MakeEmojiItemsBean) {
        val tv = holder.getView<TextView>(R.id.tv_item)
        val clFont = holder.getView<ConstraintLayout>(R.id.cl_font)
        val stoke = holder.getView<View>(R.id.stoke_green)

        tv.text = item.name

        updateDownLoadStatus(item, holder)
        updateSelectStatus(item, holder)

        updateTypeface(item, holder)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MakeEmojiItemsBean,
        payloads: List<Any>
    ) {
        // Payload values that match none of the three constants fall through the when and change
        // nothing.
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                when (it) {
                    PAYLOAD_TYPEFACE -> updateTypeface(item, holder)
                    PAYLOAD_SELECT_STATUS -> updateSelectStatus(item, holder)
                    PAYLOAD_DOWNLOAD -> updateDownLoadStatus(item, holder)
                }
            }
        }
    }

    private fun updateTypeface(item: MakeEmojiItemsBean, holder: BaseViewHolder) {
        val tv = holder.getView<TextView>(R.id.tv_item)
        when {
            // The entry named "系统" gets the bold default face. A downloaded entry loads its ttf
            // file, with an empty path when ttfPath is null. Any other entry gets the plain
            // default face.
            item.name == "系统" -> TypefaceUtil.setTypefaceBold(tv)
            item.downloaded -> TypefaceUtil.setTypeface(tv, item.ttfPath ?: "")
            else -> TypefaceUtil.setTypeface(tv)
        }
    }

    private fun updateSelectStatus(item: MakeEmojiItemsBean, holder: BaseViewHolder) {
        val tv = holder.getView<TextView>(R.id.tv_item)
        tv.isSelected = item.isSelected
        // The outline is hidden whenever the item is unselected.
        holder.setGone(R.id.stoke_green, !item.isSelected)
    }

    private fun updateDownLoadStatus(item: MakeEmojiItemsBean, holder: BaseViewHolder) {
        // The download icon stays visible until the item's downloaded flag is true.
        holder.setGone(R.id.iv_download, item.downloaded)
    }

    /**
     * This reads isSelected from the bound item, so the bean must already hold the new value
     * before this call.
     */
    fun notifySelectStatus(position: Int) {
        notifyItemChanged(position, PAYLOAD_SELECT_STATUS)
    }

    fun notifyDownloadStatus(position: Int) {
        notifyItemChanged(position, PAYLOAD_DOWNLOAD)
    }

    fun notifyTypeface(position: Int) {
        notifyItemChanged(position, PAYLOAD_TYPEFACE)
    }
}
