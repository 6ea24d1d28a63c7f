package app.data

/** WalletsRepository under the name this package's importers use (repository.WalletsRepository). */
typealias WalletsRepository = repository.WalletsRepository
