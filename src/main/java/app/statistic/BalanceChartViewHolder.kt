/*
 * Renders a balance chart card from a ChartItem and draws the series with MPAndroidChart's
 * LineChart. ChartItem.Empty and ChartItem.Loading show a shimmering loading layout and disconnect
 * the period buttons. A PeriodChart wires those buttons to listener.onPeriodSelected and hands its
 * linechartState to handleChartState, which picks one of four layouts: the drawn chart with min,
 * max and change figures, a retry panel, a neutral 0% view, or a plain shimmer. showStatus keeps
 * the period radio group in step with the item's period, and while a chart is shown
 * ChartValueListener writes the touched point into the header.
 */
package app.statistic

import io.noone.androidwallet.R
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import app.alerts2.Period
import app.chart.list.ChartItem
import app.chart.list.DashboardItem
import app.dashboard.adapters.DashboardAdapter
import app.dashboard.adapters.DashboardListener
import app.media.colorFromAttr as getColorFromAttr
import app.media.hide
import app.media.invisible
import app.media.ViewUtils.applyAttr as setBackgroundColorAttr
import viewext.setTextColorAttr
import app.media.show
import app.shimmer.ShimmerConfigurator
import app.ui.binding.ChartCardBinding
import app.ui.tabs.ChartMarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class BalanceChartViewHolder(
    val binding: ChartCardBinding,
    val listener: DashboardListener
) : DashboardAdapter.ItemViewHolder(binding.root) {

    /**
     * Lazily created single shimmer animator; it is started for Empty/Loading and cancelled when a
     * PeriodChart is bound.
     */
    override val animator: AnimatorSet by lazy {
        AnimatorSet().apply {
            playTogether(
                ShimmerConfigurator.createShimmerAnimator(binding.shimmerLayout)
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: DashboardItem) {
        // Anything other than a ChartItem throws a ClassCastException here.
        item as ChartItem

        val context = binding.root.context

        // The shimmer is restyled on every bind from the layout's current measured size, which is
        // 0 by 0 until the view has been through its first measure pass.
        ShimmerConfigurator.applyShimmerStyle(
            binding.shimmerLayout,
            context,
            binding.shimmerLayout.measuredWidth,
            binding.shimmerLayout.measuredHeight
        )

        when (item) {
            is ChartItem.PeriodChart -> {
                animator.cancel()
                binding.loadingLayout.root.hide()

                // Cleared here; only the Failure state in handleChartState sets it again.
                binding.errorLayout.root.setOnClickListener(null)
                handleChartState(item)
                binding.balanceText.text = item.title
                // Clicks only report the chosen Period; the checked button is set from item.period
                // by showStatus inside handleChartState, which the Failure state does not call.
                binding.dayButton.setOnClickListener { listener.onPeriodSelected(Period.ONE_DAY) }
                binding.monthButton.setOnClickListener { listener.onPeriodSelected(Period.ONE_MONTH) }
                binding.ytdButton.setOnClickListener { listener.onPeriodSelected(Period.ONE_YEAR) }
                binding.allTimeButton.setOnClickListener { listener.onPeriodSelected(Period.FULL) }
            }

            is ChartItem.Empty, ChartItem.Loading -> {
                binding.loadingLayout.root.show()
                animator.start()

                binding.changeIcon.invisible()
                binding.fiatChangeText.invisible()
                binding.separator.invisible()
                binding.changeContainer.hide()
                binding.maxBalanceText.hide()
                binding.minBalanceText.hide()
                binding.noDataText.hide()
                binding.shimmerLayout.show()
                binding.chart.hide()
                binding.errorLayout.root.invisible()

                binding.dayButton.setOnClickListener(null)
                binding.monthButton.setOnClickListener(null)
                binding.ytdButton.setOnClickListener(null)
                binding.allTimeButton.setOnClickListener(null)

                // While loading, the group is reset to the all-time button, whatever period was
                // checked before.
                binding.periodGroup.check(R.id.period_all)
            }
        }
    }

    private fun handleChartState(item: ChartItem.PeriodChart) {
        // Each branch sets the visibility of the chart, shimmer, error panel and min/max texts
        // itself, because a recycled holder may arrive with views left by an earlier state.
        when (val state = item.linechartState) {
            is ChartItem.ChartState.Data -> {
                binding.maxBalanceText.show()
                binding.minBalanceText.show()
                binding.minBalanceText.text = state.minBalance
                binding.maxBalanceText.text = state.maxBalance
                showStatus(item.period)
                binding.noDataText.hide()
                binding.shimmerLayout.hide()
                binding.errorLayout.root.invisible()

                // A null icon hides the change icon, fiat text and separator via invisible().
                // textColor tints the icon, both change texts and the separator, and
                // backgroundColor paints the container; a null color leaves the view's current
                // color.
                state.balanceChange.apply {
                    icon?.let { drawable ->
                        binding.fiatChangeText.show()
                        binding.separator.show()
                        binding.changeIcon.show()
                        binding.changeIcon.setImageResource(drawable)
                    } ?: run {
                        binding.changeIcon.invisible()
                        binding.fiatChangeText.invisible()
                        binding.separator.invisible()
                    }
                    textColor?.let { color ->
                        binding.changeIcon.imageTintList = ColorStateList.valueOf(binding.root.context.getColorFromAttr(color))
                        binding.fiatChangeText.setTextColorAttr(color)
                        binding.percentChangeText.setTextColorAttr(color)
                        setBackgroundColorAttr(color, binding.separator)
                    }
                    backgroundColor?.let {
                        setBackgroundColorAttr(it, binding.changeContainer)
                    }
                    binding.percentChangeText.text = percentsText
                    binding.fiatChangeText.text = fiatText
                }

                binding.changeContainer.show()

                // The chart is reduced to a bare line with no axes, labels, grid, description or
                // legend, and scaling and pinch zoom are turned off.
                binding.chart.xAxis?.setDrawGridLines(false)
                binding.chart.xAxis?.setDrawAxisLine(false)
                binding.chart.xAxis?.setDrawLabels(false)
                binding.chart.axisRight?.xOffset = 10f
                binding.chart.axisLeft?.isEnabled = false
                binding.chart.axisRight?.isEnabled = false
                binding.chart.description?.isEnabled = false
                binding.chart.legend?.isEnabled = false

                binding.chart.setScaleYEnabled(false)
                binding.chart.setScaleXEnabled(false)

                binding.chart.setPinchZoom(false)

                // With an empty string, an empty chart draws no placeholder text of its own.
                binding.chart.setNoDataText("")
                // Both listeners are rebuilt on each bind, and the value listener captures this
                // item, so deselection restores this item's title.
                binding.chart.setOnChartGestureListener(ChartGestureListener(binding.chart))
                binding.chart.setOnChartValueSelectedListener(
                    ChartValueListener(this, item)
                )
                binding.chart.axisRight?.setDrawLabels(false)
                binding.chart.axisRight?.setDrawGridLines(false)
                binding.chart.axisLeft?.apply {
                    spaceTop = 10f
                }
                binding.chart.invalidate()

                // The line, its highlight and the marker share the color resolved from the data's
                // theme attribute; the marker also gets colorSurface as its normal color.
                val highlightColor = binding.root.context.getColorFromAttr(state.chartData.color)
                val normalColor = binding.root.context.getColorFromAttr(R.attr.colorSurface)

                binding.chart.marker = ChartMarkerView(
                    binding.root.context,
                    binding.chart,
                    highlightColor,
                    normalColor
                ) { }

                // Each point is stored with its data payload (a NamePair of date and balance), which
                // ChartValueListener reads back on selection.
                val lineEntries = state.chartData.list.filterIsInstance<Entry>()
                    .map { chartData -> Entry(chartData.x, chartData.y, chartData.data) }
                    .let { list ->
                        return@let LineDataSet(list, "")
                    }
                    .apply {
                        // Only the line itself is drawn, with no point circles, value labels or
                        // fill, and a touched point is marked by a vertical line alone, 1.5 dp
                        // wide.
                        setDrawIcons(false)
                        setDrawCircles(false)
                        setDrawValues(false)
                        setDrawFilled(false)
                        setDrawHorizontalHighlightIndicator(false)
                        setDrawVerticalHighlightIndicator(true)
                        setColor(highlightColor)
                        highLightColor = highlightColor
                        setDrawCircleHole(false)
                        setFormLineWidth(3f)
                        setFormSize(15f)
                        valueTextSize = 10f
                        setHighlightLineWidth(1.5f)
                        setValueTextColor(Color.WHITE)
                        mode = LineDataSet.Mode.LINEAR
                    }

                // This single data set replaces whatever the chart held from an earlier bind; the
                // chart is then redrawn and shown.
                binding.chart.data = LineData(arrayListOf<ILineDataSet>(lineEntries))
                binding.chart.invalidate()

                binding.chart.show()
            }

            ChartItem.ChartState.Failure -> {
                binding.changeContainer.hide()
                binding.maxBalanceText.hide()
                binding.minBalanceText.hide()
                binding.chart.hide()
                binding.noDataText.hide()
                binding.shimmerLayout.hide()
                binding.errorLayout.root.show()
                // The retry tap passes the bound PeriodChart back to onChartRetryClick.
                binding.errorLayout.root.setOnClickListener {
                    listener.onChartRetryClick(item)
                }
            }

            ChartItem.ChartState.Loading -> {
                binding.changeIcon.invisible()
                binding.fiatChangeText.invisible()
                binding.separator.invisible()
                // In this state the change container shows a neutral background, primary text
                // color and a fixed 0%, while the no-data text replaces the chart.
                setBackgroundColorAttr(R.attr.colorNeutralBackground, binding.changeContainer)
                binding.percentChangeText.setTextColorAttr(android.R.attr.textColorPrimary)
                binding.percentChangeText.text = "0%"
                binding.changeContainer.show()

                binding.maxBalanceText.hide()
                binding.minBalanceText.hide()
                binding.chart.hide()
                binding.noDataText.show()
                binding.shimmerLayout.hide()
                binding.errorLayout.root.invisible()
                showStatus(item.period)
            }

            is ChartItem.ChartState.Unavailable -> {
                binding.changeContainer.hide()
                binding.maxBalanceText.hide()
                binding.minBalanceText.hide()
                showStatus(item.period)
                binding.noDataText.hide()
                // The shimmer layout is shown while the chart, error panel and no-data text stay
                // hidden; bind has already cancelled the animator.
                binding.shimmerLayout.show()
                binding.chart.hide()
                binding.errorLayout.root.invisible()
            }
        }
    }

    /**
     * Maps a Period to its radio button; for example, Period.ONE_YEAR checks R.id.period_ytd. Any
     * other Period value leaves the group's check as it was.
     */
    fun showStatus(period: Period) =
        when (period) {
            Period.ONE_DAY -> binding.periodGroup.check(R.id.period_day)
            Period.ONE_MONTH -> binding.periodGroup.check(R.id.period_month)
            Period.ONE_YEAR -> binding.periodGroup.check(R.id.period_ytd)
            Period.FULL -> binding.periodGroup.check(R.id.period_all)
            else -> Unit
        }
}
