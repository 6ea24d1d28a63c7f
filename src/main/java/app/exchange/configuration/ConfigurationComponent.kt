package app.exchange.configuration

/** The exchange configuration screen's component; its child screens' components are made from it (app.media.ControllerProvider kind 1). */
interface ConfigurationComponent
