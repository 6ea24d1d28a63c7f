package app.di.network

/** NetworkMonitoring under the name this package's importers use (app.network.NetworkMonitoring). */
typealias NetworkMonitoring = app.network.NetworkMonitoring
