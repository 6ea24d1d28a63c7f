package app.commands

import app.alerts2.Fee
import app.rx3.SendState
import app.rx3.SendViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 14: the first state the confirm sheet shows, paired with the fee it was built with (the selected fee of the
 * send form), so the fee window can start for it (app.rx3.ResultSuccessConsumer).
 */
class ResultFlatMapper(private val owner: SendViewModel, private val kind: Int) :
    Function<SendState, SingleSource<Pair<Fee, SendState>>> {
    override fun apply(state: SendState): SingleSource<Pair<Fee, SendState>> =
        owner.feeRepository.selectedFeeFlow.firstOrError().map(SendViewModel.FeeExtractor).map { fee -> fee to state }
}
