package com.ss.union.interactstory.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.union.interactstory.ranking.view.header.MaterialHeader;

/**
 * The app's material refresh header. It also remembers whether the coming refresh was started by
 * a change of the list's sort order rather than by the user's pull.
 */
public class ISMaterialHeader extends MaterialHeader {

    private boolean byChangeOrderType;

    public ISMaterialHeader(Context context) {
        this(context, null);
    }

    public ISMaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsByChangeOrderType(boolean byChangeOrderType) {
        this.byChangeOrderType = byChangeOrderType;
    }

    public boolean isByChangeOrderType() {
        return byChangeOrderType;
    }
}
