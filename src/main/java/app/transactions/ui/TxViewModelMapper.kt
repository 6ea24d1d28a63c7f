/*
 * Turns any BaseTransaction2 into a TransactionItem list-row model by dispatching on its runtime
 * type in mapTx. Exchange transactions use the DEX formatter, with send and receive amounts scaled
 * by their decimals. Plain BaseTransaction values use the crypto-transfer formatter, with signs
 * chosen by order-type ordinal. DetailedTransaction values go straight to their own formatter. Buy
 * Transaction values have their badge, lines and PurchaseAdditionalInfo built inline. Several
 * public names only forward to mapTx, and any unhandled subtype throws IllegalArgumentException.
 */
package app.transactions.ui

import io.noone.androidwallet.R
import app.alerts.model.BuyTransactionViewModel
import app.alerts.model.ExchangeTransactionViewModel
import app.alerts.model.PurchaseAdditionalInfo
import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.buy.model.BuyStatus
import app.buy.model.Transaction
import app.media.ImageUrls
import app.shimmer.CollectionUtils
import app.wallet10.ExchangeTransaction
import transactions.BaseTransaction
import transactions.BaseTransaction2
import app.transaction.DetailedTransaction
import transactions.TransactionType
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One formatter per transaction kind. mapTx reads each one's repository, status helpers and, where
 * present, additionalInfoMapper, so every row's strings come from the formatter of its branch.
 */
