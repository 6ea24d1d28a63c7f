/*
 * Builds the processing-screen rows for a floating-rate swap. The fee is computed the same way as
 * for fixed swaps. The rate estimate here comes from the two expected amounts rather than a quoted
 * rate. The current ProcessingState then chooses which inherited builder assembles the rows.
 */
package app.swap.items

import app.exchange.jalveno.CreateFloatTransactionEntity
import app.exchange.jalveno.FeeCalculatedEntity
import app.exchange3.JalvenoExchangeProcessingModel
import app.exchange3.ProcessingState
import app.list.LoadingItemModel
import resources.ResourcesRepository
import java.math.BigDecimal
import java.math.RoundingMode

class VariableSwapItemsMapper(
    private val resourcesRepository: ResourcesRepository,
    headerMapper: SwapHeaderMapper
) : BaseItemAdapter<CreateFloatTransactionEntity>(
    resourcesRepository,
    headerMapper,
) {
    override fun buildItems(model: JalvenoExchangeProcessingModel<CreateFloatTransactionEntity>): List<LoadingItemModel> {

        //fee
        val networkFee = model.network
        // The fee amount and the base for its fiat price both come from feeAmount.money.value.
        val networkFeeFee: BigDecimal = networkFee.feeAmount.money.value
        val networkFeeValue: BigDecimal = networkFee.feeAmount.money.value
        val networkFeeDescription = networkFee.description
        val networkFeePriceByCoin = networkFeeDescription.feePriceByCoin
        // The fiat fee is the fee amount times the per-coin price, e.g. 0.01 at 200 gives a
        // feePrice of 2.00.
        val feeEntity = FeeCalculatedEntity(
            fee = networkFeeFee,
            feeSymbol = networkFeeDescription.feeShortName,
            fiatSymbol = model.fiatSymbol,
            feePrice = networkFeeValue.multiply(networkFeePriceByCoin)
        )

        //rate
        val dataModel = model.dataModel as CreateFloatTransactionEntity

        val rateDivisor = dataModel.amountExpectedFrom
        val rate = dataModel.amountExpectedTo!!
        // The estimate is amountExpectedTo divided by amountExpectedFrom, rounded up to the send
        // asset's scale, e.g. 1 / 3 at scale 4 gives 0.3334. A null amountExpectedTo throws
        // NullPointerException, and a zero amountExpectedFrom makes divide throw
        // ArithmeticException.
        val estimate = rate.divide(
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
