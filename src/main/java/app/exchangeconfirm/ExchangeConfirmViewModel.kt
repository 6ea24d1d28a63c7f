package app.exchangeconfirm

import android.content.res.Resources

/** The exchange confirmation screen's model (app.gateway.MultiActionFunction kind 3 builds its state with [stateMapper]). */
class ExchangeConfirmViewModel(val stateMapper: StateMapper) {
    /** Formats the confirmation state's texts from the app's strings. */
    class StateMapper(val resources: Resources)
}