class TxViewModelMapper(
    val jalvenoExchangeTxViewModelMapper: DetailedTransactionFormatter,
    val cryptoTransferTxViewModelMapper: CryptoTransferTxViewModelMapper,
    val dexTxViewModelMapper: DexTxViewModelMapper,
    val buyTxViewModelMapper: BasicTransactionFormatter
) {

    /**
     * Branches are tried top to bottom and a value takes the first type it matches.
     * ExchangeTransaction is tested before BaseTransaction, so if it is also a BaseTransaction it
     * still gets the exchange layout.
     */
    fun mapTx(tx: BaseTransaction2): TransactionItem {
        return when (tx) {
            is ExchangeTransaction -> {
                val mapper = dexTxViewModelMapper
                val statusBadge = mapper.getStatusBadge(tx)
                val shortStatusLabel = mapper.getShortStatusLabel(tx)
                val timestamp = TransactionFormatter.formatTime(tx)
                // Raw integer amounts are scaled down by their decimals before formatting. For
                // example, sendAmount 1500000 with sendDecimals 6 becomes 1.5 and is shown with a
                // minus and the send short name. The receive side follows the same steps with a
                // plus.
                val firstAmount = String.format(
                    mapper.resourcesRepository.getString(R.string.txCryptoAmountTemplate), "-",
                    tx.sendAmount.toBigDecimal().scaleByPowerOfTen(-tx.sendDecimals)
                        .formatTrimmed(0, 7),
                    tx.sendShortName
                )
                val secondAmount = String.format(
                    mapper.resourcesRepository.getString(R.string.txCryptoAmountTemplate), "+",
                    tx.receiveAmount.toBigDecimal().scaleByPowerOfTen(-tx.receiveDecimals)
                        .formatTrimmed(0, 7),
                    tx.receiveShortName
                )

                // In the icon list, the receive ImageUrls come before the send ImageUrls.
                // Arguments are positional, so their order must track
                // ExchangeTransactionViewModel's constructor.
                ExchangeTransactionViewModel(
                    shortStatusLabel,
                    timestamp,
                    tx.date,
                    firstAmount,
                    secondAmount,
                    tx.sendShortName,
                    tx.receiveShortName,
                    statusBadge,
                    listOf(
                        ImageUrls(
                            tx.receiveLightIconUrl,
                            tx.receiveDarkIconUrl
                        ),
                        ImageUrls(
                            tx.sendLightIconUrl,
                            tx.sendDarkIconUrl
                        )
                    ),
                    tx.walletIds,
                    mapper.additionalInfoMapper.toListItem(tx),
                    tx.type
                )
            }
            is BaseTransaction -> {
                val mapper = cryptoTransferTxViewModelMapper
                val statusLabel = mapper.getStatusLabel(tx)
                val shortStatusLabel = mapper.getShortStatusLabel(tx)
                val timestamp = TransactionFormatter.formatTime(tx)
                // tx.date is read as epoch milliseconds and printed with English month names in
                // the default time zone. For example, 0 becomes "1 Jan, 1970" when that zone is
                // UTC.
                val date = SimpleDateFormat(
                    "d MMM, yyyy",
                    Locale.ENGLISH
                ).format(Date(tx.date))
                val amount = tx.amount
                // Sign branches follow the declaration order of the order type constants
                val secondLine = when (tx.type) {
                    // Approvals get empty crypto and fiat lines. Every other type fills
                    // txCryptoAmountTemplate with sign, formatted amount and coin short name, in
                    // that order.
                    TransactionType.APPROVAL -> ""
                    else -> String.format(
                        mapper.resourcesRepository.getString(R.string.txCryptoAmountTemplate),
                        when (tx.orderType.ordinal) {
                            // Order-type ordinals 0, 12, 13 and 14 print no sign, for example
                            // ordinal 2 prints "+", and any ordinal past 17 throws.
                            0, 12, 13, 14 -> ""
                            1, 3, 4, 5, 6, 7, 8, 11, 15, 16 -> "-"
                            2, 9, 10, 17 -> "+"
                            else -> throw NoWhenBranchMatchedException()
                        },
                        tx.amount.formatTrimmed(0, 7),
                        tx.coinShortName
                    )
                }
                // The fiat line uses txAmountTemplate, whose arguments are sign, symbol, then
                // value, unlike the crypto template's sign, amount, then name.
                val thirdLine = when (tx.type) {
                    TransactionType.APPROVAL -> ""
                    else -> String.format(
                        mapper.resourcesRepository.getString(R.string.txAmountTemplate),
                        when (tx.orderType.ordinal) {
                            // This is the same ordinal-to-sign table as the crypto line. Change
                            // both together or the two lines will disagree in sign.
                            0, 12, 13, 14 -> ""
                            1, 3, 4, 5, 6, 7, 8, 11, 15, 16 -> "-"
                            2, 9, 10, 17 -> "+"
                            else -> throw NoWhenBranchMatchedException()
                        },
                        tx.symbol,
                        tx.selectedFiatValue.formatSigned(false, 7)
                    )
                }
                // The error icon appears only when status equals FAILED, and that comparison is
                // against a TransactionType constant.
                val statusIcon = if (tx.status == TransactionType.FAILED) R.drawable.ic_error_circle_16 else null
                val additionalInfo = mapper.additionalInfoMapper.toListItem(tx)
                val statusBadge = mapper.getStatusBadge(tx)
                // Icon branches follow the declaration order of the transaction type constants
                val typeIcon = when (tx.type.ordinal) {
                    // This table is keyed on tx.type's ordinal, while the sign tables use
                    // orderType. Ordinals 7 and 12 to 15 get no icon, and any ordinal past 17
                    // throws.
                    0, 2, 9, 10, 17 -> 2131231224
                    1, 3, 4, 5, 6, 8, 11 -> 2131230988
                    7, 12, 13, 14, 15 -> null
                    16 -> 2131231073
                    else -> throw NoWhenBranchMatchedException()
                }

                // Arguments are positional, including the literal null and true, so they must
                // follow TransactionViewModel's constructor order.
                TransactionViewModel(
                    statusLabel,
                    shortStatusLabel,
                    date,
                    timestamp,
                    tx.type,
                    tx.date,
                    statusIcon,
                    null,
                    amount,
                    secondLine,
                    thirdLine,
                    additionalInfo,
                    typeIcon,
                    tx.coinShortName,
                    true,
                    statusBadge,
                    tx.walletId
                )
            }
            is DetailedTransaction -> {
                // DetailedTransaction values skip all formatting here and return whatever
                // toDetailItem builds.
                jalvenoExchangeTxViewModelMapper.toDetailItem(tx)
            }
            is Transaction -> {
                val mapper = buyTxViewModelMapper
                val statusLabel = mapper.getStatusLabel(tx)
                val timestamp = TransactionFormatter.formatTime(tx)
                val status = tx.status
                // Every string in the buy branch comes from the buy formatter's repository.
                val resources = mapper.repository
                // Branches follow the declaration order of the buy status constants
                val statusBadge = when (status.ordinal) {
                    // Each buy status ordinal from 0 to 4 gets one badge kind, and ordinals 2 and
                    // 3 share Error with different text. Any higher ordinal throws before the rest
                    // of the branch runs.
                    0 -> TransactionViewModel.StatusBadge.Success(resources.getString(2131952515), 2131230996, false)
                    1 -> TransactionViewModel.StatusBadge.Progress(resources.getString(2131952511), 2131231050)
                    2 -> TransactionViewModel.StatusBadge.Error(resources.getString(2131952513), 2131231099)
                    3 -> TransactionViewModel.StatusBadge.Error(resources.getString(2131952516), 2131231099)
                    4 -> TransactionViewModel.StatusBadge.Warning(resources.getString(2131952514), 2131231133)
                    else -> throw NoWhenBranchMatchedException()
                }
                val icon = tx.icon
                val lightImage = icon.lightImage
                val darkImage = icon.darkImage
                // firstAmount and secondAmount only feed PurchaseAdditionalInfo. They always use
                // the purchase label, whereas the list lines below switch their label on PENDING.
                val firstAmount = String.format(
                    resources.getString(R.string.txCryptoAmountTemplate),
                    resources.getString(R.string.txCryptoPurchase),
                    tx.fiatPurchaseAmount.formatSigned(false, 7),
                    tx.fiatPurchaseName
                )
                val secondAmount = String.format(
                    resources.getString(R.string.txAmountTemplate),
                    resources.getString(R.string.txCryptoPurchase),
                    tx.fiatSymbol,
                    tx.fiatAmount.formatSigned(false, 7)
                )
                // One string holds the crypto amount, crypto short name, fiat symbol and fiat
                // amount, so the argument order must match that resource's placeholders.
                val extraAmount = String.format(
                    resources.getString(2131951944),
                    tx.cryptoPurchaseAmount.formatTrimmed(0, 7),
                    tx.cryptoPurchaseShortName,
                    tx.fiatSymbol,
                    tx.fiatAmount.formatSigned(false, 7)
                )
                // Only HOLD gets a description; every other status passes an empty string.
                val description = if (status == BuyStatus.HOLD) resources.getString(R.string.newTxStatusOnHoldTitle) else ""
                // FAILED is reduced to a boolean flag here, and fiatPurchaseName fills two
                // separate argument slots.
                val buyTx = PurchaseAdditionalInfo(
                    tx.fiatPurchaseName,
                    tx.cryptoPurchaseShortName,
                    lightImage,
                    darkImage,
                    tx.fiatAmount,
                    tx.assetId,
                    description,
                    firstAmount,
                    secondAmount,
                    tx.fiatPurchaseName,
                    extraAmount,
                    tx.txId,
                    tx.provider,
                    tx.providerPage,
                    status == BuyStatus.FAILED,
                    tx.cryptoName
                )
                // PENDING swaps the purchase label for another resource. The receive label below
                // does the same, so both list lines change together.
                val purchaseLabel = resources.getString(
                    if (status == BuyStatus.PENDING) 2131951812 else R.string.txCryptoPurchase
                )
                val fiatPurchaseSymbol = tx.fiatPurchaseSymbol
                // With an empty fiat purchase symbol, the crypto template prints label, amount,
                // then name. Otherwise the symbol template prints label, symbol, then amount.
                val firstLine = if (fiatPurchaseSymbol.isEmpty()) {
                    String.format(
                        resources.getString(R.string.txCryptoAmountTemplate),
                        purchaseLabel,
                        tx.fiatPurchaseAmount.formatSigned(false, 7),
                        tx.fiatPurchaseName
                    )
                } else {
                    String.format(
                        resources.getString(R.string.txAmountTemplate),
                        purchaseLabel,
                        fiatPurchaseSymbol,
                        tx.fiatPurchaseAmount.formatSigned(false, 7)
                    )
                }
                // Same PENDING rule as the purchase label. Other statuses use their own receive
                // resource.
                val receiveLabel = resources.getString(
                    if (status == BuyStatus.PENDING) 2131951812 else 2131952735
                )
                val secondLine = String.format(
                    resources.getString(R.string.txCryptoAmountTemplate),
                    receiveLabel,
                    tx.cryptoPurchaseAmount.formatTrimmed(0, 7),
                    tx.cryptoPurchaseShortName
                )
                val icons = CollectionUtils.toList(icon)
                val fiatIcons = CollectionUtils.toList(tx.fiatIcon)
                // Statuses 2 and 3 show the error circle, 4 shows a separate icon, and 0 and 1
                // show none. This table reuses the badge table's ordinals, so reordering BuyStatus
                // changes both.
                val statusIcon = when (status.ordinal) {
                    2, 3 -> R.drawable.ic_error_circle_16
                    4 -> 2131231259
                    else -> null
                }

                // Arguments are positional, and tx.timestamp is passed alongside its formatted
                // form.
                BuyTransactionViewModel(
                    statusLabel,
                    timestamp,
                    tx.timestamp,
                    statusBadge,
                    buyTx,
                    tx.txType,
                    tx.cryptoPurchaseShortName,
                    firstLine,
                    secondLine,
                    icons,
                    fiatIcons,
                    statusIcon,
                    tx.walletId
                )
            }
            else -> {
                // Any BaseTransaction2 subtype not matched above lands here, so a new transaction
                // kind needs a branch before this point.
                throw IllegalArgumentException("Not implemented yet")
            }

        }
    }

    // The per-chain flows of WalletBalanceAggregator map through these names; each chain's transaction is a
    // BaseTransaction2 that mapTx formats.
    fun mapBtcTx(tx: BaseTransaction2): TransactionItem = mapTx(tx)

    fun mapBchTx(tx: BaseTransaction2): TransactionItem = mapTx(tx)

    fun mapTronTx(tx: BaseTransaction2): TransactionItem = mapTx(tx)

    fun mapXdcTx(tx: BaseTransaction2): TransactionItem = mapTx(tx)

    fun mapTonTx(tx: BaseTransaction2): TransactionItem = mapTx(tx)

    /**
     * A generic alias that, like the per-chain names, only forwards to mapTx.
     */
    fun map(tx: BaseTransaction2): TransactionItem = mapTx(tx)

    /** The name the exchange orders' and Cardano's flows map through (app.exchange.RefreshActionHandler kind 9, LoginActionHandler kind 13). */
    fun toModel(tx: BaseTransaction2): TransactionItem = mapTx(tx)

    companion object {

        // @JvmField exposes SIX to Java callers as a plain static field rather than through a
        // getter.
        @JvmField
        val SIX: BigInteger = BigInteger.valueOf(6)

    }

}
