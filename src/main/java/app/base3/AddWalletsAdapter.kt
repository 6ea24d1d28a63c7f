/*
 * Builds the rows of an add-wallets list: view type 0 is a wallet card with an enable switch, 1 is
 * a pulsing placeholder card, 3 is an error row with a retry link, and any other type goes to
 * LoadingStateAdapter. Each holder's bind returns early for items of another class. Switch toggles
 * go through WalletSwitchListener, which writes the new state into the bound item and emits the
 * item's asset to the fragment's presentation model. Retry taps, card taps and the base adapter's
 * refresh callback all end in listener.onRefresh().
 */
package app.base3

import android.animation.AnimatorSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import app.assets.rx.RecyclerFragment
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter
import app.media.DimensionUtils
import app.media.ViewUtils
import app.media.hide
import app.media.show
import app.misc.Amounts
import app.ticker.TickerBadges
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ViewRecyclerAddWalletsDetectedErrorBinding
import io.noone.androidwallet.databinding.ViewRecyclerAddWalletsSmallCardBinding
import io.noone.androidwallet.databinding.ViewRecyclerAddWalletsSmallCardLoaderBinding

class AddWalletsAdapter(val listener: RecyclerFragment) :
    LoadingStateAdapter() {

    /**
     * The numbers 0, 1 and 3 are claimed here; any other view type, for example 2, falls through
     * to the base adapter, so a new row type needs a number not already used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        return when (viewType) {

            0 -> {
                // viewBindingBuilder is given the companion's inflate reference, and the resulting
                // binding becomes `this` inside run for the holder's constructor.
                viewBindingBuilder(parent, SmallCardInflater).run {
                    WalletItemViewHolder(this, listener)
                }

            }

            3 -> {
                viewBindingBuilder(parent, DetectedErrorInflater).run {
                    DetectedErrorViewHolder(this, listener)
                }

            }

            1 -> {
                viewBindingBuilder(parent, SmallCardLoaderInflater).run {
                    LoaderViewHolder(this)
                }

            }

            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }

    }

    /**
     * The base adapter's refresh request reaches the fragment through the same onRefresh as the
     * retry row.
     */
    override fun onRefreshClickListener() {
       listener.onRefresh()
    }

    class WalletItemViewHolder(
        val binding: ViewRecyclerAddWalletsSmallCardBinding,
        val listener: RecyclerFragment
    ) : BaseViewHolder(
        binding.root
    ) {
        /**
         * Holders are recycled, so the old switch listener must be removed before isChecked is
         * set; otherwise that listener would fire and write this item's state into the previously
         * bound item and emit that item's asset.
         */
        override fun bind(item: LoadingItemModel) {
            // Ensure the item is of the correct type
            if (item !is WalletItem) return

            // Clear previous listener
            binding.switchEnabled.setOnCheckedChangeListener(null)

            Log.d("AddWalletsPm", "item is enabled: ${item.isEnabled}")

            // Set switch state based on item data
            binding.switchEnabled.isChecked = item.isEnabled
            with(binding) {

                // Set wallet data
                tvTitle.setTexts(
                    item.id,
                    item.title,
                    item.subtitle,
                )
                TickerBadges.bind(tvTitle.ticker, item.asset.tickerBadge)

                tvName.text = item.name

                // Attach listeners
                val walletSwitchListener =
                    WalletSwitchListener(item, this@WalletItemViewHolder) // Pass the ViewHolder

                root.setOnClickListener {
                    listener.onRefresh()
                }
                // The listener is attached only after isChecked was set above, so the state set by
                // bind itself emits nothing.
                switchEnabled.setOnCheckedChangeListener(walletSwitchListener)

                // Load logo
                ivLogo.let { imageView ->
                    val logoUrl = item.logos
                    // A row whose logos is null hides the image view, so a recycled row does not
                    // keep showing the previous wallet's logo.
                    if (logoUrl != null) {
                        imageView.show()
                        ViewUtils.loadLogo(
                            imageView,
                            logoUrl,
                            DimensionUtils.dpToPx(
                                1
                            ),
                            Amounts.themeColor(
                                root,
                                "getContext(...)",
                                2130968790
                            )

                        )
                    } else {
                        imageView.hide()
                    }

                    // Display price and percent change
                    val usdRate = item.targetPrice
                    val changePercent = item.startingPrice

                    ViewUtils.bindPriceChange(
                        28,
                        ivPriceTrend,
                        null,
                        usdRate,
                        changePercent,
                        false
                    )


                }


            }
        }
    }

    class LoaderViewHolder(
        val binding: ViewRecyclerAddWalletsSmallCardLoaderBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * Kept across binds so the next bind can cancel the running set before starting another;
         * two sets would otherwise drive the same placeholders' alpha.
         */
        var animatorSet: AnimatorSet? = null

        override fun bind(item: LoadingItemModel) {
            if (item !is WalletLoadingItem) return
            animatorSet?.cancel()


            // Each of the four placeholder views gets its own pulseAlpha animator and all four
            // play together.
            animatorSet = AnimatorSet().apply {
                playTogether(
                    *listOf(
                        binding.logoPlaceholder,
                        binding.titlePlaceholder,
                        binding.subtitlePlaceholder,
                        binding.switchPlaceholder
                    ).map { view ->
                        ViewUtils.pulseAlpha(
                            view, 0.4F, 0L, 0L, null, 2, -1, 14
                        )
                    }.toTypedArray()
                )
                // AnimatorSet.setDuration applies 700 ms to every child animator, replacing
                // whatever duration pulseAlpha set.
                duration = 700
                // The delay is taken from item.walletId in milliseconds; an item holding 300 there
                // starts pulsing 300 ms after bind.
                startDelay = item.walletId


            }.apply {
                start()
            }

        }


    }


    class DetectedErrorViewHolder(
        val binding: ViewRecyclerAddWalletsDetectedErrorBinding,
        val listener: RecyclerFragment
    ) : BaseViewHolder(binding.root) {

        /**
         * Builds the message plus a retry phrase in the theme's primary text colour.
         */
        override fun bind(item: LoadingItemModel) {
            if (item !is DetectedAssetsErrorItem) return
            with(binding) {
                val textPlaceholder =
                    root.context.getString(R.string.failed_get_notifications_error)
                val retryText =
                    root.context.getString(R.string.retry)
                val drawableColor = Amounts.themeColor(
                    root,
                    "getContext(...)",
                    android.R.attr.textColorPrimary
                )
                val fullText =
                    ViewUtils.buildClickableText(
                        textPlaceholder,
                        retryText,
                        drawableColor,
                        true
                    )

                text.apply {

                    setText(fullText)
                    // The whole text view takes the tap, not only the retry phrase, and it calls
                    // onRefresh.
                    setOnClickListener {
                        listener.onRefresh()
                    }

                }

            }
        }
    }

    companion object {

        /**
         * Bound references to the generated inflate(LayoutInflater, ViewGroup?, Boolean), typed as
         * Function3 so viewBindingBuilder can take any binding class.
         */
        val SmallCardInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ViewRecyclerAddWalletsSmallCardBinding> = ViewRecyclerAddWalletsSmallCardBinding::inflate

        val SmallCardLoaderInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ViewRecyclerAddWalletsSmallCardLoaderBinding> = ViewRecyclerAddWalletsSmallCardLoaderBinding::inflate
        val DetectedErrorInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ViewRecyclerAddWalletsDetectedErrorBinding> = ViewRecyclerAddWalletsDetectedErrorBinding::inflate
    }
}
