/*
 * Builds a DetailedTransaction for an exchange, acting as an Rx three-argument combiner over the
 * source asset, the target asset and the exchange response. Values given at construction supply
 * the timestamp text, wallet id, send-leg hash, memo and type key. The response supplies both
 * amounts and the receive-leg hash.
 */
package app.coin

import app.asset4.Asset
import app.common.Optional
import app.di2.CryptoUtils
import io.reactivex.rxjava3.functions.Function3
import app.media.ImageUrls
import app.network.dto.ExchangeTransactionResponse
import app.transaction.DetailedTransaction
import app.transaction.TradeLeg
import app.transactions.OrderType as TransactionType
import java.math.BigDecimal

class TransferBuilder(
    presetRepository: ServiceDependencies,
    private val coinCode: String,
    private val walletId: String,
    private val tokenAddress: String,
    private val memo: String,
    private val networkKey: String
) : Function3<Asset, Asset, ExchangeTransactionResponse, DetailedTransaction> {
    /**
     * A missing from or to side yields amount 0 rather than null, and both fees are always zero.
     * The send-leg hash comes from tokenAddress and the receive-leg hash from tx.hashOut.
     */
    override fun apply(
        assetFrom: Asset,
        assetTo: Asset,
        tx: ExchangeTransactionResponse
    ): DetailedTransaction {

        // coinCode carries the date-time text, and its parsed value gives the milliseconds stored
        // as the timestamp.
        val timestamp = CryptoUtils
            .parseDateTime(coinCode)
            .millis

        // The type lookup uses !!, so a networkKey that is not in byIdentifier throws
        // NullPointerException after both legs are built.
        return DetailedTransaction(
            timestamp = timestamp,
            walletId = walletId,
            slot = ImageUrls(null, null),

            // ---------- SEND LEG ----------
            send = TradeLeg(
                amount = tx.from?.amount ?: BigDecimal.ZERO,
                fee = BigDecimal.ZERO,
                symbol = assetFrom.shortName,
                assetImage = ImageUrls(assetFrom.lightLogo, assetFrom.darkLogo),
                hash = tokenAddress.let(::Optional),
                icon = assetFrom.identifier,
                asset = assetFrom.toCellBytes()
            ),

            // ---------- RECEIVE LEG ----------
            receive = TradeLeg(
                amount = tx.to?.amount ?: BigDecimal.ZERO,
                fee = BigDecimal.ZERO,
                symbol = assetTo.shortName,
                assetImage = ImageUrls(assetTo.lightLogo, assetTo.darkLogo),
                hash = tx.hashOut.let(::Optional),
                icon = assetTo.identifier,
                asset = assetTo.toCellBytes()
            ),

            memo = memo,
            type = TransactionType.byIdentifier[networkKey]!!
        )
    }
}
