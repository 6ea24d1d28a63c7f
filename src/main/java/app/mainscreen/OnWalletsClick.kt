package app.mainscreen

import app.event.DialogEvent
import app.functional.Consumer
import app.util.ActionUtils

class OnWalletsClick(val presenter: MainPresenter) : Consumer<Unit> {

    override fun accept(value: Unit) {
        // Resolves a fresh router from the provider on every click.
        ActionUtils.post(
            presenter.uiEventsRelay,
            DialogEvent.ShowRouterEvent(presenter.wpRouterProvider.get())
        )
    }

}
