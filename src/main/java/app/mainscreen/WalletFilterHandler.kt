/*
 * Each time a wallet list arrives, asks the presenter's sync manager to refresh balances and rates
 * for exactly those wallets.
 */
package app.mainscreen

import app.functional.Consumer
import app.wallet.state.Requests
import app.wallet10.Wallet

class WalletFilterHandler(private val presenter: MainPresenter) : Consumer<List<Wallet>> {

    override fun accept(wallets: List<Wallet>) {
        // A fresh Requests is built per call, so no flags carry over from an earlier list.
        presenter.syncManager.requestSync(
            Requests.WalletRequest(
                Requests().apply {
                    balances = true
                    rates = true
                    setWallets(wallets, false)
                }
            )
        )
    }

}
