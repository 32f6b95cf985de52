/*
 * A dialog fragment pinned to the top of the screen offers close, download, collect and share
 * actions for one emoji group described by an EmojiDetailBean. Before the view is created, the
 * bean must come from the second constructor and a CollectCallback from
 * setCollectCallbackListener, since both are lateinit and read by onViewCreated and the click
 * handlers. onViewCreated copies the bean's id and collect flag, paints the collect icon and wires
 * the buttons. It also observes the collection view model: on ret 200 it forwards the flipped
 * state to the callback, repaints, posts a CollectionStatusEvent and dismisses.
 */
package com.lanrotro.indexmodule.core.detail

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norsanor.commonmodule.bean.EmojiDetailBean
import com.norsanor.commonmodule.common.emoticon.EmoticonViewModel
import com.lanrotro.basicmodule.collection.CollectionViewModel
import com.lanrotro.basicmodule.event.CollectionStatusEvent
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.ViewUtils
import com.lanrotro.basicmodule.utils.showToast
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import com.lanrotro.indexmodule.R
import com.lanrotro.indexmodule.databinding.DialogEmojiMoreBinding

class EmojiMoreDialog : DialogFragment {
    private lateinit var binding: DialogEmojiMoreBinding
    private lateinit var mCollectionViewModel: CollectionViewModel
    private lateinit var mEmoticonViewModel: EmoticonViewModel

    /**
     * Read without a check in onViewCreated, so showing the dialog without it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mEmojiDetailBean: EmojiDetailBean

    /**
     * Set only from the bean; the collect click and the result observer both send its negation but
     * neither assigns it.
     */
    private var isCollect: Boolean = false

    private var emojiGroupId: Int = -1

    /**
     * Any action click before setCollectCallbackListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCollectCallback: CollectCallback

    private var mDialog: LoadingDialog? = null

    /**
     * Leaves the bean unset; onCreate dismisses such an instance when it is restored from saved
     * state.
     */
    constructor() : super()

    constructor(mEmojiDetailBean: EmojiDetailBean) : super() {
        this.mEmojiDetailBean = mEmojiDetailBean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes both view models to this fragment, so they are cleared
        // along with it.
        mCollectionViewModel = ViewModelProvider(this).get(CollectionViewModel::class.java)
        mEmoticonViewModel = ViewModelProvider(this).get(EmoticonViewModel::class.java)

        mDialog = context?.let { LoadingDialog(it) }

        emojiGroupId = mEmojiDetailBean.id
        isCollect = mEmojiDetailBean.is_collect
        updateCollectStatus(isCollect)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvDownload.setOnClickListener {
            if (context == null || mEmojiDetailBean == null) return@setOnClickListener
            mCollectCallback.download(mEmojiDetailBean)
            dismiss()
        }

        // Hands the requested state to the callback and closes at once, without waiting for a
        // network result.
        binding.tvCollect.setOnClickListener {
            mCollectCallback.collect(!isCollect)
            dismiss()
        }

        binding.tvShare.setOnClickListener {
            showToast(R.string.test)
        }

        // Example: with isCollect false and ret 200, the callback receives true and the icon turns
        // orange; any other ret only shows the server message.
        mCollectionViewModel.collectEmojiGroupResult.observe(this, Observer
        {
            hideLoading()
            if (it == null) return@Observer

            if (it.ret == 200) {
                mCollectCallback.collect(!isCollect)
                updateCollectStatus(!isCollect)
                EventBusHelper.post(CollectionStatusEvent())
                dismiss()
            } else {
                showToast(it.msg)
            }
        })
    }

    /**
     * The parameter shadows the field, so callers can paint a state without changing isCollect;
     * requireContext throws if the fragment is detached.
     */
    private fun updateCollectStatus(isCollect: Boolean) {
        if (isCollect) {
            ViewUtils.setDrawTop(requireContext(), R.mipmap.ic_collect_orange, binding.tvCollect)
        } else {
            ViewUtils.setDrawTop(requireContext(), R.mipmap.ic_collect_gray, binding.tvCollect)
        }
    }

    /**
     * Returns this so it can be chained right after the constructor.
     */
    fun setCollectCallbackListener(collectCallback: CollectCallback): EmojiMoreDialog {
        mCollectCallback = collectCallback
        return this
    }

    /**
     * Both loading helpers do nothing when the host activity is gone or finishing.
     */
    private fun showLoading() {
        if (activity == null) return

        if (!activity!!.isFinishing) {
            mDialog?.show()
        }
    }

    private fun hideLoading() {
        if (activity == null) return

        if (!activity!!.isFinishing) {
            mDialog?.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialog)
        // Brought back by the system without its bean and callback: close it.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * A tap outside closes the dialog, and the soft keyboard never resizes its window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_emoji_more, container, false
        )
        return binding.root
    }

    /**
     * Full width with wrapped height, top gravity and the top animation; by onStart a shown
     * DialogFragment has its dialog.
     */
    override fun onStart() {
        super.onStart()
        //设置dialog的居上下位置
        val dialog = getDialog()!!
        val window = dialog.window
        window?.run {
            setGravity(Gravity.TOP)
            setWindowAnimations(R.style.DialogTopAnim)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
