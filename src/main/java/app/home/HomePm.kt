package app.home

import app.base.BasePresenter
import com.jakewharton.rxrelay3.BehaviorRelay

/** The home screen's model: its content is kept in [store], whose stream app.jalveno.ComponentSupplier kind 4 hands on. */
open class HomePm : BasePresenter() {
    val store = Store()

    /** The content last shown; a new subscriber gets it first. */
    class Store {
        val relay: BehaviorRelay<Any> = BehaviorRelay.create()
    }
}
