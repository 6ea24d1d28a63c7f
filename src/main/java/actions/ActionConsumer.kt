package actions

import feemodel.FeeModel
import interactor.FeeSettingsInteractor
import io.reactivex.rxjava3.functions.Consumer

/** A fee setting was saved ([kind] 9: the fee settings screen's save): the screen is told. */
class ActionConsumer(private val interactor: FeeSettingsInteractor, private val kind: Int) : Consumer<FeeModel> {
    override fun accept(model: FeeModel) = interactor.saved.accept(model)
}
