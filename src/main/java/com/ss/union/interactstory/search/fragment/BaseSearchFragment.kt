/*
 * Base for search fragments: the SearchViewModel is scoped to the host activity, so all search
 * fragments in it share one instance, and after view creation the parent fragment becomes the
 * item-click listener.
 */
package com.ss.union.interactstory.search.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.ss.union.base.BaseFragment
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.search.viewmodel.SearchViewModel

abstract class BaseSearchFragment : BaseFragment() {
    val viewModel by activityViewModels<SearchViewModel> { ViewModelFactory.getInstance() }

    var clickListener: OnItemClickListener? = null
        private set

    interface OnItemClickListener {
        /**
         * 点击CardView事件
         * @param position item的position
         */
        fun onItemClick(type: Int, view: View, item: Any?, position: Int)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 查看父亲是否实现了接口
        val parent = parentFragment
        // If the parent does not implement the interface, clickListener stays null, so callers
        // must use safe calls.
        if (parent is OnItemClickListener) {
            clickListener = parent
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
