package app.mainscreen

import app.functional.Consumer
import app.wallet.state.Requests
import app.wallet10.Wallet

class WalletFilterHandler(private val presenter: MainPresenter) : Consumer<List<Wallet>> {

    override fun accept(wallets: List<Wallet>) {
        // Requests a full sync of every data kind for exactly these wallets.
        presenter.syncManager.submit(
            Requests.WalletRequest(
                Requests().apply {
                    withBalances = true
                    withPrices = true
                    withAddresses = true
                    withFees = true
                    withTokens = true
                    withHistory = true
                    withStatus = true
                    withNames = true
                    withLimits = true
                    setWallets(wallets, false)
                    withDetails = true
                }
            )
        )
    }

}
