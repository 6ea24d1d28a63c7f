package app.btcsend

import app.bitcoin.gateway.BitcoinDataGateway
import wallet.bitcoin2.BtcWallet

/** Loads a BTC wallet's current data from the network into the store (app.asset2.TaskDispatcher's last kind). */
class BtcWalletLoader(private val gateway: BitcoinDataGateway) {
    suspend fun load(wallet: BtcWallet) = gateway.syncWallet(wallet)
}
