package app.transaction

import app.media.ImageUrls
import transactions.BaseTransaction2
import transactions.TransactionDisplayType
import java.math.BigDecimal
import java.math.BigInteger

/**
 * A history entry of any chain as the history and details screens show it: parties, date,
 * confirmations, kind, fiat values and icons. Each chain's transaction gives its amount in coins and
 * its fee as text. As a history entry (app.transactions.ui.TxViewModelMapper's rows) its time is [date], its kind
 * [type], its id the hash and its icon the asset's.
 */
abstract class BaseTransaction(
    open val date: Long,
    open val addressFrom: String,
    open val addressTo: String,
    open val confirmations: BigInteger,
    open val type: TransactionType,
    open val coinShortName: String,
    open val selectedFiatName: String,
    open val selectedFiatValue: BigDecimal,
    open val selectedFiatSymbol: String,
    open val walletId: String,
    open val lightIconUrl: String,
    open val darkIconUrl: String,
    open val feeFiat: BigDecimal,
    open val hash: String,
    open val blockchain: String,
    open val assetId: String,
    open val feeFormatted: String,
) : BaseTransaction2(date, type, hash, ImageUrls(lightIconUrl, darkIconUrl)) {
    /** The transaction's kind, under the name the formatters read. */
    val status: TransactionType get() = type

    /** The transaction's kind, under the name TxViewModelMapper's sign table reads. */
    val orderType: TransactionType get() = type

    /** The selected fiat currency's symbol, under the name TxViewModelMapper reads. */
    val symbol: String get() = selectedFiatSymbol

    /** The row's title: "Sent" for a send, "Receiving" for a receive, "Other" for the rest (TransactionFormatter's labels). */
    override val displayType: TransactionDisplayType
        get() = when (type) {
            TransactionType.SEND, TransactionType.SEND_PENDING -> TransactionDisplayType.SENT
            TransactionType.RECEIVE, TransactionType.RECEIVE_PENDING -> TransactionDisplayType.RECEIVING
            else -> super.displayType
        }

    /** The amount in whole coins. */
    abstract val amount: BigDecimal

    /** The fee in whole coins as the screens print it. */
    abstract val formattedFee: String
}
