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
import app.media.getColorFromAttr
import app.media.hide
import app.media.invisible
import app.media.setBackgroundColorAttr
import app.media.setTextColorAttr
import app.media.show
import app.shimmer.ShimmerConfigurator
import app.shimmer.wrapSingleton
import app.ui.binding.ChartCardBinding
import app.ui.tabs.ChartMarkerView
import t4.h_2

/**
 * Balance chart card that switches between period data, loading, failure, unavailable and a
 * whole-card shimmer.
 */
class BalanceChartViewHolder(
    val binding: ChartCardBinding,
    val listener: DashboardListener
) : DashboardAdapter.ItemViewHolder(binding.root) {

    override val animator: AnimatorSet by lazy {
        AnimatorSet().apply {
            playTogether(
                ShimmerConfigurator.createShimmerAnimator(binding.shimmerLayout)
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: DashboardItem) {
        // Any DashboardItem other than ChartItem throws ClassCastException here.
        item as ChartItem

        val context = binding.root.context

        // The measured size is 0 before the first layout pass, so the first bind styles the
        // shimmer with a 0×0 size.
        ShimmerConfigurator.applyShimmerStyle(
            shimmerFrameLayout = binding.shimmerLayout,
            context = context,
            viewWidth = binding.shimmerLayout.measuredWidth,
            viewHeight = binding.shimmerLayout.measuredHeight
        )

        when (item) {
            is ChartItem.PeriodChart -> {
                animator.cancel()
                binding.loadingLayout.root.hide()

                // Clears the retry click left by an earlier Failure bind; handleChartState sets it
                // again only for Failure.
                binding.errorLayout.root.setOnClickListener(null)
                handleChartState(item)
                binding.balanceText.text = item.title
                binding.dayButton.setOnClickListener { listener.onPeriodSelected(Period.ONE_DAY) }
                binding.monthButton.setOnClickListener { listener.onPeriodSelected(Period.ONE_MONTH) }
                binding.ytdButton.setOnClickListener { listener.onPeriodSelected(Period.ONE_YEAR) }
                binding.allTimeButton.setOnClickListener { listener.onPeriodSelected(Period.FULL) }
            }

            is ChartItem.Empty -> {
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

                // While the card is empty the period buttons are inert and "all" is preselected.
                binding.dayButton.setOnClickListener(null)
                binding.monthButton.setOnClickListener(null)
                binding.ytdButton.setOnClickListener(null)
                binding.allTimeButton.setOnClickListener(null)

                binding.periodGroup.check(R.id.period_all)
            }
        }
    }

    private fun handleChartState(item: ChartItem.PeriodChart) {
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

                state.changeBalance.apply {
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

                // The chart is reconfigured on every Data bind because holders are recycled and
                // may have shown another period.
                binding.chart.xAxis?.q = false
                binding.chart.xAxis?.p = false
                binding.chart.xAxis?.o = false
                // A4.f_2.c(10f) is applied to the right axis here and to the line's m field below.
                binding.chart.axisRight?.b = A4.f_2.c(10f)
                binding.chart.axisLeft?.a = false
                binding.chart.axisRight?.a = false
                binding.chart.description?.a = false
                binding.chart.legend?.a = false

                binding.chart.setScaleYEnabled(false)
                binding.chart.setScaleXEnabled(false)

                binding.chart.setPinchZoom(false)

                binding.chart.setNoDataText("")
                // The gesture and value listeners are recreated for each item so the deselect text
                // comes from this item's title.
                binding.chart.setOnChartGestureListener(ChartGestureListener(binding.chart))
                binding.chart.setOnChartValueSelectedListener(
                    ChartValueListener(this, item)
                )
                binding.chart.axisRight?.o = false
                binding.chart.axisRight?.q = false
                binding.chart.axisLeft?.apply {
                    A = 10f
                }
                binding.chart.invalidate()

                val highlightColor = binding.root.context.getColorFromAttr(state.chartData.color)
                val normalColor = binding.root.context.getColorFromAttr(R.attr.colorSurface)

                // wrapSingleton is applied to the marker, which uses the series colour and the
                // surface colour.
                binding.chart.marker = ChartMarkerView(
                    context = binding.root.context,
                    mainView = binding.chart,
                    highlightColor = highlightColor,
                    normalColor = normalColor
                ) { }.wrapSingleton()

                // Each point is stored with its data payload in q, which ChartValueListener reads
                // back on selection.
                val lineEntries = state.chartData.list
                    .map { chartData -> t4.f_2(chartData.y).apply { q = chartData.data; s = chartData.x } }
                    .let { list ->
                        return@let h_2(list)
                    }
                    .apply {
                        k = false
                        H = false
                        j = false
                        f0()
                        v = false
                        u = true
                        b0(highlightColor)
                        t = highlightColor
                        e0()
                        h0()
                        g0()
                        i = 3f
                        h = 15f
                        m = A4.f_2.c(10f)
                        w = A4.f_2.c(1.5f)
                        b.clear()
                        b.add(Color.WHITE)
                        A = h_2.a_2.LINEAR
                    }

                // The data is assigned after the axis and marker setup, and invalidate redraws the
                // chart with it.
                binding.chart.data = t4.g_2(arrayListOf(lineEntries))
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
                binding.errorLayout.root.setOnClickListener {
                    listener.onChartRetryClick(item)
                }
            }

            ChartItem.ChartState.Loading -> {
                binding.changeIcon.invisible()
                binding.fiatChangeText.invisible()
                binding.separator.invisible()
                setBackgroundColorAttr(R.attr.colorNeutralBackground, binding.changeContainer)
                binding.percentChangeText.setTextColorAttr(android.R.attr.textColorPrimary)
                // Loading resets the change badge to a neutral "0%" so the previous period's
                // figure does not stay on screen.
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
                binding.shimmerLayout.show()
                binding.chart.hide()
                binding.errorLayout.root.invisible()
            }
        }
    }

    /**
     * Periods other than the four listed leave the toggle group unchanged.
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
