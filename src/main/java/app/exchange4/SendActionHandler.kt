/*
 * Serves SendAmountModel in two Rx roles: apply maps a wallet to its wrapped fee estimate, and
 * accept pushes a fee into feeCommand, which SendFragment passes to the activity.
 */
package app.exchange4

import app.alerts2.Fee
import app.util.ResultWrappers
import app.wallet10.Wallet

class SendActionHandler(
    val sendPm: SendAmountModel
) : io.reactivex.rxjava3.functions.Consumer<Fee>, io.reactivex.rxjava3.functions.Function<Wallet, Any> {

    override fun apply(wallet: Wallet): Any {
        return with(sendPm) { ResultWrappers.wrap(feeEstimator.estimateFee(wallet!!)) }
    }

    override fun accept(fee: Fee) {
        sendPm.feeCommand.accept(fee)
    }
}
