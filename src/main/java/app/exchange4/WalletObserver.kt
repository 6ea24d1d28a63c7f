/*
 * On a new wallet, it has the presenter reload for that wallet, then sends a wallet request
 * covering just that wallet to the wallet policy.
 */
package app.exchange4

import app.shimmer.CollectionUtils
import app.wallet.state.Requests
import app.wallet10.Wallet

class WalletObserver<T : Any>(
    private val viewModel: AmountSendPresenter
) : mn.e_2<T> {

    override fun accept(result: T) {
        val wallet = result as Wallet
        viewModel.reloadForWallet(wallet)
        val requests = Requests()
        requests.setWallets(CollectionUtils.wrapSingleton(wallet), false)
        viewModel.walletPolicy.accept(Requests.WalletRequest(requests))
    }
}
