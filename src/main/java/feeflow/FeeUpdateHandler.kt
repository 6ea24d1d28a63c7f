package feeflow

import feemodel.FeeModel
import feetype.FeeMode
import interactor.FeeSettingsInteractor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** A stored fee mode: the setting that was saved ([model]) goes on ([kind] 2: the settings screen's save). */
class FeeUpdateHandler(
    private val kind: Int,
    private val interactor: FeeSettingsInteractor,
    private val model: FeeModel,
) : Function<FeeMode, Single<FeeModel>> {
    override fun apply(stored: FeeMode): Single<FeeModel> = Single.just(model)
}
