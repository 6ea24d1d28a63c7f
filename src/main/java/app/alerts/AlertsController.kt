package app.alerts

import com.jakewharton.rxrelay3.BehaviorRelay

/** Holds the alerts a list shows (app.navigation.ActionHandler kind 10 hands them in). */
class AlertsController {
    val alertsRelay: BehaviorRelay<List<UiAlert>> = BehaviorRelay.create()
}
