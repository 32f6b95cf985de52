/*
 * Keeps boolean flags per emoji and per emoji group, plus one shared counter of single-emoji
 * saves. Flag keys are a prefix with the numeric id appended, so emoji 12 uses "EMOJI_SAVE12". The
 * methods here only ever set flags to true and never clear them.
 */
package com.norsanor.commonmodule.sp

import com.lanrotro.basicmodule.utils.SharedPreferencesUtil

/**
 * emoji 相关
 */
object SpEmoji {
    private const val EMOJI_SAVE = "EMOJI_SAVE"
    private const val SINGLE_EMOJI_SAVE_TIME = "SINGLE_EMOJI_SAVE_TIME"
    private const val SAVE_GROUP = "SAVE_GROUP"
    private const val SAVE_GROUP_SKIP = "SAVE_GROUP_SKIP"

    fun isSaveEmoji(emojiId : Int): Boolean {
        return SharedPreferencesUtil.getInstance().getBoolean(EMOJI_SAVE+emojiId,false)
    }

    fun saveEmoji(emojiId : Int) {
        SharedPreferencesUtil.getInstance().setBoolean(EMOJI_SAVE+emojiId,true)
    }

    /**
     * True when the counter is a multiple of 5. At 0 it is true; after one to four calls to
     * addSingleEmojiSaveTimes it is false; after the fifth call it is true again.
     */
    fun singleEmojiShowVideo() : Boolean {
        return sigleEmojiSaveTimes() % 5 == 0
    }

    private fun sigleEmojiSaveTimes() : Int {
        return SharedPreferencesUtil.getInstance().getInt(SINGLE_EMOJI_SAVE_TIME,0)
    }

    /**
     * Reads the current count and writes back count + 1. The counter is never reset here, so the
     * multiple-of-5 cycle repeats.
     */
    fun addSingleEmojiSaveTimes() {
        SharedPreferencesUtil.getInstance().setInt(SINGLE_EMOJI_SAVE_TIME, sigleEmojiSaveTimes()+1)
    }

    fun isGroupSave(emojiGroupId : Int): Boolean {
        return SharedPreferencesUtil.getInstance().getBoolean(SAVE_GROUP+emojiGroupId,false)
    }

    fun saveGroup(emojiGroupId : Int) {
        SharedPreferencesUtil.getInstance().setBoolean(SAVE_GROUP+emojiGroupId,true)
    }

    /**
     * Uses a different prefix from isGroupSave, so a group's skipped and saved flags are stored
     * and read independently.
     */
    fun isGroupSkip(emojiGroupId : Int): Boolean {
        return SharedPreferencesUtil.getInstance().getBoolean(SAVE_GROUP_SKIP+emojiGroupId,false)
    }

    fun saveGroupSkip(emojiGroupId : Int) {
        SharedPreferencesUtil.getInstance().setBoolean(SAVE_GROUP_SKIP+emojiGroupId,true)
    }
}
