package app.wallet.balance

import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel
import app.alerts.model.TransactionViewModel.TransactionStatus
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.transaction.BaseTransaction
import app.transaction.TransactionType
import app.transactions.ui.TransactionItemMapper
import io.noone.androidwallet.R
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.asFlowable
import resources.ResourcesRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The stored transactions of every wallet as history rows, newest first (the history's
 * `settingsInteractor.settings()`): each chain's transactions come from its gateway (the sources
 * the root hands in) and become a [TransactionViewModel] with the kind of transfer as its title,
 * the signed amount in coins and in the selected fiat currency, and its status.
 */
class SettingsInteractor(
    private val sources: List<Flow<List<BaseTransaction>>>,
    private val resources: ResourcesRepository,
    /** Rows that are not chain transactions (the purchases: app.buy.PurchaseRows), listed among them by time. */
    private val purchases: Flowable<List<TransactionItem>> = Flowable.just(emptyList()),
) {

    /** The first commit's details of a row: fee, memo or tag, retry text (TxViewModelMapper's additionalInfoMapper). */
    private val additionalInfoMapper = TransactionItemMapper(resources)

    fun settings(): Flowable<List<TransactionItem>> {
        val all: Flow<List<BaseTransaction>> =
            if (sources.isEmpty()) flowOf(emptyList()) else combine(sources) { lists -> lists.flatMap { it } }
        return Flowable.combineLatest(all.asFlowable().map { transactions -> transactions.map(::toRow) }, purchases) { rows, bought ->
            (rows + bought).sortedByDescending { it.timestamp }
        }
    }

    private fun toRow(tx: BaseTransaction): TransactionItem {
        val outgoing = tx.type == TransactionType.SEND || tx.type == TransactionType.SEND_PENDING
        val sign = when {
            outgoing -> "-"
            tx.type == TransactionType.RECEIVE || tx.type == TransactionType.RECEIVE_PENDING -> "+"
            else -> ""
        }
        val amountString = String.format(
            resources.getString(R.string.txCryptoAmountTemplate), sign, tx.amount.formatTrimmed(0, 7), tx.coinShortName
        )
        val fiatAmount = "$sign${tx.selectedFiatSymbol}${formatSigned(tx.selectedFiatValue, false, 7)}"
        val date = SimpleDateFormat("d MMM, yyyy", Locale.ENGLISH).format(Date(tx.date))
        val time = SimpleDateFormat("dd MMM yyyy 'at' HH:mm", Locale.ENGLISH).format(Date(tx.date))
        return TransactionViewModel(
            title(tx.type), title(tx.type), date, time, tx.type, tx.date, null, null, tx.amount, amountString, fiatAmount,
            additionalInfoMapper.toListItem(tx),
            null, tx.coinShortName, true, status(tx.type), tx.walletId
        )
    }

    /** The kind of transfer, in the words of the history's action filter. */
    private fun title(type: TransactionType): String = resources.getString(
        when (type) {
            TransactionType.SEND, TransactionType.SEND_PENDING -> R.string.filter_action_send
            TransactionType.RECEIVE, TransactionType.RECEIVE_PENDING -> R.string.filter_action_receive
            TransactionType.DEFI_EXCHANGE, TransactionType.CEX_EXCHANGE -> R.string.filter_action_exchange
            else -> R.string.filter_action_other
        }
    )

    private fun status(type: TransactionType): TransactionStatus = when (type) {
        TransactionType.FAILED -> TransactionStatus.FailedStatus(resources.getString(R.string.transaction_failed), R.drawable.red)
        TransactionType.SEND_PENDING, TransactionType.RECEIVE_PENDING ->
            TransactionStatus.PendingStatus(resources.getString(R.string.transaction_pending), R.drawable.warning)
        else -> TransactionStatus.SuccessStatus(resources.getString(R.string.transaction_confirmed), R.drawable.faded)
    }
}
