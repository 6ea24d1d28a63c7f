package app.settings

/** An asset's offered actions (app.buy.Holder kind 4 reads them from the availability cache): the availability state itself. */
typealias ToggleState = app.trading.AvailabilityState
