/*
 * Base class for community tab fragments that reads a "title" string from the fragment arguments
 * in onCreate and sets it as the tag of the root view built by the parent binding fragment. The
 * fragment lifecycle runs onCreate before onCreateView, so the title is ready when the view is
 * tagged.
 */
package com.ss.union.interactstory.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.ss.union.interactstory.base.BaseViewBindingFragment

/**
 * 社区Tab Fragment基类
 */
abstract class BaseCommunityTabFragment<T : ViewDataBinding> : BaseViewBindingFragment<T>() {
    /**
     * Tab Fragment对应的标题
     */
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, or without a "title" entry, the title stays null and the view tag is
        // set to null.
        title = if (arguments != null) arguments!!.getString("title") else null
    }

    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // If the parent returns no view, nothing is tagged and null is passed on.
        view?.tag = title
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
