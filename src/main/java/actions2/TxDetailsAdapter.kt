/*
 * Turns transaction-detail items into row views for a RecyclerView: onCreateViewHolder maps each
 * integer view type to a holder built on its inflated binding, and each holder's bind checks or
 * casts the item and fills its views. Most row kinds have a loading kind, in which the content is
 * hidden, a shimmer is styled and shown, and the shimmer's start is posted after a random delay; a
 * Ready item hides the shimmer and shows the content again. Holders that keep that Runnable in a
 * field cancel it in clear. Taps, link presses and retry go out through the one TxDetailsListener
 * given to the adapter.
 */
package actions2

import app.futured.donut.DonutSection
import android.view.ViewGroup
import databinding.ViewTxDetailsExchangeStepBinding
import databinding.ViewTxDetailsRecyclerActionItemBinding
import databinding.ViewTxDetailsRecyclerAlertItemBinding
import databinding.ViewTxDetailsRecyclerBalanceChangeItemBinding
import databinding.ViewTxDetailsRecyclerDateItemBinding
import databinding.ViewTxDetailsRecyclerExchangeItemBinding
import databinding.ViewTxDetailsRecyclerStatusItemBinding
import databinding.ViewTxDetailsRecyclerTxDataMiddleItemBinding
import txdetails.TxDetailsState
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.list.LoadingStateAdapter
import app.alerts.model.TransactionViewModel
import app.media.setBackgroundForOrientation as applyOrientation
import app.media.resolveThemeAttr as colorFromAttr
import app.media.hide as gone
import app.media.invisible
import app.media.setTextColorFromAttr as setTextColorAttr
import app.media.show as visible
import kotlin.random.Random
import com.google.android.material.progressindicator.LinearProgressIndicator
import io.noone.androidwallet.databinding.ProgressContentBinding

/**
 * The listener passed here is the same instance handed to every holder that reports clicks and
 * used by the retry hook below.
 */
class TxDetailsAdapter(private val listener: TxDetailsListener) : LoadingStateAdapter() {

    /**
     * Picks a holder by viewType: 0 balance change, 1 date, 2 status, 3 data row, 4 exchange, 6
     * alert, 7 action, 8 exchange step. Any other value, 5 included, is left to
     * LoadingStateAdapter, so types added there must not reuse these numbers.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return (when (viewType) {
            8 -> ExchangeStepViewHolder(viewBindingBuilder(parent, ViewTxDetailsExchangeStepBinding::inflate), listener)
            7 -> ActionItemViewHolder(viewBindingBuilder(parent, ViewTxDetailsRecyclerActionItemBinding::inflate), listener)
            3 -> TxDataMiddleViewHolder(viewBindingBuilder(parent, ViewTxDetailsRecyclerTxDataMiddleItemBinding::inflate), listener)
            0 -> BalanceChangeViewHolder(viewBindingBuilder(parent, ViewTxDetailsRecyclerBalanceChangeItemBinding::inflate))
            1 -> DateViewHolder(viewBindingBuilder(parent, ViewTxDetailsRecyclerDateItemBinding::inflate))
            6 -> AlertViewHolder(viewBindingBuilder(parent, ViewTxDetailsRecyclerAlertItemBinding::inflate))
            2 -> StatusViewHolder(viewBindingBuilder(parent, ViewTxDetailsRecyclerStatusItemBinding::inflate))
            4 -> ExchangeItemViewHolder(viewBindingBuilder(parent, ViewTxDetailsRecyclerExchangeItemBinding::inflate))
            else -> super.onCreateViewHolder(parent, viewType)
        })
    }

    /**
     * The base adapter's refresh hook is turned into the listener's retry call; nothing else is
     * done here.
     */
    override fun onRefreshClickListener() {
        listener.onRetryClicked()
    }

