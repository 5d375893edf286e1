/*
 * Marks a holder whose download binding DownloadHolderHelper restores from boundTriple while
 * isBound is true.
 */
package com.ss.union.interactstory.download

interface DownloadBoundHolder {
    val isBound: Boolean
    val boundTriple: DownloadBoundTriple?
}
