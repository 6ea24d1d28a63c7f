/*
 * Presentation model for the onboarding screen. It turns main-button clicks into uiState and back
 * clicks into a Back event. ConfirmResultConsumer records completion and then chooses the next
 * screen.
 */
package app.wallet.onboarding

import app.base.BasePresenter
import io.reactivex.rxjava3.core.Observable
import datastore.DataStoreGateway
import app.event.DialogEvent
import app.event.UiEvent
import io.reactivex.rxjava3.functions.Consumer
import app.wallet.onboarding.WpOnboardingFragment.WpOnboardingFragmentFactory.Args
import wallet.addresses.WalletFunction

class WpOnboardingViewModel(val args: Args, val dataStoreGateway: DataStoreGateway) : BasePresenter() {
    /**
     * The click stream is passed to WalletFunction, and its result is cast to Observable.
     */
    val uiState = clicks<Unit> { WalletFunction(this@WpOnboardingViewModel, 7).invoke(this) as Observable<*> }

    /** The back button: leaves the screen. */
    val backAction = clicks<Unit> { doOnNext { uiEvents.accept(UiEvent.Back) } }

    class ConfirmResultConsumer(val vm: WpOnboardingViewModel) : Consumer<Unit> {
        /**
         * Completion is saved first; args.confirm true opens the confirm dialog, and false opens
         * the QR scan screen.
         */
        override fun accept(it: Unit) {
            vm.dataStoreGateway.markPaperWalletOnboardingComplete()
            val navigationCommand = vm.navigationCommand
            if (vm.args.confirm) {
                vm.sendCommand(navigationCommand, DialogEvent.ShowConfirmDialog)
            } else {
                vm.sendCommand(navigationCommand, DialogEvent.ShowQrScanScreen)
            }
        }
    }
}
