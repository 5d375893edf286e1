/*
 * Dialog button listener that passes its fixed tag, the dialog and the pressed button index to the
 * fragment's copyLineText, so the tag chosen at construction travels with every click.
 */
package com.ss.union.interactstory.base.fragment;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final BaseEngineWebFragment fragment;
private final String tag;

    DialogClickListener(BaseEngineWebFragment fragment , String tag) {
        this.fragment  = fragment ; this.tag = tag;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        fragment.copyLineText(tag,dialog, which);
    }
}
