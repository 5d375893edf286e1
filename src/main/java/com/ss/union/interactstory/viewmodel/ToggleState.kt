/*
 * Immutable holder for one on/off flag, off by default.
 */
package com.ss.union.interactstory.viewmodel

class ToggleState(val isEnabled: Boolean = false)
