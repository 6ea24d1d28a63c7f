package app.wallet.balance

/** ConfigurationScreen under the name this package's importers use (config.ConfigurationScreen). */
typealias ConfigurationScreen = config.ConfigurationScreen
