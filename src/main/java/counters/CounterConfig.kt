package counters

/**
 * The configuration that app.handlers.DispatchHandler's counter form is built with (kind 17 over a counter that starts
 * at zero); the handler reads nothing of it.
 */
class CounterConfig
