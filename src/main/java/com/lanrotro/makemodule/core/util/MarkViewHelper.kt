/*
 * Manages the movable stickers and text labels that users add onto a FrameLayout canvas. Every
 * added view's data binding is stored in bindingMap under a key built from its tag and a shared
 * counter, such as "emoji3". Public entry points inflate or reuse a binding and then send typed
 * change codes through changeView, which routes by key substring to changeMarkView. Edits that
 * alter content call change(), which flips hasChange and notifies the registered listener only on
 * a transition. getMarkIds later reads the same map to report the catalogue ids of image marks
 * loaded from URLs.
 */
package com.lanrotro.makemodule.core.util

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.norsanor.commonmodule.dialog.EditDialog
import com.norsanor.commonmodule.dialog.GifEditDialog
import com.norsanor.commonmodule.util.BitmapMakeUtil
import com.norsanor.commonmodule.util.TypefaceUtil
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.log.KLog
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.databinding.IncludeMakeMarkBinding
import com.lanrotro.makemodule.databinding.IncludeMakeTextBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
object MarkViewHelper {

    val TAG: String = this::class.java.simpleName
    /**
     * Holds every live mark and text view, keyed by tag plus increment. Its entries are removed
     * only by removeView or destroy.
     */
    val bindingMap = ArrayMap<String, MarkBean>()

    const val TAG_VIEW_BODY = "body"
    const val TAG_VIEW_EMOJI = "emoji"
    const val TAG_VIEW_MATERIAL = "material"
    const val TAG_VIEW_TEXT = "text"
    const val TAG_VIEW_BODY_IN_GIF = "body_in_gif"
    const val TAG_VIEW_TEXT_IN_GIF = "text_in_gif"
    const val TAG_VIEW_DRAWING_IN_GIF = "drawing_in_gif"

    const val TYPE_CHANGE_IMG = 0
    const val TYPE_CHANGE_CONTROL_VISIBLE = 1
    const val TYPE_CHANGE_CONTROL_GONE = 2
    const val TYPE_CHANGE_TEXT = 3
    const val TYPE_CHANGE_TEXT_COLOR = 4
    const val TYPE_CHANGE_TEXT_FONT = 5
    const val TYPE_CHANGE_TEXT_MASK_VISIBLE = 6
    const val TYPE_CHANGE_TEXT_MASK_GONE = 7
    const val TYPE_CHANGE_TEXT_SIZE = 8
    /**
     * Shares the value 8 with TYPE_CHANGE_TEXT_SIZE. changeMarkView tells them apart only by
     * binding class: on a mark binding 8 loads a Uri, and on a text binding it sets the text and
     * resizes it.
     */
    const val TYPE_CHANGE_IMG_URI = 8

    private var canUpload = false
    /**
     * Shared by mark and text views across all tags, so no two keys collide even when tags differ.
     * It is never reset, and destroy leaves it as it is.
     */
    var increment = 0
    private var mOnChangeListener: OnChangeListener? = null

    /**
     * Adds a new image mark rather than editing an existing one. It first hides the controls of
     * every other view so that only the new one looks selected. A non-empty imgUrl wins over uri,
     * and imgId is kept only on the URL path.
     */
    fun changeMarkImg(inflater: LayoutInflater, addTo: ViewGroup, tag: String, imgUrl: String? = null, uri: Uri? = null, imgId: Int? = null, width: Int = -1, height: Int = -1) {
        // Matching is by substring, so for the tag "body" the count also includes "body_in_gif"
        // keys.
        val keyListByTag = getKeyListByTag(tag)
        if (keyListByTag.size >= 10) {
            val hint: String
            hint = when (tag) {
                MarkViewHelper.TAG_VIEW_EMOJI -> {
                    "只能添加10个表情"
                }
                MarkViewHelper.TAG_VIEW_MATERIAL -> {
                    "只能添加10个素材"
                }
                MarkViewHelper.TAG_VIEW_BODY, MarkViewHelper.TAG_VIEW_BODY_IN_GIF -> {
                    "只能添加10个身体"
                }
                MarkViewHelper.TAG_VIEW_DRAWING_IN_GIF -> {
                    "只能添加10个涂鸦"
                }
                else -> {
                    "同类型的只能添加10个"
                }
            }
            ToastUtil.showToast(hint)
            return
        }
        changeAllView(TYPE_CHANGE_CONTROL_GONE)
        val key = addMarkView(inflater, addTo, tag, imgId, width, height)
        if (imgUrl.isNullOrEmpty())
            // This branch stores a null imgId, so marks loaded from a Uri never show up in
            // getMarkIds.
            changeView(key, TYPE_CHANGE_IMG_URI, uri, imgId)
        else
            changeView(key, TYPE_CHANGE_IMG, imgUrl, imgId)
    }

