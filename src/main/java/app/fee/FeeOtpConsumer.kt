package app.fee

import io.reactivex.rxjava3.functions.Consumer
import common.Optional
import app.alerts2.Fee
import app.util.ActionUtils

class FeeOtpConsumer<T : Any>(val presenter: FeePresenter) : Consumer<T> {
    /**
     * An empty Optional is ignored; a present fee updates the current fee first, then the wallet
     * subject.
     */
    override fun accept(basic: T) {
        val feeOtp = basic as Optional<*>
        val fee = feeOtp.value as Fee?
        if (fee != null) {
            ActionUtils.publish(presenter.currentFee, fee)
            presenter.walletSubject.accept(fee)
        }
    }
}
