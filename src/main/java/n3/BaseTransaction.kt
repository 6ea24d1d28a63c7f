package n3

import app.transaction.TransactionType
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The base of a swap's history record (app.wallet10.ExchangeTransaction) under the parameter names that record
 * passes: the shared transaction base app.transaction.BaseTransaction, whose selected fiat value, icons and fee
 * text the record fills with [zeroAmount], an empty title, an empty amount text and an empty watch-wallet mark.
 */
abstract class BaseTransaction(
    date: Long,
    addressFrom: String,
    addressTo: String,
    confirmations: BigInteger,
    type: TransactionType,
    coinShortName: String,
    selectedFiatName: String,
    open val zeroAmount: BigDecimal,
    selectedFiatSymbol: String,
    walletId: String,
    title: String,
    amount: String,
    feeFiat: BigDecimal,
    hash: String,
    blockchain: String,
    assetId: String,
    isWatchWallet: String,
) : app.transaction.BaseTransaction(
    date, addressFrom, addressTo, confirmations, type, coinShortName, selectedFiatName, zeroAmount, selectedFiatSymbol,
    walletId, title, amount, feeFiat, hash, blockchain, assetId, isWatchWallet,
) {
    /** A swap has two amounts (its send and receive legs); as one transaction it counts none. */
    override val amount: BigDecimal get() = zeroAmount
}
