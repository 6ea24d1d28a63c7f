package app.network

/** The network status changed. */
class NetworkStatus
