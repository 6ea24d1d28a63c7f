package wallet

import coin.Coin
import io.reactivex.rxjava3.core.Single

/** Loads the history of the wallets handed in, one load per coin (app.wallet5.WalletHelper kind 7). */
interface HistoryLoader {
    val source: Source

    fun interface Source {
        /** The history of [coin]'s wallet. */
        fun load(coin: Coin): Single<Any>
    }
}
