package settings

import app.base.BasePresenter
import app.event.UiEvent
import me.dmdev.rxpm.action

/**
 * The advanced settings screen's model (AdvancedSettingsFragment): its list is fixed by the screen; the header's back
 * button leaves the screen.
 */
class SettingsModel : BasePresenter() {

    val backClicks = action<Unit>()

    override fun bindStreams() {
        disposables.add(backClicks.observable.subscribe { uiEvents.accept(UiEvent.Back) })
    }
}
