package bch.send

import app.alerts2.Fee
import bch.SendBchTransactionUseCase
import common.Optional
import io.reactivex.rxjava3.functions.Function
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import address.TxInput

/*
 * The steps of a BCH send (app.wallet.balance.TxRequestMapper's BCH branch), on the Bitcoin Cash gateway. The
 * loader is read again when its Single is subscribed; the continuation argument is the caller's (always null).
 */

/** The chosen fee's cost in satoshi (as its fee calculation found it); an empty choice throws. */
class BchFeeMapper : Function<Optional<Fee>, Long> {
    override fun apply(fee: Optional<Fee>): Long = (fee.value as Fee.UtxoFee).calculateStatus.amount.toLong()

    companion object {
        @JvmField
        val INSTANCE = BchFeeMapper()
    }
}

/** The account's unspent coins as the node has them now, with their keys. */
internal class BchUtxoLoader(private val deps: SendBchTransactionUseCase, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> List<TxInput> {
    override suspend fun invoke(scope: CoroutineScope): List<TxInput> = deps.bitcoinCashGateway.listUnspent()
}
