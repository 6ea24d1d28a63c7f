package app.params

import app.change.ChangeTxBase
import app.cylevan.NewTransfer
import app.rx3.SendViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Kind 13: a Confirm click asks for a new transfer of what the send form holds (it replaces no earlier transaction). */
class SendParamsMapper(private val owner: SendViewModel, private val kind: Int) : Function<Unit, SingleSource<ChangeTxBase>> {
    override fun apply(click: Unit): SingleSource<ChangeTxBase> = Single.just(NewTransfer)
}
