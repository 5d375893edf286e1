/*
 * Builds analytics events for the coin and ad-ticket pages, the pear page and the ad-ticket earn
 * popup. Each event is a Bundle of string values passed to EventUtils.reportBundle under a fixed
 * event name. Integer counts become strings by concatenating them with an empty string. Coin and
 * ad-ticket page events add the account state from AppContext, while pear page events take a
 * caller-supplied source instead and receive the pear count already as a string. The object holds
 * no state, so the methods can be called in any order.
 */
package com.ss.union.interactstory.mine.activity.exchange

import android.os.Bundle
import com.ss.union.core.AppContext
import com.ss.union.interactstory.utils.EventUtils

object BlastPearTracker {
    @JvmStatic
    fun logCoinPageShow(coinNum: Int, availableOrder: Int) {
        // For example, a coinNum of 5 is stored as the string "5".
        val bundle = Bundle().apply {
            putString("coin_num", "" + coinNum)
            putString("available_order", "" + availableOrder)
            putString("account_state", AppContext.getAccountTypeName())
        }
        EventUtils.reportBundle("coinpage_show", bundle)
    }

    /**
     * Result and error code default to empty strings, so the result and error_code keys are
     * present even for plain button clicks.
     */
    @JvmStatic
    fun logCoinPageClick(
        coinNum: Int, availableOrder: Int, buttonName: String, result: String = "",
        errCode: String = ""
    ) {
        val bundle = Bundle().apply {
            putString("button_name", buttonName)
            putString("result", result)
            putString("error_code", errCode)
            putString("coin_num", "" + coinNum)
            putString("available_order", "" + availableOrder)
            putString("account_state", AppContext.getAccountTypeName())
        }
        EventUtils.reportBundle("coinpage_click", bundle)
    }

    @JvmStatic
    fun logAdTicketPageShow(ticketNum: Int, availableOrder: Int) {
        val bundle = Bundle().apply {
            putString("ticket_num", "" + ticketNum)
            putString("available_order", "" + availableOrder)
            putString("account_state", AppContext.getAccountTypeName())
        }
        EventUtils.reportBundle("adticket_page_show", bundle)
    }

    @JvmStatic
    fun logAdTicketPageClick(ticketNum: Int, availableOrder: Int, buttonName: String) {
        val bundle = Bundle().apply {
            putString("ticket_num", "" + ticketNum)
            putString("button_name", buttonName)
            putString("available_order", "" + availableOrder)
            putString("account_state", AppContext.getAccountTypeName())
        }
        EventUtils.reportBundle("adticket_page_click", bundle)
    }

    // 引爆豆 "//account/blastPear"
    @JvmStatic
    fun logPearPageShow(pearNum: String, source: String) {
        // Unlike the coin and ad-ticket events, no account_state is attached here or in
        // logPearPageClick.
        val bundle = Bundle().apply {
            putString("pear_num", pearNum)
            putString("source", source)
        }
        EventUtils.reportBundle("pearpage_show", bundle)
    }

    @JvmStatic
    fun logPearPageClick(pearNum: String, buttonName: String, source: String) {
        val bundle = Bundle().apply {
            putString("button_name", buttonName)
            putString("pear_num", pearNum)
            putString("source", source)
        }
        EventUtils.reportBundle("pearpage_click", bundle)
    }

    @JvmStatic
    fun logAdTicketEarnPopShow(coinNum: Int) {
        val bundle = Bundle().apply {
            // The source key is fixed to "adticket" for both popup events rather than passed in.
            putString("source", "adticket")
            putString("coin_num", "" + coinNum)
        }
        EventUtils.reportBundle("pop_adticketearn_show", bundle)
    }

    @JvmStatic
    fun logAdTicketEarnPopClick(coinNum: Int, buttonName: String, result:String = "", errCode:String = "") {
        val bundle = Bundle().apply {
            putString("source", "adticket")
            putString("coin_num", "" + coinNum)
            // The empty-string prefix leaves these values, which are already Strings, unchanged.
            putString("button_name", "" + buttonName)
            putString("result", "" + result)
            putString("error_code", "" + errCode)
        }
        EventUtils.reportBundle("pop_adticketearn_click", bundle)
    }
}
