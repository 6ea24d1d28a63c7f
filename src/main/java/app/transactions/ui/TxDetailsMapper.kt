/*
 * Builds the detail-screen model for one exchange order from an ExchangeTransactionItem.
 * buildDetails first assembles header rows: date, the exchange pair with its providers, a status
 * row only for finished orders, and the order ID. It then appends a block chosen by the ordinal of
 * the order's exchange status. That block is either a three-row progress track placed TOP, MIDDLE
 * and BOTTOM, or a pair of hash rows. Every title and description is read from the injected
 * ResourcesRepository, with the source or target short name formatted into some of them.
 */
package app.transactions.ui

import io.noone.androidwallet.R
import resources.ResourcesRepository
import txdetails.TxDetailsDataModel
import txdetails.TxDetailsState
import actions2.DateItem
import actions2.DetailsMode
import actions2.ExchangeItem
import actions2.ExchangeStepItem
import actions2.HashItem
import actions2.HashType
import actions2.StatusItem
import actions2.TxDataItem
import app.alerts.model.ExchangeTransactionItem
import app.alerts5.DetailsItem
import layout.OrientationModel
import transactions.OrderType

/**
 * The same repository instance is handed to the TransactionFormatter parent and returned by
 * getResources, so both read strings from one place.
 */
public class TxDetailsMapper(
    override val resourcesRepository: ResourcesRepository
) : TransactionFormatter(resourcesRepository) {

    override fun getResources(): ResourcesRepository {
        return resourcesRepository
    }

    /**
     * Result order is header rows, then the status block. For example, an order with status
     * ordinal 2 that is not FINISHED yields six items: date, exchange and order ID, then three
     * track rows. A FINISHED order adds its status row for seven. Ordinals outside 0 to 6 throw,
     * so every new status constant needs its own branch.
     */
    public fun buildDetails(tx: ExchangeTransactionItem): TxDetailsDataModel {
        val exchangeInfo = tx.exchangeInfo
        // Kept mutable because the status row is added conditionally and the status block is
        // appended at the end. DateItem and ExchangeItem are always the first two rows.
        val steps = mutableListOf<DetailsItem>(
            DateItem(DetailsMode.RESULT, tx.date2),
            ExchangeItem(tx.fromName, tx.toName, tx.providers)
        )

        // Only FINISHED orders show a status row. For every other status it is skipped and the
        // order ID row moves up one place.
        if (exchangeInfo.exchangeStatus == OrderType.FINISHED) {
            steps += StatusItem(DetailsMode.RESULT, tx.status2)
        }

        // Always present as a standalone SINGLE row, after the optional status row and before the
        // status block.
        steps += TxDataItem(
            DetailsMode.RESULT,
            title = resourcesRepository.getString(R.string.txDetailsIdExchangeTitle),
            value = exchangeInfo.orderId,
            position = OrientationModel.SINGLE,
            fullValue = true
        )

        // Branches follow the declaration order of the exchange status constants
        val stateSteps = when (exchangeInfo.exchangeStatus.ordinal) {
            // Ordinals 0 and 1 share one track. Only the top row carries a description (formatted
            // with tx.shortnameFrom), info text and TxDetailsState.Start. The middle and bottom
            // rows have titles only and use the same attribute for both icons.
            0, 1 -> {
                listOf(
                    ExchangeStepItem(
                        icon1 = 2130968746,
                        title = resourcesRepository.getString(R.string.txDetailsReceivingFromTrackTitle),
                        icon2 = android.R.attr.textColorPrimary,
                        description = String.format(
                            resourcesRepository.getString(R.string.txDetailsWaitingFromDescription),
                            tx.shortnameFrom
                        ),
                        descriptionTextAppearance = android.R.attr.textColorPrimary,
                        info = resourcesRepository.getString(R.string.txDetailsWaitingFromInfo),
                        position = OrientationModel.TOP,
                        state = TxDetailsState.Start
                    ),
                    ExchangeStepItem(
                        icon1 = 2130968674,
                        title = resourcesRepository.getString(R.string.txDetailsExchangeTrackTitle),
                        icon2 = 2130968674,
                        position = OrientationModel.MIDDLE
                    ),
                    ExchangeStepItem(
                        icon1 = 2130968674,
                        title = resourcesRepository.getString(R.string.txDetailsSendingToTrackTitle),
                        icon2 = 2130968674,
                        position = OrientationModel.BOTTOM
                    )
                )
            }
            // Ordinal 2 gives the top row the receiving-and-confirming title with the completed
            // description. The middle row gains the in-process description and text appearance.
            // The bottom row stays title-only.
            2 -> {
                listOf(
                    ExchangeStepItem(
                        icon1 = 2130969039,
                        title = resourcesRepository.getString(R.string.txDetailsReceivingAndConfirmingTrackTitle),
                        icon2 = android.R.attr.textColorPrimary,
                        description = resourcesRepository.getString(R.string.txDetailsCompletedDescription),
                        info = resourcesRepository.getString(R.string.txDetailsWaitingFromInfo),
                        position = OrientationModel.TOP,
                        state = TxDetailsState.Start
                    ),
                    ExchangeStepItem(
                        icon1 = 2130968746,
                        title = resourcesRepository.getString(R.string.txDetailsExchangeTrackTitle),
                        icon2 = android.R.attr.textColorPrimary,
                        description = resourcesRepository.getString(R.string.txDetailsInProcessTrackDescription),
                        descriptionTextAppearance = android.R.attr.textColorPrimary,
                        position = OrientationModel.MIDDLE
                    ),
                    ExchangeStepItem(
                        icon1 = 2130968674,
                        title = resourcesRepository.getString(R.string.txDetailsSendingToTrackTitle),
                        icon2 = 2130968674,
                        position = OrientationModel.BOTTOM
                    )
                )
            }
            // Ordinal 3 gives the top and middle rows the same first icon attribute and
            // completed-style text. The bottom row gains a description formatted with
            // tx.shortnameTo. The middle row's title and description are looked up by numeric IDs
            // rather than R.string constants, so the compiler will not flag them if those
            // resources are renamed.
            3 -> {
                listOf(
                    ExchangeStepItem(
                        icon1 = 2130969039,
                        title = resourcesRepository.getString(R.string.txDetailsReceivingAndConfirmingTrackTitle),
                        icon2 = android.R.attr.textColorPrimary,
                        description = resourcesRepository.getString(R.string.txDetailsCompletedDescription),
                        info = resourcesRepository.getString(R.string.txDetailsWaitingFromInfo),
                        position = OrientationModel.TOP,
                        state = TxDetailsState.Start
                    ),
                    ExchangeStepItem(
                        icon1 = 2130969039,
                        title = resourcesRepository.getString(2131952072),
                        icon2 = android.R.attr.textColorPrimary,
                        description = resourcesRepository.getString(2131952075),
                        descriptionTextAppearance = android.R.attr.textColorPrimary,
                        position = OrientationModel.MIDDLE
                    ),
                    ExchangeStepItem(
                        icon1 = 2130968746,
                        title = resourcesRepository.getString(R.string.txDetailsSendingToTrackTitle),
                        icon2 = android.R.attr.textColorPrimary,
                        description = String.format(
                            resourcesRepository.getString(R.string.txSendingAmountDescription),
                            tx.shortnameTo
                        ),
                        position = OrientationModel.BOTTOM
                    )
                )
            }
            // Ordinal 4 drops the track entirely. Instead it shows two hash rows: TOP for
            // HASH_FROM, titled with tx.shortnameFrom, and BOTTOM for HASH_TO, titled with
            // tx.shortnameTo. Both titles come from numeric string IDs.
            4 -> {
                listOf(
                    HashItem(
                        String.format(resourcesRepository.getString(2131952496), tx.shortnameFrom),
                        OrientationModel.TOP,
                        HashType.HASH_FROM
                    ),
                    HashItem(
                        String.format(resourcesRepository.getString(2131952497), tx.shortnameTo),
                        OrientationModel.BOTTOM,
                        HashType.HASH_TO
                    )
                )
            }
            // Ordinal 5 keeps the same top row as ordinals 2 and 3. The middle row is marked
            // TxDetailsState.Expired, with the expired title and description and one attribute for
            // both icons. The bottom row is left title-only.
            5 -> {
                listOf(
                    ExchangeStepItem(
                        icon1 = 2130969039,
                        title = resourcesRepository.getString(R.string.txDetailsReceivingAndConfirmingTrackTitle),
                        icon2 = android.R.attr.textColorPrimary,
                        description = resourcesRepository.getString(R.string.txDetailsCompletedDescription),
                        info = resourcesRepository.getString(R.string.txDetailsWaitingFromInfo),
                        position = OrientationModel.TOP,
                        state = TxDetailsState.Start
                    ),
                    ExchangeStepItem(
                        icon1 = 2130969046,
                        title = resourcesRepository.getString(R.string.txDetailsExchangeExpiredTrackTitle),
                        icon2 = 2130969046,
                        description = resourcesRepository.getString(R.string.txDetailsExpiredDescription),
                        descriptionTextAppearance = android.R.attr.textColorPrimary,
                        position = OrientationModel.MIDDLE,
                        state = TxDetailsState.Expired
                    ),
                    ExchangeStepItem(
                        icon1 = 2130968674,
                        title = resourcesRepository.getString(R.string.txDetailsSendingToTrackTitle),
                        icon2 = 2130968674,
                        position = OrientationModel.BOTTOM
                    )
                )
            }
            // Ordinal 6 mirrors ordinal 5, except the middle row is the refunded variant. It has
            // state Refunded, isRefunded = true and info explicitly set to null.
            6 -> {
                listOf(
                    ExchangeStepItem(
                        icon1 = 2130969039,
                        title = resourcesRepository.getString(R.string.txDetailsReceivingAndConfirmingTrackTitle),
                        icon2 = android.R.attr.textColorPrimary,
                        description = resourcesRepository.getString(R.string.txDetailsCompletedDescription),
                        info = resourcesRepository.getString(R.string.txDetailsWaitingFromInfo),
                        position = OrientationModel.TOP,
                        state = TxDetailsState.Start
                    ),
                    ExchangeStepItem(
                        icon1 = 2130969046,
                        title = resourcesRepository.getString(R.string.txDetailsRefundedTrackTitle),
                        icon2 = 2130969046,
                        description = resourcesRepository.getString(R.string.txDetailsRefundedTrackDescription),
                        descriptionTextAppearance = android.R.attr.textColorPrimary,
                        info = null,
                        isRefunded = true,
                        position = OrientationModel.MIDDLE,
                        state = TxDetailsState.Refunded
                    ),
                    ExchangeStepItem(
                        icon1 = 2130968674,
                        title = resourcesRepository.getString(R.string.txDetailsSendingToTrackTitle),
                        icon2 = 2130968674,
                        position = OrientationModel.BOTTOM
                    )
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // apply appends the status block to the same list that already holds the header, so header
        // rows always come first. That mutated list is the one the model receives.
        return TxDetailsDataModel(
            steps.apply { addAll(stateSteps) },
            true
        )
    }

}
