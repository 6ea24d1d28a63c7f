package app.di2

import app.module.TransactionModule

/**
 * The paper wallet confirm's component (app.elneren.confirm.WpConfirmDialogFragment), made by app.pin.AnimatorProviderFactory
 * kind 1 from the [Dependencies] that the [Parent] registered for the dialog (App.ghEvents) hands on.
 */
class TransactionComponent(
    val appComponent: AppComponent,
    val walletMapper: WalletMapper,
    val module: TransactionModule,
) {

    /** What a confirm's component is made from: the app's graph and the wallet mapper. */
    class Dependencies(val appComponent: AppComponent, val walletMapper: WalletMapper)

    /** The component registered for a confirm dialog by the screen that opens it. */
    interface Parent {
        fun dependencies(): Dependencies
    }
}
