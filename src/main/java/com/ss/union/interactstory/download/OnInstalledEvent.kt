/*
 * Event carrying an installed package name in a private field.
 */
package com.ss.union.interactstory.download

data class OnInstalledEvent(
    private val packageName: String
)
