package app.exchange.configuration.child

import app.exchange.configuration.ConfigurationComponent

/** The component of a child screen of the exchange configuration, made from its [parent] (app.media.ControllerProvider kind 1). */
class ConfigurationChildComponent(val parent: ConfigurationComponent)
