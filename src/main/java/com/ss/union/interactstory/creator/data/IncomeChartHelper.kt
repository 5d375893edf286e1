/*
 * Styles an SSLineChart for an income line plot and loads it from a ChartDataSource. The init
 * block applies fixed styling and installs the circle and Y markers once. bind either shows the
 * empty-data text or, for a non-empty source, installs an X marker tied to that source, sets axis
 * formatting and ranges, rebuilds five limit lines and then loads the entries. Data sources place
 * items at x positions 1 to n and also format the x-axis labels, so positions and labels stay in
 * step. A chart that already holds data has its first data set refilled rather than replaced.
 */
package com.ss.union.interactstory.creator.data

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.creatorcenter.view.ChartCircleMarkerView
import com.ss.union.interactstory.creatorcenter.view.ChartXMarkerView
import com.ss.union.interactstory.creatorcenter.view.ChartYMarkerView
import com.ss.union.interactstory.creatorcenter.view.SSLineChart

class IncomeChartHelper(private val context: Context, private val chart: SSLineChart) {

    /**
     * Shared by both axes and every limit line.
     */
    private val gridColor = Color.parseColor("#4D333333")

    /**
     * formatLabel receives the 0-based item index as a Float, which ChartDataSource derives from
     * the 1-based x position.
     */
    interface ChartEntryProvider<Data> {
        fun toEntry(data: Data, index: Int): Entry

        fun formatLabel(value: Float): String
    }

    /**
     * Subclasses supply only toEntry and formatLabel; this class numbers items from 1 and doubles
     * as the x-axis formatter.
     */
    abstract class ChartDataSource<Data>(val items: List<Data>) : ValueFormatter(), ChartEntryProvider<Data> {
        // Positions start at 1; only every step-th position gets a label so the axis stays readable
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            if (index == 0 || index > items.size) {
                return ""
            }

            // With 10 items step is 3, so positions 1, 4, 7 and 10 get labels; with 3 or fewer
            // items step is 1 and every position is labeled.
            val step = ((items.size / 4) + 1)
            if (step != 1 && index % step != 1) {
                return ""
            }

            return formatLabel(value - 1)
        }

        /**
         * Same range check as getFormattedValue but with no step thinning, so every position from
         * 1 to items.size gets its label.
         */
        fun getLabel(index: Float): String {
            val labelIndex = index.toInt()
            return if (labelIndex == 0 || labelIndex > items.size) "" else formatLabel(index - 1)
        }

