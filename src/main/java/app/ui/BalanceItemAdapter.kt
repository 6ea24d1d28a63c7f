/*
 * Renders an asset screen as a RecyclerView list whose rows are AssetDaoImpl items, each item's
 * kind.viewType choosing one of seven holder types. Holders that react to taps get the
 * AssetFragment and hand taps straight to its methods, such as logout, period changes, withdraw or
 * exchange. The chart holder switches one layout between loading shimmer, result, error and a
 * drawn MPAndroidChart line, and rebuilds its chart listeners on every bind so they capture the
 * current item. Holders may keep per-view state, such as running alpha animators or a started
 * shimmer, and the adapter's recycle hook lets them stop it before the view is reused.
 */
package app.ui

import io.noone.androidwallet.R
import android.animation.AnimatorSet
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.alerts2.Period
import app.asset2.AssetFragment
import app.media.DimensionUtils
import app.media.animateAlpha
import app.media.hide as gone
import app.media.inflater
import app.media.invisible
import app.common.loadImage
import app.media.resolveThemeAttr
import app.ext.setBackgroundTintAttr as setBackgroundTintFromAttr
import app.common.setCompoundTintFromAttr
import app.media.setTextColorFromAttr
import app.common.showImage
import app.media.updateMargins
import app.media.updatePadding
import app.media.show as visible
import app.media.setVisibleIf as visibleIf
import app.bundle.formatSigned
import app.shimmer.CollectionUtils
import app.shimmer.ShimmerConfigurator
import app.trading.AvailabilityState
import io.noone.androidwallet.databinding.AssetBalanceCardItemBinding as BalanceCardBinding
import io.noone.androidwallet.databinding.AssetButtonItemBinding as ConstraintOnlyBinding
import io.noone.androidwallet.databinding.AssetDetailsItemBinding as DetailsBinding
import io.noone.androidwallet.databinding.AssetLinkItemBinding as IconLabelBinding
import io.noone.androidwallet.databinding.AssetChartItemBinding as RadioChartDashboardBinding
import io.noone.androidwallet.databinding.AssetSwitchItemBinding as SwitchBinding
import app.ui.tabs.ChartMarkerView
import com.google.android.material.materialswitch.MaterialSwitch
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.random.Random

/**
 * ListAdapter compares submitted lists with ItemDiffCallback, so rows rebind only where that
 * callback reports a change. The fragment is passed to every holder except the details and empty
 * ones, which take no taps.
 */
