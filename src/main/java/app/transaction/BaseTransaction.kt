package app.transaction

import java.math.BigDecimal
import java.math.BigInteger

/**
 * A history entry of any chain as the history and details screens show it: parties, date,
 * confirmations, kind, fiat values and icons. Each chain's transaction gives its amount in coins and
 * its fee as text.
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
) {
    /** The transaction's kind, under the name the formatters read. */
    val status: TransactionType get() = type

    /** The amount in whole coins. */
    abstract val amount: BigDecimal

    /** The fee in whole coins as the screens print it. */
    abstract val formattedFee: String
}
