/*
 * Turns a DetailedTransaction exchange order into an ExchangeTransactionItem for display. The
 * order status picks a status badge by its enum position. The timestamp becomes English date text,
 * and each asset's amount and symbol go into a formatted exchange line. The raw assets, wallet
 * addresses, hashes, provider and order status are carried along in ExchangeAdditionalInfo.
 */
package app.transactions.ui

import io.noone.androidwallet.R
import app.alerts.model.ExchangeAdditionalInfo
import app.alerts.model.ExchangeTransactionItem
import app.alerts.model.TransactionViewModel.TransactionStatus
import app.bundle.formatTrimmed
import app.resources.ResourcesRepository
import app.transactions.model.DetailedTransaction
import app.transactions.model.OrderType
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DetailedTransactionFormatter(override val resourcesRepository: ResourcesRepository): TransactionFormatter(resourcesRepository) {

    fun toDetailItem(tx: DetailedTransaction): ExchangeTransactionItem{
        // Branches follow the declaration order of the order types.
        val status = when(tx.orderStatus.ordinal){
            // Ordinals 0 to 4 all get a FailedStatus that carries the transaction_confirmed text
            // and the faded drawable.
            0, 1, 2, 3, 4 -> TransactionStatus.FailedStatus(resourcesRepository.getString(R.string.transaction_confirmed), R.drawable.faded)

            // Ordinals 5 and 6 get a PendingStatus with the failed text and the red drawable, and
            // any later ordinal throws.
            5, 6 -> TransactionStatus.PendingStatus(resourcesRepository.getString(R.string.transaction_failed), R.drawable.red)

            else -> throw NoWhenBranchMatchedException()
        }


        // The date uses English month names and the device's default time zone, and both amounts
        // go through formatTrimmed(0, 7). Icons are listed to-asset first while blockchains are
        // listed from-asset first. A missing wallet address becomes an empty string, and only
        // FAILED or HOLD orders get the ic_failed icon.
        return ExchangeTransactionItem(
            resourcesRepository.getString(R.string.title_order),
            SimpleDateFormat("dd MMM yyyy 'at' HH:mm", Locale.ENGLISH).format(Date(tx.timestamp)),
            tx.timestamp,
            String.format(resourcesRepository.getString(R.string.dynamic_exchange), resourcesRepository.getString(R.string.you_exchange), tx.fromAsset.amount.formatTrimmed(0, 7), tx.fromAsset.symbol),
            String.format(resourcesRepository.getString(R.string.dynamic_exchange), resourcesRepository.getString(R.string.you_get), tx.toAsset.amount.formatTrimmed(0, 7), tx.toAsset.symbol),
            tx.fromAsset.symbol,
            tx.toAsset.symbol,
            status,
            listOf(tx.toAsset.icon, tx.fromAsset.icon),
            listOf(tx.fromAsset.blockchain, tx.toAsset.blockchain),
            // The order id goes where ExchangeAdditionalInfo keeps it (its orderId: the details' "Exchange ID", their live updates).
            ExchangeAdditionalInfo(tx.fromAsset.wallet.address ?: "", tx.toAsset.wallet.address ?: "", tx.provider, tx.fromAsset.txHash, tx.toAsset.txHash, tx.orderId, tx.orderStatus, BigDecimal.ZERO),
            if(tx.orderStatus == OrderType.FAILED || tx.orderStatus == OrderType.HOLD) R.drawable.ic_failed else null,
            tx.fromAsset.amount,
            tx.toAsset.amount
        )
    }
}
