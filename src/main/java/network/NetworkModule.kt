package network

/** The Dagger module that makes the wallet backend's service from the app's Retrofit (app.erc20.send.DependencyProvider, order 1); it holds nothing. */
class NetworkModule
