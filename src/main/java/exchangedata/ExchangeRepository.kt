package exchangedata

/** The assets repository under the name the DEX exchange details model (app.balance3.ExchangeDetailsDexPm) hands its details base (repository.AssetsRepository, as the sibling ExchangeDetailsPresenter passes it). */
typealias ExchangeRepository = repository.AssetsRepository
