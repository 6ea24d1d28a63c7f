package app.mainscreen

import com.jakewharton.rxrelay3.BehaviorRelay

/** The main screen's loading state: set while a load it starts is subscribed (app.events.EventConsumers kind 14). */
class MainScreenModel {
    val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
}
