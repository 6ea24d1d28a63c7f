package app.wallet.onboarding

import app.base.BasePresenter
import binding.BindingHelper
import binding.Presenter
import app.gateway.DataStoreGateway
import app.event.DialogEvent
import io.reactivex.rxjava3.functions.Consumer
import app.wallet.onboarding.WpOnboardingFragment.WpOnboardingFragmentFactory.Args
import wallet.addresses.WalletFunction

class WpOnboardingViewModel(val args: Args, val dataStoreGateway: DataStoreGateway) : BasePresenter() {
    val uiState = BindingHelper.action(this, WalletFunction(this, 7))

    class ConfirmResultConsumer(val vm: WpOnboardingViewModel) : Consumer<Unit> {
        override fun accept(it: Unit) {
            // Onboarding is marked passed before navigating, so the flag is set whichever screen
            // follows.
            vm.dataStoreGateway.setOnboardingPassed()
            val navigationCommand = vm.navigationCommand
            // args.confirm picks the next screen: the confirm dialog when true, the QR scan
            // otherwise.
            if (vm.args.confirm) {
                Presenter.accept(navigationCommand, DialogEvent.ShowConfirmDialogEvent)
            } else {
                Presenter.accept(navigationCommand, DialogEvent.ShowQrScanEvent)
            }
        }
    }
}
