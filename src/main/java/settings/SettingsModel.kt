package settings

import app.base.BasePresenter
import app.event.UiEvent
import com.jakewharton.rxrelay3.BehaviorRelay
import me.dmdev.rxpm.action

/**
 * The advanced settings screen's model (AdvancedSettingsFragment): its list is fixed by the screen; the header's back
 * button leaves the screen.
 */
class SettingsModel : BasePresenter() {

    val backClicks = action<Unit>()

    /** The row chosen on the screen, the latest kept (app.wallet5.WalletHelper's last kind reads the current one). */
    val selection: BehaviorRelay<Any> = BehaviorRelay.create()

    override fun bindStreams() {
        disposables.add(backClicks.observable.subscribe { uiEvents.accept(UiEvent.Back) })
    }
}
