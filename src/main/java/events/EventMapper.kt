package events

import interactor.FeeSettingsInteractor
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** A save started ([kind] 15: the fee settings screen's): its progress shows. */
class EventMapper(private val interactor: FeeSettingsInteractor, private val kind: Int) : Consumer<Disposable> {
    override fun accept(subscription: Disposable) = interactor.progress.accept(true)
}
