/*
 * Stores search history in shared preferences under SEARCH_INFO as a JSON list of strings, newest
 * first and at most eight entries. Each save reads the whole list, changes it in memory and writes
 * it all back.
 */
package com.lanrotro.searchmodule.core.history

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.lanrotro.basicmodule.utils.GsonUtils
import com.lanrotro.basicmodule.utils.SharedPreferencesUtil

object SPSearch {

    var SEARCH_INFO = "SEARCH_INFO" //历史搜索

    fun saveHistory(historys: String) {
        val saveList = getHistory()
        for (s in saveList) {
            if (TextUtils.equals(s, historys)) {
                // Removing an equal entry before inserting at index 0 moves a repeated query to
                // the front instead of storing it twice. The break stops iteration over the list
                // just modified.
                saveList.remove(s)
                break
            }
        }
        saveList.add(0, historys)
        val saveGsonString = GsonUtils.toJson(saveEightHistory(saveList))
        SharedPreferencesUtil.getInstance().setString(SEARCH_INFO, saveGsonString)
    }

    fun saveHistory(historys: ArrayList<String>) {
        saveEightHistory(historys)
        val saveGsonString = GsonUtils.toJson(historys)
        SharedPreferencesUtil.getInstance().setString(SEARCH_INFO, saveGsonString)
    }

    private fun saveEightHistory(historys: ArrayList<String>): ArrayList<String> {
        // Removes indexes from the end down to 8, so a list of 10 keeps items 0 to 7. Lists of
        // eight or fewer are left as they are.
        for (i in historys.size - 1 downTo 8) {
            historys.removeAt(i)
        }
        return historys
    }

    fun getHistory(): ArrayList<String> {
        val json = SharedPreferencesUtil.getInstance().getString(SEARCH_INFO, "") as String
        return getHistoryListData(json)
    }

    private fun getHistoryListData(json: String): ArrayList<String> {
        if (!TextUtils.isEmpty(json)) {
            val type = object : TypeToken<ArrayList<String?>?>() {}.type
            return GsonUtils.fromJson<ArrayList<String>>(json, type)!!
        }
        return ArrayList()
    }

    fun clear() {
        SharedPreferencesUtil.getInstance().remove(SEARCH_INFO)
    }
}
