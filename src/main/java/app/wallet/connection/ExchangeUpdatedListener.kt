/*
 * Turns an exchange_updated event into an exchange result. The first argument is parsed as an
 * ExchangeTransactionResponse, both assets are looked up by name in the parser's store, and
 * TransferBuilder combines them with the response fields before ResultWrapper maps the output.
 * Only one pipeline is kept at a time, because a new event disposes the previous one held in
 * exchangeDisposable. Results go to ExchangeUpdateConsumer and errors to GenericErrorConsumer,
 * which ignores them.
 */
package app.wallet.connection

import app.coin.AssetRepository
import app.coin.ResultWrapper
import app.coin.TransferBuilder
import app.network.dto.ExchangeTransactionResponse
import kotlinx.coroutines.rx3.rxSingle

import io.reactivex.rxjava3.core.Single

class ExchangeUpdatedListener(private val socket: SocketInteractor) : io.socket.emitter.Emitter.Listener {
    override fun call(vararg rawData: Any) {
        SocketInteractor.Companion.logEvent("exchange_updated", rawData)
        val li = socket
        val exchangeDisposable = li.exchangeDisposable
        if (exchangeDisposable != null) {
            exchangeDisposable.dispose()
        }
        val parser = li.exchangeParser
        val elem = rawData.first().toString()
        val response = parser.gson.fromJson(
            elem,
            ExchangeTransactionResponse::class.java
        )
        val createdAt = response.createdAt
        val fromAsset = response.from?.asset
        val toAsset = response.to?.asset
        val orderId = response.orderId
        val hash = response.hash
        val status = response.metaData?.status
        val rate = response.metaData?.rate
        // All seven fields must be non-null. If any one is missing, the pipeline emits an empty
        // Optional instead of failing.
        val single = if (createdAt != null && fromAsset != null && toAsset != null && orderId != null &&
            hash != null && status != null && rate != null
        ) {
            val balanceStore = parser.store
            // checkNotNull makes the Single fail with IllegalStateException when the store has no
            // asset by that name. That error then reaches GenericErrorConsumer.
            var fromObservable = rxSingle { checkNotNull(balanceStore.findByName(fromAsset)) }
            val coinUtils = AssetRepository.WalletMapper()
            val fromItem = fromObservable.map(
                coinUtils
            )
            // The var is reused for the destination asset. fromItem has already captured the
            // earlier Single, so reassigning the var does not change it.
            fromObservable = rxSingle { checkNotNull(balanceStore.findByName(toAsset)) }
            val addressParser = AssetRepository.WalletMapper()
            val toItem = fromObservable.map(
                addressParser
            )
            val fromSingle = Single.just(response)
            // zip waits for both asset lookups and the response, so a failure in either lookup
            // fails the whole result.
            Single.zip(
                fromItem,
                toItem,
                fromSingle,
                TransferBuilder(
                    parser,
                    createdAt,
                    orderId,
                    hash,
                    rate,
                    status
                )
            )
                .map(ResultWrapper)
        } else {
            ValueMapper.just(null)
        }
        li.exchangeDisposable = single.subscribe(ExchangeUpdateConsumer(li), GenericErrorConsumer)
    }
}
