/*
 * Announces that the recorder with this recorderId has restarted its timer.
 */
package com.ss.union.interactstory.base.fragment

class ReadResetEvent(val recorderId: Int)
