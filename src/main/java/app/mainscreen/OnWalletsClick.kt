/*
 * Handles a wallets tap by emitting a ShowRouterEvent that carries a router fetched from
 * wpRouterProvider on each tap.
 */
package app.mainscreen

import app.event.DialogEvent
import app.functional.Consumer

class OnWalletsClick(val presenter: MainPresenter) : Consumer<Unit> {

    override fun accept(value: Unit) {
        presenter.uiEventsRelay.accept(DialogEvent.ShowRouterEvent(presenter.wpRouterProvider.get()))
    }

}
