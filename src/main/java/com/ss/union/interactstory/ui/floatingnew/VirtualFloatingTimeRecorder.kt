/*
 * Declares a class with no state and no members.
 */
package com.ss.union.interactstory.ui.floatingnew

class VirtualFloatingTimeRecorder {
}
