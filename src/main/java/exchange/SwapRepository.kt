package exchange

/** The swap repository (app.dex.SwapRepository), under the package app.erc20.send.DependencyProvider imports it from. */
typealias SwapRepository = app.dex.SwapRepository
