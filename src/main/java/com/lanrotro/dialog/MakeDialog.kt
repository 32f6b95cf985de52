/*
 * Bottom dialog with two make options and a cancel: each option starts router navigation to its
 * path and then dismisses, and cancel only dismisses. The style is applied in onCreate, before the
 * dialog exists. The window is placed and sized in onStart, once it does exist.
 */
package com.lanrotro.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.router.RouterPaths
import com.lanrotro.core.R

/**
 * 主页中间“制作”按钮弹出的底部框：制作表情、制作GIF
 */
class MakeDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has no effect once the dialog has been created, so it must stay here rather
        // than move to onStart.
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_make, container, false)
        view.findViewById<View>(R.id.tv_make_emoji).setOnClickListener {
            RouterHelper.build(RouterPaths.MAKE_EMOJI_PATH).navigation()
            dismiss()
        }
        view.findViewById<View>(R.id.tv_make_gif).setOnClickListener {
            RouterHelper.build(RouterPaths.MAKE_GIF_INDEX_PATH).navigation()
            dismiss()
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // 贴底、占满宽度
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
