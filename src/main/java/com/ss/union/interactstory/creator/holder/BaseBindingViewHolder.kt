/*
 * Base holder that keeps the data-binding object it was built from and uses that object's root
 * view as its item view.
 */
package com.ss.union.interactstory.creator.holder

import androidx.databinding.ViewDataBinding

/**
 * 描述：持有 ViewDataBinding 的 ViewHolder
 */
abstract class BaseBindingViewHolder<T : ViewDataBinding, Data> : BaseViewHolder<Data> {
    private val viewBinding: T

    constructor(mBinding: T) : super(mBinding.root) {
        viewBinding = mBinding
    }

    /**
     * Both binding and mBinding return the same stored object.
     */
    protected val binding: T
        protected get() = viewBinding
    protected val mBinding: T
        get() = viewBinding
}
