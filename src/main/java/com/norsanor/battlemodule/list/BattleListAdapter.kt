/*
 * Binds emoticon beans into data-bound rows whose layout depends on a fixed type: 4 and 5 show the
 * like-user group with a count, and any other type shows the bottom group with a like icon,
 * nickname and count. A full bind runs convert, while partial refreshes send CHANGE_TYPE_LIKE or
 * CHANGE_TYPE_EDIT so only like state or edit state is rebound. changeLikeNum, editEmoji and both
 * notifySelectStatus overloads change bean or adapter state and then post those payloads. Checkbox
 * taps write into item.isSelected and call the registered OnEmojiSelectListener.
 */
package com.norsanor.battlemodule.list

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.norsanor.battlemodule.R
import com.norsanor.battlemodule.databinding.ItemBattleListBinding
import com.norsanor.commonmodule.bean.EmoticonBean
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils

class BattleListAdapter(
    data: MutableList<EmoticonBean>,
    type: Int
) : BaseQuickAdapter<EmoticonBean, BaseDataBindingHolder<ItemBattleListBinding>>(
    R.layout.item_battle_list,
    data
), LoadMoreModule {
    // Payloads for partial item refreshes
    val CHANGE_TYPE_LIKE: Int = 1
    val CHANGE_TYPE_EDIT: Int = 2

    /**
     * Set once in init and read on every bind: 4 or 5 selects the like-user layout, any other
     * value the like-button layout.
     */
    val type: Int
    /**
     * Shared by every row's updateEditStatus; only editEmoji changes it, and that call rebinds all
     * rows.
     */
    private var isEdit: Boolean = false
    private var onEmojiSelectListener: OnEmojiSelectListener? = null

    init {
        this.type = type
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemBattleListBinding>,
        item: EmoticonBean
    ) {
        // A failed image load is swallowed, so the rest of the row still binds.
        try {
            if (holder.dataBinding != null) {
                val ivEmoji = holder.dataBinding!!.ivEmoji
                ImageLoaderUtils.loadImage(ivEmoji, item.thumb)
            }
        } catch (e: Exception) {
        }

        if (type == 4 || type == 5) {
            if (holder.dataBinding != null) {
                holder.dataBinding!!.groupBottom?.visibility = View.GONE
            }
            if (holder.dataBinding != null) {
                holder.dataBinding!!.groupLikeUser?.visibility = View.VISIBLE
            }
        } else {
            if (holder.dataBinding != null) {
                holder.dataBinding!!.groupBottom?.visibility = View.VISIBLE
            }
            if (holder.dataBinding != null) {
                holder.dataBinding!!.groupLikeUser?.visibility = View.GONE
            }
        }
        // An empty name leaves tvName untouched. For types other than 4 and 5, setNum below then
        // overwrites tvName with the nickname, so this order decides which text is shown.
        if (!TextUtils.isEmpty(item.name)) {
            if (holder.dataBinding != null) {
                holder.dataBinding!!.tvName?.text = (item.name)
            }
        }
        setNum(holder, item)
        updateEditStatus(holder, item)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemBattleListBinding>,
        item: EmoticonBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // A merged update can carry both payloads, so each one is checked on its own and both
        // partial binds may run.
        for (payload in payloads) {
            if (payload == CHANGE_TYPE_LIKE) {
                setNum(holder, item)
            }
            if (payload == CHANGE_TYPE_EDIT) {
                updateEditStatus(holder, item)
            }
        }
    }

    fun setNum(
        holder: BaseDataBindingHolder<ItemBattleListBinding>,
        item: EmoticonBean
    ) {
        // For example, type 4 with likeNum 7 shows "7" in tvNumUser, while type 1 sets ivLike from
        // isLike and shows "7" in tvNum.
        if (type == 4 || type == 5) {
            if (holder.dataBinding != null) {
                holder.dataBinding!!.tvNumUser?.text = (item.likeNum.toString())
            }
        } else {
            if (holder.dataBinding != null) {
                holder.dataBinding!!.ivLike?.isSelected = (item.isLike)
            }
            if (holder.dataBinding != null) {
                holder.dataBinding!!.tvName?.text = (item.nickname)
            }
            if (holder.dataBinding != null) {
                holder.dataBinding!!.tvNum?.text = (item.likeNum.toString())
            }
        }
    }

    private fun updateEditStatus(
        holder: BaseDataBindingHolder<ItemBattleListBinding>,
        item: EmoticonBean
    ) {
        if (isEdit) {
            if (holder.dataBinding != null) {
                holder.dataBinding!!.cbEmoji?.visibility = View.VISIBLE
            }
            if (holder.dataBinding != null) {
                holder.dataBinding!!.viewMask?.visibility = View.VISIBLE
            }
            // In edit mode, types 4 and 5 hide the like-user group, and the else branch shows it
            // again.
            if (type == 4 || type == 5) {
                if (holder.dataBinding != null) {
                    holder.dataBinding!!.groupLikeUser?.visibility = View.GONE
                }
            }
        } else {
            if (holder.dataBinding != null) {
                holder.dataBinding!!.cbEmoji?.visibility = View.GONE
            }
            if (holder.dataBinding != null) {
                holder.dataBinding!!.viewMask?.visibility = View.GONE
            }
            if (type == 4 || type == 5) {
                if (holder.dataBinding != null) {
                    holder.dataBinding!!.groupLikeUser?.visibility = View.VISIBLE
                }
            }
        }

        // The old listener is removed first. A recycled view keeps the previous item's listener,
        // and setting isChecked would otherwise write this state into that item and fire onChange.
        if (holder.dataBinding != null) {
            holder.dataBinding!!.cbEmoji?.setOnCheckedChangeListener(null)
        }
        if (holder.dataBinding != null) {
            holder.dataBinding!!.cbEmoji?.isChecked = (item.isSelected)
        }
        if (holder.dataBinding != null) {
            holder.dataBinding!!.cbEmoji?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    // Stored on the bean so later rebinds restore the same checked state.
                    item.isSelected = isChecked
                    if (onEmojiSelectListener != null) {
                        onEmojiSelectListener!!.onChange()
                    }
                }

            })
        }
    }

    /**
     * Searches linearly for the first bean whose cartoonId matches; pos tracks its index. If
     * nothing matches, nothing changes and nothing is notified.
     */
    fun changeLikeNum(findId: Int, like: Boolean) {
        var pos = 0
        for (emoticonBean in data) {
            if (findId == emoticonBean.cartoonId) {
                if (like) {
                    emoticonBean.isLike = true
                    // For example, likeNum 3 with like true becomes 4, and with like false it
                    // becomes 2.
                    emoticonBean.likeNum = emoticonBean.likeNum + 1
                } else {
                    emoticonBean.isLike = false
                    emoticonBean.likeNum = emoticonBean.likeNum - 1
                }
                // The like payload rebinds only the counters and like icon, so the image is not
                // reloaded.
                notifyItemChanged(pos, CHANGE_TYPE_LIKE)
                break
            }
            pos++
        }
    }

    fun isEditEmoji(): Boolean {
        return isEdit
    }

    fun editEmoji(isEdit: Boolean) {
        this.isEdit = isEdit
        notifySelectStatus()
    }

    fun notifySelectStatus() {
        // Load-more is off only while the range is notified and is switched back on right after.
        loadMoreModule.isEnableLoadMore = false
        notifyItemRangeChanged(0, data.size, CHANGE_TYPE_EDIT)
        loadMoreModule.isEnableLoadMore = true
    }

    fun notifySelectStatus(position: Int) {
        // Flips selection on the bean itself. The listener is detached while isChecked is set
        // during the rebind, so this toggle does not call onChange.
        data[position].isSelected = !data[position].isSelected
        loadMoreModule.isEnableLoadMore = false
        notifyItemRangeChanged(position, 1, CHANGE_TYPE_EDIT)
        loadMoreModule.isEnableLoadMore = true
    }

    fun setOnEmojiSelectListener(onComicSelectListener: OnEmojiSelectListener) {
        onEmojiSelectListener = onComicSelectListener
    }

    /**
     * onChange carries no data, so receivers must read isSelected from the beans.
     */
    interface OnEmojiSelectListener {
        fun onChange()
    }

}
