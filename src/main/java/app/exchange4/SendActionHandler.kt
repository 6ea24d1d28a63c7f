package app.exchange4

import app.fee3.Fee
import app.util.ResultWrappers
import app.wallet10.Wallet

class SendActionHandler(
    val sendPm: AmountSendPresenter
) : mn.e_2<Fee>, mn.l_2<Wallet?, Any> {

    override fun apply_2(wallet: Wallet?): Any {
        // The wallet must be non-null here; a null wallet throws NullPointerException.
        return with(sendPm) { ResultWrappers.wrap(feeEstimator.estimateFee(wallet!!)) }
    }

    override fun accept(fee: Fee) {
        Tp.g_2.b(sendPm.feeCommand, fee)
    }
}
