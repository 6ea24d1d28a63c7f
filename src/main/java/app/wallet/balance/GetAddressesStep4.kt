package app.wallet.balance

import app.bitcoin.LtcWallet
import app.wallet10.Wallet

private suspend fun GetAddressesUseCase.getAddressesStep4(wallet: Wallet): Any? {
    // The cast throws ClassCastException unless the wallet is an LtcWallet.
    val ltc = ltcGateway.observeTransactions((wallet as LtcWallet).addressType)
    return ltc
}
