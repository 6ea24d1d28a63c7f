package ui.send.confirm

import app.wallet.dao.WalletModel
import app.wallet.format.WalletMessageMapper
import app.wallet.state.WalletRequest
import io.reactivex.rxjava3.functions.Consumer

/**
 * Schedules a wallet message with a 5000 ms delay instead of showing it at once.
 */
class ShowMessageHandler(private val owner: ConfirmXrpDeleteAccountPm) : Consumer<WalletModel> {
    override fun accept(wallet: WalletModel) {
        owner.run {
            val request = WalletRequest()
            request.setContent(WalletMessageMapper.toMessage(wallet), false)
            messageScheduler.schedule(
                WalletRequest.WalletRequestCallback(request),
                5000L
            )
        }
    }
}
