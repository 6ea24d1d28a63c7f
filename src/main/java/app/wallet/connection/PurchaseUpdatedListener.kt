/*
 * Handles purchase_updated events by parsing the first argument as a WalletTransaction and
 * resolving its destination asset from the data store. The asset is then mapped through
 * AssetLabelMapper and ResponseToModelMapper, and AuthStateConsumer sends the result to the
 * purchase relay. A new event disposes the previous pipeline held in purchaseDisposable.
 */
package app.wallet.connection

import app.coin.AssetLabelMapper
import app.coin.ResponseToModelMapper
import app.model2.PurchaseStatus
import app.network.dto.WalletTransaction
import kotlinx.coroutines.rx3.rxSingle

class PurchaseUpdatedListener(private val socket: SocketInteractor) : io.socket.emitter.Emitter.Listener {
    override fun call(vararg args: Any) {
        SocketInteractor.Companion.logEvent("purchase_updated", args)
        val li = socket
        val purchaseDisposable = li.purchaseDisposable
        if (purchaseDisposable != null) {
            purchaseDisposable.dispose()
        }
        val parser = li.purchaseParser
        val elem = args.first().toString()
        val transaction = parser.gson.fromJson(
            elem,
            WalletTransaction::class.java
        )
        val statusCode = transaction.status
        val status = if (statusCode != null) {
            // The numeric status must match the code of a PurchaseStatus value. An unknown or
            // absent code gives null, so the asset is never read and the pipeline emits an empty
            // Optional, which AuthStateConsumer ignores.
            PurchaseStatus.values().firstOrNull { it.code == statusCode }
        } else {
            null
        }
        val asset = if (status != null) transaction.to?.asset else null
        val single = if (status != null && asset != null) {
            // An asset name missing from the store fails the Single through checkNotNull, and
            // GenericErrorConsumer drops that error.
            rxSingle { checkNotNull(parser.dataStore.findByName(asset)) }
                .map(AssetLabelMapper(status, parser, transaction))
                .map(ResponseToModelMapper.INSTANCE)
        } else {
            ValueMapper.just(null)
        }
        li.purchaseDisposable = single.subscribe(AuthStateConsumer(li), GenericErrorConsumer)
    }
}
