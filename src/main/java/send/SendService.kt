package send

/** The send screen's entered values that SendUseCase holds (buy.repository.RepositoryFactory): app.exchange4.SendState. */
typealias SendService = app.exchange4.SendState
