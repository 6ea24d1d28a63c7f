package services

/** The wallet backend's service (app.api.ApiService), under the package app.erc20.send.DependencyProvider imports it from. */
typealias ApiService = app.api.ApiService
