/*
 * Runs the search screen: an edit box, a search button, a back icon and a container that switches
 * between a history fragment and a result fragment. A search term can come from the "keywords"
 * intent extra in mKeywords, from Enter or the search button through checkSearch, or from a
 * SearchEvent on EventBus. Each of these ends in search(), which fills the edit box, shows the
 * result fragment and passes the term to both fragments. replaceFragment adds each fragment once,
 * then hides and shows them, and records currentFragment, which the back icon reads.
 */
package com.lanrotro.searchmodule.core.search

import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.base.BaseFragment
import com.lanrotro.basicmodule.event.SearchEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.SoftKeyboardUtil
import com.lanrotro.basicmodule.widgets.AutoCleanEditText
import com.lanrotro.searchmodule.R
import com.lanrotro.searchmodule.core.history.SearchHistoryFragment
import com.lanrotro.searchmodule.core.searchresult.SearchResultFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchActivity : BaseActivity() {

    /**
     * Both fragments are created with the activity and reused for every search, so results and
     * history keep their state while hidden.
     */
    private var searchHistoryFragment = SearchHistoryFragment.newInstance()
    private var searchResultFragment = SearchResultFragment.newInstance()
    private var currentFragment: BaseFragment? = null

    @JvmField
    var mKeywords: String = ""

    override fun getLayout(): Int {
        return R.layout.activity_search
    }

    override fun initSuperData() {
        RouterHelper.inject(this)
    }

    override fun initData() {
        if (!TextUtils.isEmpty(mKeywords)) {
            search(mKeywords)
        }
    }

    override fun initView() {
        findViewById<AutoCleanEditText>(R.id.et_search).requestFocus()
        replaceFragment(searchHistoryFragment)
    }

    override fun initListener() {
        // Enter key pressed down starts the search
        findViewById<AutoCleanEditText>(R.id.et_search).setOnEditorActionListener { _, _, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                checkSearch()
                true
            } else {
                false
            }
        }
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            checkSearch()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            // When currentFragment is anything else, including null, the tap does nothing.
            if (currentFragment == searchHistoryFragment) {
                finish()
            } else if (currentFragment == searchResultFragment) {
                replaceFragment(searchHistoryFragment)
            }
        }
    }

    private fun checkSearch() {
        val etSearch = findViewById<AutoCleanEditText>(R.id.et_search)
        val content = etSearch.text.toString()
        // Only empty text is rejected: a toast is shown and no search runs. Text made only of
        // spaces still searches.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入搜索内容")
        } else {
            search(content)
        }
    }

    private fun search(content: String) {
        findViewById<AutoCleanEditText>(R.id.et_search).setText(content)
        // Puts the cursor after the term, which matters when the term came from an event or the
        // intent rather than from typing.
        findViewById<AutoCleanEditText>(R.id.et_search).setSelection(content.length)
        replaceFragment(searchResultFragment)
        // The history fragment gets the term as well, in the same call that sends it to the result
        // fragment.
        searchHistoryFragment.search(content)
        searchResultFragment.search(content)
    }

    /**
     * Delivered on the main thread because search() touches views and fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEventEvent(searchEvent: SearchEvent) {
        search(searchEvent.content)
    }

    private fun replaceFragment(targetFragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // First time: add into fl_container. Afterwards: show the existing instance. In both cases
        // the current one is hidden first. commitAllowingStateLoss avoids an exception if this
        // runs after the state was saved.
        if (!targetFragment.isAdded) {
            currentFragment?.also { transaction.hide(it) }
            transaction.add(R.id.fl_container, targetFragment).commitAllowingStateLoss()
        } else {
            currentFragment?.also { transaction.hide(it) }
            transaction.show(targetFragment).commitAllowingStateLoss()
        }
        currentFragment = targetFragment
    }

    override fun initResponseListener() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard whenever the screen pauses, for example when a detail screen opens.
        SoftKeyboardUtil.hideSoftKeyboard(this)
    }
}
