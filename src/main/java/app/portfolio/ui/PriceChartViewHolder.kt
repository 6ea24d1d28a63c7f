/*
 * Binds one list row that shows an asset's price chart, switching between a loading shimmer, a
 * refresh state, an empty state and the drawn line chart depending on which GraphItem subtype
 * arrives. bind first styles both shimmers and wires the details view click for every model, then
 * sends Loader to bindLoader and every other model to bindContent. All states toggle the same set
 * of views (shimmers, header group, details view, chart, value and title texts), and each data
 * state calls resetShimmers first to undo the loader setup. The radio group is checked from the
 * model's period in every state through setPeriod, while tapping a radio reports a Period back
 * through onSelectedAsset.
 */
package app.portfolio.ui

import io.noone.androidwallet.R
import android.graphics.Color
import app.alerts2.Period
import app.coin2.LockScroll
import app.coin2.PeriodSelected
import app.coin2.RefreshClick
import app.coin2.items.GraphItem
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import io.noone.androidwallet.databinding.WalletGraphViewItemBinding as RadioChartCompactBinding
import app.media.hide
import app.media.invisible
import app.media.show
import app.media.resolveThemeAttr as resolveColorAttr
import app.media.setTextColorFromAttr as styleText
import app.ui.tabs.ChartMarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.math.BigDecimal
import java.util.ArrayList
import kotlin.random.Random

