package app.repository

/** The assets and their prices under the name the DEX swap graph's model factory imports (repository.AssetsRepository). */
typealias AssetsRepository = repository.AssetsRepository