    /**
     * Edits the selected text view in place, or creates a new one. The selected view is the first
     * text binding whose control group is visible. A newText of true or null always skips the
     * search and creates a new view.
     */
    fun changeMarkText(inflater: LayoutInflater, addTo: ViewGroup, tag: String, text: String?, ttfPath: String?, color: String?, newText: Boolean? = false) {
        var key = ""
        val keyListByTag = getKeyListByTag(tag)
        if (newText == false) {
            for (s in keyListByTag) {
                val binding = bindingMap[s]?.binding
                if (binding is IncludeMakeTextBinding) {
                    if (binding.groupControl.isVisible) {
                        key = s
                        break
                    }
                }
            }
        }
        // The limit and the empty-text check apply only when a new view would be created. An
        // existing selected view can still take a font or color with no text.
        if (key.isEmpty()) {
            if (keyListByTag.size >= 10) {
                ToastUtil.showToast("只能添加10个文案")
                return
            }
            if (text.isNullOrEmpty()) {
                ToastUtil.showToast("请先选择文案")
                return
            }
            // A failed inflate returns an empty key, and the changeView calls below then find
            // nothing in the map.
            key = addMarkTextView(inflater, addTo, tag)
        }
        changeAllView(TYPE_CHANGE_CONTROL_GONE, key)
        if (!text.isNullOrEmpty()) {
            changeView(key, TYPE_CHANGE_TEXT, text)
            changeView(key, TYPE_CHANGE_CONTROL_VISIBLE)
        }
        if (!ttfPath.isNullOrEmpty()) {
            changeView(key, TYPE_CHANGE_TEXT_FONT, ttfPath)
        }
        if (!color.isNullOrEmpty()) {
            changeView(key, TYPE_CHANGE_TEXT_COLOR, color)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addMarkView(inflater: LayoutInflater, addTo: ViewGroup,
                            tag: String, imgId: Int?, width: Int = -1,
                            height: Int = -1): String {
        // Returns the key it registered, or "" if the binding could not be inflated.
        var key = ""
        val bindingMark = DataBindingUtil.inflate<IncludeMakeMarkBinding>(inflater, R.layout.include_make_mark, null, false)
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT. Body marks fill the canvas, and a positive
        // width and height override both cases.
        var flParams = FrameLayout.LayoutParams(-2, -2)
        if (tag == TAG_VIEW_BODY)
            flParams = FrameLayout.LayoutParams(-1, -1)

        if (width > 0 && height > 0)
            flParams = FrameLayout.LayoutParams(width, height)
        flParams.gravity = Gravity.CENTER
        bindingMark?.apply {
            TouchHelper.move(flMakeMark)
            TouchHelper.dance(ivMarkScale, flMakeMark)
            key = "${tag}$increment"
            ivMarkClose.setOnClickListener {
                removeView(key)
            }
            ivMarkMirror.setOnClickListener {
                BitmapMakeUtil.mirrorImageView(bindingMark.ivMark)
            }
            addTo.addView(flMakeMark, flParams)
            // The view is attached before it is registered. The close button captures this key, so
            // removing the view later deletes exactly this entry.
            bindingMap[key] = MarkBean(bindingMark, tag, imgId)
            increment++
        }
        return key
    }

    /**
     * canShowEdit and showing form a double-tap gate for showEdit, and uiScope runs the timer that
     * resets both after DELAY_TIME ms.
     */
    private var canShowEdit: Boolean = false
    private var showing: Boolean = false
    private val DELAY_TIME = 300L
    private var uiScope: CoroutineScope? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun addMarkTextView(inflater: LayoutInflater, addTo: ViewGroup, tag: String): String {
        var key = ""
        val bindingText = DataBindingUtil.inflate<IncludeMakeTextBinding>(inflater, R.layout.include_make_text, null, false)
        val flParams = FrameLayout.LayoutParams(-2, -2)
        if (tag == TAG_VIEW_TEXT_IN_GIF) {
            flParams.gravity = Gravity.CENTER
        } else {
            flParams.gravity = Gravity.BOTTOM
            flParams.bottomMargin = DpAndPx.dip2px(10.0f)
        }
        bindingText?.apply {
            key = "${tag}$increment"
            TouchHelper.moveClick(flMakeMark, object : TouchHelper.OnContentClickListener {
                override fun onClick(container: View) {
                    showEdit(bindingText, key)
                }
            })
            TouchHelper.range(ivMarkScale, flMakeMark)
            TouchHelper.rotate(ivMarkRotate, flMakeMark)
            ivMarkEdit.setOnClickListener {
                showEditDialog(bindingText, key)
            }
            ivMarkClose.setOnClickListener {
                removeView(key)
            }
            addTo.addView(flMakeMark, flParams)
            bindingMap[key] = MarkBean(bindingText, tag)
            increment++
        }
        return key
    }

    /**
     * Opens the dialog on the second tap within 300 ms. Each call cancels the pending reset and
     * starts a new one. For example, a tap at 0 ms arms the gate. A tap at 200 ms opens the dialog
     * and sets showing, and a tap at 400 ms does nothing because showing is still true. Both flags
     * clear 300 ms after the last tap.
     */
    fun showEdit(bindingFlText: IncludeMakeTextBinding, key: String) {
        uiScope?.cancel()
        uiScope = CoroutineScope(Dispatchers.Main)

        if (canShowEdit && !showing) {
            // 执行单击事件
            showEditDialog(bindingFlText, key)
            showing = true
        } else canShowEdit = true

        uiScope?.launch {
            delay(DELAY_TIME)
            // 超时置空
            canShowEdit = false
            showing = false
        }
    }

    fun showEditDialog(bindingFlText: IncludeMakeTextBinding, key: String) {
        val editContent = bindingFlText.etText.text.toString()
        // Gif text keys are recognised by substring, so only "text_in_gif" keys get the dialog
        // that also edits color.
        if (key.contains(TAG_VIEW_TEXT_IN_GIF)) {
            val color = ColorConverter.color2String(bindingFlText.etText.textColors.defaultColor)
            val dialog = GifEditDialog(editContent, color)
            dialog.setOnConfirmListener { editContent, color ->
                changeView(key, TYPE_CHANGE_TEXT_COLOR, color)
                // The content here is a String. On a text binding, code 8 runs the text-size
                // branch, which sets the text and fits it to the label's frame.
                changeView(key, TYPE_CHANGE_IMG_URI, editContent)
                changeView(key, TYPE_CHANGE_CONTROL_VISIBLE)
            }
            (bindingFlText.etText.context as? BaseActivity)?.apply {
                DialogHelper.show(dialog, this)
            }
        } else {
            // When the field still holds the default placeholder, the dialog opens empty instead
            // of showing it.
            val dialog = EditDialog(if (editContent == "可自定义文案") "" else editContent)
            dialog.onConfirmListener = object : EditDialog.OnConfirmListener { override fun onConfirm(editContent: String) {
                changeView(key, TYPE_CHANGE_IMG_URI, editContent)
                changeView(key, TYPE_CHANGE_CONTROL_VISIBLE)
            } }
            (bindingFlText.etText.context as? BaseActivity)?.apply {
                DialogHelper.show(dialog, this)
            }
        }
    }

    /**
     * Detaches the view from its FrameLayout parent, drops its map entry, and marks the document
     * as changed. An unknown key still calls change().
     */
    internal fun removeView(key: String) {
        bindingMap[key]?.binding?.apply {
            when (this) {
                is IncludeMakeMarkBinding -> {
                    val flParent = flMakeMark.parent as FrameLayout
                    flParent.apply {
                        removeView(flMakeMark)
                        bindingMap.remove(key)
                    }
                }
                is IncludeMakeTextBinding -> {
                    val flParent = flMakeMark.parent as FrameLayout
                    flParent.apply {
                        removeView(flMakeMark)
                        bindingMap.remove(key)
                    }
                }
            }
        }
        change()
    }

    /**
     * Sends one change code with no content to every registered view except ignoreKey. It is used
     * to hide all selection controls before another view is selected.
     */
    fun changeAllView(type: Int, ignoreKey: String? = null) {
        bindingMap.forEach {
            val key = it.key
            if (ignoreKey != key)
                changeView(key, type)
        }
    }

    private fun changeView(key: String, type: Int, content: Any? = null, imgId: Int? = null) {
        // The body and gif checks come first, because "text_in_gif" keys also contain "text". Keys
        // that match no tag are ignored.
        if (key.contains(TAG_VIEW_BODY) || key.contains(TAG_VIEW_BODY_IN_GIF) || key.contains(TAG_VIEW_DRAWING_IN_GIF) || key.contains(TAG_VIEW_EMOJI) || key.contains(TAG_VIEW_MATERIAL))
            changeMarkView(key, type, content, imgId)
        else if (key.contains(TAG_VIEW_TEXT))
            changeMarkView(key, type, content)
    }

    /**
     * Image codes call change(), and so do text codes that alter content. Visibility and mask
     * codes touch only the view's state.
     */
    private fun changeMarkView(key: String, type: Int, content: Any? = null, imgId: Int? = null) {
        bindingMap[key]?.binding?.apply {
            when (this) {
                is IncludeMakeMarkBinding -> {
                    when (type) {
                        TYPE_CHANGE_IMG -> {
                            val imgUrl = content as String
                            ImageLoaderUtils.loadImage(ivMark, imgUrl)
                            bindingMap[key]?.imgId = imgId
                            change()
                        }
                        TYPE_CHANGE_IMG_URI -> {
                            val uri = content as Uri
                            ImageLoaderUtils.loadImage(ivMark, uri)
                            bindingMap[key]?.imgId = null
                            change()
                        }
                        TYPE_CHANGE_CONTROL_VISIBLE -> {
                            groupControl.visibility = View.VISIBLE
                        }
                        TYPE_CHANGE_CONTROL_GONE -> {
                            groupControl.visibility = View.GONE
                        }

                    }
                }
                is IncludeMakeTextBinding -> {
                    when (type) {
                        TYPE_CHANGE_CONTROL_VISIBLE -> {
                            groupControl.visibility = View.VISIBLE
                        }
                        TYPE_CHANGE_CONTROL_GONE -> {
                            groupControl.visibility = View.GONE
                        }
                        TYPE_CHANGE_TEXT -> {
                            val newText = content as String
                            etText.setText(newText)
                            change()
                        }
                        TYPE_CHANGE_TEXT_COLOR -> {
                            val textColor = content as String
                            // Color.parseColor accepts strings such as "#FF0000". The controls are
                            // shown again only when the label already has text.
                            etText.setTextColor(Color.parseColor(textColor))
                            val text = etText.text
                            if (text.isNotEmpty()) {
                                groupControl.visibility = View.VISIBLE
                                change()
                            }
                        }
                        TYPE_CHANGE_TEXT_FONT -> {
                            val typefacePath = content as String
                            // Paths that contain this marker use the bold default typeface instead
                            // of loading a font file.
                            if (typefacePath.contains("系统")) {
                                TypefaceUtil.setTypefaceBold(etText)
                            } else {
                                TypefaceUtil.setTypeface(etText, typefacePath)
                            }
                            change()
                        }
                        TYPE_CHANGE_TEXT_SIZE -> {
                            // 自适应字体大小
                            etText.setText(content as String)
                            setTextSize(etText, flMakeMark)
                            change()
                        }
                        TYPE_CHANGE_TEXT_MASK_VISIBLE -> {
                            maskText.visibility = View.VISIBLE
                        }
                        TYPE_CHANGE_TEXT_MASK_GONE -> {
                            maskText.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /// 自适应字体大小
    fun setTextSize(et: TextView, parent: View) {
        val midPadding = DpAndPx.dip2px(15.0f)
        val text = et.text
        if (text.isNotEmpty()) {
            var textSize = Math.sqrt(((parent.width - 2 * midPadding) * (parent.height - 2 * midPadding)).toDouble() / et.text.length) - DpAndPx.dip2px(4.0f)
            val rate = (parent.width - 2 * midPadding) / textSize
            val l = et.text.length / rate
            // 计算要缩小几个字号
            val b = 1.0 - l % 1.0
            val add = l.toInt() + 1
            if (add > 1) {
                textSize -= b * textSize / add
            }
            KLog.d(TAG, "range=sise=${textSize}")
            et.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(textSize, DpAndPx.dip2px(6.0f).toDouble()).toFloat())
        }
    }

    /**
     * Returns keys in map iteration order. Because it matches by substring, a broad tag can also
     * catch keys of a longer tag that contains it.
     */
    fun getKeyListByTag(tag: String): List<String> {
        val keyList = arrayListOf<String>()
        bindingMap.forEach {
            val key = it.key
            if (key.contains(tag)) {
                keyList.add(it.key)
            }
        }
        return keyList
    }

    private var hasChange: Boolean = false
    fun checkChange(): Boolean {
        return hasChange
    }

    /**
     * The listener fires only when the flag actually flips, so repeated edits notify once until
     * change(false) resets it.
     */
    fun change(change: Boolean = true) {
        if (hasChange != change) {
            hasChange = change
            mOnChangeListener?.onChange(change)
        }
    }

    fun checkCanUpload() = hasChange

    fun interface OnChangeListener {
        fun onChange(change: Boolean)
    }

    fun setOnChangeListener(l: (change: Boolean) -> Unit) {
        mOnChangeListener = OnChangeListener {
            l(it)
        }
    }

    class MarkIdBean(val bodyIds: String, val emojiIds: String, val materialIds: String)
    /**
     * Collects the catalogue ids of image marks. Body and gif body both go into bodyIds, while
     * drawings and text are skipped. Each list turns into a comma-separated string: [3, 7] becomes
     * "3,7" and an empty list becomes "".
     */
    fun getMarkIds(): MarkIdBean {
        val bodyIds = arrayListOf<Int>()
        val emojiIds = arrayListOf<Int>()
        val materialIds = arrayListOf<Int>()
        bindingMap.forEach {
            when(it.value.tag) {
                TAG_VIEW_BODY -> {
                    it.value.imgId?.apply {
                        bodyIds.add(this)
                    }
                }
                TAG_VIEW_EMOJI -> {
                    it.value.imgId?.apply {
                        emojiIds.add(this)
                    }
                }
                TAG_VIEW_MATERIAL -> {
                    it.value.imgId?.apply {
                        materialIds.add(this)
                    }
                }
                TAG_VIEW_BODY_IN_GIF -> {
                    it.value.imgId?.apply {
                        bodyIds.add(this)
                    }
                }
            }
        }
        val markIdBean = MarkIdBean(
            "$bodyIds".removePrefix("[").removeSuffix("]").replace(" ", ""),
            "$emojiIds".removePrefix("[").removeSuffix("]").replace(" ", ""),
            "$materialIds".removePrefix("[").removeSuffix("]").replace(" ", "")
        )
        return markIdBean
    }

    /**
     * imgId is null for text views and for images loaded from a Uri.
     */
    class MarkBean(val binding: ViewDataBinding, val tag: String, var imgId: Int? = null)

    /**
     * Forgets the bindings and the change listener. Their views stay attached to their parent,
     * and increment and hasChange keep their values.
     */
    fun destroy() {
        bindingMap.clear()
        mOnChangeListener = null
        /**
         * Cancelling the timer stops it from running, so canShowEdit and showing keep whatever
         * values they had.
         */
        uiScope?.cancel()
    }
}
