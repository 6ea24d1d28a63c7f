package details

import io.reactivex.rxjava3.core.Single

/** The swap details screen's model: one leg's transaction is loaded through [txLoader] (app.swap2.SwapMapper). */
class TxDetailsViewModel(val txLoader: TxLoader)

/** Loads the transaction [txId] from the explorer of [network]. */
fun interface TxLoader {
    fun load(txId: String, network: String): Single<*>
}
