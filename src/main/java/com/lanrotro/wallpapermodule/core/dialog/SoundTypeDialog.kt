/*
 * Shows a dialog with two sound options that act as a pair: tapping either row checks its box and
 * clears the other. The confirm button sends the chosen type code to the callback registered
 * through setClickCallback, then closes the dialog. If no callback is registered before confirm is
 * tapped, the choice is dropped.
 */
package com.lanrotro.wallpapermodule.core.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.lanrotro.wallpapermodule.databinding.DialogSoundTypeBinding

/**
 * 声音类型
 * 无声音
 * 有声音
 */
class SoundTypeDialog : DialogFragment() {
    private var mClickCallback: ClickCallback? = null
    val TYPE_SOUND_NOT = 1
    val TYPE_SOUND_HAVE = 2
    val TYPE_DISMISS = 3;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window's own background, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogSoundTypeBinding.inflate(LayoutInflater.from(context))
        binding.llSoundNot.setOnClickListener {
            binding.cbSoundNot.isChecked = true
            binding.cbSoundHave.isChecked = false

        }
        binding.llSoundHave.setOnClickListener {
            binding.cbSoundNot.isChecked = false
            binding.cbSoundHave.isChecked = true

        }
        binding.tvNegative.setOnClickListener {
            dismiss()
        }
        binding.tvPositive.setOnClickListener {
           // Only the not-sound box decides the result, so if neither box is checked the result
           // falls through to TYPE_SOUND_HAVE.
           val type = if (binding.cbSoundNot.isChecked) {
                TYPE_SOUND_NOT
            }else {
                TYPE_SOUND_HAVE
            }
            mClickCallback?.click(type)
            dismiss()
        }
        return binding.root
    }

    /**
     * Wraps the lambda so that each confirm first calls it with the type code and then dismisses
     * the dialog.
     */
    fun setClickCallback(cb: (type: Int) -> Unit) {
        mClickCallback = object : ClickCallback {
            override fun click(type: Int) {
                cb(type)
                dismiss()
            }
        }
    }

    interface ClickCallback {
        fun click(type: Int)
    }
}
