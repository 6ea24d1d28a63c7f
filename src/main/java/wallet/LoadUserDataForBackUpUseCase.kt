package wallet

import app.api3.TransactionRepository
import app.coinrate.CoinUsdRateDaoContract
import kotlinx.coroutines.reactive.awaitFirst

/**
 * What the recovery-phrase backup shows and checks: the wallet's words (the stored credential's mnemonic, decrypted by
 * the credential gateway) and its PIN (kept as its SHA-512).
 */
class LoadUserDataForBackUpUseCase(
    val credentialGateway: CoinUsdRateDaoContract,
    val userData: TransactionRepository,
) {
    suspend fun loadMnemonic(): String = userData.observeCredentials().awaitFirst().first().mnemonic

    suspend fun loadPin(): String = userData.observeCredentials().awaitFirst().first().pin
}
