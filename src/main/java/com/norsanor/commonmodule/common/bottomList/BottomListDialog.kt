/*
 * Shows a list of BottomListBean options as a full-width dialog anchored to the bottom of the
 * screen. Callers fill it with setList and register handlers with setClickCallback before it is
 * shown. onViewCreated then builds the adapter over the shared mList and scrolls to the remembered
 * position. An item tap goes through ClickCallback.click to the caller's handler and closes the
 * dialog, and every dismissal reaches ClickCallback.dismiss through onDismiss.
 */
package com.norsanor.commonmodule.common.bottomList

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsanor.commonmodule.R
import com.norsanor.commonmodule.databinding.DialogBottomListBinding
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog

class BottomListDialog : DialogFragment() {
    private lateinit var binding: DialogBottomListBinding
    private val mList = ArrayList<BottomListBean>()
    private var mClickCallback: ClickCallback? = null
    private var mDialog: LoadingDialog? = null
    private lateinit var mAdapter: BottomListAdapter
    /**
     * Row index scrolled to when the list is built; setList computes it, so it only applies if
     * setList runs before onViewCreated.
     */
    private var mPosition = 0
    interface ClickCallback {
        fun click(bean: BottomListBean)
        fun dismiss(dialog: DialogInterface)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomListBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDialog = context?.let { LoadingDialog(it) }
        binding.apply {
            // Tapping the outer container closes the dialog.
            clContainer.setOnClickListener{
                dismiss()
            }
            rvList.run {
                mAdapter = BottomListAdapter(mList)
                adapter = mAdapter
                layoutManager = LinearLayoutManager(requireContext())
                scrollToPosition(mPosition)
            }
        }
        // The position indexes the adapter's data, which is the same mList instance that was
        // handed to the adapter.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            mClickCallback?.click((adapter.data as List<BottomListBean>)[position])
        }

    }

    /**
     * 显示加载提示框
     */
    private fun showLoading() {
        // Returns when the activity is gone or finishing, because the != false test is true for
        // both a null result and true.
        if (activity?.isFinishing != false) return
        mDialog?.show()
    }

    /**
     * 隐藏加载提示框
     */
    private fun hideLoading() {
        if (activity?.isFinishing != false) return
        mDialog?.cancel()
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog!!.window
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(R.style.DialogBottomAnim)
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mClickCallback?.dismiss(dialog)
    }


    fun setList(list: List<BottomListBean>,selectedName: String? = null) {
        mList.clear()
        mList.addAll(list)
        list.forEachIndexed { i, bean ->
            if(bean.name == selectedName){
                bean.selected = true
                // Moves the scroll target two rows up unless the selection is in the first two or
                // last two rows. For example, index 5 of 10 scrolls to 3, while index 1 or 8 stays
                // as it is. If several names match, the last one wins.
                mPosition = if(i <list.size-2 && i > 1 ) i - 2 else i
            }
        }
    }

    fun setClickCallback(cb: (BottomListBean) -> Unit, cancel: (DialogFragment) -> Unit = {}) {
        mClickCallback = object : ClickCallback {
            override fun click(bean: BottomListBean) {
                cb.invoke(bean)
                dismiss()
            }

            // The bare dismiss() here resolves to the fragment's dismiss, so cancel fires on every
            // close, including right after an item click.
            override fun dismiss(dialog: DialogInterface) {
                cancel.invoke(this@BottomListDialog)
                dismiss()
            }

        }
    }
}
