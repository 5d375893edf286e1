package com.ss.union.interactstory.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats this time in milliseconds with the given pattern, in the device's time zone.
 */
fun Long.toTimestampDate(format: String = "yyyy-MM-dd"): String =
    SimpleDateFormat(format, Locale.getDefault()).format(Date(this))
