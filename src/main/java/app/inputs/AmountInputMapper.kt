package app.inputs

import app.rx3.SendState
import app.rx3.SendViewModel
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Kind 9: Retry on the failed sheet builds the form's confirm state again, with the fee the form holds. */
class AmountInputMapper(private val owner: SendViewModel, private val kind: Int) : Function<Unit, SingleSource<SendState>> {
    override fun apply(click: Unit): SingleSource<SendState> = owner.createSendStreams(null)
}
