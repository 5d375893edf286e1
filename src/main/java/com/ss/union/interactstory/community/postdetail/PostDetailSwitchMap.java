/*
 * Holds two lookup tables, indexed by enum ordinal, that turn an enum constant into a small case
 * number. The first maps CommentTarget.CommentSource COMMENT to 1 and DOUBLE_DECK to 2. The second
 * is sized by BaseViewModel.ListState and maps PULL_REFRESH_SUC to 1 and LOAD_MORE_SUC to 2.
 */
package com.ss.union.interactstory.community.postdetail;

import com.ss.union.interactstory.base.viewmodel.BaseViewModel;
import com.ss.union.interactstory.comment.event.CommentTarget;

public final class PostDetailSwitchMap {
    public static final int[] $SwitchMap$com$ss$union$interactstory$comment$event$CommentTarget$CommentSource = new int[CommentTarget.CommentSource.values().length];
    public static final int[] $SwitchMap$com$ss$union$interactstory$base$paging$PagedResult$Status;

    static {
        $SwitchMap$com$ss$union$interactstory$comment$event$CommentTarget$CommentSource[CommentTarget.CommentSource.COMMENT.ordinal()] = 1;
        $SwitchMap$com$ss$union$interactstory$comment$event$CommentTarget$CommentSource[CommentTarget.CommentSource.DOUBLE_DECK.ordinal()] = 2;
        // Any constant not listed keeps the array default of 0, which matches neither 1 nor 2.
        $SwitchMap$com$ss$union$interactstory$base$paging$PagedResult$Status = new int[BaseViewModel.ListState.values().length];
        $SwitchMap$com$ss$union$interactstory$base$paging$PagedResult$Status[BaseViewModel.ListState.PULL_REFRESH_SUC.ordinal()] = 1;
        $SwitchMap$com$ss$union$interactstory$base$paging$PagedResult$Status[BaseViewModel.ListState.LOAD_MORE_SUC.ordinal()] = 2;
    }
}
