package feesettings

import feemodel.FeeModel
import interactor.FeeSettingsInteractor
import io.reactivex.rxjava3.functions.Function

/** The fee settings screen's model as its save step reads it (app.cylevan.ActionMapper kind 1). */
class FeeSettingsPresenter(val feeInteractor: FeeSettingsInteractor) {

    /** A finished save is the action's result, with nothing more to carry. */
    object PresenterSuccessWrapper : Function<FeeModel, Unit> {
        override fun apply(model: FeeModel) = Unit
    }
}
