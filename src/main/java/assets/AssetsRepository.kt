package assets

/** The assets' prices (repository.AssetsRepository), under the package the send model (app.exchange.ui.SendViewModel) and app.erc20.send.DependencyProvider import it from. */
typealias AssetsRepository = repository.AssetsRepository
