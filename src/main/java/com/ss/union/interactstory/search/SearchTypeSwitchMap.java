/*
 * Maps each SearchViewModel.PageType ordinal to a case number for switch statements, INDEX to 1
 * and SEARCH to 2.
 */
package com.ss.union.interactstory.search;

import com.ss.union.interactstory.search.viewmodel.SearchViewModel;

public final class SearchTypeSwitchMap {

    // Ordinal lookup table for switches over SearchViewModel.PageType
    public static final int[] $SwitchMap$com$ss$union$interactstory$search$viewmodel$SearchViewModel$PageType = new int[SearchViewModel.PageType.values().length];

    static {
        // The array is sized by values().length, and any PageType constant not set here keeps the
        // default 0, which matches no case.
        $SwitchMap$com$ss$union$interactstory$search$viewmodel$SearchViewModel$PageType[SearchViewModel.PageType.INDEX.ordinal()] = 1;
        $SwitchMap$com$ss$union$interactstory$search$viewmodel$SearchViewModel$PageType[SearchViewModel.PageType.SEARCH.ordinal()] = 2;
    }
}
