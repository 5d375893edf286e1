/*
 * Hosts a circle list fragment and a search fragment in the content area, switching between them
 * when a shared CircleSelectViewModel posts values. The activity reads a tab id and source from
 * the intent, observes the view model, then adds the list fragment. A true submitting value puts
 * the search fragment over the list, a true loading value returns to the list, and a true hasMore
 * value finishes the activity. A non-null selectedCircle opens that circle, and each handler
 * resets the value it consumed.
 */
package com.ss.union.interactstory.community.circle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ss.union.base.BaseActivity
import com.ss.union.core.intent.IntentParams
import com.ss.union.interactstory.R
import com.ss.union.interactstory.community.search.CircleSearchFragment
import com.ss.union.interactstory.community.select.CircleSelectFragment
import com.ss.union.interactstory.community.select.CircleSelectViewModel
import com.ss.union.interactstory.utils.ThreadUtils
import com.ss.union.login.view.KeyboardUtils
import com.ss.union.model.community.CircleEntity

open class CirclesActivity : BaseActivity() {

    lateinit var mEventViewModel: CircleSelectViewModel

    private var tabId = 0L

    private var source = ""

    /**
     * Open so subclasses can change it; the result is passed to the list fragment when it is
     * created.
     */
    open fun onlySelected(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to ALL_TAB (0) when the intent has no tab id.
        tabId = IntentParams.getLongParam(intent, "tab_id", ALL_TAB)
        source = IntentParams.getStringParam(intent, "source", "")
        window.setBackgroundDrawableResource(R.color.is_color_FFFFFF)
        observeViewModel()
        showDefaultFragment()
    }

    private fun observeViewModel() {
        mEventViewModel = ViewModelProvider(this)[CircleSelectViewModel::class.java]
        mEventViewModel.selectedCircle.observe(this) { onCircleSelected(it) }
        mEventViewModel.loading.observe(this) { closeSearchPanel(it) }
        mEventViewModel.submitting.observe(this) { openSearchPanel(it) }
        mEventViewModel.hasMore.observe(this) { finishIfRequested(it) }
    }

    private fun openSearchPanel(open: Boolean) {
        if (!open) return
        // Reset before acting, so LiveData re-delivering the last value to an observer, as after
        // recreation, does not open search again.
        mEventViewModel.submitting.value = false
        showSearchFragment()
    }

    private fun closeSearchPanel(close: Boolean) {
        if (!close) return
        mEventViewModel.loading.value = false
        showDefaultFragment()
    }

    private fun finishIfRequested(hasMore: Boolean) {
        if (!hasMore) return
        finish()
    }

    private fun onCircleSelected(circleEntity: CircleEntity?) {
        if (circleEntity == null) return
        // Cleared before navigating, so a re-delivered value cannot open the same circle twice.
        mEventViewModel.selectedCircle.value = null
        circleClicked(circleEntity)
    }

    /**
     * The default opens the circle's detail page, passing this page's name.
     */
    open fun circleClicked(circleEntity: CircleEntity) {
        CircleDetailActivity.start(
            this, circleEntity.id, pageName, null,
        )
    }

    private fun showDefaultFragment() {
        KeyboardUtils.hideKeyboard(this@CirclesActivity)
        val circleSearchFragment = supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_SEARCH")
        // Search sits on the back stack above the hidden list, so popping it shows the list again
        // without adding a new one.
        if (circleSearchFragment?.isAdded == true) {
            supportFragmentManager.popBackStack()
            return
        }
        val circleSelectF = supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_DEFAULT")
        // Stops a second list fragment being added when the list is already showing.
        if (circleSelectF?.isAdded == true) return
        supportFragmentManager.beginTransaction()
            .add(
                android.R.id.content, CircleSelectFragment.newInstance(
                    tabId, source, onlySelected()
                ), "FRAGMENT_TAG_DEFAULT"
            )
            .commit()
    }

    private fun showSearchFragment() {
        val circleSearchFragment = supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_SEARCH")
        if (circleSearchFragment?.isAdded == true) return
        val circleSelectF = supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_DEFAULT")
        // Search opens only over an existing list fragment; without one the request does nothing.
        if (circleSelectF != null) {
            supportFragmentManager.beginTransaction()
                .add(
                    android.R.id.content, CircleSearchFragment.newInstance(
                        pageName,
                    ), "FRAGMENT_TAG_SEARCH"
                )
                .hide(circleSelectF)
                .setCustomAnimations(0, 0)
                .addToBackStack(null)
                .commit()
            // Posted so the keyboard toggles after the current message, giving the commit a chance
            // to run first.
            ThreadUtils.post {
                KeyboardUtils.toggleKeyboard(this@CirclesActivity)
            }
        }
    }

    override fun onBackPressed() {
        val circleSearchFragment =
            supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_SEARCH") as? CircleSearchFragment
        // The search fragment handles the press first; the default runs when it is missing, not
        // added, or returns false.
        if (circleSearchFragment == null || !circleSearchFragment.isAdded || !circleSearchFragment.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun getPageName(): String {
        return "circle_all"
    }

    companion object {
        const val ALL_TAB = 0L
        const val FOLLOW_TAB = -1L

        /**
         * The extra keys must match those read in onCreate.
         */
        fun start(context: Context, tabId: Long, source: String) {
            val intent = Intent(context, CirclesActivity::class.java)
            intent.putExtra("tab_id", tabId)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }


}
