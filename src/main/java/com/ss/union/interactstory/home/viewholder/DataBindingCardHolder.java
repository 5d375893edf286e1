/*
 * Card holder base for data-binding layouts: the binding's root view becomes the holder's item
 * view, and the binding is kept for subclasses.
 */
package com.ss.union.interactstory.home.viewholder;

import androidx.databinding.ViewDataBinding;

/**
 * 基于databinding框架实现的CardHolder
 *
 * @param <T> BindingClass,例如HomeItemAnliBinding
 */
public abstract class DataBindingCardHolder<T extends ViewDataBinding> extends BaseCardHolder {

    protected T binding;

    public DataBindingCardHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
