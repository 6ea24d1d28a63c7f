package app.di

import app.di2.HandlerModule
import app.transaction.preview.TxDetailsFragment
import io.noone.androidwallet.App

/**
 * Builds a screen's component when App.componentManager holds none for it yet. Kind 1: the
 * transaction preview ([TxDetailsFragment]), built by [HandlerModule] for the wallet and
 * transaction ids its arguments carry (ARG_WALLET_ID, ARG_TRANSACTION_ID).
 */
internal class ComponentProviders(private val fragment: TxDetailsFragment, private val kind: Int) :
    () -> ComponentProviders.Injector {

    /** Injects the screen: the module sets its presenter. */
    class Injector(private val module: HandlerModule) {
        fun inject(fragment: TxDetailsFragment) = module.onResult(fragment)
    }

    override fun invoke(): Injector = when (kind) {
        1 -> Injector(
            HandlerModule(
                App.appComponent,
                fragment.requireArguments().getString(ARG_WALLET_ID),
                fragment.requireArguments().getString(ARG_TRANSACTION_ID),
            )
        )
        else -> throw IllegalArgumentException("no component of kind $kind")
    }

    companion object {
        const val ARG_WALLET_ID = "tx_preview_wallet_id"
        const val ARG_TRANSACTION_ID = "tx_preview_transaction_id"
    }
}
