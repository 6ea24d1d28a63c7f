package app.events

import app.base.BasePresenter
import io.reactivex.rxjava3.disposables.Disposable
import me.dmdev.rxpm.command

/** A model that hands its screen each event item as it comes (app.core.EventHandler kind 1). */
open class EventsPm : BasePresenter() {
    val events = command<Disposable>()
}
