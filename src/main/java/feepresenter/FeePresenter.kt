package feepresenter

import app.alerts2.Fee
import app.fee.StatusLabelFormatter
import app.feedetails.FeeDetailsContract
import app.util.ActionUtils
import app.wallet.sync.MultiCoinTransactionFactory
import app.exchange4.SendState
import fees.FeeEstimator
import resources.ResourcesRepository
import wallets.WalletsRepository

/**
 * The send screen's fee presenter as its binding builds it (send.SendViewModelProvider): the fee screen's model without
 * a details view model, so a picked fee always leaves as a fee update (DetailsPresenter tells update and custom apart).
 */
class FeePresenter(
    calculator: StatusLabelFormatter,
    resources: ResourcesRepository,
    tracker: WalletsRepository,
    networkSettings: MultiCoinTransactionFactory,
    feeRepository: SendState,
    gasProvider: FeeEstimator,
) : app.fee.FeePresenter(calculator, resources, tracker, networkSettings, feeRepository, gasProvider) {
    override fun feeSelectionHandler(): (Fee) -> Unit = { fee ->
        ActionUtils.dispatch(transactionFeeMapper, FeeDetailsContract.FeeEvent.FeeUpdate(fee))
    }
}
