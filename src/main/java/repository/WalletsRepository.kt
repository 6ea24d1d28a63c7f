package repository

/** The account's wallets under the name the swap files import (wallets.WalletsRepository). */
typealias WalletsRepository = wallets.WalletsRepository
