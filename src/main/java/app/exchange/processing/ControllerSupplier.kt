package app.exchange.processing

import app.exchange.details.ExchangeDetailsFragment
import exchange.ExchangePreviewEpoxyModel
import io.noone.exchange.ui.exchangedetails.jalveno.ExchangeDetailsJalvenoController

/**
 * Builds or runs what a screen asks for by [kind]: 3, the swap details screen's list controller (its rows with the
 * order's sub-rows, a row's question tapped going to the screen's model through ReceiverHandler; the preview header
 * the controller lists first). What runs when a row's overlay animation ends is one too (app.ui.adapters.DispatchingFunction kind 0).
 */
class ControllerSupplier(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> ExchangeDetailsJalvenoController(ExchangeDetailsFragment.ReceiverHandler(owner as ExchangeDetailsFragment))
            .apply { preview = ExchangePreviewEpoxyModel().apply { id("preview") } }
        else -> throw IllegalArgumentException("ControllerSupplier kind $kind")
    }
}
