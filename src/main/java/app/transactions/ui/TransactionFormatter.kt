/*
 * Builds the display text and status badges for wallet transactions from string resources.
 * toStatusBadge turns a BaseTransaction's status and confirmation count into one of several
 * TransactionStatus kinds, comparing the count with PresetRepository.requiredConfirmations through
 * isBelowMinimum. The two label methods map a BaseTransaction2's display type to a long or short
 * state string by its ordinal. The companion formats timestamps and checks confirmations without
 * needing an instance, and every string is read from the one repository passed in at construction.
 */
package app.transactions.ui

import io.noone.androidwallet.R
import app.alerts.model.TransactionViewModel.TransactionStatus
import app.buy.model.Transaction
import app.resources.ResourcesRepository
import app.transactions.model.BaseTransaction
import app.transactions.model.BaseTransaction2
import app.transactions.model.TransactionType
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class TransactionFormatter(open val resourcesRepository: ResourcesRepository) {
    /** The repository the labels are read from. */
    open fun getResources(): ResourcesRepository = resourcesRepository

    /** The repository, under the name TxViewModelMapper's buy rows read. */
    val repository: ResourcesRepository get() = resourcesRepository

    /** The status badge, under the name TxViewModelMapper calls. */
    fun getStatusBadge(tx: BaseTransaction): TransactionStatus = toStatusBadge(tx)

    /**
     * Checks run in a fixed order: FAILED first, then the two pending kinds, then the confirmation
     * count, so a failed or pending transaction never reaches the confirmation math. The boolean
     * on WarningStatus is false for a pending send and true for a pending receive.
     */
    fun toStatusBadge(tx: BaseTransaction): TransactionStatus{
        if(tx.status == TransactionType.FAILED){
            return TransactionStatus.PendingStatus(resourcesRepository.getString(R.string.transaction_failed), R.drawable.red)
        }
        return if(tx.status == TransactionType.SEND_PENDING){
            TransactionStatus.WarningStatus(resourcesRepository.getString(R.string.transaction_pending), R.drawable.warning, false)
        } else if(tx.status == TransactionType.RECEIVE_PENDING){
            TransactionStatus.WarningStatus(resourcesRepository.getString(R.string.transaction_pending), R.drawable.warning, true)
        } else {
            // When confirmations exceed the required count, the badge is a FailedStatus with the
            // confirmed text and the faded drawable instead of a progress badge.
            if(isBelowMinimum(tx)){
                TransactionStatus.FailedStatus(resourcesRepository.getString(R.string.transaction_confirmed), R.drawable.faded)
            } else {
                val subtitle = if(tx.confirmations == BigInteger.ZERO && isBelowMinimum(tx)){
                    ""
                } else {
                    // Fills tx_info with the current and the required confirmation counts, both as
                    // decimal strings.
                    String.format(resourcesRepository.getString(R.string.tx_info), tx.confirmations.toString(), PresetRepository.requiredConfirmations.toString())
                }
                val progress = if(isBelowMinimum(tx)){
                    100f
                } else {
                    // Progress is an integer percentage. With 3 of 6 confirmations, 100 × 3 / 6
                    // gives 50, and with 1 of 3, BigInteger division gives 33 rather than 33.3. A
                    // zero or negative count gives 0.
                    if(tx.confirmations <= BigInteger.ZERO){
                        0f
                    } else {
                        ((BigInteger.valueOf(100) * tx.confirmations) / PresetRepository.requiredConfirmations).toFloat().coerceAtMost(100f)
                    }
                }
                TransactionStatus.ConfirmationStatus(subtitle, progress, resourcesRepository.getString(R.string.confirmations), R.drawable.warning)
            }
        }
    }

    // Branches follow the declaration order of the transaction types.
    fun getStatusLabel(tx: BaseTransaction2): String{
        // Dispatch is by ordinal, so adding, removing or reordering the enum's constants shifts
        // every label below, and an ordinal above 17 throws.
        return when(tx.displayType.ordinal){
            0 -> resourcesRepository.getString(R.string.state_preparing_transfer)
            1 -> resourcesRepository.getString(R.string.state_checking)
            2 -> resourcesRepository.getString(R.string.state_transferring)
            3 -> resourcesRepository.getString(R.string.state_transferred)
            4 -> resourcesRepository.getString(R.string.state_refunded)
            5 -> resourcesRepository.getString(R.string.state_pending)
            6 -> resourcesRepository.getString(R.string.state_overdue)
            7 -> resourcesRepository.getString(R.string.state_expired)
            8 -> resourcesRepository.getString(R.string.state_receiving)
            9 -> resourcesRepository.getString(R.string.state_success)
            10 -> resourcesRepository.getString(R.string.state_sent)
            11 -> resourcesRepository.getString(R.string.state_warning)
            // Ordinals 12 and 14 share the order title.
            12, 14 -> resourcesRepository.getString(R.string.title_order)
            13 -> resourcesRepository.getString(R.string.state_done)
            // For ordinal 15, a buy Transaction is labelled from its own status ordinal: 0 gives
            // new, 1 to 4 give pending, and anything else throws. Any other transaction type gets
            // the preparing-transfer text, the same as ordinal 0.
            15 -> if (tx is Transaction){
                    when(tx.status.ordinal){
                        0 -> resourcesRepository.getString(R.string.crypto_request_state_new)
                        1, 2, 3, 4 -> resourcesRepository.getString(R.string.crypto_request_state_pending)
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    resourcesRepository.getString(R.string.state_preparing_transfer)
                }
            16 -> resourcesRepository.getString(R.string.state_transfer_pending)
            17 -> resourcesRepository.getString(R.string.state_other)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Branches follow the declaration order of the transaction types.
    fun getShortStatusLabel(tx: BaseTransaction2): String{
        // Matches getStatusLabel except at two ordinals: 1 uses state_checking_tx, and 7 uses
        // state_confirming instead of state_expired.
        return when(tx.displayType.ordinal){
            0 -> resourcesRepository.getString(R.string.state_preparing_transfer)
            1 -> resourcesRepository.getString(R.string.state_checking_tx)
            2 -> resourcesRepository.getString(R.string.state_transferring)
            3 -> resourcesRepository.getString(R.string.state_transferred)
            4 -> resourcesRepository.getString(R.string.state_refunded)
            5 -> resourcesRepository.getString(R.string.state_pending)
            6 -> resourcesRepository.getString(R.string.state_overdue)
            7 -> resourcesRepository.getString(R.string.state_confirming)
            8 -> resourcesRepository.getString(R.string.state_receiving)
            9 -> resourcesRepository.getString(R.string.state_success)
            10 -> resourcesRepository.getString(R.string.state_sent)
            11 -> resourcesRepository.getString(R.string.state_warning)
            12, 14 -> resourcesRepository.getString(R.string.title_order)
            13 -> resourcesRepository.getString(R.string.state_done)
            15 -> if (tx is Transaction){
                when(tx.status.ordinal){
                    0 -> resourcesRepository.getString(R.string.crypto_request_state_new)
                    1, 2, 3, 4 -> resourcesRepository.getString(R.string.crypto_request_state_pending)
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                resourcesRepository.getString(R.string.state_preparing_transfer)
            }
            16 -> resourcesRepository.getString(R.string.state_transfer_pending)
            17 -> resourcesRepository.getString(R.string.state_other)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        /** The time text, under the name TxViewModelMapper calls. */
        fun formatTime(tx: BaseTransaction2): String = formatTimestamp(tx)

        /**
         * A new SimpleDateFormat is built on each call, so callers share no formatter instance.
         * Month names are English whatever the device locale, the zone is the device default, and
         * timestamp is read as milliseconds since the epoch.
         */
        fun formatTimestamp(tx: BaseTransaction2): String{
            return SimpleDateFormat("dd MMM yyyy 'at' HH:mm", Locale.ENGLISH).format(Date(tx.timestamp))
        }

        /**
         * Returns true only when confirmations strictly exceed the required count: with 6
         * required, 7 gives true and 6 gives false.
         */
        fun isBelowMinimum(tx: BaseTransaction): Boolean{
            return tx.confirmations > PresetRepository.requiredConfirmations
        }
    }
}
