package app.wallet.litecoin

import app.bitcoin.AddressInfo
import app.wallet.litecoin.LtcSyncByAddressees.Addresses
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/**
 * Turns a failed send of [value] (a transaction receipt) into a failure value, so the send's
 * Single does not fail (app.sendlimit.ReceiptTransactionUseCase builds it with [kind] 1).
 * As a BiFunction (LitecoinClassResolver's resync, [kind] 0) it joins the receive and change
 * chains' address loads into one [Addresses].
 */
class LtcLambdaAdapter(val value: Any?, val kind: Int) : Function<Throwable, Any>, BiFunction<Any, Any, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)

    @Suppress("UNCHECKED_CAST")
    override fun apply(inAddresses: Any, outAddresses: Any): Any =
        Single.zip(
            inAddresses as SingleSource<List<AddressInfo>>,
            outAddresses as SingleSource<List<AddressInfo>>,
        ) { received, change -> Addresses(received, change) }
}
