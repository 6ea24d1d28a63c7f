package n3

import app.transaction.TransactionType
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The base of a swap's history record (app.wallet10.ExchangeTransaction): the fields both legs share,
 * with a title, an amount text and a watch-wallet mark that the record leaves empty.
 */
abstract class BaseTransaction(
    open val date: Long,
    open val addressFrom: String,
    open val addressTo: String,
    open val confirmations: BigInteger,
    open val type: TransactionType,
    open val coinShortName: String,
    open val selectedFiatName: String,
    open val zeroAmount: BigDecimal,
    open val selectedFiatSymbol: String,
    open val walletId: String,
    open val title: String,
    open val amount: String,
    open val feeFiat: BigDecimal,
    open val hash: String,
    open val blockchain: String,
    open val assetId: String,
    open val isWatchWallet: String,
) {
    /** The fee in whole coins as the screens print it. */
    abstract val formattedFee: String
}
