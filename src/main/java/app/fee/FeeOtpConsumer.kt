/*
 * Unwraps an Optional fee: an empty one is ignored, otherwise the fee is published to currentFee
 * before walletSubject receives it.
 */
package app.fee

import app.callbacks.Consumer
import app.common.Optional
import app.alerts2.Fee
import app.rx.ActionUtils

class FeeOtpConsumer<T : Any>(val presenter: FeePresenter) : Consumer<T> {
    override fun accept(basic: T) {
        val feeOtp = basic as Optional<*>
        val fee = feeOtp.value as Fee?
        if (fee != null) {
            ActionUtils.publish(presenter.currentFee, fee)
            presenter.walletSubject.accept(fee)
        }
    }
}
