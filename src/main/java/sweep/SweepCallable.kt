package sweep

import app.wallet.sync.WalletPart
import coins.CoinWallet
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

/** The coin wallet's remote sync, run on the calling thread when the batch's request is subscribed (WalletPart.syncRemote). */
class SweepCallable(private val part: WalletPart, private val wallet: CoinWallet) : Callable<Unit> {
    override fun call() = runBlocking { part.syncRemote(wallet) }
}
