/*
 * Turns a transaction into the ordered rows of a details screen. createLoadingItems gives a fixed
 * skeleton whose item rows carry LOADING, with labels but no values. buildItems fills RESULT rows
 * from a TransactionViewModel, adding or dropping rows by status and by the kind of
 * additionalInfo. Data rows are tagged TOP, MIDDLE or BOTTOM by their place in the run, so each
 * conditional row also decides its neighbours' orientation. A more-info title row ends both lists,
 * and the second TxDetailsDataModel argument is false for the skeleton and true for built rows.
 */
package app.transactions.ui

import io.noone.androidwallet.R
import orientation.OrientationModel
import resources.ResourcesRepository
import txdetails.TxDetailsDataModel
import actions2.AlertItem
import actions2.BalanceChangeItem
import actions2.DateItem
import actions2.ItemState
import actions2.StatusItem
import actions2.TitleAction
import actions2.TitleItem
import actions2.TxDataItem
import app.alerts.model.CardanoAdditionalInfo
import app.alerts.model.ExtendedAdditionalInfo
import app.alerts.model.TransactionViewModel

class TransactionItemsMapper(val resourcesRepository: ResourcesRepository) {
    /**
     * Builds a fixed nine-row skeleton: date, balance change, status, five labelled data rows and
     * the more-info title.
     */
    fun createLoadingItems(): TxDetailsDataModel {
        // All rows but the title carry LOADING; the data rows get their labels from resources but
        // no values.
        val status = ItemState.LOADING
        val list = listOf(
            DateItem(status, ""),
            BalanceChangeItem(
                status,
                fiatAmount = "",
                amountString = "",
                icon = null,
                lightIconUrl = null,
                darkIconUrl = null,
                subTitle = "",
                pending = false,
            ),
            StatusItem(status, null),
            TxDataItem(
                status,
                resourcesRepository.getString(R.string.common_from),
                orientation = OrientationModel.TOP,
            ),
            TxDataItem(
                status,
                resourcesRepository.getString(R.string.common_to),
                orientation = OrientationModel.MIDDLE,
            ),
            TxDataItem(
                status,
                resourcesRepository.getString(R.string.transaction_fee),
                orientation = OrientationModel.MIDDLE,
            ),
            TxDataItem(
                status,
                resourcesRepository.getString(R.string.tx_hash),
                orientation = OrientationModel.MIDDLE,
            ),
            TxDataItem(
                status,
                resourcesRepository.getString(R.string.tx_blockchain),
                orientation = OrientationModel.BOTTOM,
            ),
            TitleItem(
                title = resourcesRepository.getString(R.string.transaction_details_more),
                orientation = OrientationModel.SINGLE,
                action = TitleAction.MORE_INFO
            )
        )
        return TxDetailsDataModel(list, false)
    }


