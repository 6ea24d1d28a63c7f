package app.mappers

import support.DialogText
import app.rx3.SendViewModel
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/** Kind 9: Support on the sent sheet asks for the support email (the model's support request). */
class AssetSelectionMapper(private val owner: SendViewModel, private val kind: Int) : Function<Unit, SingleSource<DialogText>> {
    override fun apply(click: Unit): SingleSource<DialogText> = rxSingle { owner.supportRequest.execute() }
}
