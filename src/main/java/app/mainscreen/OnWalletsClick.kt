package app.mainscreen

import app.event.DialogEvent
import io.reactivex.rxjava3.functions.Consumer

class OnWalletsClick(val presenter: MainPresenter) : Consumer<Unit> {

    override fun accept(value: Unit) {
        // Resolves a fresh router from the provider on every click.
        presenter.uiEventsRelay.accept(DialogEvent.ShowRouterEvent(presenter.wpRouterProvider.get()))
    }

}
