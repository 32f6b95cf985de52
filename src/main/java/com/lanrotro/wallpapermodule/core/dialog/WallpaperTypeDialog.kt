/*
 * Shows a full-screen dialog pinned to the top that lists gallery categories in a four-column
 * grid. Tapping a category marks it selected, reports its bean and position to the callback from
 * setClickCallback, and closes the dialog. onCreateView stores the binding, and then onViewCreated
 * binds the constructor's list and adds an outside-tap listener, both of which need that binding.
 * The no-argument constructor, which the framework uses when it recreates a fragment, starts with
 * an empty list, so a restored dialog shows no items.
 */
package com.lanrotro.wallpapermodule.core.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norsanor.commonmodule.adapter.GalleryTabAdapter
import com.norsanor.commonmodule.bean.GalleryTabBean
import com.gyf.immersionbar.ImmersionBar
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import com.lanrotro.wallpapermodule.databinding.DialogWallpaperTypeBinding

/**
 *
 * 壁纸分类的 下拉
 */
class WallpaperTypeDialog(var list: MutableList<GalleryTabBean>) : DialogFragment() {
    /**
     * Lets the framework create the fragment without arguments; the list then starts empty.
     */
    constructor() : this(mutableListOf())

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: DialogWallpaperTypeBinding
    private var mClickCallback: ClickCallback? = null
    private lateinit var mTabAdapter: GalleryTabAdapter
    private var mDialog: LoadingDialog? = null
    val TYPE_SHARE_WEI_XIN = 1
    val TYPE_SHARE_QQ = 2
    val TYPE_DISMISS = 3;
    val TYPE_COLLOCT = 0;



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when no context is attached, and showLoading and hideLoading then do nothing.
        mDialog = context?.let { LoadingDialog(it) }
        updateList(list)

        // Tapping the container around the grid closes the dialog without calling the callback.
        binding.clContainer.setOnClickListener {
            dismiss()
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }


    /**
     * 初始化透明状态栏
     */
    private fun initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()//透明状态栏，不写默认透明色
            .init()

    }

    /**
     * Builds a new adapter and grid each time it runs; here only onViewCreated calls it, once the
     * binding exists.
     */
    private fun updateList(list: MutableList<GalleryTabBean>) {
        binding.rvList.apply {
            mTabAdapter = GalleryTabAdapter()
            adapter = mTabAdapter
            layoutManager = GridLayoutManager(requireActivity(), 4)
            // Passes zero and dp-converted values of 5 and 10 as spacing to ltemDecoration.
            addItemDecoration(
                ltemDecoration(
                    0,
                    DpAndPx.dp2px(5F),
                    0,
                    DpAndPx.dp2px(10f)
                )
            )
        }
        mTabAdapter.setList(list)
        mTabAdapter.setOnItemClickListener { adapter, view, position ->
            mTabAdapter.changeSelected(position)
            // The cast expects the adapter's data to hold GalleryTabBean items, as the setList
            // call above supplies.
            val bean = adapter.data[position] as GalleryTabBean
            mClickCallback?.let {
                it.click(
                    bean,
                    position
                )
            }
            dismiss()
        }
    }

    private fun showLoading() {
        // Checks for an activity first, because requireActivity throws when the fragment is
        // detached.
        if (activity != null && !requireActivity().isFinishing) {
            mDialog?.show()
        }
    }

    private fun hideLoading() {
        if (activity != null && !requireActivity().isFinishing) {
            mDialog?.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.lanrotro.wallpapermodule.R.style.TopDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the dialog's content also cancels it.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogWallpaperTypeBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, after the dialog window exists, so this size replaces the window's
        // default; the dialog fills the screen from the top.
        dialog!!.window?.apply {
            setGravity(Gravity.TOP)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Wraps the lambda so that each item tap calls it with the bean and position and then
     * dismisses the dialog.
     */
    fun setClickCallback(cb: (bean: GalleryTabBean, position: Int) -> Unit) {
        mClickCallback = object : ClickCallback {
            override fun click(bean: GalleryTabBean, position: Int) {
                cb(bean, position)
                dismiss()
            }
        }
    }

    interface ClickCallback {
        fun click(bean: GalleryTabBean, position: Int)
    }
}