class BalanceItemAdapter(private val listener: AssetFragment) : ListAdapter<AssetDaoImpl, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    /**
     * The number returned here has to be one of those handled in onCreateViewHolder; any other
     * value makes onCreateViewHolder throw IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).kind.viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder made by onCreateViewHolder extends BaseViewHolder.
        val holder = holder as BaseViewHolder
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * RecyclerView calls this before a view goes back to the pool, which gives a holder the chance
     * to stop work it started in bind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).recycle()
    }

    /**
     * View type numbers map to layouts: 0 balance card, 1 button, 2 chart, 3 details, 4 link row,
     * 5 switch, -1 empty. The order of the branches does not matter, since each number appears
     * once.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            BalanceCardViewHolder(BalanceCardBinding.inflate(parent.inflater, parent, false), listener)
        }
        1 -> {
            ButtonViewHolder(ConstraintOnlyBinding.inflate(parent.inflater, parent, false), listener)
        }
        4 -> {
            InfoViewHolder(IconLabelBinding.inflate(parent.inflater, parent, false), listener)
        }
        2 -> {
            ChartViewHolder(RadioChartDashboardBinding.inflate(parent.inflater, parent, false), listener)
        }
        5 -> {
            SwitchViewHolder(SwitchBinding.inflate(parent.inflater, parent, false), listener)
        }
        3 -> {
            DetailsViewHolder(DetailsBinding.inflate(parent.inflater, parent, false))
        }
        -1 -> {
            EmptyViewHolder(parent.inflater.inflate(R.layout.view_empty, parent, false))
        }
        else -> throw IllegalStateException()
    }

    /**
     * Every holder binds from the full AssetDaoImpl and casts it to the subtype it expects, so a
     * row whose kind and subtype disagree fails at bind time.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: AssetDaoImpl)
        /**
         * Empty by default; only BalanceCardViewHolder overrides it.
         */
        open fun recycle() {}
    }

    class BalanceCardViewHolder(private val binding: BalanceCardBinding, private val listener: AssetFragment) : BaseViewHolder(binding.root) {
        /** The screen the row sits on, under the name the card's tap reads it by (TrackingClickListener kind 0). */
        @JvmField val host: AssetFragment = listener
        /**
         * The last started hide and show animators are kept so a later bind or recycle can cancel
         * them before the tooltip is animated again.
         */
        private var hideAnimator: AnimatorSet? = null
        private var showAnimator: AnimatorSet? = null
        /**
         * Resolved on first use and then reused for the holder's lifetime, because the dimension
         * does not change while the view exists.
         */
        private val spacingLazy: Lazy<Int> = lazy {
            binding.root.resources.getDimensionPixelSize(R.dimen.balance_card_amount_spacing)
        }

        override fun bind(item: AssetDaoImpl) {
            // A Kotlin as cast, so an item of another subtype throws ClassCastException here.
            item as AssetDaoImpl.BalanceCardItem

            // With an action, the card shows the tooltip and a question-mark icon that opens the
            // liquidity modal, and it hides the start icon; without one, it shows the asset icon
            // and an optional start image.
            if (item.showAction) {
                if (item.animate) {
                    // Both animators are cancelled first so that a fading-out and a fading-in
                    // animation never run on the tooltip at the same time.
                    hideAnimator?.cancel()
                    showAnimator?.cancel()
                    binding.tooltip.visible()
                    // The tooltip is made visible before fading to full alpha; otherwise a tooltip
                    // left gone by an earlier hide would animate unseen.
                    showAnimator = binding.tooltip.animateAlpha(1f).apply { start() }
                } else {
                    hideAnimator?.cancel()
                    showAnimator?.cancel()
                    // The hide fades alpha to 0 and only then sets the tooltip gone, so it stays
                    // in layout while the fade plays.
                    hideAnimator = binding.tooltip.animateAlpha(0f, endAction = { binding.tooltip.gone() }).apply { start() }
                }

                binding.actionIcon.setImageResource(R.drawable.icon_question)
                binding.actionIcon.setOnClickListener {
                    listener.showWeb3LiquidityInfoModal()
                }

                binding.iconStart.gone()
            } else {
                // The tooltip is dropped at once, without animation, when the item has no action.
                binding.tooltip.gone()
                loadImage(28, binding.actionIcon, null, item.lightUrl, item.darkUrl, false)
                // The click listener is cleared because a recycled holder could still carry the
                // question-icon listener from an earlier bind.
                binding.actionIcon.setOnClickListener(null)

                val image = item.image
                if (image != null) {
                    binding.iconStart.visible()
                    // The start image gets 1 dp in pixels and the theme's divider color as extra
                    // arguments.
                    binding.iconStart.showImage(
                        image,
                        DimensionUtils.dpToPx(1),
                        binding.root.context.resolveThemeAttr(R.attr.colorDivider)
                    )
                } else {
                    binding.iconStart.gone()
                }
            }

            binding.titleText.setText(item.title)
            binding.valueText.text = item.value

            // With info, the value is shown and the end icon stays invisible, so it keeps its
            // space. Without info, the value is invisible and the title is only held in place. For
            // example, a null title with info leaves the spacer and title gone; a non-null title
            // with info makes the spacer invisible and the title visible.
            if (item.hasInfo) {
                binding.iconEnd.invisible()
                binding.spacer.visibility = if (item.title != null) View.INVISIBLE else View.GONE
                binding.titleText.visibleIf(item.title != null)
                binding.valueText.visible()
            } else {
                binding.iconEnd.visible()
                binding.spacer.visibleIf(item.title != null)
                binding.titleText.visibility = if (item.title != null) View.INVISIBLE else View.GONE
                binding.valueText.invisible()
            }

            // Bottom padding goes on the value only when there is no title, so a card with a title
            // gets 0 and a titleless card gets the spacing dimension.
            binding.valueText.updatePadding(bottom = if (item.title != null) 0 else spacingLazy.value)

            binding.contentLayout.apply {
                val subtitle = item.subtitle
                if (subtitle != null) {
                    // The format string is filled with the short name and then the network name,
                    // and the whole result becomes the subtitle text.
                    val string = binding.root.context.getString(R.string.balance_card_subtitle_format)
                    val text = String.format(
                        string,
                        subtitle.shortName,
                        subtitle.networkName
                    )

                    val subtitleText = binding.subtitle
                    val contentText = SpannableString(text)
                    // Each name is made bold at its first occurrence in the formatted text, found
                    // with indexOf.
                    val shortNameStart = text.indexOf(subtitle.shortName)
                    val networkNameStart = text.indexOf(subtitle.networkName)
                    contentText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        shortNameStart,
                        shortNameStart + subtitle.shortName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    contentText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        networkNameStart,
                        networkNameStart + subtitle.networkName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    subtitleText.text = contentText

                    // Inside apply, visible() and gone() act on contentLayout, so the whole
                    // subtitle block is shown or hidden with the subtitle.
                    visible()
                } else {
                    gone()
                }
            }
        }

        /**
         * Cancelling and dropping both animators stops an animation started for the old item from
         * changing the tooltip after the view is rebound.
         */
        override fun recycle() {
            hideAnimator?.cancel()
            showAnimator?.cancel()
            hideAnimator = null
            showAnimator = null
        }
    }

    /**
     * A row with a switch; both a tap on the row and a change of the switch are reported to the
     * fragment's toggleBackupState.
     */
    class SwitchViewHolder(
        private val binding: SwitchBinding,
        private val listener: AssetFragment
    ) : BaseViewHolder(binding.root) {
        override fun bind(item: AssetDaoImpl) {
            item as AssetDaoImpl.SwitchItem

            // The old listener is removed before setting the checked state from the item, so
            // restoring state while binding does not look like a user toggle.
            binding.switchView.setOnCheckedChangeListener(null)
            binding.switchView.isChecked = item.checked

            // A tap on the row calls the no-argument toggleBackupState, while a change of the
            // switch itself passes the switch view.
            binding.root.setOnClickListener {
                listener.toggleBackupState()
            }
            binding.switchView.setOnCheckedChangeListener { buttonView, _ ->
                listener.toggleBackupState(buttonView as MaterialSwitch)
            }
        }
    }

    /**
     * A plain row whose only behavior is calling logout on the fragment.
     */
    class ButtonViewHolder(
        private val binding: ConstraintOnlyBinding,
        private val listener: AssetFragment
    ) : BaseViewHolder(binding.root) {
        override fun bind(item: AssetDaoImpl) {
            item as AssetDaoImpl.ButtonItem

            // The item's contents are not read beyond the cast; every tap on the row calls logout.
            binding.root.setOnClickListener {
                listener.logout()
            }
        }
    }

    class InfoViewHolder(private val binding: IconLabelBinding, private val listener: AssetFragment) : BaseViewHolder(binding.root) {
        /** The screen the row sits on, under the name the row's tap reads it by (AnalyticsClickListener kind 0). */
        @JvmField val host: AssetFragment = listener
        override fun bind(item: AssetDaoImpl) {
            item as AssetDaoImpl.LinkItem

            // Either the label with the item's text or the icon is shown. The other one is made
            // invisible, not gone, so the row keeps the same size in both cases.
            if (item.showText) {
                binding.label.setText(item.text)
                binding.label.visible()
                binding.icon.invisible()
            } else {
                binding.label.invisible()
                binding.icon.visible()
            }

            // Every tap, whatever is shown, opens the app version modal.
            binding.root.setOnClickListener {
                listener.showAppVersionModal()
            }
        }
    }

    /**
     * One layout serves LoadingItem, ResultItem, ErrorItem and ChartItem, and each bind sets every
     * view the state needs, because a recycled holder may come from any of these states.
     */
    class ChartViewHolder(@JvmField val binding: RadioChartDashboardBinding, @JvmField val listener: AssetFragment) : BaseViewHolder(binding.root) {
        /**
         * The four dimensions are resolved lazily once per holder: the first is the subtitle's
         * left padding, the other three are the button row's side margins for the default,
         * three-button and two-button cases.
         */
        private val titlePaddingLazy: Lazy<Int> = lazy {
            binding.root.resources.getDimensionPixelSize(R.dimen.dashboard_card_content_title_padding)
        }
        private val marginDefaultLazy: Lazy<Int> = lazy {
            binding.root.resources.getDimensionPixelSize(R.dimen.dashboard_card_content_buttons_margin)
        }
        private val marginForThreeLazy: Lazy<Int> = lazy {
            binding.root.resources.getDimensionPixelSize(R.dimen.dashboard_card_content_buttons_margin_for_three)
        }
        private val marginForTwoLazy: Lazy<Int> = lazy {
            binding.root.resources.getDimensionPixelSize(R.dimen.dashboard_card_content_buttons_margin_for_two)
        }

        override fun bind(item: AssetDaoImpl) {
            // Both shimmer placeholders are styled on every bind, with sizes taken from the
            // measured width and height of iconTwo and footerLayout at that moment.
            ShimmerConfigurator.applyShimmerStyle(
                binding.loadingOne,
                binding.root.context,
                binding.iconTwo.measuredWidth,
                binding.iconTwo.measuredHeight
            )
            ShimmerConfigurator.applyShimmerStyle(
                binding.loadingTwo,
                binding.root.context,
                binding.footerLayout.measuredWidth,
                binding.footerLayout.measuredHeight
            )

            // The details tap is set for every state, but the details view is shown only in the
            // result state.
            binding.detailsView.root.setOnClickListener {
                listener.showAssetDetails()
            }

            when (item) {
                is AssetDaoImpl.LoadingItem -> {
                    val loading = item
                    // In loading, the placeholders replace the content: details gone, group and
                    // chart invisible, value text gone.
                    binding.loadingTwo.visible()
                    binding.loadingOne.visible()
                    binding.detailsView.root.gone()
                    binding.group.invisible()
                    binding.chart.invisible()
                    binding.valueText.gone()
                    // Each placeholder starts after its own random delay
                    binding.root.postDelayed({
                        binding.loadingTwo.startShimmer()
                    }, Random.nextLong(0L, 1000L))
                    binding.root.postDelayed({
                        binding.loadingOne.startShimmer()
                    }, Random.nextLong(0L, 1000L))
                    // The period selection and the action buttons are updated while loading too,
                    // so they stay usable before data arrives.
                    selectPeriod(loading.period)
                    updateButtons(loading.showPeriods, loading.availability)
                }
                is AssetDaoImpl.ResultItem,
                is AssetDaoImpl.ErrorItem -> {
                    // Result and error share this part: the shimmers stop and the placeholders go,
                    // and then each state sets its own views.
                    binding.loadingTwo.stopShimmer()
                    binding.loadingOne.stopShimmer()
                    binding.loadingTwo.gone()
                    binding.loadingOne.gone()
                    binding.group.visible()

                    if (item is AssetDaoImpl.ResultItem) {
                        val details = item
                        // The subtitle holds the percent change only in the chart state, so here
                        // it is made invisible.
                        binding.subtitleText.invisible()
                        binding.titleText.text = details.title

                        // Same 28-size light and dark icon loading as the balance card; the click
                        // listener is cleared because nothing is tappable on this icon.
                        loadImage(28, binding.iconThree, null, details.lightUrl, details.darkUrl, false)
                        binding.iconThree.setOnClickListener(null)

                        val image = details.image
                        if (image != null) {
                            binding.iconOne.visible()
                            binding.iconOne.showImage(
                                image,
                                DimensionUtils.dpToPx(1),
                                binding.root.context.resolveThemeAttr(R.attr.colorDivider)
                            )
                        } else {
                            binding.iconOne.gone()
                        }

                        // A result shows the details view and hides the value text and chart. The
                        // error branch below does the reverse with details and value, which lets
                        // the value text carry the error.
                        binding.detailsView.root.visible()
                        binding.valueText.invisible()
                        binding.chart.invisible()
                        selectPeriod(details.period)
                        updateButtons(details.showPeriods, details.availability)
                    } else if (item is AssetDaoImpl.ErrorItem) {
                        val error = item
                        binding.subtitleText.invisible()
                        binding.titleText.text = error.title

                        loadImage(28, binding.iconThree, null, error.lightUrl, error.darkUrl, false)
                        binding.iconThree.setOnClickListener(null)

                        val image = error.image
                        if (image != null) {
                            binding.iconOne.visible()
                            binding.iconOne.showImage(
                                image,
                                DimensionUtils.dpToPx(1),
                                binding.root.context.resolveThemeAttr(R.attr.colorDivider)
                            )
                        } else {
                            binding.iconOne.gone()
                        }

                        binding.detailsView.root.invisible()
                        binding.valueText.visible()
                        binding.chart.invisible()
                        selectPeriod(error.period)
                        updateButtons(error.showPeriods, error.availability)
                    }
                }
                else -> {
                    // Any item that is not loading, result or error is cast to ChartItem, so
                    // another subtype throws here.
                    val chart = item as AssetDaoImpl.ChartItem
                    binding.subtitleText.visible()
                    binding.loadingTwo.stopShimmer()
                    binding.loadingOne.stopShimmer()
                    binding.detailsView.root.gone()
                    binding.loadingTwo.gone()
                    binding.loadingOne.gone()
                    binding.group.visible()
                    binding.valueText.gone()
                    binding.chart.visible()
                    selectPeriod(chart.period)

                    // The secondary color is resolved once per bind and captured by the selection
                    // listener, which uses it for the date text.
                    val secondaryColor = binding.root.context.resolveThemeAttr(android.R.attr.textColorSecondary)
                    val subtitleText = binding.subtitleText
                    val percentChange = chart.percentChange
                    // The percent change's style supplies three things: the subtitle's background
                    // tint, its text and icon tint, and its start icon. onNothingSelected repeats
                    // the same steps to restore this look.
                    setBackgroundTintFromAttr(percentChange.style.colorRes, subtitleText)
                    subtitleText.apply {
                        setTextColorFromAttr(percentChange.style.attrRes)
                        setCompoundDrawablesWithIntrinsicBounds(percentChange.style.iconRes, 0, 0, 0)
                        setCompoundTintFromAttr(percentChange.style.attrRes)
                        updatePadding(left = titlePaddingLazy.value)
                        text = percentChange.text
                    }

                    binding.titleText.text = chart.title

                    loadImage(28, binding.iconThree, null, chart.lightUrl, chart.darkUrl, false)
                    binding.iconThree.setOnClickListener(null)

                    val image = chart.image
                    if (image != null) {
                        binding.iconOne.visible()
                        binding.iconOne.showImage(
                            image,
                            DimensionUtils.dpToPx(1),
                            binding.root.context.resolveThemeAttr(R.attr.colorDivider)
                        )
                    } else {
                        binding.iconOne.gone()
                    }

                    // Every period radio reports its own view id, and the fragment turns that id
                    // into a period.
                    binding.radioOne.setOnClickListener { listener.onPeriodSelected(it.id) }
                    binding.radioThree.setOnClickListener { listener.onPeriodSelected(it.id) }
                    binding.radioTwo.setOnClickListener { listener.onPeriodSelected(it.id) }
                    binding.radioFive.setOnClickListener { listener.onPeriodSelected(it.id) }
                    binding.radioFour.setOnClickListener { listener.onPeriodSelected(it.id) }

                    // The chart is reconfigured on every bind: axes, grid, labels, legend and
                    // description are switched off, and scaling and pinch zoom are disabled,
                    // leaving a bare line.
                    val chartView = binding.chart
                    chartView.xAxis?.setDrawGridLines(false)
                    chartView.xAxis?.setDrawAxisLine(false)
                    chartView.xAxis?.setDrawLabels(false)
                    chartView.axisRight?.xOffset = 10f
                    chartView.axisLeft?.setEnabled(false)
                    chartView.axisRight?.setEnabled(false)
                    chartView.description?.isEnabled = false
                    chartView.legend?.isEnabled = false
                    chartView.setScaleYEnabled(false)
                    chartView.setScaleXEnabled(false)
                    chartView.setPinchZoom(false)
                    // With an empty no-data text, a chart without entries draws nothing rather
                    // than a message.
                    chartView.setNoDataText("")
                    chartView.setOnChartGestureListener(object : OnChartGestureListener {
                        // The highlight is removed when a touch gesture ends, so the marker shows
                        // only while the user is touching the chart.
                        override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
                            chartView.highlightValue(null)
                        }
                    })
                    chartView.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                        override fun onValueSelected(entry: Entry, highlight: Highlight) {
                            // Entry x is read as seconds and multiplied by 1000 to get the
                            // milliseconds SimpleDateFormat expects. The date uses English month
                            // names whatever the device locale.
                            val dateText = SimpleDateFormat("dd MMMM, HH:mm", Locale.ENGLISH).format(entry.x.toLong() * 1000L)
                            // The float goes through its string form to make the BigDecimal, so
                            // 0.1f becomes exactly 0.1 rather than the longer binary expansion a
                            // double conversion would give.
                            val chartValue = formatSigned(BigDecimal(entry.y.toString()), false, 7)

                            // While a point is selected, the subtitle loses its change styling and
                            // shows the date in the secondary color on a divider tint with no icon
                            // or padding.
                            binding.subtitleText.setTextColor(secondaryColor)
                            setBackgroundTintFromAttr(R.attr.colorDivider, binding.subtitleText)
                            binding.subtitleText.apply {
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                updatePadding(left = 0)
                                setText(dateText)
                            }

                            val content = chartView.context.getString(R.string.balance_chart_details_second_selected_format)
                            val chartChange = formatSigned(BigDecimal(entry.y.toString()), false, 7)
                            // The title becomes the item's value label combined with the selected
                            // point's formatted value.
                            binding.titleText.text = String.format(
                                content,
                                chart.valueLabel,
                                chartChange
                            )

                            // Selecting a point reports true to the fragment's setLoading, and
                            // clearing the selection reports false.
                            listener.setLoading(true)
                        }

                        // The restore uses the ChartItem captured by this bind, so it shows that
                        // item's percent change and title.
                        override fun onNothingSelected() {
                            val percentChange = chart.percentChange
                            setBackgroundTintFromAttr(percentChange.style.colorRes, binding.subtitleText)
                            binding.subtitleText.apply {
                                setTextColorFromAttr(percentChange.style.attrRes)
                                setCompoundDrawablesWithIntrinsicBounds(percentChange.style.iconRes, 0, 0, 0)
                                setCompoundTintFromAttr(percentChange.style.attrRes)
                                updatePadding(left = titlePaddingLazy.value)
                                text = percentChange.text
                            }

                            binding.titleText.text = chart.title

                            listener.setLoading(false)
                        }
                    })
                    chartView.axisRight?.setDrawLabels(false)
                    chartView.axisRight?.setDrawGridLines(false)
                    chartView.axisLeft?.spaceTop = 10f
                    chartView.invalidate()

                    val prices = chart.history.prices
                    // An empty price list gives zero for both ends, which picks the positive
                    // color.
                    val firstPrice = prices.firstOrNull()?.fiatPrice ?: BigDecimal.ZERO
                    val lastPrice = prices.lastOrNull()?.fiatPrice ?: BigDecimal.ZERO
                    // Falling prices take the negative color, otherwise the positive one
                    val trendColor = if (firstPrice > lastPrice) {
                        binding.root.context.resolveThemeAttr(R.attr.colorNegative)
                    } else {
                        binding.root.context.resolveThemeAttr(R.attr.colorPositive)
                    }
                    val markerContext = binding.root.context
                    val dividerColor = binding.root.context.resolveThemeAttr(R.attr.colorDivider)
                    // The marker gets the chart, the trend color and the divider color, so it
                    // matches the line drawn below.
                    chartView.marker = ChartMarkerView(markerContext, chartView, trendColor, dividerColor) {
                                it
                            }

                    // Each price becomes one point, with its timestamp as x and its fiat price
                    // converted to Float as y.
                    val entries = prices.map { Entry(it.timestamp, it.fiatPrice.toFloat()) }
                    // The data set draws only a plain linear line in the trend color: no icons,
                    // circles, values or fill. A selection shows only a vertical highlight line,
                    // also in the trend color.
                    val dataSet = LineDataSet(entries, "")
                    dataSet.setDrawIcons(false)
                    dataSet.setDrawCircles(false)
                    dataSet.setDrawValues(false)
                    dataSet.setDrawFilled(false)
                    dataSet.setDrawHorizontalHighlightIndicator(false)
                    dataSet.setDrawVerticalHighlightIndicator(true)
                    dataSet.setColor(trendColor)
                    dataSet.highLightColor = trendColor
                    dataSet.setDrawCircleHole(false)
                    dataSet.setFormLineWidth(3f)
                    dataSet.setFormSize(15f)
                    dataSet.valueTextSize = 10f
                    dataSet.setHighlightLineWidth(1.5f)
                    dataSet.setValueTextColor(-1)
                    dataSet.mode = LineDataSet.Mode.LINEAR
                    val dataSets = ArrayList<ILineDataSet>()
                    dataSets.add(dataSet)
                    // Setting new data replaces the previous item's line, and invalidate redraws
                    // the chart with it.
                    chartView.data = LineData(dataSets)
                    chartView.invalidate()

                    // The buttons are updated last in this state, after the chart has been built.
                    updateButtons(chart.showPeriods, chart.availability)
                }
            }
        }

        /**
         * Maps the period's ordinal to one radio button: 0 to radioFour, 1 to radioFive, 3 to
         * radioTwo, 4 to radioThree, 5 to radioOne. Any other ordinal, such as 2, leaves the
         * group's current check as it is.
         */
        private fun selectPeriod(period: Period) {
            when (period.ordinal) {
                0 -> binding.radioGroup.check(R.id.radioFour)
                1 -> binding.radioGroup.check(R.id.radioFive)
                3 -> binding.radioGroup.check(R.id.radioTwo)
                4 -> binding.radioGroup.check(R.id.radioThree)
                5 -> binding.radioGroup.check(R.id.radioOne)
            }
        }

        /**
         * Shows or hides each of the four actions and sets or clears its click listener. It then
         * sets the row's side margins from how many are visible, and hides the row when none are.
         */
        private fun updateButtons(showSources: Boolean, availability: AvailabilityState) {
            var buttonCount = 0

            if (showSources) {
                binding.actionThree.visible()
                binding.actionThree.setOnClickListener {
                    listener.showAssetSources()
                }
                // buttonCount goes up once for each action made visible, so it ends up matching
                // the size of the filtered list below.
                buttonCount++
            } else {
                binding.actionThree.gone()
                binding.actionThree.setOnClickListener(null)
            }

            if (availability.enabledOne) {
                binding.actionFour.visible()
                binding.actionFour.setOnClickListener {
                    listener.showWithdrawAsset()
                }
                buttonCount++
            } else {
                binding.actionFour.gone()
                binding.actionFour.setOnClickListener(null)
            }

            // The purchase action needs both enabledTwo and enabledOne; with enabledTwo true and
            // enabledOne false it stays gone.
            if (availability.enabledTwo && availability.enabledOne) {
                binding.actionTwo.visible()
                binding.actionTwo.setOnClickListener {
                    listener.showPurchaseDialog()
                }
                buttonCount++
            } else {
                binding.actionTwo.gone()
                binding.actionTwo.setOnClickListener(null)
            }

            if (availability.enabledThree) {
                binding.actionOne.visible()
                binding.actionOne.setOnClickListener {
                    listener.showExchangeDialog()
                }
                buttonCount++
            } else {
                binding.actionOne.gone()
                binding.actionOne.setOnClickListener(null)
            }

            // The visible buttons are counted again by view state to choose the margins.
            val buttons = listOf(
                binding.actionFour,
                binding.actionThree,
                binding.actionOne,
                binding.actionTwo
            ).filter { it.visibility == View.VISIBLE }

            // Two buttons get the two-button margin and three get the three-button margin. Zero,
            // one or four buttons fall to the default margin.
            when (buttons.size) {
                2 -> binding.contentLayout.updateMargins(
                    left = marginForTwoLazy.value,
                    right = marginForTwoLazy.value
                )
                3 -> binding.contentLayout.updateMargins(
                    left = marginForThreeLazy.value,
                    right = marginForThreeLazy.value
                )
                else -> binding.contentLayout.updateMargins(
                    left = marginDefaultLazy.value,
                    right = marginDefaultLazy.value
                )
            }

            // With no visible action, for example showSources false and every availability flag
            // false, the whole button row is hidden.
            binding.contentLayout.visibleIf(buttonCount > 0)
        }
    }

    /**
     * Shows an InfoItem's details; any other item, EmptyItem included, shows the loading
     * placeholder instead.
     */
    class DetailsViewHolder(private val binding: DetailsBinding) : BaseViewHolder(binding.root) {

        override fun bind(item: AssetDaoImpl) {
            when (item) {
                is AssetDaoImpl.InfoItem -> {
                    // The placeholder is hidden before the fields are filled, so the content
                    // groups show the new item.
                    setLoading(false)

                    binding.apply {
                        title.text = item.title
                        subtitle.text = item.subtitle
                        valueText.text = item.value
                        valueText.setTextColorFromAttr(item.colorAttr)
                        icon.setImageDrawable(AppCompatResources.getDrawable(root.context, item.iconRes))
                        // The icon is tinted with the same theme attribute as the value text, so
                        // both share one color.
                        icon.imageTintList = ColorStateList.valueOf(root.context.resolveThemeAttr(item.colorAttr))
                        // A blank action text, for example "" or "  ", hides the whole action
                        // group instead of showing an empty link.
                        val linkText = if (item.actionText.isBlank()) {
                            null
                        } else {
                            item.actionText
                        }
                        actionGroup.apply {
                            if (linkText != null) {
                                actionText.text = linkText
                                visible()
                            } else {
                                gone()
                            }
                        }
                        extraOne.text = item.extraOne
                        extraTwo.text = item.extraTwo
                        extraThree.text = item.extraThree
                        extraFour.text = item.extraFour
                    }
                }
                is AssetDaoImpl.EmptyItem -> setLoading(true)
                else -> setLoading(true)
            }
        }

        /**
         * true shows the placeholder and hides both content groups, and false does the reverse.
         * This method never stops the shimmer; hiding the placeholder view is what removes it from
         * sight.
         */
        private fun setLoading(isLoading: Boolean) {
            binding.loading.root.apply {
                // The placeholder's shimmer is started once, on the first loading bind.
                if (!isShimmerStarted) {
                    if (isLoading) {
                        startShimmer()
                    }
                }
            }
            // The shimmer's running state is left alone, so showing the placeholder again does not
            // restart it.
            binding.loading.root.visibleIf(isLoading)

            binding.primaryGroup.visibleIf(!isLoading)
            binding.secondaryGroup.visibleIf(!isLoading)
        }
    }

    /**
     * Backs view type -1; its layout is shown as inflated, and bind does nothing.
     */
    class EmptyViewHolder(view: View) : BaseViewHolder(view) {
        override fun bind(item: AssetDaoImpl) = Unit
    }
}
