package app.navigation

import app.ui.walletconnect.WcRequestPm
import com.reown.walletkit.client.Wallet

/** The answer could not be sent to the dapp ([step]: its maker's number): the dialog shows the error. */
class ViewActionHandler(private val pm: WcRequestPm, private val step: Int) : (Wallet.Model.Error) -> Unit {
    override fun invoke(error: Wallet.Model.Error) {
        timber.log.Timber.e(error.throwable)
        pm.viewStateFlow.accept(pm.itemFactory.buildErrorState(error.throwable.message))
    }
}
