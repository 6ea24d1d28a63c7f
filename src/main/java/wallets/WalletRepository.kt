package wallets

import addressmodel.Addresses
import addressmodel.ChainAddresses
import app.bitcoin.BitcoinGateway2
import app.wallet10.Wallet
import hdwallet.AddressChain
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle
import wallet.bitcoin2.BtcWallet

/** The addresses of a Bitcoin wallet, derived from its account key: each branch from index 0 to the wallet's used index. */
class WalletRepository(private val bitcoin: BitcoinGateway2) {

    /** Receive and change addresses of [wallet]; fails for a wallet that is no Bitcoin wallet. */
    fun addresses(wallet: Wallet): Observable<Addresses> = rxSingle<Addresses> {
        val btc = wallet as? BtcWallet ?: throw IllegalArgumentException("no address branches: ${wallet.shortName}")
        ChainAddresses(mapOf(
            AddressChain.RECEIVE to (0..btc.inIndex).map { bitcoin.getReceiveAddress(btc.addressType, it) },
            AddressChain.CHANGE to (0..btc.outIndex).map { bitcoin.getChangeAddress(btc.addressType, it) },
        ))
    }.toObservable()
}
