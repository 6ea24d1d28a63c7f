package app.wallet.sync

import app.alerts.model.TransactionItem
import app.bundle.subscribeOnIoSingle
import app.wallet.balance.ReceiveAddressUseCase
import app.wallet.request.CompositeStepHandler
import gateways.GetAddressUseCase
import io.reactivex.rxjava3.core.Single
import common.Optional

class TxAddressResolver(
    private val blockExplorerGateway: GetAddressUseCase,
    private val getReceiveAddressUseCase: ReceiveAddressUseCase
) {

    /**
     * Once set, getAddress returns this value without a network call.
     */
    var addressCache: Optional<String> = Optional(null)

    fun getAddress(tx: TransactionItem): Single<Optional<String>> {
        val addr = addressCache.value
        return if (addr != null) {
            Single.just(Optional(addr))
        } else {
            blockExplorerGateway.getTxAddress(
                tx.additionalInfo.assetId,
                tx.additionalInfo.hash,
            ).flatMap(
                CompositeStepHandler(this, 3),
            )
        }.subscribeOnIoSingle()
    }

    /**
     * Always goes to the gateway and neither reads nor fills addressCache.
     */
    fun fetchTransaction(hash: String, assetId: String): Single<Optional<String>> {
        return blockExplorerGateway.getTxAddress(
            assetId,
            hash,
        ).subscribeOnIoSingle()
    }
}
