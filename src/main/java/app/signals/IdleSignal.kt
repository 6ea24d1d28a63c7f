package app.signals

/**
 * The signal the fixed-rate order step sends when input it needs is missing (app.eltetro.ResultHandler sends it to the
 * presenter's idleCommand, the error the details screen shows): the details screens' error signal, as the floating-rate
 * step's actions.NoOpAction.
 */
typealias IdleSignal = app.errors.ErrorMessage
