package app.gateway

import app.api3.TransactionRepository
import app.wallet.sync.CredentialAddressExtractor
import kotlinx.coroutines.rx3.await

/**
 * The wallet id the backend keys a wallet's alerts by: the stored credential's user id (empty
 * when no credential is stored).
 */
suspend fun TransactionRepository.getCurrentWalletId(): String =
    observeCredentials().firstOrError().map(CredentialAddressExtractor).await()
