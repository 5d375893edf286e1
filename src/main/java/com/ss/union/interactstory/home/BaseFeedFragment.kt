/*
 * Base fragment for home feed pages. It reads its launch arguments in onCreate and clears its view
 * cache each time the view is destroyed.
 */
package com.ss.union.interactstory.home

import android.os.Bundle
import com.ss.union.base.BaseFragment
import com.ss.union.model.core.Tags

abstract class BaseFeedFragment : BaseFragment() {
    private var guide = false
    /**
     * Null until onCreate runs, and also when the arguments hold no "type" string. Only this class
     * can assign it.
     */
    var type: String? = null
        private set
    private var cachedViews: HashMap<*, *>? = null
    private var tags: List<Tags> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            guide = arguments.getBoolean("guide")
            type = arguments.getString("type")
        }
    }

    /**
     * Open so subclasses can clear their own caches; onDestroyView calls it right after the base
     * teardown.
     */
    open fun clearCache() {
        cachedViews?.clear()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    open fun onFeedVisible() {}
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
