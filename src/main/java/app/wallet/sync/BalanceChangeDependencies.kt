/*
 * Holds the account repository and the all-wallets use case together.
 */
package app.wallet.sync

import app.api3.AccountRepository
import app.wallet.balance.GetAllWalletsUseCase

class BalanceChangeDependencies(
    val balanceChangeGateway: AccountRepository,
    val getAllWalletsUseCase: GetAllWalletsUseCase
)