class PriceChartViewHolder(
    val binding: RadioChartCompactBinding,
    val onSelectedAsset: PeriodSelected,
    val onChartAction: RefreshClick,
    val onRetry: LockScroll,
) : BaseViewHolder(binding.root) {

    private val context by lazy { binding.root.context }

    override fun bind(model: LoadingItemModel) {
        with(binding) {
            // Sizes come from the measured width and height of the icon and the content layout,
            // which are zero until those views have been through a layout pass.
            applyShimmerStyle(
                shimmerContainer = viewGraphicShimmerLoader,
                context = root.context,
                width = icon.measuredWidth,
                height = icon.measuredHeight
            )

            applyShimmerStyle(
                shimmerContainer = viewPriceInfoShimmer,
                context = root.context,
                width = contentLayout.measuredWidth,
                height = contentLayout.measuredHeight
            )

            // Set on every bind, including loaders, so the listener always holds the model from
            // the latest bind.
            detailsView.root.setOnClickListener(ItemClickListener(model, this@PriceChartViewHolder))
        }
        when (model) {
            is GraphItem.Loader -> bindLoader(model)
            else -> bindContent(model)
        }
    }

    /**
     * Leaves only the two shimmer placeholders visible; their animation is started later through
     * postDelayed on the root view rather than here.
     */
    private fun bindLoader(model: GraphItem.Loader) = with(binding) {
        viewPriceInfoShimmer.show()
        viewGraphicShimmerLoader.show()
        groupGraphicHeader.invisible()
        detailsView.root.hide()
        chart.invisible()
        valueText.hide()

        // Each shimmer starts after its own random delay of up to a second
        root.postDelayed({
            viewPriceInfoShimmer.startShimmer()
        }, Random.nextLong(0L, 1000L))

        root.postDelayed({
            viewGraphicShimmerLoader.startShimmer()
        }, Random.nextLong(0L, 1000L))

        // The radio group still shows the requested period while data loads.
        setPeriod(model.period)
    }

    /**
     * Handles every non-loader model; a model that is not Refresh, Empty or Content leaves the
     * views as they were.
     */
    private fun bindContent(model: LoadingItemModel) = with(binding) {
        when (model) {
            is GraphItem.Refresh -> {
                // Each data state stops and hides the shimmers and shows the header group first,
                // undoing what bindLoader set up.
                resetShimmers()
                // A null fiatPrice hides the title instead of showing empty text; the run branch
                // is reached only on null because the let block returns Unit.
                model.fiatPrice?.let { value ->
                    titleText.show()
                    titleText.text = value
                } ?: run {
                    titleText.hide()
                }

                subtitleText.invisible()
                valueText.invisible()
                chart.invisible()
                // Only this state shows the details view, while the chart and value text stay
                // invisible.
                detailsView.root.show()
                setPeriod(model.period)
            }

            is GraphItem.Empty -> {
                resetShimmers()
                titleText.text = model.fiatPrice
                // Empty shows the value text in place of the chart; the title text is set without
                // changing its visibility.
                detailsView.root.invisible()
                chart.invisible()
                subtitleText.invisible()
                valueText.show()
                setPeriod(model.period)
            }

            is GraphItem.Content -> {
                resetShimmers()

                subtitleText.show()
                detailsView.root.hide()
                valueText.hide()
                chart.show()

                setPeriod(model.period)
                subtitleText.styleText(model.growth.style.color)
                subtitleText.text = model.growth.text
                titleText.text = model.fiatPrice

                // Period tap handlers are attached only when a Content model is bound, so in the
                // loader, refresh and empty states nothing here handles taps on the radios.
                radioOne.setOnClickListener {
                    onSelectedAsset(Period.ONE_HOUR)
                }

                radioTwo.setOnClickListener {
                    onSelectedAsset(Period.SIX_HOURS)
                }

                radioThree.setOnClickListener {
                    onSelectedAsset(Period.ONE_DAY)
                }

                radioFour.setOnClickListener {
                    onSelectedAsset(Period.ONE_WEEK)
                }

                radioFive.setOnClickListener {
                    onSelectedAsset(Period.ONE_MONTH)
                }

                // Secondary text color from the theme, handed to the entry formatter together with
                // the model.
                val textColor = root.context.resolveColorAttr(android.R.attr.textColorSecondary)
                val entryFormatter = EntryFormatter(this@PriceChartViewHolder, textColor, model)
                val selectionListener = ChartSelectionListener(model, this@PriceChartViewHolder)

                // Both axes lose their lines and labels and the chart is locked against scaling
                // and pinch zoom, so only the line and its highlight are drawn.
                chart.xAxis?.apply {
                    setDrawGridLines(false)
                    setDrawAxisLine(false)
                    setDrawLabels(false)
                }

                chart.axisRight?.apply {
                    xOffset = 10.0f
                    setEnabled(false)
                    setDrawLabels(false)
                    setDrawGridLines(false)
                }

                chart.axisLeft?.apply {
                    spaceTop = 10.0f
                    setEnabled(false)
                }

                chart.apply {
                    description?.isEnabled = false
                    legend?.isEnabled = false
                    setScaleYEnabled(false)
                    setScaleXEnabled(false)
                    setPinchZoom(false)
                    // An empty no-data text keeps the chart blank instead of showing the library's
                    // default message before data is set.
                    setNoDataText("")
                    setOnChartGestureListener(ChartGestureListener(this))
                    setOnChartValueSelectedListener(ChartListenerAdapter(entryFormatter, selectionListener))
                    invalidate()
                }

                val prices = model.chartData.prices
                val firstPrice = prices.firstOrNull()?.fiatPrice ?: BigDecimal.ZERO
                val lastPrice = prices.lastOrNull()?.fiatPrice ?: BigDecimal.ZERO
                // Line color follows the trend across the series: red when the first price is
                // above the last (100 then 90), green otherwise, including a flat series (100 then
                // 100) and an empty list, where both prices fall back to zero.
                val color = if (firstPrice > lastPrice) {
                    root.context.resolveColorAttr(R.attr.beforeSubRed)
                } else {
                    root.context.resolveColorAttr(R.attr.beforeSubGreen)
                }
                // The marker uses the same trend color as the line, the theme's primary text color
                // and an empty callback.
                chart.marker = ChartMarkerView(
                    root.context,
                    chart,
                    color,
                    root.context.resolveColorAttr( R.attr.themeprimaryText),
                    {}
                )
                // Each price becomes one point with its timestamp as x and the price converted to
                // float as y, in list order.
                val dataSet = LineDataSet(
                    prices.map {
                        Entry(it.timestamp, it.fiatPrice.toFloat())
                    }, ""
                ).apply {
                    setDrawIcons(false)
                    setDrawCircles(false)
                    setDrawValues(false)
                    setDrawFilled(false)
                    // A selected point gets only a vertical highlight line in the trend color; no
                    // circles, fill or value labels are drawn on the line.
                    setDrawHorizontalHighlightIndicator(false)
                    setDrawVerticalHighlightIndicator(true)
                    setColor(color)
                    highLightColor = color
                    setDrawCircleHole(false)
                    setFormLineWidth(3.0f)
                    setFormSize(15.0f)
                    valueTextSize = 10.0f
                    setHighlightLineWidth(1.5f)
                    setValueTextColor(Color.WHITE)
                    mode = LineDataSet.Mode.LINEAR
                }
                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(dataSet)
                // The line is the chart's single dataset; invalidate redraws the chart with it.
                chart.data = LineData(dataSets)
                chart.invalidate()
            }
            else -> {
                /* no-op */
            }
        }
    }

    /**
     * Maps a period to its radio button, radio_one for one hour through radio_five for one month;
     * a Period not listed here leaves the current check unchanged.
     */
    fun setPeriod(period: Period) {
        when (period) {
            Period.ONE_DAY -> {
                binding.radioGroup.check(R.id.radio_three)
            }
            Period.ONE_WEEK -> {
                binding.radioGroup.check(R.id.radio_four)
            }
            Period.ONE_MONTH -> {
                binding.radioGroup.check(R.id.radio_five)
            }
            Period.ONE_HOUR -> {
                binding.radioGroup.check(R.id.radio_one)
            }

            Period.SIX_HOURS -> {
                binding.radioGroup.check(R.id.radio_two)
            }
            else -> Unit
        }
    }

    /**
     * Stops both shimmer animations before hiding them, then shows the header group again; called
     * at the start of every data state.
     */
    fun resetShimmers() {
        binding.viewPriceInfoShimmer.stopShimmer()
        binding.viewGraphicShimmerLoader.stopShimmer()
        binding.viewPriceInfoShimmer.hide()
        binding.viewGraphicShimmerLoader.hide()
        binding.groupGraphicHeader.show()
    }
}
