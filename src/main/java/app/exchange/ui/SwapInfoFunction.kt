/*
 * Runs a one-argument function reference that does one of three things, chosen by variant. Variant
 * 0 switches a NewExchangeFragment between its content and error views. Variant 1 logs a crypto
 * choice on a SendCryptoTracker, and variant 2 hands a list to an ItemsAdapter. The six-argument
 * constructor always sets variant 0. The two-argument constructor fills in the reference's owner,
 * name and signature to match the variant it is given.
 */
package app.exchange.ui

import app.adapters.ItemsAdapter
import app.analytics.SendCryptoTracker
import app.analytics.AnalyticsParams as AssetParamsAnalytics
import app.media.setVisibleIf
import app.flow.bindFlow
import app.ui.clicks.ViewClicks

class SwapInfoFunction : kotlin.jvm.internal.FunctionReferenceImpl, Function1<Any?, Any?> {

    val variant: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        variant = 0
    }

    // Variant 2 references the adapter's setItems, every other variant the crypto choice logging
    constructor(receiver: Any?, variant: Int) : super(
        1,
        receiver,
        if (variant == 2) ItemsAdapter::class.java else SendCryptoTracker::class.java,
        if (variant == 2) "setItems" else "logOnChooseCrypto",
        if (variant == 2) "setItems(Ljava/util/List;)V"
        else "logOnChooseCrypto(Lio/noone/analytics/domain/entity/AssetParamsAnalytics;)V",
        0
    ) {
        this.variant = variant
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (variant) {
        0 -> {
            // Switches between the content and the error view and binds the retry button
            val showError = p0 as Boolean
            val fragment = receiver as NewExchangeFragment
            // The content and error views always get opposite visibility, so exactly one of them
            // shows.
            fragment.binding.content.setVisibleIf(!showError)
            fragment.binding.errorView.root.setVisibleIf(showError)
            fragment.binding.errorView.tvTitle.setText(2131952892)
            // The retry button is bound to the view model's retryClicks on every call, whatever
            // the value, even when the error view is hidden.
            bindFlow(
                ViewClicks.clicks(fragment.binding.errorView.btnRetry),
                (fragment.viewModel as NewExchangeViewModel).retryClicks
            )
        }
        1 -> {
            ((receiver as SendCryptoTracker).logOnChooseCrypto(p0 as AssetParamsAnalytics))
        }
        else -> {
            (receiver as ItemsAdapter).setItems(p0 as List<Nothing>)
        }
    }
}
