/*
 * Builds the processing-screen rows for a fixed-rate swap from a JalvenoExchangeProcessingModel.
 * It first turns the network fee into a FeeCalculatedEntity. It then derives an estimated rate by
 * dividing the expected receive amount by the quoted rate. The current ProcessingState decides
 * which inherited builder assembles the rows.
 */
package app.swap.items

import app.exchange.jalveno.CreateFixedTransactionEntity
import app.exchange.jalveno.FeeCalculatedEntity
import app.exchange3.JalvenoExchangeProcessingModel
import app.exchange3.ProcessingState
import app.list.LoadingItemModel
import resources.ResourcesRepository
import java.math.BigDecimal
import java.math.RoundingMode

class FixedSwapItemsMapper(
    private val resourcesRepository: ResourcesRepository,
    headerMapper: SwapHeaderMapper
) : BaseItemAdapter<CreateFixedTransactionEntity>(
    resourcesRepository, headerMapper
) {
    override fun buildItems(model: JalvenoExchangeProcessingModel<CreateFixedTransactionEntity>): List<LoadingItemModel> {
        //fee
        val networkFee = model.network
        // The fee amount and the base for its fiat price both come from feeAmount.money.value.
        val networkAmount: BigDecimal = networkFee.feeAmount.money.value
        val networkValue: BigDecimal = networkFee.feeAmount.money.value
        val feeDescription = networkFee.description
        // The fiat fee is the fee amount times the per-coin price, e.g. a fee of 0.002 at 1500
        // gives a feePrice of 3.000.
        val feeEntity = FeeCalculatedEntity(
            fee = networkAmount,
            feeSymbol = feeDescription.feeShortName,
            fiatSymbol = model.fiatSymbol,
            feePrice = networkValue.multiply(feeDescription.feePriceByCoin)
        )

        //rate
        val dataModel = model.dataModel as CreateFixedTransactionEntity

        val rateDivisor = dataModel.rate
        // The estimate is amountExpectedTo divided by rate, rounded up to the send asset's scale,
        // e.g. 10 / 3 at scale 2 gives 3.34. A null amountExpectedTo throws NullPointerException,
        // and a zero rate makes divide throw ArithmeticException.
        val estimate = dataModel.amountExpectedTo!!.divide(
            rateDivisor, model.sendSelected.scale, RoundingMode.CEILING
        )

        // Loading and ConnectionLost share the pending builder, Idle goes to the loading builder,
        // Success goes to the success builder, and any FailedState subtype goes to
        // buildStatusItems.
        return when (model.status) {
            ProcessingState.LoadingState, ProcessingState.ConnectionLostState -> buildPendingItems(
                model = model,
                getAmount = dataModel.amountExpectedTo!!,
                feeEntity = feeEntity,
                estimate = estimate
            )
            ProcessingState.IdleState -> buildLoadingItems(
                model = model,
                getAmount = dataModel.amountExpectedTo!!,
                feeEntity = feeEntity,
                estimate = estimate
            )
            ProcessingState.SuccessState -> buildSuccessItems(
                model = model,
                getAmount = dataModel.amountExpectedTo!!,
                feeEntity = feeEntity,
                estimate = estimate
            )
            is ProcessingState.FailedState -> buildStatusItems(
                status = model.status as ProcessingState.FailedState,
                model = model,
                getAmount = dataModel.amountExpectedTo!!,
                feeEntity = feeEntity,
                estimate = estimate
            )
        }
    }
}
