/*
 * Implements SwapStateHolder by carrying a single WalletsRepository.
 */
package app.wallet.balance

import app.wallets.WalletsRepository

class WalletsRepositoryHolder(val walletsRepository: WalletsRepository) : state.SwapStateHolder
