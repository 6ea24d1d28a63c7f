package tracking

import app.base.BasePresenter
import io.reactivex.rxjava3.disposables.Disposable

/** A screen that tracks one thing at a time: a new tracking disposes the [subscription] before it (app.cylevan.ActionHandler kind 3). */
open class TrackingViewModel : BasePresenter() {
    var subscription: Disposable? = null
}
