/*
 * Shows CircleSearchFragment over the content area, opens the keyboard and listens on the
 * activity-scoped CircleSelectViewModel. A non-null selected circle opens CircleDetailActivity,
 * and a true hasMore finishes the activity. Each handled value is reset to null or false, so it is
 * not acted on twice. Back presses go to the fragment first, and the "source" extra from start()
 * is passed on to it.
 */
package com.ss.union.interactstory.community.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.ss.union.base.BaseActivity
import com.ss.union.interactstory.R
import com.ss.union.interactstory.community.circle.CircleDetailActivity
import com.ss.union.interactstory.community.select.CircleSelectViewModel
import com.ss.union.interactstory.utils.ThreadUtils
import com.ss.union.login.view.KeyboardUtils
import com.ss.union.model.community.CircleEntity

/**
 * Hosts CircleSearchFragment and reacts to its results through the activity-scoped
 * CircleSelectViewModel.
 */
class CircleSearchActivity : BaseActivity() {

    /**
     * Empty when the activity is launched without a "source" extra; the value is handed unchanged
     * to the fragment.
     */
    private var source: String = ""

    lateinit var mEventViewModel: CircleSelectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.union.interactstory.community.search.CircleSearchActivity", "onCreate", true)
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawableResource(R.color.is_color_FFFFFF)

        source = intent?.getStringExtra("source") ?: ""
        initViewModel()

        showSearchFragment()
        ActivityAgent.onTrace("com.ss.union.interactstory.community.search.CircleSearchActivity", "onCreate", false)
    }

    private fun initViewModel() {
        // Scoped to this activity, so any ViewModelProvider built from it yields this same
        // instance.
        mEventViewModel = ViewModelProvider(this).get(CircleSelectViewModel::class.java)
        mEventViewModel.selectedCircle.observe(this, { entity ->
            onCircleClicked(entity)
        })
        mEventViewModel.hasMore.observe(this, {
            closeSearchPanel(it)
        })
    }

    private fun closeSearchPanel(close: Boolean) {
        if (!close) {
            return
        }
        // Cleared to false before finishing, so the flag does not stay set to true.
        mEventViewModel.hasMore.value = false
        finish()
    }

    private fun onCircleClicked(entity: CircleEntity?) {
        if (entity == null)
            return
        // Cleared before navigating, so a later observer of this LiveData does not receive the
        // same circle and open its detail page a second time.
        mEventViewModel.selectedCircle.value = null
        CircleDetailActivity.start(this, entity.id, "search_result", null)
    }

    private fun showSearchFragment() {
        val searchFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_SEARCH)
        // After recreation the fragment manager already holds the tagged fragment, so adding
        // another would stack a second copy.
        if (searchFragment?.isAdded == true)
            return
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CircleSearchFragment.newInstance(source), FRAGMENT_TAG_SEARCH)
            .setCustomAnimations(0, 0)
            .commit()
        ThreadUtils.post(Runnable {
            KeyboardUtils.toggleKeyboard(this)
        })
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(this)
    }

    override fun onBackPressed() {
        val currentFragment =
            supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_SEARCH) as? CircleSearchFragment
        // The fragment consumes the press when it returns true, leaving the empty branch;
        // otherwise the keyboard is hidden and the activity handles back.
        if (currentFragment != null && currentFragment.isAdded && currentFragment.onBackPressed()) {
        } else {
            KeyboardUtils.hideKeyboard(this)
            super.onBackPressed()
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.union.interactstory.community.search.CircleSearchActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.union.interactstory.community.search.CircleSearchActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.union.interactstory.community.search.CircleSearchActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.union.interactstory.community.search.CircleSearchActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.union.interactstory.community.search.CircleSearchActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        private const val FRAGMENT_TAG_SEARCH = "FRAGMENT_TAG_SEARCH"
        /**
         * The source is stored as an extra and later read back in onCreate.
         */
        fun start(context: Context, source: String) {
            val intent = Intent(context, CircleSearchActivity::class.java)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }
}
