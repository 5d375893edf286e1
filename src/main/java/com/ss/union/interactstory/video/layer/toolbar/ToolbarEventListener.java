/*
 * Marker type for the toolbar layer's event handler; it declares no members of its own.
 */
package com.ss.union.interactstory.video.layer.toolbar;

import com.ss.android.videoshop.api.LayerEventHandler;

public interface ToolbarEventListener extends LayerEventHandler {

}
