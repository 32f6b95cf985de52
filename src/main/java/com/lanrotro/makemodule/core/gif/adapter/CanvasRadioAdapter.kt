/*
 * Shows CanvasRadioItem rows, drawing each item's size, text and selected state in a
 * RadioStrokeView and repeating the text in a label.
 */
package com.lanrotro.makemodule.core.gif.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.CanvasRadioItem
import com.lanrotro.makemodule.core.widget.RadioStrokeView

class CanvasRadioAdapter : BaseQuickAdapter<CanvasRadioItem, BaseViewHolder>(R.layout.item_rv_canvas_radio) {
    override fun convert(holder: BaseViewHolder, item: CanvasRadioItem) {
        holder.getView<RadioStrokeView>(R.id.sv_radio).setColorAndRadio(item.size, item.text, item.selected)
        holder.setText(R.id.tv_radio,item.text)
    }

    fun getSelectedItem(): CanvasRadioItem {
        for(item in data){
            if(item.selected){
                return item
            }
        }
        // If no item is marked selected, the first item is returned as the fallback.
        return data[0]
    }
}
