package app.feedetails

import app.alerts2.Fee

/** What the fee screen hands back once a fee is chosen (app.navigation.ActionDispatcher kind 2, on FeePresenter.transactionFeeMapper). */
object FeeDetailsContract {
    sealed class FeeEvent(val fee: Fee) {
        /** A fee level picked for the send. */
        class FeeUpdate(fee: Fee) : FeeEvent(fee)
        /** A custom fee typed for the send. */
        class FeeCustom(fee: Fee) : FeeEvent(fee)
    }
}
