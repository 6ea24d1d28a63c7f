package app.scan

import app.base.BasePresenter
import io.reactivex.rxjava3.disposables.Disposable

/** The scanner's model: [subscription] is the running scan, disposed to stop it (app.core.EventHandler kind 9). */
open class ScanPm : BasePresenter() {
    var subscription: Disposable? = null
}