    class ExchangeItemViewHolder(
        private val binding: ViewTxDetailsRecyclerExchangeItemBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * An item of another type returns early and leaves the previous contents in place.
         */
        override fun bind(data: LoadingItemModel) {
            if (data !is ExchangeItem) return
            binding.amountReceiveText.text = data.amountReceive
            binding.amountSendText.text = data.amountSend
            // Only the icons list is given; the second argument is always null here.
            binding.icons.setImages(data.icons, null)
        }
    }

    class TxDataMiddleViewHolder(
        private val binding: ViewTxDetailsRecyclerTxDataMiddleItemBinding,
        private val listener: TxDetailsListener
    ) : BaseViewHolder(binding.root) {
        /**
         * Kept as one field so clear can remove exactly this Runnable from the root's queue; a new
         * lambda on each bind could not be cancelled.
         */
        private val refreshRunnable = Runnable { binding.shimmer.startShimmer() }
        /**
         * Converts a dimension resource ID to whole pixels for the current resources, so the
         * values used below are pixels.
         */
        private val dimenResolver: (Int) -> Int = { binding.root.resources.getDimensionPixelSize(it) }

        override fun bind(data: LoadingItemModel) {
            if (data !is TxDataItem) return
            val icon = data.icon
            // offsets are picked by the ordinal of the item's position
            val (leftDp, rightDp) = when (icon.ordinal) {
                0 -> dimenResolver(2131165215) to 0
                2 -> 0 to dimenResolver(2131165215)
                3 -> dimenResolver(2131165215) to dimenResolver(2131165215)
                else -> 0 to 0
            }
            // Unlike the pair above, the fallback here is never zero: ordinal 1 gets the first
            // dimension for both values, while ordinal 3 gets the second for both.
            val (topDp, bottomDp) = when (icon.ordinal) {
                0 -> dimenResolver(2131165188) to dimenResolver(2131165215)
                2 -> dimenResolver(2131165215) to dimenResolver(2131165188)
                3 -> dimenResolver(2131165188) to dimenResolver(2131165188)
                else -> dimenResolver(2131165215) to dimenResolver(2131165215)
            }

            binding.root.applyOrientation(icon)
            binding.nameText.text = data.name
            // The pairs are passed straight to the root's five-argument setPadding and
            // setConstraints extensions.
            binding.root.setPadding(0, leftDp, 0, rightDp, 5)
            binding.root.setConstraints(0, topDp, bottomDp, 5)

            // Every listener and drawable is set on both branches, because a recycled row keeps
            // whatever the previous item left on it.
            when (data.kind) {
                TxDataItem.Kind.Ready -> {
                    binding.valueText.visible()
                    binding.shimmer.gone()
                    binding.valueText.text = data.value
                    binding.valueText.setTextColorAttr(android.R.attr.textColorPrimary)
                    // A highlighted value is cut to one line with a trailing drawable, and both
                    // tap and long press report the item through onDetailsClicked.
                    if (data.highlighted) {
                        binding.valueText.run {
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231064, 0)
                            maxLines = 1
                        }
                        val action = { listener.onDetailsClicked(data) }
                        binding.root.apply {
                            setOnClickListener { action() }
                            setOnLongClickListener {
                                action()
                                true
                            }
                        }
                    } else {
                        // A plain value may wrap to any number of lines; a long press passes its
                        // text to copyToClipboard and a tap does nothing.
                        binding.valueText.run {
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            maxLines = Int.MAX_VALUE
                        }
                        binding.root.setOnLongClickListener { view ->
                            view.context.copyToClipboard(data.value)
                            true
                        }
                        binding.root.setOnClickListener(null)
                    }
                }

                TxDataItem.Kind.Shimmering -> {
                    binding.valueText.gone()
                    binding.shimmer.visible()
                    // Styling reads the root's measured size, which is zero on a view that has not
                    // been measured yet.
                    binding.shimmer.applyShimmerStyle(
                        binding.root.context,
                        binding.root.measuredWidth,
                        binding.root.measuredHeight
                    )
                    // The start is delayed by 0 to 999 milliseconds, as nextLong excludes its
                    // upper bound, so shimmers in neighbouring rows do not start together.
                    binding.root.postDelayed(refreshRunnable, Random.nextLong(0L, 1000L))
                }
            }
        }

