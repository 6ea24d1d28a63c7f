/*
 * Passes the Optional's wallet to the Tron transfer use case; a null value throws
 * NullPointerException.
 */
package app.wallet.sync

import app.state.Optional
import app.transactions2.TronWallet

suspend fun partsSyncUpdateContinuation(syncManager: TronWalletSyncer, tronWallet: Optional<TronWallet>): Any? =
    syncManager.tronTransferUseCase.transfer(tronWallet.value!!)