        /**
         * Three items land at x = 1, 2 and 3, leaving position 0 empty.
         */
        fun toEntries(): List<Entry> {
            return items.mapIndexed { index, item ->
                toEntry(item, index + 1)
            }
        }
    }

    init {
        configureChart()
        configureLegend()
        setupCircleMarker()
        setupYMarker()
        configureXAxis()
        configureYAxis()
    }

    fun bind(dataSource: ChartDataSource<*>) {
        // Returns before markers, axes or limit lines change, so they keep whatever the previous
        // bind set.
        if (dataSource.items.isEmpty()) {
            showEmptyState()
            return
        }
        val entries = dataSource.toEntries()
        setupXMarker(dataSource)
        configureAxes(dataSource)
        // Runs after configureAxes, so it reads the left axis as configureAxes left it.
        addLimitLines()

        // The cast requires the first data set to be a LineDataSet; reusing it keeps the styling
        // that createDataSet applied on the first non-empty bind.
        if (chart.data != null && chart.data.d() > 0) {
            (chart.data.a(0) as LineDataSet).a(entries)
            (chart.data as LineData).b()
            chart.h()
            chart.invalidate()
        } else {
            val dataSet = createDataSet(entries)
            val dataSets = ArrayList<ILineDataSet>().apply {
                add(dataSet)
            }

            val lineData = LineData(dataSets)
            chart.data = lineData
            chart.invalidate()
        }
    }

    private fun showEmptyState() {
        chart.w()
        chart.setNoDataText(context.resources.getString(R.string.is_income_empty_tips))
        chart.setNoDataTextColor(0xFF999999.toInt())
    }

    private fun configureChart() {
        val description = chart.description
        description.b(false)

        chart.setBackgroundColor(Color.WHITE)
        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.setMinOffset(0f)
    }

    private fun configureLegend() {
        val legend = chart.legend
        legend.b(false)
    }

    private fun configureXAxis() {
        chart.xAxis.apply {
            a(false)
            setPosition(XAxis.XAxisPosition.BOTTOM)
            d(this@IncomeChartHelper.gridColor)
            e(9f)
            a(this@IncomeChartHelper.gridColor)
        }
    }

    private fun configureYAxis() {
        val rightAxis = chart.axisRight
        rightAxis.b(false)

        val leftAxis = chart.axisLeft
        leftAxis.a(Color.WHITE)
        leftAxis.a(false)
        leftAxis.d(this@IncomeChartHelper.gridColor)
        leftAxis.e(9f)
    }

    // Rounds the largest y value up to a tidy multiple of 5, falling back to 5 when the result is 0
    private fun computeAxisMax(dataSet: List<Entry>) : Int {
        // Let v be the top value as an Int. For v = 137: 137 / 5 = 27, p10 becomes 10, 27 is no
        // multiple of 10, so the result is (2 + 1) * 10 * 5 = 150. For v = 250: 50 is a multiple
        // of 10 and 250 of 5, so 250 stays. For v = 3 the result is 5. An empty list leaves max at
        // 0.
        var max = 0
        val part = 5
        dataSet.maxBy {
            it.b()
        }?.also {
            // p10 is 10 raised to the number of digits in (v / 5) / 10, or 1 when that is 0; for v
            // = 1260 it is 100, so the result rounds up to 1500.
            var p = (it.b().toInt() / part) / 10
            var p10 = 1
            while (p > 0) {
                p10 *= 10
                p /= 10
            }
            max = if (((it.b().toInt() / part) % p10 == 0 && it.b().toInt() % part == 0)) {
                (it.b().toInt() / part) * part
            } else {
                (((it.b().toInt() / part) / p10) + 1) * p10 * part
            }
        }

        return if (max == 0) part else max
    }

    private fun setupXMarker(dataSource: ChartDataSource<*>) {

        val view = ChartXMarkerView(context, dataSource)
        view.setChartView(chart)
        chart.setXMarker(view)
    }

    private fun setupYMarker() {
        val view = ChartYMarkerView(context)
        view.setChartView(chart)
        chart.setYMarker(view)
        chart.b(0f, pxToDp(context, view.height.toFloat()), 10f, 25f)
    }

    private fun setupCircleMarker() {
        val view = ChartCircleMarkerView(context)
        view.setChartView(chart)
        chart.setCircleMarker(view)
    }

    private fun configureAxes(dataSource: ChartDataSource<*>) {
        val dataSet = dataSource.toEntries()

        chart.xAxis.setValueFormatter(dataSource)
        chart.xAxis.a(0f)
        // Follows toEntries' 1-based positions: for 6 items these calls receive 0, 7 and 6.
        chart.xAxis.b(dataSet.size.toFloat() + 1)
        chart.xAxis.b(dataSource.items.size)

        chart.axisLeft.b(computeAxisMax(dataSet).toFloat())
        chart.axisLeft.a(0f)
        chart.axisLeft.b(5)
    }

    private fun createDataSet(dataSet: List<Entry>): LineDataSet {
        // Line, points and highlight share one color; the fill formatter returns
        // chart.axisLeft.u() each time it is invoked.
        val set = LineDataSet(dataSet, "DataSet 1")
        set.b(false)
        val lineColor = Color.parseColor("#FFFFD338")
        set.c(lineColor)
        set.g(lineColor)
        set.c(1.5f)
        set.b(2f)
        set.c(false)
        set.a(false)
        set.a(10f, 5f, 0f)
        set.d(true)
        set.setFillFormatter(IFillFormatter { dataSet, dataProvider ->
            chart.axisLeft.u()
        })

        if (Utils.d() >= 18) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.is_linechart_fill)
            set.setFillDrawable(drawable)
        } else {
            set.h(Color.WHITE)
        }
        return set
    }

    private fun addLimitLines() {
        val leftAxis = chart.axisLeft
        val height = leftAxis.t()

        // Places dashed lines at fifths of height: a height of 50 gives lines at 10, 20, 30, 40
        // and 50. Each bind replaces the previous five.
        leftAxis.getLimitLines().clear()
        for (i in 1..5) {
            val ll = LimitLine(height * i / 5)
            ll.a(0.5f)
            ll.a(gridColor)
            ll.a(10f, 10f, 0f)
            ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP)
            chart.axisLeft.addLimitLine(ll)
        }
    }

    /**
     * 60 px at density 3.0 gives 20.
     */
    private fun pxToDp(context: Context, px: Float): Float {
        val density = context.resources.displayMetrics.density
        return px / density
    }

    companion object
}