        /**
         * Removes a still-pending shimmer start, so a row reused for another item does not start a
         * shimmer after the fact.
         */
        override fun clear() {
            binding.root.removeCallbacks(refreshRunnable)
        }
    }

    class BalanceChangeViewHolder(
        private val binding: ViewTxDetailsRecyclerBalanceChangeItemBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * Held in a field for the same reason as the data row's Runnable: clear removes this exact
         * instance.
         */
        private val loadingRunnable = Runnable { binding.loadingShimmer.shimmer.startShimmer() }

        override fun bind(data: LoadingItemModel) {
            if (data !is BalanceChangeItem) return
            when (data.kind) {
                BalanceChangeItem.Kind.Ready -> {
                    binding.loadingShimmer.root.gone()
                    binding.amountRootContent.visible()
                    // Both fiat and delta texts share one colour, chosen below from the
                    // highlighted flag.
                    val tintTargets = binding.run { listOf(tvFiat, tvDelta) }
                    binding.tvDelta.text = data.change
                    binding.tvFiat.text = data.fiatChange
                    binding.tvSubtitle.text = data.subTitle
                    // The amount row is filled by the bindBalanceRow helper with a fixed first
                    // argument of 20 and false as the last.
                    bindBalanceRow(20, binding.amountRow, data.count, data.primaryText, data.secondaryText, false)
                    // Example: highlighted true tints both texts with textColorSecondary, false
                    // with textColorPrimary.
                    val colorTint = if (data.highlighted) android.R.attr.textColorSecondary else android.R.attr.textColorPrimary
                    tintTargets.forEach { it.setTextColorAttr(colorTint) }
                }

                BalanceChangeItem.Kind.Loading -> {
                    // Content is made invisible rather than gone, so it keeps its space while the
                    // shimmer covers the row.
                    binding.amountRootContent.invisible()
                    val shimmerBinding = binding.loadingShimmer
                    shimmerBinding.root.visible()
                    shimmerBinding.shimmer.applyShimmerStyle(
                        shimmerBinding.root.context,
                        shimmerBinding.root.measuredWidth,
                        shimmerBinding.root.measuredHeight
                    )
                    // Posted on the root with the same 0 to 999 millisecond spread as the other
                    // rows.
                    binding.root.postDelayed(
                        loadingRunnable,
                        Random.nextLong(0L, 1000L)
                    )
                }
            }
        }

        override fun clear() {
            binding.root.removeCallbacks(loadingRunnable)
        }

    }


    class DateViewHolder(private val binding: ViewTxDetailsRecyclerDateItemBinding) : BaseViewHolder(binding.root) {

        override fun bind(data: LoadingItemModel) {
            if (data !is DateItem) return
            // The Ready branch sets the text before showing it, so the old date is never shown for
            // a frame.
            when (data.kind) {
                DateItem.Kind.Ready -> {
                    binding.tvDate.text = data.date
                    binding.tvDate.visible()
                    binding.shimmer.gone()
                }

                DateItem.Kind.Loading -> {
                    // The started shimmer is posted as a new lambda each time and this holder has
                    // no clear, so it cannot be cancelled on recycling.
                    binding.shimmer.applyShimmerStyle(
                        binding.root.context,
                        binding.root.measuredWidth,
                        binding.root.measuredHeight
                    )
                    binding.root.postDelayed({ binding.shimmer.startShimmer() }, Random.nextLong(0L, 1000L))
                    binding.tvDate.gone()
                    binding.shimmer.visible()
                }
            }
        }
    }

    class ExchangeStepViewHolder(
        val binding: ViewTxDetailsExchangeStepBinding,
        private val listener: TxDetailsListener
    ) : BaseViewHolder(binding.root) {
        private val dimenResolver: (Int) -> Int = { binding.root.resources.getDimensionPixelSize(it) }

        override fun bind(data: LoadingItemModel) {
            // A cast, not a check: any other item type throws ClassCastException here instead of
            // being skipped.
            data as ExchangeStepItem
            val icon = data.icon
            // offsets are picked by the ordinal of the item's position
            val (leftDp, rightDp) = when (icon.ordinal) {
                0 -> dimenResolver(2131165208) to 0
                2 -> 0 to dimenResolver(2131165208)
                3 -> dimenResolver(2131165208) to dimenResolver(2131165208)
                else -> 0 to 0
            }

            // Ordinals 0, 2 and 3 mirror the pair above with a second dimension, so the first and
            // last steps get space on one side only.
            val (maxDp, minDp) = when (icon.ordinal) {
                0 -> dimenResolver(2131165184) to 0
                2 -> 0 to dimenResolver(2131165184)
                3 -> dimenResolver(2131165184) to dimenResolver(2131165184)
                else -> 0 to 0
            }

            binding.root.applyOrientation(icon)
            binding.root.setPadding(0, leftDp, 0, rightDp, 5)
            binding.root.setConstraints(0, maxDp, minDp, 5)
            binding.titleText.text = data.title
            // The title colour attribute comes from stepCount, which also colours the icon; the
            // badge below is coloured from stepIndex.
            binding.titleText.setTextColorAttr(data.stepCount)
            setIconColor(data.stepCount, binding.icon)
            // A null subtitle or detail hides its view, so a recycled step never shows text left
            // from another item.
            val isSubtitlePresent = data.subtitle != null
            if (isSubtitlePresent) {
                binding.subtitleText.visible()
                binding.subtitleText.text = data.subtitle
            } else {
                binding.subtitleText.gone()
            }
            binding.subtitleText.setTextColorAttr(data.textColor)
            val isDetailTextPresent = data.detail != null
            if (isDetailTextPresent) {
                binding.detailText.visible()
                binding.detailText.text = data.detail
            } else {
                binding.detailText.gone()
                binding.detailText.setOnClickListener(null)
            }

            // With a badge, tapping the detail text reports that badge through onLinkClicked;
            // without one the click listener is cleared.
            data.badge?.let { btnText ->
                binding.detailText.setOnClickListener { listener.onLinkClicked(btnText) }
            } ?: binding.detailText.setOnClickListener(null)

            setIconColor(data.stepIndex, binding.stepBadge)
            // The icon shows only on highlighted steps.
            if (data.highlighted) {
                binding.icon.visible()
            } else {
                binding.icon.gone()
            }
        }
    }

    class StatusViewHolder(
        private val binding: ViewTxDetailsRecyclerStatusItemBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * Held as one instance so clear can cancel the posted shimmer start.
         */
        private val loadingRunnable = Runnable { binding.shimmer.startShimmer() }

        override fun bind(data: LoadingItemModel) {
            if (data !is StatusItem) return
            when (data.kind) {
                // Title, amount, icon and donut are set invisible rather than gone, so the row
                // keeps its Ready height under the shimmer.
                StatusItem.Kind.Loading -> {
                    binding.shimmer.visible()
                    binding.titleText.invisible()
                    binding.amountText.invisible()
                    binding.icon.invisible()
                    binding.donut.invisible()
                    binding.shimmer.applyShimmerStyle(
                        binding.root.context,
                        binding.root.measuredWidth,
                        binding.root.measuredHeight
                    )
                    binding.root.postDelayed(loadingRunnable, Random.nextLong(0L, 1000L))
                }

                StatusItem.Kind.Ready -> {
                    binding.shimmer.gone()
                    binding.titleText.visible()
                    binding.icon.visible()
                    // A Ready status item must carry a status; a null throws NullPointerException
                    // here.
                    val status = data.status!!
                    binding.titleText.text = status.text
                    // Confirmation statuses show text and a donut in place of the icon; any other
                    // status shows its style drawable.
                    val isConfirmation = status is TransactionViewModel.TransactionStatus.ConfirmationStatus
                    if (isConfirmation) {
                        binding.icon.gone()
                        val confirmationStatus = status as TransactionViewModel.TransactionStatus.ConfirmationStatus
                        binding.amountText.text = confirmationStatus.confirmationText
                        // Example: progress 0 submits an empty list and clears the donut, while a
                        // positive value becomes one section coloured with textColorPrimary.
                        if (confirmationStatus.progress > 0) {
                            val section = DonutSection("confirmations",
                                binding.root.context.colorFromAttr(android.R.attr.textColorPrimary),
                                confirmationStatus.progress
                            )
                            binding.donut.submitData(section.wrapSingleton())
                        } else {
                            binding.donut.submitData(listOf())
                        }
                        binding.amountText.visible()
                        binding.donut.visible()
                    } else {
                        binding.amountText.gone()
                        binding.donut.gone()
                        binding.icon.visible()
                        binding.icon.setImageResource(status.style)
                    }
                }
            }
        }

        /**
         * Cancels the pending shimmer start when the holder is cleared.
         */
        override fun clear() {
            binding.root.removeCallbacks(loadingRunnable)
        }
    }

    class ActionItemViewHolder(
        val binding: ViewTxDetailsRecyclerActionItemBinding,
        private val listener: TxDetailsListener
    ) : BaseViewHolder(binding.root) {
        private val dimenResolver: (Int) -> Int = { binding.root.resources.getDimensionPixelSize(it) }

        override fun bind(data: LoadingItemModel) {
            // Cast like the step row, so a wrong item type throws rather than returns.
            data as TitleItem
            val icon = data.icon
            // offsets are picked by the ordinal of the item's position
            val (leftDp, rightDp) = when (icon.ordinal) {
                // Leading and trailing values follow the same ordinal rule as the other rows, with
                // this row's dimension resource.
                0 -> dimenResolver(2131165196) to 0
                2 -> 0 to dimenResolver(2131165196)
                3 -> dimenResolver(2131165196) to dimenResolver(2131165196)
                else -> 0 to 0
            }
            binding.title.text = data.title
            binding.root.setPadding(0, leftDp, 0, rightDp, 5)
            binding.root.applyOrientation(icon)
            // Every bind replaces the click listener, so it always reports the current item.
            binding.root.setOnClickListener { listener.onDetailsClicked(data) }
        }
    }

    class AlertViewHolder(private val binding: ViewTxDetailsRecyclerAlertItemBinding) :
        BaseViewHolder(binding.root) {

        /**
         * Shows only the message; the item's other fields are not read.
         */
        override fun bind(data: LoadingItemModel) {
            if (data !is AlertItem) return
            binding.title.text = data.message
        }
    }

    /**
     * Callbacks through which the holders and the retry hook report user actions.
     */
    interface TxDetailsListener {
        /**
         * Receives a step's badge when its detail text is tapped.
         */
        fun onLinkClicked(state: TxDetailsState)

        /**
         * Called from onRefreshClickListener.
         */
        fun onRetryClicked()

        fun onCopyRequested(text: String)

        /**
         * Called with data and title rows; for a data row only when it is highlighted.
         */
        fun onDetailsClicked(item: ClickableItem)

        /** A link row's state as a screen's command (the transaction preview screen's name for a link tap); by default nothing. */
        fun onCommand(action: TxDetailsState) {}
    }

    /** A row that shows progress while its event loads; app.adapters.UiActionRunnable kind 5 hides the indicator once it has. */
    class EventHolder(val binding: ProgressContentBinding)
}

/** The progress row's indicator. */
val ProgressContentBinding.indicator: LinearProgressIndicator get() = progressIndicator
