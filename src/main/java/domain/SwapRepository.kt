package domain

/** The exchange provider's swaps under the name this package's files use (app.dex.SwapRepository). */
typealias SwapRepository = app.dex.SwapRepository
