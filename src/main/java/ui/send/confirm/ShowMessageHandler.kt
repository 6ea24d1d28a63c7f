/*
 * After a deletion succeeds, wraps the wallet in a single-wallet request and schedules a sync for
 * it, passing 5000L as the second argument.
 */
package ui.send.confirm

import app.wallet10.Wallet as WalletModel
import app.shimmer.CollectionUtils
import app.wallet.state.Requests as WalletRequest
import io.reactivex.rxjava3.functions.Consumer

class ShowMessageHandler(private val owner: ConfirmXrpDeleteAccountPm) : Consumer<WalletModel> {
    override fun accept(wallet: WalletModel) {
        owner.run {
            val request = WalletRequest()
            request.setWallets(CollectionUtils.wrapSingleton(wallet), false)
            messageScheduler.scheduleSync(
                WalletRequest.WalletRequest(request),
                5000L
            )
        }
    }
}
