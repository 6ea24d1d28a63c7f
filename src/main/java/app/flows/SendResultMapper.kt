package app.flows

import app.rx3.ConfirmResultMapper
import app.rx3.SendState
import app.rx3.SendViewModel
import app.transfer.Transaction
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** Kind 13: the send's result as the sheet's sent or failed state, for the form's wallet (ConfirmResultMapper). */
class SendResultMapper(private val owner: SendViewModel, private val kind: Int) :
    Function<EvmResult<Transaction>, SingleSource<SendState>> {
    override fun apply(result: EvmResult<Transaction>): SingleSource<SendState> =
        owner.feeRepository.walletFlow.firstOrError().map(ConfirmResultMapper(owner, result))
}