    /**
     * The WarningStatus check decides together whether the alert, balance change, blockchain and
     * memo rows appear, and how the hash and fee rows are oriented.
     */
    fun buildItems(tx: TransactionViewModel): TxDetailsDataModel {
        val status = ItemState.RESULT
        // listOfNotNull drops each row whose condition produced null, so only the rows that apply
        // remain, in this order.
        val list = listOfNotNull(
            tx.takeIf { it.status is TransactionViewModel.TransactionStatus.WarningStatus }?.additionalInfo?.let {
                // Only a WarningStatus transaction gets the alert row, and such a transaction
                // never gets the balance change row below.
                AlertItem(it.alert)
            },
            DateItem(status, tx.date),
            if (tx.status !is TransactionViewModel.TransactionStatus.WarningStatus) {
                // Shown only when additionalInfo.showBalanceChange is true; pending is set for a
                // PendingStatus transaction.
                tx.takeIf { it.additionalInfo.showBalanceChange }?.let {
                    BalanceChangeItem(
                        status,
                        fiatAmount = it.fiatAmount,
                        amountString = it.amountString,
                        icon = it.icon,
                        lightIconUrl = it.additionalInfo.lightIconUrl,
                        darkIconUrl = it.additionalInfo.darkIconUrl,
                        subTitle = it.additionalInfo.subTitle,
                        pending = tx.status is TransactionViewModel.TransactionStatus.PendingStatus
                    )
                }
            } else {
                null
            },
            StatusItem(status, tx.status),
            TxDataItem(
                status,
                resourcesRepository.getString(R.string.common_from),
                tx.additionalInfo.from,
                OrientationModel.TOP,
                isCoping = tx.additionalInfo.from != "My wallet"
            ),
            TxDataItem(
                status,
                resourcesRepository.getString(R.string.common_to),
                tx.additionalInfo.to,
                OrientationModel.MIDDLE,
                isCoping = tx.additionalInfo.to != "My wallet"

            ),
            if (tx.status is TransactionViewModel.TransactionStatus.WarningStatus) {
                // With a warning, no blockchain or memo row follows, so the hash row closes the
                // group and takes BOTTOM unless a fee row follows it.
                TxDataItem(
                    status,
                    resourcesRepository.getString(R.string.tx_hash),
                    tx.additionalInfo.hash,
                    if (tx.additionalInfo.fee.takeIf { tx.feeIsAvailable } != null) OrientationModel.MIDDLE else OrientationModel.BOTTOM,
                    isCoping = true
                )
            } else {
                // Without a warning a blockchain row always follows, so the hash row stays MIDDLE.
                TxDataItem(
                    status,
                    resourcesRepository.getString(R.string.tx_hash),
                    tx.additionalInfo.hash,
                    OrientationModel.MIDDLE,
                    isCoping = true
                )
            },
            tx.additionalInfo.fee.takeIf { tx.feeIsAvailable }?.let {
                // Present only when feeIsAvailable is true and the fee is not null; under a
                // warning it closes the run as BOTTOM, otherwise it stays MIDDLE above the
                // blockchain row.
                TxDataItem(
                    status,
                    resourcesRepository.getString(R.string.transaction_fee),
                    it,
                    if (tx.status is TransactionViewModel.TransactionStatus.WarningStatus) OrientationModel.BOTTOM else OrientationModel.MIDDLE
                )
            },
            if (tx.additionalInfo is CardanoAdditionalInfo) {
                // Only for CardanoAdditionalInfo: an extra MIDDLE row with the ADA value, placed
                // after the fee.
                val cardanoInfo = tx.additionalInfo as CardanoAdditionalInfo
                TxDataItem(
                    status,
                    resourcesRepository.getString(R.string.common_value_ada),
                    cardanoInfo.adaValue,
                    OrientationModel.MIDDLE
                )
            } else {
                null
            },
            if (tx.status !is TransactionViewModel.TransactionStatus.WarningStatus) {
                // With a memo, the blockchain row becomes MIDDLE so the memo row below can close
                // the run; without one it is the BOTTOM row. For example, a non-warning
                // transaction with a fee and no memo gives From TOP, To MIDDLE, Hash MIDDLE, Fee
                // MIDDLE, Blockchain BOTTOM.
                if (tx.additionalInfo is ExtendedAdditionalInfo && (tx.additionalInfo as ExtendedAdditionalInfo).memo != null) {
                    val ext = tx.additionalInfo as ExtendedAdditionalInfo
                    TxDataItem(
                        status,
                        resourcesRepository.getString(R.string.tx_blockchain),
                        ext.blockchain,
                        OrientationModel.MIDDLE
                    )
                } else {
                    TxDataItem(
                        status,
                        resourcesRepository.getString(R.string.tx_blockchain),
                        tx.additionalInfo.blockchain,
                        OrientationModel.BOTTOM
                    )
                }
            } else {
                // Under a warning the blockchain and memo rows are left out; for example, a
                // warning with a fee gives From TOP, To MIDDLE, Hash MIDDLE, Fee BOTTOM.
                null
            },
            if (tx.status !is TransactionViewModel.TransactionStatus.WarningStatus &&
                tx.additionalInfo is ExtendedAdditionalInfo && (tx.additionalInfo as ExtendedAdditionalInfo).memo != null
            ) {
                val ext = tx.additionalInfo as ExtendedAdditionalInfo
                // The condition above has already required memo to be non-null before the !! here.
                TxDataItem(
                    status,
                    resourcesRepository.getString(R.string.tx_memo),
                    ext.memo!!,
                    OrientationModel.BOTTOM
                )
            } else {
                null
            },
            TitleItem(
                title = resourcesRepository.getString(R.string.transaction_details_more),
                orientation = OrientationModel.SINGLE,
                action = TitleAction.MORE_INFO
            )
        )
        return TxDetailsDataModel(list, true)
    }

    /** The strings the rows read, under the name the details models read them by (app.ui.txdetails.PurchaseTxDetailsPm). */
    val resources: ResourcesRepository get() = resourcesRepository

    /** A loaded transaction's rows ([buildItems]), as app.ui.txdetails.BaseTxDetailsPm shows them. */
    fun txDetails(tx: TransactionViewModel): TxDetailsDataModel = buildItems(tx)

    /** The one row a details list shows when its transaction could not be loaded. */
    fun emptyRow(): app.list.LoadingItemModel = app.list.EmptyRow
}
