package app.exchange.ui

import app.schedulers.SchedulersProvider
import io.reactivex.rxjava3.core.Observable

/** The send form's screen events and the schedulers it observes them on (app.exchange.ui.SendViewModel.dependencies). */
class SendScreenDependencies(val events: Observable<out Any>, val schedulers: SchedulersProvider)
