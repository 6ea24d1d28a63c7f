package app.di.network

/**
 * The network-monitoring Dagger module of the first commit: its provides methods are the factories that name it
 * (di3.SocketInteractorProvider); the module holds nothing.
 */
class MonitoringModule
