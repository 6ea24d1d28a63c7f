package app.repository

/** The account's wallets under the name the DEX swap graph's model factory imports (wallets.WalletsRepository). */
typealias WalletsRepository = wallets.WalletsRepository
