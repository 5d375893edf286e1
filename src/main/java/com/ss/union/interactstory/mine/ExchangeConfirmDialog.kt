/*
 * Confirmation dialog built entirely in onCreate from a fixed layout. It formats the message from
 * coinCount and money, labels the buttons, and wires close, cancel and OK. Only OK calls
 * onConfirm; the other two just dismiss.
 */
package com.ss.union.interactstory.mine

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.ss.union.interactstory.R

/**
 * Asks before coins are exchanged for an ad-free coupon: shows the cost and the balance, and runs
 * onConfirm when the right button is tapped.
 */
class ExchangeConfirmDialog(
    context: Context,
    private val money: Int,
    private val coinCount: Int,
    private val onConfirm: () -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.is_dialog_confirm_exchange_ad_coupon)
        // Arguments go in this order: coinCount first, then money, matching the string resource's
        // placeholders. The !! calls throw if the layout lacks an id.
        findViewById<TextView>(R.id.content)!!.text =
            context.getString(R.string.is_exchange_confirm_ad_coupon, coinCount, money)
        findViewById<TextView>(R.id.btn_coupon_tv)!!.text = context.getString(R.string.is_mine_no_ad_ticket)
        findViewById<TextView>(R.id.btn_left_tv)!!.setText(android.R.string.cancel)
        findViewById<TextView>(R.id.btn_right_tv)!!.setText(android.R.string.ok)
        findViewById<android.view.View>(R.id.close_iv)!!.setOnClickListener { dismiss() }
        findViewById<android.view.View>(R.id.btn_left_tv)!!.setOnClickListener { dismiss() }
        // The dialog is dismissed before onConfirm runs, so a callback that throws still leaves it
        // closed.
        findViewById<android.view.View>(R.id.btn_right_tv)!!.setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
