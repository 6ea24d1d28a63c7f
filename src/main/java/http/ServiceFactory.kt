package http

/** Retrofit, which makes the backend's service implementations (app.erc20.send.DependencyProvider), under this package's name. */
typealias ServiceFactory = retrofit2.Retrofit
