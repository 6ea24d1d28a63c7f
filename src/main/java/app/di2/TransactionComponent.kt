package app.di2

import app.di.wpConfirmModel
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

    /** Hands the dialog its model (WpConfirmDialogFragment.onPreCreate, before the model is read), made from the app's graph. */
    fun inject(fragment: app.elneren.confirm.WpConfirmDialogFragment) {
        fragment.wpConfirmPm = appComponent.wpConfirmModel()
    }

    /** What a confirm's component is made from: the app's graph and the wallet mapper. */
    class Dependencies(val appComponent: AppComponent, val walletMapper: WalletMapper) {
        /** A confirm opened over the app's graph (MainActivity, on DialogEvent.ShowConfirmDialog): the mapper is only kept. */
        constructor(appComponent: AppComponent) : this(appComponent, WalletMapper(0, null, null))
    }

    /** The component registered for a confirm dialog by the screen that opens it. */
    fun interface Parent {
        fun dependencies(): Dependencies
    }
}
