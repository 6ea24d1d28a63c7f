package app.wallet.sync

import contracts.ContractNetworkWallet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The contract network wallets stored in the contract part, for a batch with contract tokens but no network wallet. */
class ContractNetworkBlock(private val syncContext: SyncManager, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<Any> {
    override suspend fun invoke(scope: CoroutineScope): List<Any> = syncContext.contractSync.stored { it is ContractNetworkWallet }
}

/** The derived network wallets stored in their part, for a batch with derived tokens but no network wallet. */
class DerivedNetworkBlock(private val syncContext: SyncManager, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<Any> {
    override suspend fun invoke(scope: CoroutineScope): List<Any> = syncContext.derivedNetworkSync.stored { true }
}

/** The token network wallet [masterId] names, when its part holds it, for a batch with its tokens but not it. */
class TokenParentBlock(private val syncContext: SyncManager, private val masterId: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> List<Any> {
    override suspend fun invoke(scope: CoroutineScope): List<Any> = listOfNotNull(syncContext.tokenNetworkSync.walletStorage[masterId]?.wallet)
}
