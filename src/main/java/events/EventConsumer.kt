package events

import interactor.FeeSettingsInteractor
import io.reactivex.rxjava3.functions.Consumer

/** A save failed ([kind] 15: the fee settings screen's): the failure goes to the screen. */
class EventConsumer(private val interactor: FeeSettingsInteractor, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) = interactor.errors.accept(error)
}
