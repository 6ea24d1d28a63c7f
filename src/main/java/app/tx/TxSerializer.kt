package app.tx

import app.transaction.data.RawTransactionData
import io.reactivex.rxjava3.core.Single

/**
 * Puts a sent transaction's signed raw form in the hex form the decoder reads (app.ui.txdetails.BaseTxDetailsPm; the
 * details' factory, app.transaction.provider.TransactionViewModelFactory, makes one per screen).
 */
class TxSerializer {

    /** The raw transaction as "0x"-prefixed hex; an empty one fails. */
    fun serialize(rawTransaction: RawTransactionData): Single<String> = Single.fromCallable {
        val raw = rawTransaction.rawTx.trim()
        require(raw.isNotEmpty()) { "No raw transaction for ${rawTransaction.hash}" }
        if (raw.startsWith("0x") || raw.startsWith("0X")) raw else "0x$raw"
    }
}
