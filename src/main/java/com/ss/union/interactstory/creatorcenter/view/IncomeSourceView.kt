/*
 * Renders one income-source row: an icon, a name, a formatted amount, the amount's share of total
 * income as a bracketed percentage, and a divider bar whose width is scaled to that share. The
 * binding is inflated and attached to the row when it is constructed. showSource fills every field
 * and resizes the bar. showSourceNoIncome shows placeholder text and leaves the bar as it was.
 */
package com.ss.union.interactstory.creatorcenter.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.union.interactstory.creatorcenter.format.PriceFormatter
import com.ss.union.interactstory.databinding.IncomeSourceBinding

class IncomeSourceView @JvmOverloads constructor(context: Context) : ConstraintLayout(context) {
    val mBinding: IncomeSourceBinding = IncomeSourceBinding.inflate(LayoutInflater.from(context), this, true)

    fun showSource(imgId: Int, sourceName: String, amount: Float, income: Float) {
        mBinding.run {
            iconImage.setImageResource(imgId)
            titleText.text = sourceName
            amountText.text = PriceFormatter.formatPriceWithUnit(amount)
            subtitleText.text = formatPercent(amount, income)
            // Posted so the bar is sized after layout; read right away, container.width could
            // still be 0.
            mBinding.divider.post {
                setPercentView(if (income > 0) amount / income else 0f)
            }
        }
    }

    fun showSourceNoIncome(imgId: Int, sourceName: String) {
        mBinding.run {
            iconImage.setImageResource(imgId)
            titleText.text = sourceName
            amountText.text = "--元"
            subtitleText.text = ""
        }
    }

    /**
     * The share is price over totalPrice times 100, with two decimals: 25 of 200 gives （12.50%）. A
     * zero or negative total returns early, so there is never a division by zero.
     */
    private fun formatPercent(price: Float, totalPrice: Float): String {
        if (totalPrice <= 0) {
            return "（0.00%）"
        }
        val price = String.format("%.2f", ((price / totalPrice) * 100))
        return "（$price%）"
    }

    private fun setPercentView(percentValue: Float) {
        val layoutParams = mBinding.divider.layoutParams
        // The width is the container's measured width times the ratio, truncated to an int: 400 px
        // at 0.125 gives 50 px.
        layoutParams.width = (mBinding.container.width * percentValue).toInt()
        mBinding.divider.layoutParams = layoutParams
    }
}
