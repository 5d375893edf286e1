package com.bd.ad.vmatisse.matisse.listener;

/**
 * Implemented by the host of a preview page; told when the page is tapped.
 */
public interface PreviewInteractionListener {
    void onClick();
}
