package app.exchange.configuration

/** The buy flow component's module (app.media.ControllerProvider kind 7 makes it with 0); the flow's component reads nothing from it. */
class ConfigurationModule(val flags: Int)
