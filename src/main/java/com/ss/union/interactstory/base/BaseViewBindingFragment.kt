/*
 * Base fragment that inflates its layout through data binding and keeps the binding only between
 * onCreateView and onDestroyView. Subclasses supply getLayoutId, and a zero id falls back to the
 * parent's view creation.
 */
package com.ss.union.interactstory.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ss.union.base.BaseFragment

abstract class BaseViewBindingFragment<T : ViewDataBinding> : BaseFragment() {

    private var mBinding: T? = null
    private var viewCache: HashMap<*, *>? = null


    /**
     * Throws if read before onCreateView inflates, after onDestroyView, or when getLayoutId
     * returned zero.
     */
    val binding: T
        get() = mBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (getLayoutId() != 0) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            return mBinding!!.root
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }
}
