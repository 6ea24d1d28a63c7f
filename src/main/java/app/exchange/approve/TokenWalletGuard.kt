package app.exchange.approve

import app.exchange.flow.DexExchangeRouter
import app.transaction3.EvmWallet
import app.wallet10.Wallet
import gateway.DexExchangeGateway
import swap.SwapViewModel

class TokenWalletGuard(
    dexExchangeGateway: DexExchangeGateway,
    exchangeInteractor: SwapViewModel
) : DexExchangeRouter(dexExchangeGateway, exchangeInteractor) {

    /**
     * EVM wallets skip approval; every other wallet type requires it.
     */
    override fun needsApproval(wallet: Wallet): Boolean =
        wallet !is EvmWallet
}
