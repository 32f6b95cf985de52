/*
 * Gives the Pangle dislike dialog a custom look by handing the SDK base class the
 * layout_dialog_dislike layout and the ll_dislike view id as the dislike list.
 */
package com.lanrotro.advertisement.bytedance

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract
import com.lanrotro.advertisement.R

/**
 * 个性化dialog
 */
class DislikeAdDialog : TTDislikeDialogAbstract {
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_dislike
    }

    override fun getTTDislikeListViewIds(): IntArray {
        // This id must exist inside layout_dialog_dislike, the layout returned by getLayoutId.
        return intArrayOf(R.id.ll_dislike)
    }
}
