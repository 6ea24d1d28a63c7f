/*
 * Requests a background sync of balances and rates for the one wallet currently loaded. It returns
 * early, with no request, when the wallet state holds no data.
 */
package app.wallet.details

import state.ViewState
import app.shimmer.CollectionUtils.wrapSingleton
import app.wallet.state.Requests
import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel

suspend fun WalletViewModel.refreshWalletAction() {
    val wallet = (walletState.value as? ViewState.Data)?.data ?: return
    val requests = Requests()
    requests.addWallets(wrapSingleton(wallet), false)
    requests.balances = true
    requests.rates = true
    syncManager.requestSync(Requests.WalletRequest(requests))
}
