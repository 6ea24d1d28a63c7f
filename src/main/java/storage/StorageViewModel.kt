package storage

import app.base.BasePresenter
import com.jakewharton.rxrelay3.BehaviorRelay

/** A screen over stored data: [snapshots] holds the latest snapshot read from the storage (app.cylevan.ActionHandler kind 1). */
open class StorageViewModel : BasePresenter() {
    val snapshots: BehaviorRelay<Any> = BehaviorRelay.create()
}
