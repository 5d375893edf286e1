/*
 * The running, paused and stopped states that ISCountDownTimer tracks.
 */
package com.ss.union.interactstory.ui.floating.utils

enum class State {
    START,
    PAUSE,
    STOP
}
