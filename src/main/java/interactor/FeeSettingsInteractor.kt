package interactor

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import feemodel.FeeModel
import feetype.FeeMode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action

/** The fee settings screen's saving: the store of each asset's fee mode, and the save's progress, result and failure. */
class FeeSettingsInteractor(val feeService: FeeService) {
    val progress: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val saved: PublishRelay<FeeModel> = PublishRelay.create()
    val errors: PublishRelay<Throwable> = PublishRelay.create()

    /** Where each asset's fee mode is kept. */
    interface FeeService {
        /** Stores [mode] for the asset; gives the stored mode back. */
        fun setFee(assetId: String, mode: FeeMode): Single<FeeMode>
    }
}

/** A save ended, however: the progress goes. */
class FeeFinalizer(private val interactor: FeeSettingsInteractor) : Action {
    override fun run() = interactor.progress.accept(false)
}
