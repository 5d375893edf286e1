/*
 * Converts integer-encoded dates such as 202508 or 20250817 into display strings, and a month
 * integer into a Date, by parsing the integer's decimal text with one shared pattern and
 * formatting with another. Parse failures are printed and replaced by the current date, so these
 * methods return a value instead of throwing.
 */
package com.ss.union.interactstory.creatorcenter.format

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 日期格式化工具类
 */
object DateFormatUtil {
    
    private val monthFormat = SimpleDateFormat("yyyyMM")
    private val dayFormat = SimpleDateFormat("yyyyMMdd")
    private val displayFormat = SimpleDateFormat("yyyy年MM月")
    private val dotFormat = SimpleDateFormat("yyyy.MM.dd")
    
    /**
     * 格式化月份显示，例如：202508 -> "2025年08月"
     */
    fun formatYearMonth(dateInt: Int): String {
        // For example 202508 parses as August 2025 and formats as 2025年08月; unparseable text falls
        // back to today's month.
        val date = try {
            monthFormat.parse(dateInt.toString())
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        return displayFormat.format(date ?: Date())
    }
    
    /**
     * 格式化日期显示，例如：20250817 -> "2025.08.17"
     */
    fun formatDayDot(dateInt: Int): String {
        val date = try {
            dayFormat.parse(dateInt.toString())
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        return dotFormat.format(date ?: Date())
    }
    
    /**
     * 将 Date 格式化为月份字符串（例如：202508）
     */
    fun formatMonth(date: Date): String {
        return monthFormat.format(date)
    }
    
    /**
     * 将月份int转换为Date对象
     */
    fun parseMonth(monthInt: Int?): Date {
        // A null month yields the current date rather than an error.
        if (monthInt == null) return Date()
        return try {
            monthFormat.parse(monthInt.toString()) ?: Date()
        } catch (e: ParseException) {
            e.printStackTrace()
            Date()
        }
    }
}
