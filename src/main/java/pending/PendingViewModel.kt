package pending

import app.base.BasePresenter
import com.jakewharton.rxrelay3.PublishRelay

/** A screen waiting on a pending transaction: [events] fires when the wait ends (app.cylevan.CompositeHandler kind 12). */
open class PendingViewModel : BasePresenter() {
    val events: PublishRelay<Unit> = PublishRelay.create()
}
