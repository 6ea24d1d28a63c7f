package app.wallet.sync

import app.alerts.model.TransactionItem
import app.bundle.subscribeOnIoSingle
import app.wallet.balance.ReceiveAddressUseCase
import app.wallet.request.CompositeStepHandler
import app.api3.TokenRepository as GetAddressUseCase
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import util.Optional

class TxAddressResolver(
    val blockExplorerGateway: GetAddressUseCase,
    private val getReceiveAddressUseCase: ReceiveAddressUseCase
) {

    /**
     * Once set, getAddress returns this value without a network call.
     */
    /** The receive addresses, under the name the token link step reads (TokenLinkContinuation). */
    val receiveAddressUseCase: ReceiveAddressUseCase get() = getReceiveAddressUseCase

    var addressCache: Optional<String> = Optional(null)

    // The address step (CompositeStepHandler kind 3) stores the looked-up address here.
    @Suppress("UNCHECKED_CAST")
    var latestValue: Optional<*>
        get() = addressCache
        set(value) {
            addressCache = value as Optional<String>
        }

    // The explorer link of a transaction of [wallet], as the share text shows it (no cache).
    fun getUrlForTx(wallet: Wallet, hash: String): Single<Optional<String?>> =
        blockExplorerGateway.getTxAddress(wallet.assetId, hash).subscribeOnIoSingle()

    /** The explorer link under the name the send summary reads it (send.flow.AddressSendSummaryMapper). */
    fun resolveAddress(wallet: Wallet, hash: String): Single<Optional<String?>> = getUrlForTx(wallet, hash)

    fun getAddress(tx: TransactionItem): Single<Optional<String>> {
        val addr = addressCache.value
        return if (addr != null) {
            Single.just(Optional(addr))
        } else {
            blockExplorerGateway.getTxAddress(
                tx.additionalInfo.assetId,
                tx.additionalInfo.hash,
            ).doOnSuccess(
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
