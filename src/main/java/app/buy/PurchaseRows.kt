package app.buy

import app.alerts.model.AdditionalInfo
import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel
import app.alerts.model.TransactionViewModel.TransactionStatus
import app.buy.model.BuyStatus
import app.buy.model.Transaction
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.transactions.ui.TxViewModelMapper
import io.noone.androidwallet.R
import io.reactivex.rxjava3.core.Flowable
import resources.ResourcesRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The account's purchases. History lists them as the first commit's history does (WalletBalanceAggregator's
 * `buyGateway.observeTransactions()` through TxViewModelMapper's BUY branch): [rows] maps them through the given mapper, so
 * that a tapped purchase is the SubtitledTransactionViewModel that the details open as PurchaseTxDetailsPm. The orders
 * are fetched from the buy service and stored when the rows are first asked for (loadCredentialData), then follow the
 * stored buy transactions. [map] is the purchase popup's row: "Purchase 100 USD" (or "Purchase pending"), the coins
 * received, the fiat paid and the order's status.
 */
class PurchaseRows(private val buyGateway: BuyGateway, private val resources: ResourcesRepository) {

    fun rows(mapper: TxViewModelMapper): Flowable<List<TransactionItem>> =
        Flowable.merge(
            buyGateway.loadCredentialData().ignoreElement().onErrorComplete().toFlowable(),
            buyGateway.observeTransactions(),
        ).map { purchases -> purchases.map(mapper::mapTx) }

    /** The purchase's row (also the purchase popup's: WalletSyncCoordinator's mapper). */
    fun map(tx: Transaction): TransactionViewModel {
        val fiat = formatSigned(tx.fiatPurchaseAmount, false, 7)
        // The labels end in a space, as the first commit's TxViewModelMapper puts them before an amount.
        val title = if (tx.status == BuyStatus.PENDING) resources.getString(R.string.tx_purchase_pending).trim()
        else String.format(resources.getString(R.string.txCryptoAmountTemplate), resources.getString(R.string.txCryptoPurchase), fiat, tx.fiatPurchaseName)
        val coins = String.format(
            resources.getString(R.string.txCryptoAmountTemplate), "+", tx.cryptoPurchaseAmount.formatTrimmed(0, 7),
            tx.cryptoPurchaseShortName
        )
        val paid = if (tx.fiatPurchaseSymbol.isEmpty()) "$fiat ${tx.fiatPurchaseName}"
        else String.format(resources.getString(R.string.txAmountTemplate), "", tx.fiatPurchaseSymbol, fiat)
        val date = SimpleDateFormat("d MMM, yyyy", Locale.ENGLISH).format(Date(tx.timestamp))
        val time = SimpleDateFormat("dd MMM yyyy 'at' HH:mm", Locale.ENGLISH).format(Date(tx.timestamp))
        return TransactionViewModel(
            title, title, date, time, tx.txType, tx.timestamp, null, null, tx.cryptoPurchaseAmount, coins, paid,
            AdditionalInfo(
                "", tx.provider, "", null, tx.id, tx.cryptoName, tx.icon.darkImage, tx.icon.lightImage, "",
                tx.fiatPurchaseAmount, tx.asssetId, false, null
            ),
            null, tx.cryptoPurchaseShortName, false, status(tx.status), tx.walletId
        )
    }

    /** The order's status as the history's badge (the first commit's order: completed, in progress, failed, cancelled, on hold). */
    private fun status(status: BuyStatus): TransactionStatus = when (status) {
        BuyStatus.COMPLETED -> TransactionStatus.SuccessStatus(resources.getString(R.string.buy_status_completed), R.drawable.faded)
        BuyStatus.PENDING -> TransactionStatus.PendingStatus(resources.getString(R.string.buy_status_in_progress), R.drawable.warning)
        BuyStatus.FAILED -> TransactionStatus.FailedStatus(resources.getString(R.string.buy_status_failed), R.drawable.red)
        BuyStatus.CANCELLED -> TransactionStatus.FailedStatus(resources.getString(R.string.buy_status_cancelled), R.drawable.red)
        BuyStatus.HOLD -> TransactionStatus.PendingStatus(resources.getString(R.string.buy_status_on_hold), R.drawable.warning)
    }
}
