/*
 * Kotlin no-argument function that returns the owning FragmentCardHolder's category name fresh on
 * each invoke.
 */
package com.ss.union.interactstory.home.viewholder;

import kotlin.jvm.functions.Function0;

public final class CategoryNameSupplier implements Function0 {

    private final FragmentCardHolder owner;

    CategoryNameSupplier(FragmentCardHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return owner.getCategoryName();
    }
}
