/*
 * Shows one guide page. The index passed to newInstance travels through the arguments bundle, is
 * read back in initSuperData, and picks the guide and indicator images in initView. Tapping the
 * indicator on the last page, index 2, opens MainActivity and finishes the hosting activity; on
 * other pages the tap does nothing. initSuperData has to run before initView and initListener
 * because both read position, and those two need the fragment's view to exist already.
 */
package com.lanrotro.core.guide

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.lanrotro.basicmodule.base.BaseFragment
import com.lanrotro.core.R
import com.lanrotro.core.main.MainActivity

private const val ARG_POSITION = "position"

class GuideFragment : BaseFragment() {
    private var position: Int = 0


    companion object {
        @JvmStatic
        fun newInstance(position: Int) =
            GuideFragment().apply {
                // Kept in arguments so the index survives the system recreating the fragment.
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
    }

    override fun initSuperData() {
        arguments?.let { position = it.getInt(ARG_POSITION) }
    }

    override fun initView() {
        // An index outside 0 to 2 matches no branch and sets no images.
        when (position) {
            0 -> {
                view!!.findViewById<ImageView>(R.id.iv_guide)
                    .setImageResource(R.mipmap.ic_guide_1)
                view!!.findViewById<ImageView>(R.id.iv_indicator)
                    .setImageResource(R.mipmap.ic_guide_indicator_1)
            }
            1 -> {
                view!!.findViewById<ImageView>(R.id.iv_guide)
                    .setImageResource(R.mipmap.ic_guide_2)
                view!!.findViewById<ImageView>(R.id.iv_indicator)
                    .setImageResource(R.mipmap.ic_guide_indicator_2)
            }
            2 -> {
                view!!.findViewById<ImageView>(R.id.iv_guide)
                    .setImageResource(R.mipmap.ic_guide_3)
                view!!.findViewById<ImageView>(R.id.iv_indicator)
                    .setImageResource(R.mipmap.ic_guide_indicator_3)
            }
        }
    }

    override fun initData() {

    }

    override fun getLayout(): Int {
        return R.layout.fragment_guide
    }

    override fun initListener() {
        view!!.findViewById<ImageView>(R.id.iv_indicator).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (position == 2) {
                    MainActivity.start(requireContext())
                    activity?.finish()
                }
            }
        })
    }

    override fun initResponseListener() {

    }
}
