/*
 * Copies one ChainOptions value onto a DbDogeWalletEntity keyed by the current credential id, then
 * writes it and returns once the write finishes.
 */
package doge.gateway

import app.doge.entity.DbDogeWalletEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wallet.doge.ChainOptions

/**
 * Looks up the credential id, builds the wallet row and runs
 * `dogeWalletDao.updateWallet(wallet)` on `Dispatchers.IO`.
 */
suspend fun DogeGateway.sus_updateDogeWallet(
    chainOptions: ChainOptions
) {
    // This lookup runs on the caller's dispatcher, since only the DAO update below is moved to IO.
    val credentialId = credentialDao.getCredentialId()
    // Arguments are positional, so reordering them could silently swap fields of the same type.
    val wallet = DbDogeWalletEntity(
        credentialId,
        chainOptions.addressType.identifier,
        chainOptions.label,
        chainOptions.shortName,
        chainOptions.blockHeight,
        chainOptions.pendingBalance,
        chainOptions.accountIndex,
        chainOptions.createdAt,
        chainOptions.inIndex,
        chainOptions.outIndex,
        chainOptions.derivationPath,
        chainOptions.extendedKey(),
        chainOptions.scriptType
    )
    // withContext suspends until updateWallet returns, and any exception it throws reaches the
    // caller.
    withContext(Dispatchers.IO) {
        dogeWalletDao.updateWallet(wallet)
    }
}
