package app.wallet

import app.wallet10.Wallet
import java.util.concurrent.Callable

/** The sending account of a wallet that is not native: the wallet itself (app.core.SwapCombiner). */
class WalletAccountCallable(private val wallet: Wallet) : Callable<Any> {
    override fun call(): Any = wallet
}
