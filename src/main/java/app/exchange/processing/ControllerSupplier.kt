package app.exchange.processing

/** What runs when a row's overlay animation ends (app.ui.adapters.DispatchingFunction kind 0 hides the overlay, then calls it). */
typealias ControllerSupplier = () -> Unit
