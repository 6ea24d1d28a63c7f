package app.network.config

/**
 * The network module's configuration, as the first commit's module provider (app.gateway.ModuleProvider, kind 1) makes it
 * from app.network.NetworkModule; no line of the first commit reads a member of it.
 */
class NetworkConfig
