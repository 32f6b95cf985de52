/*
 * Shows a DialogFragment through an activity's support fragment manager or a fragment's child
 * manager, tagged with the dialog's simple class name so it can be found by that name.
 */
package com.lanrotro.basicmodule.widgets.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 显示DialogFragment
 */
object DialogHelper {

    fun show(dialog: DialogFragment, activity: FragmentActivity) {
        dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
    }

    fun show(dialog: DialogFragment, fragment: Fragment) {
        dialog.show(fragment.childFragmentManager, dialog.javaClass.simpleName)
    }
}
